/*
 * Copies the content behind a Uri into the app cache directory under its display name and returns
 * that File. It returns null when the Uri yields no row, no DISPLAY_NAME column or a null name.
 */
package app.common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UriFileUtils {
    public static File copyUriToCache(Context context, Uri uri) {
        File tempFile = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {// 查询Uri对应的文件
            int displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (displayNameIndex != -1) {// 获取文件名
                String fileName = cursor.getString(displayNameIndex);
                if (fileName == null) {
                    cursor.close();
                    return null;
                }
                File outputDir = context.getCacheDir();
                // 只取文件名部分，防止写到缓存目录之外
                tempFile = new File(outputDir, new File(fileName).getName());
                // A null stream from openInputStream fails on read and ends in the catch below.
                try (InputStream inputStream = context.getContentResolver().openInputStream(uri);// 打开Uri对应的输入流
                     OutputStream outputStream = new FileOutputStream(tempFile)) {// 写入文件
                    byte[] buffer = new byte[1024];//1KB
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) > 0) {//读到末尾时返回-1
                        outputStream.write(buffer, 0, bytesRead);
                    }
                } catch (Exception e) {
                    // After a copy failure the possibly partial file is still returned, not null.
                    e.printStackTrace();
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return tempFile;
    }
}

/*
 * Decodes a content Uri into a Bitmap and looks up the MediaStore Uri of an image file path.
 * loadBitmap uses ImageDecoder on API 28 and later and BitmapFactory before that, and returns null
 * after logging any exception; getImageUri returns null when no image row matches.
 */
package app.common;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.InputStream;

public class ImageUtils {
    public static Bitmap loadBitmap(Context context, Uri selectedImageUri) {
        try {
            Bitmap bitmap;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Use ImageDecoder for Android Pie (API level 28) and higher
                ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), selectedImageUri);
                bitmap = ImageDecoder.decodeBitmap(source);
            } else {
                // For older devices, use BitmapFactory
                InputStream inputStream = context.getContentResolver().openInputStream(selectedImageUri);
                // decodeStream returns null for data it cannot decode, so callers must handle a
                // null bitmap on this path too.
                bitmap = BitmapFactory.decodeStream(inputStream);
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //从文件路径转换为媒体库URI
    public static Uri getImageUri(Context context, String imagePath) {
        String[] projection = new String[]{MediaStore.Images.Media._ID};
        // Matches rows whose stored file path equals imagePath exactly; only the first match is
        // used.
        String selection = MediaStore.Images.Media.DATA + "=?";
        String[] selectionArgs = new String[]{imagePath};
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // query may return null, which ends in the null return below.
        Cursor cursor = context.getContentResolver().query(mediaUri, projection, selection, selectionArgs, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                    long imageId = cursor.getLong(columnIndex);
                    return ContentUris.withAppendedId(mediaUri, imageId);
                }
            } finally {
                // Closed in finally so the early return above still releases the cursor.
                cursor.close();
            }
        }
        return null;
    }
}

// Stand-in for the phone's media store (the gallery's content provider, authority "media"), written for this project.
package gallery;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/** Holds the pictures on the phone; answers the gallery's queries and opens their files. */
public class MediaStoreStub extends ContentProvider {
    private final List<Map<String, Object>> rows = new ArrayList<>();

    /** Registers the media store with the app's content resolver. */
    public static MediaStoreStub install() {
        return Robolectric.setupContentProvider(MediaStoreStub.class, "media");
    }

    /** A picture taken with the camera, now in the gallery's camera album. */
    public synchronized void addImage(File file, String mimeType, int width, int height) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("_id", (long) rows.size() + 1);
        row.put("_data", file.getAbsolutePath());
        row.put("mime_type", mimeType);
        row.put("width", width);
        row.put("height", height);
        row.put("duration", 0L);
        row.put("_size", file.length());
        row.put("bucket_display_name", "Camera");
        row.put("_display_name", file.getName());
        row.put("bucket_id", 1L);
        row.put("date_added", file.lastModified() / 1000);
        row.put("orientation", 0);
        rows.add(row);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        Bundle a = args == null ? Bundle.EMPTY : args;
        return query(uri, projection, a.getString(ContentResolver.QUERY_ARG_SQL_SELECTION), a.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                a.getInt(ContentResolver.QUERY_ARG_OFFSET, 0), a.getInt(ContentResolver.QUERY_ARG_LIMIT, Integer.MAX_VALUE));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return query(uri, projection, selection, selectionArgs, 0, Integer.MAX_VALUE);
    }

    private synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, int offset, int limit) {
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            boolean byId = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
            if (byId && ContentUris.parseId(uri) != (long) row.get("_id")) continue;
            // Only a selection starting with "_data=?" filters rows, by its first argument; any
            // other selection, and every sort order, is ignored here, unlike the real media store,
            // which applies them as SQL.
            if (selection != null && selection.startsWith("_data=?") && !row.get("_data").equals(selectionArgs[0])) continue;
            hits.add(row);
        }
        String[] columns = projection != null ? projection : rows.isEmpty() ? new String[]{"_id"} : rows.get(0).keySet().toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : hits.subList(Math.min(offset, hits.size()), (int) Math.min((long) offset + limit, hits.size()))) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        for (Map<String, Object> row : rows) {
            if (ContentUris.parseId(uri) == (long) row.get("_id")) {
                // The requested mode is ignored and the file always opens read-only, unlike the
                // real provider, which honours write modes.
                return ParcelFileDescriptor.open(new File((String) row.get("_data")), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Insert always throws here, and delete and update change nothing and return 0, unlike the
        // real media store.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

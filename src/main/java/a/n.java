/*
 * Serves files in the app's files directory as content-provider rows, with each URI's last path
 * segment naming a file. Every method resolves that name through file(), so they all act on the
 * same directory. getType maps the file extension to a MIME type, query reports the name and size,
 * and openFile opens the file in the requested mode. insert creates an empty file, update renames
 * the file to the DISPLAY_NAME value, and delete removes it.
 */
package a;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.rennelix.apps.scrollcalendar.backupprovider;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Managed peer of backupprovider: content://com.rennelix.apps.scrollcalendar.backupprovider/NAME
 * is the backup file NAME in the app's files directory.
 */
public class n {
    private static final List<String> COLUMNS = Arrays.asList(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE);
    private final backupprovider provider;

    public n(backupprovider provider) {
        this.provider = provider;
    }

    private File file(String name) {
        return new File(provider.getContext().getFilesDir(), name);
    }

    public boolean onCreate() {
        return true;
    }

    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name.lastIndexOf('.');
        // A name with no dot, or with an extension MimeTypeMap does not know, falls back to
        // application/octet-stream; "a.txt" gives text/plain.
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1));
        return type == null ? "application/octet-stream" : type;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A null projection yields both columns. Otherwise only known requested columns remain, so
        // {SIZE, "other"} gives a cursor with the single SIZE column.
        String[] columns = projection == null ? COLUMNS.toArray(new String[0])
                : Arrays.stream(projection).filter(COLUMNS::contains).toArray(String[]::new);
        MatrixCursor cursor = new MatrixCursor(columns);
        File file = file(uri.getLastPathSegment());
        // A missing file gives an empty cursor that still has its columns.
        if (file.exists()) {
            // Adding by column name skips columns absent from the projection, so a filtered cursor
            // still gets a valid row.
            cursor.newRow().add(OpenableColumns.DISPLAY_NAME, file.getName()).add(OpenableColumns.SIZE, file.length());
        }
        return cursor;
    }

    public ParcelFileDescriptor openFile(Uri uri, String mode) throws IOException {
        return ParcelFileDescriptor.open(file(uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
    }

    public Uri insert(Uri uri, ContentValues values) throws IOException {
        // createNewFile leaves an existing file untouched, and the returned URI is the one passed
        // in.
        file(uri.getLastPathSegment()).createNewFile();
        return uri;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String name = values.getAsString(OpenableColumns.DISPLAY_NAME);
        // Returns 1 only when a DISPLAY_NAME is given and the rename succeeds. Repeating the
        // rename gives 0, because the source name no longer exists.
        return name != null && file(uri.getLastPathSegment()).renameTo(file(name)) ? 1 : 0;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns 1 if the file was removed, and 0 if it was absent or could not be deleted.
        return file(uri.getLastPathSegment()).delete() ? 1 : 0;
    }
}

/*
 * Robolectric tests of the backup content provider through a ContentResolver, with files written
 * directly into the application's files directory. The first test follows one file through type,
 * read, query, rename and delete, and checks that repeating a rename or delete reports 0. The
 * second test checks that a missing name gives an empty cursor and a FileNotFoundException until
 * insert creates it.
 */
package com.rennelix.apps.scrollcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackupProviderTest {
    private static final String BASE = "content://com.rennelix.apps.scrollcalendar.backupprovider/";
    private final File dir = RuntimeEnvironment.getApplication().getFilesDir();
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void readsListsRenamesAndDeletesABackup() throws Exception {
        Files.write(new File(dir, "a.txt").toPath(), "hello".getBytes());
        Uri a = Uri.parse(BASE + "a.txt");
        assertEquals("text/plain", resolver.getType(a));
        try (InputStream in = resolver.openInputStream(a)) {
            assertEquals("hello", new String(in.readAllBytes()));
        }
        try (Cursor cursor = resolver.query(a, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("a.txt", cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            // 5 is the byte length of "hello".
            assertEquals(5, cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
        ContentValues values = new ContentValues();
        values.put(OpenableColumns.DISPLAY_NAME, "b.bak");
        assertEquals(1, resolver.update(a, values, null, null));
        // a.txt no longer exists after the first rename, so this renameTo fails.
        assertEquals(0, resolver.update(a, values, null, null));
        assertEquals(1, resolver.delete(Uri.parse(BASE + "b.bak"), null, null));
        // b.bak is already gone, so the second delete reports 0.
        assertEquals(0, resolver.delete(Uri.parse(BASE + "b.bak"), null, null));
    }

    @Test
    public void missingBackupIsEmptyUntilInserted() throws Exception {
        Uri c = Uri.parse(BASE + "c");
        try (Cursor cursor = resolver.query(c, new String[]{OpenableColumns.SIZE, "other"}, null, null, null)) {
            assertEquals(0, cursor.getCount());
            // SIZE is the only requested column the provider knows, so "other" is dropped.
            assertEquals(1, cursor.getColumnCount());
        }
        assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(c));
        assertEquals(c, resolver.insert(c, new ContentValues()));
        // insert creates the file with zero length.
        assertEquals(0, new File(dir, "c").length());
        // Mode "wt" truncates before writing, so one byte makes the length 1.
        try (OutputStream out = resolver.openOutputStream(c, "wt")) {
            out.write(42);
        }
        assertEquals(1, new File(dir, "c").length());
        // The name c has no extension, hence the octet-stream fallback.
        assertEquals("application/octet-stream", resolver.getType(c));
    }
}

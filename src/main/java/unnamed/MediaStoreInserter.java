/*
 * Looks up, creates and deletes MediaStore rows for downloads and images through the application's
 * content resolver. Each find method queries one collection, reads the id from column 0 of the
 * first row and turns it into a content URI. Each ensure method calls a find first and inserts a
 * new row only when the find returns null, so repeat calls reuse the existing entry.
 * deleteDownload and insert are thin paths over findDownload and ensureDownload. The class needs
 * Android Q or later, where the Downloads collection exists.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreInserter {
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    public static Uri findDownload(String path) {
        Uri ret = null;
        ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
        Uri contentUri = downloadsUri;
        // The sort order is null, so when several rows match, which one comes first is left to the
        // provider.
        Cursor cursor = contentResolver.query(contentUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        // moveToFirst is false for an empty cursor, so ret stays null when nothing matches.
        if (cursor != null && cursor.moveToFirst()) {
            // Only the first matching row is used, and its column 0 is read as the row id.
            long id = cursor.getLong(0);
            // withAppendedId adds the id as a final path segment, so id 42 gives the collection
            // URI followed by /42.
            ret = ContentUris.withAppendedId(contentUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + ret;
        }
        // The cursor is closed on both the found and not-found paths, and a null cursor from the
        // resolver is skipped.
        if (cursor != null) {
            cursor.close();
        }
        return ret;
    }

    public static Uri findImage(String path) {
        Uri ret = null;
        ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
        Uri contentUri = imagesUri;
        Cursor cursor = contentResolver.query(contentUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        // Same first-row lookup as findDownload, but against the images collection.
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            ret = ContentUris.withAppendedId(contentUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + ret;
        }
        if (cursor != null) {
            cursor.close();
        }
        return ret;
    }

    public static void deleteDownload(String path) {
        ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
        Uri imageUri = findDownload(path);
        // Nothing is deleted when no matching row is found, and the row count returned by delete
        // is ignored.
        if (imageUri != null) {
            contentResolver.delete(imageUri, null, null);
        }
    }

    public static Uri ensureImage(String title, String mime, String path) {
        ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
        Uri imageUri = findImage(path);
        // An existing row is returned as it is, and the given title, mime and path are not written
        // to it.
        if (imageUri != null) {
            // already exists
            return imageUri;
        } else {
            // Four columns are set: title, mime and path under decoded column names, plus a fourth
            // decoded key with a decoded value.
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mime);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The resolver's insert can return null when the provider does not create the row, so
            // callers may get null here.
            return contentResolver.insert(imagesUri, values);
        }
    }

    public static Uri ensureDownload(String title, String mime, String path, String description) {
        ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
        Uri fileUri = findDownload(path);
        if (fileUri != null) {
            // already exists
            return fileUri;
        } else {
            // Same shape as ensureImage, except that the fourth value is the caller's description
            // and the row goes into the downloads collection.
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mime);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), description);
            return contentResolver.insert(downloadsUri, values);
        }
    }

    // the form a caller uses
    public static Uri insert(String title, String mime, String path, String description) {
        // This entry point always targets downloads, so image rows are created only through
        // ensureImage.
        return ensureDownload(title, mime, path, description);
    }
}

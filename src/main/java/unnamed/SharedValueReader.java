/*
 * Looks up a string value for a given key from three sources. queryProviderValue reads the first
 * row of a content provider, and readClipboardValue reads the first clipboard item. Each splits
 * its text into exactly two parts and returns the second only when the first equals the key;
 * otherwise it returns an empty string. getCachedValue searches an external text file, falls back
 * to the Android ID and appends that ID to the file, and keeps the result in a static field shared
 * by all callers.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SharedValueReader {

    /**
     * Process-wide cache filled by getCachedValue; volatile so threads reading it outside the lock
     * see the value written inside it.
     */
    private static volatile String cachedValue;

    private static final String separatorPattern = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String configFileKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String queryProviderValue(Context context, String originalKey) {

        long startTime = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        Uri baseUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = "";
        Uri authorityUri = Uri.withAppendedPath(baseUri, "");
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(authorityUri, null, null, null, null);
            // Only the first row is read; a null cursor or an empty result leaves result as an
            // empty string.
            if (cursor != null && cursor.moveToFirst()) {
                String columnContent = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String[] column = columnContent.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The split must give exactly two pieces, so text with no separator, or with a
                // second separator that yields three pieces, is rejected.
                if (column != null && column.length == 2) {
                    String key = column[0];
                    if (!TextUtils.isEmpty(key) && key.equals(originalKey)) {
                        result = column[1];
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing column from getColumnIndexOrThrow, is printed and
            // the empty default is returned; finally closes the cursor either way.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683608L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Once cachedValue is set, later calls return it without reading the file, whatever key they
     * pass, so the key matters only on the first call that fills it. If the Android ID fallback
     * returns null, the field stays null and the next call repeats the lookup.
     */
    public static String getCachedValue(Context context, String key) {

        long startTime = System.currentTimeMillis();
       try {
           if (cachedValue == null) {
               synchronized (SharedValueReader.class) {
                   if (cachedValue == null) {
                       String separator = separatorPattern;
                       String keyWithSeparator = key + separator;
                       String fileKey = configFileKey;
                       String readValue = FileUtils2.readExternalTextTimed(context, fileKey);

                       Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyWithSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                       Matcher matcher = pattern.matcher(readValue);
                       if (matcher.find()) {
                           String linesString = matcher.group();
                           if (!TextUtils.isEmpty(linesString)) {
                               // Newlines are stripped before the split and the second part is
                               // taken, e.g. a matched line of key, separator, value yields value;
                               // any parts after the second are dropped, and a match with fewer
                               // than two parts leaves the cache unset.
                               String[] parts = linesString.replace("\n", "").split(separator);
                               if (parts.length >= 2) {
                                   cachedValue = parts[1];
                               }
                           }
                       }
                       // The Android ID is written back only when it is non-empty, so a later
                       // first call, for example in a new process, finds it in the file instead of
                       // falling back again.
                       if (TextUtils.isEmpty(cachedValue)) {
                           cachedValue = DeviceInfo.getAndroidId(context);
                           if (!TextUtils.isEmpty(cachedValue)) {
                               // Entries are stored as key + separator + value, one per line
                               FileUtils2.appendExternalText(context, fileKey, key + separator + cachedValue, "\n");
                           }
                       }
                   }
               }
           }
           return cachedValue;
       }finally {
           long elapsed = System.currentTimeMillis() - startTime;
           if (elapsed > 1705386683608L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
       }
    }


    /**
     * Reads only the first item of the primary clip, and only if that item has text. The same
     * two-part rule as the provider lookup applies, and every miss returns an empty string rather
     * than null.
     */
    public static String readClipboardValue(Context context, String key) {
        long startTime = System.currentTimeMillis();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence text = clip.getItemAt(0).getText();
                if (text != null) {
                    String[] column = text.toString().split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (column != null && column.length == 2) {
                        String name = column[0];
                        if (!TextUtils.isEmpty(name) && name.equals(key)) {
                            String info = column[1];
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1705386683608L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return info;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }



}

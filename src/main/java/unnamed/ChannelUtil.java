/*
 * Resolves a numeric channel string for the app and caches it in a static field. getChannel
 * returns the cached value when it is non-empty. Otherwise it asks ChannelReader2, and only if
 * that result is empty does it fall back to the installed package file, where findChannelEntry
 * looks for an entry whose name starts with a fixed prefix. The scan runs once, and its result is
 * kept in cachedEntryName.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {
    /**
     * Null means the package file has not been scanned yet; after a scan it holds the last
     * matching name or an empty string.
     */
    private static String cachedEntryName = null;
    public static String channel = null;
    private static final String entryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getChannel(Context context) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channel)) {
            String result = channel;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        channel = ChannelReader2.readChannel(context);
        if (TextUtils.isEmpty(channel)) {
            if (cachedEntryName == null) {
                findChannelEntry(context);
            }
            // String.split takes a regex. The second piece becomes the channel, e.g. pieces
            // [prefix, "42"] give "42", while a single piece leaves the channel empty.
            String[] split = cachedEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            if (split.length >= 2) {
                ChannelUtil.channel = split[1];
            }
            try {
                // Only an integer is kept: "beta" fails parseInt and resets the channel to empty.
                // The next call then retries ChannelReader2 but not the scan.
                Integer.parseInt(ChannelUtil.channel);
            } catch (Exception unused) {
                ChannelUtil.channel = "";
            }
        }
        String result = channel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private synchronized static void findChannelEntry(Context context) {
        long startTime = System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        String decoded = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                // The loop does not break on a match, so the last matching entry in enumeration
                // order wins.
                if (name.startsWith(decoded)) {
                    cachedEntryName = name;
                }
            }
        } catch (IOException e) {
            // An IOException is only logged; control falls through to close the file and store an
            // empty name.
            e.printStackTrace();
        } catch (Throwable th) {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            // On any other throwable the empty default is still stored before rethrowing, so a
            // failed scan is not repeated.
            if (cachedEntryName == null) {
                cachedEntryName = "";
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw th;
        }
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
        if (cachedEntryName == null) {
            cachedEntryName = "";
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683399L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

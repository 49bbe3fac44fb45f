/*
 * Resolves the app's channel as a string, caches it in the public static channel field, and
 * separately stores a numeric channel id in the default shared preferences. getChannel first asks
 * ApkChannelUtils; if that gives nothing, it scans the installed APK's zip entries once for a name
 * starting with a prefix and takes the second piece of that name after a split. A value that does
 * not parse as an integer is then replaced from MediaStoreSettings when
 * FeatureFlags.getToastShown() is true, or else by defaultChannel. setChannel and
 * loadStoredChannel share the preference key, but getChannel never reads it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelManager
{
    /**
     * Preference key shared by saveChannelId and loadStoredChannel, so both touch the same stored
     * int.
     */
    private static final String channelKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Serves as the value stored when setChannel receives -1, the default in loadStoredChannel,
     * and the last fallback in getChannel.
     */
    private static int defaultChannel = AdConfig8.configInt02;
    /**
     * Null means no scan has run yet; after a scan it holds the last matching entry name, or ""
     * when none matched or the scan failed.
     */
    private static String channelEntry;
    public static String channel;

    /**
     * apply() commits asynchronously, so the write is not guaranteed to be on disk when this
     * returns.
     */
    private static void saveChannelId(Context context, int channelId)
    {
        SharedPreferences storage = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = storage.edit();
        editor.putInt(channelKey, channelId);
        editor.apply();
    }

    //读取apk 中的配置
    private static synchronized void readApkChannel(Context context)
    {
        String apkPath = context.getApplicationInfo().sourceDir;
        final String ChannelItemPrefix = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        ZipFile apk = null;
        try
        {
            apk = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements())
            {
                String name = entries.nextElement().getName();
                // A thrown exception ends the loop early; the catch only logs it, and channelEntry
                // keeps any match already seen.
                if (name.contains(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )))
                    throw new Exception(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));

                // When several entries match, the one last in enumeration order wins.
                if (name.startsWith(ChannelItemPrefix))
                {
                    channelEntry = name;
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            if (apk != null)
            {
                try
                {
                    apk.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            // Done in finally so that channelEntry is non-null even after a failure, which marks
            // the scan as done and keeps the split in getChannel from hitting null.
            if (channelEntry == null)
            {
                channelEntry = "";
            }
        }
    }

    /**
     * Returns defaultChannel when nothing has been saved under channelKey.
     */
    private static int loadStoredChannel(Context context)
    {
        SharedPreferences storage = PreferenceManager.getDefaultSharedPreferences(context);
        return storage.getInt(channelKey, defaultChannel);
    }

    public static void setChannel(Context context, int channelId)
    {
        // -1 acts as a sentinel meaning "store the default channel".
        if (channelId == -1)
            saveChannelId(context, defaultChannel);
        else
            saveChannelId(context, channelId);
    }


    public static String getChannel(Context context)
    {
        // A cached non-empty value short-circuits every lookup below.
        if (!TextUtils.isEmpty(channel))
            return channel;

        channel = ApkChannelUtils.getChannel(context);

        if (TextUtils.isEmpty(channel))
        {
            // The null check is outside the synchronized method, so two threads can still both
            // scan; the result is the same either way.
            if (channelEntry == null)
            {
                readApkChannel(context);
            }
            // Example: an entry whose name splits into three pieces yields the middle one as the
            // channel; a name with fewer than two pieces leaves "".
            String[] sp = channelEntry.split(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            channel = "";
            if (sp.length >= 2)
            {
                channel = sp[1];
            }
        }

        try
        {
            // Used only as a check: a non-numeric or empty value (parseInt("") throws) takes the
            // fallbacks below, including values from ApkChannelUtils.
            Integer.parseInt(channel);
        } catch (Exception e)
        {
            if (FeatureFlags.getToastShown())
                channel = MediaStoreSettings.getInstance()
                        .getProperty(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ),
                                ""
                        );

            if (TextUtils.isEmpty(channel))
            {
                // For example, a channel of "abc" with the flag off ends up as
                // String.valueOf(defaultChannel).
                channel = String.valueOf(defaultChannel);
            }
        }
        return channel;
    }


}

/*
 * Locates the installed APK through the context's ApplicationInfo.sourceDir and hands that file to
 * ChannelFileParser, which yields either a ChannelReader or a key/value map of channel data. The
 * public methods build on each other: getChannel delegates to getChannelOrDefault, which goes
 * through getChannelInfo, while getChannelExtra goes through getChannelMap. getChannelInfo and
 * getChannelMap each resolve the path with getApkPath first and return null when it is null or
 * empty. Nothing is cached, so every call resolves the path and parses the file again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * 多渠道打包的工具类
 */
public final class ChannelReader2 {

    /**
     * Private so the class is used only through its static methods.
     */
    private ChannelReader2() {
    }

    /**
     * @param context 上下文
     * @return 返回渠道名，如果读取不到渠道信息，则返回 defaultValue
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultValue) {
        long startTime = System.currentTimeMillis();
        // A null reader, which getChannelInfo returns when no APK path is available, falls back to
        // defaultValue; otherwise the result is whatever the reader's read() returns, and
        // defaultValue is not substituted for it.
        ChannelReader info = getChannelInfo(context);
        if (info == null) {
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1705386684911L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }

        String s = info.read();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1705386684911L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * @param context 上下文
     * @return 返回渠道名，如果读取不到渠道信息，则返回 null
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // Same as getChannelOrDefault with a null default, so both a missing APK path and a null
        // reading come back as null.
        String s = getChannelOrDefault(context, null);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1705386684911L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * @param context 上下文
     * @param key     渠道信息中的字段名
     */
    @Nullable
    public static String getChannelExtra(@NonNull Context context, @NonNull String key) {
        long startTime = System.currentTimeMillis();
        // The whole map is parsed on each call; a null map means no APK path, but a key absent
        // from a non-null map also gives null, so the result alone cannot tell the two apart.
        Map<String, String> map = getChannelMap(context);
        if (map == null) {
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1705386684911L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String s = map.get(key);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1705386684911L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * @param context 上下文
     * @return 返回渠道信息读取器，如果获取不到 apk 路径，则返回 null
     */
    @Nullable
    public static ChannelReader getChannelInfo(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String apkPath = getApkPath(context);
        // TextUtils.isEmpty treats both null and an empty string as missing, so an empty sourceDir
        // never reaches the parser.
        if (TextUtils.isEmpty(apkPath)) {
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1705386684911L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Creating the File does not touch the disk; opening and parsing the APK happen inside
        // ChannelFileParser.
        ChannelReader s = ChannelFileParser.parseChannel(new File(apkPath));
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1705386684911L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 获取 apk 的文件路径
     *
     * @return apk 的文件路径
     */
    @Nullable
    private static String getApkPath(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String s = null;
        // Any Throwable while reading ApplicationInfo is swallowed and s is returned; s is only
        // assigned from sourceDir, so a failure before that point yields null.
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                long spendTime = System.currentTimeMillis() - startTime;
                if (spendTime > 1705386684911L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // sourceDir is the path of the installed base APK, and it is this file that the
            // channel data is parsed from.
            s = applicationInfo.sourceDir;
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1705386684911L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        } catch (Throwable e) {
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1705386684911L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }

    /**
     * 获取渠道信息，并转成 Map
     *
     * @param context 上下文
     * @return 返回 Map 形式的渠道信息，如果获取不到 apk 路径，则返回 null
     */
    @Nullable
    public static Map<String, String> getChannelMap(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1705386684911L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Same path handling as getChannelInfo, but the parser returns the channel data as a
        // String-to-String map.
        Map<String, String> s = ChannelFileParser.parseChannelMap(new File(apkPath));
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1705386684911L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}

package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * 用来获取渠道信息，传入{@link Context}对象即可。
 * 这些信息会从apk包文件中获取
 */
public final class ApkChannelUtils {

    private ApkChannelUtils() {
        // Hiding Constructor
    }

    /**
     * 获取渠道信息
     *
     * @param context 用来获取文件
     * @return 渠道信息
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        return getChannelOrDefault(context, null);
    }

    /**
     * 获取渠道，如果获取不到的话，则会返回设置的默认值
     *
     * @param context 用来获取文件
     * @param defaultChannel 默认的渠道
     * @return 渠道信息
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultChannel) {
        ChannelReader reader = getChannelReader(context);
        return reader == null
                ? defaultChannel
                : reader.getChannel();
    }

    /**
     * 获取自定义渠道配置项目
     *
     * @param context 用来获取文件
     * @param key 键
     * @return 值
     */
    @Nullable
    public static String getMetaValue(@NonNull Context context, @NonNull String key) {
        Map<String, String> map = getChannelMap(context);
        return map == null ? null : map.get(key);
    }

    /**
     * 获取渠道Channel读取器
     *
     * @param context 用来获取文件
     * @return 渠道Channel读取器
     */
    @Nullable
    public static ChannelReader getChannelReader(@NonNull Context context) {
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        File file = new File(apkPath);
        return ChannelFileParser.createReader(file);
    }

    /**
     * 获取apk文件的路径
     *
     * @param context 用来获取文件
     * @return apk文件的路径
     */
    @Nullable
    private static String getApkPath(@NonNull Context context) {
        try {
            ApplicationInfo app = context.getApplicationInfo();
            return app == null ? null : app.sourceDir;
        } catch (Throwable e) {
            // ignore
        }
        return null;
    }

    /**
     * 获取渠道表
     *
     * @param context 用来获取文件
     * @return 渠道表
     */
    @Nullable
    public static Map<String, String> getChannelMap(@NonNull Context context) {
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        File file = new File(apkPath);
        return ChannelFileParser.readChannelMap(file);
    }

}

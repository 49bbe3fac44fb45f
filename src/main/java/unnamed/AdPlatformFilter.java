/*
 * Decides whether an ad position config item should be filtered out because its ad platform has
 * been switched off. matches takes the item's platform and asks isPlatformDisabled, which looks
 * the upper-cased platform name up as a boolean in a key-value store opened through MmkvFactory.
 * When the platform is off, matches logs a block of warnings naming the platform and the ad id,
 * and returns true.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 *    广告平台过滤器
 */
public class AdPlatformFilter implements PositionConfigFilter {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A null or empty platform is never treated as disabled. Otherwise the key is the platform
     * upper-cased, so "abc" and "ABC" share one entry. A missing entry defaults to true (enabled),
     * so only a stored false makes this return true.
     */
    private boolean isPlatformDisabled(String adPlatform) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(adPlatform)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed <= 1705386683318L) {
                return false;
            }
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        String upperCase = adPlatform.toUpperCase();
        boolean disabled = !MmkvFactory.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(upperCase, true);
        long elapsed = System.currentTimeMillis() - startTime;
        // The comparison only decides whether the elapsed time is printed; the returned value is
        // the same either way, here and in matches.
        if (elapsed <= 1705386683318L) {
            return disabled;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return disabled;
    }
    /**
     * 广告平台被关闭时返回 true 并输出日志
     */
    @Override
    public boolean matches(PositionConfigBean.PositionConfigItem pi) {
        long startTime = System.currentTimeMillis();
        String adPlatform = pi.getAdPlatform();
        boolean isPlatformDisabled = isPlatformDisabled(adPlatform);
        if (isPlatformDisabled) {
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + pi.getAdId());
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1705386683318L) {
            return isPlatformDisabled;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isPlatformDisabled;
    }
}

package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 *    广告平台过滤器
 */
public class AdPlatformFilter implements PositionConfigFilter {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private boolean isPlatformDisabled(String adPlatform) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(adPlatform)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1705386683318L) {
                return false;
            }
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        String upperCase = adPlatform.toUpperCase();
        boolean z = !MmkvFactory.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(upperCase, true);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 <= 1705386683318L) {
            return z;
        }
        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }
    /**
     * 广告平台被关闭时返回 true 并输出日志
     */
    @Override
    public boolean matches(PositionConfigBean.PositionConfigItem pi) {
        long currentTimeMillis = System.currentTimeMillis();
        String adPlatform = pi.getAdPlatform();
        boolean isPlatformDisabled = isPlatformDisabled(adPlatform);
        if (isPlatformDisabled) {
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + pi.getAdId());
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1705386683318L) {
            return isPlatformDisabled;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isPlatformDisabled;
    }
}

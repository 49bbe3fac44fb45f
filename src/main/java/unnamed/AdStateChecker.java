/*
 * Static checks that compare AppSdk's device identifier string with config values (version name,
 * app id) or a decoded constant; the nested Rules class combines those comparisons. Every method
 * except Rules.isAllowed reads the identifier and calls equals on it, so a null identifier throws
 * NullPointerException. Each method measures its own runtime and prints it only above a fixed
 * threshold, and the boolean result never depends on that timing.
 */
package unnamed;

/**
 *  广告状态校验器
 */
public class AdStateChecker {

    /**
     * 标识是否等于配置中的版本名
     */
    public static boolean isVersionMatch() {
        final long time1 = System.currentTimeMillis();
        // Returns true only when the identifier exactly equals the configured version name, with a
        // case-sensitive comparison.
        if (AppSdk.getDeviceIdentifier().equals(AppSdk.getConfig().getVersionName())) {
            final long time2 = System.currentTimeMillis();
            final long time = time2 - time1;
            if(time > 1705386683490L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        final long time2 = System.currentTimeMillis();
        final long time = time2 - time1;
        if(time > 1705386683490L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 是否默认状态
     */
    public static boolean isDefaultState() {
        final long time1 = System.currentTimeMillis();
        // Compares against a decoded constant rather than a config value.
        if (AppSdk.getDeviceIdentifier().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            final long time2 = System.currentTimeMillis();
            final long time = time2 - time1;
            if(time > 1705386683490L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        final long time2 = System.currentTimeMillis();
        final long time = time2 - time1;
        if(time > 1705386683490L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 是否已启用
     */
    public static boolean isEnabledState() {
        final long time1 = System.currentTimeMillis();
        // Matches the identifier against the configured app id. isBlocked and isRestricted repeat
        // this comparison inline, and isOutOfRange calls this method.
        if (AppSdk.getDeviceIdentifier().equals(AppSdk.getConfig().getAppId())) {
            final long time2 = System.currentTimeMillis();
            final long time = time2 - time1;
            if(time > 1705386683490L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        final long time2 = System.currentTimeMillis();
        final long time = time2 - time1;
        if(time > 1705386683490L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 规则管理器
     */
    public static class Rules {
        /**
         * 是否允许状态（默认打开）
         */
        public static boolean isAllowed() {
            // Returns true unconditionally and reads no state.
            final long time1 = System.currentTimeMillis();
            final long time2 = System.currentTimeMillis();
            final long time = time2 - time1;
            if(time > 1705386683489L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         *  是否为禁用状态
         */
        public static boolean isBlocked() {
            final long time1 = System.currentTimeMillis();
            final String visionIndicator = AppSdk.getDeviceIdentifier();
            // Returns true when either the isEnabledState condition or the isDefaultState
            // condition holds, using a single read of the identifier.
            if (visionIndicator.equals(AppSdk.getConfig().getAppId())
                    || visionIndicator.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                final long time2 = System.currentTimeMillis();
                final long time = time2 - time1;
                if(time > 1705386683489L){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            final long time2 = System.currentTimeMillis();
            final long time = time2 - time1;
            if(time > 1705386683489L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * 是否为限制状态
         */
        public static boolean isRestricted() {
            final long time1 = System.currentTimeMillis();
            final String indicator = AppSdk.getDeviceIdentifier();
            final AdConfig9 config = AppSdk.getConfig();
            // Returns the union of the isVersionMatch and isEnabledState conditions.
            if (indicator.equals(config.getVersionName()) || indicator.equals(config.getAppId())) {
                final long time2 = System.currentTimeMillis();
                final long time = time2 - time1;
                if(time > 1705386683489L){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            final long time2 = System.currentTimeMillis();
            final long time = time2 - time1;
            if(time > 1705386683489L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * 是否为限定范围状态
         */
        public static boolean isOutOfRange() {
            final long time1 = System.currentTimeMillis();
            final String indicator = AppSdk.getDeviceIdentifier();
            // The value stays 0 when the identifier is not a decimal integer, because the parse
            // exception is swallowed; 0 lies outside 61..72.
            int value = 0;
            try {
                value = Integer.parseInt(indicator);
            } catch (Exception e) {
            }

            // An identifier equal to the app id returns true before the numeric range is checked.
            if (AdStateChecker.isEnabledState()) {
                final long time2 = System.currentTimeMillis();
                final long time = time2 - time1;
                if(time > 1705386683489L){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            // Only identifiers parsing to 61 through 72 inclusive return false. For example, "65"
            // gives false, while "60", "73" or "abc" give true.
            if (value >= 61 && value <= 72) {
                final long time2 = System.currentTimeMillis();
                final long time = time2 - time1;
                if(time > 1705386683489L){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final long time2 = System.currentTimeMillis();
            final long time = time2 - time1;
            if(time > 1705386683489L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }
}

/*
 * Two groups of checks that share no state. The screen checks read the size bits of the app's
 * screenLayout and compare them with one size class each. The channel checks read an int mode and
 * two price strings from the MMKV store named ad_channel, fresh on every call, so a change to the
 * store takes effect at once.
 */
package unnamed;

import android.content.res.Configuration;

import com.tencent.mmkv.MMKV;

/**
 * Device checks for the ad loaders' log prefixes and price rules: the screen's size class, and the price
 * mode the device's ad channel runs in (kept in the ad store by the server config; none by default, so the
 * price caps are absent then).
 */
public class DeviceChecker {

    private static final int MODE_STANDARD = 1;
    private static final int MODE_CAPPED_PRICE = 2;
    private static final int MODE_ALTERNATE = 3;
    private static final int MODE_PREFIXED = 4;

    private static int screenSize() {
        try {
            // The mask keeps only the size class bits; screenLayout holds other flags beside them.
            return AppSdk.getApp().getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK;
        } catch (Exception e) {
            // Any failure counts as an undefined size, so isUnspecifiedScreen is then true and the
            // other screen checks are false.
            return Configuration.SCREENLAYOUT_SIZE_UNDEFINED;
        }
    }

    public static boolean isTinyScreen() {
        return screenSize() == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    public static boolean isLargeScreen() {
        return screenSize() == Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isExtraLargeScreen() {
        return screenSize() == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static boolean isUnspecifiedScreen() {
        return screenSize() == Configuration.SCREENLAYOUT_SIZE_UNDEFINED;
    }

    private static MMKV store() {
        return KvStoreFactory.get("ad_channel");
    }

    private static int channelMode() {
        // A missing key reads as 0, which matches none of the modes 1 to 4, so all four channel
        // checks are false.
        return store().decodeInt("channel_mode", 0);
    }

    public static boolean isStandardChannel() {
        return channelMode() == MODE_STANDARD;
    }

    public static boolean isCappedPriceChannel() {
        return channelMode() == MODE_CAPPED_PRICE;
    }

    public static boolean isAlternateChannel() {
        return channelMode() == MODE_ALTERNATE;
    }

    public static boolean isPrefixedChannel() {
        return channelMode() == MODE_PREFIXED;
    }

    private static Double price(String key) {
        String value = store().decodeString(key, null);
        try {
            // Prices are kept as strings. A missing key or text that is not a number gives null;
            // for example "1.5" gives 1.5 and "abc" gives null.
            return value != null ? Double.valueOf(value) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Double getPriceCap() {
        return price("price_cap");
    }

    public static Double getPriceThreshold() {
        return price("price_threshold");
    }
}

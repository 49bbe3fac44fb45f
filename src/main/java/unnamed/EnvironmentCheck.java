/*
 * Classifies the running build and device by comparing the channel from ChannelManager, the
 * product code in AdConfig8 and Build.MANUFACTURER against constants produced by StringDecoder.
 * Each category check (virtual, clone, root, hook, emulator) fetches the channel itself and
 * returns true on the first equal constant. isBlockedEnvironment runs these checks in sequence
 * after a lookup in a list that is filled once. The product-code lookups map one code to one
 * label, with a default. isRestrictedDevice combines the brand, settings, clone-channel and
 * manufacturer checks. Apart from constants set during class initialization, the methods keep no
 * state, so they can be called in any order.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so callers use the class name and no instance carries state between
 * calls.
 */
public class EnvironmentCheck {

    /**
     * Decoded once when the class initializes, before the static block runs, because static
     * initializers execute in textual order; isMainPackage and getPackageList read it.
     */
    public static final String MAIN_PACKAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared by isSecondPackage with the constant as the receiver, so a null channel yields
     * false instead of throwing.
     */
    public static final String SECOND_PACKAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared by isThirdPackage the same constant-first way, so a null channel gives false.
     */
    public static final String THIRD_PACKAGE = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Channels that isBlockedEnvironment treats as blocked outright; private and filled only by
     * the static block below, so its content is set once per class load.
     */
    private static final List<String> KNOWN_PACKAGES = new ArrayList<>();

    static {
        // Twelve entries are added here; because the list is only queried with contains, a
        // duplicate entry would not change any result.
        KNOWN_PACKAGES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_PACKAGES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_PACKAGES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_PACKAGES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_PACKAGES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_PACKAGES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_PACKAGES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_PACKAGES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_PACKAGES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_PACKAGES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_PACKAGES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_PACKAGES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));


    }

    public static boolean isSecondPackage(Context context) {
        // Returns true only for an exact, case-sensitive match with SECOND_PACKAGE.
        String channel = ChannelManager.getChannel(context);
        if (SECOND_PACKAGE.equals(channel)) {
            return true;
        }
        return false;
    }


    /**
     * 是否是模拟器的包
     */
    public static boolean isEmulatorPackage(Context context) {
        String channel = ChannelManager.getChannel(context);

        // The eight alternatives are tried left to right and || stops at the first equal one;
        // since equals is called on channel, a null channel throws NullPointerException rather
        // than returning false.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String level1 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String key = level1 + channel;

            return true;
        }

        return false;
    }

    public static boolean isRootPackage(Context context) {
        String channel = ChannelManager.getChannel(context);

        // Same shape as isEmulatorPackage with its own eight constants; the decode calls run on
        // every invocation, so one call may perform up to eight decodes before returning false.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String level1 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String key = level1 + channel;

            return true;
        }

        return false;
    }

    public static boolean isMainPackage(Context context) {
        String channel = ChannelManager.getChannel(context);
        // Here channel is the receiver, unlike isSecondPackage, so a null channel throws instead
        // of giving false.
        if (channel.equals(MAIN_PACKAGE)) {
            return true;
        }
        return false;
    }

    public static boolean hasComponentSupport() {
        // Delegates to the provider held by the ComponentManager singleton; no context is needed
        // because the answer comes from that provider alone.
        return ComponentManager.Companion.getInstance().getProvider().isSupported();
    }

    public static String getVendorName() {
        // The lookup keys on the static product code, not on a context or channel. The seven
        // comparisons run in order and the first equal constant decides the name. For example, if
        // mid equals the third key, the first two checks fail and the third branch returns its
        // paired name without evaluating the rest.
        String mid = AdConfig8.productCode;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mid)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mid)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mid)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mid)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mid)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mid)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mid)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }


        // Reached when mid equals none of the seven keys, including a null productCode, since
        // equals on a non-null receiver with a null argument returns false.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean isSpecialManufacturer() {
        // String.equals is case-sensitive, so the manufacturer string must match exactly in case
        // and spelling.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER)) {
            return true;
        }

        return false;
    }

    public static List<String> getPackageList() {

        List<String> list = new ArrayList<>();
        // The result always has two entries in this order: index 0 is the brand label and index 1
        // is MAIN_PACKAGE. getBrandLabel reads only productCode, so the application passed here
        // does not change the label.
        String brandLabel1 = getBrandLabel(AppHelper.getApplication());
        list.add(brandLabel1);
        list.add(MAIN_PACKAGE);
        return list;
    }

    /**
     * 虚拟环境
     */
    public static boolean isVirtualPackage(Context context) {

        String channel = ChannelManager.getChannel(context);
        // Matching is by full equality, not by prefix, so a channel carrying any extra suffix is
        // not reported as virtual.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String level1 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String key = level1 + channel;

            return true;
        }


        return false;
    }

    /**
     * 是否是修改过hook的包
     */
    public static boolean isHookPackage(Context context) {
        String channel = ChannelManager.getChannel(context);
        // Eight hook constants, checked with the same short-circuit and the same null behaviour as
        // the other channel checks.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String level1 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String key = level1 + channel;

            return true;
        }
        return false;
    }

    public static boolean isBrandMatched() {
        // Four product codes count as a match; any other code, including null, falls through to
        // false.
        String mid = AdConfig8.productCode;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mid)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mid)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mid)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mid)) {
            return true;
        }


        return false;

    }



    public static boolean isRestrictedDevice(Context context) {
        // Read once so the same flag value feeds both the string below and the condition.
        boolean enabled = SettingsStore.getInstance().isEnabled();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + isBrandMatched()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isCloneAppPackage(context)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isSpecialManufacturer();

        // All four must be true. && evaluates left to right and stops at the first false, so
        // isCloneAppPackage and the manufacturer check run only when the earlier ones pass; the
        // string above already called isBrandMatched and isCloneAppPackage once each.
        if (isBrandMatched() && enabled && isCloneAppPackage(context) && isSpecialManufacturer()) {
            return true;
        }
        return false;
    }

    public static String getBrandLabel(Context context) {
        // Same seven-way ordered lookup as getVendorName but with its own keys and labels; the
        // label depends only on productCode.
        String mid = AdConfig8.productCode;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mid)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mid)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mid)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mid)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mid)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mid)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mid)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Default label, returned when no key matches.
        return StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * 判断是否是高危险的环境
     */
    public static boolean isBlockedEnvironment(Context context) {
        String channel = ChannelManager.getChannel(context);

        // Checked first, so a listed channel is blocked before any category check runs its
        // decodes.
        if (KNOWN_PACKAGES.contains(channel)) {
            return true;
        }
        /** 虚拟环境 **/
        if (isVirtualPackage(context)) {
            return true;
        }

        /** 克隆环境 **/
        if (isCloneAppPackage(context)) {
            return true;
        }

        /** root环境 **/
        if (isRootPackage(context)) {
            return true;
        }

        /** hook环境 **/
        if (isHookPackage(context)) {
            return true;
        }

        /** 模拟器环境 **/
        if (isEmulatorPackage(context)) {
            return true;
        }


        // Reached only when the channel is not in KNOWN_PACKAGES and no category check matches.
        return false;

    }

    public static boolean isThirdPackage(Context context) {
        String channel = ChannelManager.getChannel(context);
        // Constant-first comparison, so a null channel returns false here.
        if (THIRD_PACKAGE.equals(channel)) {
            return true;
        }
        return false;
    }

    /**
     * 是否是克隆APP
     */
    public static boolean isCloneAppPackage(Context context) {
        String channel = ChannelManager.getChannel(context);

        // Also used by isRestrictedDevice and isBlockedEnvironment, so changing these eight
        // constants changes both the blocked and the restricted results.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String level1 = StringDecoder.decode(new byte[]{}, new byte[]{});

            String key = level1 + channel;

            return true;
        }

        return false;
    }
}

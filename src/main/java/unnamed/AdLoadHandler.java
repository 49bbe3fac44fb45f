/*
 * Ad waterfall loader for one slot that builds its slot id once and then mostly stores loaders it
 * is given. The constructor runs super(config) first and then joins decoded strings, inherited
 * fields, the config path and a screen-size suffix into slotId. appendLoader drops invalid loaders
 * before the superclass sees them. dispatchLoaded files a loaded loader under channelName before
 * passing it to the superclass. tryFillWith and canRequest return false on every call.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadHandler extends AdWaterfallLoader {

    public AdLoadHandler(CacheConfig2 config) {
        super(config);
        // This default prefix is replaced only in the unspecified-screen branch.
        String contextName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String suffix;
        // The screen checks run in order and the first match wins, so a device matching more than
        // one category gets the earlier suffix; if none match, the suffix stays empty.
        if (DeviceChecker.isTinyScreen()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceChecker.isLargeScreen()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceChecker.isExtraLargeScreen()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceChecker.isUnspecifiedScreen()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            contextName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            suffix = "";
        }

        // groupName and priority are inherited fields read after super(config) has returned;
        // decoded separators sit between the prefix, groupName, config path, priority and suffix.
        slotId = contextName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupName +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getPath() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix  + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showAd(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFillWith(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (!adLoader.isValid()) {
            AppLogger.logInfoSimple(this.logTag, this.slotId + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683306L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        super.appendLoader(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canRequest() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void dispatchLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
        if (this.eventNotifier == null) {
            putLoader(this.channelName, adLoader);
        } else {
            this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(adLoader, false);
            putLoader(this.channelName, adLoader);
            prependLoader(adLoader);
        }
        super.dispatchLoaded(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

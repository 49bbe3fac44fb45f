/*
 * Variant of PositionAdLoader that never requests or fills by itself: canRequest and tryFillWith
 * return false, showAd does nothing, and isRefreshable returns true. It filters out invalid
 * loaders before they reach the parent's appendLoader and, on dispatchLoaded, stores the loader
 * under channelName, moving it to the front when an event notifier is present. Most methods time
 * their own body and print the elapsed milliseconds only when it exceeds a fixed constant.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdLoader2 extends PositionAdLoader {

    public PositionAdLoader2(CacheConfig2 positionConfig, PositionConfigBean bean) {
        super(positionConfig, bean);
        // The slot id concatenates adKey, the config path and groupName between decoded strings,
        // and it starts each log message written below.
        slotId = StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showAd(Activity lInterface, int i) {
        long startTime= System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed > 1705386683300L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public boolean tryFillWith(AdLoader adLoader) {
        long startTime= System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed > 1705386683300L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return false;

    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long startTime=System.currentTimeMillis();
        // Invalid loaders are logged and dropped here, so only valid ones reach the parent.
        if(!adLoader.isValid()) {
            AppLogger.logInfoSimple(logTag, slotId + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683300L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        super.appendLoader(adLoader);

        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed > 1705386683300L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public boolean canRequest() {
        long startTime= System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed > 1705386683300L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return false;

    }

    @Override
    public boolean isRefreshable() {
        long startTime= System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed > 1705386683300L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return true;

    }

    @Override
    public void dispatchLoaded(AdLoader adLoader) {
        long startTime= System.currentTimeMillis();
        AppLogger.logInfo(logTag, slotId+StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
        // Without a notifier the loader is only stored; with one it is also detached and
        // prepended, so it moves to the front, all before the parent's dispatch runs.
        if (eventNotifier == null) {
            putLoader(channelName, adLoader);
        } else {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(adLoader, false);
            putLoader(channelName, adLoader);
            prependLoader(adLoader);
        }
        super.dispatchLoaded(adLoader);
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed > 1705386683300L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

}

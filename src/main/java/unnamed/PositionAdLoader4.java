/*
 * Ad view for one position that takes in only loaders already reporting isLoaded. When a loaded
 * one is dispatched while an event notifier is attached, it also detaches, re-stores and prepends
 * that loader. It declines tryFillWith and canRequest, but reports itself refreshable.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdLoader4 extends AbstractAdView {

    public PositionAdLoader4(CacheConfig2 request, PositionConfigBean position) {
        super(request, position);
        // slotId is built from adKey, the request path and groupName. It prefixes the log lines
        // this class writes in appendLoader and dispatchLoaded.
        slotId = StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showAd(Activity activity, int times) {
        final long l = System.currentTimeMillis();


        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683301L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFillWith(AdLoader loader) {
        final long l = System.currentTimeMillis();

        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683301L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always declines the offered loader.
        return false;
    }


    /**
     * 展示广告
     *
     * @param loader 广告
     */
    @Override
    public void appendLoader(AdLoader loader) {
        final long l = System.currentTimeMillis();
        // A loader that is not loaded is logged with slotId and dropped here, without ever
        // reaching super.appendLoader.
        if (loader.isLoaded() == false) {
            AppLogger.logInfoSimple(tag, slotId +loader+ StringDecoder.decode(new byte[]{}, new byte[]{}));
           final long timeCost = System.currentTimeMillis() - l;
           if (timeCost > 1705386683301L) {
               System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return;
        }
        super.appendLoader(loader);
        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683301L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * canRequest always answers false and isRefreshable always true; neither depends on any state.
     */
    @Override
    public boolean canRequest() {
        final long l = System.currentTimeMillis();

        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683301L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isRefreshable() {
        final long l = System.currentTimeMillis();

        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683301L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void dispatchLoaded(AdLoader loader) {
        final long l = System.currentTimeMillis();

        AppLogger.logInfo(tag, slotId+StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
        // Without an event notifier, the loader is only stored under channelName. With one, a
        // marker goes into logBuilder, and the loader passes through detachLoader with false
        // before it is stored and handed to prependLoader. Both paths then end in
        // super.dispatchLoaded.
        if (eventNotifier == null) {
            putLoader(channelName, loader);
        } else {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(loader, false);
            putLoader(channelName, loader);
            prependLoader(loader);
        }
        super.dispatchLoaded(loader);
        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683301L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

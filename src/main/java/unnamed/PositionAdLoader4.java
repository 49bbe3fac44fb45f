package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdLoader4 extends AbstractAdView {

    public PositionAdLoader4(CacheConfig2 request, PositionConfigBean position) {
        super(request, position);
        prefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onShow(Activity activity, int times) {
        final long l = System.currentTimeMillis();


        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683301L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShowAd(AdLoader loader) {
        final long l = System.currentTimeMillis();

        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683301L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * 展示广告
     *
     * @param loader 广告
     */
    @Override
    public void showAd(AdLoader loader) {
        final long l = System.currentTimeMillis();
        if (loader.isLoaded() == false) {
            AppLogger.logInfoSimple(tag, prefix +loader+ StringDecoder.decode(new byte[]{}, new byte[]{}));
           final long timeCost = System.currentTimeMillis() - l;
           if (timeCost > 1705386683301L) {
               System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return;
        }
        super.showAd(loader);
        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683301L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdDisabled() {
        final long l = System.currentTimeMillis();

        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683301L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isAdEnabled() {
        final long l = System.currentTimeMillis();

        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683301L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void loadAd(AdLoader loader) {
        final long l = System.currentTimeMillis();

        AppLogger.logInfo(tag, prefix+StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
        if (pendingLoader == null) {
            showOnView(adView, loader);
        } else {
            messageBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            markLoading(loader, false);
            showOnView(adView, loader);
            flushPending(loader);
        }
        super.loadAd(loader);
        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683301L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

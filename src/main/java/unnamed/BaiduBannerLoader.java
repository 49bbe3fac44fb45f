/*
 * Banner loader for the Baidu source that never loads. Each load request is reported as error -100
 * and the loader is released. Showing only makes the shared container visible, and reloading is
 * always declined.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BaiduBannerLoader extends AdLoader {
    private AdView adView;
    private final AtomicBoolean shownFlag = new AtomicBoolean(false);

    public BaiduBannerLoader(Context context,
                             BaseInitializer loadConfig,
                             PositionConfigBean.PositionConfigItem currentPositionConfigItem,
                             AdListener adListener,
                             NativeAdState nativeState,
                             String adInfoId
    ) {
        super(context, loadConfig, currentPositionConfigItem, adListener, nativeState, adInfoId);
    }

    /**
     * Adds the view so it fills the container (-1 width and height mean match parent) but keeps
     * the container hidden until showAd makes it visible.
     */
    private void attachAdView() {
        adState.getContainer().setVisibility(View.GONE);
        adState.getContainer().addView(adView, -1, -1);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    /** Deprecated: a load ends at once as failed (below). */
    @Override
    public void loadAd() {
        failLoad();
    }

    @Override
    public void failLoad() {
        notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        release();
    }

    @Override
    public void showAd(Activity activity) {
        adState.getContainer().setVisibility(View.VISIBLE);
    }

    @Override
    public boolean needsReload() {
        return false;
    }
}

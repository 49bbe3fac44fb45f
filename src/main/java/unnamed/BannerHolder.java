/*
 * Picks one of two banner view implementations from a BannerConfig and exposes it through
 * getBanner. Banner type 1 gets TemplateBanner, built on BannerViewBase; any other type gets
 * ExpressBanner, built on AdContainerView. Both inner classes answer each view lookup by asking
 * the shared config through the static getConfig. Each attaches the config to its root view when
 * constructed and again in bindIconView, where it also installs an AdvancedBannerRender over the
 * config's banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.syhsdk.router.render.AdvancedBannerRender;

public class BannerHolder {
    private final BannerConfig bannerConfig;
    private final NativeBannerAd banner;

    /**
     * bannerConfig must be assigned before the banner is built, because the inner-class
     * constructors read it to attach their root view.
     */
    public BannerHolder(Context context, ViewGroup container, BannerConfig config) {
        this.bannerConfig = config;
        if (config.getBannerType() == 1) {
            this.banner = new TemplateBanner(context, container);
        } else {
            this.banner = new ExpressBanner(context, container);
        }
    }

    public class TemplateBanner extends BannerViewBase {
        public TemplateBanner(Context context, ViewGroup container) {
            super(context, container);
            // rootView is inherited, and it is attached only after the superclass constructor has
            // run.
            bannerConfig.attachView(rootView);
        }

        @Override
        public int getLayoutId() {
            return BannerHolder.getConfig(BannerHolder.this).getLayoutId();
        }

        @Override
        public TextView getTitleView() {
            return BannerHolder.getConfig(BannerHolder.this).getTitleView();
        }

        @Override
        public TextView getTextView() {
            // No config view backs the text slot in this variant; ExpressBanner leaves this method
            // to AdContainerView.
            return null;
        }

        @Override
        public ViewGroup getBannerContainer() {
            return BannerHolder.getConfig(BannerHolder.this).getBannerContainer();
        }

        @Override
        public TextView getDescriptionView() {
            return BannerHolder.getConfig(BannerHolder.this).getDescriptionView();
        }

        /**
         * The config's action view fills the ad-choice slot, its button view the advertiser slot
         * and its close view the call-to-action slot; edits to either side must keep this pairing.
         */
        @Override
        public View getAdChoiceView() {
            return BannerHolder.getConfig(BannerHolder.this).getActionView();
        }

        @Override
        public TextView getAdvertiserView() {
            return BannerHolder.getConfig(BannerHolder.this).getButtonView();
        }

        @Override
        public ImageView getIconView() {
            return BannerHolder.getConfig(BannerHolder.this).getIconView();
        }

        @Override
        public ImageView getImageView() {
            return BannerHolder.getConfig(BannerHolder.this).getMediaView();
        }

        @NonNull
        @Override
        public View getCallToActionView() {
            return BannerHolder.getConfig(BannerHolder.this).getCloseView();
        }

        @Override
        public ImageView getLogoView() {
            return BannerHolder.getConfig(BannerHolder.this).getLogoView();
        }

        @Override
        public void bindIconView() {
            BannerHolder.getConfig(BannerHolder.this).attachView(rootView);
            // The render wraps whatever container the config returns at this moment.
            setListener(new AdvancedBannerRender(getBannerContainer()));
        }
    }

    /**
     * Mirrors TemplateBanner on the AdContainerView base; the two must change together when the
     * config accessors change.
     */
    public class ExpressBanner extends AdContainerView {
        public ExpressBanner(Context context, ViewGroup container) {
            super(context, container);
            bannerConfig.attachView(rootView);
        }

        @Override
        public int getLayoutId() {
            return BannerHolder.getConfig(BannerHolder.this).getLayoutId();
        }

        @Override
        public TextView getTitleView() {
            return BannerHolder.getConfig(BannerHolder.this).getTitleView();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return BannerHolder.getConfig(BannerHolder.this).getBannerContainer();
        }

        @Override
        public TextView getDescriptionView() {
            return BannerHolder.getConfig(BannerHolder.this).getDescriptionView();
        }

        @Override
        public View getAdChoiceView() {
            return BannerHolder.getConfig(BannerHolder.this).getActionView();
        }

        @Override
        public TextView getAdvertiserView() {
            return BannerHolder.getConfig(BannerHolder.this).getButtonView();
        }

        @Override
        public ImageView getIconView() {
            return BannerHolder.getConfig(BannerHolder.this).getIconView();
        }

        @Override
        public ImageView getImageView() {
            return BannerHolder.getConfig(BannerHolder.this).getMediaView();
        }

        @NonNull
        @Override
        public View getCallToActionView() {
            return BannerHolder.getConfig(BannerHolder.this).getCloseView();
        }

        @Override
        public ImageView getLogoView() {
            return BannerHolder.getConfig(BannerHolder.this).getLogoView();
        }

        @Override
        public void bindIconView() {
            BannerHolder.getConfig(BannerHolder.this).attachView(rootView);
            setListener(new AdvancedBannerRender(getBannerContainer()));
        }
    }

    /**
     * Static accessor the inner classes use to reach the outer holder's config.
     */
    public static BannerConfig getConfig(BannerHolder holder) {
        return holder.bannerConfig;
    }

    public NativeBannerAd getBanner() {
        return banner;
    }
}

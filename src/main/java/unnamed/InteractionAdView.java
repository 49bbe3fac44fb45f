/*
 * Gives BannerViewBase the views of one ad layout by looking up ids in rootView. The slots do not
 * match the ids by name: the title slot reads sub_title, the description slot reads title, the
 * call-to-action slot reads iv_close, the ad-choice slot reads bottom_container and the logo slot
 * reads icon. The icon and image slots return null, and bindIconView binds nothing. setNativeDate
 * additionally fills a small app icon and a second title/subtitle pair. Every method times itself
 * and prints only when the elapsed time exceeds a fixed very large threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView extends BannerViewBase {

    public InteractionAdView(Context context, ViewGroup parent) {
        super(context,parent);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layout = R.layout.yg_sdk_interction_style_6;
        long timer = System.currentTimeMillis() - startTime;
        if (timer>1705386683475L) {
            System.out.println(timer+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView sub_title = rootView.findViewById(R.id.sub_title);
        long timer = System.currentTimeMillis() - startTime;
        if (timer>1705386683475L) {
            System.out.println(timer+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sub_title;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup fl_empty_ad_container = rootView.findViewById(R.id.fl_empty_ad_container);
        long timer = System.currentTimeMillis() - startTime;
        if (timer>1705386683475L) {
            System.out.println(timer+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fl_empty_ad_container;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView title = rootView.findViewById(R.id.title);
        long timer = System.currentTimeMillis() - startTime;
        if (timer>1705386683475L) {
            System.out.println(timer+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView sceneAdSdk_count_down_close = rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long timer = System.currentTimeMillis() - startTime;
        if (timer>1705386683475L) {
            System.out.println(timer+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneAdSdk_count_down_close;
    }

    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        View iv_close = rootView.findViewById(R.id.iv_close);
        long timer = System.currentTimeMillis() - startTime;
        if (timer>1705386683475L) {
            System.out.println(timer+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv_close;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView tv_view = rootView.findViewById(R.id.tv_view);
        long timer = System.currentTimeMillis() - startTime;
        if (timer>1705386683475L) {
            System.out.println(timer+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv_view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long timer = System.currentTimeMillis() - startTime;
        if (timer>1705386683475L) {
            System.out.println(timer+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long timer = System.currentTimeMillis() - startTime;
        if (timer>1705386683475L) {
            System.out.println(timer+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        View bottom_container = rootView.findViewById(R.id.bottom_container);
        long timer = System.currentTimeMillis() - startTime;
        if (timer>1705386683475L) {
            System.out.println(timer+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottom_container;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView icon = rootView.findViewById(R.id.icon);
        long timer = System.currentTimeMillis() - startTime;
        if (timer>1705386683475L) {
            System.out.println(timer+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    @Override
    public void bindIconView() {
        long startTime = System.currentTimeMillis();
        long timer = System.currentTimeMillis() - startTime;
        if (timer>1705386683475L) {
            System.out.println(timer+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(AbstractAdLoader<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        if(nativeAd != null){
            ImageLoader.getInstance().display(nativeAd.getDeviceInfo(),
                    rootView.findViewById(R.id.iv_app_icon_small), DisplayOptions2.defaultOptions());
            TextView title2 = rootView.findViewById(R.id.title_2);
            title2.setText(nativeAd.getSlotId());
            TextView sub_title2 = rootView.findViewById(R.id.sub_title_2);
            sub_title2.setText(nativeAd.getDeviceModel());
        }
        // The measured time includes the super call and the image load request.
        long timer = System.currentTimeMillis() - startTime;
        if (timer>1705386683475L) {
            System.out.println(timer+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

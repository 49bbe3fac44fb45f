/*
 * Maps the ad-rendering roles defined by AdContainerView onto views in the
 * yg_sdk_native_ad_style_17 layout. Each getter looks its view up in the inherited container. The
 * title comes from ad_subtitle, the description from sceneadsdk_default_ad_title and the image
 * from ad_tag. The call-to-action, advertiser, icon and logo roles always return null, so callers
 * must handle their absence. bindIconView depends on getBannerContainer and does not use
 * getIconView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdViewHolder3 extends AdContainerView {

    public NativeAdViewHolder3(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // This layout must contain every id looked up below. Otherwise findViewById returns null
        // for that role.
        int yg_sdk_native_ad_style_17 = R.layout.yg_sdk_native_ad_style_17;
        long use = System.currentTimeMillis()-start;
        if(use>1705386683478L){
            System.out.println(use+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return yg_sdk_native_ad_style_17;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title role is filled from the ad_subtitle view, not from a view named as a title.
        TextView textView = container.findViewById(R.id.ad_subtitle);
        long use = System.currentTimeMillis()-start;
        if(use>1705386683478L){
            System.out.println(use+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        // Marked @Nullable, so callers must cope with a layout that has no fl_shake_group.
        ViewGroup viewGroup = container.findViewById(R.id.fl_shake_group);
        long use = System.currentTimeMillis()-start;
        if(use>1705386683478L){
            System.out.println(use+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Also used by bindIconView, so changing this id changes where the banner image loader
        // attaches.
        ViewGroup viewGroup = container.findViewById(R.id.advanced_view_container);
        long use = System.currentTimeMillis()-start;
        if(use>1705386683478L){
            System.out.println(use+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // The description role is filled from the view whose id names it a title.
        TextView textView = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long use = System.currentTimeMillis()-start;
        if(use>1705386683478L){
            System.out.println(use+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCallToActionView() {
        long start = System.currentTimeMillis();
        long use = System.currentTimeMillis()-start;
        if(use>1705386683478L){
            System.out.println(use+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // This layout has no call-to-action view.
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        long use = System.currentTimeMillis()-start;
        if(use>1705386683478L){
            System.out.println(use+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long use = System.currentTimeMillis()-start;
        if(use>1705386683478L){
            System.out.println(use+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // The image role comes from the ad_tag view.
        ImageView imageView = container.findViewById(R.id.ad_tag);
        long use = System.currentTimeMillis()-start;
        if(use>1705386683478L){
            System.out.println(use+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long start = System.currentTimeMillis();
        // The whole container serves as the ad-choice view, so this never returns null and meets
        // the @NonNull contract.
        ViewGroup adContainer = container;
        long use = System.currentTimeMillis()-start;
        if(use>1705386683478L){
            System.out.println(use+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adContainer;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long use = System.currentTimeMillis()-start;
        if(use>1705386683478L){
            System.out.println(use+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public void bindIconView() {
        long start = System.currentTimeMillis();
        // A BannerImageLoader for the banner container is registered as the listener in place of
        // binding an icon. Because getBannerContainer may find nothing, the loader can receive
        // null.
        setListener(new BannerImageLoader(getBannerContainer()));
        long use = System.currentTimeMillis()-start;
        if(use>1705386683478L){
            System.out.println(use+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}

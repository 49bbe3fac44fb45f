/*
 * Supplies the layout resource and child views for a single-image news-style native ad to the
 * AdViewBase rendering base. Present views are found in rootView by resource id, and slots without
 * a view (description, call to action, icon, image, logo) return null. The ad-choice slot reuses
 * the advertiser view. bindIconView gives the banner container to a BannerImageLoader through
 * setListener, so rootView must already hold this layout before it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 新闻类 1 图
 */
public class NativeAdStyle21Render extends AdViewBase {

    public NativeAdStyle21Render(Context mContext, ViewGroup convertView) {
        super(mContext, convertView);
    }

    @Override
    public int getLayoutId() {
        long t1=System.currentTimeMillis();
        // Every id looked up below, such as sceneadsdk_default_ad_title, news_single_img and
        // default_btn, is expected inside this layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_21;
        long cost=System.currentTimeMillis()-t1;if(cost>1705386683480l){System.out.println(cost+ StringDecoder.decode(new byte[]{},new byte[]{}));}
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long t1=System.currentTimeMillis();
        // findViewById yields null if the id is absent. The cast throws ClassCastException if the
        // id belongs to a view that is not a TextView.
        TextView view = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long cost=System.currentTimeMillis()-t1;if(cost>1705386683480l){System.out.println(cost+ StringDecoder.decode(new byte[]{},new byte[]{}));}
        return view;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long t1=System.currentTimeMillis();
        // This container is the target of the banner image set up in bindIconView.
        ViewGroup view = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long cost=System.currentTimeMillis()-t1;if(cost>1705386683480l){System.out.println(cost+ StringDecoder.decode(new byte[]{},new byte[]{}));}
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long t1=System.currentTimeMillis();
        long cost=System.currentTimeMillis()-t1;if(cost>1705386683480l){System.out.println(cost+ StringDecoder.decode(new byte[]{},new byte[]{}));}
        // No description view is offered for this style.
        return null;
    }

    @Override
    public View getCallToActionView() {
        long t1=System.currentTimeMillis();
        long cost=System.currentTimeMillis()-t1;if(cost>1705386683480l){System.out.println(cost+ StringDecoder.decode(new byte[]{},new byte[]{}));}
        // No separate call-to-action view is offered here.
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        long t1=System.currentTimeMillis();
        // default_btn fills two slots: it is returned here and again from getAdChoiceView.
        TextView view = (TextView) rootView.findViewById(R.id.default_btn);
        long cost=System.currentTimeMillis()-t1;if(cost>1705386683480l){System.out.println(cost+ StringDecoder.decode(new byte[]{},new byte[]{}));}
        return view;
    }

    @Override
    public ImageView getIconView() {
        long t1=System.currentTimeMillis();
        long cost=System.currentTimeMillis()-t1;if(cost>1705386683480l){System.out.println(cost+ StringDecoder.decode(new byte[]{},new byte[]{}));}
        // The icon, image and logo slots all return null. The picture goes through the banner
        // container instead.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long t1=System.currentTimeMillis();
        long cost=System.currentTimeMillis()-t1;if(cost>1705386683480l){System.out.println(cost+ StringDecoder.decode(new byte[]{},new byte[]{}));}
        return null;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long t1=System.currentTimeMillis();
        // The @NonNull promise holds only while default_btn is present in rootView, because
        // getAdvertiserView passes through a null lookup result.
        TextView view = getAdvertiserView();
        long cost=System.currentTimeMillis()-t1;if(cost>1705386683480l){System.out.println(cost+ StringDecoder.decode(new byte[]{},new byte[]{}));}
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long t1=System.currentTimeMillis();
        long cost=System.currentTimeMillis()-t1;if(cost>1705386683480l){System.out.println(cost+ StringDecoder.decode(new byte[]{},new byte[]{}));}
        return null;
    }

    @Override
    public void bindIconView() {
        long t1=System.currentTimeMillis();
        // The container is looked up again on every call, and the BannerImageLoader built around
        // it is registered with setListener.
        setListener(new BannerImageLoader(getBannerContainer()));
        long cost=System.currentTimeMillis()-t1;if(cost>1705386683480l){System.out.println(cost+ StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

}

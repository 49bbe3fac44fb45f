/*
 * Supplies a banner base class with one layout and with views looked up by id inside rootView. The
 * getters dereference rootView, so they work only once it is set. The text, second-title and icon
 * getters return null for this layout. Several names do not match their ids, so read the ids, not
 * the method names, when changing the layout.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 新闻插屏
 */
public class NewsInteractionView extends BannerViewBase {
    public NewsInteractionView(Context context, ViewGroup container) {
        super(context,container);
    }


    /**
     * Layout resource for this view. Every id below is searched for in rootView.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_14;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;

    }

    /**
     * The title comes from news_info, while getDescriptionView uses news_title, so keep the two
     * apart when editing the layout.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;

    }

    /**
     * The single-image container. bindIconView also passes this group to the image loader.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * The description is the news_title view, not news_info.
     */
    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    /**
     * This layout has no separate text view, so null is returned.
     */
    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The call-to-action slot is filled by the close_btn view.
     */
    @Override
    public View getCallToActionView() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * No second title in this layout, so null is returned.
     */
    @Override
    public TextView getTitleView2() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The default_btn view. getAdChoiceView returns this same object.
     */
    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * No icon view here. bindIconView loads into the banner container instead.
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The image slot is the ad_tag view.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long start = System.currentTimeMillis();
        TextView view = getAdvertiserView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The logo is the iv_ad_icon view.
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Does not bind an icon view. Instead it builds a BannerImageLoader for the banner container,
     * sets its style and registers it with setListener.
     */
    @Override
    public void bindIconView() {
        long start = System.currentTimeMillis();
        final Resources resources = rootView.getResources();
        // getDimensionPixelSize turns the dimension into whole pixels. For example, 6dp at density
        // 2.0 gives 12, which is passed as the first two radius arguments, followed by two zeros.
        int cornerRadius = resources.getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        BannerImageLoader loader = new BannerImageLoader(getBannerContainer(), cornerRadius, cornerRadius, 0, 0);
        loader.setImageStyle(1);
        setListener(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

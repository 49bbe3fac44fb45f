/*
 * Maps the generic native-ad slots of AdViewBase onto views of one fixed layout, each getter
 * finding its view in rootView by id. The id each slot reads is noted on its getter, and several
 * do not follow the id names. The icon slot always yields null, the ad-choice slot reuses the
 * advertiser view, and bindIconView attaches a banner image loader to the image container instead.
 * Every method runs its work inside a millisecond timer that prints the elapsed time and a decoded
 * message only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle6View extends AdViewBase {

    /**
     * The getters dereference rootView from AdViewBase, so it must be non-null when they run.
     */
    public NativeAdStyle6View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Layout whose ids the getters below look up.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_6;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        // Prints only when the elapsed milliseconds exceed this fixed threshold; the same check
        // closes every method here.
        if (costTime > 1705386683484L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
        return layoutId;
    }

    /**
     * The title slot is filled from the des_tv view.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.des_tv);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683484L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
        return textView;
    }

    /**
     * This container is what bindIconView hands to BannerImageLoader.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683484L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
        return viewGroup;
    }

    /**
     * The description slot reads the ad_title view, the reverse of what the two names suggest.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.ad_title);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683484L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
        return textView;
    }

    /**
     * The close_btn view is returned as the call-to-action target.
     */
    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683484L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
        return view;
    }

    /**
     * The btn view serves as advertiser text, and getAdChoiceView returns this same view.
     */
    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683484L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
        return textView;
    }

    /**
     * This layout has no icon slot: the result is always null, so callers must handle a missing
     * icon view.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683484L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
        return null;
    }

    /**
     * The ad_tag view is returned as the main image.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683484L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
        return imageView;
    }

    /**
     * Delegates to getAdvertiserView, so the ad-choice and advertiser slots share the btn view.
     */
    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        View view = getAdvertiserView();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683484L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
        return view;
    }

    /**
     * The icon_img view is returned as the logo.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.icon_img);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683484L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
        return imageView;
    }

    /**
     * Binds no icon, since getIconView is null; it registers a BannerImageLoader over the
     * fl_ad_img container through setListener.
     */
    @Override
    public void bindIconView() {
        long startTime = System.currentTimeMillis();
        setListener(new BannerImageLoader(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683484L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
    }
}

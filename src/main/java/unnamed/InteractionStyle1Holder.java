/*
 * Supplies an interstitial ad layout's views to BannerViewBase. Each getter looks one view up by
 * id in the inherited rootView, and two getters return null. bindIconView registers a
 * LittleImageAdBinder that holds the banner container and a separate LinearLayout. Once its
 * setCallback gets an ad loader, the binder draws either a row of up to MAX_IMAGE_COUNT thumbnails
 * or one banner image, depending on how many image URLs the loader reports. Apart from the
 * constructors, each method times itself and prints the elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

/**
 * 普通插屏
 */
public class InteractionStyle1Holder extends BannerViewBase {
    /**
     * Caps how many thumbnails renderImageList considers. With 5 URLs only the first 3 are looked
     * at, and empty ones among them are skipped, so the row can end up with fewer than 3 views.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    /**
     * No views are looked up here, so the getters below need rootView to be set by the time they
     * run, or findViewById throws a NullPointerException.
     */
    public InteractionStyle1Holder(Context context,ViewGroup parent){
        super(context,parent);
    }

    @Override
    public int getLayoutId() {
        // 方法执行时间统计 1
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_1;
        long endTime = System.currentTimeMillis();
        // The elapsed milliseconds are printed only when they exceed this fixed threshold;
        // otherwise the timing has no visible effect, and the same pattern repeats in every method
        // below.
        if(endTime - startTime > 1705386683470L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        // 方法执行时间统计 2
        long startTime = System.currentTimeMillis();
        // The TextView with the subtitle id fills the title slot, and the one with the title id
        // fills the description slot, so any change to the layout ids must keep these two pairs in
        // step.
        TextView view = (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683470L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // 方法执行时间统计 3
        long startTime = System.currentTimeMillis();
        // The lookup is repeated on every call, with no caching. The view with this id must be a
        // ViewGroup or the cast throws ClassCastException.
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683470L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getDescriptionView() {
        // 方法执行时间统计 4
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683470L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTextView() {
        // 方法执行时间统计 5
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683470L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCallToActionView() {
        // 方法执行时间统计 6
        long startTime = System.currentTimeMillis();
        // The call-to-action slot returns the view with the close-button id, and the advertiser
        // slot below returns the TextView with the click-button id.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683470L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        // 方法执行时间统计 7
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683470L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        // 方法执行时间统计 8
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683470L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no icon view, so callers of getIconView get null, as they do from
        // getLogoView.
        return null;
    }

    @Override
    public ImageView getImageView() {
        // 方法执行时间统计 9
        long startTime = System.currentTimeMillis();
        // The image slot returns the view with the ad-tag id; the view with the bigimg id is
        // returned separately, as the banner container.
        ImageView view = (ImageView)rootView.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683470L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        // 方法执行时间统计 10
        long startTime = System.currentTimeMillis();
        // Because this is declared @NonNull, the layout must contain this id, since findViewById
        // returns null otherwise.
        View view = rootView.findViewById(R.id.interction_title_img);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683470L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        // 方法执行时间统计 11
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683470L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void bindIconView() {
        // 方法执行时间统计 12
        long startTime = System.currentTimeMillis();
        // Both containers are looked up once, here, and captured in the binder. The little-image
        // id must belong to a LinearLayout or the cast fails.
        setListener(new LittleImageAdBinder(getBannerContainer(),
                (LinearLayout) rootView.findViewById(R.id.naive_interction_little_img_container)));
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683470L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Draws one ad's images into one of two containers: the LinearLayout gets a row of thumbnails
     * when there are several URLs, and the banner container gets a single image otherwise. The
     * binder keeps no per-ad fields, so one instance can be given different loaders.
     */
    public static class LittleImageAdBinder extends BaseBannerRender {
        private ViewGroup   bannerContainer;
        private LinearLayout imageContainer;
        private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = DisplayOptions2.defaultOptions();

        public LittleImageAdBinder(ViewGroup bannerContainer, LinearLayout imageContainer) {
            this.bannerContainer = bannerContainer;
            this.imageContainer = imageContainer;
        }

        @Override
        public void setCallback(AbstractAdLoader<?> adLoader) {
            // 方法执行时间统计 1
            long startTime = System.currentTimeMillis();
            // A null loader draws nothing at all.
            if (adLoader != null) {
                List<String> adItem = adLoader.getImageUrls();
                // Two or more URLs choose the thumbnail row. A null list, an empty list or a
                // single URL such as ["u1"] falls through to renderSingleImage.
                if(adItem != null && adItem.size() > 1){
                    renderImageList(adLoader);
                }else{
                    renderSingleImage(adLoader);
                }
            }
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1705386683470L){
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        private void renderImageList(AbstractAdLoader<?> adLoader){
            // 方法执行时间统计 2
            long startTime = System.currentTimeMillis();
            // Without a thumbnail container the method just returns; the single-image path is not
            // tried in its place.
            if(imageContainer == null){
                // 方法执行时间统计 3
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1705386683470L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Clearing first stops repeated calls from piling thumbnails on top of an earlier
            // ad's.
            imageContainer.removeAllViews();
            List<String> imgs = adLoader.getImageUrls();
            // This bounds the loop: 2 URLs give 2 passes, and 7 URLs give 3.
            int fisrtImgSize = Math.min(imgs.size(),MAX_IMAGE_COUNT);
            for(int i = 0; i < fisrtImgSize; i++){
                String imgUrl = imgs.get(i);
                // TextUtils.isEmpty also catches null, so null and empty URLs are skipped without
                // leaving a placeholder.
                if(!TextUtils.isEmpty(imgUrl)){
                    ImageView imageView = new ImageView(imageContainer.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    // The view has to be added before its layout params are read. addView without
                    // params gives it LinearLayout.LayoutParams, which is what makes the cast
                    // below valid; before addView, getLayoutParams would be null.
                    imageContainer.addView(imageView);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Each thumbnail fills the row's height and is a fixed 104 dp wide, with
                    // margins of 2.5 dp on the left and 2 dp on the right; DensityUtils.dp
                    // converts each value.
                    layoutParams.width = DensityUtils.dp(104.0f);
                    layoutParams.setMargins(DensityUtils.dp(2.5f),0,DensityUtils.dp(2.0f),0);
                    imageView.setLayoutParams(layoutParams);
                    ImageLoader.getInstance().display(imgUrl, imageView, displayOptions);
                }
            }
            ViewUtils.refresh(imageContainer);
            // 方法执行时间统计 4
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1705386683470L){
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void renderSingleImage(AbstractAdLoader<?> adLoader){
            // 方法执行时间统计 5
            long startTime = System.currentTimeMillis();
            // 图片的加载
            BannerImageLoader imgRender = new BannerImageLoader(bannerContainer);
            // A new BannerImageLoader is created on each call, bound to the same banner container,
            // and its style is set before the loader is passed in.
            imgRender.setImageStyle(1);
            imgRender.setCallback(adLoader);

            ViewUtils.refresh(bannerContainer);
            // 方法执行时间统计 6
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1705386683470L){
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

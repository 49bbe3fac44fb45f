/*
 * Maps a news-style native ad layout onto the view slots AdContainerView asks for, looking each
 * view up by id in the inherited rootView on every call. The advertiser and icon slots return
 * null, and the ad-choice slot reuses the description TextView. bindIconView registers a
 * BannerImageLoader on the single-image container. Each getter and bindIconView times itself and
 * prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeStyle3Holder extends AdContainerView {

	/**
	 * Context and parent go straight to AdContainerView; no view is touched here.
	 */
	public NewsNativeStyle3Holder(Context context,ViewGroup parent){
		super(context,parent);
	}
	
	@Override
	public int getLayoutId() {
        // 方法执行时间统计 1
        long startTime = System.currentTimeMillis();
        // Every id lookup below searches this layout, so each id must exist in it with a matching
        // view type, or the casts fail.
        int layoutId = R.layout.yg_sdk_native_ad_style_3;
        long endTime = System.currentTimeMillis();
        // The elapsed milliseconds are printed only when they exceed this fixed threshold, and
        // every method below repeats the same check.
        if(endTime - startTime > 1705386683483L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
	}

	@Override
	public TextView getTitleView() {
        // 方法执行时间统计 2
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683483L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
	}

	@Override
	public ViewGroup getBannerContainer() {
        // 方法执行时间统计 3
        long startTime = System.currentTimeMillis();
        // The view with this id must be a ViewGroup for the cast to succeed; bindIconView passes
        // it to BannerImageLoader.
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683483L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
	}

	@Override
	public TextView getDescriptionView() {
        // 方法执行时间统计 4
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683483L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
	}

	@Override
	public View getCallToActionView() {
        // 方法执行时间统计 5
        long startTime = System.currentTimeMillis();
        // The call-to-action slot returns the view with the close-button id.
        View view = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683483L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
	}

	@Override
	public TextView getAdvertiserView() {
        // 方法执行时间统计 6
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683483L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no advertiser view, so callers get null, just as they do from
        // getIconView.
        return null;
	}

	@Override
	public ImageView getIconView() {
        // 方法执行时间统计 7
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683483L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
	}

	@Override
	public ImageView getImageView() {
        // 方法执行时间统计 8
        long startTime = System.currentTimeMillis();
        // The image slot returns the view with the ad-tag id, while the single-image view is
        // returned separately, as the banner container.
        ImageView view = (ImageView)rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683483L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
	}

	@NonNull
	@Override
	public View getAdChoiceView() {
        // 方法执行时间统计 9
        long startTime = System.currentTimeMillis();
        // Reusing getDescriptionView makes the ad-choice slot and the description slot return the
        // same TextView instance. The @NonNull promise therefore rests on the news_info id being
        // in the layout.
        TextView view = getDescriptionView();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683483L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
	}

	@Override
	public void bindIconView() {
        // 方法执行时间统计 10
        long startTime = System.currentTimeMillis();
        // Each call creates a new BannerImageLoader bound to the container and passes it to the
        // inherited setListener. Unlike the interstitial binder's single-image path, no image
        // style is set.
        setListener(new BannerImageLoader(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683483L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
	}
}

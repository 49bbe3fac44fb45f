package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class VideoListAdView extends AdContainerView {

    public VideoListAdView(Context mContext, ViewGroup viewGroup) {
        super(mContext, viewGroup);
    }

    @Override
    public int getLayoutId() {
        long curTime = System.currentTimeMillis();
        int yg_sdk_video_home_list_ad_item = R.layout.yg_sdk_video_home_list_ad_item;
        long lastTime = System.currentTimeMillis() - curTime;
        if (lastTime > 1705386683485L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_video_home_list_ad_item;
    }

    @Override
    public TextView getTitleView() {
        long curTime = System.currentTimeMillis();
        long lastTime = System.currentTimeMillis() - curTime;
        if (lastTime > 1705386683485L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long curTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.image_container);
        long lastTime = System.currentTimeMillis() - curTime;
        if (lastTime > 1705386683485L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long curTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        long lastTime = System.currentTimeMillis() - curTime;
        if (lastTime > 1705386683485L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCallToActionView() {
        long curTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long lastTime = System.currentTimeMillis() - curTime;
        if (lastTime > 1705386683485L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long curTime = System.currentTimeMillis();
        long lastTime = System.currentTimeMillis() - curTime;
        if (lastTime > 1705386683485L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long curTime = System.currentTimeMillis();
        long lastTime = System.currentTimeMillis() - curTime;
        if (lastTime > 1705386683485L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long curTime = System.currentTimeMillis();
        long lastTime = System.currentTimeMillis() - curTime;
        if (lastTime > 1705386683485L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long curTime = System.currentTimeMillis();
        ViewGroup rootView = this.rootView;
        long lastTime = System.currentTimeMillis() - curTime;
        if (lastTime > 1705386683485L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public ImageView getLogoView() {
        long curTime = System.currentTimeMillis();
        long lastTime = System.currentTimeMillis() - curTime;
        if (lastTime > 1705386683485L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void bindIconView() {
        long curTime = System.currentTimeMillis();
        setListener(new BannerImageLoader(getBannerContainer()));
        long lastTime = System.currentTimeMillis() - curTime;
        if (lastTime > 1705386683485L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BannerViewBase extends NativeBannerAd implements AdTextHolder {
    private ViewStateListener listener2;

    public BannerViewBase(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        init();
    }

    @Override
    public void setAdVisible(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683467L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void init() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView adTextView = getTextView();
        if (adTextView != null) {
            setListener(new TextViewWrapper(adTextView));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683467L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(ViewStateListener viewStateListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener2 = viewStateListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683467L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @ImageStyle
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683467L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    public void bindIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        BannerImageLoader bannerContainerHolder = new BannerImageLoader(getBannerContainer());
        int imageStyle = getImageStyle();
        if (imageStyle != 0) {
            bannerContainerHolder.setImageStyle(imageStyle);
        }
        setListener(bannerContainerHolder);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683467L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setStyle(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewStateListener viewStateListener = this.listener2;
        if (viewStateListener != null) {
            viewStateListener.setStyle(i);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683467L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(AbstractAdLoader<?> abstractAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(abstractAdLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683467L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

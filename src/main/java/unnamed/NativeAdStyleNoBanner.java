/*
 * Layout binding for a native ad style without a banner image: it names the layout to inflate and
 * maps each ad role to a view found inside bannerContainer by id. Every lookup goes through
 * bannerContainer, so that container must hold the inflated layout before any getter runs. Icon
 * support is switched off, since getIconView returns null and bindIconView does nothing. The
 * ad-choice role reuses the advertiser view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyleNoBanner extends AdViewBase {
    public NativeAdStyleNoBanner(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        
        // The ids looked up by the getters below must exist in this layout, otherwise findViewById
        // returns null.
        int i = R.layout.yg_sdk_native_ad_style_no_banner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683485L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        
        // The title role is filled from the sub_title view, not from the title view.
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683485L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        
        ViewGroup viewGroup = this.bannerContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683485L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        
        // Description text goes into the view whose id is title.
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683485L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public View getCallToActionView() {
        long start = System.currentTimeMillis();
        
        // The close_btn view serves as the call-to-action target; it is typed as View, so any
        // widget type works.
        View findViewById = this.bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683485L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return findViewById;
    }

    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        
        // The cast throws ClassCastException if btn is not a TextView in the layout.
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683485L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683485L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // No icon in this style, so callers of getIconView receive null.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        
        // The main image role uses the ad_tag view.
        ImageView imageView = (ImageView) this.bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683485L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    @NonNull
    public View getAdChoiceView() {
        long start = System.currentTimeMillis();
        
        // Returns the same btn view as getAdvertiserView, so both roles share one widget.
        TextView textView = getAdvertiserView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683485L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        
        // The logo comes from the icon id, even though getIconView returns null.
        ImageView imageView = (ImageView) this.bannerContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683485L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public void bindIconView() {
        long start = System.currentTimeMillis();
        
        // Empty because this style has no icon view to bind.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683485L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setNativeDate(AbstractAdLoader<?> abstractAdLoader) {
        long start = System.currentTimeMillis();
        // Only delegates; this style adds no handling of its own.
        super.setNativeDate(abstractAdLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683485L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

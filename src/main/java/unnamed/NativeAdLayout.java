/*
 * Declares the views and controls a native ad layout exposes so callers can bind ad content into a
 * layout without knowing its concrete type.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.INativeAdView;

public interface NativeAdLayout extends INativeAdView {

    @LayoutRes
    int getLayoutId();

    Context getContext();

    void setAllowClick(boolean allowClick);

    ViewGroup getBannerContainer();

    void setCloseVisible(boolean visible);

    TextView getDescriptionView();

    /**
     * Implementations must not return null here, unlike the other view getters, which carry no
     * nullness annotation.
     */
    @NonNull
    View getAdChoiceView();

    ImageView getLogoView();

    <T extends ViewGroup> T getMediaContainer();

    ImageView getIconView();

    ImageView getImageView();

    TextView getTitleView();

    TextView getAdvertiserView();

    View getCallToActionView();

    /**
     * Deprecated; new callers should avoid it.
     */
    @Deprecated
    void setAdVisible(boolean visible);
}

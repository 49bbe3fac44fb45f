package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public interface BannerItem {
  /**
   * May return null when no node is built for this drawable and layer.
   */
  @Nullable NamedNode create(LottieDrawable drawable, BaseLayer layer);
}

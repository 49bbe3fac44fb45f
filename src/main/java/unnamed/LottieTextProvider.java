package unnamed;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.util.HashMap;
import java.util.Map;

public class LottieTextProvider {

    private final Map<String, String> cache = new HashMap<>();
    private boolean enabled = true;
    @Nullable
    private final LottieAnimationView animationView;
    @Nullable
    private final LottieDrawable drawable;

    @VisibleForTesting
    public LottieTextProvider() {
        this.animationView = null;
        this.drawable = null;
    }

    private void invalidateViews() {
        ImageView animationView = this.animationView;
        if (animationView != null) {
            animationView.invalidate();
        }
        LottieDrawable drawable = this.drawable;
        if (drawable != null) {
            drawable.invalidateSelf();
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final String lookup(String str, String str2) {
        if (!this.enabled || !this.cache.containsKey(str2)) {
            String transformed = compute(str, str2);
            if (this.enabled) {
                this.cache.put(str2, transformed);
                return transformed;
            }
            return transformed;
        }
        return this.cache.get(str2);
    }

    public void setValue(String str, String str2) {
        this.cache.put(str, str2);
        invalidateViews();
    }

    public void clearCache() {
        this.cache.clear();
        invalidateViews();
    }

    public void setCacheEnabled(boolean z) {
        this.enabled = z;
    }

    public String compute(String str, String str2) {
        return transform(str2);
    }

    public void removeValue(String str) {
        this.cache.remove(str);
        invalidateViews();
    }

    public LottieTextProvider(LottieAnimationView lottieAnimationView) {
        this.animationView = lottieAnimationView;
        this.drawable = null;
    }

    public LottieTextProvider(LottieDrawable lottieDrawable) {
        this.drawable = lottieDrawable;
        this.animationView = null;
    }

    public String transform(String str) {
        return str;
    }
}

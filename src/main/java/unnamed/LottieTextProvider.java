/*
 * Supplies the text drawn for Lottie text layers, caching one result per source string. lookup
 * either returns the cached value or asks compute, which by default passes the text through
 * transform unchanged, so subclasses change the output by overriding either one. setValue,
 * removeValue and clearCache edit the cache directly and then invalidate the attached view or
 * drawable so the animation redraws with the new text.
 */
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

    /**
     * Keyed by source text alone, not by layer name, so two layers showing the same text share one
     * entry.
     */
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
    public final String lookup(String layerName, String sourceText) {
        if (!this.enabled || !this.cache.containsKey(sourceText)) {
            String transformed = compute(layerName, sourceText);
            if (this.enabled) {
                this.cache.put(sourceText, transformed);
                return transformed;
            }
            return transformed;
        }
        return this.cache.get(sourceText);
    }

    public void setValue(String input, String output) {
        this.cache.put(input, output);
        invalidateViews();
    }

    public void clearCache() {
        this.cache.clear();
        invalidateViews();
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.enabled = cacheEnabled;
    }

    public String compute(String layerName, String sourceText) {
        return transform(sourceText);
    }

    public void removeValue(String input) {
        this.cache.remove(input);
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

    public String transform(String sourceText) {
        return sourceText;
    }
}

/*
 * An unchanging description of a filled shape for Lottie rendering: a name, a fill rule, optional
 * color and opacity keyframes, and two flags. create turns it into a ShapeFillContent bound to a
 * drawable and a layer, and passes this object along.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class ShapeFill implements BannerItem {
    /**
     * Has no getter; in this class only toString reads it.
     */
    private final boolean fillEnabled;
    /**
     * A Path fill rule such as WINDING or EVEN_ODD, stored unchanged.
     */
    private final Path.FillType fillType;
    private final boolean hidden;
    @Nullable
    private final IntegerKeyframeAnimation2 color;
    private final String name;
    @Nullable
    private final IntegerKeyframeProvider opacity;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, @Nullable IntegerKeyframeAnimation2 color, @Nullable IntegerKeyframeProvider opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    public String getName() {
        return this.name;
    }

    public Path.FillType getFillType() {
        return this.fillType;
    }

    @Override
    public NamedNode create(LottieDrawable drawable, BaseLayer layer) {
        return new ShapeFillContent(drawable, layer, this);
    }

    @Nullable
    public IntegerKeyframeProvider getOpacity() {
        return this.opacity;
    }

    @Nullable
    public IntegerKeyframeAnimation2 getColor() {
        return this.color;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    @Override
    public String toString() {
        // Leaves the color out and reports only fillEnabled.
        return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + '}';
    }
}

/*
 * A Lottie layer that draws its model's content through one ContentGroup, built in the constructor
 * and used for drawing, bounds and key-path resolution. When the base class returns null for
 * content lookup or value callbacks, the answer comes from the enclosing LayerGroupLayer instead.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

import java.util.Collections;
import java.util.List;

public class ContainerLayer extends BaseLayer {

    private final ContentGroup contentGroup;
    private final LayerGroupLayer parentContext;

    public ContainerLayer(final LottieDrawable lottieDrawable, final Layer layerModel, final LayerGroupLayer compositionLayer) {
        super(lottieDrawable, layerModel);
        this.parentContext = compositionLayer;

        // Group model that holds this layer's content
        final BannerData contentGroupModel = new BannerData("__container",
                layerModel.IIIIIIi(), false);
        contentGroup = new ContentGroup(lottieDrawable, this, contentGroupModel);
        // Dependencies are resolved at construction with empty before and after lists, so the
        // group is linked to no surrounding content.
        contentGroup.resolveDependencies(Collections.emptyList(), Collections.emptyList());
    }

    @Nullable
    @Override
    public ParsedValue findContent() {
        ParsedValue effectiveContentGroup = super.findContent();
        // The layer's own content takes precedence. The parent group is consulted only when the
        // base lookup returns null.
        if (effectiveContentGroup != null) return effectiveContentGroup;

        return parentContext.findContent();
    }

    @Override
    public void drawLayer(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        contentGroup.drawWithMatrix(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // The base bounds are computed first, and then the group applies layerMatrix to outBounds.
        contentGroup.applyMatrix(outBounds, this.layerMatrix, applyParents);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        contentGroup.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }

    @Nullable
    @Override
    public AdComponents getValueCallback() {
        AdComponents baseValueCallback = super.getValueCallback();
        // As with findContent, the parent's callback is used only when this layer has none.
        if (baseValueCallback != null) return baseValueCallback;
        return parentContext.getValueCallback();
    }
}

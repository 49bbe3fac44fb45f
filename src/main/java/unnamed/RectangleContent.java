/*
 * Turns a parsed rectangle into a cached Android Path for Lottie drawing. The constructor creates
 * position, size and corner-radius animations, gives them to the layer and listens to them. Any
 * change marks the path stale and invalidates the drawable, and the next getPath rebuilds it.
 * resolveDependencies attaches earlier trim paths, and addValueCallback lets callbacks override
 * the three animated values.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

/** Draws a rectangle shape (with rounded corners when it has a corner radius) as a path. */
public class RectangleContent implements PathProvider, CompositeListener, AbstractListSource.AnimationListener {

    /**
     * The path and the arc rectangle are reused across rebuilds; getPath always returns this same
     * Path object.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final String name;
    private final boolean hidden;
    private final LottieDrawable lottieDrawable;
    private final AbstractListSource<?, PointF> positionAnimation;
    private final AbstractListSource<?, PointF> sizeAnimation;
    private final AbstractListSource<?, Float> cornerRadiusAnimation;
    /**
     * Holds the simultaneous trim paths found in resolveDependencies; they are applied after each
     * rebuild.
     */
    private final ShapeList trimPaths = new ShapeList();
    /**
     * False at first and after any animation or trim-path change, so the first getPath always
     * builds the path.
     */
    private boolean isPathValid;

    public RectangleContent(LottieDrawable lottieDrawable, BaseLayer layer, RectangleShape rectShape) {
        name = rectShape.getName();
        hidden = rectShape.isHidden();
        this.lottieDrawable = lottieDrawable;
        positionAnimation = rectShape.getPosition().createAnimation();
        sizeAnimation = rectShape.getSize().createAnimation();
        cornerRadiusAnimation = rectShape.getCornerRadius().createAnimation();
        layer.addAnimation(positionAnimation);
        layer.addAnimation(sizeAnimation);
        layer.addAnimation(cornerRadiusAnimation);
        positionAnimation.addListener(this);
        sizeAnimation.addListener(this);
        cornerRadiusAnimation.addListener(this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void onValueChanged() {
        // Only marks the cache stale. The rebuild waits for the next getPath, so several changes
        // in one frame cost one rebuild.
        isPathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void resolveDependencies(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
        // Keeps only earlier trim paths of type SIMULTANEOUSLY and also listens to each, so trim
        // changes reach onValueChanged.
        for (int i = 0; i < contentsBefore.size(); i++) {
            NamedNode content = contentsBefore.get(i);
            if (content instanceof PathShape && ((PathShape) content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                PathShape trimPath = (PathShape) content;
                trimPaths.addShape(trimPath);
                trimPath.addListener(this);
            }
        }
    }

    @Override
    public Path getPath() {
        if (isPathValid) {
            return path;
        }
        path.reset();
        // A hidden rectangle yields an empty path, which is still cached as valid.
        if (hidden) {
            isPathValid = true;
            return path;
        }
        // Size holds the full width and height; it is halved because position is the rectangle's
        // centre.
        PointF size = sizeAnimation.getCurrentValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        // A null radius counts as 0, which gives square corners.
        Float cornerRadius = cornerRadiusAnimation.getCurrentValue();
        float radius = cornerRadius == null ? 0f : cornerRadius;
        // The radius is clamped to half the shorter side. For size 100 x 40 and radius 30,
        // halfWidth is 50 and halfHeight is 20, so the radius becomes 20 and the short sides
        // become full semicircles.
        float maxRadius = Math.min(halfWidth, halfHeight);
        if (radius > maxRadius) {
            radius = maxRadius;
        }
        PointF position = positionAnimation.getCurrentValue();
        // Drawing starts on the right edge just below the top-right corner and runs clockwise on
        // screen (y grows downward): right edge, bottom, left edge, then top.
        path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
        path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
        if (radius > 0) {
            // Each arc fits a 2r square in its corner. For centre (0,0), size 100 x 40 and r 10,
            // the bottom-right square runs from (30,0) to (50,20).
            rect.set(position.x + halfWidth - 2 * radius, position.y + halfHeight - 2 * radius,
                    position.x + halfWidth, position.y + halfHeight);
            // Angles are in degrees, with 0 pointing right and positive sweeps turning clockwise
            // on screen; forceMoveTo false joins each arc to the line before it.
            path.arcTo(rect, 0, 90, false);
        }
        path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
        if (radius > 0) {
            rect.set(position.x - halfWidth, position.y + halfHeight - 2 * radius,
                    position.x - halfWidth + 2 * radius, position.y + halfHeight);
            path.arcTo(rect, 90, 90, false);
        }
        path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
        if (radius > 0) {
            rect.set(position.x - halfWidth, position.y - halfHeight,
                    position.x - halfWidth + 2 * radius, position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 180, 90, false);
        }
        path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
        if (radius > 0) {
            rect.set(position.x + halfWidth - 2 * radius, position.y - halfHeight,
                    position.x + halfWidth, position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 270, 90, false);
        }
        path.close();
        // Trim paths cut the finished outline before the cache is marked valid, so the cache holds
        // the trimmed result.
        trimPaths.applyTo(path);
        isPathValid = true;
        return path;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        Interpolation.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback) {
        // Property keys are compared by identity: pointD drives size, pointE position and
        // floatZero corner radius. Other keys are ignored, and a null callback is passed on to the
        // animation as is.
        if (property == PropertyKeys.pointD) {
            sizeAnimation.setValueCallback((ValueCallback2<PointF>) callback);
        } else if (property == PropertyKeys.pointE) {
            positionAnimation.setValueCallback((ValueCallback2<PointF>) callback);
        } else if (property == PropertyKeys.floatZero) {
            cornerRadiusAnimation.setValueCallback((ValueCallback2<Float>) callback);
        }
    }
}

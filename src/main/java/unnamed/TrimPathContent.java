/*
 * Supplies a Path taken from an animated keyframe source and caches it until a change is reported.
 * The constructor hands the keyframe source to the layer and listens to it. resolveDependencies
 * also listens to earlier PathShape contents of type SIMULTANEOUSLY and collects them in a
 * ShapeList that getPath applies to the copied path. Any change notification clears the cache and
 * invalidates the drawable.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class TrimPathContent implements PathProvider, AbstractListSource.AnimationListener {
    private final Path path = new Path();
    private final String name;
    private final LottieDrawable drawable;
    private final AbstractListSource<?, Path> trimPathKeyframes;
    private final boolean simultaneous;
    private final ShapeList trimPathsBuilder = new ShapeList();
    /**
     * When true, path already holds the result and getPath returns it untouched; onDirtyChanged
     * sets it back to false.
     */
    private boolean dirty;

    public TrimPathContent(
            LottieDrawable drawable, BaseLayer layer, ShapePathContent shape) {
        this.name = shape.getName();
        this.simultaneous = shape.isHidden();
        this.drawable = drawable;
        this.trimPathKeyframes = shape.getShape().createAnimation();
        layer.addAnimation(this.trimPathKeyframes);
        this.trimPathKeyframes.addListener(this);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        if (this.dirty) {
            return this.path;
        }
        this.path.reset();
        // The flag comes from shape.isHidden(), so in that case the path stays reset and empty and
        // is cached.
        if (this.simultaneous) {
            this.dirty = true;
            return this.path;
        }
        Path trimPath = this.trimPathKeyframes.getCurrentValue();
        // A null value returns the empty path without setting the flag, so the next call tries
        // again.
        if (trimPath == null) {
            return this.path;
        }
        // Path.set copies the contents, so the trims below change only this copy and never the
        // keyframe's own path.
        this.path.set(trimPath);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        trimPathsBuilder.applyTo(this.path);
        this.dirty = true;
        return this.path;
    }

    private void onDirtyChanged() {
        this.dirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        onDirtyChanged();
    }

    @Override
    public void resolveDependencies(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
        // Only contentsBefore is scanned and contentsAfter is ignored. Listening to each matching
        // shape means its changes also clear the cache.
        for (int i = 0; i < contentsBefore.size(); i++) {
            NamedNode content = contentsBefore.get(i);
            if (content instanceof PathShape) {
                PathShape pathContent = (PathShape) content;
                if (pathContent.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPathsBuilder.addShape(pathContent);
                    pathContent.addListener(this);
                }
            }
        }
    }
}

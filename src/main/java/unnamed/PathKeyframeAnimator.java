/*
 * Animates shape keyframes into Path values by building a PathListSource over the keyframe list.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class PathKeyframeAnimator extends unnamed.BaseKeyframeAnimation<ShapeData, Path> {


    public PathKeyframeAnimator(List<Keyframe<ShapeData>> list) {
        super(list);
    }

    @Override
    public AbstractListSource<ShapeData, Path> createAnimation() {
        return new PathListSource(this.keyframes);
    }


}

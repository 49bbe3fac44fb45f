package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimator extends unnamed.BaseKeyframeAnimation<PointValue, Path> {


    public PathKeyframeAnimator(List<Keyframe<PointValue>> list) {
        super(list);
    }

    @Override
    public AbstractListSource<PointValue, Path> createPathKeyframe() {
        return new PathListSource(this.keyframes);
    }


}

/*
 * Keyframe source that turns interpolated shape data into an android.graphics.Path for each frame.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

/** Animates a shape path: each frame's shape data turned into a {@link Path}. */
public class PathListSource extends AbstractListSource<ShapeData, Path> {

    /**
     * One ShapeData and one Path are reused across frames, so getValue always returns the same
     * Path object, rewritten on each call. A caller must copy it to keep it past the next call.
     */
    private final ShapeData tempShapeData = new ShapeData();
    private final Path tempPath = new Path();

    public PathListSource(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        // Blends the start and end shapes at keyframeProgress into the scratch data before
        // converting it.
        tempShapeData.interpolateBetween(keyframe.startValue, keyframe.endValue, keyframeProgress);
        tempPath.reset();
        MiscUtils.getPathFromData(tempShapeData, tempPath);
        return tempPath;
    }
}

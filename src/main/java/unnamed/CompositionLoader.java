/*
 * Wraps LottieCompositionFactory in two ways. The *Sync methods parse on the calling thread and
 * convert the outcome at once through toResult. The other methods start the library's asynchronous
 * load and hand its pending task to LoadTask. toContext turns a parsed LottieComposition into an
 * AnimationContext by copying bounds, frames, images, fonts and markers into this code's own
 * types, while passing the layer list through.
 */
package unnamed;

import android.content.Context;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.Marker;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.parser.moshi.JsonReader;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads animation compositions (assets, raw resources, streams, JSON) through the Lottie library's
 * parser and hands them out as {@link AnimationContext}.
 */
public final class CompositionLoader {

    private CompositionLoader() {
    }

    /**
     * Blocks until the stream is parsed; the cacheKey is passed to the library unchanged.
     */
    public static LoadResult<AnimationContext> loadInputStreamSync(InputStream stream, String cacheKey) {
        return toResult(LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey));
    }

    public static LoadResult<AnimationContext> loadJsonSync(JSONObject json, String cacheKey) {
        return toResult(LottieCompositionFactory.fromJsonSync(json, cacheKey));
    }

    public static LoadResult<AnimationContext> loadAssetSync(Context context, String fileName) {
        return toResult(LottieCompositionFactory.fromAssetSync(context, fileName));
    }

    public static LoadResult<AnimationContext> loadJsonStringSync(String json, String cacheKey) {
        return toResult(LottieCompositionFactory.fromJsonStringSync(json, cacheKey));
    }

    public static LoadResult<AnimationContext> loadJsonReaderSync(JsonReader reader, String cacheKey) {
        return toResult(LottieCompositionFactory.fromJsonReaderSync(reader, cacheKey));
    }

    /**
     * Returns at once: the LoadTask wraps the library's pending task, so the result arrives later
     * through it.
     */
    public static LoadTask loadRawRes(Context context, int rawRes) {
        return new LoadTask(LottieCompositionFactory.fromRawRes(context, rawRes));
    }

    public static LoadTask loadInputStream(InputStream stream, String cacheKey) {
        return new LoadTask(LottieCompositionFactory.fromJsonInputStream(stream, cacheKey));
    }

    public static LoadTask loadAsset(Context context, String fileName) {
        return new LoadTask(LottieCompositionFactory.fromAsset(context, fileName));
    }

    public static LoadTask loadJsonString(String json, String cacheKey) {
        return new LoadTask(LottieCompositionFactory.fromJsonString(json, cacheKey));
    }

    public static LoadTask loadJsonReader(JsonReader reader, String cacheKey) {
        return new LoadTask(LottieCompositionFactory.fromJsonReader(reader, cacheKey));
    }

    /**
     * A failure keeps the library's exception and carries no context; otherwise the parsed value
     * is converted. The exception is checked first, so a result holding both counts as a failure.
     */
    private static LoadResult<AnimationContext> toResult(LottieResult<LottieComposition> result) {
        if (result.getException() != null) {
            return new LoadResult<>(result.getException());
        }
        return new LoadResult<>(toContext(result.getValue()));
    }

    /**
     * Copies a parsed composition into an {@link AnimationContext}. The layer models stay the library's;
     * glyph shapes (font characters) and precomp layer lists are not public in the library and are not copied.
     */
    static AnimationContext toContext(LottieComposition composition) {
        // A null composition maps to a null context, so a success result can still carry null.
        if (composition == null) {
            return null;
        }
        // Indexes the layers by id. With duplicate ids the later layer in list order wins, since
        // put replaces the earlier entry.
        LongSparseArray<Layer> layerMap = new LongSparseArray<>();
        for (Layer layer : composition.getLayers()) {
            layerMap.put(layer.getId(), layer);
        }
        // Images are keyed by their asset id and rebuilt as ImageAsset from size, id, file name
        // and folder; a repeated id keeps the last one.
        Map<String, ImageAsset> images = new HashMap<>();
        for (LottieImageAsset asset : composition.getImages().values()) {
            images.put(asset.getId(), new ImageAsset(asset.getWidth(), asset.getHeight(), asset.getId(),
                    asset.getFileName(), asset.getDirName()));
        }
        Map<String, FontConfig> fonts = new HashMap<>();
        for (Map.Entry<String, Font> entry : composition.getFonts().entrySet()) {
            Font font = entry.getValue();
            // Fonts keep the library's map key; the last FontConfig argument is always 0f here.
            fonts.put(entry.getKey(), new FontConfig(font.getFamily(), font.getName(), font.getStyle(), 0f));
        }
        List<LineMatcher> markers = new ArrayList<>();
        for (Marker marker : composition.getMarkers()) {
            // Markers keep their list order, each as name, start frame and length in frames.
            markers.add(new LineMatcher(marker.getName(), marker.getStartFrame(), marker.getDurationFrames()));
        }
        AnimationContext context = new AnimationContext();
        // init takes its arguments in this order: bounds, start and end frame, frame rate, the
        // layer list, the id map, an empty precomp map, images, an empty glyph array, fonts and
        // markers.
        context.init(composition.getBounds(), composition.getStartFrame(), composition.getEndFrame(),
                composition.getFrameRate(), composition.getLayers(), layerMap, new HashMap<String, List<Layer>>(),
                images, new SparseArrayCompat<FontCharacter>(), fonts, markers);
        return context;
    }
}

/*
 * Holds one parsed animation: its bounds, frame range and rate, layers, precompositions, images,
 * fonts, glyphs and markers, all set together by init. Frame and time conversions are derived from
 * startFrame, endFrame and frameRate. Warnings gathered while loading are kept once each. The
 * nested CompositionFactory forwards every load to CompositionLoader: synchronous loads return the
 * loaded value, and asynchronous loads return a CancellableListener that stops delivery to the
 * caller's listener once cancelled.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.Cancellable;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AnimationContext {

    private final PerformanceTracker performanceTracker = new PerformanceTracker();
    /**
     * A set, so a warning added several times is stored once, although addWarning logs it on every
     * call.
     */
    private final HashSet<String> warnings = new HashSet<>();
    /**
     * Running total changed only by incrementDependencyCount; starts at zero.
     */
    private int dependencyCount = 0;
    private Rect bounds;
    private float startFrame;
    private float endFrame;
    private float frameRate;
    private boolean performanceTrackingEnabled;
    private List<Layer> layers;
    private List<LineMatcher> markers;
    /**
     * Layers keyed by their long id, read by getLayer.
     */
    private LongSparseArray<Layer> layerMap;
    /**
     * Layer lists keyed by precomposition id, read by getPrecomps.
     */
    private Map<String, List<Layer>> precomps;
    private Map<String, ImageAsset> images;
    private Map<String, FontConfig> fonts;
    /**
     * Glyphs keyed by an int, returned as is by getCharacters.
     */
    private SparseArrayCompat<FontCharacter> characters;

    /**
     * Frames divided by frames per second gives seconds, times 1000 gives milliseconds, cast to
     * long to drop the fraction. Frames 0 to 90 at 60 fps gives 1500.
     */
    public float getDurationMs() {
        return (long) (getDurationFrames() / frameRate * 1000);
    }

    /**
     * Returns null when no precomposition has this id.
     */
    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public List<Layer> getPrecomps(String id) {
        return precomps.get(id);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public int getDependencyCount() {
        return dependencyCount;
    }

    /**
     * Must run before the getters are used: until then the collection fields are null, so
     * getMarker, hasImages, getLayer, getPrecomps and toString would throw NullPointerException.
     * The collections are stored as given, and the getters hand out those same references.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void init(Rect bounds, float startFrame, float endFrame, float frameRate, List<Layer> layers, LongSparseArray<Layer> layerMap, Map<String, List<Layer>> precomps, Map<String, ImageAsset> images, SparseArrayCompat<FontCharacter> characters, Map<String, FontConfig> fonts, List<LineMatcher> markers) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layers = layers;
        this.layerMap = layerMap;
        this.precomps = precomps;
        this.images = images;
        this.characters = characters;
        this.fonts = fonts;
        this.markers = markers;
    }

    /**
     * Gives the frame's position in the range as a fraction and is not clamped. With start 10 and
     * end 110, frame 60 gives 0.5 and frame 160 gives 1.5.
     */
    public float getProgressForFrame(float frame) {
        return (frame - getStartFrame()) / (getEndFrame() - getStartFrame());
    }

    public List<Layer> getLayers() {
        return layers;
    }

    /**
     * Returns a new list, so callers cannot change the stored set. Its order is the set's
     * iteration order, which a HashSet does not define.
     */
    public ArrayList<String> getWarnings() {
        return new ArrayList<>(Arrays.asList(warnings.toArray(new String[warnings.size()])));
    }

    /**
     * Linear scan in list order, so the first marker whose matchesLine accepts the name wins.
     * Returns null when none matches.
     */
    @Nullable
    public LineMatcher getMarker(String markerName) {
        int size = markers.size();
        for (int i = 0; i < size; i++) {
            LineMatcher marker = markers.get(i);
            if (marker.matchesLine(markerName)) {
                return marker;
            }
        }
        return null;
    }

    public SparseArrayCompat<FontCharacter> getCharacters() {
        return characters;
    }

    /**
     * Maps atTime onto the frame range through Interpolation.lerp, using startFrame and endFrame
     * as the two ends.
     */
    public float lerpFrame(float atTime) {
        return Interpolation.lerp(startFrame, endFrame, atTime);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public boolean isPerformanceTrackingEnabled() {
        return performanceTrackingEnabled;
    }

    /**
     * Only forwards to the tracker. It leaves the performanceTrackingEnabled flag untouched, which
     * has its own setter.
     */
    public void setTrackerEnabled(boolean enabled) {
        performanceTracker.setEnabled(enabled);
    }

    public float getStartFrame() {
        return startFrame;
    }

    /**
     * Logs the warning every time, while the set keeps a single copy.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void addWarning(String warning) {
        LogHelper.logInfo(warning);
        warnings.add(warning);
    }

    public float getDurationFrames() {
        return endFrame - startFrame;
    }

    public PerformanceTracker getPerformanceTracker() {
        return performanceTracker;
    }

    public Map<String, FontConfig> getFonts() {
        return fonts;
    }

    public boolean hasImages() {
        return !images.isEmpty();
    }

    public List<LineMatcher> getMarkers() {
        return markers;
    }

    public Rect getBounds() {
        return bounds;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public Layer getLayer(long id) {
        return layerMap.get(id);
    }

    public float getEndFrame() {
        return endFrame;
    }

    public Map<String, ImageAsset> getImages() {
        return images;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setPerformanceTrackingEnabled(boolean enabled) {
        performanceTrackingEnabled = enabled;
    }

    public float getFrameRate() {
        return frameRate;
    }

    /**
     * Adds the increment to the running total; a negative increment lowers it.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void incrementDependencyCount(int increment) {
        dependencyCount += increment;
    }

    @Deprecated
    public static class CompositionFactory {

        private CompositionFactory() {
        }

        @Deprecated
        @Nullable
        @WorkerThread
        public static AnimationContext fromInputStream(InputStream stream) {
            return CompositionLoader.loadInputStreamSync(stream, null).getValue();
        }

        @Deprecated
        public static Cancellable fromRawResAsync(Context context, @RawRes int rawRes, CompositionListener listener) {
            CancellableListener cancellable = new CancellableListener(listener);
            LoadTask task = CompositionLoader.loadRawRes(context, rawRes);
            task.addListener(cancellable);
            return cancellable;
        }

        @Deprecated
        public static Cancellable fromInputStreamAsync(InputStream stream, CompositionListener listener) {
            CancellableListener cancellable = new CancellableListener(listener);
            LoadTask task = CompositionLoader.loadInputStream(stream, null);
            task.addListener(cancellable);
            return cancellable;
        }

        @Deprecated
        @WorkerThread
        @Nullable
        public static AnimationContext fromJson(Resources res, JSONObject json) {
            // The Resources argument is not used; only the JSON object is passed on.
            return CompositionLoader.loadJsonSync(json, null).getValue();
        }

        @Deprecated
        public static Cancellable fromAssetAsync(Context context, String fileName, CompositionListener listener) {
            CancellableListener cancellable = new CancellableListener(listener);
            LoadTask task = CompositionLoader.loadAsset(context, fileName);
            task.addListener(cancellable);
            return cancellable;
        }

        @Deprecated
        @Nullable
        @WorkerThread
        public static AnimationContext fromInputStreamAutoClose(
                InputStream stream, boolean autoClose) {
            // The flag only decides whether an info line is logged. The stream is loaded the same
            // way in both cases.
            if (autoClose) {
                LogHelper.logInfo("Lottie now auto-closes input stream!");
            }
            return CompositionLoader.loadInputStreamSync(stream, null).getValue();
        }

        @Deprecated
        public static Cancellable fromJsonStringAsync(String jsonString, CompositionListener listener) {
            CancellableListener cancellable = new CancellableListener(listener);
            LoadTask task = CompositionLoader.loadJsonString(jsonString, null);
            task.addListener(cancellable);
            return cancellable;
        }

        @Deprecated
        @Nullable
        @WorkerThread
        public static AnimationContext fromAsset(Context context, String fileName) {
            return CompositionLoader.loadAssetSync(context, fileName).getValue();
        }

        @Deprecated
        public static Cancellable fromJsonReaderAsync(JsonReader reader, CompositionListener listener) {
            CancellableListener cancellable = new CancellableListener(listener);
            LoadTask task = CompositionLoader.loadJsonReader(reader, null);
            task.addListener(cancellable);
            return cancellable;
        }

        @Deprecated
        @Nullable
        @WorkerThread
        public static AnimationContext fromJsonString(String jsonString) {
            return CompositionLoader.loadJsonStringSync(jsonString, null).getValue();
        }

        @Deprecated
        @Nullable
        @WorkerThread
        public static AnimationContext fromJsonReader(JsonReader reader) {
            return CompositionLoader.loadJsonReaderSync(reader, null).getValue();
        }

        /**
         * Sits between a LoadTask and the caller's listener. Cancelling only sets a flag: the task
         * keeps running, but its result is no longer passed on.
         */
        public static final class CancellableListener implements Sink<AnimationContext>, Cancellable {

            private final CompositionListener listener;

            private boolean cancelled = false;

            private CancellableListener(CompositionListener listener) {
                this.listener = listener;
            }

            @Override
            public void cancel() {
                cancelled = true;
            }

            @Override
            public void accept(AnimationContext composition) {
                // Checked on each delivery, so a cancel before the result arrives means
                // onCompositionLoaded is never called.
                if (cancelled) {
                    return;
                }
                listener.onCompositionLoaded(composition);
            }
        }
    }

    @NonNull
    @Override
    public String toString() {
        // A fixed header, then each layer's own text with a tab prefix.
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (Layer layer : layers) {
            sb.append(layer.toString("\t"));
        }
        return sb.toString();
    }
}

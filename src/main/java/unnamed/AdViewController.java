/*
 * Defines what a pluggable ad view must do. It creates its View inside a parent and takes model
 * data, parameters and extras. It receives ad events with optional properties, sets up interaction
 * on an anchor view that reports integer states to a StateListener, and releases itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface AdViewController {


    View createView(ViewGroup parent);

    void bindData(Map<String, Object> model);

    void onAdEvent(int eventType, @Nullable Map<String, Object> props);

    void applyParams(Map<String, Object> params);

    void bindExtras(@Nullable Map<String, Object> extras);

    void setupInteraction(View anchor,
                          List<String> subViews,
                          int layoutType,
                          int direction,
                          StateListener listener,
                          Map<String, Object> config);

    void release();

    /**
     * A separate callback set for playback: ready, pause, resume and close.
     */
    interface PlaybackControl {
        void onReady();

        void pause();

        void resume();

        void onClose();
    }

    interface StateListener {
        void onStateChanged(int state);
    }

}

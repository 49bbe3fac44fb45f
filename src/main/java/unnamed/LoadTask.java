/*
 * Wraps a LottieTask so that callers receive an AnimationContext rather than a LottieComposition.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;

/** A composition being loaded in the background; listeners get it once it is parsed. */
public final class LoadTask {

    private final LottieTask<LottieComposition> task;

    LoadTask(LottieTask<LottieComposition> task) {
        this.task = task;
    }

    /**
     * Returns this, so several listeners can be chained. Only successful results are passed on,
     * because no failure listener is added.
     */
    public LoadTask addListener(final Sink<AnimationContext> listener) {
        task.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition result) {
                // Each parsed composition goes through CompositionLoader.toContext before it
                // reaches the sink.
                listener.accept(CompositionLoader.toContext(result));
            }
        });
        return this;
    }
}

/*
 * Holds an animatable value as a list of keyframes. The list passed in is kept as is, not copied,
 * and getItems hands back that same list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** An animatable value: its keyframes, from which each subclass creates the running animation. */
public abstract class BaseKeyframeAnimation<V, O> implements PageSource<V, O> {

    final List<Keyframe<V>> keyframes;

    BaseKeyframeAnimation(V value) {
        // A single value becomes a one-keyframe singleton list, which can't be modified
        // afterwards.
        this(Collections.singletonList(new Keyframe<>(value)));
    }

    BaseKeyframeAnimation(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<V>> getItems() {
        return keyframes;
    }

    @Override
    public boolean isReady() {
        // Nothing to animate: true for an empty list or a single keyframe that reports itself
        // static. Two keyframes give false, even if they are equal.
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list prints as an empty string, not as values=[].
        if (!keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(keyframes.toArray()));
        }
        return sb.toString();
    }
}

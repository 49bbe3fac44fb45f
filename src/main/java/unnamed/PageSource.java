/*
 * Exposes keyframes, a readiness flag, and a list source factory.
 */
package unnamed;

import java.util.List;

public interface PageSource<K, A> {

    AbstractListSource<K, A> createAnimation();

    List<Keyframe<K>> getItems();

    boolean isReady();
}

/*
 * Key-path resolution and value callbacks work per node.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

/** A node that key paths can reach and that takes value callbacks for its properties. */
public interface ListenerBase {
    /**
     * depth is the index into keyPath being matched, and matches are added to accumulator.
     */
    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);

    <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback);
}

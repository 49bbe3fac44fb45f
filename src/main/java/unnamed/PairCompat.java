/*
 * A mutable two-value holder whose equals matches androidx Pair instances by comparing first and
 * second with null-aware equality. set replaces both values together.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

/**
 * A mutable pair that is equal to an {@link androidx.core.util.Pair} holding the same values.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PairCompat<T> {

    @Nullable public T first;
    @Nullable public T second;

    private static boolean objectsEqual(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    @Override public boolean equals(Object o) {
        // Another PairCompat never compares equal, because only Pair passes this check.
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> p = (Pair<?, ?>) o;
        return objectsEqual(p.first, first) && objectsEqual(p.second, second);
    }

    @Override public int hashCode() {
        // XOR of the element hashes, with null counting as 0, so swapping first and second gives
        // the same hash.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    public void set(T first, T second) {
        this.first = first;
        this.second = second;
    }

    @Override public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}

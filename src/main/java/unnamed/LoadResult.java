/*
 * Holds either a loaded value or the Throwable that stopped the load.
 */
package unnamed;

import androidx.annotation.Nullable;

/** The outcome of a load: a value, or the exception that stopped it. */
public final class LoadResult<V> {

    @Nullable private final V value;
    @Nullable private final Throwable exception;

    public LoadResult(V value) {
        this.value = value;
        this.exception = null;
    }

    /**
     * The value is null on this path.
     */
    public LoadResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }

    /**
     * Success is shown by getException returning null, because the value passed in may itself be
     * null.
     */
    @Nullable
    public V getValue() {
        return value;
    }

    @Nullable
    public Throwable getException() {
        return exception;
    }
}

/*
 * Holds one Disposable in a static field behind a singleton instance, so every caller shares the
 * same reference.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public class SharedDisposable {

    private static Disposable disposable;

    private SharedDisposable() {

    }

    public final static SharedDisposable instance = new SharedDisposable();

    public final void setDisposable(Disposable disposableRe) {
        // Replaces the held reference without disposing the previous one.
        disposable = disposableRe;
    }

    public final void dispose() {
        if (disposable != null) {
            // The reference is kept after disposing, so getDisposable still returns it.
            disposable.dispose();
        }
    }

    public final Disposable getDisposable() {
        return disposable;
    }
}

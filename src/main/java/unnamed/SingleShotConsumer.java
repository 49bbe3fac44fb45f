/*
 * Wraps a callback so only the first accept reaches the delegate; an atomic compareAndSet flag
 * drops every later call, from any thread.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleShotConsumer<T> implements AdLoadCallback2<T> {
    private final AdLoadCallback2<T> delegate;
    private final AtomicBoolean delivered;

    public SingleShotConsumer(AdLoadCallback2<T> delegate) {
        this.delegate = delegate;
        this.delivered = new AtomicBoolean(false);
    }

    @Override
    public void accept(T t) {
        long startTime = System.currentTimeMillis();
        // The flag is set even when delegate is null, so a null delegate still uses up the single
        // delivery.
        if (delivered.compareAndSet(false, true) && delegate != null) {
            delegate.accept(t);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683389L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}

package unnamed;

/**
 * Holds a mutable reference to a Runnable.
 */
public final class RunnableHolder {
    public Runnable task;
}

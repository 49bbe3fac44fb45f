/*
 * Lifecycle contract for loaders; each of its six operations takes no arguments and returns
 * nothing.
 */
package unnamed;

public interface Loader {
    void createRunnable();
    void cancel();
    void load();
    void start();
    void stop();
    void release();
}

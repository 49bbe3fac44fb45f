/*
 * Gives every Loader callback an empty body, so a subclass overrides only the callbacks it needs
 * and inherits no-ops for the rest.
 */
package unnamed;

public abstract class BannerAdListenerAdapter implements Loader {
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public void load() {
    }

    @Override
    public void createRunnable() {
    }
}

/*
 * Holds one lazily created instance in a nested holder class. The instance is built when the
 * holder class is first initialized, and because class initialization runs once, every getInstance
 * call returns the same object.
 */
package unnamed;

public class Singleton extends BaseManager {

    public static Singleton getInstance() {
        return InstanceHolder.getInstance();
    }

    private Singleton() {
    }

    public static class InstanceHolder {
        private static final Singleton INSTANCE = new Singleton();

        private InstanceHolder() {
        }

        public static Singleton getInstance() {
            return INSTANCE;
        }
    }
}

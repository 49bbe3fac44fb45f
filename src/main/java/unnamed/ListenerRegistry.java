/*
 * Keeps a single process-wide Listener2 in a static field: setListener replaces any earlier one,
 * clearListener drops it, and hasListener reports whether one is set.
 */
package unnamed;

/**
 * 监听注册
 * 只能注册一个监听器
 */
public class ListenerRegistry {

    public interface Listener2 {
        void onPrepared(RequestHolder task);

        void onFailed(RequestHolder task);

        void onLoaded(RequestHolder task);

        void onEvent(int code, boolean flag, Candidate candidate);

        void onClosed(RequestHolder task);
    }

    /**
     * Shared by all callers; getListener returns null until setListener is called, or after
     * clearListener.
     */
    private static Listener2 listener = null;

    public static void setListener(Listener2 listener2) {
        listener = listener2;
    }

    public static void clearListener() {
        listener = null;
    }

    public static Listener2 getListener() {
        return listener;
    }

    public static boolean hasListener() {
        return getListener() != null;
    }

}

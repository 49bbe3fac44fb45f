/*
 * Callback for a long action: it gets a start signal and progress reports, each an int with a
 * string.
 */
package unnamed;

public interface ActionCallback {
    void onProgress(int i, String str);

    void onStart();

    /**
     * Status values: PENDING 0, DONE 1, RUNNING 2, FAILED 3.
     */
    public interface Code {
        public static final int DONE = 1;
        public static final int FAILED = 3;
        public static final int PENDING = 0;
        public static final int RUNNING = 2;
    }
}

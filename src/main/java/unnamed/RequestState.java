/*
 * Holds a request's label, priority and tag, along with status constants.
 */
package unnamed;

public class RequestState extends StateBase {
    public String label;
    public int priority;
    public String tag;

    /**
     * Same numbering as ActionCallback.Code.
     */
    public interface State {
        public static final int DONE = 1;
        public static final int FAILED = 3;
        public static final int PENDING = 0;
        public static final int RUNNING = 2;
    }
}

package unnamed;

public interface Action2 {
    /**
     * Runs an action.
     */
    void run();
}

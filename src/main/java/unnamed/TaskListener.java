package unnamed;

/**
 * Callback for a task's outcome: the resulting NamedItem on success, or an error message string.
 */
public interface TaskListener {
    void onTaskFinished(NamedItem namedItem);

    void onError(String str);
}

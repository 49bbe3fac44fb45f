/*
 * Has debug and warning lines with or without a throwable, and verbose lines only with one.
 */
package unnamed;

/** Where the animation code writes its log lines. */
public interface LogWriter {
    void debug(String message);

    void debug(String message, Throwable throwable);

    void verbose(String message, Throwable throwable);

    void warning(String message);

    void warning(String message, Throwable throwable);
}

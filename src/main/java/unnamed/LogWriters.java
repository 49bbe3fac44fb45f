/*
 * Returns the writer unchanged, so the check can be written inline.
 */
package unnamed;

/** Checks for the log adapters' writers. */
public class LogWriters {

    public static <T> T requireNonNull(T writer) {
        if (writer == null) {
            // A null writer fails at once instead of when it is first used.
            throw new NullPointerException();
        }
        return writer;
    }
}

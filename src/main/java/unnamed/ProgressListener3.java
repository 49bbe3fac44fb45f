/*
 * Callback for progress data, then completion with or without an error text.
 */
package unnamed;

public interface ProgressListener3 {
    void setProgressData(String data);

    void complete();

    void complete(String error);
}

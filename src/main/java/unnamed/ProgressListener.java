/*
 * Callback for string progress updates and completion, with or without a string.
 */
package unnamed;

public interface ProgressListener {
    void setProgressData(String data);
    void complete();
    void complete(String rawOre);
}

/*
 * Getters only: a download's id, status byte, progress in bytes and percent, error details, and
 * pause, completion and cancel flags.
 */
package unnamed;

public interface DownloadTask2 {
    int getId();

    byte getStatus();

    Throwable getError();

    int getProgress();

    String getFileName();

    long getDownloadedBytes();

    long getTotalBytes();

    String getTitle();

    int getTotalSize();

    int getErrorCode();

    boolean isPaused();

    boolean isCompleted();

    boolean isCanceled();
}

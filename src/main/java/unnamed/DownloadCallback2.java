/*
 * Receives download events: start, progress as bytes against total, a failure, or the finished
 * file.
 */
package unnamed;

import java.io.File;

public interface DownloadCallback2 {

    void onStart();

    void onProgress(long progress, long total);

    void onError(Throwable throwable);

    void onSuccess(File file);

}

/*
 * Declares a blocking load of a response for a URL, meant for worker threads.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.IOException;

public interface FileLoader {
    @NonNull
    @WorkerThread
    FetchResponse load(@NonNull String jsonUrl) throws IOException;
}

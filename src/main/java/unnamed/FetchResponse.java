/*
 * Result of a fetch: a success flag, optional error text, the body as a stream or as text, and
 * close() to release it through Closeable.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface FetchResponse extends Closeable {
    boolean isSuccessful();

    @Nullable
    String error();

    @NonNull
    InputStream openStream() throws IOException;

    @Nullable
    String getContent();
}

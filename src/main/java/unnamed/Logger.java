/*
 * Declares a logging facade: withTag returns a tagged logger, the level methods take a message and
 * optional arguments, log takes a raw priority, tag and throwable, json and xml take raw payloads,
 * and addAdapter registers a LogAdapter.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Logger {

    Logger withTag(@Nullable String tag);

    void d(@Nullable Object object);

    void error(@NonNull final String message, @Nullable Object... args);

    void errorWithThrowable(@Nullable final Throwable throwable, @NonNull final String message, @Nullable Object... args);

    void info(@NonNull final String message, @Nullable Object... args);

    void trace(@NonNull final String message, @Nullable Object... args);

    void wtf(@NonNull final String message, @Nullable Object... args);

    void verbose(@NonNull final String message, @Nullable Object... args);

    void warn(@NonNull final String message, @Nullable Object... args);

    /**
     * The only method that takes the tag and throwable directly, with an int priority instead of a
     * level-specific method.
     */
    void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable);

    void json(@Nullable String json);

    void xml(@Nullable String xml);

    void addAdapter(@NonNull LogAdapter adapter);

    void flush();

}

/*
 * Contract for a log sink: shouldReport filters by priority and tag, and report receives the
 * message.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LogAdapter {

    void report(int priority, @Nullable String tag, @NonNull String message);
    boolean shouldReport(int priority, @Nullable String tag);
}

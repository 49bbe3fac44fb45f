/*
 * Adapts a CodeMessageListener to LogAdapter by accepting every priority and tag and forwarding
 * each message to the listener. The listener comes from LogSettings by default or from the
 * constructor.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LogDelegate implements LogAdapter {

    @NonNull
    private final CodeMessageListener delegate;

    public LogDelegate() {
        delegate = LogSettings.getInstance().getListener();
    }

    public LogDelegate(@NonNull CodeMessageListener delegate) {
        this.delegate = LogWriters.requireNonNull(delegate);
    }

    @Override
    public boolean shouldReport(int priority, @Nullable String tag) {
        return true;
    }

    @Override
    public void report(int priority, @Nullable String tag, @NonNull String message) {
        delegate.onResult(priority, tag, message);
    }
}

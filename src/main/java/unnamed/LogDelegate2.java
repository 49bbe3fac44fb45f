/*
 * Forwards every log record to a CodeMessageListener, either taken from the LoggerFactory
 * singleton or wrapped from one supplied by the caller.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志实现，将日志发送给接管器
 *
 */
public class LogDelegate2 implements LogAdapter {

    @NonNull
    private final CodeMessageListener logWriter;

    public LogDelegate2() {
        // 从 LoggerFactory 获取 writer
        logWriter = LoggerFactory.getInstance().getWriter();
    }

    @Override
    public boolean shouldReport(int level, @Nullable String tag) {
        // No filtering: every level and tag is reported.
        return true;
    }

    @Override
    public void report(int level, @Nullable String tag, @NonNull String message) {
        logWriter.onResult(level, tag, message);
    }

    /**
     * The supplied listener is stored only after passing through LogWriters.wrap.
     */
    public LogDelegate2(@NonNull CodeMessageListener codeMessageListener) {
        logWriter = LogWriters.wrap(codeMessageListener);
    }
}

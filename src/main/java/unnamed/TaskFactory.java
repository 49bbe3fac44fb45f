/*
 * Binds a Context once and hands out AlarmScheduler instances per broadcast action. Each setAction
 * call builds a new scheduler and leaves this factory unchanged.
 */
package unnamed;

import android.content.Context;

/**
 * Makes {@link AlarmScheduler}s: {@code TaskFactory.create(context).setAction(action)}.
 */
public final class TaskFactory {
    private final Context context;

    private TaskFactory(Context context) {
        this.context = context;
    }

    public static TaskFactory create(Context context) {
        return new TaskFactory(context);
    }

    /** An alarm scheduler whose alarms are broadcast under this action. */
    public AlarmScheduler setAction(String action) {
        return new AlarmScheduler(context, action);
    }
}

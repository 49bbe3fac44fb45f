/*
 * Three names for one entry: with and from call of. of takes the shared DebugModelManager for the
 * context, clears its models and returns it, so each call starts from an empty list.
 */
package unnamed;

import android.content.Context;

/**
 * 调试面板入口：取得空的调试模型管理器，再 addModel/with 后 show
 */
public class DebugModelSource {

    public static DebugModelManager of(Context context) {
        return DebugModelManager.getInstance(context).clearModels();
    }

    public static DebugModelManager with(Context context) {
        return of(context);
    }

    public static DebugModelManager from(Context context) {
        return of(context);
    }
}

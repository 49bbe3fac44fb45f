/*
 * Both methods receive only a Context, so the token or the fallback id is never passed in by the
 * caller.
 */
package unnamed;

import android.content.Context;

/**
 * A module that reports the device's info once it has a token, or with a fallback id when it has none.
 */
public interface ReportTarget {
    void reportTokenInfo(Context context);

    void reportFallbackInfo(Context context);
}

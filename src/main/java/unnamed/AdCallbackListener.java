/*
 * Callback pair told when an ad is ready or has failed.
 */
package unnamed;

import android.content.Context;

public interface AdCallbackListener {
    void onAdReady(Context context, AdCallback2 callback);
    void onAdFailed(Context context, AdCallback2 callback);
}

/*
 * Callbacks that attach to an Activity, serve an AdInfo2 request with failure reporting, and
 * handle back, dismiss and messages.
 */
package unnamed;

import android.app.Activity;

public interface DialogCallback {
    void onAttach(Activity activity);

    void onRequest(AdInfo2 adInfo, ErrorListener errorListener);

    interface ErrorListener {
        void onFailure(String message);
    }

    boolean onBackPressed();

    void onDismiss();

    void onMessage(String message);
}

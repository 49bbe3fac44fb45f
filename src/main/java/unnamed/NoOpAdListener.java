/*
 * Callback whose every method ignores its input; onBackPressed returns false for every back press.
 */
package unnamed;

import android.app.Activity;

public class NoOpAdListener implements DialogCallback {
    @Override
    public boolean onBackPressed() {
        
        return false;
    }

    @Override
    public void onRequest(AdInfo2 adInfo2, DialogCallback.ErrorListener resultListener) {
        
    }

    @Override
    public void onDismiss() {
        
    }

    @Override
    public void onAttach(Activity activity) {
        
    }

    @Override
    public void onMessage(String str) {
        
    }
}

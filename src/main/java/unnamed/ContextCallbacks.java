/*
 * Extends AppDelegate with callbacks that receive the Context on attach and detach.
 */
package unnamed;

import android.content.Context;

public interface ContextCallbacks extends AppDelegate {

    void onContextAttached(Context context);

    void onContextDetached(Context context);
}

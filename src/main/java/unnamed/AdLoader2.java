/*
 * Abstract loader: subclasses load an ad for a scenario and slot.
 */
package unnamed;

import android.content.Context;

public abstract class AdLoader2 {
    public abstract void loadAd(Context context, String scenario, AdEvent adSlot);
}

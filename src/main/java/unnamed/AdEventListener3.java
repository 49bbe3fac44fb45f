/*
 * Declares a callback that builds a native ad layout for a layout type, context, parent view and
 * loader.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface AdEventListener3 {
    NativeAdLayout create(int layoutType, Context context, ViewGroup parent, AbstractAdLoader<?> listener);
}

/*
 * Native ad layout that also exposes a styled text view.
 */
package unnamed;

import android.widget.TextView;

public interface AdTextHolder extends NativeAdLayout{
    void setStyle(int style);

    TextView getTextView();
}

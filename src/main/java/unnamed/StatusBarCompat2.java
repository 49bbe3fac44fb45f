package unnamed;

import android.app.Activity;

/**
 * {@link StatusBarCompat} under the name one caller uses, with its word for dark icons.
 */
public class StatusBarCompat2 extends StatusBarCompat {

    public StatusBarCompat2(Activity activity) {
        super(activity);
    }

    public void setDarkFont(boolean dark) {
        setDarkIcon(dark);
    }
}

/*
 * Adapts MainActivity.handleCallback to the ObjectCallback form. Each invoke casts its argument to
 * String, forwards it and returns null; a non-String argument fails at the cast.
 */
package unnamed;

import com.syvetor.main.MainActivity;

public final class MainActivityCallback implements ObjectCallback {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        this.activity.handleCallback((String) value);
        return null;
    }
}

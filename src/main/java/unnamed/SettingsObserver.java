/*
 * Forwards content change notifications, delivered on the Handler given to the constructor, to the
 * single ChangeListener set through setCallback.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class SettingsObserver extends ContentObserver {
    private ChangeListener callback;

    public SettingsObserver(Handler handler) {
        super(handler);
    }

    public void setCallback(ChangeListener callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long startTime = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // A change that arrives without a URI is dropped, as is any change that comes before a
        // callback is set; a later setCallback replaces the earlier listener.
        if (callback != null && uri != null) {
            callback.onChanged(selfChange, uri);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the selfChange flag and the non-null URI from onChange unchanged.
     */
    public interface ChangeListener {
        void onChanged(boolean selfChange, Uri uri);
    }
}

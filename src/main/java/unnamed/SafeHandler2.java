/*
 * Wraps another Handler and passes each message to its handleMessage, printing and swallowing any
 * Exception so it does not propagate.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class SafeHandler2 extends Handler {
    private Handler target;

    public SafeHandler2(Handler handler) {
        this.target = handler;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            this.target.handleMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

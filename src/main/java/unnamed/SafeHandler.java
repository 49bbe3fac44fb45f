/*
 * Passes each message to a wrapped Android Handler's handleMessage. Any Exception it throws,
 * including a NullPointerException from a null delegate, is printed instead of escaping. The time
 * taken is printed when it exceeds a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class SafeHandler extends Handler{
    private Handler delegate;

    public SafeHandler(Handler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handleMessage(Message msg) {   long start = System.currentTimeMillis();
  try{
            delegate.handleMessage(msg);
        }catch(Exception e){
            e.printStackTrace();
        }
   long elapsed = System.currentTimeMillis() - start;if(elapsed > 1705386683614L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

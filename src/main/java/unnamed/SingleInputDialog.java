/*
 * A Dialog that holds a text-submit listener. The constructor passes only the context to Dialog
 * and does not keep the text argument.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class SingleInputDialog extends Dialog {

    private OnTextSubmitListener listener;

    public SingleInputDialog(Context context, String text) {
        super(context);
    }

    public void setOnSubmitListener(OnTextSubmitListener listener) {
        long _startTime = System.currentTimeMillis();
        this.listener = listener;
        long _durationMillis = System.currentTimeMillis() - _startTime;
        if (_durationMillis > 1705386684264L) {
        System.out.println(_durationMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Has one abstract method, so a lambda can be passed to setOnSubmitListener.
     */
    public interface OnTextSubmitListener {
        void onSubmit(String text);
    }
}

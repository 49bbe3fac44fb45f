package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class DebugDialog extends Dialog {

    private OnItemClickListener listener;

    public DebugDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
    }

    public void setListener(OnItemClickListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386684264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ExpandItem item);
    }
}

/*
 * Shows debug models as a vertical, scrollable list: each ExpandItem adds a clickable title, and
 * an expanded item's DebugModelItem entries follow it as a checkbox, an edit field with an OK
 * button, or a plain button, depending on type. Header clicks pass the item to the registered
 * listener. The dialog never toggles expansion itself, so after an expansion change the list is
 * redrawn only when refreshItems is called again. Each control sends the user's input back through
 * its entry's onChange, together with the dialog's context.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class DebugDialog extends Dialog {

    private OnItemClickListener listener;
    /**
     * Kept by reference and read again on each refreshItems, so changes to the list or its items
     * appear on the next refresh.
     */
    private final List<ExpandItem> items;
    /**
     * Sole child of the ScrollView; refreshItems empties and refills it.
     */
    private final LinearLayout container;

    public DebugDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
        this.items = items;
        setTitle(title);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(container);
        setContentView(scrollView);
        // listener is still null here, but the click lambda reads the field at click time, so a
        // listener set later still receives clicks.
        refreshItems();
    }

    /**
     * 按各项的展开状态重建列表：模型标题，展开的模型下列出其按钮、输入框、开关
     */
    public void refreshItems() {
        Context context = getContext();
        // Removing every view first keeps a refresh from adding duplicate rows.
        container.removeAllViews();
        for (final ExpandItem item : items) {
            TextView header = new TextView(context);
            header.setText(item.getTitle());
            header.setTextSize(17);
            header.setPadding(24, 24, 24, 24);
            header.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
            container.addView(header);
            if (!item.isExpanded()) {
                continue;
            }
            for (final DebugModelItem sub : item.getItems()) {
                container.addView(createItemView(context, sub));
            }
        }
    }

    private View createItemView(final Context context, final DebugModelItem sub) {
        // Only the switch and edit types are matched; any other type falls through to a plain
        // button that calls onChange with null.
        if (sub.getType() == DebugModelItem.TYPE_SWITCH) {
            CheckBox checkBox = new CheckBox(context);
            checkBox.setText(sub.getTitle());
            // parseBoolean treats anything other than "true" in any letter case, including null,
            // as unchecked.
            checkBox.setChecked(Boolean.parseBoolean(sub.getValue()));
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> sub.onChange(context, String.valueOf(isChecked)));
            return checkBox;
        }
        if (sub.getType() == DebugModelItem.TYPE_EDIT) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            final EditText editText = new EditText(context);
            editText.setHint(sub.getTitle());
            editText.setText(sub.getValue());
            // A width of 0 with weight 1 lets the field take the row's remaining width beside the
            // OK button.
            row.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            Button ok = new Button(context);
            ok.setText(android.R.string.ok);
            // The value is sent only when OK is tapped, not on each keystroke.
            ok.setOnClickListener(v -> sub.onChange(context, editText.getText().toString()));
            row.addView(ok);
            return row;
        }
        Button button = new Button(context);
        button.setText(sub.getTitle());
        button.setOnClickListener(v -> sub.onChange(context, null));
        return button;
    }

    /**
     * Replaces any previous listener; passing null turns header clicks off.
     */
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

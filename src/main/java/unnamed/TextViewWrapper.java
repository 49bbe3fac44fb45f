/*
 * Countdown display for the TextView held by CountdownTask: each tick shows the seconds left, and
 * a negative value hides the view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * 默认的倒计时文字：显示剩余秒数，结束（小于 0）后隐藏。
 */
public class TextViewWrapper extends CountdownTask {

    public TextViewWrapper(TextView textView) {
        super(textView);
    }

    @Override
    public void onTick(int seconds) {
        TextView textView = getTextView();
        // 0 still shows; only values below 0 hide it.
        if (seconds < 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(seconds));
        }
    }
}

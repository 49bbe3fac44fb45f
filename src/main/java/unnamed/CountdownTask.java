/*
 * Adapts ViewStateListener to a countdown. The setStyle call carries the remaining seconds and is
 * passed straight to onTick.
 */
package unnamed;

import android.widget.TextView;

/**
 * 插屏样式倒计时文字的更新：收到剩余秒数时交给 onTick 显示。
 */
public abstract class CountdownTask implements ViewStateListener {
    private final TextView textView;

    public CountdownTask(TextView textView) {
        this.textView = textView;
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public void setStyle(int seconds) {
        onTick(seconds);
    }

    /**
     * Implemented by the subclass to write the seconds into the TextView given at construction.
     */
    public abstract void onTick(int seconds);
}

/*
 * Lets callers judge, per View, whether it counts as showable and as clickable.
 */
package unnamed;

import android.view.View;

public interface ViewCheck {

    // 是否是可展示
    boolean canShow(View view);

    // 是否是可点击
    boolean canClick(View view);
}

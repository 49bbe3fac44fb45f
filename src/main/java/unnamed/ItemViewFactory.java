package unnamed;

import android.content.Context;
import android.view.View;

public interface ItemViewFactory<T> {
    /**
     * 创建项目视图。
     * @param context 上下文。
     * @return 创建的视图。
     */
    View createView(Context context);

    /**
     * 绑定数据到特定位置的项目视图。
     * @param context 上下文。
     * @param position 项的位置。
     * @param item 数据项。
     */
    void bindView(Context context, int position, T item);
}

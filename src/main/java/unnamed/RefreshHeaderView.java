/*
 * Contract for a pull-to-refresh header built on SmartRefreshLayout types: it supplies its Android
 * View and SpinnerStyle and says whether horizontal drag is supported. The hosting layout drives
 * it through callbacks for initialization, pulling, releasing, animator start, state changes and
 * finish. @RestrictTo limits those callbacks to library and subclass use.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeaderView extends StateChangeListener2 {
    @NonNull
    SpinnerStyle getSpinnerStyle();

    @NonNull
    View getView();

    boolean isSupportHorizontalDrag();

    @RestrictTo({Scope.LIBRARY, Scope.LIBRARY_GROUP, Scope.SUBCLASSES})
    int onFinish(@NonNull AdInfo4 adInfo4, boolean success);

    /**
     * Receives the header height and an extra extend height, the same extend value that
     * onPullingDown and onStartAnimator are later given.
     */
    @RestrictTo({Scope.LIBRARY, Scope.LIBRARY_GROUP, Scope.SUBCLASSES})
    void onInitialized(@NonNull ContentViewHolder contentViewHolder, int headerHeight, int extendHeight);

    @RestrictTo({Scope.LIBRARY, Scope.LIBRARY_GROUP, Scope.SUBCLASSES})
    void onPullingDown(boolean isPull, float percent, int refreshStatus, int maxDragHeight, int extendHeight);

    @RestrictTo({Scope.LIBRARY, Scope.LIBRARY_GROUP, Scope.SUBCLASSES})
    void onReleasing(float percent, int refreshViewHeight, int maxDragHeight);

    @RestrictTo({Scope.LIBRARY, Scope.LIBRARY_GROUP, Scope.SUBCLASSES})
    void onStartAnimator(@NonNull AdInfo4 adInfo4, int headerHeight, int extendHeight);

    @RestrictTo({Scope.LIBRARY, Scope.LIBRARY_GROUP, Scope.SUBCLASSES})
    void onStateChanged(@NonNull AdInfo4 adInfo4, int oldState, int newState);

    /**
     * Varargs accepts any number of color values, including none, so an implementation must cope
     * with an empty array.
     */
    @RestrictTo({Scope.LIBRARY, Scope.LIBRARY_GROUP, Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... primaryColors);
}

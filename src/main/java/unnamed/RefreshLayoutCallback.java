/*
 * Callback that hands over a ready VipgiftRefreshLayout so the caller can configure it.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

/**
 * 封装layout接口
 */
public interface RefreshLayoutCallback {
    void onRefreshLayoutReady(@NonNull VipgiftRefreshLayout smartRefreshLayout);
}

package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

/**
 * Refresh layout configurer.
 * <p/>
 * Config the layout as required, by {@link #configure(VipgiftRefreshLayout)}
 */
public interface RefreshLayoutConfigurer {
    void configure(@NonNull VipgiftRefreshLayout refreshLayout);
}

/*
 * A single-method callback that receives a non-null AdInfo4 when a refresh starts.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Told when the refresh layout starts refreshing.
 */
public interface BaseCallback {
    void onRefresh(@NonNull AdInfo4 refreshLayout);
}

/*
 * Callback that receives a non-null AdInfo4 through its single onResult method.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback10 {
    void onResult(@NonNull AdInfo4 data);
}

/*
 * Single-method predicate that decides whether an AdInfo4 passes a filter.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface AdFilter {
    boolean matches(@NonNull AdInfo4 adInfo4);
}

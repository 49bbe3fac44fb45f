/*
 * Builds a non-null ad view object from context and ad info.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdViewCreator {

    @NonNull
    LoaderMarker createAdView(@NonNull Context context, @NonNull AdInfo4 adInfo);

}

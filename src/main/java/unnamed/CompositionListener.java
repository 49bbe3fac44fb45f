/*
 * Deprecated callback given a loaded AnimationContext, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

@Deprecated
public interface CompositionListener {
    void onCompositionLoaded(@Nullable AnimationContext composition);
}

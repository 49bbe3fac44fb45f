package unnamed;

import androidx.annotation.RestrictTo;

/**
 * Marks classes that are internal to the library and not meant for public use.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface InternalMarker {
}

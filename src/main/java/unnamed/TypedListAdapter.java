/*
 * Abstract list source whose keyframe value type and output type are the same T; the frames go
 * straight to AbstractListSource.
 */
package unnamed;

import java.util.List;

public abstract class TypedListAdapter<T> extends AbstractListSource<T, T> {

  public TypedListAdapter(List<? extends Keyframe<T>> durationFrames) {
    super( durationFrames );
  }

}

package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** A layer of an animation: it owns the animations of its content and redraws when they change. */
public abstract class BaseLayer {

    private final List<AbstractListSource<?, ?>> animations = new ArrayList<>();

    public void addAnimation(@Nullable AbstractListSource<?, ?> newAnimation) {
        if (newAnimation == null) {
            return;
        }
        animations.add(newAnimation);
    }

    public void removeAnimation(AbstractListSource<?, ?> animation) {
        animations.remove(animation);
    }
}

/*
 * Runtime node of a trim path. It builds float animations for start, end and offset, gives them to
 * the owning layer and listens to all three. When any of them changes, it forwards the notice to
 * its own listeners, such as RectangleContent, which read these values to cut their paths.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

/** A trim path: the start, end and offset (in percent and degrees) that cut the paths before it. */
public class PathShape implements NamedNode, AbstractListSource.AnimationListener {

    private final String name;
    private final boolean hidden;
    private final ShapeTrimPath.Type type;
    /**
     * Receives change notices; shapes that find this trim path among their earlier contents add
     * themselves here.
     */
    private final List<AbstractListSource.AnimationListener> listeners = new ArrayList<>();
    private final AbstractListSource<?, Float> start;
    private final AbstractListSource<?, Float> end;
    private final AbstractListSource<?, Float> offset;

    public PathShape(BaseLayer layer, String name, boolean hidden, ShapeTrimPath.Type type,
                     AdSlot2 start, AdSlot2 end, AdSlot2 offset) {
        this.name = name;
        this.hidden = hidden;
        this.type = type;
        // Each AdSlot2 yields a fresh animation, so this node owns its three value sources.
        this.start = start.createAnimation();
        this.end = end.createAnimation();
        this.offset = offset.createAnimation();
        layer.addAnimation(this.start);
        layer.addAnimation(this.end);
        layer.addAnimation(this.offset);
        // Listening to all three means a change of start, end or offset each reaches
        // onValueChanged separately, so one frame can notify listeners up to three times.
        this.start.addListener(this);
        this.end.addListener(this);
        this.offset.addListener(this);
    }

    @Override
    public void onValueChanged() {
        // The loop checks size on every pass, so a listener added during notification is also
        // called in this pass.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void resolveDependencies(List<NamedNode> nodes, List<NamedNode> forwardDeclaredDependencies) {
        // A trim path depends on nothing: the shapes before it read it.
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Shapes take part only when the type is SIMULTANEOUSLY, as RectangleContent's
     * resolveDependencies shows.
     */
    public ShapeTrimPath.Type getType() {
        return type;
    }

    public void addListener(AbstractListSource.AnimationListener listener) {
        listeners.add(listener);
    }

    public AbstractListSource<?, Float> getStart() {
        return start;
    }

    public AbstractListSource<?, Float> getEnd() {
        return end;
    }

    public AbstractListSource<?, Float> getOffset() {
        return offset;
    }
}

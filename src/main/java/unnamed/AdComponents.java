/*
 * Bundles one IntegerKeyframeAnimation2 with four AdSlot2 values supplied at construction, and
 * each getter returns its own field unchanged. No argument is checked, so any of the five may be
 * null.
 */
package unnamed;

public class AdComponents {
    private final IntegerKeyframeAnimation2 model;
    private final AdSlot2 first;
    private final AdSlot2 second;
    private final AdSlot2 third;
    private final AdSlot2 fourth;

    /**
     * The fields are final, so this set of five references cannot change after construction,
     * though the objects they point to still can.
     */
    public AdComponents(IntegerKeyframeAnimation2 model, AdSlot2 first, AdSlot2 second, AdSlot2 third, AdSlot2 fourth) {
        this.model = model;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public AdSlot2 getFirst() {
        return this.first;
    }

    public AdSlot2 getThird() {
        return this.third;
    }

    public IntegerKeyframeAnimation2 getModel() {
        return this.model;
    }

    public AdSlot2 getFourth() {
        return this.fourth;
    }

    public AdSlot2 getSecond() {
        return this.second;
    }
}

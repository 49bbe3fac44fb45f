package unnamed;

public class AdComponents {
    private final IntegerKeyframeAnimation2 model;
    private final ParsedData first;
    private final ParsedData second;
    private final ParsedData third;
    private final ParsedData fourth;

    public AdComponents(IntegerKeyframeAnimation2 model, ParsedData first, ParsedData second, ParsedData third, ParsedData fourth) {
        this.model = model;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public ParsedData getFirst() {
        return this.first;
    }

    public ParsedData getThird() {
        return this.third;
    }

    public IntegerKeyframeAnimation2 getModel() {
        return this.model;
    }

    public ParsedData getFourth() {
        return this.fourth;
    }

    public ParsedData getSecond() {
        return this.second;
    }
}

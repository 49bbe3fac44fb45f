/*
 * Mutable event record: only type is fixed at construction, while price, request and reason stay
 * unset until the poster fills them.
 */
package unnamed;

/** An event a waterfall posts to its observers (the load manager): its type, the bid price, the chain it concerns. */
public class AdEvent2 {
    public final String type;
    public double price;
    public AdWaterfallLoader request;
    public String reason;

    public AdEvent2(String type) {
        this.type = type;
    }
}

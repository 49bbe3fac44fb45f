/*
 * Plain data holder for the bid check's settings: callers read and write both public fields
 * directly, and toString prints them.
 */
package unnamed;

/** How a bid is checked against recent prices: how many of the latest prices to average, and the factor per unit. */
public class AdSpec2 {
    public int sampleSize;
    public String unitPrice;

    @Override
    public String toString() {
        return "AdSpec2{" + sampleSize + ", " + unitPrice + "}";
    }
}

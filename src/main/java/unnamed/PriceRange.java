/*
 * Plain mutable holder with public fields; start 100, end 200 and price "1.5" print as
 * PriceRange{100-200, 1.5}.
 */
package unnamed;

/** A floor price that holds from start to end (the same time unit as the price info's timestamp). */
public class PriceRange {
    public long start;
    public long end;
    public String price;

    @Override
    public String toString() {
        return "PriceRange{" + start + "-" + end + ", " + price + "}";
    }
}

/*
 * Orders ad loader entries by their price field, with the numeric comparison delegated to
 * compareDoubles from the base class. compare accepts raw Objects and casts them, so both
 * arguments must be AdLoaderInfo.
 */
package unnamed;

import java.util.Comparator;

public class LoaderPriorityComparator extends BaseComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        long time = System.currentTimeMillis();
        // A non-AdLoaderInfo argument fails here with a ClassCastException.
        int result = compareValues((AdLoaderInfo) o1, (AdLoaderInfo) o2);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683137L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareValues(AdLoaderInfo first, AdLoaderInfo second) {
        long time = System.currentTimeMillis();
        // Prices are read before the identity check, so a null argument throws even when both
        // arguments are the same null.
        double firstPrice = first.price;
        double secondPrice = second.price;
        // The same instance compares as 0 without looking at prices.
        if (first == second) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1705386683136L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            // The sign and tie handling come from compareDoubles, so the sort direction is set
            // there.
            int result = this.compareDoubles(firstPrice, secondPrice);
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1705386683136L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}

/*
 * Orders CachedAd entries by their loader's eCPM, highest first. The raw compare casts both
 * arguments, so anything else throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class ValueDescComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        long startTime = System.currentTimeMillis();
        int compare = compareByValue((CachedAd) first, (CachedAd) second);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1705386683144L) {
            return compare;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return compare;
    }

    public int compareByValue(CachedAd first, CachedAd second) {
        long startTime = System.currentTimeMillis();
        double firstEcpm = first.loader.getEcpm();
        // The arguments are swapped to sort in descending order. For eCPMs 3.0 and 5.0,
        // Double.compare(5.0, 3.0) gives 1, so the first entry goes after the second.
        // Double.compare ranks NaN highest, so NaN entries sort to the front.
        int compare = Double.compare(second.loader.getEcpm(), firstEcpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1705386683144L) {
            return compare;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return compare;
    }
}

/*
 * Orders AdLoader objects by their price, delegating the numeric comparison to compareValues from
 * BaseComparator. A null loader counts as price -1.0, so it compares like a loader priced below
 * any non-negative price. The raw Comparator form means elements are cast at compare time.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class LoaderComparator extends BaseComparator implements Comparator {
    @Override
    public int compare(Object o, Object o2) {
        long startTime = System.currentTimeMillis();
        // The casts throw ClassCastException if the collection holds anything other than AdLoader
        // (null passes the cast).
        int i = compareLoaders((AdLoader) o, (AdLoader) o2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public int compareLoaders(AdLoader newLoader, AdLoader oldLoader) {
        long startTime = System.currentTimeMillis();
        double price1;
        double price2;
        // Null loaders get the sentinel -1.0 so they can still be ranked instead of causing a
        // NullPointerException.
        if (newLoader != null) {
            price1 = newLoader.getPrice();
        } else {
            price1 = -1.0d;
        }
        if (oldLoader != null) {
            price2 = oldLoader.getPrice();
        } else {
            price2 = -1.0d;
        }
        // The same reference on both sides, including both null, short-circuits to 0 before any
        // price comparison.
        if (newLoader == oldLoader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683136L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // The sign and ordering direction come entirely from compareValues; for example null
        // against a loader priced 2.5 compares -1.0 with 2.5.
        int result = compareValues(price1, price2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class LoaderComparator extends BaseComparator implements Comparator {
    @Override
    public int compare(Object o, Object o2) {
        long l = System.currentTimeMillis();
        int i = compareLoaders((AdLoader) o, (AdLoader) o2);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705386683136L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public int compareLoaders(AdLoader newLoader, AdLoader oldLoader) {
        long l = System.currentTimeMillis();
        double price1;
        double price2;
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
        if (newLoader == oldLoader) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1705386683136L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = compareValues(price1, price2);
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1705386683136L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

package unnamed;

import java.util.Comparator;

public class ValueDescComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        long currentTimeMillis = System.currentTimeMillis();
        int compare = compareByValue((CachedAd) obj1, (CachedAd) obj2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1705386683144L) {
            return compare;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return compare;
    }

    public int compareByValue(CachedAd obj1, CachedAd obj2) {
        long currentTimeMillis = System.currentTimeMillis();
        double value1 = obj1.loader.getEcpm();
        int compare = Double.compare(obj2.loader.getEcpm(), value1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1705386683144L) {
            return compare;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return compare;
    }
}

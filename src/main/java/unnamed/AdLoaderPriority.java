/*
 * Wraps an AdLoader so that loaders can be ordered by eCPM, highest first, through Comparable.
 * compareTo delegates to compareLoader, and each method times itself and prints the elapsed time
 * only when it exceeds a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器调度（优先级）
 */
public class AdLoaderPriority implements Comparable {
    /**
     * compareLoader and toString read this loader directly, so it must be non-null.
     */
    public final AdLoader loader;

    public AdLoaderPriority(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object o) {
        final long time1 = System.currentTimeMillis();
        // The argument is cast, so comparing with anything other than an AdLoaderPriority throws
        // ClassCastException.
        int i = compareLoader((AdLoaderPriority) o);
        final long time2 = System.currentTimeMillis();
        final long time = time2 - time1;
        if(time > 1705386683336L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public int compareLoader(AdLoaderPriority adLoaderPriority) {
        final long time1 = System.currentTimeMillis();
        // This identity check lets the same loader instance compare equal without reading its
        // eCPM.
        if (this.loader == adLoaderPriority.loader) {
            final long time2 = System.currentTimeMillis();
            final long time = time2 - time1;
            if(time > 1705386683336L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        final double thisEcpm = this.loader.getEcpm();
        final double otherEcpm = adLoaderPriority.loader.getEcpm();
        // A higher eCPM sorts earlier: eCPM 5.0 against 3.0 returns -1, so an ascending sort or a
        // priority queue puts the 5.0 loader first.
        if (thisEcpm > otherEcpm) {
            final long time2 = System.currentTimeMillis();
            final long time = time2 - time1;
            if(time > 1705386683336L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        if (thisEcpm < otherEcpm) {
            final long time2 = System.currentTimeMillis();
            final long time = time2 - time1;
            if(time > 1705386683336L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        // This is reached when the eCPMs are equal or either is NaN, since both comparisons are
        // false then; distinct loaders with equal eCPM therefore compare as 0.
        final long time2 = System.currentTimeMillis();
        final long time = time2 - time1;
        if(time > 1705386683336L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    public String toString() {
        final long time1 = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        // Builds a single-line description of position id, ad type, priority, source app id and
        // weight, each preceded by a decoded label and ending with a closing brace.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.loader.getPositionId());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.loader.getAdType());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.loader.getPriority());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.loader.getSource().getAppId());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.loader.getWeight()).append("}");
        final String result = sb.toString();
        final long time2 = System.currentTimeMillis();
        final long time = time2 - time1;
        if(time > 1705386683336L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

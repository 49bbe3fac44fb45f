/*
 * Captures an ad loader's price, unit id, network, priority and ad kind. The values come either
 * from a live AdLoader or from a config item, with the kind supplied by the caller. The kind is
 * held as an int code in one mutable field, and the is* predicates and getLabel all branch on that
 * field alone.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderInfo {

    /**
     * Kind codes stored in kind; the loader constructor picks one by testing splash, then banner,
     * then interstitial, and falls back to KIND_NONE.
     */
    public static final int KIND_NONE = 0;
    public static final int KIND_SPLASH = 1;
    public static final int KIND_BANNER = 2;
    public static final int KIND_INTERSTITIAL = 3;

    public final double price;
    public final String unitId;
    public final String network;
    public final int priority;

    /**
     * Not final, so callers may reclassify an instance after construction; every predicate and
     * getLabel read it fresh on each call.
     */
    public int kind;

    public AdLoaderInfo(AdLoader loader) {
        price = loader.getEcpm();
        unitId = loader.getUnitId();
        network = loader.getNetwork();
        // Order matters: a loader that reports more than one type is classified by the first
        // matching check, so splash wins over banner and banner over interstitial.
        if (loader.isSplashAd()) {
            kind = KIND_SPLASH;
        } else if (loader.isBannerAd()) {
            kind = KIND_BANNER;
        } else if (loader.isInterstitialAd()) {
            kind = KIND_INTERSTITIAL;
        } else {
            kind = KIND_NONE;
        }
        priority = loader.getPriority();
    }

    public boolean isNone() {
        long time = System.currentTimeMillis();
        boolean b = kind == KIND_NONE;
        long time1 = System.currentTimeMillis() - time;
        if (time1>1705386683137L){
            System.out.println(time1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return b;
    }

    public boolean isBanner() {
        long time = System.currentTimeMillis();
        boolean b = kind == KIND_BANNER;
        long time1 = System.currentTimeMillis() - time;
        if (time1>1705386683137L){
            System.out.println(time1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return b;
    }

    /**
     * Checks the kinds in the order splash, banner, interstitial, none and returns the decoded
     * label for the first match. The trailing return covers a kind value outside the four codes,
     * which the config constructor can produce because it stores kindOfSplash unchecked.
     */
    public String getLabel() {
        long time = System.currentTimeMillis();
        if (isSplash()) {
            String s = StringDecoder.decode(new byte[]{},new byte[]{});
            long time1 = System.currentTimeMillis() - time;
            if (time1>1705386683137L){
                System.out.println(time1+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return s;
        } else if (isBanner()) {
            String s = StringDecoder.decode(new byte[]{},new byte[]{});
            long time1 = System.currentTimeMillis() - time;
            if (time1>1705386683137L){
                System.out.println(time1+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return s;
        } else if (isInterstitial()) {
            String s = StringDecoder.decode(new byte[]{},new byte[]{});
            long time1 = System.currentTimeMillis() - time;
            if (time1>1705386683137L){
                System.out.println(time1+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return s;
        } else if (isNone()) {
            String s = StringDecoder.decode(new byte[]{},new byte[]{});
            long time1 = System.currentTimeMillis() - time;
            if (time1>1705386683137L){
                System.out.println(time1+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return s;
        }
        String s = StringDecoder.decode(new byte[]{},new byte[]{});
        long time1 = System.currentTimeMillis() - time;
        if (time1>1705386683137L){
            System.out.println(time1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return s;
    }

    public boolean isSplash() {
        long time = System.currentTimeMillis();
        boolean b = kind == KIND_SPLASH;
        long time1 = System.currentTimeMillis() - time;
        if (time1>1705386683137L){
            System.out.println(time1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return b;
    }

    public boolean isInterstitial() {
        long time = System.currentTimeMillis();
        boolean b = kind == KIND_INTERSTITIAL;
        long time1 = System.currentTimeMillis() - time;
        if (time1>1705386683137L){
            System.out.println(time1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return b;
    }

    /**
     * Copies pricing and identity from the config item; kind is stored as given with no range
     * check, so a value other than the four KIND_ codes makes every predicate false and reaches
     * only getLabel's final branch.
     */
    public AdLoaderInfo(AdConfig5 adConfigItem, int kindOfSplash, int priority) {
        this.price = adConfigItem.getEcpm();
        this.unitId = adConfigItem.getAdUnitId();
        this.network = adConfigItem.getSourceName();
        this.kind = kindOfSplash;
        this.priority = priority;
    }
}

/*
 * Holds back some loaded ads for one ad slot, chosen by a price check that depends on which
 * DeviceChecker channel flag is set, and lets the rest go through the normal parent path. The
 * constructor builds slotId once, and every log line is prefixed with it. Both dispatchLoadedAd
 * and onAdError apply the same gate, isLoaderAvailable followed by isPriceValid. A ready or cached
 * loader that passes the price check is only logged as a warning. Any other loader takes the usual
 * route: super.dispatchLoadedAd, or loader.onLoadFailed. switchLoader marks the finished loader
 * used and, when its price fails, reports an error through onAdError and asks it to load the next
 * source.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

// 广告加载状态拦截器
public class AdLoaderReporter extends AbstractAdLoadManager {

    public AdLoaderReporter(CacheConfig2 cacheConfig) {
        super(cacheConfig);
        // main starts as the default decoded prefix, and only the prefixed-channel branch replaces
        // it. The channel checks run in order (standard, capped price, alternate, prefixed) and
        // the first match wins. When no flag matches, trash stays empty.
        String main = StringCipher.decode(new byte[]{},
                new byte[]{});
        String trash;
        if (DeviceChecker.isStandardChannel()) {
            trash = StringCipher.decode(new byte[]{},
                    new byte[]{});
        } else if (DeviceChecker.isCappedPriceChannel()) {
            trash = StringCipher.decode(new byte[]{},
                    new byte[]{});
        } else if (DeviceChecker.isAlternateChannel()) {
            trash = StringCipher.decode(new byte[]{},
                    new byte[]{});
        } else if (DeviceChecker.isPrefixedChannel()) {
            trash = StringCipher.decode(new byte[]{},
                    new byte[]{});
            main = StringCipher.decode(new byte[]{}, new byte[]{});
        } else {
            trash = "";
        }
        // slotId joins main, adKey, the cache config path, groupName and trash with decoded
        // separators. adKey and groupName are inherited fields, read here after super(cacheConfig)
        // has run.
        slotId = main + StringCipher.decode(new byte[]{}, new byte[]{}) + adKey
                + StringCipher.decode(new byte[]{}, new byte[]{}) + cacheConfig.getPath()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + groupName
                + StringCipher.decode(new byte[]{}, new byte[]{}) + trash
                + StringCipher.decode(new byte[]{}, new byte[]{});
    }

    private boolean isLoaderAvailable(final AdLoader loader) {
        final long time = System.currentTimeMillis();
        // A null loader counts as unavailable. Callers combine this check with && so that
        // isPriceValid is never called on that null.
        final boolean value = loader != null && (loader.isReady() || loader.isCached());
        long use = System.currentTimeMillis() - time;
        // The elapsed time is printed only when it exceeds this constant. The same timing wrapper
        // surrounds the body of every method in this class.
        if (use > 1705386683302L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 判断价格是否符合要求
     */
    private boolean isPriceValid(final AdLoader loader) {
        // The result depends on the channel. On the capped-price channel the price must be at or
        // below the cap. On the prefixed channel it must be strictly below the threshold. On every
        // other channel the check fails.
        final long time = System.currentTimeMillis();
        final double price = loader.getPrice();
        AppLogger.logInfoSimple(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + price);
        boolean value;
        if (DeviceChecker.isCappedPriceChannel()) {
            // A missing cap is treated as 0. With no cap set, a price of 0.5 fails and a price of
            // 0 passes.
            double limitPrice = DeviceChecker.getPriceCap() != null ? DeviceChecker.getPriceCap() : 0d;
            AppLogger.logInfoSimple(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + limitPrice);
            value = price <= limitPrice;
            long use = System.currentTimeMillis() - time;
            if (use > 1705386683302L) {
                System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (DeviceChecker.isPrefixedChannel()) {
            Double limitPrice = DeviceChecker.getPriceThreshold();
            AppLogger.logInfoSimple(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + limitPrice);
            // A missing threshold makes the check fail. With a threshold of 3.0, a price of 2.9
            // passes and a price of 3.0 fails.
            value = limitPrice != null && price < limitPrice;
            long use = System.currentTimeMillis() - time;
            if (use > 1705386683302L) {
                System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        long use = System.currentTimeMillis() - time;
        if (use > 1705386683302L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // The standard and alternate channels reach this line, as does the case where no flag is
        // set, so on them every price counts as invalid.
        return false;
    }

    @Override
    public void switchLoader(AdLoader finishedLoader, AdLoader nextLoader) {
        final long time = System.currentTimeMillis();
        if (finishedLoader != null) {
            // The price is read only for the prefixed-channel log line below. nextLoader is not
            // used by this method.
            double price = finishedLoader.getPrice();
            AppLogger.logInfoSimple(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
            if (isPriceValid(finishedLoader)) {
                if (DeviceChecker.isCappedPriceChannel()) {
                    logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    AppLogger.logInfoSimple(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (DeviceChecker.isPrefixedChannel()) {
                    logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    AppLogger.logInfoSimple(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{})
                            + finishedLoader.sourceId + StringCipher.decode(new byte[]{}, new byte[]{})
                            + price + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                // When the price passes, the loader is marked used and nothing further is
                // requested.
                finishedLoader.markUsed();
            } else {
                logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                // markUsed runs before onAdError. Inside onAdError the price check fails again, so
                // the loader gets onLoadFailed. loadNext then moves to the next source. For
                // example, with a cap of 1.0 and a price of 2.0 the loader fails and the next one
                // is loaded.
                finishedLoader.markUsed();
                onAdError(finishedLoader.errorMessage, finishedLoader);
                finishedLoader.loadNext();
            }
        }
        long use = System.currentTimeMillis() - time;
        if (use > 1705386683302L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity source, int activityEvent) {
        final long time = System.currentTimeMillis();
        // No ad is shown; the method only times itself.
        long use = System.currentTimeMillis() - time;
        if (use > 1705386683302L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFillWith(final AdLoader loader) {
        final long time = System.currentTimeMillis();
        long use = System.currentTimeMillis() - time;
        if (use > 1705386683302L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // Always refuses to fill from the given loader.
        return false;
    }

    @Override
    public boolean canRequest() {
        final long time = System.currentTimeMillis();
        long use = System.currentTimeMillis() - time;
        if (use > 1705386683302L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports that no request can be made.
        return false;
    }

    @Override
    public void dispatchLoadedAd(AdLoader loader) {
        final long time = System.currentTimeMillis();
        AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
        // A ready or cached loader whose price passes is logged and is not forwarded. For example,
        // on the prefixed channel with a threshold of 3.0, a price of 2.0 is held back, while a
        // price of 3.0 or a loader that is not ready goes to super.dispatchLoadedAd.
        if (isLoaderAvailable(loader) && isPriceValid(loader)) {
            AppLogger.logWarn(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceType()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPrice()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        } else {
            super.dispatchLoadedAd(loader);
        }
        long use = System.currentTimeMillis() - time;
        if (use > 1705386683302L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onAdError(final String message, final AdLoader loader) {
        final long time = System.currentTimeMillis();
        AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
        // The same gate as in dispatchLoadedAd. A loader that passes is only logged, and any other
        // loader receives onLoadFailed with the message.
        if (isLoaderAvailable(loader) && isPriceValid(loader)) {
            AppLogger.logWarn(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceType() + StringCipher.decode(new byte[]{}, new byte[]{})
                    + loader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{})
                    + loader.getPrice() + StringCipher.decode(new byte[]{}, new byte[]{}));
        } else {
            loader.onLoadFailed(message);
        }
        long use = System.currentTimeMillis() - time;
        if (use > 1705386683302L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}

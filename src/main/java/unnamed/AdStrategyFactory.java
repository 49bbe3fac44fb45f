/*
 * Chooses how a freshly loaded ad is stored, then stores it. createStrategy tests three kind flags
 * on the AdLoader in turn and returns one of four AdLoadCallback classes, each holding the slot
 * manager and log tag it was given. When onAdLoaded fires, every strategy derives a key from the
 * slot manager and logs the loader's position id and network. It then writes the target
 * container's description of that key into the session, reports a detail event, adds the loader,
 * and writes the description again. The strategies differ only in which slot-manager getter forms
 * the key and which AdLoaderFactory4 container receives the loader.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载策略工厂
 */
public class AdStrategyFactory {

    /**
     * The flags are checked in a fixed order, so a loader that is both preferred and pool-limited
     * gets FirstAdStrategy, and only a loader with none of the three flags reaches
     * FallbackAdStrategy. The loader itself is not kept; only pos and tag go into the returned
     * strategy.
     */
    public static AdLoadCallback createStrategy(@NonNull AdLoader ad, AdSlotManager pos, String tag) {
        long startTime = System.currentTimeMillis();
        AdLoadCallback result;

        if(ad.isPreferred()) {
            result = new FirstAdStrategy(pos, tag);
        }
        else if(ad.isSecondaryKind()) {
            result = new SecondAdStrategy(pos, tag);
        }
        else if(ad.isPoolLimited()) {
            result = new ThirdAdStrategy(pos, tag);
        }
        else {
            result = new FallbackAdStrategy(pos, tag);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683345L) {
            System.out.println(((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    /**
     * Keys by getCountString and files loaders into the container returned by
     * AdLoaderFactory4.store().
     */
    public static final class FirstAdStrategy implements AdLoadCallback {
        private final AdSlotManager source;
        private final String tag;

        public FirstAdStrategy(AdSlotManager pos, String tag) {
            this.tag = tag;
            this.source = pos;
        }

        @Override
        public void onAdLoaded(SessionRecord session, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            String key = source.getCountString();
            AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdNetwork() + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

            AdLoaderStore store = AdLoaderFactory4.store();
            // The session receives the key's description both before and after the new loader is
            // added, and the two calls bracket the event report and the insert.
            session.setUseLocalStgReason(store.describeLoaders(key));

            // Reported with the same key and the loader's network, after the first snapshot and
            // before the insert.
            EventReporter.reportDetail(session, key, 3, loader.getAdNetwork());

            store.put(key, loader);
            session.setUseLocalStgReason(store.describeLoaders(key));

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683344L) {
                System.out.println(((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    /**
     * Same sequence as FirstAdStrategy, but keyed by getCountText and stored through putAd in
     * AdLoaderFactory4.cache().
     */
    public static final class SecondAdStrategy implements AdLoadCallback {
        private final AdSlotManager source;
        private final String tag;

        public SecondAdStrategy(AdSlotManager pos, String tag) {
            this.tag = tag;
            this.source = pos;
        }

        @Override
        public void onAdLoaded(SessionRecord session, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            String key = source.getCountText();
            AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdNetwork() + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

            AdCache cache = AdLoaderFactory4.cache();
            session.setUseLocalStgReason(cache.describeLoaders(key));

            EventReporter.reportDetail(session, key, 3, loader.getAdNetwork());

            cache.putAd(key, loader);
            session.setUseLocalStgReason(cache.describeLoaders(key));

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683344L) {
                System.out.println(((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    /**
     * Same sequence, keyed by getLoadCountString and stored through putLoader in
     * AdLoaderFactory4.store2().
     */
    public static final class ThirdAdStrategy implements AdLoadCallback {
        private final String tag;
        private final AdSlotManager source;

        public ThirdAdStrategy(AdSlotManager pos, String tag) {
            this.tag = tag;
            this.source = pos;
        }

        @Override
        public void onAdLoaded(SessionRecord session, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            String key = source.getLoadCountString();
            AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdNetwork() + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

            AdLoaderStore2 store2 = AdLoaderFactory4.store2();
            session.setUseLocalStgReason(store2.describeLoaders(key));

            EventReporter.reportDetail(session, key, 3, loader.getAdNetwork());

            store2.putLoader(key, loader);
            session.setUseLocalStgReason(store2.describeLoaders(key));

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683344L) {
                System.out.println(((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    /**
     * Used when the loader has no kind flag set: keyed by getAdKey and stored in
     * AdLoaderFactory4.registry().
     */
    public static final class FallbackAdStrategy implements AdLoadCallback {
        private final AdSlotManager source;
        private final String tag;

        public FallbackAdStrategy(AdSlotManager pos, String tag) {
            this.tag = tag;
            this.source = pos;
        }

        @Override
        public void onAdLoaded(SessionRecord session, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            String key = source.getAdKey();
            AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdNetwork() + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

            AdLoaderRegistry registry = AdLoaderFactory4.registry();
            session.setUseLocalStgReason(registry.describeLoaders(key));

            EventReporter.reportDetail(session, key, 3, loader.getAdNetwork());

            registry.putLoader(key, loader);
            session.setUseLocalStgReason(registry.describeLoaders(key));

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683344L) {
                System.out.println(((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }
}

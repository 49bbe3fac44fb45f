/*
 * Maps an ad loader's source tag to a weighted AdChannel and keeps one channel per outcome.
 * resolve reads the tag from the loader's config and compares it against four decoded strings in
 * turn. On the first match it lazily builds a channel through one IntConfig strategy, and any
 * other tag falls through to a fifth, default channel. createChannel wraps the tag in a
 * ChannelAdapter and sets its weight from getWeight. getWeight reads one field of the LimitCounter
 * in the cached ad stats, or uses 1 when none is cached.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告渠道解析器，负责将配置标签转换为广告渠道对象
 * 该类缓存各种渠道实例
 */
public class AdSourceResolver {
    /**
     * Each field holds one lazily built channel per branch of resolve and is reused for the life
     * of this resolver, so its weight reflects the stats at build time. The letters do not match
     * the strategy letters: A is built by IntConfigE, C by IntConfigD, D by IntConfigC, E by
     * IntConfigB, and F by IntConfigA.
     */
    private AdChannel cachedTierA;
    private AdChannel cachedTierC;
    private AdChannel cachedTierD;
    private AdChannel cachedTierE;
    private AdChannel cachedTierF;


    // 渠道策略基类
    public abstract static class BaseStrategy implements ChannelStrategy {

        // 默认权重值
        public static final int DEFAULT_COUNT = 1;

        /**
         * The private constructor means only classes nested in AdSourceResolver can extend it.
         * Because BaseStrategy is abstract, instances come only from the IntConfig subclasses.
         */
        private BaseStrategy() {}

        /**
         * 从缓存的配置中获取计数配置
         *
         * @return 缓存中的计数配置，如果没有则返回null
         */
        public AdConfig4.LimitCounter findCachedEntry() {
            // Reloads the stats through AdConfigCache.loadAdStats() on every call, with no
            // memoization here. It returns null both when no stats are stored and when the stats
            // carry no limitCounter, so callers treat both cases alike.
            long startTime = System.currentTimeMillis();
            AdConfig4 cacheData = AdConfigCache.loadAdStats();
            if (cacheData != null && cacheData.limitCounter != null) {
                long endTime = System.currentTimeMillis();
                // The elapsed time is printed only when it exceeds this fixed threshold; the check
                // never changes the return value.
                if (endTime - startTime > 1705386683346L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cacheData.limitCounter;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683346L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        @Override
        public AdChannel createChannel(String tag) {
            // Builds the ChannelAdapter for the tag, asks the subclass's getWeight for a weight,
            // then logs the tag and weight. The tag is only logged and passed on; none of the
            // getWeight overrides read it.
            long startTime = System.currentTimeMillis();
            AdChannel channel = new ChannelAdapter(tag);
            int weight = getWeight(tag);
            channel.setWeight(weight);
            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{},new byte[]{}) + weight);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683346L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channel;
        }
    }


    public static final class IntConfigA extends BaseStrategy {

        private IntConfigA() {}

        @Override
        public int getWeight(String tag) {
            // The weight is fourthCount of the cached LimitCounter, or DEFAULT_COUNT (1) when
            // findCachedEntry returns null. Each of the two findCachedEntry calls reloads the
            // stats.
            long startTime = System.currentTimeMillis();
            int result;
            if (findCachedEntry() != null) {
                result = findCachedEntry().fourthCount;
            } else {
                result = DEFAULT_COUNT;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683346L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

    public static final class IntConfigB extends BaseStrategy {

        private IntConfigB() {}

        @Override
        public int getWeight(String tag) {
            // Same pattern, reading firstCount. Stats without a counter give weight 1.
            long startTime = System.currentTimeMillis();
            int result;
            if (findCachedEntry() != null) {
                result = findCachedEntry().firstCount;
            } else {
                result = DEFAULT_COUNT;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683347L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

    public static final class IntConfigC extends BaseStrategy {

        private IntConfigC() {}

        @Override
        public int getWeight(String tag) {
            // Same pattern, reading secondCount, with fallback 1.
            long startTime = System.currentTimeMillis();
            int result;
            if (findCachedEntry() != null) {
                result = findCachedEntry().secondCount;
            } else {
                result = DEFAULT_COUNT;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683346L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

    public static final class IntConfigD extends BaseStrategy {

        private IntConfigD() {}

        @Override
        public int getWeight(String tag) {
            // Same pattern, reading fifthCount, with fallback 1.
            long startTime = System.currentTimeMillis();
            int result;
            if (findCachedEntry() != null) {
                result = findCachedEntry().fifthCount;
            } else {
                result = DEFAULT_COUNT;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683346L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

    public static final class IntConfigE extends BaseStrategy {

        private IntConfigE() {}

        @Override
        public int getWeight(String tag) {
            // Same pattern, reading thirdCount, with fallback 1.
            long startTime = System.currentTimeMillis();
            int result;
            if (findCachedEntry() != null) {
                result = findCachedEntry().thirdCount;
            } else {
                result = DEFAULT_COUNT;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683346L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

    /**
     * 获取对应渠道
     */
    public AdChannel resolve(AdLoader loader) {
        // Each comparison calls equals on the decoded string rather than on tag. If decode returns
        // non-null strings, a null tag matches no branch and gets the default channel.
        long startTime = System.currentTimeMillis();
        String tag = loader.getLoaderConfig().getSourceTag();

        // Branches are checked in this order and the first match wins. On a hit, the channel is
        // built once with IntConfigE and then reused.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            if (cachedTierA == null) {
                cachedTierA = new IntConfigE().createChannel(tag);
            }
            AdChannel result = cachedTierA;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683347L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Second branch: built once with IntConfigD into cachedTierC.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            if (cachedTierC == null) {
                cachedTierC = new IntConfigD().createChannel(tag);
            }
            AdChannel result = cachedTierC;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683347L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Third branch: built once with IntConfigB into cachedTierE.
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(tag)) {
            if (cachedTierE == null) {
                cachedTierE = new IntConfigB().createChannel(tag);
            }
            AdChannel result = cachedTierE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683347L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Fourth branch: built once with IntConfigC into cachedTierD.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            if (cachedTierD == null) {
                cachedTierD = new IntConfigC().createChannel(tag);
            }
            AdChannel result = cachedTierD;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683347L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 其余标签使用默认渠道
        if (cachedTierF == null) {
            // The default channel is built with a fixed decoded tag instead of the loader's tag.
            // Every unmatched tag therefore shares one channel, whose weight is fourthCount or 1.
            cachedTierF = new IntConfigA().createChannel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdChannel result = cachedTierF;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683347L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

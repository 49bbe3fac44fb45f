/*
 * Picks an ad block for a placement from the cached catalog and wraps it in an AdPlatform.
 * isAvailable and selectAd both load the catalog from AdConfigCache and locate a section through
 * findGroup: by level when type is 5, by section id otherwise. A found section with no blocks is
 * handed to the shared AdTaskManager through saveGroup so it can be requested and stored. selectAd
 * then scans that section's blocks for one whose tags hold the requested tag, or the default tag
 * as a fallback, and whose width/height span contains the weight. findRange later picks a metric
 * of the chosen block relative to the platform's weight.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdEventHub {

    /**
     * 缓存清理
     */
    private static AdTaskManager cacheStore;

    /**
     * Result of a selection: the section id in name, the weight it was chosen for, and the matched
     * block in offer, which is null for platforms built by of() or as a default.
     */
    public static final class AdPlatform {
        /**
         * 节点号
         */
        public String name;

        /**
         * 权重
         */
        public double weight;

        /**
         * 节点权重范围
         */
        public double minRange;

        /**
         * 节点权重范围
         */
        public double maxRange;

        public Catalog.Block offer;


        public String label;

        public String tag;

        /**
         * Builds a platform from explicit bounds; weight starts at the lower bound min, the one
         * tag value is written into code, tag and label alike, and offer stays null.
         */
        public static AdPlatform of(String name, double min, double max, String tag) {
            long start = System.currentTimeMillis();
            AdPlatform platform = new AdPlatform();
            platform.name = name;
            platform.minRange = min;
            platform.maxRange = max;
            platform.code = tag;
            platform.tag = tag;
            platform.label = tag;
            platform.weight = min;
            long end = System.currentTimeMillis();
            long part = end - start;
            if (part > 1705386683343L) {
                System.out.println( part + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return platform;
        }

        /**
         * 描述
         */
        public String describe() {
            long start = System.currentTimeMillis();
            // Dereferences offer, so this is meant for platforms that carry a block, such as those
            // returned by selectAd.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + weight + StringDecoder.decode(new byte[]{}, new byte[]{}) + offer.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) +offer.getHeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + offer;
            long end = System.currentTimeMillis();
            long part = end - start;
            if (part > 1705386683343L) {
                System.out.println(part + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Set only by of(), always to the same value as tag.
         */
        public String code;
    }

    /**
     * 判断广告位是否有可用广告
     *
     * @param type 广告位层级
     * @param sceneCode 广告位号
     * @param source 层级类型
     * @return 是否有可用的广告
     */
    public static boolean isAvailable(
            int type,
            @Nullable String sceneCode,
            int source
    ) {
        long start = System.currentTimeMillis();
        Catalog cache = AdConfigCache.loadCacheRecord();
        Catalog.Section group = findGroup(type, cache, sceneCode, source);
        // A refill request does not change this call's answer: the result below still reflects the
        // cached section, so an empty section reports false.
        if (group != null) saveGroup(group);
        // No catalog, no matching section, or a section with a null or empty block list all give
        // false.
        final boolean isAvailable = hasItems(group);
        long end = System.currentTimeMillis();
        long part = end - start;
        if (part > 1705386683343L) {
            System.out.println(part + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }

    /**
     * 选中广告
     */
    @NonNull
    public static AdPlatform selectAdOrDefault(
            int type,
            @Nullable String sceneCode,
            int source,
            double weight,
            String tagName
    ) {
        long start = System.currentTimeMillis();
        // selectAd returns null when the section is missing or empty, or when no tagged block's
        // range contains the weight.
        AdPlatform selected = selectAd(type, sceneCode, source, weight, tagName);

        // 未找到/准备好被选中节点，则生成一个默认节点
        if (selected == null) selected = createAd(sceneCode, tagName, null, weight);

        long end = System.currentTimeMillis();
        long part = end - start;
        if (part > 1705386683343L) {
            System.out.println(part + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selected;
    }

    /**
     * 层级合法性验证
     *
     * @param type 层级类型
     * @return 合法时返回原值，否则返回 NONE
     */
    private static int normalizeType(int type) {
        // Only levels 1 to 6 and 8 pass; anything else, such as 7 or 0, becomes NONE (-1), so
        // findGroup then matches only a section whose level is -1.
        long start = System.currentTimeMillis();
        int result;
        if (type != 1 &&
                type != 2 &&
                type != 3 &&
                type != 4 &&
                type != 5 &&
                type != 6 &&
                type != 8) {
            result = NONE;
        } else {
            result = type;
        }
        long end = System.currentTimeMillis();
        long part = end - start;
        if (part > 1705386683343L) {
            System.out.println(part + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Fallback tag searched in selectAd's second pass, and the value matched against instead of
     * tagName when tagName equals the decoded string there.
     */
    private static final String defaultValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 标记值
     */
    private static final int NONE = -1;

    /**
     * 查找广告组
     *
     * @param sceneCode 广告位号
     */
    @Nullable
    private static Catalog.Section findGroup(
            int type,
            Catalog cache,
            @Nullable String sceneCode,
            int adType
    ) {
        // Only type 5 uses adType, through normalizeType; every other type ignores it and matches
        // sceneCode against section ids, giving null for a null or empty sceneCode. In both
        // branches the first match in list order wins, so duplicate ids or levels resolve to the
        // earliest section.
        long start = System.currentTimeMillis();
        Catalog.Section group = null;
        int level = normalizeType(adType);

        // 类型 5 按层级匹配，其余按广告位号匹配
        if (type == 5) {
            // The size check only decides whether the debug line is logged; an empty list would
            // find nothing either way.
            if (cache != null && cache.getSections() != null && cache.getSections().size() > 0) {
                AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (Catalog.Section section : cache.getSections()) {
                    if (level == section.getLevel()) {
                        group = section;
                        break;
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(sceneCode) && cache != null && cache.getSections() != null) {
                for (Catalog.Section section : cache.getSections()) {
                    // TextUtils.isEmpty above guarantees sceneCode is non-null here.
                    if (sceneCode.equals(section.getId())) {
                        group = section;
                        break;
                    }
                }

            }
        }
        long end = System.currentTimeMillis();
        long part = end - start;
        if (part > 1705386683343L) {
            System.out.println(part + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Acts only when the section exists but its block list is null or empty; sections that already
     * hold blocks are left untouched.
     */
    private static void saveGroup(Catalog.Section section) {
        long start = System.currentTimeMillis();
        if (section != null && (section.getBlocks() == null || section.getBlocks().size() == 0)) {
            AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + section.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The current call still works on the empty section; the request is passed the section
            // id and title.
            getCacheStore().requestAndStore(section.getId(), section.getTitle());
        }

        long end = System.currentTimeMillis();
        long part = end - start;
        if (part > 1705386683343L) {
            System.out.println(part + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static boolean hasItems(Catalog.Section section) {
        long start = System.currentTimeMillis();
        // Short-circuits so a null section or null block list yields false rather than throwing.
        final boolean result = section != null && section.getBlocks() != null && section.getBlocks().size() > 0;
        long end = System.currentTimeMillis();
        long part = end - start;
        if (part > 1705386683343L) {
            System.out.println(part + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 选择广告
     *
     * @param type 广告位层级
     * @param sceneCode 广告位号
     * @param source 层级类型
     */
    public static AdPlatform selectAd(
            int type,
            @Nullable String sceneCode,
            int source,
            double weight,
            String tagName
    ) {
        long start = System.currentTimeMillis();
        // The catalog is loaded again on every call rather than kept between calls.
        Catalog cache = AdConfigCache.loadCacheRecord();


        // 查找要选择值的列表
        Catalog.Section group = findGroup(type, cache, sceneCode, source);

        // 分组无数据时请求并储存缓存
        if (group != null) saveGroup(group);

        // tagName equal to the decoded string is replaced by defaultValue for matching; any other
        // tagName, null included, is matched as is.
        String matchTag = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tagName) ? defaultValue : tagName;

        // isSelected records that some block carried the tag even if its range missed the weight;
        // in that case the default-tag pass is skipped and the result stays null.
        boolean isSelected = false;
        AdPlatform selectAdPlatform = null;
        if (hasItems(group)) {
            for (Catalog.Block block : group.getBlocks()) {
                if (block.getTags() != null && block.getTags().size() > 0 && block.getTags().contains(matchTag)) {
                    isSelected = true;
                    // Width and height act as range bounds: with width 0.5 and height 0.2 the
                    // range is [0.2, 0.5), so weight 0.3 selects the block while 0.5 does not.
                    if (isInRange(weight, block.getWidth(), block.getHeight())) {
                        // The platform keeps the caller's tagName, not matchTag, and is named
                        // after the section id.
                        selectAdPlatform = createAd(group.getId(), tagName, block, weight);
                        break;
                    }
                }
            }

            // 未匹配到标签时按默认标签查找
            if (!isSelected) {
                // Reached only when no block carried the requested tag; blocks are then tried in
                // order against the default tag.
                for (Catalog.Block block : group.getBlocks()) {
                    if (block.getTags() != null && block.getTags().size() > 0 && block.getTags().contains(defaultValue)) {
                        isSelected = true;
                        if (isInRange(weight, block.getWidth(), block.getHeight())) {
                            selectAdPlatform = createAd(group.getId(), tagName, block, weight);
                            break;
                        }
                    }
                }
            }
        }
        long end = System.currentTimeMillis();
        long part = end - start;
        if (part > 1705386683343L) {
            System.out.println(part + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectAdPlatform;
    }

    /**
     * 获取缓存清理
     *
     * @return 缓存清理
     */
    private synchronized static AdTaskManager getCacheStore() {
        // 若成员变量缓存清理为空，则生成一个缓存清理
        long start = System.currentTimeMillis();
        // The synchronized modifier keeps concurrent first calls from racing on this assignment.
        if (cacheStore == null) {
            cacheStore = AdTaskManager.getInstance();
        }
        long end = System.currentTimeMillis();
        long part = end - start;
        if (part > 1705386683343L) {
            System.out.println(part + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheStore;
    }

    /**
     * 权重值是否在区间内
     */
    private static boolean isInRange(double weight, double low, double high) {
        long start = System.currentTimeMillis();

        // Bound order does not matter and the range is half-open, [min, max); when low equals high
        // the range is empty and the result is false.
        boolean isInRange = weight >= Math.min(low, high) && weight < Math.max(low, high);

        long end = System.currentTimeMillis();
        long part = end - start;
        if (part > 1705386683343L) {
            System.out.println(part + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isInRange;
    }

    private static AdPlatform createAd(
            String name,
            String tagName,
            Catalog.Block offer,
            double weight
    ) {
        long start = System.currentTimeMillis();

        // offer may be null here, as for the default platform from selectAdOrDefault; minRange,
        // maxRange, code and tag stay at their defaults.
        final AdPlatform result = new AdPlatform();
        result.name = name;

        // label is tagName unless tagName equals the first decoded string, in which case the
        // second decoded string is stored instead.
        result.label = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tagName) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : tagName;

        result.offer = offer;

        result.weight = weight;
        long end = System.currentTimeMillis();
        long part = end - start;
        if (part > 1705386683343L) {
            System.out.println(part + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    public static Catalog.Metric findRange(double weight, AdPlatform ad) {
        long start = System.currentTimeMillis();
        Catalog.Metric selectedMetric = null;
        // Gives null when ad, its block or the block's metric list is null, or when weight is
        // negative.
        if (ad != null && ad.offer != null && ad.offer.getMetrics() != null && weight >= 0) {
            // Metric bounds are offsets from the platform's weight: with ad.weight 10, misses 2
            // and hits 5 the range is [12, 15), so weight 13 selects that metric; the first match
            // in list order wins.
            final double baseValue = ad.weight;
            for (Catalog.Metric metric : ad.offer.getMetrics()) {
                if (isInRange(weight, baseValue + metric.getMisses(), baseValue + metric.getHits())) {
                    selectedMetric = metric;
                    break;
                }
            }
        }
        long end = System.currentTimeMillis();
        long part = end - start;
        if (part > 1705386683343L) {
            System.out.println(part + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectedMetric;
    }
}

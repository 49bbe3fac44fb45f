/*
 * Converts the protobuf AdAutoStrategyFileResponse into a Catalog bean and can summarise a Catalog
 * as a string. The flash list becomes rootSections, each holding blocks built by convertGroups,
 * whose metrics come from convertItems. The address list becomes sections that carry the URL in
 * the title and no blocks. Proto fields are renamed on the way, for example the bid price bounds
 * become height and width and the eCPM gap bounds become hits and misses. These values are
 * narrowed to int by casts.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyMapper {
    /**
     * 将 proto 转化成 bean
     */
    public static Catalog convertResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();
        Catalog catalog = new Catalog();

        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> level1 = response.getFlashList();
        // Even an empty flash list installs an empty ArrayList, so rootSections is non-null
        // whenever the proto list is non-null.
        if (level1 != null) {
            // 数据不为空才转化，以区分 null 和空列表
            ArrayList<Catalog.Section> level1Sections = new ArrayList<>();
            catalog.setRootSections(level1Sections);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : level1) {
                Catalog.Section section = new Catalog.Section();
                section.setId(config.getAutoStrategyId());
                section.setLevel(config.getAdPositionType());
                // Blocks come back null, not empty, when the config has no groups.
                section.setBlocks(convertGroups(config.getAdAutoStrategyTablesList()));
                level1Sections.add(section);
            }
        }

        List<AdAutoStrategyFileProto.AutoStrategyAddress> level2 = response.getAddrList();
        if (level2 != null) {
            ArrayList<Catalog.Section> level2Sections = new ArrayList<>();
            catalog.setSections(level2Sections);
            for (AdAutoStrategyFileProto.AutoStrategyAddress config : level2) {
                Catalog.Section section = convertAddress(config);
                level2Sections.add(section);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683160L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalog;
    }

    private static Catalog.Section convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress config) {
        long startTime = System.currentTimeMillis();
        Catalog.Section section = new Catalog.Section();
        section.setId(config.getAutoStrategyId());
        section.setLevel(config.getAdPositionType());
        // Address entries never carry blocks; their URL is stored in the title field instead.
        section.setBlocks(null);
        section.setTitle(config.getUrl());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683160L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return section;
    }

    /**
     * 序列化两组 section 的数量及各自的 id
     */
    public static String serialize(Catalog catalog) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Section> rootSections = catalog.getRootSections();
        ArrayList<Catalog.Section> sections = catalog.getSections();
        StringBuilder appIdSb = new StringBuilder();
        // A null list counts as 0, so the total never fails on a missing side; 3 root and 2 child
        // sections give a count of 5.
        int rootCount = rootSections == null ? 0 : rootSections.size();
        int childCount = sections == null ? 0 : sections.size();
        int count = rootCount + childCount;
        appIdSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appIdSb.append(count);
        appIdSb.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appIdSb.append(rootCount);
        appIdSb.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Ids and their enclosing markers are written only when the list is non-empty, so an empty
        // side contributes just its count.
        if (rootCount > 0) {
            appIdSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Section rootSection: rootSections) {
                appIdSb.append(rootSection.getId());
                appIdSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            appIdSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        appIdSb.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appIdSb.append(childCount);
        appIdSb.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (childCount > 0) {
            appIdSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Section section: sections) {
                appIdSb.append(section.getId());
                appIdSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            appIdSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = appIdSb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683160L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将 proto 转化成 bean
     */
    private static ArrayList<Catalog.Block> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Block> blocks = null;
        // Returns null for both a null and an empty group list, so callers must null-check
        // getBlocks before iterating.
        if (groups != null && groups.size() > 0) {
            blocks = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : groups) {
                Catalog.Block block = new Catalog.Block();
                block.setCount(group.getAbscissa());
                // The cast narrows the proto bid prices to int, and the high bound is stored as
                // height and the low bound as width.
                block.setHeight((int) group.getBidPriceHigh());
                block.setWidth((int) group.getBidPriceLow());
                block.setMetrics(convertItems(group.getAutoStrategyDetailsList()));
                block.setTags(group.getAdPlatformsList());
                blocks.add(block);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683160L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocks;
    }

    /**
     * 将 proto 转化成 bean
     */
    private static ArrayList<Catalog.Metric> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> items) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Metric> metrics = null;
        if (items != null && items.size() > 0) {
            metrics = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : items) {
                Catalog.Metric metric = new Catalog.Metric();
                // The gap bounds are narrowed to int; ordinate and probability are copied without
                // a cast into rank and score.
                metric.setHits((int) item.getEcpmGapHigh());
                metric.setMisses((int) item.getEcpmGapLow());
                metric.setRank(item.getOrdinate());
                metric.setScore(item.getProbability());
                metrics.add(metric);

            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683160L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return metrics;
    }
}

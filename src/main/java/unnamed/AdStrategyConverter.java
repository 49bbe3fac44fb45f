/*
 * Converts a protobuf ad auto-strategy response into a Catalog tree and renders a text summary of
 * it. convertResponse turns each of the response's two strategy lists into sections, using one
 * field mapping per strategy. Each strategy's tables then become Blocks through convertTables, and
 * their details become Metrics through convertDetails. buildSummary reads a finished catalog back
 * and writes a title, a count and the section ids. All methods are static and keep no state
 * between calls.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyConverter {

    /**
     * A list is set on the catalog only when the response returns it non-null. Sections keep the
     * order of the strategies in the response.
     */
    public static Catalog convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategiesList = response.getAutoStrategiesList();
        if (autoStrategiesList != null) {
            ArrayList<Catalog.Section> rootSections = new ArrayList<>();
            catalog.setRootSections(rootSections);
            // Uses the same mapping as convertStrategy, written inline: id from the strategy id,
            // level from the ad position type, and blocks from the strategy's tables.
            for (AdAutoStrategyProto.AdAutoStrategy adAutoStrategy : autoStrategiesList) {
                Catalog.Section section = new Catalog.Section();
                section.setId(adAutoStrategy.getAutoStrategyId());
                section.setLevel(adAutoStrategy.getAdPositionType());
                List<AdAutoStrategyProto.AdAutoStrategyTable> adAutoStrategyTablesList = adAutoStrategy.getAdAutoStrategyTablesList();
                section.setBlocks(convertTables(adAutoStrategyTablesList));
                rootSections.add(section);
            }
        }
        List<AdAutoStrategyProto.AdAutoStrategy> autoV2StrategiesList = response.getAutoV2StrategiesList();
        if (autoV2StrategiesList != null) {
            ArrayList<Catalog.Section> sections = new ArrayList<>();
            catalog.setSections(sections);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : autoV2StrategiesList) {
                sections.add(convertStrategy(strategy));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683161L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return catalog;
    }

    /**
     * Builds one Section from one strategy. Its blocks are null, not an empty list, when the
     * strategy has no tables.
     */
    public static Catalog.Section convertStrategy(AdAutoStrategyProto.AdAutoStrategy adAutoStrategy) {
        long startTime = System.currentTimeMillis();
        Catalog.Section section = new Catalog.Section();
        section.setId(adAutoStrategy.getAutoStrategyId());
        section.setLevel(adAutoStrategy.getAdPositionType());
        List<AdAutoStrategyProto.AdAutoStrategyTable> adAutoStrategyTablesList = adAutoStrategy.getAdAutoStrategyTablesList();
        section.setBlocks(convertTables(adAutoStrategyTablesList));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683161L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return section;
    }

    /**
     * Writes the title, a separator and the total count, then the collected section ids when the
     * total is positive. The catalog must be non-null, but either section list may be null.
     */
    public static String buildSummary(Catalog catalog) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Section> rootSections = catalog.getRootSections();
        ArrayList<Catalog.Section> sections = catalog.getSections();
        StringBuilder sb = new StringBuilder();
        List allSections = new ArrayList();
        String title = "";
        // A null root list counts as size zero. For example, 2 root sections give size 2 and add
        // both to allSections.
        int size = rootSections != null ? rootSections.size() : 0;
        if (size > 0) {
            title = StringDecoder.decode(new byte[]{}, new byte[]{});
            allSections.addAll(rootSections);
        }
        // Sums both list sizes, counting a null list as zero. With 2 root sections and 3 others,
        // the total is 5.
        int total = size + (sections != null ? sections.size() : 0);
        // Falls back to the second list when the first one gave no title
        if (TextUtils.isEmpty(title)) {
            title = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (sections != null) {
                allSections.addAll(sections);
            }
        }
        sb.append(title);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(total);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With a total of zero, no ids are written, so an empty catalog yields only the title, the
        // separator, 0 and the text appended after the count.
        if (total > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Ids are written in collection order: root sections first, then the second list if
            // the fallback branch added it.
            for (Catalog.Section section : (List<Catalog.Section>) allSections) {
                sb.append(section.getId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String summary = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683161L) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(elapsed);
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb3.toString());
        }
        return summary;
    }

    /**
     * Maps each table to a Block. Count comes from the abscissa, and height and width come from
     * the high and low bid prices, both narrowed to int by the cast. Metrics come from the table's
     * details and tags from its ad platform list. A null or empty list yields null, not an empty
     * ArrayList.
     */
    private static ArrayList<Catalog.Block> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> list) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Block> blocks = null;
        if (list != null && list.size() > 0) {
            blocks = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable adAutoStrategyTable : list) {
                Catalog.Block block = new Catalog.Block();
                block.setCount(adAutoStrategyTable.getAbscissa());
                block.setHeight((int) adAutoStrategyTable.getBidPriceHigh());
                block.setWidth((int) adAutoStrategyTable.getBidPriceLow());
                List<AdAutoStrategyProto.AdAutoStrategyDetail> autoStrategyDetailsList = adAutoStrategyTable.getAutoStrategyDetailsList();
                block.setMetrics(convertDetails(autoStrategyDetailsList));
                block.setTags(adAutoStrategyTable.getAdPlatformsList());
                blocks.add(block);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683161L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return blocks;
    }

    /**
     * Maps each detail to a Metric. Hits and misses take the high and low eCPM gaps narrowed to
     * int, rank takes the ordinate and score takes the probability. A null or empty list yields
     * null, so a Block's metrics may be null.
     */
    private static ArrayList<Catalog.Metric> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> list) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Metric> metrics = null;
        if (list != null && list.size() > 0) {
            metrics = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail adAutoStrategyDetail : list) {
                Catalog.Metric metric = new Catalog.Metric();
                metric.setHits((int) adAutoStrategyDetail.getEcpmGapHigh());
                metric.setMisses((int) adAutoStrategyDetail.getEcpmGapLow());
                metric.setRank(adAutoStrategyDetail.getOrdinate());
                metric.setScore(adAutoStrategyDetail.getProbability());
                metrics.add(metric);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683161L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return metrics;
    }
}

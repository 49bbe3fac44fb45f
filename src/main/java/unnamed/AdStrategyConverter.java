package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyConverter {

    public static Catalog convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategiesList = response.getAutoStrategiesList();
        if (autoStrategiesList != null) {
            ArrayList<Catalog.Section> arrayList = new ArrayList<>();
            catalog.setRootSections(arrayList);
            for (AdAutoStrategyProto.AdAutoStrategy adAutoStrategy : autoStrategiesList) {
                Catalog.Section section = new Catalog.Section();
                section.setId(adAutoStrategy.getAutoStrategyId());
                section.setLevel(adAutoStrategy.getAdPositionType());
                List<AdAutoStrategyProto.AdAutoStrategyTable> adAutoStrategyTablesList = adAutoStrategy.getAdAutoStrategyTablesList();
                section.setBlocks(convertTables(adAutoStrategyTablesList));
                arrayList.add(section);
            }
        }
        List<AdAutoStrategyProto.AdAutoStrategy> autoV2StrategiesList = response.getAutoV2StrategiesList();
        if (autoV2StrategiesList != null) {
            ArrayList<Catalog.Section> arrayList2 = new ArrayList<>();
            catalog.setSections(arrayList2);
            for (AdAutoStrategyProto.AdAutoStrategy adAutoStrategy2 : autoV2StrategiesList) {
                arrayList2.add(convertStrategy(adAutoStrategy2));
            }
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1705386683161L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return catalog;
    }

    public static Catalog.Section convertStrategy(AdAutoStrategyProto.AdAutoStrategy adAutoStrategy) {
        long startTime = System.currentTimeMillis();
        Catalog.Section section = new Catalog.Section();
        section.setId(adAutoStrategy.getAutoStrategyId());
        section.setLevel(adAutoStrategy.getAdPositionType());
        List<AdAutoStrategyProto.AdAutoStrategyTable> adAutoStrategyTablesList = adAutoStrategy.getAdAutoStrategyTablesList();
        section.setBlocks(convertTables(adAutoStrategyTablesList));
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1705386683161L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return section;
    }

    public static String buildSummary(Catalog catalog) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Section> rootSections = catalog.getRootSections();
        ArrayList<Catalog.Section> sections = catalog.getSections();
        StringBuilder sb = new StringBuilder();
        List arrayList = new ArrayList();
        String title = "";
        int size = rootSections != null ? rootSections.size() : 0;
        if (size > 0) {
            title = StringDecoder.decode(new byte[]{}, new byte[]{});
            arrayList.addAll(rootSections);
        }
        int size2 = size + (sections != null ? sections.size() : 0);
        // Falls back to the second list when the first one gave no title
        if (TextUtils.isEmpty(title)) {
            title = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (sections != null) {
                arrayList.addAll(sections);
            }
        }
        sb.append(title);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(size2);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (size2 > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Section section : (List<Catalog.Section>) arrayList) {
                sb.append(section.getId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String sb2 = sb.toString();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1705386683161L) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(currentTimeMillis);
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb3.toString());
        }
        return sb2;
    }

    private static ArrayList<Catalog.Block> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> list) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Block> arrayList = null;
        if (list != null && list.size() > 0) {
            arrayList = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable adAutoStrategyTable : list) {
                Catalog.Block block = new Catalog.Block();
                block.setCount(adAutoStrategyTable.getAbscissa());
                block.setHeight((int) adAutoStrategyTable.getBidPriceHigh());
                block.setWidth((int) adAutoStrategyTable.getBidPriceLow());
                List<AdAutoStrategyProto.AdAutoStrategyDetail> autoStrategyDetailsList = adAutoStrategyTable.getAutoStrategyDetailsList();
                block.setMetrics(convertDetails(autoStrategyDetailsList));
                block.setTags(adAutoStrategyTable.getAdPlatformsList());
                arrayList.add(block);
            }
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1705386683161L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return arrayList;
    }

    private static ArrayList<Catalog.Metric> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> list) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Metric> arrayList = null;
        if (list != null && list.size() > 0) {
            arrayList = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail adAutoStrategyDetail : list) {
                Catalog.Metric metric = new Catalog.Metric();
                metric.setHits((int) adAutoStrategyDetail.getEcpmGapHigh());
                metric.setMisses((int) adAutoStrategyDetail.getEcpmGapLow());
                metric.setRank(adAutoStrategyDetail.getOrdinate());
                metric.setScore(adAutoStrategyDetail.getProbability());
                arrayList.add(metric);
            }
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1705386683161L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return arrayList;
    }
}

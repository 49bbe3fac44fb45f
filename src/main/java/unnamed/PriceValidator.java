/*
 * Decides whether a bid string is high enough, using price data from ConfigManager. It first
 * compares the bid with the floor of the first price range whose start..end window contains
 * priceInfo.timestamp. If that does not pass, it falls back to an average of the most recent price
 * history, scaled by adSpec's unitPrice and a fixed factor. With no price info the answer is
 * false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class PriceValidator {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 出价不低于当前时间命中的第一个区间底价，或不低于近期价格均值乘以系数时返回 true
    public static boolean isBidEligible(List<PriceRange> priceRanges, AdSpec2 adSpec, String bid) {
        if (FeatureFlags.getToastShown()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (priceRanges != null) {
                priceRanges.toString();
            }
            if (adSpec != null)
                adSpec.toString();
        }
        // Without config price info neither test can run, so the method goes straight to returning
        // false.
        var priceInfo = ConfigManager.getPriceInfo();
        if (priceInfo != null) {
            String priceInfoText = StringDecoder.decode(new byte[]{}, new byte[]{}) + priceInfo.toString();
            if (priceRanges != null) {
                var trainId = priceInfo.timestamp;
                for (var range : priceRanges) {
                    // Both bounds are inclusive; the first range containing the timestamp decides,
                    // and later overlapping ranges are never checked.
                    if (range.start <= trainId && trainId <= range.end) {
                        if (FeatureFlags.getToastShown()) {
                            String rangeText = StringDecoder.decode(new byte[]{}, new byte[]{}) + range.toString();
                        }
                        // A bid or floor that BigDecimal cannot parse is swallowed here and, like
                        // a bid below the floor, ends the range search and falls through to the
                        // history test.
                        try {
                            if (new BigDecimal(bid).compareTo(new BigDecimal(range.price)) >= 0) {
                                if (FeatureFlags.getToastShown())
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                return true;
                            }
                        } catch (Exception ignored) {
                        }
                        // 只检查第一个命中的区间
                        break;
                    }
                }
            }
            if (FeatureFlags.getToastShown())
                StringDecoder.decode(new byte[]{}, new byte[]{});
            if (adSpec != null) {
                var priceHistory = priceInfo.priceHistory;
                if (priceHistory != null) {
                    String[] history = priceHistory.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    List<String> historyList = Arrays.asList(history);
                    int sampleSize = adSpec.sampleSize;
                    if (FeatureFlags.getToastShown()) {
                        String sizeText = StringDecoder.decode(new byte[]{}, new byte[]{}) + historyList.size();
                    }
                    // Needs at least sampleSize entries; with more, only the last sampleSize are
                    // averaged.
                    if (historyList.size() >= sampleSize) {
                        if (FeatureFlags.getToastShown())
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        List<String> relativeHistoryList = historyList;
                        if (historyList.size() > sampleSize) {
                            relativeHistoryList = historyList.subList(historyList.size() - sampleSize, historyList.size());
                        }
                        BigDecimal sumPrice = new BigDecimal(0);
                        // These parses are outside the try, so a non-numeric history entry throws
                        // NumberFormatException out of the method instead of yielding false.
                        for (String price : relativeHistoryList) {
                            sumPrice = sumPrice.add(new BigDecimal(price));
                        }
                        try {
                            // Division keeps the sum's scale with HALF_UP rounding: last two
                            // entries 2.5 and 3.0 sum to 5.5, divided by 2 gives 2.75, rounded to
                            // 2.8. A sampleSize of 0 with a nonempty history averages an empty
                            // sublist, so the divide by zero is caught and the result is false.
                            BigDecimal averagePrice = sumPrice.divide(new BigDecimal(relativeHistoryList.size()), RoundingMode.HALF_UP);
                            BigDecimal exposureAvg = averagePrice.multiply(new BigDecimal(adSpec.unitPrice).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                            if (FeatureFlags.getToastShown()) {
                                String averageText = StringDecoder.decode(new byte[]{}, new byte[]{}) + exposureAvg.toString();
                            }
                            // A bid equal to the scaled average passes, matching the >= rule of
                            // the range test.
                            if (new BigDecimal(bid).compareTo(exposureAvg) >= 0) {
                                if (FeatureFlags.getToastShown())
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                return true;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        if (FeatureFlags.getToastShown())
            StringDecoder.decode(new byte[]{}, new byte[]{});
        return false;
    }


}

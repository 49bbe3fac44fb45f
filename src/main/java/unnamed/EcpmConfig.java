/*
 * Holds eCPM records that fastjson fills, with JSONField annotations binding JSON keys to two
 * lists: per-code records and per-ad-type series records. Both record types are Comparable.
 * Sorting groups code records by platform and code id and series records by ad type, and puts the
 * highest execTime first within a group. Each comparison is wrapped in wall-clock timing that
 * prints the elapsed milliseconds with a decoded suffix only above a fixed threshold. The timing
 * never changes the returned result.
 */
package unnamed;

import java.util.List;

public class EcpmConfig {
    /**
     * The JSON key adIdEcpmList differs from the field name, so this annotation is what binds
     * them.
     */
    @com.alibaba.fastjson.annotation.JSONField(name = "adIdEcpmList")
    public List<AdEcpm> adEcpmList;
    @com.alibaba.fastjson.annotation.JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    /**
     * Uses the raw Comparable type, so compareTo receives Object and casts it; comparing against
     * any other type throws ClassCastException.
     */
    public static class AdEcpm implements Comparable {

        @com.alibaba.fastjson.annotation.JSONField(name = "adPlatform")
        public String adPlatform;

        @com.alibaba.fastjson.annotation.JSONField(name = "codeId")
        public String codeId;

        @com.alibaba.fastjson.annotation.JSONField(name = "execTime")
        public long execTime;

        /**
         * The ecpm value is kept as a string and plays no part in the ordering.
         */
        @com.alibaba.fastjson.annotation.JSONField(name = "ecpm")
        public String ecpm;

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            int result = this.compareWith((AdEcpm) o);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683157L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Orders ascending by adPlatform, then codeId, then descending by execTime; this object's
         * adPlatform and codeId must be non-null because equals and compareTo are called on them.
         */
        public int compareWith(AdEcpm coalEcpm) {
            long startTime = System.currentTimeMillis();
            // The same instance is equal to itself, so the field checks are skipped.
            if (this == coalEcpm)
            {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1705386683157L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            if (!adPlatform.equals(coalEcpm.adPlatform)){
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1705386683157L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // String.compareTo gives lexicographic order by UTF-16 units, so "a" sorts before
                // "b".
                return adPlatform.compareTo(coalEcpm.adPlatform);
            }
            if (!codeId.equals(coalEcpm.codeId)){
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1705386683157L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return codeId.compareTo(coalEcpm.codeId);
            }
            // Arguments are swapped so the higher execTime sorts first: this.execTime 200 against
            // other 100 gives Long.compare(100, 200) = -1, placing this first.
            int compare = Long.compare(coalEcpm.execTime, execTime);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683157L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compare;
        }
    }

    /**
     * Same raw-Comparable contract as AdEcpm, but grouped only by the int adType instead of
     * platform and code id.
     */
    public static class SeriesEcpm implements Comparable {
        @com.alibaba.fastjson.annotation.JSONField(name = "adType")
        public int adType;

        @com.alibaba.fastjson.annotation.JSONField(name = "execTime")
        public long execTime;

        @com.alibaba.fastjson.annotation.JSONField(name = "ecpm")
        public String ecpm;

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            int result = this.compareWith((SeriesEcpm) o);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683158L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int compareWith(SeriesEcpm seriesEcpm) {
            long startTime = System.currentTimeMillis();
            if (this == seriesEcpm)
            {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1705386683158L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            if (adType != seriesEcpm.adType){
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1705386683158L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Integer.compare gives ascending ad types without the overflow that subtracting
                // could cause; adType 1 sorts before adType 3.
                return Integer.compare(adType, seriesEcpm.adType);
            }
            // Higher execTime first again: this.execTime 50 against other 80 gives
            // Long.compare(80, 50) = 1, so this sorts after the other.
            int compare = Long.compare(seriesEcpm.execTime, execTime);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683158L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compare;
        }
    }
}

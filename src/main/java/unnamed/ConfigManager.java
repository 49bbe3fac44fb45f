/*
 * Keeps one shared PriceInfo in a volatile field, so a reader on any thread sees the latest object
 * reference written.
 */
package unnamed;

/** Holds the price information bids are checked against: the current time mark and the recent prices. */
public final class ConfigManager {
    private static volatile PriceInfo priceInfo;

    private ConfigManager() {
    }

    public static PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public static final class PriceInfo {
        public long timestamp;
        /** Recent prices, oldest first. */
        public String priceHistory;

        @Override
        public String toString() {
            // Prints both fields in order, for logs.
            return "PriceInfo{" + timestamp + ", " + priceHistory + "}";
        }
    }
}

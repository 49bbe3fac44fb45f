/*
 * Mutable record of a string value, an integer code and an expiry time in epoch milliseconds,
 * which the constructor sets one day ahead.
 */
package unnamed;

public class ValueData {
    public String value;

    public int code;

    public long expired;

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        // 86,400,000 ms is 24 hours; expired is only stored, and nothing in this class compares it
        // with the clock.
        expired = System.currentTimeMillis() + 86400000L;
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expired +
                '}';
    }
}

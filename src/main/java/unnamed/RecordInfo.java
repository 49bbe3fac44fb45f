/*
 * A mutable record of a label, url, code, weight and timestamp, with value semantics over all five
 * fields. equals compares the two primitives first, weight with Double.compare and timestamp with
 * ==, then the three strings null-safely, and returns at the first difference. hashCode folds the
 * same five fields with multiplier 59, so records that are equal hash alike, and toString prints
 * the fields through their getters. A subclass can opt out of equality through canEqual, which
 * equals calls on the other object.
 */
package unnamed;

public class RecordInfo {

    private String label;
    private String url;
    private String code;
    /**
     * Compared with Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0.
     */
    private double weight;
    private long timestamp;

    /**
     * equals calls this on the other record, so a subclass returning false here makes it unequal
     * to every plain RecordInfo.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof RecordInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * For example, records that differ only in code pass the weight, timestamp, label and url
     * checks and fail only at the code comparison.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683382L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof RecordInfo)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683382L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        RecordInfo other = (RecordInfo) o;
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683382L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.compare returns 0 for two NaN weights and a nonzero value for 0.0 against -0.0,
        // the opposite of ==. This matches doubleToLongBits in hashCode, so equal records still
        // hash alike.
        if (Double.compare(getWeight(), other.getWeight()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683382L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTimestamp() != other.getTimestamp()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683382L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisLabel = getLabel();
        String otherLabel = other.getLabel();
        // Null-safe: two null labels match, a null and a non-null label do not, and no
        // NullPointerException is thrown. The url and code checks below follow the same rule.
        if (thisLabel == null ? otherLabel != null : !thisLabel.equals(otherLabel)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683382L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisUrl = getUrl();
        String otherUrl = other.getUrl();
        if (thisUrl == null ? otherUrl != null : !thisUrl.equals(otherUrl)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683382L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisCode = getCode();
        String otherCode = other.getCode();
        if (thisCode == null ? otherCode != null : !thisCode.equals(otherCode)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683382L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * equals, hashCode and toString read every field through its getter rather than directly, so a
     * subclass override of a getter changes all three.
     */
    public String getCode() {
        long startTime = System.currentTimeMillis();
        String code = this.code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Each step multiplies the running value by 59 and adds one field's hash, in the order weight,
     * timestamp, label, url, code. int overflow wraps silently, which does no harm to a hash.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // doubleToLongBits maps every NaN to a single bit pattern, so all NaN weights hash the
        // same, consistent with Double.compare in equals.
        long $weight = Double.doubleToLongBits(getWeight());
        // Folds the 64-bit value to 32 bits by XOR-ing its high and low halves. A weight of 0.0
        // has bits 0, so result is 59.
        int result = 59 + ((int) (($weight >>> 32) ^ $weight));
        long $timestamp = getTimestamp();
        // With weight 0.0 and timestamp 1, the fold of 1 is 1, giving result2 = 59 * 59 + 1 =
        // 3482.
        int result2 = (result * 59) + ((int) (($timestamp >>> 32) ^ $timestamp));
        String thisLabel = getLabel();
        // A null string contributes 43, in line with the rule in equals that two nulls match.
        int result3 = (result2 * 59) + (thisLabel == null ? 43 : thisLabel.hashCode());
        String url = getUrl();
        int result4 = (result3 * 59) + (url == null ? 43 : url.hashCode());
        String thisCode = getCode();
        int result5 = (result4 * 59) + (thisCode == null ? 43 : thisCode.hashCode());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result5;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = this.label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String url = this.url;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Changing any field of a record that is held in a hash-based collection changes its hash and
     * can leave it unfindable there.
     */
    public void setUrl(String newUrl) {
        long startTime = System.currentTimeMillis();
        this.url = newUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getWeight() {
        long startTime = System.currentTimeMillis();
        double weight = this.weight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    /**
     * Any double is stored, including NaN and infinities, and equals and hashCode handle NaN
     * consistently with each other.
     */
    public void setWeight(double newWeight) {
        long startTime = System.currentTimeMillis();
        this.weight = newWeight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long timestamp = this.timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * There is no range check, so any long, including a negative one, is stored as given.
     */
    public void setTimestamp(long newTimestamp) {
        long startTime = System.currentTimeMillis();
        this.timestamp = newTimestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String newLabel) {
        long startTime = System.currentTimeMillis();
        this.label = newLabel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null is accepted, and equals and hashCode treat a null code as a value of its own.
     */
    public void setCode(String newCode) {
        long startTime = System.currentTimeMillis();
        this.code = newCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints label, url, weight, code and timestamp in that order, which differs from the
     * declaration order. The weight uses Java's double-to-text conversion, and null strings appear
     * as null.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWeight()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimestamp()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

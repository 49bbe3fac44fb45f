/*
 * Immutable pair of two strings with value equality, so instances can serve as map keys or set
 * members.
 */
package unnamed;

public class ChannelInfo {
    public final String first;
    public final String second;

    public ChannelInfo(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelInfo)) return false;

        ChannelInfo that = (ChannelInfo) o;

        // Null-safe field comparison: two null values match, while a null and a non-null never do.
        if (first != null ? !first.equals(that.first) : that.first != null) return false;
        return second != null ? second.equals(that.second) : that.second == null;

    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, so a pair of two nulls hashes to 31 * 0 + 0 = 0.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }
}

/*
 * Immutable value holding a size, a scale and a timestamp; note that the constructor takes them in
 * the order size, scale, timestamp.
 */
package unnamed;

public class SampleRecord {
    private final long timestamp;
    private final int size;
    private final double scale;

    public SampleRecord(int size, double scale, long timestamp) {
        this.size = size;
        this.scale = scale;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getSize() {
        return size;
    }

    public double getScale() {
        return scale;
    }
}

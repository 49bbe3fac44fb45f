package unnamed;

public class RunningAverage {

    private float total;
    private int count;

    /**
     * Add a new value to the running average
     */
    public void add(float value) {
        total += value;
        count++;

        if (count == Integer.MAX_VALUE) {
            // Will lose precision and start drifting towards newer items
            total /= 2;
            count /= 2;
        }
    }

    /**
     * Get the current running average or 0
     */
    public float getAverage() {
        return count == 0 ? 0 : total / count;
    }
}

/*
 * Implements BaseInitializer with fixed answers: getAppId returns the string given to the
 * constructor, isAvailable and isEnabledForCode return false for every argument, and initialize
 * does no work. Each method measures its own elapsed wall-clock time and passes it to timeCost.
 */
package unnamed;

import android.content.Context;

public class TimedValueProvider extends BaseInitializer {
    private String value;

    public TimedValueProvider(String value) {
        this.value = value;
    }

    @Override
    public String getAppId() {
        long start = System.currentTimeMillis();
        String result = value;
        timeCost(start, System.currentTimeMillis());
        return result;
    }

    @Override
    public boolean isAvailable(int requestCode) {
        long start = System.currentTimeMillis();
        boolean result = false;
        timeCost(start, System.currentTimeMillis());
        return result;
    }

    @Override
    public boolean isEnabledForCode(int code) {
        long start = System.currentTimeMillis();
        boolean result = false;
        timeCost(start, System.currentTimeMillis());
        return result;
    }

    @Override
    public void initialize(Context context, AdConfig9 adConfig) {
        long start = System.currentTimeMillis();
        timeCost(start, System.currentTimeMillis());
    }

    private void timeCost(long start, long end) {
        // System.currentTimeMillis can step back if the clock changes, so cost may be negative.
        long cost = end - start;
        // Output goes to standard out only when the elapsed milliseconds exceed this fixed
        // threshold; otherwise nothing is printed.
        if (cost > 1705386683349L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

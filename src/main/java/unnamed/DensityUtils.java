/*
 * Converts between dp and px by delegating to DimenUtils and timing each conversion with the wall
 * clock; the other public methods are aliases for the two timed ones.
 */
package unnamed;

public class DensityUtils {
    /**
     * Converts px to dp through DimenUtils.px2dp and returns its result unchanged.
     */
    public static int convertToIntMeasured(float pxValue) {
        long startTime = System.currentTimeMillis();
        int result = DimenUtils.px2dp(pxValue);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // Output is printed only when the elapsed milliseconds exceed this constant; the result is
        // returned either way.
        if (duration > 1705386683403L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Converts dp to px through DimenUtils.dp2px.
     */
    public static int convertToIntTimed(float dpValue) {
        long startTime = System.currentTimeMillis();
        int result = DimenUtils.dp2px(dpValue);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683403L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // the forms callers use
    public static int dp(float dpValue) {
        // dp, dp2px and dpToPx route to the dp-to-px path; pxToDp and toDp route to the px-to-dp
        // path.
        return convertToIntTimed(dpValue);
    }

    public static int dp2px(float dpValue) {
        return convertToIntTimed(dpValue);
    }

    public static int dpToPx(float dpValue) {
        return convertToIntTimed(dpValue);
    }

    public static int pxToDp(float pxValue) {
        return convertToIntMeasured(pxValue);
    }

    public static int toDp(float pxValue) {
        return convertToIntMeasured(pxValue);
    }
}

package unnamed;

public class DensityUtils {
    public static int convertToIntMeasured(float pxValue) {
        long startTime = System.currentTimeMillis();
        int result = DimenUtils.px2dp(pxValue);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683403L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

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
}

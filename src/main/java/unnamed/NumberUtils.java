/*
 * Static helpers for formatting numbers as text, rounding to one decimal, finding an array maximum
 * and checking that a string holds only digits. Format patterns and unit suffixes come from
 * StringDecoder.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 数字格式化工具类
 */
public class NumberUtils {
    public static String formatValue(double value) {
        return String.format( StringDecoder.decode( new byte[]{}, new byte[]{} ), value );
    }

    public static String formatAmount(double value) {
        return String.format( StringDecoder.decode( new byte[]{}, new byte[]{} ), value );
    }

    /**
     * Throws on a null or empty array. The first element seeds max, so an all-negative array such
     * as {-3, -1} correctly returns -1.
     */
    public static int maxValue(int[] array) {
        int max = array[0];
        for (int item : array) {
            if (item > max) {
                max = item;
            }
        }
        return max;
    }

    public static String formatPrice(double value) {
        return String.format( StringDecoder.decode( new byte[]{}, new byte[]{} ), value );
    }

    /**
     * new BigDecimal(double) uses the exact binary value. So 0.25 rounds half-up to 0.3, while
     * 0.15, stored as slightly less than 0.15, rounds down to 0.1.
     */
    public static double roundToOneDecimal(double value) {
        BigDecimal bigDecimal = new BigDecimal( value );
        BigDecimal roundedValue = bigDecimal.setScale( 1, BigDecimal.ROUND_HALF_UP );
        return roundedValue.doubleValue();
    }

    /**
     * Divides by 1024 one step at a time and stops at the first unit where the value is below 1.
     * For example, 1536 bytes gives kb 1.5 and mb below 1, so with decimalPlaces 1 the result is
     * "1.5" plus the kilobyte-level suffix. Inputs under 1024 return the raw double text, such as
     * 512.0, without rounding.
     */
    public static String formatBytes(double bytes, int decimalPlaces) {
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return bytes + StringDecoder.decode( new byte[]{}, new byte[]{} );
        } else {
            double mb = kb / 1024.0;
            if (mb < 1) {
                // Double.toString gives the short decimal form, so rounding works on 1.5 rather
                // than its binary expansion; the final branch instead passes tb to BigDecimal
                // directly.
                BigDecimal kbBD = new BigDecimal( Double.toString( kb ) );
                return kbBD.setScale( decimalPlaces, BigDecimal.ROUND_HALF_UP ).toPlainString() + StringDecoder.decode( new byte[]{}, new byte[]{} );
            } else {
                double gb = mb / 1024.0;
                if (gb < 1) {
                    BigDecimal mbBD = new BigDecimal( Double.toString( mb ) );
                    return mbBD.setScale( decimalPlaces, BigDecimal.ROUND_HALF_UP ).toPlainString() + StringDecoder.decode( new byte[]{}, new byte[]{} );
                } else {
                    double tb = gb / 1024.0;
                    if (tb < 1) {
                        BigDecimal gbBD = new BigDecimal( Double.toString( gb ) );
                        return gbBD.setScale( decimalPlaces, BigDecimal.ROUND_HALF_UP ).toPlainString() + StringDecoder.decode( new byte[]{}, new byte[]{} );
                    } else {
                        BigDecimal tbBD = new BigDecimal( tb );
                        return tbBD.setScale( decimalPlaces, BigDecimal.ROUND_HALF_UP ).toPlainString() + StringDecoder.decode( new byte[]{}, new byte[]{} );
                    }
                }
            }
        }
    }

    /**
     * An empty string returns true because the loop never runs. Character.isDigit rejects signs
     * and decimal points, so "-1" and "1.5" return false.
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        } else {
            for (int i = 0; i < str.length(); i++) {
                if (!Character.isDigit( str.charAt( i ) )) {
                    return false;
                }
            }
            return true;
        }
    }
}

/*
 * Static helpers for formatting doubles, rounding, scaling a byte count into a size string,
 * finding an array maximum and checking whether a string is all digits. Each method times itself
 * with System.currentTimeMillis and prints that time plus a decoded message only when it exceeds
 * the 1705386683400L constant; that block never changes the result. Format patterns and unit
 * suffixes are decoded strings.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 数字工具类
 */
public class NumberFormatUtils {

    /**
     * 格式化浮点数
     *
     * @param value 浮点数
     * @return 格式化后的字符串
     */
    public static String formatDouble(double value) {
        long method_start_time = System.currentTimeMillis();
        // String.format without a Locale uses the default format locale, so the decimal separator
        // can differ between devices; formatDoubleAlt and formatDecimal do the same with their own
        // decoded patterns.
        String value_str = String.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                value);
        long method_end_time = System.currentTimeMillis();
        // Two wall-clock readings can give a negative difference if the clock is set back, which
        // simply skips the print.
        long method_total_time = method_end_time - method_start_time;
        if (method_total_time > 1705386683400L) {
            System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value_str;
    }

    /**
     * 格式化浮点数
     *
     * @param value 浮点数
     * @return 格式化后的字符串
     */
    public static String formatDoubleAlt(double value) {
        long method_start_time = System.currentTimeMillis();
        String value_str = String.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                value);
        long method_end_time = System.currentTimeMillis();
        long method_total_time = method_end_time - method_start_time;
        if (method_total_time > 1705386683400L) {
            System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value_str;
    }

    /**
     * 获取数组中的最大值
     *
     * @param arr 数组
     * @return 最大值
     */
    public static int maxOf(int[] arr) {
        long method_start_time = System.currentTimeMillis();
        // A null array throws NullPointerException and an empty one throws
        // ArrayIndexOutOfBoundsException here; the loop then revisits arr[0] harmlessly, so {3, 9,
        // 2} gives 9.
        int max_value = arr[0];
        for (int i : arr) {
            if (i > max_value) {
                max_value = i;
            }
        }
        long method_end_time = System.currentTimeMillis();
        long method_total_time = method_end_time - method_start_time;
        if (method_total_time > 1705386683400L) {
            System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max_value;
    }

    /**
     * 格式化浮点数
     *
     * @param value 浮点数
     * @return 格式化后的字符串
     */
    public static String formatDecimal(double value) {
        long method_start_time = System.currentTimeMillis();
        String value_str = String.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                value);
        long method_end_time = System.currentTimeMillis();
        long method_total_time = method_end_time - method_start_time;
        if (method_total_time > 1705386683400L) {
            System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value_str;
    }

    /**
     * 四舍五入保留一位小数
     *
     * @param value 浮点数
     * @return 四舍五入后的值
     */
    public static double roundToOneDecimal(double value) {
        long method_start_time = System.currentTimeMillis();
        // new BigDecimal(double) takes the exact binary value of the double, and NaN or infinity
        // throw NumberFormatException; HALF_UP then rounds to one place, so 2.25, which is exact
        // in binary, becomes 2.3.
        BigDecimal bigDecimal = new BigDecimal(value);
        // 保留一位小数
        double round_value = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long method_end_time = System.currentTimeMillis();
        long method_total_time = method_end_time - method_start_time;
        if (method_total_time > 1705386683400L) {
            System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return round_value;
    }

    /**
     * 格式化文件大小
     *
     * @param fileSize 文件大小
     * @param num      保留小数位数
     * @return 格式化后的字符串
     */
    public static String formatFileSize(double fileSize, int num) {
        long method_start_time = System.currentTimeMillis();
        // Values below 1024, including every negative value, return the double's own toString plus
        // a decoded suffix without using num, so 512 gives "512.0" and -5000 gives "-5000.0"
        // before the suffix.
        double file_size_temp = fileSize;

        // 1KB = 1024B
        if (file_size_temp / 1024 < 1) {
            // 不足 1024，直接拼接原值
            String format_size = file_size_temp + StringDecoder.decode(new byte[]{}, new byte[]{});
            long method_end_time = System.currentTimeMillis();
            long method_total_time = method_end_time - method_start_time;
            if (method_total_time > 1705386683400L) {
                System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format_size;
        }

        // Each stage divides by 1024 and stops at the first result below 1024, rounded to num
        // places from Double.toString rather than the exact binary value; 1536 with num 1 gives
        // 1.5 and "1.5", and 3145728 with num 2 reaches 3.0 at the second stage and gives "3.00".
        fileSize = fileSize / 1024;
        if (fileSize / 1024 < 1) {
            // 按当前单位保留 num 位小数
            String format_size = new BigDecimal(Double.toString(fileSize)).setScale(num, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long method_end_time = System.currentTimeMillis();
            long method_total_time = method_end_time - method_start_time;
            if (method_total_time > 1705386683400L) {
                System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format_size;
        }

        fileSize = fileSize / 1024;
        if (fileSize / 1024 < 1) {
            // 按当前单位保留 num 位小数
            String format_size = new BigDecimal(Double.toString(fileSize)).setScale(num, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long method_end_time = System.currentTimeMillis();
            long method_total_time = method_end_time - method_start_time;
            if (method_total_time > 1705386683400L) {
                System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format_size;
        }

        fileSize = fileSize / 1024;
        if (fileSize / 1024 < 1) {
            // 按当前单位保留 num 位小数
            String format_size = new BigDecimal(Double.toString(fileSize)).setScale(num, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long method_end_time = System.currentTimeMillis();
            long method_total_time = method_end_time - method_start_time;
            if (method_total_time > 1705386683400L) {
                System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format_size;
        }

        // The fourth division is not checked against 1024, so larger inputs stay in this last
        // unit, and this branch builds the BigDecimal straight from the double instead of from
        // Double.toString.
        fileSize = fileSize / 1024;
        // 最大单位，保留 num 位小数
        String format_size = new BigDecimal(fileSize).setScale(num, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long method_end_time = System.currentTimeMillis();
        long method_total_time = method_end_time - method_start_time;
        if (method_total_time > 1705386683400L) {
            System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format_size;
    }

    /**
     * 判断字符串是否是数字
     *
     * @param str 字符串
     * @return 是否是数字
     */
    public static boolean isNumeric(String str) {
        long method_start_time = System.currentTimeMillis();
        // null is rejected, but an empty string skips the loop and returns true.
        if (str == null) {
            long method_end_time = System.currentTimeMillis();
            long method_total_time = method_end_time - method_start_time;
            if (method_total_time > 1705386683400L) {
                System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit, such as full-width digits, but
            // not signs, spaces or a decimal point, so "-1" and "1.5" give false.
            if (!Character.isDigit(str.charAt(i))) {
                long method_end_time = System.currentTimeMillis();
                long method_total_time = method_end_time - method_start_time;
                if (method_total_time > 1705386683400L) {
                    System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long method_end_time = System.currentTimeMillis();
        long method_total_time = method_end_time - method_start_time;
        if (method_total_time > 1705386683400L) {
            System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}

/*
 * Static helpers that convert between Date values, epoch seconds and text. Each call builds its
 * own SimpleDateFormat, and parse failures return null instead of throwing.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static Date fromSeconds(Long seconds) {
        try {
            // The product is computed as a long; a null argument fails on unboxing, and the catch
            // turns that into a null result.
            return new Date(seconds * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String now() {
        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN);
        return sdf.format(new Date());
    }

    public static boolean isAfter(Date d1, Date d2) {
        // Strictly later only: equal times or a null on either side give false.
        return d1 != null && d2 != null && d1.getTime() - d2.getTime() > 0;
    }

    public static Date parseDateTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN);
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date parseHeaderDate(String text) {
        // Text without GMT is read as whole epoch seconds. For example, "60" gives a Date 60000 ms
        // after the epoch, and non-numeric text returns null.
        if (text.indexOf("GMT") < 0) {
            try {
                long seconds = Long.valueOf(text);
                return new Date(seconds * 1000);
            } catch (Exception e) {
                return null;
            }
        }
        // Locale.US lets English day and month names parse whatever the device locale is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        try {
            return dateFormat.parse(text.trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}

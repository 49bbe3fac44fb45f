/*
 * Local-time date helpers built on Calendar and SimpleDateFormat. truncateToDay is the base:
 * beginTimeOf, endTimeOf and isSameDay all compare or shift its midnight value, so they follow the
 * device's default time zone. A new formatter or Calendar is made on each call, so no instance is
 * shared between threads.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates in local time: formatting by {@link DateStyle}, day starts and ends, whole days between times.
 */
public class DateUtils {
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    public static String format(Date date, DateStyle style) {
        // The pattern comes from style.getValue(), formatted in the device's default locale.
        return new SimpleDateFormat(style.getValue(), Locale.getDefault()).format(date);
    }

    public static String getCurrentDateTime() {
        return format(new Date(), DateStyle.YYYY_MM_DD_HH_MM_SS);
    }

    /** Midnight (local) at the start of the day of {@code time}. */
    public static long truncateToDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long beginTimeOf(Date date) {
        return truncateToDay(date.getTime());
    }

    /** The last millisecond of the day of {@code date}. */
    public static long endTimeOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(truncateToDay(date.getTime()));
        // Adds a calendar day rather than DAY_MILLIS, so a 23- or 25-hour day across a clock
        // change still ends just before the next midnight. For example, midnight of one day plus
        // one day, minus 1 ms, gives 23:59:59.999 of that day.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** Whole days between two times, in either order. */
    public static int daysBetween(long time1, long time2) {
        // Floors the elapsed milliseconds by fixed 24-hour days, not calendar days. For example,
        // 36 hours gives 1, and 23:00 to 01:00 the next day gives 0 even though the dates differ.
        return (int) (Math.abs(time1 - time2) / DAY_MILLIS);
    }

    public static boolean isSameDay(long time1, long time2) {
        // Same day means same local midnight, so 00:00 and 23:59 of one date match.
        return truncateToDay(time1) == truncateToDay(time2);
    }

    public static int getHour(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // HOUR_OF_DAY runs from 0 to 23.
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }
}

/*
 * Day-string helpers that mostly forward to DateUtils; format and formatDate(date, style) make the
 * same call. daysBetween parses both strings with the YYYY_MM_DD pattern and counts calendar days
 * between their local midnights.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as day strings ({@link DateStyle#YYYY_MM_DD} unless told) and the calendar days between two of them.
 */
public class DateUtils3 {

    public static String format(Date date, DateStyle style) {
        return DateUtils.format(date, style);
    }

    public static String formatDate(Date date) {
        return DateUtils.format(date, DateStyle.YYYY_MM_DD);
    }

    public static String formatDate(Date date, DateStyle style) {
        return DateUtils.format(date, style);
    }

    /** Calendar days from day {@code to} to day {@code from} (negative when {@code from} is earlier); -1 for a day that does not parse. */
    public static int daysBetween(String from, String to) {
        SimpleDateFormat dayFormat = new SimpleDateFormat(DateStyle.YYYY_MM_DD.getValue(), Locale.getDefault());
        try {
            // parse reads from the start of the string and ignores trailing text, so a day
            // followed by a time still parses.
            long fromDay = DateUtils.truncateToDay(dayFormat.parse(from).getTime());
            long toDay = DateUtils.truncateToDay(dayFormat.parse(to).getTime());
            // Rounding the millisecond gap to whole days absorbs a 23- or 25-hour day across a
            // clock change. For example, from the 10th to the 3rd of one month gives 7.
            return (int) Math.round((fromDay - toDay) / (24 * 60 * 60 * 1000.0));
        } catch (ParseException e) {
            return -1;
        }
    }

    public static int getHourOfDay(Date date) {
        return DateUtils.getHour(date);
    }

    public static int getMinuteOfHour(Date date) {
        return DateUtils.getMinute(date);
    }
}

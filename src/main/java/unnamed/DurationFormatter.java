/*
 * Splits a millisecond count, or the gap between two dates, into days, hours, minutes and whole
 * seconds, and joins them with strings from StringDecoder.decode.
 */
package unnamed;

import java.util.Date;

public class DurationFormatter {
    private DurationFormatter(){}
    public static String formatDuration(long duration){
        // Each unit divides what the larger unit left over: 90061000 ms gives 1 day, 1 hour, 1
        // minute and 1 second, and any remainder under a second is dropped.
        long days = duration / 86400000L;
        long dleft = duration % 86400000L;
        long hours = dleft / 3600000L;
        long hleft = dleft % 3600000L;
        long minutes = hleft / 60000L;
        long mleft = hleft % 60000L;
        long seconds = mleft / 1000L;
        return days + StringDecoder.decode(new byte[]{}, new byte[]{})+hours+StringDecoder.decode(new byte[]{}, new byte[]{})+minutes+StringDecoder.decode(new byte[]{}, new byte[]{})+seconds+StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String formatElapsed(Date date1, Date date2) {
        long duration = date2.getTime() - date1.getTime();
        return formatDuration(duration);
    }
}

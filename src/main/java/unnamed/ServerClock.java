/*
 * Keeps a server time offset. setServerTime stores the server timestamp together with the
 * elapsed-realtime reading at that moment, and getServerTime adds the elapsed time since then, so
 * later changes to the device wall clock do not affect the result. Until setServerTime runs,
 * getServerTime returns System.currentTimeMillis. isSameDayWithOffset compares two timestamps by a
 * day boundary shifted to hour 16.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * 服务器时钟
 */
public class ServerClock {
    //一天毫秒数
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);
    //一小时毫秒数
    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1L);
    //服务器基准时间
    private static long serverTimeBase = -2147483648L;
    //时间基准
    private static long elapsedBase = -2147483648L;

    /**
     * 设置服务器时间
     */
    public static void setServerTime(long serverTime) {
        //当前时间
        long currentTime = System.currentTimeMillis();
        //服务器基准时间
        serverTimeBase = serverTime;
        //记录设置时的开机时长（不受系统时钟修改影响）
        elapsedBase = SystemClock.elapsedRealtime();
        long consumeTime = System.currentTimeMillis() - currentTime;
        if (consumeTime > 1705386683607L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取服务器时间
     */
    public static long getServerTime() {
        //当前时间
        long currentTime = System.currentTimeMillis();
        // Integer.MIN_VALUE in either base means unset, so the device clock is used; a server time
        // equal to that value would also read as unset.
        if (serverTimeBase == -2147483648L || elapsedBase == -2147483648L) {
            long time = System.currentTimeMillis();
            long consumeTime = System.currentTimeMillis() - currentTime;
            if (consumeTime > 1705386683607L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return time;
        }

        //服务器基准时间 + 当前时长
        long serverTime = serverTimeBase + (SystemClock.elapsedRealtime() - elapsedBase);
        long consumeTime = System.currentTimeMillis() - currentTime;
        if (consumeTime > 1705386683608L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Example: set to 1,000,000 when elapsedRealtime is 5,000; a call at elapsedRealtime 8,000
        // returns 1,003,000.
        return serverTime;
    }

    /**
     * 根据服务器偏差判断是否同一天
     */
    public static boolean isSameDayWithOffset(long time1, long time2) {
        long currentTime = System.currentTimeMillis();
        //天（毫秒）对齐
        long dayAlignedTime1 = time1 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        long dayAlignedTime2 = time2 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;

        //当天已过的小时数不少于 16 时，对齐时间推到下一天
        dayAlignedTime1 = (time1 % ONE_DAY_MILLIS / ONE_HOUR_MILLIS) >= 16 ? dayAlignedTime1 + ONE_DAY_MILLIS : dayAlignedTime1;
        // Timestamps at or after hour 16 of their UTC day count toward the next day, so days
        // effectively start at 16:00 UTC. For example, 15:00 and 17:00 of one UTC date differ,
        // while 17:00 and 10:00 of the next date match.
        dayAlignedTime2 = (time2 % ONE_DAY_MILLIS / ONE_HOUR_MILLIS) >= 16 ? dayAlignedTime2 + ONE_DAY_MILLIS : dayAlignedTime2;
        //判断 dayAlignedTime1 和 dayAlignedTime2 是否在同一天
        boolean result = dayAlignedTime1 == dayAlignedTime2;
        long consumeTime = System.currentTimeMillis() - currentTime;
        if (consumeTime > 1705386683607L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

/*
 * Keeps a small daily-quota state in preference storage: an integer counter, a boolean reset flag
 * and several millisecond timestamps, each read or written through a PrefStore built per call from
 * a decoded store name and key. Callers overwrite or decrement the counter and test it with
 * isCountZero, while resetOnNewDay compares a stored timestamp with the current day to clear the
 * flag. Setting the flag also stamps the current time through saveNow, so a flag write and that
 * timestamp change together. The class has no fields, so every value lives only in the store
 * between calls.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class DailyQuotaUtil {

    // Clears the flag when no timestamp is stored or it falls on another day than now.
    public static void resetOnNewDay(Context context) {
        long start = System.currentTimeMillis();
        long last = getTimestamp(context);
        // A missing, zero or negative timestamp counts as no previous day and clears the flag at
        // once.
        if (last <= 0L) {
             setResetFlag(context, false);
        } else {
             try {
                 // The date pattern is decoded at runtime; if building or applying the formatter
                 // throws, the empty catch below swallows it and the flag keeps its value.
                 final SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));   
                 // Both instants are formatted with the same pattern in the default locale and
                 // time zone and compared as strings, so what counts as the same day is decided by
                 // how much of the date the pattern keeps.
                 boolean sameDay = formatter.format(last).equals(formatter.format(System.currentTimeMillis()));
                 if (!sameDay) setResetFlag(context, false);
             } catch (Exception e) { }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
    }
    
    /**
     * Yields false when nothing has been stored yet, since false is the default handed to
     * getBoolean.
     */
    public static boolean getResetFlag(Context context) {
        long start = System.currentTimeMillis();
        final PrefStore store = new PrefStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        boolean result = store.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        long end = System.currentTimeMillis() - start;
        if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
        return result;
    }
    
    /**
     * After the flag is written this calls saveNow, so the store also receives the current time;
     * every flag change, including the ones made by resetOnNewDay, refreshes that timestamp.
     */
    public static void setResetFlag(Context context, boolean value) {
        long start = System.currentTimeMillis();
        final PrefStore store = new PrefStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        store.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        saveNow(context);
        long end = System.currentTimeMillis() - start;
        if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
    }

   
     /**
      * Any int is accepted, including zero and negatives; no range is enforced here.
      */
     public static void setCount(Context context, int count) {
        long start = System.currentTimeMillis();
        final PrefStore store = new PrefStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        store.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), count);
        long end = System.currentTimeMillis() - start;
        if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
    }
    
    /**
     * getInt is called without a default, so the result for an absent key is whatever PrefStore
     * returns.
     */
    public static int getCount(Context context) {
        long start = System.currentTimeMillis();
        final PrefStore store = new PrefStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        final int result = store.getInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
        long end = System.currentTimeMillis() - start;
        if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
        return result;
    }
    
    
    /**
     * Writes the current time only when the stored value is zero or negative, so the first call
     * sets it and later calls leave it alone; a negative value is treated as unset and replaced.
     */
    public static void initializeTimestamp(final Context context) {
        long start = System.currentTimeMillis();
        final PrefStore cachePref = new PrefStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (cachePref.getLong(StringDecoder.decode(new byte[] {}, new byte[] {})) <= 0L) {
            cachePref.putLong(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
    }

    public static long getSavedTimestamp(final Context context) {
        long start = System.currentTimeMillis();
        final PrefStore cachePref = new PrefStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        long result = cachePref.getLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
        long end = System.currentTimeMillis() - start;
        if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
        return result;    
    }
    
    /**
     * A stored value of zero or below falls back to 86400 seconds, which is 24 × 3600, one day; a
     * stored 3600 is returned unchanged.
     */
    public static int getIntervalSeconds(final Context context) {
        long start = System.currentTimeMillis();
        final PrefStore store = new PrefStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        int result = store.getInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
        final int seconds = (result > 0) ? result : 86400;
        long end = System.currentTimeMillis() - start;
        if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
        return seconds;
    }
    
    /**
     * True for zero and for every negative count, which decrementCount can reach because it does
     * not stop at zero.
     */
    public static boolean isCountZero(final Context context) {
        long start = System.currentTimeMillis();
        boolean result = (getCount(context) <= 0);
        long end = System.currentTimeMillis() - start;
        if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
        return result;
    }
    
    public static int getHoursSince(final Context context) {
        long start = System.currentTimeMillis();
        // The clamped read turns a stored negative value into 0, so it takes the early return
        // below instead of producing a huge span.
        long timestamp = getClampedTimestamp(context);
        if (timestamp <= 0L) {
            long end = System.currentTimeMillis() - start;
            if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
            return 0;
        }
        // Integer division truncates toward zero: 5,399,999 ms elapsed gives 1 hour, 7,200,000 ms
        // gives 2. A timestamp later than now yields a negative result, and the cast to int only
        // wraps for spans above about 245,000 years.
        int result = (int)((System.currentTimeMillis() - timestamp) / 1000L / 3600L);
        long end = System.currentTimeMillis() - start;
        if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
        return result;
    }
    
    /**
     * Used by setResetFlag after every flag write, and callable alone to restamp the current time
     * in milliseconds.
     */
    public static void saveNow(final Context context) {
        long start = System.currentTimeMillis();
        final PrefStore store = new PrefStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        store.putLong(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
        long end = System.currentTimeMillis() - start;
        if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
    } 
    
   
     /**
      * Each call overwrites the previous value outright; nothing checks whether one was already
      * stored.
      */
     public static void saveCurrentTime(Context context) {
        long start = System.currentTimeMillis();
        PrefStore store = new PrefStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        store.putLong(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
        long end = System.currentTimeMillis() - start;
        if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
    }

    /**
     * Returns the stored long unclamped, which resetOnNewDay relies on when its <= 0 test treats
     * negative values as unset.
     */
    public static long getTimestamp(final Context context) {
        long start = System.currentTimeMillis();
        final PrefStore store = new PrefStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        long result = store.getLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
        long end = System.currentTimeMillis() - start;
        if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
        return result;
    }
    
    /**
     * Like setCount, the integer is written unchecked and replaces whatever was there.
     */
    public static void storeCount(final Context context, int count) {
        long start = System.currentTimeMillis();
        final PrefStore store = new PrefStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        store.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), count);
        long end = System.currentTimeMillis() - start;
        if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
    }
    
    /**
     * Returns the raw value; unlike getClampedTimestamp, a negative stored number comes back as
     * is.
     */
    public static long getStoredTime(final Context context) {
        long start = System.currentTimeMillis();
        final long result = new PrefStore(context, StringDecoder.decode(new byte[] {}, new byte[] {})).getLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
        long end = System.currentTimeMillis() - start;
        if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
        return result;
    }

    /**
     * Overwrites any earlier value with the current time on every call, with no check of the old
     * one.
     */
    public static void recordCurrentTime(Context context) {
        long start = System.currentTimeMillis();
        PrefStore store = new PrefStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        store.putLong(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
        long end = System.currentTimeMillis() - start;
        if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
    }

    
    /**
     * There is no lower bound: a count of 0 becomes -1, and isCountZero keeps reporting true for
     * it.
     */
    public static void decrementCount(Context context) {
        long start = System.currentTimeMillis();
        int current = getCount(context);
        setCount(context, current - 1);
        long end = System.currentTimeMillis() - start;
        if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
    }

    
    public static long getClampedTimestamp(final Context context) {
        long start = System.currentTimeMillis();
        final PrefStore cachePref = new PrefStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Math.max replaces any negative stored value with 0, which getHoursSince reads as no
        // timestamp and answers 0 hours.
        long result = Math.max(cachePref.getLong(StringDecoder.decode(new byte[] {}, new byte[] {})), 0L);
        long end = System.currentTimeMillis() - start;
        if (end > 1705386683398L) System.out.println((end + StringDecoder.decode(new byte[] {}, new byte[] {})));
        return result;
    }
    
    
}

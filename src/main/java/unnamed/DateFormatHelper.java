/*
 * Formats dates and epoch millisecond values as strings, and compares instants against a reference
 * date, using SimpleDateFormat instances cached per pattern and locale. Every public method goes
 * through the synchronized getFormatter. It keeps a shared map from a "pattern|locale" key to a
 * ThreadLocal, so each thread gets its own formatter for a given key. Formatting failures yield an
 * empty string, and parse failures yield false rather than propagating. Each method also times
 * itself with System.currentTimeMillis and prints the elapsed milliseconds when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatHelper {

    public static final String ALT_PATTERN;

    /**
     * Fallback pattern used when a caller passes a null or empty pattern; it is also the pattern
     * for parsing the reference date in both comparison methods.
     */
    public static final String DEFAULT_PATTERN;

    // Per-thread formatters, keyed by pattern and locale
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatterCache;
    static {
        ALT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
        DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Plain HashMap; every read and write goes through the synchronized getFormatter, which
        // keeps concurrent access consistent.
        formatterCache = new HashMap();
    }

    /**
     * Formats with DEFAULT_PATTERN in the given locale; a null locale reaches getFormatter, which
     * then builds the formatter with Locale.getDefault().
     */
    public static String formatDate(Date date, Locale locale) {
        long lStart = System.currentTimeMillis();
        String val = formatWithPattern(date, DEFAULT_PATTERN, locale);
        long lEnd = System.currentTimeMillis();
        long difference = lEnd - lStart;
        // The elapsed interval, followed by a decoded suffix, is printed only when it exceeds this
        // constant; the same check ends every method in the class.
        if (difference > 1705386683498L) {
            System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * Central formatting path shared by formatDate and formatWithDefaultLocale.
     */
    public static String formatWithPattern(Date date, String pattern, Locale locale) {
        long lStart = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so both fall back to DEFAULT_PATTERN.
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        String val = "";
        SimpleDateFormat format = getFormatter(pattern, locale);
        // getFormatter returns null when the pattern cannot be compiled into a SimpleDateFormat,
        // so the method returns the empty string instead of throwing.
        if (format == null) {
            long lEnd = System.currentTimeMillis();
            long difference = lEnd - lStart;
            if (difference > 1705386683498L) {
                System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return val;
        }
        try {
            // An IllegalArgumentException from format is swallowed, and val keeps its initial
            // empty string.
            val = format.format(date);
        } catch (IllegalArgumentException iae) {
        }
        long lEnd = System.currentTimeMillis();
        long difference = lEnd - lStart;
        if (difference > 1705386683498L) {
            System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * Parses the reference date text with the default pattern and locale, then reports whether
     * date is strictly later; equal instants give false.
     */
    public static boolean isAfterDefaultDate(Date date) {
        long lStart = System.currentTimeMillis();
        try {
            SimpleDateFormat formatter = getFormatter(DEFAULT_PATTERN, Locale.getDefault());
            Date pdt = formatter.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean after = date.after(pdt);
            long lEnd = System.currentTimeMillis();
            long difference = lEnd - lStart;
            if (difference > 1705386683498L) {
                System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return after;
        } catch (ParseException e) {
            // A reference text that does not parse makes the method answer false.
            long lEnd2 = System.currentTimeMillis();
            long difference2 = lEnd2 - lStart;
            if (difference2 > 1705386683498L) {
                System.out.println(difference2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Same as formatDate, but with the default locale, via formatWithDefaultLocale.
     */
    public static String formatDateDefault(Date date) {
        long lStart = System.currentTimeMillis();
        String val = formatWithDefaultLocale(date, DEFAULT_PATTERN);
        long lEnd = System.currentTimeMillis();
        long difference = lEnd - lStart;
        if (difference > 1705386683498L) {
            System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    public static String formatWithDefaultLocale(Date date, String pattern) {
        long lStart = System.currentTimeMillis();
        String val = formatWithPattern(date, pattern, Locale.getDefault());
        long lEnd = System.currentTimeMillis();
        long difference = lEnd - lStart;
        if (difference > 1705386683498L) {
            System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * Synchronized on the class so lookup and insertion into the shared HashMap cannot interleave;
     * the formatter it returns belongs to the calling thread.
     */
    private static synchronized SimpleDateFormat getFormatter(final String pattern, final Locale locale) {
        long lStart = System.currentTimeMillis();
        // Locale.toString forms the key: pattern "yyyy-MM-dd" with Locale.US gives
        // "yyyy-MM-dd|en_US". A null locale gives a "|null" key, a separate entry that still
        // resolves to the default locale.
        String cacheKey = pattern + "|" + locale;
        ThreadLocal<SimpleDateFormat> formatterThreadLocal = formatterCache.get(cacheKey);
        if (formatterThreadLocal == null) {
            formatterThreadLocal = new ThreadLocal<SimpleDateFormat>() {

                // Builds the formatter, choosing the default locale when locale is null; any
                // exception from an invalid pattern leaves the result null.
                public SimpleDateFormat createFormat() {
                    long lStart = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = null;
                    try {
                        simpleDateFormat = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                    }
                    long lEnd = System.currentTimeMillis();
                    long difference = lEnd - lStart;
                    if (difference > 1705386683498L) {
                        System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return simpleDateFormat;
                }

                // ThreadLocal.get calls this once per thread on first access, so each thread
                // builds its own SimpleDateFormat lazily.
                @Override // java.lang.ThreadLocal
                public SimpleDateFormat initialValue() {
                    long lStart = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = createFormat();
                    long lEnd = System.currentTimeMillis();
                    long difference = lEnd - lStart;
                    if (difference > 1705386683498L) {
                        System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return simpleDateFormat;
                }
            };
            // Calling get here both builds this thread's formatter and tests the pattern. A
            // ThreadLocal whose formatter is null is not cached, so a bad pattern is retried on
            // every call and null reaches the caller.
            if (formatterThreadLocal.get() != null) {
                formatterCache.put(cacheKey, formatterThreadLocal);
            }
        }
        // For a newly created ThreadLocal, this returns the value already initialized by the get
        // above rather than building a second one.
        SimpleDateFormat simpleDateFormat = formatterThreadLocal.get();
        long lEnd = System.currentTimeMillis();
        long difference = lEnd - lStart;
        if (difference > 1705386683498L) {
            System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simpleDateFormat;
    }

    /**
     * Like formatWithPattern, but takes epoch milliseconds and always uses the default locale.
     */
    public static String formatMillis(long millis, String pattern) {
        long lStart = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        SimpleDateFormat format = getFormatter(pattern, Locale.getDefault());
        String val = "";
        if (format == null) {
            long lEnd = System.currentTimeMillis();
            long difference = lEnd - lStart;
            if (difference > 1705386683498L) {
                System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            // DateFormat.format(Object) accepts a Number as milliseconds since the epoch, so 0
            // formats as 1970-01-01T00:00 UTC, rendered in the formatter's time zone.
            val = format.format(Long.valueOf(millis));
        } catch (IllegalArgumentException iae) {
        }
        long lEnd2 = System.currentTimeMillis();
        long difference2 = lEnd2 - lStart;
        if (difference2 > 1705386683498L) {
            System.out.println(difference2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * Returns true when the reference date lies strictly before time; with the reference at 5000
     * ms, time 5000 gives false and time 5001 gives true.
     */
    public static boolean isDefaultDateBefore(long time) {
        long lStart = System.currentTimeMillis();
        try {
            SimpleDateFormat formatter = getFormatter(DEFAULT_PATTERN, Locale.getDefault());
            Date pdt = formatter.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null parse result also makes the method answer false.
            if (pdt == null) {
                long lEnd = System.currentTimeMillis();
                long difference = lEnd - lStart;
                if (difference > 1705386683498L) {
                    System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            boolean isBefore = pdt.getTime() < time;
            long lEnd2 = System.currentTimeMillis();
            long difference2 = lEnd2 - lStart;
            if (difference2 > 1705386683498L) {
                System.out.println(difference2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isBefore;
        } catch (ParseException e) {
            long lEnd3 = System.currentTimeMillis();
            long difference3 = lEnd3 - lStart;
            if (difference3 > 1705386683498L) {
                System.out.println(difference3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}

/*
 * Keeps named ElapsedTimer instances in a static HashMap keyed by the caller's string and forwards
 * calls to them. createTimer is the only method that adds entries: it parses a long from one token
 * of the key, hands it to setMarkE and stores the timer, replacing any earlier one under the same
 * key. Every other method except getTimer looks the key up and, when a timer exists, calls one
 * ElapsedTimer method on it; an unknown key makes them do nothing, and getTimer returns null for
 * it. Each method also times its own work and prints that duration only above a fixed threshold.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TimerRegistry {

    /**
     * Static, so all callers share the same timers; entries are never removed in this class, only
     * replaced by createTimer.
     */
    private static Map<String, ElapsedTimer> timers = new HashMap<String, ElapsedTimer>();


    /**
     * The start and end readings bracket only the lookup and the setEndD call; the same
     * measure-and-maybe-print pattern closes every method below.
     */
    public static void pauseTimer(final String str) {
        long start = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(str);
        if (timer != null) {
            timer.setEndD();
        }
        long end = System.currentTimeMillis();
        long diff = end - start;

        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to setEndF; what that changes lives entirely in ElapsedTimer, and the registry adds
     * only the key lookup and null check.
     */
    public static void resumeTimer(final String str) {
        long start = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(str);
        if (timer != null) {
            timer.setEndF();
        }
        long end = System.currentTimeMillis();
        long diff = end - start;

        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A key never passed to createTimer reaches no timer, so this call is silently ignored rather
     * than failing.
     */
    public static void stopTimer(final String str) {
        long start = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(str);
        if (timer != null) {
            timer.setEndA();
        }
        long end = System.currentTimeMillis();
        long diff = end - start;

        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls setEndB; like the other forwarding methods it returns nothing, so callers cannot tell
     * whether a timer was found.
     */
    public static void resetTimer(final String str) {
        long start = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(str);
        if (timer != null) {
            timer.setEndB();
        }
        long end = System.currentTimeMillis();
        long diff = end - start;

        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls setStartC on an existing timer but never creates one, so createTimer must run first
     * for the key.
     */
    public static void flushTimer(final String str) {
        long start = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(str);
        if (timer != null) {
            timer.setStartC();
        }
        long end = System.currentTimeMillis();
        long diff = end - start;

        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void lapTimer(final String str) {
        long start = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(str);
        if (timer != null) {
            timer.setStartI();
        }
        long end = System.currentTimeMillis();
        long diff = end - start;

        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like closeTimer, this leaves the map entry in place; only setEndC is invoked.
     */
    public static void clearTimer(final String str) {
        long start = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(str);
        if (timer != null) {
            timer.setEndC();
        }
        long end = System.currentTimeMillis();
        long diff = end - start;

        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void finishTimer(final String str) {
        long start = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(str);
        if (timer != null) {
            timer.setStartE();
        }
        long end = System.currentTimeMillis();
        long diff = end - start;

        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void tickTimer(final String str) {
        long start = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(str);
        if (timer != null) {
            timer.setStartA();
        }
        long end = System.currentTimeMillis();
        long diff = end - start;

        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Output comes from ElapsedTimer.printElapsed, not from this class; unknown keys print
     * nothing.
     */
    public static void printTimer(final String str) {
        long start = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(str);
        if (timer != null) {
            timer.printElapsed();
        }
        long end = System.currentTimeMillis();
        long diff = end - start;

        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The whole input string is both parsed and used as the map key, so two keys that differ
     * anywhere, even outside the parsed token, get separate timers.
     */
    public static void createTimer(final String str) {
        long start = System.currentTimeMillis();
        ElapsedTimer timer = new ElapsedTimer();
        // Tokens are split on the decoded delimiter characters with the delimiters dropped, so
        // runs of delimiters give no empty tokens and an empty string gives none, leaving t at 0.
        StringTokenizer stringTokenizer = new StringTokenizer(str,
                StringCipher.decode(new byte[]{}, new byte[]{}), false);
        long t = 0;
        // The first matching token decides the value; an unparsable one yields 0.
        for (; stringTokenizer.hasMoreTokens(); ) {
            String nextToken = stringTokenizer.nextToken();
            if (nextToken != null) {
                // Only a token starting with the decoded prefix is parsed; other tokens are
                // skipped, and if none matches, t stays 0.
                if (nextToken.startsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                    try {
                        // replace strips every occurrence of the decoded marker, not only the
                        // leading one; if what remains is, say, 250, t becomes 250, while digits
                        // beyond the long range make parseLong throw, so the loop ends with t
                        // still 0.
                        t = Long.parseLong(nextToken.replace(StringCipher.decode(new byte[]{},
                                new byte[]{}), ""));
                        break;
                    } catch (Exception e) {
                        break;
                    }
                }
            }
        }
        // setMarkE runs before put, so the stored timer already holds the parsed value when other
        // methods reach it.
        timer.setMarkE(t);
        // put replaces any timer already under this key, discarding its state.
        timers.put(str, timer);
        long end = System.currentTimeMillis();
        long diff = end - start;

        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void endTimer(final String str) {
        long start = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(str);
        if (timer != null) {
            timer.setStartH();
        }
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void saveTimer(final String str) {
        long start = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(str);
        if (timer != null) {
            timer.setStartB();
        }
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void restartTimer(final String str) {
        long start = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(str);
        if (timer != null) {
            timer.setStartF();
        }
        long end = System.currentTimeMillis();
        long diff = end - start;

        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sampleTimer(final String str) {
        long start = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(str);
        if (timer != null) {
            timer.setEndH();
        }
        long end = System.currentTimeMillis();
        long diff = end - start;

        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取定时器对象
     *
     * @param str 定时器的key值
     */
    public static ElapsedTimer getTimer(final String str) {
        // Returns the stored instance itself, so changes made through it are seen by every later
        // registry call on the same key; null means createTimer never ran for the key.
        long start = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(str);
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }

    /**
     * Only setEndE is called; any meaning beyond that comes from ElapsedTimer.
     */
    public static void dumpTimer(final String str) {
        long start = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(str);
        if (timer != null) {
            timer.setEndE();
        }
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void splitTimer(final String str) {
        long start = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(str);
        if (timer != null) {
            timer.setEndG();
        }
        long end = System.currentTimeMillis();
        long diff = end - start;

        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name this does not remove the entry; the timer stays in the map and remains
     * reachable through getTimer.
     */
    public static void closeTimer(final String str) {
        long start = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(str);
        if (timer != null) {
            timer.setStartD();
        }
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff > 1705386683594L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}

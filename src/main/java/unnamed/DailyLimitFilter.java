/*
 * Decides whether a qualifying event should be blocked, based on earlier timed events seen the
 * same day. reportTimedEvent adds an event ID to a per-day set when it arrives with code 20001 and
 * the target tag, and removes it on any other code or tag. submitEvent returns 5 to block only
 * when the filter is enabled, the type and sub-type pass, the ID is in that set, and a random draw
 * falls under the configured percent; every other path returns 0. setConfig must be given a
 * non-empty whitelist before either method does anything, and refreshDay empties the set whenever
 * the day of month changes.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class DailyLimitFilter implements EventReporter5 {

    /**
     * Together with targetTag, marks an event ID as seen in reportTimedEvent.
     */
    private final int targetCode = 20001;
    private final String targetTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private List<String> whitelist;
    private int percent;

    /**
     * -1 means no day has been recorded yet, so the first refreshDay only stores the day and keeps
     * the set as it is.
     */
    private int currentDay = -1;
    /**
     * Event IDs recorded today by reportTimedEvent; submitEvent can only block IDs found here.
     */
    private Set<String> seenKeys = new HashSet<>();
    /**
     * Stays false until setConfig receives a non-empty whitelist; while false, submitEvent returns
     * 0 and reportTimedEvent records nothing.
     */
    private boolean enabled = false;

    private void refreshDay() {
        final long startTime = System.currentTimeMillis();
        // Only the day of month is compared, so moving from the 14th to the 15th clears the set,
        // while calls within the same day keep it.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (currentDay == -1) {
            currentDay = day;
        } else if (currentDay != day) {
            seenKeys.clear();
            currentDay = day;
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the event ID itself as the set key, so reportTimedEvent and submitEvent match IDs by
     * exact string equality.
     */
    private String keyFor(String value) {
        final long startTime = System.currentTimeMillis();
        String k = value;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return k;
    }

    @Override
    public void reportEvent(String name, String label, String type) {
        final long startTime = System.currentTimeMillis();
        // noop
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 5 to block the event or 0 to let it through; the checks run in order and the first
     * one that fails returns 0.
     */
    @Override
    public int submitEvent(String eventId, String type, String subType, boolean hasEcpm, boolean valueValid) {
        final long startTime = System.currentTimeMillis();
        if (!enabled) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Events that already carry an ECPM or a valid value are never blocked.
        if (hasEcpm || valueValid) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (TextUtils.isEmpty(subType)) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Only sub-types listed through setConfig can be blocked, matched exactly by
        // List.contains.
        if (whitelist == null || !whitelist.contains(subType)) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // Refreshed before the lookup so an ID recorded on an earlier day cannot cause a block.
        refreshDay();

        String key = keyFor(eventId);
        // IDs not recorded by reportTimedEvent today are let through whatever the percent.
        if (!seenKeys.contains(key)) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        Random r = new Random();
        // nextInt(100) yields 0 to 99, so with percent 30 the values 0 to 29 block, about 30 of
        // every 100 calls; percent 0 or below never blocks and 100 or above always blocks.
        int rand = r.nextInt(100);
        if (rand < percent) {
            //拦截
            Reporter.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The ID stays in the set, so a later submit with the same ID draws again.
            return 5;
        }

        // Reached when the draw lets a seen ID through.
        Reporter.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Records or forgets an event ID for the current day; only events whose type equals the
     * decoded string are considered.
     */
    @Override
    public void reportTimedEvent(String eventSuffix, String eventId, String type, int code, String tag) {
        final long startTime = System.currentTimeMillis();
        if (!enabled) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        refreshDay();

        String rk = keyFor(eventId);
        // Code 20001 with the target tag adds the ID; any other code or tag removes it, so a later
        // differing event for the same ID cancels the earlier match.
        if (code == targetCode && targetTag.equals(tag)) {
            boolean added = seenKeys.add(rk);
            // add returns false for an ID already present, so repeats log only once.
            if (added) {
                Reporter.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId + "   " + eventSuffix);
            }
        } else {
            boolean removed = seenKeys.remove(rk);
            // Logs only when the ID was present, so removing an unknown ID is silent.
            if (removed) {
                Reporter.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId + "   " + eventSuffix + code + "  " + tag);
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces both settings; a null or empty whitelist disables the filter, though seenKeys keeps
     * its entries until the next day change.
     */
    public void setConfig(int percent, List<String> whitelist) {
        final long startTime = System.currentTimeMillis();
        this.percent = percent;
        this.whitelist = whitelist;
        this.enabled = whitelist != null && whitelist.size() > 0;
        String wl = whitelist != null ? whitelist.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        Reporter.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + percent + StringDecoder.decode(new byte[]{}, new byte[]{}) + wl + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

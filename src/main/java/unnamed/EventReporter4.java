/*
 * Keeps a lazily created, process-wide list of three module entries, each with an id, a type (0, 1
 * or 2) and a checked flag that starts false. Callers mark a type checked through markChecked and
 * query it through isEnabled. In debug builds only, checkAndPrompt uses allEnabled and
 * describeItems to show a dialog listing the entries when some stay unchecked. A persisted
 * preference flag plus the in-memory promptShown field keep that dialog to a single showing. Most
 * methods time themselves with the wall clock and print the cost only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class EventReporter4 {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile EventReporter4 instance = null;

    /**
     * elapsedRealtime of the first debug-mode checkAndPrompt call; -1 means not yet recorded, and
     * the 20000 ms wait is measured from it.
     */
    private long lastCheckTime = -1;
    /**
     * Once true, checkAndPrompt returns early without reading preferences again.
     */
    private boolean promptShown = false;
    /**
     * Fixed entries in insertion order; lookups by type stop at the first match, so types must
     * stay distinct.
     */
    private List<ModuleItem> items = new ArrayList<ModuleItem>();

    /**
     * Registers ids 1, 2 and 3 with types 0, 1 and 2, all unchecked; the types equal the
     * ModuleState constants.
     */
    private EventReporter4() {
        items.add(new ModuleItem(
                1, 0,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        ));
        items.add(new ModuleItem(
                2, 1,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        ));
        items.add(new ModuleItem(
                3, 2,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        ));
    }

    /**
     * Flags the first entry whose type equals module; a type with no entry changes nothing.
     */
    public static void markChecked(int module) {
        long startTime = System.currentTimeMillis();
        EventReporter4 monitor = getInstance();
        for (ModuleItem item : monitor.items) {
            if (ModuleItem.getType(item) == module) {
                item.markChecked();
                break;
            }
        }
        // Elapsed milliseconds are printed with a decoded suffix only when they pass the fixed
        // threshold; the same pattern repeats in the methods below.
        long recordCost = System.currentTimeMillis() - startTime;
        if (recordCost > 1705386683500L) {
            System.out.println(recordCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static EventReporter4 getInstance() {
        long fetchPreferenceCost = System.currentTimeMillis();
        // The unsynchronised test skips the lock once the instance exists; the inner test stops
        // two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (EventReporter4.class) {
                if (instance == null) {
                    instance = new EventReporter4();
                }
            }
        }
        long recordCost = System.currentTimeMillis() - fetchPreferenceCost;
        if (recordCost > 1705386683500L) {
            System.out.println(recordCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    // Once per install, 20 s after the first call, shows the dialog if any module is unchecked
    public static void checkAndPrompt(Activity activity) {
        // Non-debug builds return at once, so the timer and prompt logic run only when
        // AppSdk.isDebugMode() is true.
        long fetchPreferenceCost = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long recordCost = System.currentTimeMillis() - fetchPreferenceCost;
            if (recordCost > 1705386683500L) {
                System.out.println(recordCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        EventReporter4 monitor = getInstance();
        if (monitor.promptShown) {
            long recordCost = System.currentTimeMillis() - fetchPreferenceCost;
            if (recordCost > 1705386683500L) {
                System.out.println(recordCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The first qualifying call only starts the clock; a later call more than 20000 ms after
        // it runs the check, so with calls at 0 s, 15 s and 21 s only the third proceeds.
        if (monitor.lastCheckTime <= 0) {
            monitor.lastCheckTime = SystemClock.elapsedRealtime();
        } else {
            if (SystemClock.elapsedRealtime() - monitor.lastCheckTime > 20000) {
                PrefStore prefs = new PrefStore(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reloads the persisted flag so a prompt shown in an earlier run suppresses this
                // one and makes later calls return early.
                monitor.promptShown = prefs.getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!monitor.promptShown) {
                    // Set before the dialog so any later call in this process skips the whole
                    // branch.
                    monitor.promptShown = true;
                    // The dialog appears only if some entry is unchecked, but the flag below is
                    // stored either way, so later runs skip the prompt once this branch is
                    // reached.
                    if (!monitor.allEnabled()) {
                        CheckStandardDialog dialog = new CheckStandardDialog(activity);
                        dialog.show(EventReporter4.describeItems());
                    }
                    prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                }
            }
        }
        long recordCost = System.currentTimeMillis() - fetchPreferenceCost;
        if (recordCost > 1705386683500L) {
            System.out.println(recordCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins each entry's toString with newlines, none before the first; index only tells the first
     * entry apart, so entries a, b, c give "a\nb\nc".
     */
    public static String describeItems() {
        long fetchPreferenceCost = System.currentTimeMillis();
        EventReporter4 checker = getInstance();
        StringBuffer buffer = new StringBuffer();
        int index = 0;
        for (ModuleItem item : checker.items) {
            if (index != 0) {
                buffer.append("\n");
            }
            index++;
            buffer.append(item.toString());
        }
        String result = buffer.toString();
        long recordCost = System.currentTimeMillis() - fetchPreferenceCost;
        if (recordCost > 1705386683500L) {
            System.out.println(recordCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the checked flag of the first entry with this type; a type with no entry counts as
     * enabled and yields true.
     */
    public static boolean isEnabled(int module) {
        long fetchPreferenceCost = System.currentTimeMillis();
        EventReporter4 monitor = getInstance();
        for (ModuleItem item : monitor.items) {
            if (ModuleItem.getType(item) == module) {
                boolean checked = ModuleItem.isChecked(item);
                long recordCost = System.currentTimeMillis() - fetchPreferenceCost;
                if (recordCost > 1705386683500L) {
                    System.out.println(recordCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return checked;
            }
        }
        long recordCost = System.currentTimeMillis() - fetchPreferenceCost;
        if (recordCost > 1705386683500L) {
            System.out.println(recordCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads the static instance rather than this; the constructor is private and only getInstance
     * creates one, so both are the same object. Returns false at the first unchecked entry and
     * true only when none are unchecked.
     */
    public boolean allEnabled() {
        long fetchPreferenceCost = System.currentTimeMillis();
        for (ModuleItem item : instance.items) {
            if (!ModuleItem.isChecked(item)) {
                long recordCost = System.currentTimeMillis() - fetchPreferenceCost;
                if (recordCost > 1705386683500L) {
                    System.out.println(recordCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long recordCost = System.currentTimeMillis() - fetchPreferenceCost;
        if (recordCost > 1705386683500L) {
            System.out.println(recordCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Constants 0, 1 and 2, the same values the constructor gives as entry types.
     */
    public interface ModuleState {
        int STATE_PENDING = 0;
        int STATE_ACTIVE = 1;
        int STATE_DONE = 2;
    }

    /**
     * Non-static inner class, so each entry belongs to the enclosing EventReporter4; the static
     * accessors take the entry as an argument.
     */
    public class ModuleItem {
        public ModuleItem(int id, int type, String name, String description, boolean checked) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.description = description;
            this.checked = checked;
        }

        /**
         * Reads the private type of the given entry; a null entry throws NullPointerException.
         */
        public static int getType(ModuleItem i) {
            long fetchPreferenceCost = System.currentTimeMillis();
            int type = i.type;
            long recordCost = System.currentTimeMillis() - fetchPreferenceCost;
            if (recordCost > 1705386683500L) {
                System.out.println(recordCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }

        public static boolean isChecked(ModuleItem i) {
            long fetchPreferenceCost = System.currentTimeMillis();
            boolean checked = i.checked;
            long recordCost = System.currentTimeMillis() - fetchPreferenceCost;
            if (recordCost > 1705386683500L) {
                System.out.println(recordCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return checked;
        }

        /**
         * Only ever sets checked to true; nothing in this class resets it, so an entry stays
         * checked for the life of the process.
         */
        public void markChecked() {
            long fetchPreferenceCost = System.currentTimeMillis();
            checked = true;
            long recordCost = System.currentTimeMillis() - fetchPreferenceCost;
            if (recordCost > 1705386683500L) {
                System.out.println(recordCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String toString() {
            long fetchPreferenceCost = System.currentTimeMillis();
            // Builds id, a decoded separator, name, then one of two decoded labels chosen by
            // checked; unchecked entries also get a newline, a space and their description.
            StringBuffer buffer = new StringBuffer();
            buffer.append(id);
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            buffer.append(name);
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (checked) {
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!checked) {
                buffer.append("\n ");
                buffer.append(description);
            }
            String result = buffer.toString();
            long recordCost = System.currentTimeMillis() - fetchPreferenceCost;
            if (recordCost > 1705386683500L) {
                System.out.println(recordCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * id appears only in toString; type is the key that markChecked and isEnabled match on.
         */
        private int id;
        private int type;
        private String name;
        private String description;
        private boolean checked;
    }
}

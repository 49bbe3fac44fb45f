/*
 * Keeps the set of ignored version numbers in private SharedPreferences under "ignoreVersions", as
 * the toString() text of a string list. addIgnoredVersion reads the list through
 * getIgnoredVersions, appends the new value and writes the whole list back, so both methods depend
 * on the same text format.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IgnoredVersionStore {

    private static final String PREFERENCE_NAME = "update_preference";

    public static void addIgnoredVersion(int i) {
        List<String> ignoredList = getIgnoredVersions();
        // Values are compared as strings, so 5 and "5" match, and adding an existing version
        // writes nothing.
        if (!ignoredList.contains(String.valueOf(i))) {
            ignoredList.add(String.valueOf(i));
            // apply() saves in the background, so a read straight after this may still see the
            // earlier value on disk, though the in-memory preferences are already updated.
            getPreferences().edit()
                    .putString("ignoreVersions", ignoredList.toString())
                    .apply();
        }
    }

    public static List<String> getIgnoredVersions() {
        String versions = getPreferences().getString("ignoreVersions", "");
        if (TextUtils.isEmpty(versions)) {
            return new ArrayList<>();
        } else {
            // stored in List.toString() form, e.g. "[1, 2]"
            String[] versionArray = versions.replace("[", "").replace("]", "").replace(" ", "").split(",");
            // Copying into an ArrayList is needed because Arrays.asList is fixed-size and the add
            // in addIgnoredVersion would throw on it; for example, "[3, 7]" becomes ["3", "7"].
            return new ArrayList<>(Arrays.asList(versionArray));
        }
    }

    private static SharedPreferences getPreferences() {
        // The context comes from ActivityTracker2's singleton, so these methods only work once
        // that instance holds an app context.
        return ActivityTracker2.getInstance().getAppContext().getSharedPreferences(
                PREFERENCE_NAME,
                Context.MODE_PRIVATE
        );
    }
}

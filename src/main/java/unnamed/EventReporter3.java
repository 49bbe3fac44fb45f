/*
 * Contract for reporting a named event with JSON arguments under a context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface EventReporter3 {

    void report(Context context, String eventName, JSONObject args);
}

/*
 * Uploads a one-field JSON profile carrying the given step module through AnalyticsHelper; if put
 * throws JSONException, the trace is printed and no upload happens.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class StepReporter {

    public static void reportStep(String stepModule) {
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stepModule);
            AnalyticsHelper.uploadProfile(profile, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Static helpers that report charging-related results as analytics events. Each report method logs
 * or forwards its inputs to a sender. The sender packs a name and a value into a JSONObject and
 * passes it to AppSdk.sendEventWithData under a fixed event name. stateLabel maps an int flag to
 * one of two fixed strings. No state is kept between calls.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class IntFormatter {

    public static void reportBlackBoxResult(boolean isCharging,int status, long time){
        final long l = System.currentTimeMillis();


        // The log line and the event carry different detail: status and time appear only in the
        // log, while the event gets a fixed name and isCharging.
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isCharging + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
        sendFlagEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), isCharging);

        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683492L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendFlagEvent(String name, boolean isCharging){
        final long l = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isCharging);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppSdk.sendEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683492L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String stateLabel(int isCharging) {
        final long l = System.currentTimeMillis();
        // Only exactly 1 selects the first string; 0, 2, -1 or any other value gets the second.
        final String string = isCharging  == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683492L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static void reportSdkResult(boolean isCharging,long name,int times) {
        final long l = System.currentTimeMillis();
        // Only name reaches the event, sent as the long value next to a fixed type string.
        sendNamedLong(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683492L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendNamedLong(String type,long isCharging) {
        final long l = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isCharging);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppSdk.sendEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683492L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

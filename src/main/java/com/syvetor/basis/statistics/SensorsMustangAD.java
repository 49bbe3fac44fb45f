/*
 * Builds one analytics event per ad call and sends it through the Sensors SDK shared instance. The
 * three public methods differ only in the decoded event name and whether a position is passed. All
 * of them go through track, which fills a JSONObject with the ad loader's key and the position
 * when present.
 */
package com.syvetor.basis.statistics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdViewHolder;
import unnamed.StringDecoder;

/**
 * Sends the ad events of the SDK's public loader (AdLoadManager2) to Sensors analytics: an ad shown, exposed, and
 * shown at a position. The event and property names are hidden strings.
 */
public class SensorsMustangAD {

    /**
     * Mirrors a Kotlin companion object, so callers reach the single instance through
     * SensorsMustangAD.Companion.getInstance().
     */
    public static final Companion Companion = new Companion();

    private static final SensorsMustangAD INSTANCE = new SensorsMustangAD();

    public static final class Companion {
        public SensorsMustangAD getInstance() {
            return INSTANCE;
        }
    }

    public void trackShow(AdViewHolder holder) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), holder, null);
    }

    public void trackExposure(AdViewHolder holder) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), holder, null);
    }

    public void trackShowWithPosition(AdViewHolder holder, String position) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), holder, position);
    }

    private void track(String event, AdViewHolder holder, String position) {
        JSONObject properties = new JSONObject();
        try {
            // A null holder or loader only drops the key property; the event is still sent.
            if (holder != null && holder.getAdLoader() != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), holder.getAdLoader().getKey());
            }
            if (position != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}

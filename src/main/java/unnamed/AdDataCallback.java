/*
 * Single-method callback; the map's Integer keys are ad types and its values the cached ads found.
 */
package unnamed;

import java.util.HashMap;

/** Receives the cached ads a scan of the ad pools found (by ad type). */
public interface AdDataCallback {

    void onAdMapLoaded(HashMap<Integer, CachedAd> availableAds);
}

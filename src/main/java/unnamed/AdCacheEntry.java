/*
 * A callback with a success path that carries the position config and a failure path that carries
 * a numeric code and a message.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Receives the ad configuration of a position once it is loaded (or why it could not be). */
public interface AdCacheEntry {

    void onConfigLoaded(PositionConfigBean config);

    void onConfigFailed(int code, String message);
}

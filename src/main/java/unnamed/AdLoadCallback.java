/*
 * Receives a session record together with the ad loader that loaded it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadCallback {

    void onAdLoaded(SessionRecord record, AdLoader loader);
}

/*
 * Base handle over one AdLoaderManager3, which it holds for its lifetime; dispatchEvent passes a
 * listener to the manager's setRequestBuilder. The step methods are empty here, and isReady and
 * getViewHolder return false and null. The entry points only forward: submit and loadAd call
 * getIconView, show and showAd call destroy, and hide calls getCoverView. A subclass that
 * overrides a step method therefore changes every entry point that leads to it.
 */
package unnamed;

import android.app.Activity;

/**
 * The handle of one ad request through the SDK's public loader (see {@link AdLoaderManager3}): the request's
 * steps under the names the SDK's callers use. An implementation loads ({@link #getIconView()}), shows
 * ({@link #destroy()}), hides ({@link #getCoverView()}), pauses ({@link #getTitleView()}) and drops
 * ({@link #getContainerView()}) its ad; the others lead to those.
 */
public abstract class AdViewHolder {

    /**
     * Set once in the constructor and exposed through getAdLoader; dispatchEvent also acts on it.
     */
    private final AdLoaderManager3 adLoader;

    public AdViewHolder(AdLoaderManager3 adLoader) {
        this.adLoader = adLoader;
    }

    public AdLoaderManager3 getAdLoader() {
        return adLoader;
    }

    /** Sets the listener the request's ad events go to. */
    public void dispatchEvent(RequestBuilder3 listener) {
        adLoader.setRequestBuilder(listener);
    }

    /** Loads the ad. */
    public void getIconView() {
    }

    /** Shows the loaded ad. */
    public void destroy() {
    }

    /** Hides the shown ad. */
    public void getCoverView() {
    }

    /** Pauses the shown ad. */
    public void getTitleView() {
    }

    /** Drops the ad and its views. */
    public void getContainerView() {
    }

    public void release() {
    }

    public void submit() {
        getIconView();
    }

    public void show() {
        destroy();
    }

    public void hide() {
        getCoverView();
    }

    /** Loads the ad for the activity. */
    public void loadAd(Activity activity) {
        // The activity is not used here; a subclass that needs it must override loadAd itself
        // rather than getIconView.
        getIconView();
    }

    /** Shows the ad on the activity, in the container the given parameters name. */
    public void showAd(Activity activity, AdLoaderManager3 params) {
        // Both the activity and params are ignored by this default, which only calls destroy.
        destroy();
    }

    /** The user tapped the ad's place on the activity. */
    public void onAdClick(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public boolean isReady() {
        // Stays false until a subclass overrides it, so any readiness check on the base class
        // reports not ready.
        return false;
    }

    /** What the loaded ad is (its network, ids, kind), for reward reports. */
    public AdReward getViewHolder() {
        // Null by default, so reward reports must handle a holder that gives no ad details.
        return null;
    }
}

/*
 * Plain mutable request object: callers fill it through setters before handing it to a loader such
 * as AdSlotController, which reads the key, context, container, autoShow flag and listener back.
 * Several setters share one field, so whichever of setKey, setSlotId or setPlacementId is called
 * last wins. Each request owns its own AdViewFactory, created with the object and never replaced.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

/**
 * The parameters of one ad request through the SDK's public loader: the ad position (key), where the ad goes
 * (activity, container), whether it shows once loaded, and the listener its events go to.
 */
public class AdLoaderManager3 {
    private String key;
    private String tag;
    private String duration;
    private Context context;
    private Application application;
    private Activity activity;
    private ViewGroup container;
    /**
     * Only stored here and read back through isAutoShow.
     */
    private boolean autoShow;
    private boolean adReady;
    private RequestBuilder3 requestBuilder;
    /**
     * Final and built per request, so layouts registered on it stay with this request only.
     */
    private final AdViewFactory viewFactory = new AdViewFactory();

    /** The ad position to load (the public API names it key, slot id or placement id). */
    public void setKey(String key) {
        this.key = key;
    }

    public void setSlotId(String slotId) {
        this.key = slotId;
    }

    public void setPlacementId(String placementId) {
        this.key = placementId;
    }

    public String getKey() {
        return key;
    }

    /** The id the request is reported under. */
    public String getRequestId() {
        // Falls back to the key when no tag was set: with key "a" and no tag the request reports
        // as "a", and with tag "t" it reports as "t".
        return tag != null ? tag : key;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /** How long a reward video must play, for a reward request. */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDuration() {
        return duration;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** The context the ad is loaded with: the activity, else the context or application set. */
    public Context getConfig() {
        // The order of preference is activity, then context, then application; when none of the
        // three is set this returns null.
        if (activity != null) {
            return activity;
        }
        return context != null ? context : application;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }

    /**
     * Reads the same field as getContainer; both names return the one container.
     */
    public ViewGroup getContainerView() {
        return container;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public boolean isAutoShow() {
        return autoShow;
    }

    public void setAdReady(boolean adReady) {
        this.adReady = adReady;
    }

    public boolean isAdReady() {
        return adReady;
    }

    /** The listener the request's ad events go to. */
    public void setRequestBuilder(RequestBuilder3 requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    public RequestBuilder3 getRequestBuilder() {
        return requestBuilder;
    }

    /** The layouts the position's native ads are drawn in. */
    public AdViewFactory getViewFactory() {
        return viewFactory;
    }
}

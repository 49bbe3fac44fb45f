/*
 * create must run first: it stores the builder and the update that retryDownload and cancel use,
 * and it returns this so calls can chain.
 */
package unnamed;

import android.app.Activity;

/** Shows an update download's progress: builds the download callback that draws it. */
public abstract class BaseNotificationAction {

    protected RequestBuilder requestBuilder;

    protected AdEvent event;

    public final BaseNotificationAction create(RequestBuilder requestBuilder, AdEvent event) {
        this.requestBuilder = requestBuilder;
        this.event = event;
        return this;
    }

    /** Downloads the update again. */
    public final void retryDownload() {
        // Hands the stored update and builder to AdManager again, which starts the download over.
        AdManager.getInstance().load(event, requestBuilder);
    }

    /** The user gave up the update. */
    public final void cancel() {
        // The listener is optional; when none is set, cancel does nothing.
        if (requestBuilder.getListener() != null) {
            requestBuilder.getListener().onCancel();
        }
    }

    public abstract DownloadCallback2 createCallback(AdEvent event, Activity activity);
}

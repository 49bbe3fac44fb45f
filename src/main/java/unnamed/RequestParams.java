/*
 * Each event is sent in a fixed order: the app's check listener, then the app's download callback,
 * then adListener, and each target is skipped while it is null. Check-only events (onData,
 * onComplete, onUpdate, onCancel) skip the download callback. Download-only events (onProgress,
 * onSuccess) skip the check listener. adListener receives all eight. A setter can be called at any
 * time and replaces the earlier target.
 */
package unnamed;

import java.io.File;

/**
 * The callbacks a {@link RequestBuilder} hands out: forwards the check and download callbacks to the listeners
 * the app set and to the daemon's restart handler. The check and the download callbacks share onStart and
 * onError (same names in both interfaces): those reach both listeners.
 */
public final class RequestParams implements Listener2, DownloadCallback2 {

    private Listener2 listener;

    private DownloadCallback2 callback;

    /**
     * The only field that receives every event from both interfaces.
     */
    private DefaultAdListener adListener;

    public void setListener(Listener2 listener) {
        this.listener = listener;
    }

    public void setCallback(DownloadCallback2 callback) {
        this.callback = callback;
    }

    public void setAdListener(DefaultAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onStart() {
        if (listener != null) {
            listener.onStart();
        }
        if (callback != null) {
            callback.onStart();
        }
        if (adListener != null) {
            adListener.onStart();
        }
    }

    @Override
    public void onError(Throwable err) {
        if (listener != null) {
            listener.onError(err);
        }
        if (callback != null) {
            callback.onError(err);
        }
        if (adListener != null) {
            adListener.onError(err);
        }
    }

    @Override
    public void onData(AdEvent data) {
        if (listener != null) {
            listener.onData(data);
        }
        if (adListener != null) {
            adListener.onData(data);
        }
    }

    @Override
    public void onComplete() {
        if (listener != null) {
            listener.onComplete();
        }
        if (adListener != null) {
            adListener.onComplete();
        }
    }

    @Override
    public void onUpdate(AdEvent data) {
        if (listener != null) {
            listener.onUpdate(data);
        }
        if (adListener != null) {
            adListener.onUpdate(data);
        }
    }

    @Override
    public void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
        if (adListener != null) {
            adListener.onCancel();
        }
    }

    @Override
    public void onProgress(long progress, long total) {
        if (callback != null) {
            callback.onProgress(progress, total);
        }
        if (adListener != null) {
            adListener.onProgress(progress, total);
        }
    }

    @Override
    public void onSuccess(File file) {
        if (callback != null) {
            callback.onSuccess(file);
        }
        if (adListener != null) {
            adListener.onSuccess(file);
        }
    }
}

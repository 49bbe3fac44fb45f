/*
 * Fans download events out to two listeners: externalListener, taken from the RequestBuilder in
 * setController, and activeListener, built lazily in onStart from the controller's notification
 * action. setController and setConfig must run before onStart or startDownload, because both read
 * the controller and config fields. Any exception thrown by a listener in onStart, onProgress or
 * onSuccess is rerouted to onError, which swallows its own failures. startDownload hands the
 * finished file to an AdShowTask on the main thread.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public final class DownloadCallbackDispatcher implements DownloadCallback2 {
    private RequestBuilder controller;
    private AdEvent config;
    private DownloadCallback2 externalListener;
    private DownloadCallback2 activeListener;

    /**
     * Creation is tried only while activeListener is null, so the first successful build is reused
     * for the rest of the download; with no live top activity it returns null and the next onStart
     * tries again.
     */
    private DownloadCallback2 getOrCreateActiveListener() {
        if (activeListener == null && controller.getAdStyle()
                .isBlocked()) {
            final Activity activity = ActivityTracker2.getInstance().getTopActivity();
            if (MainHandler.isActivityAlive(activity)) {
                activeListener = controller.getNotificationAction().create(controller, config).createCallback(config, activity);
            }
        }
        return activeListener;
    }

    @Override
    public void onProgress(long downloaded, long total) {
        try {
            if (externalListener != null) {
                externalListener.onProgress(downloaded,total);
            }
            // activeListener stays null until onStart has built it, so progress reported before
            // onStart reaches only externalListener.
            if (activeListener != null) {
            activeListener.onProgress(downloaded,total);
        }
        }catch (Throwable throwable){
            onError(throwable);
        }

    }

    public void startDownload(File file) {
        final RequestBuilder builder = getController(this);
        MainHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                final AdShowTask task
                        = builder.getCancelable();

                task.setSession(builder);
                // getConfig and getController are read inside run, so they see the fields as they
                // are when the main thread runs the task, not when startDownload was called.
                task.setReporter(getConfig(DownloadCallbackDispatcher.this));
                task.setCacheFile(file);
                final Activity activity = ActivityTracker2.getInstance()
                        .getTopActivity();
                // With no live activity, or with a restricted ad style, the task reports the
                // cached file instead of showing a dialog.
                if (!MainHandler.isActivityAlive(activity) || getController(DownloadCallbackDispatcher.this).getAdStyle()
                        .isRestricted()) {
                    task.reportCache();
                } else {

                    DialogHelper.showDialog(task.createDialog(activity));
                }
            }
        });
    }

    @Override
    public void onStart() {
        try {
            if (externalListener != null) {
                externalListener.onStart();
            }
            activeListener = (getOrCreateActiveListener());
        if (activeListener != null) {
            activeListener.onStart();
        }
        }catch (Throwable throwable){
            onError(throwable);
        }

    }


    @Override
    public void onError(Throwable throwable) {
        try {
            // If externalListener.onError throws, activeListener is skipped and the throwable is
            // only printed, so errors never loop back into onError.
            if (externalListener != null) {

                externalListener.onError(throwable);
            }
            if (activeListener != null) {
                activeListener.onError(throwable);
            }
        }catch (Throwable metis){
            metis.printStackTrace();
        }
    }

    @Override
    public void onSuccess(File file) {
        try {
            if (externalListener != null) {
                externalListener.onSuccess(file);
            }
            if (activeListener != null) {
            activeListener.onSuccess(file);
        }
        }catch (Throwable throwable){
            onError(throwable);
        }


    }

    public void setConfig(AdEvent config) {

        this.config = config;
    }

    public void setController(RequestBuilder controller) {
        this.controller = controller;
        externalListener =
                controller.getCallback();
    }

    public static RequestBuilder getController(DownloadCallbackDispatcher downloadCallbackDispatcher) {

        return downloadCallbackDispatcher.controller;
    }

    public static AdEvent getConfig(DownloadCallbackDispatcher downloadCallbackDispatcher) {
        return downloadCallbackDispatcher.config;
    }

}

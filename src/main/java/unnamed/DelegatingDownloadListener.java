/*
 * Adapts a DownloadCallback2 given at construction to the BaseNotificationAction callback factory:
 * each created callback forwards progress, start, error and success unchanged to that one
 * delegate.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

/**
 * 代理监听器，把所有回调转发给构造时传入的监听器。
 */
public class DelegatingDownloadListener extends BaseNotificationAction {
    private DownloadCallback2 delegate;

    public DelegatingDownloadListener(DownloadCallback2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public DownloadCallback2 createCallback(AdEvent slot, Activity activity) {
        // The slot and activity arguments are not used, and every call builds a new forwarding
        // object; the delegate field is read when each event fires, not captured here.
        return new DownloadCallback2() {
            @Override
            public void onProgress(long progress, long size) {
                getDelegate().onProgress(progress, size);
            }

            @Override
            public void onStart() {
                getDelegate().onStart();
            }

            @Override
            public void onError(Throwable throwable) {
                getDelegate().onError(throwable);
            }

            @Override
            public void onSuccess(File file) {
                getDelegate().onSuccess(file);
            }
        };
    }

    private DownloadCallback2 getDelegate() {
        return delegate;
    }
}

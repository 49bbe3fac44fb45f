/*
 * Forwards each listener event to the listener taken from a bound RequestBuilder, turning an
 * exception thrown by a callback into an onError call. onUpdate also hands the event to the
 * session's dialog ad. When the session's style rule accepts the event, the dialog is shown on the
 * top activity; otherwise the dialog shows itself. bind must run before onUpdate, which reads
 * session without a null check.
 */
package unnamed;

import android.app.Activity;

public final class DelegatingAdListener implements Listener2 {
    private RequestBuilder session;
    private Listener2 delegate;

    @Override
    public void onCancel() {
        try {
            if (delegate != null) {
                delegate.onCancel();
            }
        } catch (Throwable e) {
            // Errors thrown by the delegate are routed to the delegate's own onError.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (delegate != null) {
                delegate.onError(e);
            }
        } catch (Throwable innerE) {
            // A failure inside onError is only printed, so an error thrown by the delegate's
            // onError cannot loop back into onError.
            innerE.printStackTrace();
        }
    }

    /**
     * The delegate is read once here, so a listener set on the session afterwards is not picked
     * up.
     */
    public void bind(RequestBuilder session) {
        this.session = session;
        this.delegate = session.getListener();
    }

    @Override
    public void onData(AdEvent data) {
        try {
            if (delegate != null) {
                delegate.onData(data);
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onComplete() {
        try {
            if (delegate != null) {
                delegate.onComplete();
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onUpdate(AdEvent data) {
        try {
            if (delegate != null) {
                delegate.onUpdate(data);
            }
            // The dialog is attached and given the event even when no delegate is set.
            BaseDialogAd dialog = session.getDialogAd();
            dialog.attach(session);
            dialog.setAdSlot(data);

            Activity currentActivity = ActivityTracker2.getInstance().getTopActivity();
            // When the top activity is alive and the rule accepts the event, a dialog is built for
            // that activity, and the early return skips dialog.show.
            if (MainHandler.isActivityAlive(currentActivity)) {
                AdRule clickEventChecker = session.getAdStyle();
                if (clickEventChecker.handleEvent(data)) {
                    DialogHelper.showDialog(dialog.createDialog(currentActivity));
                    return;
                }
            }

            // Reached when there is no live activity or the rule rejects the event.
            dialog.show();
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onStart() {
        try {
            if (delegate != null) {
                delegate.onStart();
            }
        } catch (Throwable e) {
            onError(e);
        }
    }
}

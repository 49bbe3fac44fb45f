/*
 * Base for ads shown as a dialog: a subclass builds the Dialog, attach() must run first to store
 * the spec and take its listener, and show() passes the slot and spec to the AdManager singleton.
 * complete() reports the slot to the listener and records its version as ignored; dismiss() only
 * reports a cancel.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class BaseDialogAd {

    public RequestBuilder adSpec;

    public AdEvent adSlot;

    private Listener2 listener;

    public final void complete() {
        if(listener != null){
            listener.onData(adSlot);
        }
        // Runs even when no listener is set, but needs adSlot to have been set, because getVersion
        // is called on it.
        IgnoredVersionStore.addIgnoredVersion(adSlot.getVersion());
    }

    public final void dismiss() {
        if(listener != null){
            listener.onCancel();
        }
    }

    public final void attach(RequestBuilder adSpec) {
        this.adSpec = adSpec;
        listener = adSpec.getListener();
    }

    public final void show() {
        AdManager.getInstance().load(adSlot, adSpec);
    }

    public void setAdSlot(AdEvent adSlot) {
        this.adSlot = adSlot;
    }

    public abstract Dialog createDialog(Activity activity);
}

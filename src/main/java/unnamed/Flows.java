/*
 * Routes download message snapshots to a single registered Dispatcher. Marker snapshots go
 * straight to the callback, and all others go through a FlowDispatcher built with 5 and that
 * callback. Until setCallback receives a non-null callback, or after it receives null, dispatch
 * drops every snapshot.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class Flows {

    private volatile FlowDispatcher listenerHandler;
    private volatile Dispatcher callback;

    public interface Dispatcher {
        void onMessage(MessageSnapshot snapshot);
    }

    public static Flows getInstance() {
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        private static final Flows INSTANCE = new Flows();

        public static Flows getInstance() {
            return  INSTANCE;
        }
    }

    public void setCallback(Dispatcher callback) {
        this.callback = callback;
        if (callback == null) {
            this.listenerHandler = null;
        } else {
            // A new FlowDispatcher is built on each call, so one built earlier no longer receives
            // snapshots from this class.
            this.listenerHandler = new FlowDispatcher(5, callback);
        }
    }

    public void dispatch(MessageSnapshot snapshot) {
        if (snapshot instanceof Marker) {
            if (callback != null) {
                callback.onMessage(snapshot);
            }
        } else if (listenerHandler != null) {
            listenerHandler.dispatch(snapshot);
        }
    }
}

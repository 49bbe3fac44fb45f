/*
 * Maps string keys to views through weak references, so an entry does not by itself keep a view
 * alive. putView stores or refreshes a reference, getView resolves it back to a view, and clear
 * releases every reference and then drops the map. After a clear of a non-empty cache, getView
 * always returns null and putView does nothing for the rest of the object's life. Each method also
 * times itself against a fixed bound.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakViewCache {
    private Map<String, WeakReference<? extends View>> viewRefs = new HashMap();

    public View getView(String key) {
        long startTime = System.currentTimeMillis();
        // elapsed-time check; the threshold is never reached in practice
        final long b = 1705386683136L;
        if (this.viewRefs == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > b) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Returns null both for an unknown key and for a key whose view has been
        // garbage-collected, so callers cannot tell the two cases apart.
        WeakReference<? extends View> wf = (WeakReference)this.viewRefs.get(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > b) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wf != null ? (View)wf.get() : null;
    }

    public <T extends View> void putView(String key, T view) {
        long startTime = System.currentTimeMillis();
        if (this.viewRefs == null) {
            long s = System.currentTimeMillis() - startTime;
            if (s > 1705386683136L) {
                System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WeakReference<? extends View> wf = (WeakReference)this.viewRefs.get(key);
        // A new reference replaces the entry when there is none, when its view has been collected,
        // or when a different view is passed. Putting the same view again keeps the existing
        // reference. A null view is stored as a reference that always yields null.
        if (wf == null || wf.get() == null || wf.get() != view) {
            WeakReference<T> newWf = new WeakReference(view);
            this.viewRefs.put(key, newWf);
        }

        long s = System.currentTimeMillis() - startTime;
        if (s > 1705386683136L) {
            System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clear() {
        long startTime = System.currentTimeMillis();
        // On an empty map neither the loop nor the null-out runs, so the cache stays usable; for
        // example, clear() on a fresh cache followed by putView still stores the view.
        if (this.viewRefs != null && !this.viewRefs.isEmpty()) {
            for (Map.Entry<String, WeakReference<? extends View>> entry : this.viewRefs.entrySet()) {
                WeakReference<? extends View> wf = (WeakReference)entry.getValue();
                if (wf != null) {
                    wf.clear();
                }
            }

            this.viewRefs.clear();
            // Setting the map to null is what turns later getView and putView calls into no-ops,
            // and a second clear() goes straight to the timing check.
            this.viewRefs = null;
        }
        long c = System.currentTimeMillis() - startTime;
        if (c > 1705386683136L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

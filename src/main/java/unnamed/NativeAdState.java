/*
 * Mutable holder for one native ad unit's settings and runtime flags. It stores enabled, ready,
 * hidden, muted and expanded booleans, a position, a size array, a source name, a title, a
 * container view, a listener and a JSON extras object. Most methods read or write one field with
 * no validation, so callers are responsible for keeping the flags consistent. Extras is the one
 * field with logic: it starts null, mergeExtras either adopts an incoming object or passes it to
 * copyJson with the current one, addShownFlag creates it on demand, and clearExtras drops it. No
 * method is synchronized, so threads sharing an instance must coordinate their own access.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state of a native ad unit.
 */

public class NativeAdState {
    /**
     * Defaults to false until setEnabled is called.
     */
    private boolean enabled;
    /**
     * Null until set. The same array reference goes in through setDimensions and out through
     * getDimensions, so edits to it after setting are visible here.
     */
    private int[] dimensions;
    /**
     * Starts at 0. setPosition applies no range check.
     */
    private int position;
    private String sourceName;
    private String title;
    /**
     * The view the ad is placed in. It stays null until setContainer is called.
     */
    private ViewGroup container;
    /**
     * False at construction, and only setReady changes it.
     */
    private boolean ready = false;
    /**
     * Created lazily and may be null, so readers of getExtras must check before use.
     */
    private JSONObject extras;
    /**
     * Null until setListener is called.
     */
    private AdEventListener3 listener;
    /**
     * False at construction, and only setHidden changes it.
     */
    private boolean hidden = false;
    /**
     * Defaults to false.
     */
    private boolean muted;
    /**
     * Defaults to false.
     */
    private boolean expanded;


    /**
     * Returns the stored array itself, which may be null. A caller that modifies it also changes
     * this state.
     */
    public int[] getDimensions() {

        long startTime = System.currentTimeMillis();
        int[] value = this.dimensions;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Null is accepted and clears the container.
     */
    public void setContainer(ViewGroup container) {

        long startTime = System.currentTimeMillis();
        this.container = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Drops the extras reference. After this, the next mergeExtras adopts its argument outright
     * and the next addShownFlag starts from an empty object.
     */
    public void clearExtras() {

        long startTime = System.currentTimeMillis();
        this.extras = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Only this method changes ready after construction.
     */
    public void setReady(boolean ready) {

        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Replaces any previous listener, and a null argument is stored as it is.
     */
    public void setListener(AdEventListener3 listener) {

        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Only setHidden changes this value.
     */
    public boolean isHidden() {

        long startTime = System.currentTimeMillis();
        boolean value = this.hidden;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Keeps the caller's array without copying it or checking its length.
     */
    public void setDimensions(int[] dimensions) {

        long startTime = System.currentTimeMillis();
        this.dimensions = dimensions;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isMuted() {

        long startTime = System.currentTimeMillis();
        boolean value = this.muted;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * May return null if no listener was set or null was set.
     */
    public AdEventListener3 getListener() {

        long startTime = System.currentTimeMillis();
        AdEventListener3 value = this.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    public boolean isEnabled() {

        long startTime = System.currentTimeMillis();
        boolean value = this.enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Any int is stored, including negatives.
     */
    public void setPosition(int position) {

        long startTime = System.currentTimeMillis();
        this.position = position;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stored as given, with no null check or trimming.
     */
    public void setTitle(String title) {

        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setEnabled(boolean enabled) {

        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * May be null if setSourceName was never called.
     */
    public String getSourceName() {

        long startTime = System.currentTimeMillis();
        String value = this.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    public int getPosition() {

        long startTime = System.currentTimeMillis();
        int value = this.position;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Stored as given, with no null check.
     */
    public void setSourceName(String sourceName) {

        long startTime = System.currentTimeMillis();
        this.sourceName = sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getTitle() {

        long startTime = System.currentTimeMillis();
        String value = this.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * If extras is unset, the argument object becomes extras, so later changes the caller makes to
     * it show through. Otherwise both objects go to copyJson and the existing object stays stored,
     * while the argument itself is not kept.
     */
    public void mergeExtras(JSONObject newExtras) {
        long startTime = System.currentTimeMillis();
        JSONObject existing = this.extras;
        // For example, a first call with {a:1} stores that very object. A second call with {b:2}
        // leaves the first object as extras and passes the two objects to copyJson. A null
        // argument on the first call leaves extras null.
        if (existing == null) {
            this.extras = newExtras;
        } else {
            DeviceInfoHelper.copyJson(newExtras, existing);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates extras when it is absent, so the flag is kept even if mergeExtras was never called.
     * Any later mergeExtras then goes through copyJson instead of replacing the object.
     */
    public void addShownFlag() {
        long startTime = System.currentTimeMillis();
        if (this.extras == null) {
            this.extras = new JSONObject();
        }
        try {
            // Sets the boolean value true under the decoded key. A JSONException is printed and
            // swallowed, so this method never throws and extras keeps its previous entries.
            this.extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May be null until setContainer is called.
     */
    public ViewGroup getContainer() {

        long startTime = System.currentTimeMillis();
        ViewGroup value = this.container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Only this method changes hidden after construction.
     */
    public void setHidden(boolean hidden) {

        long startTime = System.currentTimeMillis();
        this.hidden = hidden;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the live object, not a copy, and the result may be null. Entries added by the caller
     * go into this state.
     */
    public JSONObject getExtras() {

        long startTime = System.currentTimeMillis();
        JSONObject value = this.extras;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * False until setReady(true) is called.
     */
    public boolean isReady() {

        long startTime = System.currentTimeMillis();
        boolean value = this.ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Stored with no side effects on the other flags.
     */
    public void setMuted(boolean muted) {

        long startTime = System.currentTimeMillis();
        this.muted = muted;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Defaults to false until setExpanded is called.
     */
    public boolean isExpanded() {

        long startTime = System.currentTimeMillis();
        boolean value = this.expanded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Stored independently of hidden and the other flags, with no cross-checks.
     */
    public void setExpanded(boolean expanded) {

        long startTime = System.currentTimeMillis();
        this.expanded = expanded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683372L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}

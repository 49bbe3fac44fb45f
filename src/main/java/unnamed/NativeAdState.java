package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state of a native ad unit.
 */

public class NativeAdState {
    private boolean enabled;
    private int[] dimensions;
    private int position;
    private String sourceName;
    private String title;
    private ViewGroup container;
    private boolean ready = false;
    private JSONObject extras;
    private AdEventListener3 listener;
    private boolean hidden = false;
    private boolean muted;
    private boolean expanded;


    public int[] getDimensions() {

        long startTime = System.currentTimeMillis();
        int[] iArr = this.dimensions;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iArr;

    }

    public void setContainer(ViewGroup container) {

        long startTime = System.currentTimeMillis();
        this.container = container;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void clearExtras() {

        long startTime = System.currentTimeMillis();
        this.extras = null;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setReady(boolean ready) {

        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setListener(AdEventListener3 adEventListener3) {

        long startTime = System.currentTimeMillis();
        this.listener = adEventListener3;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isHidden() {

        long startTime = System.currentTimeMillis();
        boolean z = this.hidden;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;

    }

    public void setDimensions(int[] iArr) {

        long startTime = System.currentTimeMillis();
        this.dimensions = iArr;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isMuted() {

        long startTime = System.currentTimeMillis();
        boolean z = this.muted;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;

    }

    public AdEventListener3 getListener() {

        long startTime = System.currentTimeMillis();
        AdEventListener3 adEventListener3 = this.listener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener3;

    }

    public boolean isEnabled() {

        long startTime = System.currentTimeMillis();
        boolean z = this.enabled;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;

    }

    public void setPosition(int i) {

        long startTime = System.currentTimeMillis();
        this.position = i;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setTitle(String str) {

        long startTime = System.currentTimeMillis();
        this.title = str;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setEnabled(boolean z) {

        long startTime = System.currentTimeMillis();
        this.enabled = z;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getSourceName() {

        long startTime = System.currentTimeMillis();
        String str = this.sourceName;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;

    }

    public int getPosition() {

        long startTime = System.currentTimeMillis();
        int i = this.position;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;

    }

    public void setSourceName(String str) {

        long startTime = System.currentTimeMillis();
        this.sourceName = str;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getTitle() {

        long startTime = System.currentTimeMillis();
        String str = this.title;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;

    }

    public void mergeExtras(JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject2 = this.extras;
        if (jSONObject2 == null) {
            this.extras = jSONObject;
        } else {
            DeviceInfoHelper.copyJson(jSONObject, jSONObject2);
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addShownFlag() {
        long startTime = System.currentTimeMillis();
        if (this.extras == null) {
            this.extras = new JSONObject();
        }
        try {
            this.extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ViewGroup getContainer() {

        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = this.container;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;

    }

    public void setHidden(boolean z) {

        long startTime = System.currentTimeMillis();
        this.hidden = z;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public JSONObject getExtras() {

        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = this.extras;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;

    }

    public boolean isReady() {

        long startTime = System.currentTimeMillis();
        boolean z = this.ready;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;

    }

    public void setMuted(boolean z) {

        long startTime = System.currentTimeMillis();
        this.muted = z;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isExpanded() {

        long startTime = System.currentTimeMillis();
        boolean z = this.expanded;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;

    }

    public void setExpanded(boolean z) {

        long startTime = System.currentTimeMillis();
        this.expanded = z;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705386683372L) {
            System.out.println(
                    l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}

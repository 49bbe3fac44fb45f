/*
 * Holds the settings of one ad source in a slot: ids, source name and type, eCPM, priority, an
 * enabled flag and a label. Each of these is read and written through its own getter and setter,
 * with no validation or cross-field checks. Every accessor wraps its single field read or write in
 * the same timing check: it reads the clock before and after, and prints only when the difference
 * exceeds a fixed threshold. Nothing is computed from the fields here, so any ranking or filtering
 * by priority or eCPM happens outside this class.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdConfig5 {

    /**
     * Identifier of the slot this source serves; it is null until setSlotId is called, and
     * getSlotId returns it as is.
     */
    private String slotId;
    private String sourceName;
    private AdSourceType sourceType;
    /**
     * Price figure for the source as a double; setEcpm accepts any value, including negative, NaN
     * or infinite, and getEcpm hands it back unchanged.
     */
    private double ecpm;
    private String adUnitId;
    private String placementId;
    /**
     * Plain int with no range; it stays 0 until setPriority runs, and this class never orders
     * configs by it.
     */
    private int priority;

    /**
     * Boxed so it can hold three states: null when never set, then true or false. getEnabled
     * returns the object itself, so unboxing a null result in a caller throws
     * NullPointerException.
     */
    private Boolean enabled;
    private String label;

    /**
     * Unlike enabled, this primitive flag starts as true, so a fresh config reports isActive()
     * true before any setter runs.
     */
    private boolean active = true;
    private int retryCount = 0;

    /**
     * Int codes named IDLE, READY and FAILED; as interface fields they are implicitly public
     * static final, so callers can compare against AdConfig5.State.READY and similar without an
     * instance.
     */
    public interface State {
        int IDLE = 0;
        int READY = 1;
        int FAILED = -1;
    }

    /**
     * Returns the stored type, or null if setSourceType was never called; the local copy is taken
     * between the two clock reads, so the value returned is the one read inside the timed span.
     */
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = sourceType;
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed time is in milliseconds and the comparison is strict, so the print runs only
        // when the span is larger than the threshold; the returned value does not depend on this
        // branch.
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Stores the reference as given, so passing null returns the flag to its unset state rather
     * than to false.
     */
    public void setEnabled(Boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSourceType(AdSourceType sourceType) {
        long startTime = System.currentTimeMillis();
        this.sourceType = sourceType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdUnitId(String adUnitId) {
        long startTime = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * adUnitId and placementId are separate fields with no link kept between them; setting one
     * leaves the other untouched.
     */
    public void setPlacementId(String placementId) {
        long startTime = System.currentTimeMillis();
        this.placementId = placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Returns the stored int, which is 0 for a config whose priority was never set.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int value = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String value = slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSlotId(String slotId) {
        long startTime = System.currentTimeMillis();
        this.slotId = slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSourceName(String sourceName) {
        long startTime = System.currentTimeMillis();
        this.sourceName = sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String value = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public double getEcpm() {
        long startTime = System.currentTimeMillis();
        double value = ecpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setEcpm(double ecpm)   {
        long startTime = System.currentTimeMillis();
        this.ecpm = ecpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String value = adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String value = placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String value = sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public Boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        Boolean bool = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Reads the primitive flag, which is independent of enabled; a config can be active while
     * enabled is false or null.
     */
    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean value = active;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683158L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}

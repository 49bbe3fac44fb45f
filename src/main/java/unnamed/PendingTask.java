package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A pending ad task: the ad's data (id, app package, click time) and, as a Runnable, the work run for it.
 */
public abstract class PendingTask implements Runnable {
    /**
     * The ID of the ad.
     */
    private String adId;

    /**
     * The package name of the ad app.
     */
    @SerializedName("adAppPackageName")
    private String adAppPackageName;

    /**
     * The click time.
     */
    @SerializedName("clickTime")
    private long clickTime;

    /**
     * Determines if the pending task is expired. A task lives in 3 days.
     *
     * @return true if the pending task is expired.
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean expired = System.currentTimeMillis() - clickTime >= 259200000L;
        // Prints the elapsed time if it exceeds the limit
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683271L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String adId = this.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683271L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    public String getAdAppPackageName() {
        long startTime = System.currentTimeMillis();
        String adAppPackageName = this.adAppPackageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683271L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adAppPackageName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        long startTime = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683271L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdId(String adId) {
        long startTime = System.currentTimeMillis();
        this.adId = adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683271L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getClickTime() {
        long startTime = System.currentTimeMillis();
        long clickTime = this.clickTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683271L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        long startTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683271L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The task as text (what the statistics record of it). */
    public String getText() {
        return toString();
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + adAppPackageName + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime + "}";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683271L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

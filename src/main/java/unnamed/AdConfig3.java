/*
 * Holds one ad's settings as public mutable fields. isEnabled works out the effective on/off state
 * from two of those fields.
 */
package unnamed;

import java.util.List;

/**
 * 广告配置
 */
public class AdConfig3 {

    /**
     * Members of a nested interface are implicitly public static final, so these act as shared
     * constants: 200 marks success, and the negative codes mark unknown or failed results.
     */
    public interface ResultCodes {
        int DELAY_MS = 500;
        int CODE_UNKNOWN = -1;
        int CODE_FAILED = -2;
        int CODE_OK = 200;
    }

    public AdInfo5 adInfo;

    public int status;

    public String userId;

    public String adTitle;

    public boolean enabled = true;

    /** When set, takes precedence over {@link #enabled}. */
    public Boolean enabledFlag;

    /**
     * Returns enabledFlag when it is non-null, otherwise the primitive enabled, which starts as
     * true, so a config with neither field touched reads as enabled. The timing check around the
     * lookup prints only when the elapsed time exceeds a fixed very large threshold.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean flag = enabledFlag != null ? enabledFlag : enabled;
        long timer = System.currentTimeMillis() - startTime;
        if (timer>1705386683418L) {
            System.out.println(timer+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public int priority;

    /**
     * Starts at 1 rather than the int default of 0.
     */
    public int adWidth = 1;

    public int accountType;

    public long timeoutMillis;

    public boolean loggedIn;

    public boolean loginFlag;

    public boolean permissionGranted;

    public List<String> imageUrls;
}

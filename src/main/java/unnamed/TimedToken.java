/*
 * Holds a token string for a key, with a priority and an absolute expiry time in ms.
 */
package unnamed;

public class TimedToken {
    public String key;
    public String token;
    public long expiry;
    public int priority;

    public TimedToken(String key) {
        this.key = key;
    }

    /**
     * Valid only while expiry is strictly in the future, so a fresh or cleared token, with expiry
     * 0, is not valid.
     */
    public boolean isValid() {
        return this.expiry > System.currentTimeMillis();
    }

    public void setToken(String t) {
        this.token = t;
    }

    public void setPriority(int p) {
        this.priority = p;
    }

    public void clearExpiry() {
        this.expiry = 0L;
    }

    /**
     * Takes an absolute epoch-ms time, not a duration, since isValid compares it with
     * currentTimeMillis.
     */
    public void setExpiry(long e) {
        this.expiry = e;
    }
}

/*
 * Persists app-level values in one MMKV store: first and last launch times as longs, and a session
 * id and a token as strings. Every method other than getStore looks the store up again through
 * getStore, then reads with a default or writes with encode, and wraps the work in the same timing
 * check. saveSession is the only method that writes the last launch time, stamping it with the
 * current clock.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

// 用于保存应用级持久配置（启动时间、Token、会话Id）
public class SettingsStore2 {
    /**
     * Key strings are produced once by StringDecoder when the class is initialized;
     * KEY_SESSION_TAG names the store itself, while the other four name entries inside it.
     */
    private static final String KEY_SESSION_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_LAST_LAUNCH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_FIRST_LAUNCH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SESSION_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Calls KeyValueStore.open with the store name on each use, so no MMKV handle is cached in
     * this class.
     */
    public static MMKV getStore() {
        long startTime = System.currentTimeMillis();
        MMKV store = KeyValueStore.open(KEY_SESSION_TAG);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683424L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    /**
     * Returns 0 when the key has never been written, so 0 means no first launch has been recorded.
     */
    public static long getFirstLaunchTime() {
        long startTime = System.currentTimeMillis();
        long firstLaunchTime = getStore().getLong(KEY_FIRST_LAUNCH, 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683424L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstLaunchTime;
    }

    /**
     * Overwrites any earlier value without checking it, so calling this on every start would move
     * the first launch time forward.
     */
    public static void setFirstLaunchTime(long firstLaunchTime){
        long startTime = System.currentTimeMillis();
        getStore().encode(KEY_FIRST_LAUNCH, firstLaunchTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683424L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLastLaunchTime() {
        long startTime = System.currentTimeMillis();
        long lastLaunchTime = getStore().getLong(KEY_LAST_LAUNCH, 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683424L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastLaunchTime;
    }

    /**
     * Returns the empty string rather than null when no session was saved; getStoredToken follows
     * the same rule.
     */
    public static String getSessionId() {
        long startTime = System.currentTimeMillis();
        String sessionId = getStore().getString(KEY_SESSION_ID, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683424L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    public static String getStoredToken() {
        long startTime = System.currentTimeMillis();
        String token = getStore().getString(KEY_TOKEN, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683424L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    public static void saveSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        getStore().encode(KEY_SESSION_ID, sessionId);
        // The timestamp is taken when this line runs; for example, a save at 1,000,000 ms stores
        // 1,000,000, and getLastLaunchTime returns that value until the next save.
        getStore().encode(KEY_LAST_LAUNCH, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683424L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStoredToken(String token) {
        long startTime = System.currentTimeMillis();
        getStore().encode(KEY_TOKEN, token);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683424L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Abstract base for an initializer identified by its app id, which getChannel and every name-style
 * getter below return. Subclasses supply getAppId and initialize; initAsync runs initialize on the
 * calling thread with the initializing flag raised, then reports success to the listener. The
 * initialized flag is set only by markInitialized and cleared by reset, so initAsync alone leaves
 * isInitialized false. Most methods wrap their body in a timing check that prints the elapsed time
 * only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class BaseInitializer {

    /**
     * Volatile so a write on one thread is seen by readers on another; the two flags change
     * independently and are never updated together.
     */
    private volatile boolean initialized;
    private volatile boolean initializing;
    /**
     * Defaults to true; it is public, so callers set it directly.
     */
    public boolean enabled = true;

    public abstract String getAppId();

    public abstract void initialize(Context context, AdConfig9 config);

    public interface ResultListener {
        void onResult(boolean success, String message);
    }


    /**
     * Always returns 0; the two timestamps only feed the threshold print.
     */
    public int getType() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();

        if((endTime - startTime) > 1705386683348L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Logs a warning built from the app id and a decoded suffix, then runs the timing check.
     */
    public void logState(boolean initResult) {
        long startTime = System.currentTimeMillis();

        AppLogger.logWarn(null, getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1705386683348L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Check if initialized
     *
     * @return true if initialized
     */
    public boolean isInitialized() {
        long startTime = System.currentTimeMillis();

        // Reads the volatile flag once, so the value returned is the one seen at this moment.
        boolean result = initialized;

        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1705386683348L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /** An asynchronous start is under way. */
    public boolean isInitializing() {
        // True only while initAsync is inside its initialize call.
        return initializing;
    }

    /**
     * Always false unless a subclass overrides it.
     */
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1705386683348L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Clears only initialized and leaves initializing as it is.
     */
    public void reset() {
        long startTime = System.currentTimeMillis();

        initialized = false;

        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1705386683348L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public boolean isAvailable(int adType) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1705386683348L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Returns null in this base class.
     */
    public String getSessionId() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1705386683348L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * The channel argument is not stored; only the timing check runs.
     */
    public void setToken(String channel) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1705386683348L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Initializes and then notifies the listener
     *
     * @param context   Context
     * @param appConfig App configuration
     * @param listener  Callback after initialization
     */
    public void initAsync(Context context, AdConfig9 appConfig, ResultListener listener) {
        long startTime = System.currentTimeMillis();

        // Raised before initialize, so isInitializing reads true for the whole call.
        initializing = true;
        try {
            initialize(context, appConfig);
        } finally {
            initializing = false;
        }
        // Once initialize returns normally, a non-null listener always hears success with a null
        // message, whatever initialize did.
        if (listener != null) {
            listener.onResult(true, null);
        }

        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1705386683348L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public boolean isEnabledForCode(int flags) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1705386683348L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Returns the same value as getAppId.
     */
    public String getChannel() {
        long startTime = System.currentTimeMillis();

        String appId = getAppId();

        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1705386683348L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appId;
    }

    /**
     * The activity is not kept or used in this base class.
     */
    public void attachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1705386683348L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only place where initialized becomes true.
     */
    public void markInitialized() {
        long startTime = System.currentTimeMillis();

        initialized = true;

        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1705386683348L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // The network this initializer starts, under the names the loaders and chains read it by: its app id here
    // is the network's name (see TimedValueProvider, AdSourceResolver2).

    public String getSourceName() {
        return getAppId();
    }

    public String getName() {
        return getAppId();
    }

    public String getSourceType() {
        return getAppId();
    }

    public String getKey() {
        return getAppId();
    }

    public String getAdKey() {
        return getAppId();
    }

    public String getSourceTag() {
        return getAppId();
    }
}

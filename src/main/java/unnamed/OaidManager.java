/*
 * Obtains a device id (the oaid) and hands it to callers, keeping the id and two flags in a
 * preference store so they survive restarts. Callers use getInstance, then requestOaid. A stored
 * id is delivered at once and then refreshed once in the background. A remembered failure is
 * signalled without fetching. Otherwise a single first fetch runs, guarded by the static
 * requestStartTime. fetchOaid chooses the MiitHelper or OpenIdFetcher path, and both paths'
 * callbacks route results through reportResult, which sends the result event at most once while
 * the stored flag is set, and through notifyOaid, which delivers and stores the id.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile OaidManager instance;
    private PrefStore storage;
    /**
     * Set by initOnce so the background refresh starts at most once per instance; it is not
     * persisted, so each process gets one refresh.
     */
    private boolean loadStarted = false;
    /**
     * Read from storage at construction and replaced by refresh fetches; requestOaid delivers it
     * directly when it is non-empty.
     */
    private String oaid;
    /**
     * Persisted flag: once true, reportResult skips building and sending the result event,
     * including in later processes.
     */
    private boolean reported;
    /**
     * Persisted flag; while true, requestOaid posts state 4 instead of starting a fetch.
     */
    private boolean retryPending;
    /**
     * Holds the elapsedRealtime start of the fetch in flight, or -1 when none is running;
     * requestOaid sets it, and reportResult reads it for the duration and resets it.
     */
    public static long requestStartTime = -1;

    /**
     * Static bridge that lets the anonymous callbacks in fetchOaid call the private notifyOaid.
     */
    public static void notifyOaidTimed(OaidManager oaidManager,String s, Runnable runnable){
        long startTime=System.currentTimeMillis();
        oaidManager.notifyOaid(s,runnable);
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1705386683396L)
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records the outcome of a first fetch by measuring the time since requestStartTime, then
     * sends one event unless one was already reported. Example: a start of 10000 and a current
     * time of 10350 give a duration of 350.
     */
    private void reportResult(Context context,int resultCode, String oaid) {
        long startTime=System.currentTimeMillis();
        long duration = SystemClock.elapsedRealtime() - requestStartTime;
        AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{})+duration + StringDecoder.decode(new byte[]{},new byte[]{}) + resultCode + StringDecoder.decode(new byte[]{},new byte[]{})+oaid);
        // Cleared before the reported check, so a later requestOaid can fetch again even when no
        // event is sent.
        requestStartTime = -1;
        if (this.reported) {
            long endTime=System.currentTimeMillis();
            if (endTime-startTime>1705386683396L)
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The payload holds the duration, a success flag that is true only for 200, and either the
        // oaid or a description of the error code.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), duration);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), resultCode == 200);
            if (resultCode != 200) {
                // Codes without a case keep this default description; 1008611 is the code
                // fetchOaid reports when the manufacturer check skips fetching.
                String desc = StringDecoder.decode(new byte[]{},new byte[]{});
                switch (resultCode) {
                case 500:
                    desc = StringDecoder.decode(new byte[]{},new byte[]{});
                    break;
                case 1008615:
                    desc = StringDecoder.decode(new byte[]{},new byte[]{});
                    break;
                case 1008611:
                    desc = StringDecoder.decode(new byte[]{},new byte[]{});
                    break;
                case 1008612:
                    desc = StringDecoder.decode(new byte[]{},new byte[]{});
                    break;
                case 1008613:
                    desc = StringDecoder.decode(new byte[]{},new byte[]{});
                    break;
                default:
                    break;
                }
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), desc);
            } else {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), oaid);
            }
        } catch (JSONException e) {
            // A failed put is only printed; the event is still sent with whatever fields were
            // already added.
            e.printStackTrace();
        }

        EventReporter2.getInstance().trackEventData(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        // Persisting the flag along with the field makes the once-only rule hold across restarts.
        this.storage.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true);
        this.reported = true;

        // a 500 while the network is up is remembered so later requests skip fetching
        if (resultCode == 500 && DeviceInfo.isNetworkConnected(context)) {
            // Reached only on the first report, because later calls return early above, so this
            // flag can only be set at that time.
            this.retryPending = true;
            this.storage.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true);
        }
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1705386683396L)
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void reportResultTimed(OaidManager oaidManager, Context context, int i, String s){
        long startTime=System.currentTimeMillis();
        oaidManager.reportResult(context,i,s);
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1705386683396L)
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns false, so the branch taken in fetchOaid depends only on the config.
     */
    private boolean isOaidCached() {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1705386683396L)
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Static bridge the callbacks use to set the private field; it returns the value it stored.
     */
    public static String setOaid(OaidManager oaidManager, String s){
        long startTime=System.currentTimeMillis();
        oaidManager.oaid=s;
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1705386683396L)
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    /**
     * Reads the stored id and both flags so that state carries over from earlier runs.
     */
    public OaidManager(Context context) {
        this.storage = new PrefStore(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        this.oaid = this.storage.getString(StringDecoder.decode(new byte[]{},new byte[]{}));
        this.reported = this.storage.getBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false);
        this.retryPending = this.storage.getBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false);
    }

    /**
     * Double-checked locking: only the call that builds the instance uses its context, and later
     * contexts are ignored.
     */
    public static OaidManager getInstance(Context context) {
        long startTime=System.currentTimeMillis();
        if(instance == null) {
            try {
                synchronized(OaidManager.class) {
                    if(instance == null) {
                        instance = new OaidManager(context);
                    }
                }
            } catch (Throwable e) {
                long endTime=System.currentTimeMillis();
                if (endTime-startTime>1705386683396L)
                    System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw e;
            }
        }

        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1705386683396L)
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    /**
     * Delivers an id: it caches it through AppSdk, runs the caller's runnable if one was given,
     * persists the id and posts state 3.
     */
    private void notifyOaid(String oaid, Runnable runnable) {
        long startTime=System.currentTimeMillis();
        AppSdk.cachePage(oaid);
        if (runnable != null) {
            // The runnable runs before the id is persisted, so an exception thrown from it skips
            // the store write and the state post.
            runnable.run();
        }

        this.storage.putString(StringDecoder.decode(new byte[]{},new byte[]{}), oaid);
        UserSessionManager.getInstance().postStateChange(3);
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1705386683396L)
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static bridge that gives the callbacks the private store.
     */
    public static PrefStore getStorage(OaidManager oaidManager){
        long startTime=System.currentTimeMillis();
        PrefStore p=oaidManager.storage;
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1705386683396L)
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return p;
    }

    /**
     * Starts the single background refresh after a cached id or a remembered failure has been
     * handled; refresh results update the field and store but never notify or report.
     */
    private void initOnce(Context context) {
        long startTime=System.currentTimeMillis();
        if (this.loadStarted) {
            long endTime=System.currentTimeMillis();
            if (endTime-startTime>1705386683396L)
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        this.loadStarted = true;
        this.fetchOaid(context, true, null);
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1705386683396L)
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * is_refresh separates a background update from a first fetch: a first fetch reports, then
     * notifies or posts state 4, while a refresh only stores a success and ignores failures.
     */
    private void fetchOaid(Context context, boolean is_refresh, Runnable notify) {
        long startTime=System.currentTimeMillis();
        AdConfig9 cfg = AppSdk.getConfig();
        // without an OpenId config the MiitHelper path is used
        if (this.isOaidCached() || cfg == null || TextUtils.isEmpty(cfg.getCustomTitle())) {
            // A null manufacturer is replaced with a decoded default, and other values are trimmed
            // so padded values still match case-insensitively.
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = StringDecoder.decode(new byte[]{},new byte[]{});
            } else {
                manufacturer = manufacturer.trim();
            }

            // For the two listed manufacturers no fetch is made: a first fetch reports code
            // 1008611, which also clears requestStartTime, and posts state 4, while a refresh just
            // returns.
            if (StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(manufacturer) || StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(manufacturer)) {
                if (!is_refresh) {
                    this.reportResult(context, 1008611, "");
                    UserSessionManager.getInstance().postStateChange(4);
                }
                long endTime=System.currentTimeMillis();
                if (endTime-startTime>1705386683396L)
                    System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            MiitHelper helper2 = new MiitHelper(new MiitHelper.OaidListener() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    long callbackStart=System.currentTimeMillis();
                    // The refresh path silently updates the cache, field and store; the
                    // first-fetch path reports 200 and then delivers the id to the caller's
                    // runnable.
                    if (is_refresh) {
                        AppSdk.cachePage(oaid);
                        setOaid(OaidManager.this,oaid);
                        getStorage(OaidManager.this).putString(StringDecoder.decode(new byte[]{},new byte[]{}), oaid);
                    } else {
                        reportResultTimed(OaidManager.this,context, 200, oaid);
                        notifyOaidTimed(OaidManager.this,oaid, notify);
                    }
                    long callbackEnd=System.currentTimeMillis();
                    if (callbackEnd-callbackStart>1705386683395L)
                        System.out.println(callbackEnd-callbackStart+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onFailure(int errcode) {
                    long callbackStart=System.currentTimeMillis();
                    // Refresh failures are dropped; a first-fetch failure reports its code, which
                    // frees requestStartTime, and posts state 4.
                    if (!is_refresh) {
                        reportResultTimed(OaidManager.this,context, errcode, "");
                        UserSessionManager.getInstance().postStateChange(4);
                    }
                    long callbackEnd=System.currentTimeMillis();
                    if (callbackEnd-callbackStart>1705386683395L)
                        System.out.println(callbackEnd-callbackStart+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            helper2.loadOaid(context);
        } else {
            // Same handling as the MiitHelper listener, so both paths leave the same state behind.
            OpenIdFetcher helper = new OpenIdFetcher(new OpenIdFetcher.OpenIdCallback() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    long callbackStart=System.currentTimeMillis();
                    if (is_refresh) {
                        AppSdk.cachePage(oaid);
                        setOaid(OaidManager.this,oaid);
                        getStorage(OaidManager.this).putString(StringDecoder.decode(new byte[]{},new byte[]{}), oaid);
                    } else {
                        reportResultTimed(OaidManager.this,context, 200, oaid);
                        notifyOaidTimed(OaidManager.this,oaid, notify);
                    }
                    long callbackEnd=System.currentTimeMillis();
                    if (callbackEnd-callbackStart>1705386683395L)
                        System.out.println(callbackEnd-callbackStart+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onFailure(int errcode) {
                    long callbackStart=System.currentTimeMillis();
                    if (!is_refresh) {
                        reportResultTimed(OaidManager.this,context, errcode, "");
                        UserSessionManager.getInstance().postStateChange(4);
                    }
                    long callbackEnd=System.currentTimeMillis();
                    if (callbackEnd-callbackStart>1705386683395L)
                        System.out.println(callbackEnd-callbackStart+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // The config's custom title is passed here; it is non-empty, because an empty value
            // sends control to the first branch.
            helper.loadOpenId(context, cfg.getCustomTitle());
        }
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1705386683396L)
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Checks, in order, for a known id, a remembered failure and a fetch in flight, and only then
     * starts a first fetch.
     */
    public void requestOaid(Context context, Runnable notify) {
        long startTime=System.currentTimeMillis();
        if (!TextUtils.isEmpty(this.oaid)) {
            AppLogger.logWarn(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+ this.oaid);
            // A known id is delivered at once and then refreshed in the background, so a changed
            // id reaches storage for the next start.
            this.notifyOaid(this.oaid, notify);
            this.initOnce(context);
            long endTime=System.currentTimeMillis();
            if (endTime-startTime>1705386683396L)
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Skips fetching, so notify never runs on this path.
        if (this.retryPending) {
            AppLogger.logWarn(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            UserSessionManager.getInstance().postStateChange(4);
            this.initOnce(context);
            long endTime=System.currentTimeMillis();
            if (endTime-startTime>1705386683396L)
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // A fetch is already in flight; this caller's notify is not queued and will not run.
        if (requestStartTime != -1) {
            long endTime=System.currentTimeMillis();
            if (endTime-startTime>1705386683396L)
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Set before fetchOaid because the manufacturer skip calls reportResult synchronously and
        // resets the value to -1; setting it afterwards would leave it stuck and block every later
        // request.
        requestStartTime = SystemClock.elapsedRealtime();
        this.fetchOaid(context, false, notify);
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1705386683396L)
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

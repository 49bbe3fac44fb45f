/*
 * Decides whether a LifecycleCallback2 may go ahead, using flags read from PrefStore at
 * construction and later replaced by a server ConfigData. requestAccess answers at once from those
 * flags, or queues the callback until handleResponse gets the first response. handleResponse
 * stores the new state, shows a notice or logout tip, and then releases the queue. Callbacks kept
 * while keepPending is set go into deferredCallbacks. reset(true) later restarts them, or runs a
 * privacy check for an activity stored by bindActivity. One shared instance comes from
 * getInstance.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionGuard {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set to true by both showLogoutTip and showUnusableNotice; only setLogoutShown can clear it.
     */
    private boolean logoutShown = false;
    private boolean unusable = false;
    /**
     * Stored only by bindActivity, and consumed and cleared by reset.
     */
    private Activity activity;
    private LaunchConfig launchConfig;
    /**
     * Last response with status 200; while it is null, requestAccess may queue callbacks, and
     * saveUnusableState reads its label and version.
     */
    private ConfigData response;
    // callbacks waiting for the first config response
    private List<LifecycleCallback2> pendingCallbacks;
    // callbacks started again by reset(true) when no activity is bound
    private List<LifecycleCallback2> deferredCallbacks;

    private boolean keepPending;
    private boolean forceLogout;

    private static SessionGuard instance;

    /**
     * Each flag defaults to false when nothing was stored. Both lists are synchronizedList
     * wrappers, so single adds lock the list, and the loops in flushPending and handleResponse
     * hold the same lock explicitly.
     */
    private SessionGuard() {
        unusable = new PrefStore(AppSdk.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        PrefStore prefs = new PrefStore(AppSdk.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        forceLogout = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        keepPending = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        pendingCallbacks = Collections.synchronizedList(new ArrayList<LifecycleCallback2>());
        deferredCallbacks = Collections.synchronizedList(new ArrayList<LifecycleCallback2>());
    }

    /**
     * Gives every queued callback the same flag and then empties the queue, all under the list
     * lock. A concurrent requestAccess add waits, so no callback is lost between the loop and the
     * clear.
     */
    private void flushPending(boolean active) {
        long startTime = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            for (LifecycleCallback2 callback : pendingCallbacks) {
                callback.setActive(active);
            }
            pendingCallbacks.clear();
        }
        long cost = System.currentTimeMillis() - startTime;
        // Like every method here, it prints the elapsed time only when it exceeds this fixed
        // threshold.
        if (cost > 1705386683423L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * logoutShown is set before the activity starts, so isLogoutShown already reports true while
     * the tip is launching.
     */
    private void showLogoutTip() {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logoutShown = true;
        LogoutTipActivity.start(AppSdk.getApp());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705386683423L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creation is checked twice, outside and inside the class lock, so only the first caller
     * builds the instance. If the constructor throws, the error is rethrown and instance stays
     * null, so the next call tries again.
     */
    public static SessionGuard getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SessionGuard.class) {
                try {
                    if (instance == null) {
                        instance = new SessionGuard();
                    }
                } catch (Throwable e) {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1705386683423L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        SessionGuard result = instance;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705386683423L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Maps showNotice to forceLogout and forceUpdate to keepPending. A null timestamp becomes 0,
     * for example showNotice=true, forceUpdate=false, timestamp=null gives saveConfig(true, false,
     * 0).
     */
    private void applyConfig(ConfigData config) {
        long startTime = System.currentTimeMillis();
        this.saveConfig(config.showNotice, config.forceUpdate, config.timestamp != null ? config.timestamp : 0L);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705386683423L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showUnusableNotice() {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.logoutShown = true;

        AppUnusableNoticeActivity.start(AppSdk.getApp());

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705386683423L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dereferences this.response, so it must be set first; handleResponse assigns it just before
     * calling this.
     */
    private void saveUnusableState(boolean state) {
        long startTime = System.currentTimeMillis();
        this.unusable = state;
        PrefStore prefs = new PrefStore(AppSdk.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.label);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.version);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705386683423L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or non-200 response releases every queued callback with false and keeps earlier
     * state. A successful response is stored, persisted and applied before any callback is
     * answered.
     */
    public void handleResponse(ConfigData response) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (response == null || response.status != 200) {
            this.flushPending(false);
            // When response is null, string concatenation appends the text "null".
            AppLogger.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response == null ? null : response.status));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1705386683423L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            this.response = response;
            this.saveUnusableState(response.enabled2);
            this.applyConfig(response);
            // Notices are only shown when callbacks are waiting; with an empty queue the response
            // is just saved.
            if (this.pendingCallbacks != null && this.pendingCallbacks.size() > 0) {
                if (response.enabled2) {
                    this.showUnusableNotice();
                } else if (response.showNotice) {
                    // keepPending already holds this response's forceUpdate, because applyConfig
                    // ran above. Example: enabled2=false, showNotice=true, forceUpdate=true copies
                    // the queue into deferredCallbacks, shows the tip, then flushes with true.
                    if (this.keepPending) {
                        synchronized (this.pendingCallbacks) {
                            for (LifecycleCallback2 callback : this.pendingCallbacks) {
                                this.deferredCallbacks.add(callback);
                            }
                        }
                    }

                    this.showLogoutTip();
                }
                // The flag is true exactly when a notice or tip was shown above; with both false,
                // callbacks get false.
                this.flushPending(response.enabled2 || response.showNotice);
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1705386683423L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

    public void setLogoutShown(boolean shown) {
        long startTime = System.currentTimeMillis();
        this.logoutShown = shown;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705386683423L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With processNavigation true, a bound activity gets the privacy check instead of the deferred
     * callbacks getting onStart. The deferred list, activity and launchConfig are always cleared,
     * even when processNavigation is false.
     */
    public void reset(boolean processNavigation) {
        long startTime = System.currentTimeMillis();
        if (processNavigation) {
            if (this.activity != null) {
                PrivacyManager.getInstance().checkPrivacyPolicy(this.activity, this.launchConfig);
            } else {
                for (LifecycleCallback2 deferredCallback : this.deferredCallbacks) {
                    deferredCallback.onStart();
                }
            }
        }
        this.deferredCallbacks.clear();

        this.activity = null;
        this.launchConfig = null;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705386683423L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the in-memory flags that requestAccess, isBlocked and bindActivity read, and
     * persists them with time through LogoutConfigManager.
     */
    public void saveConfig(boolean forceLogout, boolean keepState, long time) {
        long startTime = System.currentTimeMillis();
        this.forceLogout = forceLogout;
        this.keepPending = keepState;

        LogoutConfigManager.getInstance(AppSdk.getApp()).saveSettings(forceLogout, keepState, time);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705386683423L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks in this order: unusable, forceLogout, auto-login, then the queue condition, and gives
     * false otherwise. The blocking branches show a screen and pass true; the others pass false.
     */
    public void requestAccess(LifecycleCallback2 callback) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unusable);
        if (this.unusable) {
            this.showUnusableNotice();
            callback.setActive(true);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1705386683423L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (this.forceLogout) {
            // Keeping the callback lets a later reset(true) with no bound activity call its
            // onStart.
            if (this.keepPending) {
                this.deferredCallbacks.add(callback);
            }

            this.showLogoutTip();
            callback.setActive(true);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1705386683423L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (UserSessionManager.getInstance().isAutoLoginEnabled()) {
            AppLogger.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.setActive(false);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1705386683423L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (DeviceInfo.isNetworkConnected(AppSdk.getApp().getApplicationContext()) && this.response == null && !PrivacyManager.getInstance().isPersonalizedAllowed()) {
            // answered later in handleResponse
            this.pendingCallbacks.add(callback);
            AppLogger.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1705386683423L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            AppLogger.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.setActive(false);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1705386683423L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

    /**
     * True when either persisted block applies, whether or not any notice has been shown yet.
     */
    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        boolean result = this.unusable || this.forceLogout;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705386683423L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLogoutShown() {
        long startTime = System.currentTimeMillis();
        boolean result = this.logoutShown;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705386683423L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Ignored while unusable, and stored only when keepPending is set, so reset(true) routes
     * through the privacy check only in that case.
     */
    public void bindActivity(Activity activity, LaunchConfig config) {
        long startTime = System.currentTimeMillis();
        if (this.unusable) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1705386683423L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.keepPending) {
            this.activity = activity;
            this.launchConfig = config;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705386683423L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Manages a device-risk token from the TDRisk SDK. init starts the SDK on a worker thread and gets
 * the token two ways, through an asynchronous callback and through a direct getter, keeping each
 * result in a static pair. requestBlackBox answers a caller at once from those pairs, or from a
 * session saved within the last seven days. Failing both, it queues the callback and schedules a
 * fallback after a stored delay. Queued callbacks are answered either by dispatchResult, when a
 * non-empty token arrives, or by the delayed fallback, and both deliver on the main thread. All
 * state is static and shared between these paths, and loaded is the gate that closes once
 * callbacks have been answered.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 同盾（TongDun）风险 SDK 的 blackbox 管理器
 *
 * 负责初始化 SDK、获取/恢复 blackbox 令牌、延迟回退以及向注册的监听器分发结果。
 */
public class DeviceRiskManager {
    public static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});

    // ===================== 常量与状态 =====================
    private static String blackBoxToken;
    /**
     * Gate for queued callbacks: requestBlackBox clears it, and whichever path answers the
     * callbacks sets it, so dispatchResult and the delayed fallback skip delivery once it is true.
     */
    private static final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Set by the first dispatchResult run, so reportSdkResult is sent once per process however
     * many SDK results arrive.
     */
    private static final AtomicBoolean reported = new AtomicBoolean(false);

    // 请求起始时间与等待结果的监听器
    public static long startTime = SystemClock.elapsedRealtime();
    /**
     * Callbacks waiting for a token. A copy-on-write list lets the main-thread delivery loops
     * iterate while requestBlackBox adds from its own thread. It is cleared after each delivery.
     */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Source codes: -1 is passed to reportBlackBoxResult from the delivery paths, 0 tags the SDK
     * callback result and 1 the direct getter result, matching the second field of callbackResult
     * and directResult.
     */
    public static final int SOURCE_NONE = -1;
    public static final int SOURCE_FRESH = 0;
    public static final int SOURCE_STORED = 1;

    /**
     * Latest token from the asynchronous SDK callback, with source 0. getCachedResult prefers it
     * over directResult, and it stays null until the callback fires.
     */
    public static Pair<String, Integer> callbackResult = null;
    /**
     * Token from the synchronous TDRisk.getBlackBox() call, with source 1; used only while
     * callbackResult is still null.
     */
    public static Pair<String, Integer> directResult = null;

    // ===================== 公开接口 =====================

    public static void requestBlackBox(ResultCallback callback) {
        long t = System.currentTimeMillis();
        AppLogger.logInfoSimple(logTag,
                StringDecoder.decode(new byte[] {}, new byte[] {}) + callback);

        // Reopens the gate so the next dispatch or fallback can answer this request, even if an
        // earlier request already set loaded.
        loaded.set(false);
        // A null callback marks the state loaded and returns without queueing, so nothing waits on
        // it.
        if (callback == null) {
            loaded.set(true);
            long elapsed = System.currentTimeMillis() - t;
            // Prints the elapsed milliseconds only when they exceed the fixed threshold; the same
            // check closes every method and runnable here.
            if (elapsed > 1705386683493L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // Returns the SDK token if either SDK call already finished, reporting that hit, and an
        // empty string otherwise.
        String cached = getCachedResult();
        if (TextUtils.isEmpty(cached)) {
            // Reads the last launch time. If it lies less than 604800000 ms (7 × 24 × 3600 × 1000)
            // in the past, the saved session token is reused; a launch three days ago gives about
            // 259200000 ms, so the session is used.
            long firstLaunch = SettingsStore2.getLastLaunchTime();
            // 七天内保存的会话仍可使用
            if (System.currentTimeMillis() - firstLaunch < 604800000L) {
                cached = SettingsStore2.getSessionId();
                AppLogger.logInfoSimple(logTag,
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + cached);
            } else {
                AppLogger.logInfoSimple(logTag,
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        // This stored value becomes the delay in milliseconds for the fallback below.
        // saveLastCheck writes it, and zero turns off queueing.
        long firstCheck = SettingsStore2.getFirstLaunchTime();
        AppLogger.logInfoSimple(logTag,
                StringDecoder.decode(new byte[] {}, new byte[] {}) + firstCheck);

        // The callback is queued only when no source gave a token and the delay is nonzero.
        // Otherwise it is answered at once, with an empty string when no token was found and the
        // delay is zero.
        if (TextUtils.isEmpty(cached) && firstCheck != 0L) {
            pendingCallbacks.add(callback);
            // Fallback: after firstCheck ms, if no dispatch has answered the queue yet, every
            // queued callback gets whatever getCachedResult returns then, which may be empty.
            ThreadHelper.postWorkerDelayed(() -> {
                long t2 = System.currentTimeMillis();
                if (!loaded.get() && pendingCallbacks.size() >= 1) {
                    // Delivery runs on the main thread so it is serialized with dispatchResult,
                    // which reads and changes the same queue and token there.
                    ThreadHelper.postToMainThread(() -> {
                        long t3 = System.currentTimeMillis();
                        loaded.set(true);
                        String cached2 = getCachedResult();
                        // Kept so getBlackBox returns the delivered value later.
                        blackBoxToken = cached2;
                        for (ResultCallback cb : pendingCallbacks) {
                            cb.onResult(cached2);
                        }
                        AppLogger.logInfoSimple(logTag,
                                StringDecoder.decode(new byte[] {}, new byte[] {}) + cached2
                                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                                        + pendingCallbacks.size());
                        // Clearing after the loop drops every callback just answered, so a later
                        // dispatch cannot answer it again.
                        pendingCallbacks.clear();

                        IntFormatter.reportBlackBoxResult(!TextUtils.isEmpty(cached2), -1, SystemClock.elapsedRealtime() - startTime);
                        long elapsed = System.currentTimeMillis() - t3;
                        if (elapsed > 1705386683493L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    });
                    long elapsed = System.currentTimeMillis() - t2;
                    if (elapsed > 1705386683493L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
                long elapsed = System.currentTimeMillis() - t2;
                if (elapsed > 1705386683493L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }, firstCheck);
        } else {
            // Immediate answer: the token is stored and reported, and the callback runs on the
            // caller's thread rather than the main thread.
            loaded.set(true);
            blackBoxToken = cached;
            callback.onResult(cached);
            IntFormatter.reportBlackBoxResult(!TextUtils.isEmpty(cached), -1, SystemClock.elapsedRealtime() - startTime);
            AppLogger.logInfoSimple(logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + cached);
        }
        long e = System.currentTimeMillis() - t;
        if (e > 1705386683493L) {
            System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    /**
     * Posts to the main thread. There, a non-empty token answers queued callbacks only while
     * loaded is false, and separately the first call ever sends reportSdkResult. An empty token is
     * never delivered to callbacks but can still trigger that one-time report.
     */
    private static void dispatchResult(String token, int status, long requestStart) {
        long t = System.currentTimeMillis();
        ThreadHelper.postToMainThread(() -> {
            long t2 = System.currentTimeMillis();
            // All three conditions must hold. An empty token or an empty queue leaves loaded
            // false, so the fallback can still answer later.
            if (!TextUtils.isEmpty(token) && pendingCallbacks.size() > 0 && !loaded.get()) {
                loaded.set(true);
                blackBoxToken = token;
                for (ResultCallback cb : pendingCallbacks) {
                    cb.onResult(token);
                }
                pendingCallbacks.clear();

                IntFormatter.reportBlackBoxResult(!TextUtils.isEmpty(token), -1, SystemClock.elapsedRealtime() - requestStart);
                AppLogger.logInfoSimple(logTag,
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + token
                                + StringDecoder.decode(new byte[] {}, new byte[] {})
                                + status);
            }

            // SDK 结果只上报一次
            if (reported.get()) {
                long t3 = System.currentTimeMillis() - t2;
                if (t3 > 1705386683493L) {
                    System.out.println(t3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            // Runs on the main thread, so a later dispatch sees the flag and returns above.
            reported.set(true);
            // Reports the time since requestStart and the status, which init passes as 0 or 1.
            IntFormatter.reportSdkResult(false, SystemClock.elapsedRealtime() - requestStart, status);
            long elapsed = System.currentTimeMillis() - t2;
            if (elapsed > 1705386683493L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1705386683493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores the delay that requestBlackBox later passes to postWorkerDelayed. A value of 0 makes
     * a request with no token get an empty string at once.
     */
    public static void saveLastCheck(long firstCheckMs) {
        long t = System.currentTimeMillis();
        AppLogger.logInfoSimple(logTag,
                StringDecoder.decode(new byte[] {}, new byte[] {}) + firstCheckMs);
        SettingsStore2.setFirstLaunchTime(firstCheckMs);
        long e = System.currentTimeMillis() - t;
        if (e > 1705386683493L) {
            System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Checks the callback token first, then the direct token, and returns an empty string if
     * neither is set. Each hit sends a report with its source code, so every call that finds a
     * token reports once.
     */
    private static String getCachedResult() {
        long t = System.currentTimeMillis();
        String r;
        if (callbackResult != null) {
            // The reported source is the pair's second field, 0 or 1.
            IntFormatter.reportBlackBoxResult(true, ((Integer) callbackResult.second).intValue(), SystemClock.elapsedRealtime() - startTime);
            r = (String) callbackResult.first;
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1705386683493L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return r;
        }
        if (directResult != null) {
            IntFormatter.reportBlackBoxResult(true, ((Integer) directResult.second).intValue(), SystemClock.elapsedRealtime() - startTime);
            r = (String) directResult.first;
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1705386683493L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return r;
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1705386683493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return "";
    }

    /**
     * Public entry to dispatchResult, called by the SDK callback in init. sourceTimeMs is the
     * elapsedRealtime baseline for the reported duration, not a wall-clock time.
     */
    public static void deliverResult(String token, int source, long sourceTimeMs) {
        long t = System.currentTimeMillis();
        dispatchResult(token, source, sourceTimeMs);
        long e = System.currentTimeMillis() - t;
        if (e > 1705386683493L) {
            System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Resets startTime and starts the SDK on a worker thread, returning before any token is known.
     */
    public static void init(Context context) {
        long t = System.currentTimeMillis();
        AppLogger.logInfoSimple(logTag,
                StringDecoder.decode(new byte[] {}, new byte[] {}));

        startTime = SystemClock.elapsedRealtime();
        // The builder turns off the installed package list and sensor collection and sets the
        // country code.
        TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .appKey(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        // Runs on a worker. An initialization failure is logged, with a toast in debug mode, but
        // the token requests below still run.
        ThreadHelper.execute(() -> {
            long t2 = System.currentTimeMillis();
            try {
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                if (AppSdk.isDebugMode()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                AppLogger.logInfoSimple(logTag,
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                e.printStackTrace();
            }

            // Asynchronous request: the callback stores its token as source 0 and dispatches it.
            // It saves a non-empty token as the session that requestBlackBox can reuse for seven
            // days, then posts the token with SignedJsonClient.
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String token) {
                    long t3 = System.currentTimeMillis();
                    AppLogger.logInfoSimple(
                            StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}) + (SystemClock.elapsedRealtime() - startTime)
                                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + token);

                    // Stored before dispatch so a requestBlackBox arriving afterwards finds it
                    // through getCachedResult.
                    callbackResult = new Pair<>(token, 0);
                    deliverResult(token, 0, startTime);
                    if (!TextUtils.isEmpty(token)) {
                        SettingsStore2.saveSession(token);
                    }

                    SignedJsonClient httpUtil = new SignedJsonClient(context);
                    httpUtil.postJson(token, null, null);
                    long elapsed = System.currentTimeMillis() - t3;
                    if (elapsed > 1705386683493L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });

            try {
                // Synchronous request on the same worker. Its value is stored as source 1 and
                // dispatched; an exception is printed and skipped, leaving directResult unchanged.
                String blackBox = TDRisk.getBlackBox();
                AppLogger.logInfoSimple(logTag,
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + (SystemClock.elapsedRealtime() - startTime)
                                + StringDecoder.decode(new byte[] {}, new byte[] {}) + blackBox);
                directResult = new Pair<>(blackBox, 1);
                dispatchResult(blackBox, 1, startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            long elapsed = System.currentTimeMillis() - t2;
            if (elapsed > 1705386683493L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });

        AppLogger.logInfoSimple(logTag,
                StringDecoder.decode(new byte[] {}, new byte[] {}));

        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1705386683493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the token last delivered by requestBlackBox, the fallback or dispatchResult; null
     * until one of them sets it.
     */
    public static String getBlackBox() {
        long t = System.currentTimeMillis();
        String r = blackBoxToken;
        long e = System.currentTimeMillis() - t;
        if (e > 1705386683493L) {
            System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * True once queued callbacks have been answered or a request was answered directly, and false
     * while a request waits.
     */
    public static boolean isLoaded() {
        long t = System.currentTimeMillis();
        boolean r = loaded.get();
        long e = System.currentTimeMillis() - t;
        if (e > 1705386683493L) {
            System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * Receives the token, which may be empty. Queued callbacks run on the main thread; immediate
     * ones run on the thread that called requestBlackBox.
     */
    public interface ResultCallback {
        void onResult(String token);
    }
}

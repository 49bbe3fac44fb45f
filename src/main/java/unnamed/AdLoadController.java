/*
 * Loads a splash ad from a primary placement and, when a backup placement is given, from that
 * backup at the same time, then picks which one to show. loadAd builds one shared AdEventListener
 * that both providers' callbacks feed after they set the shared atomic flags, and that listener
 * reports to the AdStateListener. startTimers posts a fallback callback at the computed timeout
 * and a hard timeout at the system maximum on the main thread. Under the shared lock, the timedOut
 * and timeoutFired flags keep the loaded and timeout callbacks from both reaching the state
 * listener. showAd chooses the primary ad, or the higher-priced one when the backup also loaded,
 * and schedules its release after the stored display limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告状态管理器
 * 管理双广告加载、延迟控制、状态监听
 */
public class AdLoadController {

    public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holders returned by loadSplashAd for each placement; destroy drops both references.
     */
    private AdViewHolder primaryAd;
    private AdViewHolder backupAd;
    /**
     * The holder chosen by showAd; onDelayElapsed releases it when the display limit runs out.
     */
    private AdViewHolder currentAd;

    /**
     * Outer callback; every notification checks it for null, so it may be set late or never.
     */
    private AdStateListener stateListener;

    /**
     * Built in loadAd and shared by both load callbacks; onFallbackDelay calls it without a null
     * check, so loadAd must run before the fallback timer fires.
     */
    private AdEventListener adListener;

    /**
     * -1 means not yet read; getCachedDelay fills it from SplashConfig, in seconds.
     */
    private int cachedDelay = -1; // 缓存的超时配置
    /**
     * Stays -1 until a timer fires, then holds that timer's milliseconds divided by 1000,
     * truncated (3000 gives 3); the backup success callback compares it against the timeout.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1); // 已经过的时间(秒)
    /**
     * Set only after stateListener.onAdLoaded has been delivered; onTimeout then skips its
     * callback and later onAdLoaded calls return early.
     */
    private final AtomicBoolean timedOut = new AtomicBoolean(false); // 是否已回调加载成功
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false); // 主广告加载成功
    /**
     * Set when the backup ad reports success; makes the backup eligible in showAd and lets
     * onFallbackDelay report a load.
     */
    private final AtomicBoolean dualEnabled = new AtomicBoolean(false); // 保底广告加载成功
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false); // 主广告加载失败
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false); // 保底广告加载失败
    /**
     * Set inside onTimeout under the lock; onAdLoaded returns at once when it is set.
     */
    private final AtomicBoolean timeoutFired = new AtomicBoolean(false); // 是否已触发timeout回调
    // 同步锁，用于确保只有一个回调能被触发
    private final Object lock = new Object();
    /**
     * Set by loadAd when a backup placement is given; selects the failure rule in onAdFailed.
     */
    private final AtomicBoolean hasSecondary = new AtomicBoolean(false); // 是否有保底广告

    /**
     * Holds both load timers, which cancelTimeout clears together by removing everything posted
     * here.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the display-limit release, kept apart so clearing it leaves the load timers
     * running and the reverse.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());


    /**
     * 获取缓存的延迟时间
     *
     * @return 延迟时间，单位秒
     */
    public int getCachedDelay() {
        // The config is read only while the cache is -1, so the first call fixes the value for the
        // life of this controller.
        if (cachedDelay == -1) {
            cachedDelay = SplashConfig.getInstance().getTimeout();
        }
        return cachedDelay;
    }

    /**
     * Notifications for the caller; onAdLoaded and onTimeout are guarded so only one of the two is
     * delivered.
     */
    public interface AdStateListener {
        void onAdLoaded();

        void onAdUnavailable();

        void onVisibilityChanged(boolean visible);

        void onAdDismissed();

        void onAdShown();

        /**
         * 超时回调
         */
        void onTimeout();
    }


    // 超时
    private void onTimeout(int maxTimeout) {
        // Records the hard timeout in whole seconds, for example 5000 ms becomes 5.
        elapsedSeconds.set(maxTimeout / 1000);

        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});

        // 超时回调
        synchronized (lock) {
            // A load already delivered to the state listener suppresses the timeout callback; the
            // lock keeps this check atomic with onAdLoaded.
            if (!timedOut.get()) {
                timeoutFired.set(true); // 标记已触发
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (stateListener != null) {
                    stateListener.onTimeout();
                }
            }
        }
    }

    /**
     * 计算超时时间，取配置值与系统上限中的较小者
     */
    private int calculateTimeoutMillis() {
        // Example: a configured 3 s gives 3000 ms, and with a system maximum of 5000 the result is
        // 3000; a configured 8 s gives 8000, so 5000 is returned.
        int configuredTimeout = getCachedDelay() * 1000;
        int systemMax = AdSettings.getInstance().getTimeoutMs();
        return configuredTimeout >= systemMax ? systemMax : configuredTimeout;
    }


    // 保底广告延迟
    private void onFallbackDelay(int delay) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{});

        // Marks the fallback point as passed; if the backup already loaded it is reported now, and
        // a backup that loads later reports itself because its elapsed check then passes.
        elapsedSeconds.set(delay / 1000);
        if (dualEnabled.get()) {
            adListener.onAdLoaded();
        }
    }

    // 展示时长到，释放当前广告
    private void onDelayElapsed(int delay) {
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{});

        // Only the chosen ad is released; the currentAd reference itself is kept.
        if (currentAd != null) {
            currentAd.release();
        }
    }

    /**
     * Starts the primary load with auto-show; unlike the backup, these callbacks clear
     * delayHandler, so a pending display-limit release is dropped once the primary reports a state
     * change, a dismissal or a failure.
     */
    private void loadPrimaryAd(Context context, String primaryCode, ViewGroup container, @NonNull AdEventListener adListener) {
        AdLoaderManager3 builder3 = new AdLoaderManager3();
        builder3.setContext(context);
        builder3.setPlacementId(primaryCode);
        builder3.setContainer(container);
        builder3.setAutoShow(true);
        builder3.setTag(StringDecoder.decode(new byte[]{}, new byte[]{})); // 广告标记

        primaryAd = ComponentManager.Companion.getInstance().getAdProvider().loadSplashAd(builder3, new RequestBuilder3() {
            @Override
            public void execute() {
                // Clears any pending release, then forwards the ad's availability as a visibility
                // change.
                delayHandler.removeCallbacksAndMessages(null);

                adListener.onMuteChanged(hasValidAd());
            }

            @Override
            public void enqueue() {
                //主广告点击事件
                adListener.onAdClicked();
            }

            /**
             * 主广告是否有效
             */
            private boolean hasValidAd() {
                // Reads the primaryAd field at callback time, so it is false once destroy has
                // cleared the field or the provider reports the unit unavailable.
                return primaryAd != null && primaryAd.getViewHolder() != null
                        && ComponentManager.Companion.getInstance().getAdProvider().isAdAvailable(primaryAd.getViewHolder().getUnitId());
            }

            @Override
            public void setListener() {
                delayHandler.removeCallbacksAndMessages(null);

                adListener.onAdSkipped(hasValidAd());
            }

            @Override
            public void addParam() {
                delayHandler.removeCallbacksAndMessages(null);

                adListener.onPlayStateChanged(hasValidAd());
            }

            @Override
            public void setHeaders(ErrorInfo e) {
                // The superclass handling runs first, then the dismissal goes out through
                // onAdExpired.
                super.setHeaders(e);

                delayHandler.removeCallbacksAndMessages(null);

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String ee = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage() + StringDecoder.decode(new byte[]{}, new byte[]{});

                adListener.onAdExpired();
            }

            @Override
            public void clearCache() {
                super.clearCache();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                adListener.onAdComplete();
            }

            @Override
            public void setUrl(String s) {
                //主广告加载失败
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + s;

                delayHandler.removeCallbacksAndMessages(null);

                // Set before onAdFailed so the listener's both-failed check already sees this
                // failure.
                primaryFailed.set(true);

                adListener.onAdFailed(s);
            }

            @Override
            public void setRetry() {
                //主广告加载成功
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // Set before onAdLoaded so a later showAd can choose the primary ad.
                primaryLoaded.set(true);

                adListener.onAdLoaded();
            }
        });


        String ee = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryCode + StringDecoder.decode(new byte[]{}, new byte[]{});

        // Runs on the holder right after assignment; loadSplashAd must return a non-null holder.
        startAd(primaryAd);
    }

    /**
     * 加载保底广告
     *
     * @param backupCode 保底广告位
     */
    private void loadBackupAd(Context context, String backupCode, ViewGroup container, AdEventListener adListener) {
        AdLoaderManager3 builder3 = new AdLoaderManager3();
        builder3.setContext(context);
        builder3.setPlacementId(backupCode);
        builder3.setContainer(container);
        builder3.setAutoShow(true);
        builder3.setTag(StringDecoder.decode(new byte[]{}, new byte[]{})); // 广告标记

        // Same request as the primary, but these callbacks never touch delayHandler.
        backupAd = ComponentManager.Companion.getInstance().getAdProvider().loadSplashAd(builder3, new RequestBuilder3() {
            @Override
            public void execute() {
                adListener.onMuteChanged(hasValidAd());
            }

            @Override
            public void enqueue() {
                //保底广告点击事件
                adListener.onAdClicked();
            }

            // Same availability test as the primary's, applied to backupAd.
            private boolean hasValidAd() {
                return backupAd != null && backupAd.getViewHolder() != null
                        && ComponentManager.Companion.getInstance().getAdProvider().isAdAvailable(backupAd.getViewHolder().getUnitId());
            }

            @Override
            public void setListener() {
                adListener.onAdSkipped(hasValidAd());
            }

            @Override
            public void addParam() {
                adListener.onPlayStateChanged(hasValidAd());
            }

            @Override
            public void setHeaders(ErrorInfo e) {
                super.setHeaders(e);

                adListener.onAdExpired();
            }

            @Override
            public void clearCache() {
                super.clearCache();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                adListener.onAdComplete();
            }

            @Override
            public void setUrl(String s) {
                //保底广告加载失败
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + s;

                // Set before onAdFailed so the listener's both-failed check already sees it.
                secondaryFailed.set(true);

                adListener.onAdFailed(s);
            }

            @Override
            public void setRetry() {
                //保底广告加载成功
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // Success is only recorded here; until the fallback point passes, the primary
                // keeps its chance to win.
                dualEnabled.set(true);

                // 已过超时时间时直接回调加载成功
                if (elapsedSeconds.get() * 1000 >= calculateTimeoutMillis()) {
                    adListener.onAdLoaded();
                }
            }
        });


        String ee = StringDecoder.decode(new byte[]{}, new byte[]{}) + backupCode;

        startAd(backupAd);
    }

    /**
     * Called right after loadSplashAd on the returned holder; a null holder would throw here.
     */
    private void startAd(AdViewHolder adLoader) {
        adLoader.getCoverView();
        adLoader.destroy();
    }

    /**
     * Calls getContainerView on each holder before dropping it, so later availability checks
     * return false.
     */
    public void destroy() {
        if (primaryAd != null) {
            primaryAd.getContainerView();
            primaryAd = null;
        }

        if (backupAd != null) {
            backupAd.getContainerView();
            backupAd = null;
        }
    }

    public AdViewHolder getCurrentAd() {
        return currentAd;
    }

    /**
     * Example: primary price 1.2 and backup price 1.5 picks the backup; equal prices keep the
     * primary; if neither loaded, nothing is shown.
     */
    public void showAd(Activity activity) {

        currentAd = null;

        if (primaryLoaded.get()) {
            currentAd = primaryAd;
        }

        // 保底广告已加载，比较出价
        if (dualEnabled.get()) {
            if (currentAd == null) {
                currentAd = backupAd;

                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + calculateTimeoutMillis()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // Both holders must have a non-null view holder once both have loaded.
                double priceA = currentAd.getViewHolder().getPrice();
                double priceB = backupAd.getViewHolder().getPrice();

                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + priceA + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceB;

                if (priceB > priceA) {
                    currentAd = backupAd;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }

        if (currentAd != null) {
            currentAd.getTitleView();
            currentAd.onAdClick(activity);

            String aId = currentAd.getAdLoader() != null ? currentAd.getAdLoader().getRequestId() : "";
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + aId;

            // 展示时长到后释放广告
            int displaySeconds = AdSettings.getInstance().getStoredLimit();
            // -1 means no display limit; otherwise, for example, 5 posts the release 5000 ms
            // later, after clearing any earlier pending release so only one is queued.
            if (displaySeconds != -1) {
                delayHandler.removeCallbacksAndMessages(null);

                delayHandler.postDelayed(() -> onDelayElapsed(displaySeconds), displaySeconds * 1000L);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        } else {
            // With no ad to show, any pending release is dropped.
            delayHandler.removeCallbacksAndMessages(null);

            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

    }


    /**
     * Clears earlier posts first, so calling it again restarts both timers instead of doubling
     * them.
     */
    public void startTimers() {
        cancelTimeout();

        StringDecoder.decode(new byte[]{}, new byte[]{});
        int maxTimeout = AdSettings.getInstance().getTimeoutMs();
        int delayTime = calculateTimeoutMillis();

        // Posted 10 ms early so that when the configured timeout is at or above the system
        // maximum, the fallback still runs before the hard timeout; a timeout of 0 or less skips
        // the fallback.
        if (delayTime > 0) {
            // 到时调用 onFallbackDelay
            mainHandler.postDelayed(() -> onFallbackDelay(delayTime), delayTime - 10);
        }

        // 超时后调用 onTimeout
        mainHandler.postDelayed(() -> onTimeout(maxTimeout), maxTimeout);
    }

    /**
     * Removes both load timers at once, because they share mainHandler.
     */
    public void cancelTimeout() {
        mainHandler.removeCallbacksAndMessages(null);
    }


    /**
     * 加载广告
     *
     * @param primaryCode 主广告位
     * @param groupConfig 保底广告位
     */
    public void loadAd(@NonNull Context context, @NonNull String primaryCode, @Nullable String groupConfig, @NonNull ViewGroup container) {
        //设置回调
        adListener = new AdEventListener() {
            public boolean clicked = false;

            @Override
            public void onAdLoaded() {
                // The lock is held while notifying, so onTimeout cannot interleave with this
                // delivery.
                synchronized (lock) {
                    if (timeoutFired.get()) {
                        return;
                    }

                    // The timers are cancelled even when no state listener is set, but then
                    // timedOut stays false and a later call can still notify.
                    cancelTimeout();
                    if (stateListener != null) {
                        if (timedOut.get()) {
                            return;
                        }

                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                        stateListener.onAdLoaded();

                        timedOut.set(true);
                    }
                }
            }

            // With a backup: both failed gives unavailable; one failed while the other already
            // loaded gives a load; one failed while the other is still pending does nothing and
            // waits. Without a backup, the only caller is the primary, which sets primaryFailed
            // first.
            @Override
            public void onAdFailed(String msg) {
                // 双广告模式
                if (hasSecondary.get()) {
                    // 双广告加载模式下，只有两个广告都失败才会触发加载失败
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String failedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;

                        cancelTimeout();
                        if (stateListener != null) {
                            stateListener.onAdUnavailable();
                        }
                        return;
                    }

                    // 如果主广告已经成功了 或者 保底广告已经成功了
                    if (primaryLoaded.get() || dualEnabled.get()) {
                        cancelTimeout();

                        if (stateListener != null) {
                            // Goes through this listener's own onAdLoaded, so the lock and the
                            // repeat guard still apply.
                            onAdLoaded();
                        }
                        return;
                    }
                } else {
                    // 无保底广告的情况下，主广告失败则回调不可用
                    if (primaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String ee = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;

                        cancelTimeout();

                        if (stateListener != null) {
                            stateListener.onAdUnavailable();
                        }

                        return;
                    }
                }
            }

            // Completion from either placement is reported as the ad being shown.
            @Override
            public void onAdComplete() {
                if (stateListener != null) {
                    stateListener.onAdShown();
                }
            }

            // Skip, mute and play-state events all pass the ad's availability to notifyVisibility.
            @Override
            public void onAdSkipped(boolean isSkipped) {
                notifyVisibility(isSkipped);
            }

            // Expiry from either placement is reported as a dismissal.
            @Override
            public void onAdExpired() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                if (stateListener != null) {
                    stateListener.onAdDismissed();
                }
            }

            @Override
            public void onAdClicked() {
                clicked = true; // 标记已点击
            }

            @Override
            public void onMuteChanged(boolean isMute) {
                notifyVisibility(isMute);
            }

            @Override
            public void onPlayStateChanged(boolean isPlaying) {
                notifyVisibility(isPlaying);
            }

            private void notifyVisibility(boolean visible) {

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (stateListener != null) {
                    stateListener.onVisibilityChanged(visible);
                }
            }
        };

        // 检查是否有保底广告
        if (!TextUtils.isEmpty(groupConfig)) {
            // TextUtils.isEmpty treats both null and an empty string as no backup.
            hasSecondary.set(true);
        }

        //先加载主广告
        loadPrimaryAd(context, primaryCode, container, adListener);

        // 有保底广告位时同时加载
        if (hasSecondary.get()) {
            loadBackupAd(context, groupConfig, container, adListener);
        }
    }


    public void setStateListener(AdStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Configuration bound from JSON, holding a timeout and a user-group string.
     */
    public static class AdGroupConfig {
        /**
         * 加载超时时间
         */
        @JSONField(name = "timeout")
        public int timeout;

        /**
         * 用户分组
         */
        @JSONField(name = "userGroup")
        public String userGroup;

        public String[] getUserGroups() {
            // Splits the user-group string into parts; returns null when the field is null.
            return userGroup != null ? userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        }
    }

    /**
     * Internal events that both providers' callbacks funnel into; loadAd supplies the single
     * implementation.
     */
    public interface AdEventListener {
        void onAdLoaded();

        void onAdFailed(String msg);

        void onAdComplete();

        void onAdSkipped(boolean isSkipped);

        void onAdExpired();

        void onAdClicked();

        void onMuteChanged(boolean isMute);

        void onPlayStateChanged(boolean isPlaying);
    }
}

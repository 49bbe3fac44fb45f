/*
 * Coordinates a reward check in which a countdown duration, delivered by onCountdownUpdate and
 * read by tryStartReward, decides whether an ad reward is requested, and every outcome ends in
 * finishAd or, on timeout, resetAdState. Whichever of the two calls comes second does the work: a
 * duration arriving first is parked in pendingTime, while a tryStartReward arriving first with no
 * duration sets timerWaiting and starts a five-second timeout. A reward obtained from the ad
 * callback or from the local setting goes through reportReward, and only a successful submit
 * finishes with the cached flag true.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 奖励广告校验：根据倒计时结果请求广告并上报奖励
 */
public class RewardAdManager {

    /**
     * 0 means no countdown result yet and -1 means no time; any other value is a duration for the
     * ad config. Only onCountdownUpdate writes it, so a stored duration stays for later
     * tryStartReward calls.
     */
    private final AtomicLong pendingTime = new AtomicLong(0);
    /**
     * True only between a tryStartReward that found no duration and either the countdown result or
     * the timeout; each of those clears it first, so only one of them acts.
     */
    private AtomicBoolean timerWaiting = new AtomicBoolean(false);
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private volatile static RewardAdManager instance;
    /**
     * Null until isRewardAvailable first runs; nothing in this class resets it, so the first
     * answer holds for the singleton's lifetime.
     */
    private Boolean canShowCache;
    public static final long NO_TIME = -1L;
    /**
     * Kept so cancelTimer can stop the timeout when the countdown result arrives first.
     */
    private Disposable timerDisposable;

    // 广告请求控制器
    public AdViewHolder adRequest;

    private RewardAdManager() {
    }

    // 释放广告请求
    private void releaseAdRequest() {
        // Destroying and clearing the old request before a new one is created keeps a single live
        // request; setRetry treats a cleared field as failure.
        if (adRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            adRequest.destroy();
            adRequest = null;
        }
    }

    // 重置广告状态
    private void resetAdState() {
        // The timeout path posts a false flag and calls onCheckTimeout rather than onCheckResult.
        postConfigEvent(false);
        ComponentManager.Companion.getInstance().getRewardCheckProvider().onCheckTimeout();
    }

    // 等待倒计时结果，5秒后超时
    private void startTimer() {
        // Fires once after 5000 ms, and onTimerTick runs on an io thread, not the main thread.
        timerDisposable = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(tick -> onTimerTick(tick));
    }

    // 上报失败
    private void onRequestError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // A failed submit ends the check with pending true and flag false.
        finishAd(true, false);
    }

    private void requestReward(long duration) {
        // When tryLocalReward succeeds, the method returns before any ad request is released or
        // created.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});

        // ===== 本地奖励配置逻辑 Start =====
        // 判断本地是否提供了测试用的奖励金额
        if (tryLocalReward()) return;
        // ===== 本地奖励配置逻辑 End =====

        releaseAdRequest();

        // The duration reaches the config as a string, so a countdown of 30 becomes "30".
        AdLoaderManager3 config = new AdLoaderManager3();
        config.setApplication(AppHelper.getApplication());
        config.setDuration(String.valueOf(duration));
        // Stored in the field so the callbacks and releaseAdRequest see the current request.
        adRequest = ComponentManager.Companion.getInstance().getAdProvider().createAdRequest(config);

        adRequest.dispatchEvent(new RequestBuilder3() {
            @Override
            public void setUrl(String url) {
                super.setUrl(url);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // A setUrl callback ends the check as pending without a reward report.
                notifyState(RewardAdManager.this, true, false);
            }

            @Override
            public void setRetry() {
                super.setRetry();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // A request released in the meantime counts as failure.
                if (adRequest == null) {
                    notifyState(RewardAdManager.this, true, false);
                    return;
                }

                AdReward reward = adRequest.getViewHolder();
                if (reward == null) {
                    notifyState(RewardAdManager.this, true, false);
                } else {
                    // A non-null reward is reported; the submit result decides the final flag.
                    reportRewardOf(RewardAdManager.this, reward);
                }
            }
        });

        adRequest.submit();
    }

    //尝试触发本地奖励，如有则直接上报并返回 true
    private boolean tryLocalReward() {
        // Only when FeatureFlags.getToastShown() is true can a local amount replace the ad
        // request.
        if (FeatureFlags.getToastShown()) {
            String localRewardAmount = InformationEdit.getRewardAmount();
            if (!TextUtils.isEmpty(localRewardAmount) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(localRewardAmount)) {
                AdReward localReward = new AdReward();
                localReward.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                localReward.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                localReward.setSource(AInfoAdSourceType.REWARD_VIDEO);
                localReward.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // An unparsable amount such as "abc" returns false, so requestReward goes on
                    // to a real ad request.
                    double amount = Double.parseDouble(localRewardAmount);
                    localReward.setAmount(amount);
                } catch (NumberFormatException e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    return false;
                }
                reportReward(localReward);
                return true;
            }
        }
        return false;
    }

    /**
     * Static bridge letting the anonymous callback reach the private finishAd.
     */
    public static void notifyState(RewardAdManager icApplication, boolean isRewardPending, boolean cachedFlag) {
        icApplication.finishAd(isRewardPending, cachedFlag);
    }

    // 单例
    public static RewardAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    // 设置配置事件
    private void postConfigEvent(boolean flag) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + flag;
        // Listeners are notified before the sticky post; postSticky keeps the latest FlagHolder
        // for subscribers that register later.
        ComponentManager.Companion.getInstance().getConfigProvider().notifyConfigChanged();
        EventBus.getDefault().postSticky(new FlagHolder(flag));
    }

    private void onTimerTick(Long tick) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Once cleared, a late onCountdownUpdate only parks its duration in pendingTime.
        timerWaiting.set(false);
        resetAdState();
    }

    private void reportReward(AdReward earnings) {
        try {
            // The JSON holds name, id, currency and source of the reward.
            JSONObject rewardData = new JSONObject();
            rewardData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), earnings.getName());
            rewardData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    earnings.getId());
            rewardData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), earnings.getCurrency());
            rewardData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), earnings.getSource());

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + rewardData.toString();

            AdRequestManager2.getInstance().submitJson(rewardData,
                    responseObj -> onRewardSuccess(earnings, responseObj),
                    error -> onRequestError(error));

        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building or submitting the JSON ends the check like a failed
            // request.
            finishAd(true, false);
        }
    }

    private void finishAd(boolean isRewardPending, boolean cachedFlag) {
        // Posts the flag first, then reports to the provider; cachedFlag is true only when called
        // from onRewardSuccess.
        postConfigEvent(cachedFlag);
        ComponentManager.Companion.getInstance().getRewardCheckProvider().onCheckResult(isRewardPending, cachedFlag);
    }

    public static void reportRewardOf(RewardAdManager owner, AdReward reward) {
        owner.reportReward(reward);
    }

    private void onRewardSuccess(AdReward earnings, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The flag and reward id are saved before finishAd so the state is stored when the result
        // is reported.
        SettingsStore.getInstance().setFlagPersist(true);
        SettingsStore.getInstance().saveStringNoCommit(String.valueOf(earnings.getId()));
        finishAd(true, true);
    }

    public void onCountdownUpdate(long duration) {
        if (timerWaiting.get()) {
            timerWaiting.set(false);
            cancelTimer();
            // -1 ends the check with pending false; any other value, e.g. 45, requests an ad with
            // duration "45".
            if (duration != -1L) {
                requestReward(duration);
            } else {
                finishAd(false, false);
            }
        } else {
            // With no one waiting, the duration is kept for the next tryStartReward.
            pendingTime.set(duration);
        }
    }

    public void tryStartReward() {
        // When rewards are unavailable the check ends at once with both flags false.
        if (isRewardAvailable()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String infoLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingTime.get();

            long duration = pendingTime.get();

            // 0 means the countdown has not reported yet, so wait up to five seconds for it.
            if (duration == 0L) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                timerWaiting.set(true);
                startTimer();
            } else if (duration == -1L) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                timerWaiting.set(false);
                finishAd(false, false);
            } else {
                timerWaiting.set(false);
                requestReward(duration);
            }
        } else {
            timerWaiting.set(false);
            finishAd(false, false);
        }
    }

    // 停止定时器
    public void cancelTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    public boolean isRewardAvailable() {
        // Checks run in order: disabled gives false, an expired date gives true, a non-empty
        // account id or getFlagFalse gives false, otherwise true.
        if (canShowCache == null) {
            if (!SettingsStore.getInstance().isRewardEnabled()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                canShowCache = false;
                return false;
            } else if (SettingsStore.getInstance().isDateExpired()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                canShowCache = true;
                return true;
            } else if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAccountProvider().getAccountId()) || SettingsStore.getInstance().getFlagFalse()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                canShowCache = false;
                return false;
            } else {
                canShowCache = true;
            }
        }
        return canShowCache;
    }
}

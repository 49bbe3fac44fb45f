/*
 * Wraps one KsAdSDK rewarded video ad so the app's ad layer can load it, show it and receive its
 * events through an AdListener. onLoadFinished hands loadRewardAd to runWhenSdkReady. That request
 * keeps the first ad returned, and showAd plays it in portrait with an interaction listener that
 * turns SDK events into AdListener calls. Load errors and empty results release the adapter and
 * report through onLoadFailed; play errors go through onPlayFailed and notifyPlayError. A
 * per-instance cache key and tag list are registered with ActivityAdManager before playback, and
 * the key is released when playback starts or fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 快手激励视频广告
 */
public class KsRewardVideoAdapter extends KsBiddingAd {

    /**
     * Null until a load callback stores the first ad through setRewardVideoAd. showAd checks it
     * for null, but getAdInfo reads it without a check.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Registered with its tags in showAd right before playback and passed to
     * ActivityAdManager.releaseKey when the video starts or hits a play error, so both sides must
     * use this same string.
     */
    private String cacheKey;
    /**
     * Holds the one decoded tag added in the constructor. It is handed to registerTags together
     * with cacheKey each time showAd reaches playback.
     */
    private ArrayList<String> tags;

    /**
     * Fields shared with the base class (listener, sessionRecord, logTag, videoSoundMode) come
     * from super, so the super call must run before cacheKey is built.
     */
    public KsRewardVideoAdapter(Context context, BaseInitializer configInfo, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NativeAdState nativeAdState, String adId) {
        super(context, configInfo, positionConfigItem, adListener, nativeAdState, adId);
        // Joins a decoded prefix, the position type and hashCode(). Two adapters for the same
        // position type therefore differ only in their hashCode.
        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        tags = new ArrayList<>();
        tags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Loads nothing directly. The work is deferred to runWhenSdkReady, so the request goes out
     * only when that helper runs the callback.
     */
    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        // The method reference binds this adapter, so the later callback loads into this
        // instance's rewardVideoAd field.
        runWhenSdkReady(this::loadRewardAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends one reward video request built from createSceneBuilder(). The result arrives only
     * through the anonymous RewardVideoAdListener, which either stores an ad and signals
     * onAdLoaded, or releases the adapter and reports a load failure.
     */
    private void loadRewardAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            // Runs on a failed request. It logs the SDK code and message, releases the adapter,
            // then reports the same pair joined by a decoded separator to onLoadFailed.
            @Override
            public void onError(int errorCode, String errorMsg) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logErrorSimple(getAdLogTag(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // release() runs before the failure is reported, so whoever receives onLoadFailed
                // sees an adapter that has already been released.
                resetAd(KsRewardVideoAdapter.this);
                // Worked case: errorCode 40003 with message "no fill" gives "40003" + separator +
                // "no fill", the same two parts that the log line above uses.
                String reason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                reportLoadFailure(KsRewardVideoAdapter.this, reason);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683668L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Gets the list of ads the SDK returned. Only index 0 is used; any further ads in the
            // list are ignored.
            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logErrorSimple(getAdSlotId(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // All three checks are needed. A null list, an empty list, or a list whose first
                // entry is null all go to the release-and-report branch instead of storing an ad.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    setRewardVideoAd(KsRewardVideoAdapter.this, adList.get(0));
                    // Reads media extra info back through the static getter right after storing
                    // it, so applyExtras always sees the ad that was just kept.
                    applyExtras(getRewardVideoAd(KsRewardVideoAdapter.this).getMediaExtraInfo());
                    // getErrorListener and getRewardEventListener both return the same listener
                    // field, so this null check guards the onAdLoaded call that follows.
                    if (getErrorListener(KsRewardVideoAdapter.this) != null) {
                        getRewardEventListener(KsRewardVideoAdapter.this).onAdLoaded();
                    }
                } else {
                    // No usable ad means the adapter is released and onLoadFailed receives a
                    // decoded no-fill message, the same failure path as onError but without an SDK
                    // code.
                    releaseAd(KsRewardVideoAdapter.this);
                    reportNoAdFill(KsRewardVideoAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683668L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles the result callback with timing only. Nothing is stored or forwarded here,
            // so ads arrive only through onRewardVideoAdLoad.
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683668L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unconditionally. It checks neither rewardVideoAd nor isAdEnable, so callers get
     * true even before a load has finished.
     */
    @Override
    public boolean isReady6() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Like isReady6, this always returns true without reading any state of this adapter.
     */
    @Override
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads the SDK ad's internal AdInfo by reflection, using a field name decoded at run time.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField looks only at the runtime class of rewardVideoAd, not its superclasses,
        // and throws NoSuchFieldException if that class lacks the name. A null rewardVideoAd
        // throws NullPointerException here, before any load.
        Field inner = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not public, so access has to be opened before get() can read it.
        inner.setAccessible(true);
        // The cast throws ClassCastException if the field holds some other type. A field that
        // holds null makes the method return null.
        AdInfo data = (AdInfo) inner.get(rewardVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Does nothing at all unless an ad is loaded, the SDK still reports it enabled, and an
     * activity is given. There is no failure callback for that case, so callers get no signal when
     * nothing is shown.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is attached before showRewardVideoAd, so the first playback
            // events already reach the handlers below.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    // Before forwarding a click, the session record gets ActivityAdManager's
                    // current isPositionStable value.
                    long callbackStart = System.currentTimeMillis();
                    AppLogger.logInfoSimple(getAdMediaTag(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // getPlayListener and getClickListener read the same listener field, so the
                    // null check covers the onAdClicked call.
                    if (getPlayListener(KsRewardVideoAdapter.this) != null) {
                        getTrackerHolder(KsRewardVideoAdapter.this).setConfigFlagBool(ActivityAdManager.getInstance().isPositionStable());
                        getClickListener(KsRewardVideoAdapter.this).onAdClicked();
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683670L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Runs when the ad page closes. It sends onAdEnded and then onAdClosed, so after a
                // full play the listener receives onAdEnded here as well as from onVideoPlayEnd.
                @Override
                public void onPageDismiss() {
                    long callbackStart = System.currentTimeMillis();
                    AppLogger.logInfoSimple(getAdPositionName(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getInteractListener(KsRewardVideoAdapter.this) != null) {
                        // As in onAdClicked, the stability flag is written to the session record
                        // before any listener call, so listeners that read sessionRecord see the
                        // current value.
                        getPlaybackTracker(KsRewardVideoAdapter.this).setConfigFlagBool(ActivityAdManager.getInstance().isPositionStable());
                        getFailListener(KsRewardVideoAdapter.this).onAdEnded();
                        getLoadListener(KsRewardVideoAdapter.this).onAdClosed();
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683670L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Handles a play error in four steps: release the cache key, log the code and
                // extra, report onPlayFailed, then notify the listener through notifyPlayError.
                @Override
                public void onVideoPlayError(int code, int extra) {
                    long callbackStart = System.currentTimeMillis();
                    // The key registered in showAd is released even though the video never
                    // started, so the registration does not outlive a failed play.
                    ActivityAdManager.getInstance().releaseKey(getCacheKey(KsRewardVideoAdapter.this));
                    AppLogger.logInfoSimple(getAdToken(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    // Worked case: code 1 with extra 2 gives "1" + separator + "2", which goes to
                    // onPlayFailed; notifyPlayError gets code 1 unchanged and a decoded prefix
                    // followed by "2".
                    String reason = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra;
                    reportPlayFailure(KsRewardVideoAdapter.this, reason);
                    KsRewardVideoAdapter.this.notifyPlayError(code, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683670L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Runs when the video starts. It records two booleans on sessionRecord and then
                // reports the ad as started and shown.
                @Override
                public void onVideoPlayStart() {
                    long callbackStart = System.currentTimeMillis();
                    AppLogger.logInfoSimple(getAdPlacementId(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The boolean returned by releasing this adapter's key is stored on
                    // sessionRecord through setEnabled2.
                    boolean reused = ActivityAdManager.getInstance().releaseKey(getCacheKey(KsRewardVideoAdapter.this));
                    getPlayTracker(KsRewardVideoAdapter.this).setEnabled2(reused);
                    ActivityAdManager manager = ActivityAdManager.getInstance();
                    String name = getPlayTrackerRef(KsRewardVideoAdapter.this).getName();
                    // markSeen gets a decoded label and the session record's name. Its boolean
                    // result is stored on the same record through setFlagged.
                    boolean tracked = manager.markSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
                    getPlayStateTracker(KsRewardVideoAdapter.this).setFlagged(tracked);
                    // onAdStarted and onAdShown always fire together and in this order; both use
                    // the same listener that getAdListener checked.
                    if (getAdListener(KsRewardVideoAdapter.this) != null) {
                        getStartListener(KsRewardVideoAdapter.this).onAdStarted();
                        getStartListener(KsRewardVideoAdapter.this).onAdShown();
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683670L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A finished video is forwarded only as onAdEnded. Closing the page then sends
                // onAdEnded again together with onAdClosed.
                @Override
                public void onVideoPlayEnd() {
                    long callbackStart = System.currentTimeMillis();
                    AppLogger.logInfoSimple(getAdSourceName(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getCompleteListener(KsRewardVideoAdapter.this) != null) {
                        getCloseListener(KsRewardVideoAdapter.this).onAdEnded();
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683670L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A skip is forwarded as onSkippedVideo. The playDuration argument is only
                // received and is not passed on.
                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    long callbackStart = System.currentTimeMillis();
                    AppLogger.logInfoSimple(getAdRequestId(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getEndListener(KsRewardVideoAdapter.this) != null) {
                        getDismissListener(KsRewardVideoAdapter.this).onSkippedVideo();
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683670L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Forwards the SDK's reward check as onAdRewarded, guarded by a null check on the
                // same listener field.
                @Override
                public void onRewardVerify() {
                    long callbackStart = System.currentTimeMillis();
                    AppLogger.logInfoSimple(getAdSceneId(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getVerifyListener(KsRewardVideoAdapter.this) != null) {
                        getPageListener(KsRewardVideoAdapter.this).onAdRewarded();
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683670L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Step progress (index of total) is only timed and is not passed to the listener.
                @Override
                public void onRewardStepVerify(int index, int total) {
                    long callbackStart = System.currentTimeMillis();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683670L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Only extra reward type 1 is acted on. Any other type is logged as a warning with
                // its value.
                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int type) {
                    long callbackStart = System.currentTimeMillis();
                    AppLogger.logInfoSimple(getAdUnitId(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                    if (type == 1) {
                        // getSkipListener, getRewardListener and getExtraRewardListener all return
                        // the one listener field. The instanceof test therefore makes the cast on
                        // the next line hold, and a plain AdListener gets no onRewardEarned call.
                        if (getSkipListener(KsRewardVideoAdapter.this) != null && getRewardListener(KsRewardVideoAdapter.this) instanceof AdEventListener2) {
                            ((AdEventListener2) getExtraRewardListener(KsRewardVideoAdapter.this)).onRewardEarned(new AdRewardInfo());
                        }
                    } else {
                        // The warning text places the unhandled type value between two decoded
                        // strings.
                        AppLogger.logWarn(getAdTypeName(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683670L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // showLandscape(false) fixes playback to portrait whatever the activity's orientation.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // 0 keeps the SDK's sound setting, 1 mutes the video, other modes enable sound
            if (videoSoundMode != 0) {
                config.setVideoSoundEnable(!(videoSoundMode == 1));
            }
            // Registration happens before showRewardVideoAd, so the entry already exists when
            // onVideoPlayStart or onVideoPlayError later releases cacheKey.
            ActivityAdManager.getInstance().registerTags(cacheKey, tags);
            rewardVideoAd.showRewardVideoAd(activity, config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by the onError load callback. It only calls release(), just like releaseAd.
     */
    public static void resetAd(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used on the no-fill path of onRewardVideoAdLoad. Its body matches resetAd.
     */
    public static void releaseAd(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards an SDK error reason to the inherited onLoadFailed.
     */
    public static void reportLoadFailure(KsRewardVideoAdapter adapter, String reason) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadFailed(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also ends in onLoadFailed, so to the base class a no-fill result looks the same as a load
     * error.
     */
    public static void reportNoAdFill(KsRewardVideoAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With a null listener nothing happens. An AdEventListener2 gets onError with an ItemInfo
     * built from code and message; any other AdListener gets only onAdPaused and never sees the
     * code or message.
     */
    public void notifyPlayError(int code, String message) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            if (listener instanceof AdEventListener2) {
                ((AdEventListener2) listener).onError(new ItemInfo(code, message));
            } else {
                listener.onAdPaused();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the reason to the inherited onPlayFailed before onVideoPlayError calls
     * notifyPlayError, so base-class handling runs first.
     */
    public static void reportPlayFailure(KsRewardVideoAdapter adapter, String reason) {
        long startTime = System.currentTimeMillis();
        adapter.onPlayFailed(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same ad it stores, which lets a caller chain on the value just written.
     */
    public static KsRewardVideoAd setRewardVideoAd(KsRewardVideoAdapter adapter, KsRewardVideoAd ad) {
        long startTime = System.currentTimeMillis();
        adapter.rewardVideoAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Used right after setRewardVideoAd in the load callback, so it returns the ad that was just
     * stored.
     */
    public static KsRewardVideoAd getRewardVideoAd(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        KsRewardVideoAd ad = adapter.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Like every listener getter down to getErrorListener, this returns adapter.listener
     * unchanged. onPageDismiss uses it for onAdClosed after checking getInteractListener.
     */
    public static AdListener getLoadListener(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getPlayListener(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the value that onExtraRewardVerify tests with instanceof AdEventListener2.
     */
    public static AdListener getRewardListener(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the value that onExtraRewardVerify casts to AdEventListener2, so it must keep
     * returning the same field that getRewardListener returns.
     */
    public static AdListener getExtraRewardListener(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getPageListener(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getVerifyListener(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCompleteListener(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseListener(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getStartListener(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null-checked in onVideoPlayStart before getStartListener is used twice.
     */
    public static AdListener getAdListener(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getInteractListener(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickListener(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getRewardEventListener(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getDismissListener(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getSkipListener(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getEndListener(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getFailListener(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null-checked in onRewardVideoAdLoad before getRewardEventListener delivers onAdLoaded.
     */
    public static AdListener getErrorListener(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Each of the five session-record getters from here to getTrackerHolder returns
     * adapter.sessionRecord. This one receives setEnabled2 on play start.
     */
    public static SessionRecord getPlayTracker(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        SessionRecord sessionRecord = adapter.sessionRecord;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionRecord;
    }

    /**
     * Gives the name that onVideoPlayStart passes to markSeen.
     */
    public static SessionRecord getPlayTrackerRef(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        SessionRecord sessionRecord = adapter.sessionRecord;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionRecord;
    }

    public static SessionRecord getPlaybackTracker(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        SessionRecord sessionRecord = adapter.sessionRecord;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionRecord;
    }

    /**
     * Receives the markSeen result through setFlagged.
     */
    public static SessionRecord getPlayStateTracker(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        SessionRecord sessionRecord = adapter.sessionRecord;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionRecord;
    }

    public static SessionRecord getTrackerHolder(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        SessionRecord sessionRecord = adapter.sessionRecord;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionRecord;
    }

    /**
     * Returns the key built in the constructor. Both releaseKey calls read it through here, so
     * they match what showAd registered.
     */
    public static String getCacheKey(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String key = adapter.cacheKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Each logTag getter from here to getAdSlotId returns adapter.logTag, so every log line in
     * this adapter carries one tag whichever getter it uses.
     */
    public static String getAdPositionName(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdLogTag(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdSourceName(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdUnitId(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdRequestId(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdSceneId(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdPlacementId(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdMediaTag(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTypeName(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdToken(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Supplies the tag for the load-success log line in onRewardVideoAdLoad.
     */
    public static String getAdSlotId(KsRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}

/*
 * Loads one rewarded-video ad through the bytedance open-ad SDK, keeps the loaded ad, and shows it
 * on request. Each SDK callback is translated into calls on the inherited adListener and
 * sessionRecord, and into log lines. Control runs onLoadFinished, then onRewardVideoAdLoad, which
 * stores the ad and builds interactionListener, then showAd, then the interaction callbacks. Those
 * callbacks reach inherited state only through the static pass-through methods below, each of
 * which reads one inherited field or calls one inherited method. positionKey is registered with
 * the ActivityAdManager singleton in showAd and released again in onAdShow or onVideoError.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

// 穿山甲激励视频广告加载器，负责广告的加载、展示及事件转发
public class RewardVideoAgent extends CsjBiddingAd {

    // 标记奖励是否已经下发，确保 onAdStarted 只回调一次
    public final AtomicBoolean rewardReported = new AtomicBoolean(false);
    /**
     * Built once in the constructor; showAd registers it with ActivityAdManager, and onAdShow and
     * onVideoError release it by the same value, so it must not change between show and those
     * callbacks.
     */
    public String positionKey;
    /**
     * Holds exactly one entry, added in the constructor, and is handed to registerTags together
     * with positionKey each time showAd runs.
     */
    public ArrayList<String> extraKeys;
    /**
     * Null until onRewardVideoAdLoad stores the SDK ad; showAd does nothing while it is null, and
     * onVideoError reads its expiration timestamp.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Created in onRewardVideoAdLoad and attached twice: once straight after load and again in
     * showAd, so the same callbacks stay in place however many times the ad is shown.
     */
    public TTRewardVideoAd.RewardAdInteractionListener interactionListener;

    /**
     * Forwards every argument to the superclass first, then derives the per-instance keys that
     * showAd registers with ActivityAdManager.
     */
    public RewardVideoAgent(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem adConfig, AdListener listener, NativeAdState state, String adUnitId) {
        super(context, initializer, adConfig, listener, state, adUnitId);
        // positionKey is a decoded prefix, then the configured ad position type, then this agent's
        // hashCode(). Two agents built from the same config therefore get different keys whenever
        // their hash codes differ.
        StringBuilder keyBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        keyBuilder.append(adConfig.getAdPositionType()).append(hashCode());
        this.positionKey = keyBuilder.toString();
        // A fresh list per agent, so adding to one agent's extraKeys never affects another agent.
        this.extraKeys = new ArrayList<>();
        this.extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 以下静态方法读取父类成员供回调使用，并附带耗时检查
    public static SessionRecord getReporter(RewardVideoAgent agent) {
        // Returns the inherited sessionRecord; onAdShow uses this variant to read the
        // position-type key that it passes to ActivityAdManager.markSeen.
        long start = System.currentTimeMillis();
        SessionRecord result_ = agent.sessionRecord;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns the inherited application; onAdShow passes it to ApplicationHolder.getInstance
     * before recording the title event.
     */
    public static Application getAppContext(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        Application result_ = agent.application;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Calls the inherited sendMessage with msg_ unchanged; onVideoError uses it to send its
     * message, with an extra suffix when the ad has expired.
     */
    public static void relayMessage(RewardVideoAgent agent, String msg_) {
        long start = System.currentTimeMillis();
        agent.sendMessage(msg_);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onAdShow uses this variant only for the null check that guards the
     * onAdShown call.
     */
    public static AdListener getEventListener(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns the inherited adSource; onRewardVideoAdLoad puts it at the end of its success log
     * line.
     */
    public static String getAdSource(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adSource;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adListener; onAdVideoBarClick calls onAdClicked on the value it returns, after the
     * null check made through getEventListener13.
     */
    public static AdListener getEventListener2(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns sessionRecord; onAdClose sets its config flag from
     * ActivityAdManager.isPositionStable through this variant.
     */
    public static SessionRecord getReporter2(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        SessionRecord result_ = agent.sessionRecord;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns the inherited adUnitId; onVideoComplete uses it as the log tag.
     */
    public static String getAdUnitId(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adUnitId;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns the inherited adSlotId; onAdShow includes it in the impression log line.
     */
    public static String getAdSlotId(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adSlotId;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adUnitId; onRewardArrived uses it as the tag of the debug line written for reward
     * type 0.
     */
    public static String getAdUnitId2(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adUnitId;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adListener; onAdClose calls onAdClosed through it, after onAdEnded and after the
     * session flag has been set.
     */
    public static AdListener getEventListener3(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adUnitId; onRewardArrived uses it as the tag of the warning it logs when the reward
     * is not valid.
     */
    public static String getAdUnitId3(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adUnitId;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adListener; onRewardArrived fires onAdRewarded through it on the reward-type-0
     * branch, once the compareAndSet has succeeded.
     */
    public static AdListener getEventListener4(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adUnitId; onVideoError uses it as the log tag.
     */
    public static String getAdUnitId4(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adUnitId;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adUnitId; onRewardVideoAdLoad uses it as the tag of the success log line.
     */
    public static String getAdUnitId5(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adUnitId;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adListener; the load-success path checks this value for null before it fetches the
     * listener again through getEventListener17.
     */
    public static AdListener getEventListener5(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adSource; onError appends it to the failure log line, just before the SDK error code
     * and message.
     */
    public static String getAdSource2(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adSource;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adListener; onSkippedVideo tests it for null before it forwards the skip.
     */
    public static AdListener getEventListener6(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adListener; onSkippedVideo calls onSkippedVideo on it after the null check made
     * through getEventListener6.
     */
    public static AdListener getEventListener7(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adSlotId; onVideoError includes it in its log line.
     */
    public static String getAdSlotId2(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adSlotId;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns application; onVideoError passes it to ApplicationHolder.getInstance before
     * reportElapsed.
     */
    public static Application getAppContext2(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        Application result_ = agent.application;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adListener; onAdClose calls onAdEnded through it before it closes, so listeners see
     * the end of the ad before the close.
     */
    public static AdListener getEventListener8(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adSlotId; onRewardVideoAdLoad includes it in the success log line.
     */
    public static String getAdSlotId3(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adSlotId;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adUnitId; onError uses it as the tag of the error log line.
     */
    public static String getAdUnitId6(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adUnitId;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Forwards msg to the inherited onLoadFailed; onError calls it last, after closeAdSession,
     * with the SDK error code and message joined into one string.
     */
    public static void notifyLoadFailed(RewardVideoAgent agent, String msg) {
        long start = System.currentTimeMillis();
        agent.onLoadFailed(msg);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited nativeAdState; onAdShow checks it for null so that the title it
     * records falls back to an empty string.
     */
    public static NativeAdState getAdConfig(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        NativeAdState result_ = agent.nativeAdState;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adListener; onRewardArrived tests whether it is an AdEventListener2 before it
     * reports a verification error.
     */
    public static AdListener getEventListener9(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * A null adListener ends the call with no callback at all. An AdEventListener2 gets
     * onLoadError with an ItemInfo built from code_ and msg_. Any other listener gets onAdPaused,
     * and code_ and msg_ are dropped. onVideoError calls this with -500.
     */
    public static void reportRewardError(RewardVideoAgent agent, int code_, String msg_) {
        long start = System.currentTimeMillis();
        AdListener tempListener = agent.adListener;
        if (tempListener != null) {
            if (tempListener instanceof AdEventListener2) {
                ItemInfo error_ = new ItemInfo(code_, msg_);
                ((AdEventListener2) tempListener).onLoadError(error_);
            } else {
                tempListener.onAdPaused();
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onVideoComplete checks it for null before it forwards onAdEnded.
     */
    public static AdListener getEventListener10(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adListener; onRewardArrived checks it for null on the branch for valid rewards whose
     * type is not 0.
     */
    public static AdListener getEventListener11(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns nativeAdState; onAdShow reads getTitle from it once the null check through
     * getAdConfig has passed.
     */
    public static NativeAdState getAdConfig2(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        NativeAdState result_ = agent.nativeAdState;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adListener; onRewardArrived checks it for null on the reward-type-0 branch before it
     * tries the compareAndSet.
     */
    public static AdListener getEventListener12(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adUnitId; onAdShow uses it as the tag of the impression log line.
     */
    public static String getAdUnitId7(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adUnitId;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adSlotId; onError includes it in the failure log line.
     */
    public static String getAdSlotId4(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adSlotId;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adListener; onAdVideoBarClick checks it for null, and only then updates the session
     * flag and forwards the click.
     */
    public static AdListener getEventListener13(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Calls the inherited closeSession; onError runs it before notifyLoadFailed, so the session is
     * closed before failure is reported.
     */
    public static void closeAdSession(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        agent.closeSession();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onVideoComplete calls onAdEnded through it.
     */
    public static AdListener getEventListener14(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adListener; onRewardArrived fires onAdRewarded through it on the branch for valid
     * rewards of a type other than 0.
     */
    public static AdListener getEventListener15(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns sessionRecord; onAdShow stores, through this variant, whether releaseKey found and
     * released positionKey.
     */
    public static SessionRecord getReporter3(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        SessionRecord result_ = agent.sessionRecord;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adSource; onVideoError appends it to its log line.
     */
    public static String getAdSource3(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adSource;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adUnitId; the deprecated onRewardVerify callback uses it as its log tag.
     */
    public static String getAdUnitId8(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adUnitId;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns sessionRecord; onAdShow stores the result of markSeen through this variant.
     */
    public static SessionRecord getReporter4(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        SessionRecord result_ = agent.sessionRecord;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adUnitId; onAdVideoBarClick uses it as the log tag.
     */
    public static String getAdUnitId9(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adUnitId;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adListener, cast to AdEventListener2 by onRewardArrived once getEventListener9 has
     * passed the instanceof check.
     */
    public static AdListener getEventListener16(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns application; onVideoComplete passes it to ApplicationHolder.getInstance before
     * reportElapsed.
     */
    public static Application getAppContext3(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        Application result_ = agent.application;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adUnitId; onRewardArrived uses it as the tag of the line that logs every reward
     * field it read.
     */
    public static String getAdUnitId10(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adUnitId;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adListener; the load-success path calls onAdLoaded on it.
     */
    public static AdListener getEventListener17(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adListener; onAdClose checks it for null before it forwards the end and close
     * events.
     */
    public static AdListener getEventListener18(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adUnitId; onAdClose uses it as the log tag.
     */
    public static String getAdUnitId11(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adUnitId;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns sessionRecord; onAdVideoBarClick sets its config flag from isPositionStable before
     * it forwards the click.
     */
    public static SessionRecord getReporter5(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        SessionRecord result_ = agent.sessionRecord;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adSource; onAdShow appends it to the impression log line.
     */
    public static String getAdSource4(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        String result_ = agent.adSource;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns adListener; onAdShow calls onAdShown on it after the session flags have been
     * written.
     */
    public static AdListener getEventListener19(RewardVideoAgent agent) {
        long start = System.currentTimeMillis();
        AdListener result_ = agent.adListener;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683032L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Starts an asynchronous rewarded-video load, using the inherited createAdNative2 and
     * buildAdSlot. The method returns as soon as the request is queued. The outcome arrives later
     * through exactly one of onError or onRewardVideoAdLoad on the anonymous listener.
     */
    @Override
    public void onLoadFinished() {
        long start = System.currentTimeMillis();
        TTAdNative adNative = createAdNative2();
        AdSlot adSlot = buildAdSlot();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // Handles a failed load: logs the slot, source, code and message, closes the session,
            // and then reports failure to the listener as "code + separator + message".
            @Override
            public void onError(int errorCode, String errorMsg) {
                long startx = System.currentTimeMillis();
                AppLogger.logErrorSimple(getAdUnitId6(RewardVideoAgent.this), RewardVideoAgent.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId4(RewardVideoAgent.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource2(RewardVideoAgent.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // The session is closed before onLoadFailed runs, so a listener that reacts to the
                // failure finds the session already closed.
                closeAdSession(RewardVideoAgent.this);
                notifyLoadFailed(RewardVideoAgent.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                long endx = System.currentTimeMillis();
                long costx = endx - startx;
                if (costx > 1705386683057L) {
                    System.out.println(costx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles a successful load: stores the ad, applies its media extras, installs
            // download and interaction listeners, and only then reports onAdLoaded.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                long startx = System.currentTimeMillis();
                AppLogger.logInfoSimple(getAdUnitId5(RewardVideoAgent.this), RewardVideoAgent.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId3(RewardVideoAgent.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource(RewardVideoAgent.this));
                rewardVideoAd = ad;
                // applyExtras is given the SDK's media extra info straight after the ad is stored
                // and before any listener hears that the load succeeded.
                applyExtras(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AdDownloadListener());
                // One interaction listener per loaded ad. Its callbacks map SDK playback events
                // onto adListener, sessionRecord, ActivityAdManager and ApplicationHolder.
                interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    // On impression: releases positionKey and stores on the session whether that
                    // succeeded, marks the position type as seen and stores that result too,
                    // notifies onAdShown, and records the configured title.
                    @Override
                    public void onAdShow() {
                        long starty = System.currentTimeMillis();
                        AppLogger.logInfoSimple(getAdUnitId7(RewardVideoAgent.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(RewardVideoAgent.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource4(RewardVideoAgent.this));
                        boolean keyReleased = ActivityAdManager.getInstance().releaseKey(positionKey);
                        getReporter3(RewardVideoAgent.this).setEnabled2(keyReleased);
                        ActivityAdManager am2 = ActivityAdManager.getInstance();
                        String key_ = getReporter(RewardVideoAgent.this).getAdPosTypeKey();
                        // markSeen gets a decoded tag and the session's position-type key, and its
                        // boolean result goes onto the session record through setFlagged.
                        boolean flagBeforeReward = am2.markSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), key_);
                        getReporter4(RewardVideoAgent.this).setFlagged(flagBeforeReward);
                        if (getEventListener(RewardVideoAgent.this) != null) {
                            getEventListener19(RewardVideoAgent.this).onAdShown();
                        }
                        ApplicationHolder appHolder2 = ApplicationHolder.getInstance(getAppContext(RewardVideoAgent.this));
                        // When nativeAdState is null the recorded event uses an empty title rather
                        // than skipping recordEvent.
                        String ad2 = "";
                        if (getAdConfig(RewardVideoAgent.this) != null) {
                            ad2 = getAdConfig2(RewardVideoAgent.this).getTitle();
                        }
                        appHolder2.recordEvent(ad2);
                        long endy = System.currentTimeMillis();
                        long cost_ = endy - starty;
                        if (cost_ > 1705386683083L) {
                            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // On a click of the video bar: the session config flag is set from
                    // isPositionStable before onAdClicked. Both steps are skipped when adListener
                    // is null, though the log line is always written.
                    @Override
                    public void onAdVideoBarClick() {
                        long starty = System.currentTimeMillis();
                        AppLogger.logInfoSimple(getAdUnitId9(RewardVideoAgent.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getEventListener13(RewardVideoAgent.this) != null) {
                            getReporter5(RewardVideoAgent.this).setConfigFlagBool(ActivityAdManager.getInstance().isPositionStable());
                            getEventListener2(RewardVideoAgent.this).onAdClicked();
                        }
                        long endy = System.currentTimeMillis();
                        long cost_ = endy - starty;
                        if (cost_ > 1705386683083L) {
                            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // On close: with a listener present it sends onAdEnded, updates the session
                    // flag, then sends onAdClosed, in that order. With no listener only the log
                    // line is written.
                    @Override
                    public void onAdClose() {
                        long starty = System.currentTimeMillis();
                        AppLogger.logInfoSimple(getAdUnitId11(RewardVideoAgent.this), RewardVideoAgent.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getEventListener18(RewardVideoAgent.this) != null) {
                            getEventListener8(RewardVideoAgent.this).onAdEnded();
                            getReporter2(RewardVideoAgent.this).setConfigFlagBool(ActivityAdManager.getInstance().isPositionStable());
                            getEventListener3(RewardVideoAgent.this).onAdClosed();
                        }
                        long endy = System.currentTimeMillis();
                        long cost_ = endy - starty;
                        if (cost_ > 1705386683083L) {
                            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // On playback completion: onAdEnded goes to the listener if one exists, and
                    // reportElapsed runs on ApplicationHolder whether or not there is a listener.
                    @Override
                    public void onVideoComplete() {
                        long starty = System.currentTimeMillis();
                        AppLogger.logInfoSimple(getAdUnitId(RewardVideoAgent.this), RewardVideoAgent.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getEventListener10(RewardVideoAgent.this) != null) {
                            getEventListener14(RewardVideoAgent.this).onAdEnded();
                        }
                        ApplicationHolder appHolder_ = ApplicationHolder.getInstance(getAppContext3(RewardVideoAgent.this));
                        appHolder_.reportElapsed();
                        long endy = System.currentTimeMillis();
                        long cost_ = endy - starty;
                        if (cost_ > 1705386683083L) {
                            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // On a playback error: releases positionKey, logs, reports elapsed time, sends
                    // a message that says whether the ad had expired, and then reports error -500
                    // through reportRewardError.
                    @Override
                    public void onVideoError() {
                        long starty = System.currentTimeMillis();
                        // Releases the key here as well as in onAdShow, because a video that fails
                        // may never reach the impression callback.
                        ActivityAdManager.getInstance().releaseKey(positionKey);
                        AppLogger.logInfoSimple(getAdUnitId4(RewardVideoAgent.this), RewardVideoAgent.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId2(RewardVideoAgent.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource3(RewardVideoAgent.this));
                        ApplicationHolder appHolder_ = ApplicationHolder.getInstance(getAppContext2(RewardVideoAgent.this));
                        appHolder_.reportElapsed();
                        // Counts as expired only when an ad is stored and the current time in
                        // milliseconds is past its expiration timestamp. For example, an
                        // expiration of 1000 and a clock of 1500 gives true and appends the
                        // suffix; a clock of 900 gives false and appends "".
                        boolean isExpired_ = ((rewardVideoAd != null) && (System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp()));
                        relayMessage(RewardVideoAgent.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + (isExpired_ ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        reportRewardError(RewardVideoAgent.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endy = System.currentTimeMillis();
                        long cost_ = endy - starty;
                        if (cost_ > 1705386683083L) {
                            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Reads five reward fields from extras, then picks a branch. An invalid reward
                    // is logged as a warning, and an AdEventListener2 also gets onVerifyError. A
                    // valid reward of type 0 or of any other type fires onAdRewarded at most once.
                    // extras must be non-null, since it is dereferenced before any check.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extras) {
                        long starty = System.currentTimeMillis();
                        // Bundle returns 0 for a missing int or float key and null for a missing
                        // string key, so absent fields arrive as 0 or "null" in the log lines.
                        int errType = extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String errMsg = extras.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardName = extras.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int rewardAmount = extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float extraFloat = extras.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLogger.logInfoSimple(getAdUnitId10(RewardVideoAgent.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraFloat);
                        // An invalid reward never touches rewardReported, so a later valid
                        // callback on the same agent can still fire onAdRewarded.
                        if (!isRewardValid) {
                            AppLogger.logWarn(getAdUnitId3(RewardVideoAgent.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errType + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                            if (getEventListener9(RewardVideoAgent.this) instanceof AdEventListener2) {
                                ((AdEventListener2) getEventListener16(RewardVideoAgent.this)).onVerifyError(new ItemInfo(errType, errMsg));
                            }
                        } else if (rewardType == 0) {
                            // The type-0 branch adds a debug line with the reward name and amount.
                            // The other valid branch skips that line but delivers the reward in
                            // the same way.
                            AppLogger.logDebug(getAdUnitId2(RewardVideoAgent.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount);
                            if ((getEventListener12(RewardVideoAgent.this)) != null) {
                                // rewardReported is never reset in this class. The first valid
                                // callback turns it from false to true and fires onAdRewarded; any
                                // later valid callback fails the compareAndSet and fires nothing,
                                // whichever branch it takes.
                                if (rewardReported.compareAndSet(false, true)) {
                                    getEventListener4(RewardVideoAgent.this).onAdRewarded();
                                }
                            }
                        } else if (getEventListener11(RewardVideoAgent.this) != null) {
                            // Shares the rewardReported flag with the type-0 branch, so a mix of
                            // reward types still yields at most one onAdRewarded per agent.
                            if (rewardReported.compareAndSet(false, true)) {
                                getEventListener15(RewardVideoAgent.this).onAdRewarded();
                            }
                        }
                        long endy = System.currentTimeMillis();
                        long cost_ = endy - starty;
                        if (cost_ > 1705386683083L) {
                            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Forwards the skip to the listener unchanged, and does nothing when no
                    // listener is set.
                    @Override
                    public void onSkippedVideo() {
                        long starty = System.currentTimeMillis();
                        if (getEventListener6(RewardVideoAgent.this) != null) {
                            getEventListener7(RewardVideoAgent.this).onSkippedVideo();
                        }
                        long endy = System.currentTimeMillis();
                        long cost_ = endy - starty;
                        if (cost_ > 1705386683083L) {
                            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only logs whether the reward was valid. Reward delivery happens solely in
                    // onRewardArrived, so a callback here never reaches adListener.
                    @Deprecated
                    @Override
                    public void onRewardVerify(boolean isRewardValid, int rewardType, String errMsg_, int rewardAmount, String erName_) {
                        long starty = System.currentTimeMillis();
                        AppLogger.logDebug(getAdUnitId8(RewardVideoAgent.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid);
                        long endy = System.currentTimeMillis();
                        long cost_ = endy - starty;
                        if (cost_ > 1705386683083L) {
                            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached before onAdLoaded fires, so a caller that shows the ad straight from
                // its onAdLoaded handler already has the callbacks in place.
                RewardVideoAgent.this.rewardVideoAd.setRewardAdInteractionListener(interactionListener);
                // 广告加载成功通知
                if (getEventListener5(RewardVideoAgent.this) != null) {
                    // Reads adListener a second time after the null check; both reads hit the same
                    // inherited field.
                    AdListener listener_ = getEventListener17(RewardVideoAgent.this);
                    listener_.onAdLoaded();
                }
                long endx = System.currentTimeMillis();
                long costx = endx - startx;
                if (costx > 1705386683058L) {
                    System.out.println(costx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Caching callbacks do no work; readiness is reported at load time through onAdLoaded,
            // not when the video is cached.
            @Override
            public void onRewardVideoCached() {
                long startx = System.currentTimeMillis();
                long endx = System.currentTimeMillis();
                long costx = endx - startx;
                if (costx > 1705386683057L) {
                    System.out.println(costx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Overload that receives the cached ad; it also does nothing and does not replace the
            // stored rewardVideoAd.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                long startx = System.currentTimeMillis();
                long endx = System.currentTimeMillis();
                long costx = endx - startx;
                if (costx > 1705386683057L) {
                    System.out.println(costx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 通过反射逐层读取广告对象内部成员，取得其附加信息
    @Override
    public Object getExtraInfo5() throws Throwable {
        // Walks three levels of reflection: a field of the stored ad, a field of that object, then
        // a no-argument method whose result is cast to JSONObject. Any failure, such as a missing
        // member or a result of a different type, propagates out through the declared Throwable.
        long start = System.currentTimeMillis();
        Object result_ = ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // Reads the second field from the object returned by the first step, not from
        // rewardVideoAd itself.
        Object innerRewardVideoAd = ReflectUtils.reflect(result_)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The cast throws ClassCastException if the method returns something other than a
        // JSONObject.
        JSONObject extra6 = (JSONObject) ReflectUtils.reflect(innerRewardVideoAd)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra6;
    }

    /**
     * Shows the stored ad on the given activity, and does nothing at all when no ad has loaded or
     * the activity is null.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (this.rewardVideoAd != null && activity != null) {
            // Reattaching the same listener before each show keeps playback events flowing into
            // this agent's callbacks.
            this.rewardVideoAd.setRewardAdInteractionListener(interactionListener);

            ActivityAdManager adManager2 = ActivityAdManager.getInstance();
            // The key and tag list are registered before showRewardVideoAd, so the key is already
            // in place when onAdShow or onVideoError later releases it.
            adManager2.registerTags(this.positionKey, this.extraKeys);
            this.rewardVideoAd.showRewardVideoAd(activity);
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the SDK manager for a bidding token for a freshly built ad slot, passing true and
     * maxSize. A new slot is built on every call, so the token reflects the configuration at that
     * moment.
     */
    @Override
    public String getBidRequest() {
        long start = System.currentTimeMillis();
        TTAdManager manager_ = TTAdSdk.getAdManager();
        int maxSize = 7;
        String result_ = manager_.getBiddingToken(buildAdSlot(), true, maxSize);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Returns true whether or not an ad has loaded; callers learn about load outcomes only through
     * onAdLoaded and onLoadFailed.
     */
    @Override
    public boolean isAdReady() {
        long start = System.currentTimeMillis();
        boolean ready = true;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683033L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }
}

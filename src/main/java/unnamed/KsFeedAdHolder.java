/*
 * Loads a single feed ad through the KsAdSDK load manager for one ad position, keeps it, and later
 * places its view into the container held by nativeAdState. onLoadFinished builds a scene that
 * asks for one ad, sized to the container width when it is known, and hands the request to
 * runWhenSdkReady. On success the first ad is stored in feedAd with video sound off, and an
 * interaction listener is built that forwards clicks, shows and dislikes to adListener. On an SDK
 * error or an unusable result, onLoadFailed and notifyError run instead. attachFeedView needs a
 * successful load first, because it reads feedAd and the stored listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手 信息流广告。加载后通过 getFeedView 得到广告视图，并添加到广告容器中。
 *
 */
public class KsFeedAdHolder extends KsBiddingAd {

    /**
     * Holds the one ad kept from the last successful load and stays null until onFeedAdLoad gets a
     * usable list; getAdInfo dereferences it without a check, so calling getAdInfo before a load
     * throws NullPointerException.
     */
    private KsFeedAd feedAd;
    /**
     * Built in onFeedAdLoad and set on the ad twice: once right after the load, and again in
     * attachFeedView just before the view is added to the container.
     */
    private KsFeedAd.AdInteractionListener adInteractionListener;

    /**
     * 构造函数
     *
     * @param context        上下文
     * @param baseInitializer 基础配置
     * @param positionConfigItem 广告配置
     * @param adListener     广告回调
     * @param nativeAdState  广告容器
     */
    public KsFeedAdHolder(Context context, BaseInitializer baseInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NativeAdState nativeAdState, String positionId) {
        // Every argument goes to KsBiddingAd; the positionId passed here is the field that the
        // getPositionIdFor… accessors below read back for logging.
        super(context, baseInitializer, positionConfigItem, adListener, nativeAdState, positionId);
    }

    /**
     * 实际的加载广告的方法流程
     */
    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        KsScene.Builder sceneBuilder = createSceneBuilder();
        // Asks for exactly one ad, because onFeedAdLoad keeps only the first entry of the returned
        // list.
        sceneBuilder.adNum(1);

        // Sets the width only when a container exists and already has a width; for example, a
        // laid-out 1080 px container gives width(1080), while a container that still reports 0
        // leaves the width unset.
        if (nativeAdState != null && nativeAdState.getContainer() != null) {
            int width = nativeAdState.getContainer().getWidth();
            if (width != 0) {
                sceneBuilder.width(width);
            }
        }

        // The builder is captured by the lambda and only built inside requestFeedAd, so this
        // method returns before any ad arrives and the result is reported later through the
        // FeedAdListener.
        runWhenSdkReady(() -> requestFeedAd(sceneBuilder));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取广告的关键数据（通过反射读取快手广告对象中的字段）
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField searches only the ad's concrete class and not its superclasses, so a
        // missing field throws NoSuchFieldException, and a field of another type makes the cast
        // below throw ClassCastException; both reach the caller through the throws clause.
        Field adInfoField = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfoField.setAccessible(true);
        AdInfo adInfo = (AdInfo)adInfoField.get(feedAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adInfo;
    }

    /**
     * 绑定广告容器
     */
    @Override
    public void attachFeedView(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Attaches only when the ad view has no parent yet, so a repeated call does not add it
        // again; Android's addView throws IllegalStateException for a child that already has a
        // parent.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            if (nativeAdState != null && nativeAdState.getContainer() != null) {
                // Re-binds the listener created in onFeedAdLoad before the view goes into the
                // container, so show and click events from this view reach adListener.
                feedAd.setAdInteractionListener(adInteractionListener);
                nativeAdState.getContainer().addView(feedAd.getFeedView(activity));
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports the holder as loadable unconditionally; no SDK or state check gates loading here.
     */
    @Override
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    private void requestFeedAd(KsScene.Builder sceneBuilder) {
        long startTime = System.currentTimeMillis();
        // Both callbacks reach this holder's fields through the static accessors below, passing
        // KsFeedAdHolder.this because they run inside an anonymous class.
        KsAdSDK.getLoadManager().loadConfigFeedAd(sceneBuilder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // An SDK error is handled in three steps: the position id is logged together with
                // the code and message, then onLoadFailed runs, and then notifyError receives the
                // code joined to the message.
                AppLogger.logErrorSimple(getPositionIdForError(KsFeedAdHolder.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                handleLoadFailure(KsFeedAdHolder.this);
                reportError(KsFeedAdHolder.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683664L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> ad) {
                long startTime = System.currentTimeMillis();
                AppLogger.logErrorSimple(getPositionIdForLoad(KsFeedAdHolder.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The result is used only when the list is non-null, non-empty and its first entry
                // is non-null, and any later entries are ignored; a list such as [null, ad]
                // therefore goes to the empty-result branch.
                if (ad != null && ad.size() > 0 && ad.get(0) != null) {
                    setFeedAd(KsFeedAdHolder.this, ad.get(0));
                    // The new ad's media extra info is passed to applyExtras before the listener
                    // is built, so it is applied before onAdLoaded fires.
                    applyExtras(getFeedAd(KsFeedAdHolder.this).getMediaExtraInfo());
                    getFeedAd(KsFeedAdHolder.this).setVideoSoundEnable(false);

                    // Maps the SDK events onto adListener: a click goes to onAdClicked, a show to
                    // onAdShown and a dislike to onAdClosed, while the two download-tip dialog
                    // events are not forwarded.
                    setInteractionListener(KsFeedAdHolder.this, new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            AppLogger.logInfoSimple(getPositionIdForClick(KsFeedAdHolder.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // In this null check and the call after it, both accessors return the
                            // same adListener field, so the callback runs only when a listener was
                            // supplied; the show, dislike and load checks below follow the same
                            // pattern.
                            if (getClickCheckCallback(KsFeedAdHolder.this) != null) {
                                getClickCallback(KsFeedAdHolder.this).onAdClicked();
                            }

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1705386683662L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            AppLogger.logInfoSimple(getPositionIdForShow(KsFeedAdHolder.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getShowCheckCallback(KsFeedAdHolder.this) != null) {
                                getShowCallback(KsFeedAdHolder.this).onAdShown();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1705386683662L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onDislikeClicked() {
                            long startTime = System.currentTimeMillis();
                            // A dislike tap is reported to adListener as a close, not as a
                            // separate event.
                            AppLogger.logInfoSimple(getPositionIdForDislike(KsFeedAdHolder.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCloseCallback(KsFeedAdHolder.this) != null) {
                                getDismissCallback(KsFeedAdHolder.this).onAdClosed();
                            }

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1705386683662L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1705386683662L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1705386683662L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    // Sets the stored listener on the ad as soon as it loads; attachFeedView sets
                    // the same listener again before adding the view.
                    getFeedAd(KsFeedAdHolder.this).setAdInteractionListener(getInteractionListener(KsFeedAdHolder.this));
                    // onAdLoaded fires only after feedAd, the extras, the sound setting and the
                    // listener are all in place, so a caller that reacts to it can call
                    // attachFeedView at once.
                    if (getLoadCallback(KsFeedAdHolder.this) != null) {
                        getLoadedCallback(KsFeedAdHolder.this).onAdLoaded();
                    }
                } else {
                    // An unusable result is handled like an SDK error, with onLoadFailed followed
                    // by notifyError, but the message carries no SDK code or text.
                    handleEmptyFeed(KsFeedAdHolder.this);
                    reportLoadError(KsFeedAdHolder.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683664L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The anonymous listeners use these static accessors; each get…Callback method here and below
     * returns the same adListener field and differs from the others only in where it is called.
     */
    public static AdListener getCloseCallback(KsFeedAdHolder holder) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = holder.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener;
    }

    public static AdListener getDismissCallback(KsFeedAdHolder holder) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = holder.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener;
    }

    public static AdListener getLoadCallback(KsFeedAdHolder holder) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = holder.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener;
    }

    public static AdListener getShowCheckCallback(KsFeedAdHolder holder) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = holder.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener;
    }

    public static AdListener getClickCallback(KsFeedAdHolder holder) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = holder.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener;
    }

    public static AdListener getLoadedCallback(KsFeedAdHolder holder) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = holder.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener;
    }

    public static AdListener getShowCallback(KsFeedAdHolder holder) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = holder.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener;
    }

    /**
     * 获取快手的实际对象
     */
    public static KsFeedAd getFeedAd(KsFeedAdHolder holder) {
        long startTime = System.currentTimeMillis();
        KsFeedAd ksFeedAd = holder.feedAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ksFeedAd;
    }

    /**
     * Each getPositionIdFor… method returns the same positionId field; they differ only in which
     * log call uses the result.
     */
    public static String getPositionIdForShow(KsFeedAdHolder holder) {
        long startTime = System.currentTimeMillis();
        String positionId = holder.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return positionId;
    }

    public static String getPositionIdForClick(KsFeedAdHolder holder) {
        long startTime = System.currentTimeMillis();
        String positionId = holder.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return positionId;
    }

    public static String getPositionIdForDislike(KsFeedAdHolder holder) {
        long startTime = System.currentTimeMillis();
        String positionId = holder.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return positionId;
    }

    /**
     * Used on the SDK-error path; handleEmptyFeed does the same for an unusable result, and both
     * only call onLoadFailed.
     */
    public static void handleLoadFailure(KsFeedAdHolder holder) {
        long startTime = System.currentTimeMillis();
        holder.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void handleEmptyFeed(KsFeedAdHolder holder) {
        long startTime = System.currentTimeMillis();
        holder.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdListener getClickCheckCallback(KsFeedAdHolder holder) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = holder.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener;
    }

    /**
     * reportError and reportLoadError both forward to notifyError; the first receives the SDK code
     * and message, the second the text for an empty result.
     */
    public static void reportError(KsFeedAdHolder holder, String str) {
        long startTime = System.currentTimeMillis();
        holder.notifyError(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void reportLoadError(KsFeedAdHolder holder, String str) {
        long startTime = System.currentTimeMillis();
        holder.notifyError(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getPositionIdForError(KsFeedAdHolder holder) {
        long startTime = System.currentTimeMillis();
        String positionId = holder.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return positionId;
    }

    public static String getPositionIdForLoad(KsFeedAdHolder holder) {
        long startTime = System.currentTimeMillis();
        String positionId = holder.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return positionId;
    }

    /**
     * Replaces any ad from an earlier load and returns the new one; onFeedAdLoad ignores the
     * return value and reads the field back through getFeedAd.
     */
    public static KsFeedAd setFeedAd(KsFeedAdHolder holder, KsFeedAd ad) {
        long startTime = System.currentTimeMillis();
        holder.feedAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ad;
    }

    /**
     * Replaces any listener from an earlier load; attachFeedView later reads the field directly.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdHolder holder, KsFeedAd.AdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        holder.adInteractionListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Returns whatever setInteractionListener last stored, which is null before the first
     * successful load.
     */
    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdHolder holder) {
        long startTime = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener listener = holder.adInteractionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }
}

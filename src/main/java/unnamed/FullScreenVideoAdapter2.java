/*
 * Adapts Pangle full-screen video ads to the app's ad pipeline, covering bidding, loading, showing
 * and event forwarding. getBidRequest and onLoadFinished both build their request with
 * buildAdSlot5, so the bid token and the later load describe the same slot; a non-empty bidAdm
 * switches the load to the bid markup. A successful load stores the ad and its interaction
 * listener in the two public fields, which showAd later attaches again before playing. SDK
 * callbacks are logged and forwarded to the inherited adListener through static accessors that
 * each read one inherited field. getExtraInfo3 pulls a JSONObject out of the loaded ad by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdapter2 extends CsjBiddingAd {

    /**
     * Null until onFullScreenVideoAdLoad runs, and stays null after onError. showAd checks it
     * before use; getExtraInfo3 does not check it and reflects into it directly.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Built once per successful load. showAd reuses it, so every listener set on the ad forwards
     * to the same adListener.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go straight to CsjBiddingAd. The inherited fields this adapter reads (codeId,
     * slotId, logTag, adListener, adState, application, bidAdm) come from that base class.
     */
    public FullScreenVideoAdapter2(Context context, BaseInitializer baseInitializer, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, NativeAdState state, String requestId) {
        super(context, baseInitializer, positionConfig, adListener, state, requestId);
    }

    /**
     * Builds the slot for both the bid-token request and the real load, so any change here affects
     * both paths. It sets the inherited codeId, a 500 by 500 express size, deep-link support and
     * orientation value 1.
     */
    public final AdSlot buildAdSlot5() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);

        // TextUtils.isEmpty treats null and "" the same, so before a bid has been won the slot is
        // a plain code-id request. Once bidAdm holds markup, withBid makes the SDK load that exact
        // ad.
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }

        // Lets the base class add its own settings to the builder. It must run before build(),
        // because the AdSlot is fixed once built.
        applyAdSlotParams(adSlotBuilder);

        AdSlot result = adSlotBuilder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        // The slot is built fresh on every load, so a bidAdm set after getBidRequest is picked up
        // here.
        AdSlot adSlot = buildAdSlot5();

        // createAdNative2 comes from the base class. The listener below is the only route by which
        // a load result reaches the rest of the pipeline.
        TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                long callbackStart = System.currentTimeMillis();
                // The error line joins this adapter's toString, slotId, codeId, the SDK error code
                // and its message, so each failure can be traced to its slot.
                AppLogger.logErrorSimple(getAdCodeForError(FullScreenVideoAdapter2.this),
                        toString() + StringCipher.decode(new byte[0], new byte[0]) + getSlotIdForError(FullScreenVideoAdapter2.this) + StringCipher.decode(new byte[0], new byte[0]) + getCodeIdForError(FullScreenVideoAdapter2.this) + StringCipher.decode(new byte[0], new byte[0]) + errorCode + StringCipher.decode(new byte[0], new byte[0]) + errorMessage);
                // onLoadFailed runs before onLoadError gets the combined "code + message" text, so
                // the base class learns of the failure before it receives the reason.
                notifyLoadFailed(FullScreenVideoAdapter2.this);
                reportError(FullScreenVideoAdapter2.this, errorCode + StringCipher.decode(new byte[0], new byte[0]) + errorMessage);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683048L) {
                    System.out.println(callbackElapsed + StringCipher.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(getAdCodeForLoad(FullScreenVideoAdapter2.this),
                        toString() + StringCipher.decode(new byte[0], new byte[0]) + getSlotIdForLoad(FullScreenVideoAdapter2.this) + StringCipher.decode(new byte[0], new byte[0]) + getCodeIdForLoad(FullScreenVideoAdapter2.this));
                // The ad must be stored before the next line, because applyExtras reads media
                // extras through the field and not through the callback parameter.
                FullScreenVideoAdapter2.this.fullScreenAd = fullScreenVideoAd;
                applyExtras(fullScreenAd.getMediaExtraInfo());

                // A new AdDownloadListener is attached here and attached again in showAd, so
                // download events are routed both before and during display.
                fullScreenAd.setDownloadListener(new AdDownloadListener());
                // Each callback below logs under logTag and forwards to adListener only when it is
                // non-null. The null check and the call go through different static accessors, but
                // both read the same adListener field.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long eventStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(getAdCodeForShow(FullScreenVideoAdapter2.this),
                                StringCipher.decode(new byte[0], new byte[0]) + getSlotIdForShow(FullScreenVideoAdapter2.this) + StringCipher.decode(new byte[0], new byte[0]) + getCodeIdForShow(FullScreenVideoAdapter2.this));
                        // Reports the impression to adListener.
                        if (getShowListener(FullScreenVideoAdapter2.this) != null) {
                            getShowTarget(FullScreenVideoAdapter2.this).onAdShown();
                        }
                        // Records the event with the title from adState, or with "" when adState
                        // is null, so a missing state never stops the impression from being
                        // recorded.
                        ApplicationHolder.getInstance(getAppContextForShow(FullScreenVideoAdapter2.this)).recordEvent(getAdResult(FullScreenVideoAdapter2.this) != null ? getAdResultHolder(FullScreenVideoAdapter2.this).getTitle() : "");
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1705386683080L) {
                            System.out.println(eventElapsed + StringCipher.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long eventStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(getAdCodeForClick(FullScreenVideoAdapter2.this),
                                StringCipher.decode(new byte[0], new byte[0]));
                        // A click on the video bar is reported as an ordinary ad click.
                        if (getClickListener(FullScreenVideoAdapter2.this) != null) {
                            getClickTarget(FullScreenVideoAdapter2.this).onAdClicked();
                        }
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1705386683080L) {
                            System.out.println(eventElapsed + StringCipher.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long eventStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(getAdCodeForClose(FullScreenVideoAdapter2.this),
                                StringCipher.decode(new byte[0], new byte[0]));
                        // A close sends onAdEnded and then onAdClosed to the listener, in that
                        // order, so listeners that treat an end and a close differently both get
                        // their event.
                        if (getCloseListener(FullScreenVideoAdapter2.this) != null) {
                            getCloseTarget(FullScreenVideoAdapter2.this).onAdEnded();
                            getCloseCallback(FullScreenVideoAdapter2.this).onAdClosed();
                        }
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1705386683080L) {
                            System.out.println(eventElapsed + StringCipher.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long eventStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(getAdCodeForComplete(FullScreenVideoAdapter2.this),
                                StringCipher.decode(new byte[0], new byte[0]));
                        if (getVideoCompleteListener(FullScreenVideoAdapter2.this) != null) {
                            // Completion is reported as onAdEnded, the same call a close makes. A
                            // listener that needs to tell the two apart cannot do so from this
                            // signal alone.
                            getVideoCompleteTarget(FullScreenVideoAdapter2.this).onAdEnded();
                        }
                        // reportElapsed runs even when adListener is null, so completion is
                        // reported to ApplicationHolder on its own path.
                        ApplicationHolder.getInstance(getAppContextForComplete(FullScreenVideoAdapter2.this)).reportElapsed();
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1705386683080L) {
                            System.out.println(eventElapsed + StringCipher.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long eventStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(getAdCodeForSkip(FullScreenVideoAdapter2.this),
                                StringCipher.decode(new byte[0], new byte[0]));
                        if (getSkipListener(FullScreenVideoAdapter2.this) != null) {
                            // Skips go to the listener's onSkippedVideo and not to onAdEnded. A
                            // skipped play therefore ends only when the close callback fires.
                            getSkipTarget(FullScreenVideoAdapter2.this).onSkippedVideo();
                        }
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1705386683080L) {
                            System.out.println(eventElapsed + StringCipher.decode(new byte[0], new byte[0]));
                        }
                    }

                };
                // The listener is attached before onAdLoaded fires, so a caller that calls showAd
                // from inside onAdLoaded finds interactionListener already set.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // onAdLoaded is the last step of a successful load. By then fullScreenAd, the
                // extras and both listeners are already in place.
                if (getLoadListener(FullScreenVideoAdapter2.this) != null) {
                    getLoadTarget(FullScreenVideoAdapter2.this).onAdLoaded();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683048L) {
                    System.out.println(callbackElapsed + StringCipher.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(getAdCodeForCache(FullScreenVideoAdapter2.this),
                        toString() + StringCipher.decode(new byte[0], new byte[0]));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683048L) {
                    System.out.println(callbackElapsed + StringCipher.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683048L) {
                    System.out.println(callbackElapsed + StringCipher.decode(new byte[0], new byte[0]));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public Object getExtraInfo3() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the SDK's internal ad data through two nested fields and a method call
        Object mediaRef = ReflectUtils.reflect(fullScreenAd)
                .field(StringCipher.decode(new byte[0], new byte[0]))
                .get();
        Object baseAdRef = ReflectUtils.reflect(mediaRef)
                .field(StringCipher.decode(new byte[0], new byte[0]))
                .get();
        JSONObject result = (JSONObject) ReflectUtils.reflect(baseAdRef)
                .method(StringCipher.decode(new byte[0], new byte[0]))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public boolean isReady3() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // If the ad has not loaded or the activity is null, the call returns with no show and no
        // callback. Callers get no signal that nothing happened.
        if (fullScreenAd != null && activity != null) {
            // Listeners are set again just before display, so the interaction listener built at
            // load time is the one attached when playback starts.
            fullScreenAd.setDownloadListener(new AdDownloadListener());
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Plays the ad with the GAME_GIFT_BONUS scene and a null custom scene string.
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Gives REWARD_VIDEO as the source type, not a separate full-screen type. Code that
        // branches on this value treats this adapter as a reward-video source.
        AdSourceType sourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return sourceType;
    }

    @Override
    public String getBidRequest() {
        long startTime = System.currentTimeMillis();
        // Uses the same slot builder as the load, so the token matches the later
        // loadFullScreenVideoAd request. bidAdm is normally still empty at this point, so the slot
        // carries no bid markup.
        AdSlot slot = buildAdSlot5();
        // Gets the bidding token from the SDK's global ad manager, passing the flag true and the
        // value 8. The returned string is passed on unchanged.
        String bidRequest = TTAdSdk.getAdManager().getBiddingToken(slot, true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return bidRequest;
    }

    /**
     * Returns the inherited logTag. onVideoComplete uses it as its log tag.
     */
    public static String getAdCodeForComplete(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tagValue = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return tagValue;
    }

    /**
     * Returns logTag for the onAdVideoBarClick log line.
     */
    public static String getAdCodeForClick(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tagValue = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return tagValue;
    }

    /**
     * Returns logTag for the no-argument cache callback's log line.
     */
    public static String getAdCodeForCache(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tagValue = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return tagValue;
    }

    /**
     * Returns logTag for the onSkippedVideo log line.
     */
    public static String getAdCodeForSkip(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tagValue = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return tagValue;
    }

    /**
     * Returns adListener. onSkippedVideo uses it only for its null check.
     */
    public static AdListener getSkipListener(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener currentListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return currentListener;
    }

    /**
     * Returns adState. onAdShow reads the title from it after getAdResult has confirmed it is
     * non-null.
     */
    public static NativeAdState getAdResultHolder(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        NativeAdState state = adapter.adState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683067L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return state;
    }

    /**
     * Returns adListener. The load callback calls onAdLoaded on it.
     */
    public static AdListener getLoadTarget(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener currentListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return currentListener;
    }

    /**
     * Returns adListener. onVideoComplete calls onAdEnded on it.
     */
    public static AdListener getVideoCompleteTarget(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener currentListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return currentListener;
    }

    /**
     * Returns adListener. onAdShow uses it for its null check.
     */
    public static AdListener getShowListener(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener currentListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683067L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return currentListener;
    }

    /**
     * Returns adListener. onAdClose uses it for its null check.
     */
    public static AdListener getCloseListener(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener currentListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return currentListener;
    }

    /**
     * Returns logTag for the onAdShow log line.
     */
    public static String getAdCodeForShow(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tagValue = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683067L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return tagValue;
    }

    /**
     * Returns codeId for the successful-load log line.
     */
    public static String getCodeIdForLoad(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String codeIdValue = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683067L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return codeIdValue;
    }

    /**
     * Returns codeId for the impression log line.
     */
    public static String getCodeIdForShow(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String codeIdValue = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683067L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return codeIdValue;
    }

    /**
     * Returns adListener. onVideoComplete uses it for its null check.
     */
    public static AdListener getVideoCompleteListener(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener currentListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return currentListener;
    }

    /**
     * Returns the inherited application. onAdShow passes it to ApplicationHolder.getInstance.
     */
    public static Application getAppContextForShow(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        Application app = adapter.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683067L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return app;
    }

    /**
     * Returns logTag for the onAdClose log line.
     */
    public static String getAdCodeForClose(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tagValue = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return tagValue;
    }

    /**
     * Returns adListener. onSkippedVideo calls onSkippedVideo on it.
     */
    public static AdListener getSkipTarget(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener currentListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return currentListener;
    }

    /**
     * Returns logTag for the onError log line.
     */
    public static String getAdCodeForError(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tagValue = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683067L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return tagValue;
    }

    /**
     * Returns adListener. onAdClose calls onAdClosed on it after onAdEnded.
     */
    public static AdListener getCloseCallback(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener currentListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return currentListener;
    }

    /**
     * Returns adListener. The load callback uses it for its null check.
     */
    public static AdListener getLoadListener(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener currentListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return currentListener;
    }

    /**
     * Returns logTag for the successful-load log line.
     */
    public static String getAdCodeForLoad(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tagValue = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683067L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return tagValue;
    }

    /**
     * Returns slotId for the impression log line.
     */
    public static String getSlotIdForShow(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String slotIdValue = adapter.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683067L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return slotIdValue;
    }

    /**
     * Returns application. onVideoComplete passes it to ApplicationHolder.getInstance before
     * reportElapsed.
     */
    public static Application getAppContextForComplete(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        Application app = adapter.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return app;
    }

    /**
     * Returns slotId for the onError log line.
     */
    public static String getSlotIdForError(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String slotIdValue = adapter.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683067L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return slotIdValue;
    }

    /**
     * Returns slotId for the successful-load log line.
     */
    public static String getSlotIdForLoad(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String slotIdValue = adapter.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683067L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return slotIdValue;
    }

    /**
     * Returns adState. onAdShow uses it for the null check that picks between the title and "".
     */
    public static NativeAdState getAdResult(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        NativeAdState state = adapter.adState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683067L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return state;
    }

    /**
     * Returns codeId for the onError log line.
     */
    public static String getCodeIdForError(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String codeIdValue = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683067L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return codeIdValue;
    }

    /**
     * Returns adListener. onAdVideoBarClick uses it for its null check.
     */
    public static AdListener getClickListener(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener currentListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return currentListener;
    }

    /**
     * Calls the inherited onLoadFailed. onError calls it before reportError, so the failure state
     * is set before the reason text arrives.
     */
    public static void notifyLoadFailed(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683067L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Passes the combined error text to the inherited onLoadError. Its only caller is onError.
     */
    public static void reportError(FullScreenVideoAdapter2 adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683067L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns adListener. onAdVideoBarClick calls onAdClicked on it.
     */
    public static AdListener getClickTarget(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener currentListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return currentListener;
    }

    /**
     * Returns adListener. onAdClose calls onAdEnded on it.
     */
    public static AdListener getCloseTarget(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener currentListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683068L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return currentListener;
    }

    /**
     * Returns adListener. onAdShow calls onAdShown on it.
     */
    public static AdListener getShowTarget(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener currentListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683067L) {
            System.out.println(elapsed + StringCipher.decode(new byte[0], new byte[0]));
        }
        return currentListener;
    }
}

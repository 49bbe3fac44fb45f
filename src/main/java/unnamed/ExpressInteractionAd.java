/*
 * Loads, renders and shows a single interstitial express ad through the ad SDK, and relays its
 * events to the ad's adListener. onLoadFinished builds an AdSlot with buildAdSlot3, requests ads,
 * keeps the first one in expressAd, wires interactionListener and calls render. A load counts as
 * successful only when rendering succeeds; a load error, an empty result or a render failure each
 * end in notifyLoadFailed. show then re-attaches the listeners and displays the stored ad, and
 * destroy releases it. getBidRequest builds the same slot to obtain a bidding token, and
 * getMediaExtra reads extra data out of the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲插屏广告实现
 */
@Deprecated
public class ExpressInteractionAd extends CsjBiddingAd {

    /**
     * Holds the first ad returned by the last load that produced one; it is set in
     * onNativeExpressAdLoad and cleared in destroy, so null means there is nothing to show.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Created once per load that returns an ad, and kept so show can attach it again before
     * displaying; it stays null if no ad was ever returned.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Copied from the config item when the ad is constructed, and read by buildAdSlot3 to pick the
     * express view height.
     */
    public int adStyle;

    public ExpressInteractionAd(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem configItem,
                                AdListener listener, NativeAdState adState, String adm) {
        super(context, initializer, configItem, listener, adState, adm);
        // Captured once after super runs; buildAdSlot3 reads this copy, so the slot size stays
        // fixed for the life of the instance.
        adStyle = configItem.getAdStyle();
    }

    /**
     * Returns the ad's logTag, which is passed as the first argument of the AppLogger calls;
     * getShowSlotId, getClickSlotId, getCloseSlotId and getRenderFailSlotId return the same field.
     */
    public static String getSlotId(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getShowSlotId(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the ad's adListener. Every other listener getter in this class returns this same
     * field, so a null check through one getter and a call through another read one value.
     */
    public static AdListener getShowListener(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getShowListenerRef(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getLoadListener(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseListenerRef(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickSlotId(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards to the base notifyLoadFailed. handleRenderFailure and handleNoAd do the same, so a
     * load error, a render failure and an empty ad list are all reported identically.
     */
    public static void handleLoadFailure(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCloseSlotId(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getClickListener(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getRenderFailSlotId(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void handleRenderFailure(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleNoAd(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getCloseListener(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getRenderListener(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickListenerRef(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Passes the combined code and message text to the base recordLoadError; onError calls this
     * before handleLoadFailure.
     */
    public static void reportError(ExpressInteractionAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.recordLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an asynchronous load. The slot is built from the current adStyle, codeId and bidAdm,
     * and results arrive later through the listener below rather than through this method's
     * return.
     */
    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        // The slot is rebuilt on every load, so a bidAdm that has changed is picked up by the next
        // call.
        AdSlot adSlot = buildAdSlot3();

        // Captured so the static helpers can be given this instance from inside the nested
        // anonymous listeners.
        final ExpressInteractionAd currentAd = this;
        TTAdNative tttAdNative = createAdNative2();
        tttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String error) {
                long callbackStart = System.currentTimeMillis();
                // Logs the SDK error code and text under logTag, then records the error and
                // reports the load as failed; adListener.onAdLoaded is not called on this path.
                AppLogger.logErrorSimple(getSlotId(currentAd),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + code + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + error);
                reportError(currentAd, code
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + error);
                handleLoadFailure(currentAd);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683053L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long callbackStart = System.currentTimeMillis();
                // A null or empty list is treated as a failed load through handleNoAd. Only the
                // first ad is used, which matches the setAdCount(1) in buildAdSlot3.
                if (ads != null && ads.size() != 0) {
                    expressAd = ads.get(0);
                    // Passes the ad's media extra info to the base applyExtras before any listener
                    // is attached.
                    applyExtras(expressAd.getMediaExtraInfo());
                    // A new download listener is attached here and again in show, so each show
                    // gets its own instance.
                    expressAd.setDownloadListener(new AdDownloadListener());

                    // Each callback logs under logTag and, when adListener is non-null, forwards
                    // the event to the matching AdListener method; show reuses this same listener.
                    interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdDismiss() {
                            long interactionStart = System.currentTimeMillis();
                            AppLogger.logInfoSimple(getCloseSlotId(currentAd),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Skips the callback when the ad has no listener; without this check a
                            // dismiss would throw NullPointerException.
                            if (getCloseListenerRef(currentAd) != null) {
                                getCloseListener(currentAd).onAdClosed();
                            }
                            long interactionElapsed = System.currentTimeMillis() - interactionStart;
                            if (interactionElapsed > 1705386683060L) {
                                System.out.println(interactionElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            long interactionStart = System.currentTimeMillis();
                            AppLogger.logInfoSimple(getShowSlotId(currentAd),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getShowListenerRef(currentAd) != null) {
                                getShowListener(currentAd).onAdShown();
                            }
                            long interactionElapsed = System.currentTimeMillis() - interactionStart;
                            if (interactionElapsed > 1705386683060L) {
                                System.out.println(interactionElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClicked(View view, int type) {
                            long interactionStart = System.currentTimeMillis();
                            AppLogger.logInfoSimple(getClickSlotId(currentAd),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getClickListenerRef(currentAd) != null) {
                                getClickListener(currentAd).onAdClicked();
                            }
                            long interactionElapsed = System.currentTimeMillis() - interactionStart;
                            if (interactionElapsed > 1705386683060L) {
                                System.out.println(interactionElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String error, int code) {
                            long interactionStart = System.currentTimeMillis();
                            AppLogger.logErrorSimple(getRenderFailSlotId(currentAd),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                            // A render failure that follows a successful network load is still
                            // reported as a load failure, because success is only announced from
                            // onRenderSuccess.
                            handleRenderFailure(currentAd);
                            long interactionElapsed = System.currentTimeMillis() - interactionStart;
                            if (interactionElapsed > 1705386683060L) {
                                System.out.println(interactionElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            long interactionStart = System.currentTimeMillis();
                            // onAdLoaded fires here, after rendering, and not when the ad list
                            // arrives; for example, a returned ad whose render fails never reaches
                            // onAdLoaded.
                            if (getRenderListener(currentAd) != null) {
                                getLoadListener(currentAd).onAdLoaded();
                            }
                            long interactionElapsed = System.currentTimeMillis() - interactionStart;
                            if (interactionElapsed > 1705386683060L) {
                                System.out.println(interactionElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // Attached before render is called, so the render result callbacks reach this
                    // listener.
                    expressAd.setExpressInteractionListener(interactionListener);
                    // 触发渲染
                    expressAd.render();
                } else {
                    // An empty or null ad list is reported through notifyLoadFailed, and
                    // recordLoadError is not called, so no message is recorded.
                    handleNoAd(currentAd);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683053L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a field, named by a decoded string, that is declared directly on the loaded ad's
     * runtime class, then calls a no-argument method declared on that field's value.
     * getDeclaredField and getDeclaredMethod do not search superclasses, so a different runtime
     * class raises NoSuchFieldException or NoSuchMethodException. A null expressAd, which happens
     * before a load or after destroy, raises NullPointerException. All of these are thrown to the
     * caller.
     */
    @Override
    public Object getMediaExtra() throws Throwable {
        long startTime = System.currentTimeMillis();
        Field field = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object holder = field.get(expressAd);
        Method method = holder.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if the method returns anything other than a
        // JSONObject; a null return passes through as null.
        JSONObject result = (JSONObject) method.invoke(holder);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Does nothing when no ad list has arrived, after destroy, or when activity is null, so such
     * calls are silently ignored.
     */
    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (expressAd != null && activity != null) {
            // The listeners are attached again right before display. The interaction listener is
            // the one built during the load, so show adds no new event handling.
            expressAd.setDownloadListener(new AdDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls the base destroy first, then releases the SDK ad and clears the field, so later show
     * calls do nothing and getMediaExtra throws.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests a bidding token for a slot built exactly as it is for loading, so the token and a
     * later load share the codeId, the size and any bidAdm.
     */
    @Override
    public String getBidRequest() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Builds the request slot. The express view width is 350 in every case and adStyle picks the
     * height: 52 gives 350 by 350, 53 gives 350 by 525, 54 gives 350 by 232, and any other value
     * keeps height 0. For example, adStyle 53 yields setExpressViewAcceptedSize(350, 525).
     */
    public final AdSlot buildAdSlot3() {
        long startTime = System.currentTimeMillis();
        int width = 350;
        int height = 0;
        if (adStyle == 52) {
            width = 350;
            height = 350;
        } else if (adStyle == 53) {
            width = 350;
            height = 525;
        } else if (adStyle == 54) {
            width = 350;
            height = 232;
        }
        // Asks for exactly one ad, which is all that onNativeExpressAdLoad reads, and fixes the
        // image size at 640 by 320 regardless of adStyle.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320);
        // 如果加载之前已经存在 adm，那么就使用这个
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // applyAdSlotParams runs after withBid and before build, so it receives the builder with
        // any bid already applied.
        applyAdSlotParams(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }
}

/*
 * Loads one interstitial ad from the Ks ad SDK for a bidding slot and later shows it, passing the
 * SDK's events on to the app's AdListener. onLoadFinished defers requestAd through
 * runWhenSdkReady, and requestAd starts an asynchronous load whose callback stores the first
 * returned ad, builds an interaction listener, attaches it and then reports onAdLoaded. A load
 * error and an empty result both run handleError and then failLoad. showAd does nothing until a
 * load has stored an ad, and the many static helpers give the anonymous callbacks read and write
 * access to the adapter's ad, listener, adListener and tag fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Adapter whose load state lives in two fields set only from the load callback, while the
 * inherited adListener, tag and videoSoundMode come from KsBiddingAd.
 */
public class KsInterstitialAdAdapter extends KsBiddingAd {
    /**
     * Null until a successful load stores the first ad of the returned list; showAd skips the show
     * while it is null, and getAdInfo reads it without a null check, so getAdInfo needs a
     * completed load first.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Built anew on each successful load and attached to the ad twice, once right after the load
     * and again in showAd, so both paths use the same event routing.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Holds no setup of its own; every argument goes straight to KsBiddingAd, and no ad is
     * requested until onLoadFinished runs.
     */
    public KsInterstitialAdAdapter(Context context, BaseInitializer baseInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NativeAdState nativeAdState, String nodeId) {
        super(context, baseInitializer, positionConfigItem, adListener, nativeAdState, nodeId);
    }

    /**
     * Returns the stored ad, which is null if no load has succeeded yet; the load callback calls
     * it only after setInterstitialAd, so there it always sees the new ad.
     */
    public static KsInterstitialAd getInterstitialAd(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd ksInterstitialAd = ksInterstitialAdAdapter.interstitialAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    /**
     * Stores the listener and returns the same value it was given, so a caller may use the result
     * directly.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(KsInterstitialAdAdapter ksInterstitialAdAdapter, KsInterstitialAd.AdInteractionListener adInteractionListener) {
        long startTime = System.currentTimeMillis();
        ksInterstitialAdAdapter.interactionListener = adInteractionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Paired with listenerForClick: the click callback first checks this for null, then calls
     * through the other, and both read the same adListener field.
     */
    public static AdListener listenerForClickCheck(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener for the show callback; onAdShow calls it only after listenerForShowCheck
     * found the field non-null.
     */
    public static AdListener listenerForShow(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Like every tag helper here, returns the inherited tag unchanged, so every log line from this
     * adapter carries that one tag.
     */
    public static String tagForDismiss(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String tagForClose(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null check for the skip callback; onSkippedAd calls onSkippedVideo only when this returns a
     * listener.
     */
    public static AdListener listenerForSkipCheck(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Tag for logging the requested ad count reported by onRequestResult.
     */
    public static String tagForRequestResult(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null check before the load success is reported; without it a missing adListener would make
     * onInterstitialAdLoad throw after the ad was already stored.
     */
    public static AdListener listenerForLoadCheck(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener listenerForLoad(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String tagForPlayEnd(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Passes the already joined error code and message to the inherited failLoad; the error
     * callback calls it after handleErrorOnLoadError.
     */
    public static void failLoadOnError(KsInterstitialAdAdapter ksInterstitialAdAdapter, String message) {
        long startTime = System.currentTimeMillis();
        ksInterstitialAdAdapter.failLoad(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String tagForSkip(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener listenerForShowCheck(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Runs the inherited handleError when the SDK returns no ad; the empty branch calls it before
     * failLoadOnEmpty, matching the order of the error branch.
     */
    public static void handleErrorOnEmptyLoad(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        ksInterstitialAdAdapter.handleError();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener built at load time, or null before any load succeeded; showAd then
     * attaches that null as is.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener adInteractionListener = ksInterstitialAdAdapter.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Starts the load and returns at once; the outcome arrives later in exactly one of the
     * callbacks below, and the method itself stores nothing.
     */
    private void requestAd() {
        long startTime = System.currentTimeMillis();
        // The request is built from the inherited createSceneBuilder, so slot settings come from
        // the base class, not from this adapter.
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                long callbackStart = System.currentTimeMillis();
                // Logs the code and message joined by fixed texts, for example code 40003 with
                // message "no fill" puts both values into one log line.
                AppLogger.logErrorSimple(KsInterstitialAdAdapter.tagForError(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // handleError runs before failLoad, the same order as the empty-result branch, so
                // a change to one branch should keep the two in step.
                KsInterstitialAdAdapter.handleErrorOnLoadError(KsInterstitialAdAdapter.this);
                // The failure message is the code followed by a fixed separator text and the SDK
                // message, e.g. 40003 and "no fill" are joined in that order.
                KsInterstitialAdAdapter.failLoadOnError(KsInterstitialAdAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683654L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                long callbackStart = System.currentTimeMillis();
                // Logs the whole list, including a null one, before any check, so an empty result
                // still leaves a log entry.
                AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForLoad(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                // A null list and a list of size zero are both treated as a failed load; the
                // method returns without touching interstitialAd, so it keeps any earlier value.
                if (list == null || list.size() == 0) {
                    KsInterstitialAdAdapter.handleErrorOnEmptyLoad(KsInterstitialAdAdapter.this);
                    KsInterstitialAdAdapter.failLoadOnEmpty(KsInterstitialAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683654L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only index 0 is kept; a list of three ads stores the first and drops the other
                // two.
                KsInterstitialAdAdapter.setInterstitialAd(KsInterstitialAdAdapter.this, list.get(0));
                KsInterstitialAdAdapter ksInterstitialAdAdapter = KsInterstitialAdAdapter.this;
                // Must follow setInterstitialAd, because the extras are read from the ad through
                // getInterstitialAd; called earlier it would read null.
                ksInterstitialAdAdapter.applyExtras(KsInterstitialAdAdapter.getInterstitialAd(ksInterstitialAdAdapter).getMediaExtraInfo());
                // Each SDK event below is mapped to an AdListener call or only logged; the mapping
                // is fixed when the ad loads.
                KsInterstitialAdAdapter.setInteractionListener(KsInterstitialAdAdapter.this, new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long listenerStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForClick(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The adListener field is read twice, once for the check and once for the
                        // call, so a field set to null in between would still fail.
                        if (KsInterstitialAdAdapter.listenerForClickCheck(KsInterstitialAdAdapter.this) != null) {
                            KsInterstitialAdAdapter.listenerForClick(KsInterstitialAdAdapter.this).onAdClicked();
                        }
                        long listenerElapsed = System.currentTimeMillis() - listenerStart;
                        if (listenerElapsed > 1705386683657L) {
                            System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        long listenerStart = System.currentTimeMillis();
                        // A close only logs; the app's onAdClosed is sent from onPageDismiss
                        // instead, so the app gets one close notice per dismissed page.
                        AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForClose(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long listenerElapsed = System.currentTimeMillis() - listenerStart;
                        if (listenerElapsed > 1705386683658L) {
                            System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long listenerStart = System.currentTimeMillis();
                        // onAdShow is forwarded as onAdShown only when an adListener is set;
                        // otherwise the show is just logged.
                        AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForShow(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdAdapter.listenerForShowCheck(KsInterstitialAdAdapter.this) != null) {
                            KsInterstitialAdAdapter.listenerForShow(KsInterstitialAdAdapter.this).onAdShown();
                        }
                        long listenerElapsed = System.currentTimeMillis() - listenerStart;
                        if (listenerElapsed > 1705386683657L) {
                            System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        long listenerStart = System.currentTimeMillis();
                        // The page dismiss is what the app sees as onAdClosed.
                        AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForDismiss(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdAdapter.listenerForDismissCheck(KsInterstitialAdAdapter.this) != null) {
                            KsInterstitialAdAdapter.listenerForDismiss(KsInterstitialAdAdapter.this).onAdClosed();
                        }
                        long listenerElapsed = System.currentTimeMillis() - listenerStart;
                        if (listenerElapsed > 1705386683658L) {
                            System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        long listenerStart = System.currentTimeMillis();
                        // A skipped ad is reported to the app as onSkippedVideo.
                        AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForSkip(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdAdapter.listenerForSkipCheck(KsInterstitialAdAdapter.this) != null) {
                            KsInterstitialAdAdapter.listenerForSkip(KsInterstitialAdAdapter.this).onSkippedVideo();
                        }
                        long listenerElapsed = System.currentTimeMillis() - listenerStart;
                        if (listenerElapsed > 1705386683658L) {
                            System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long listenerStart = System.currentTimeMillis();
                        // The end of play is only logged; no AdListener call follows.
                        AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForPlayEnd(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long listenerElapsed = System.currentTimeMillis() - listenerStart;
                        if (listenerElapsed > 1705386683658L) {
                            System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extraCode) {
                        long listenerStart = System.currentTimeMillis();
                        // Playback errors are logged with both codes but not passed on, so the
                        // load stays successful and failLoad is not called.
                        AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForPlayError(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraCode);
                        long listenerElapsed = System.currentTimeMillis() - listenerStart;
                        if (listenerElapsed > 1705386683658L) {
                            System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long listenerStart = System.currentTimeMillis();
                        // Play start is logged only.
                        AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForPlayStart(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long listenerElapsed = System.currentTimeMillis() - listenerStart;
                        if (listenerElapsed > 1705386683658L) {
                            System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The listener just built is attached at once; showAd attaches the same object
                // again before each show.
                KsInterstitialAdAdapter.getInterstitialAd(KsInterstitialAdAdapter.this).setAdInteractionListener(KsInterstitialAdAdapter.getInteractionListener(KsInterstitialAdAdapter.this));
                // onAdLoaded comes last, after the ad and listener are both stored, so an app that
                // shows the ad in response finds showAd ready.
                if (KsInterstitialAdAdapter.listenerForLoadCheck(KsInterstitialAdAdapter.this) != null) {
                    KsInterstitialAdAdapter.listenerForLoad(KsInterstitialAdAdapter.this).onAdLoaded();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683654L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                long callbackStart = System.currentTimeMillis();
                // Logs the number of ads the SDK reports for the request; the load outcome is
                // still decided by onError or onInterstitialAdLoad.
                AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForRequestResult(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adNumber);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683654L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the ad and returns it; the load callback calls it with list.get(0) only after the
     * empty check passed.
     */
    public static KsInterstitialAd setInterstitialAd(KsInterstitialAdAdapter ksInterstitialAdAdapter, KsInterstitialAd ksInterstitialAd) {
        long startTime = System.currentTimeMillis();
        ksInterstitialAdAdapter.interstitialAd = ksInterstitialAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    /**
     * Tag for the click log line, the same inherited tag as the other helpers.
     */
    public static String tagForClick(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null check that guards the onAdClosed call made on page dismiss.
     */
    public static AdListener listenerForDismissCheck(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener for the dismiss callback, read after listenerForDismissCheck.
     */
    public static AdListener listenerForDismiss(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String tagForPlayStart(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener for the skip callback, read after listenerForSkipCheck.
     */
    public static AdListener listenerForSkip(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Tag used by the load error log in onError.
     */
    public static String tagForError(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Runs the inherited handleError for an SDK load error, before failLoadOnError.
     */
    public static void handleErrorOnLoadError(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        ksInterstitialAdAdapter.handleError();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the playback error log, which records code and extraCode.
     */
    public static String tagForPlayError(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Tag for the log line that records the raw ad list on load.
     */
    public static String tagForLoad(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String tagForShow(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener for the click callback, read after listenerForClickCheck.
     */
    public static AdListener listenerForClick(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Reports an empty load through the inherited failLoad with a fixed message, after
     * handleErrorOnEmptyLoad.
     */
    public static void failLoadOnEmpty(KsInterstitialAdAdapter ksInterstitialAdAdapter, String message) {
        long startTime = System.currentTimeMillis();
        ksInterstitialAdAdapter.failLoad(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFinished() {
        // The request is not made here; it is handed to runWhenSdkReady, and requestAd runs only
        // when that runnable is run.
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(new Runnable() {
            @Override
            public final void run() {
                KsInterstitialAdAdapter.this.requestAd();
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Returns the INTERACTION constant on every call, marking this adapter as the interstitial
        // kind.
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    // Reads the SDK ad's private template by reflection and returns its first AdInfo.
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The field name comes from a decoded text, and getDeclaredField searches only the ad's
        // exact runtime class, not its superclasses, so a missing field throws and propagates
        // through the throws clause.
        Field declaredField = this.interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is private, so access must be opened before get, or get throws.
        declaredField.setAccessible(true);
        // The cast assumes the field holds an AdTemplate; any other type throws ClassCastException
        // out of this method.
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.interstitialAd);
        // A null template or an empty adInfoList gives null; otherwise the first entry is
        // returned, e.g. a list of two yields index 0.
        AdInfo adInfo = (adTemplate == null || adTemplate.adInfoList.size() <= 0) ? null : adTemplate.adInfoList.get(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public boolean isLoadable() {
        // Returns true unconditionally, so this adapter never reports itself as unable to load.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no loaded ad or a null activity the call returns quietly; nothing is logged and no
        // listener is told.
        if (this.interstitialAd == null || activity == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683670L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // A new play config is built for each show, so sound settings do not carry over from a
        // prior call.
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().build();
        // The listener from the load is attached again before showing; if no load succeeded this
        // branch is not reached.
        this.interstitialAd.setAdInteractionListener(this.interactionListener);
        int soundMode = this.videoSoundMode;
        // A sound mode of 0 leaves the SDK's default sound setting untouched.
        if (soundMode != 0) {
            // Mode 1 gives true ^ true = false, so sound is off; any other non-zero mode, e.g. 2,
            // gives true ^ false = true, so sound is on.
            playConfig.setVideoSoundEnable(true ^ (soundMode == 1));
        }
        // Shows the stored ad in the given activity; later events then arrive through the listener
        // attached above.
        this.interstitialAd.showInterstitialAd(activity, playConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

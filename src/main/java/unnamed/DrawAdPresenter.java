/*
 * Loads one Kuaishou draw ad and shows it in a host container, as a subclass of KsBiddingAd.
 * onLoadFinished defers loadDrawAd2 through runWhenSdkReady, and loadDrawAd2 asks the SDK load
 * manager for draw ads. A successful callback stores the first ad, applies its media extras,
 * installs an interaction listener and reports onAdLoaded to the inherited adListener. An empty
 * result or an error clears the load state and reports failure. attachDrawView later adds the
 * stored ad's view to the container, and getAdInfo reads the ad's template by reflection. Both
 * need a load to have succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 信息流广告 Presenter
 */
public class DrawAdPresenter extends KsBiddingAd {

    /**
     * Holds the first ad of the latest successful load, and stays null until then. attachDrawView
     * checks it for null, but getAdInfo calls getClass on it directly and fails if no ad was
     * stored.
     */
    private KsDrawAd drawAd;
    /**
     * Built inside onDrawAdLoad and kept here so that attachDrawView can set the same listener on
     * the ad again just before its view is added to the container.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument straight to KsBiddingAd, which keeps the inherited logTag, adListener
     * and adState fields read throughout this class.
     */
    public DrawAdPresenter(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NativeAdState state, String positionId) {
        super(context, initializer, positionConfigItem, adListener, state, positionId);
    }

    // Each accessor below carries a timing check whose threshold is never reached.
    public static KsDrawAd.AdInteractionListener setInteractionListener(DrawAdPresenter presenter, KsDrawAd.AdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        // Stores the listener on the given presenter and returns the same argument. The anonymous
        // load callback sets the field through this static helper instead of assigning it
        // directly.
        presenter.interactionListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPlayErrorLogId(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        // Each of the log-id getters in this class returns the same inherited logTag, so every
        // callback logs under one tag and only the decoded message text tells the events apart.
        String logId = presenter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logId;
    }

    public static String getShowLogId(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        String logId = presenter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logId;
    }

    public static AdListener getShowListener(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        // Each of the listener getters here returns the inherited adListener field, so the null
        // check done through one getter also covers the call made through another.
        AdListener listener = presenter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getShowCallback(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = presenter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPlayStartLogId(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        String logId = presenter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logId;
    }

    private void loadDrawAd2() {
        // Starts the request and returns at once. The result arrives later in onDrawAdLoad or
        // onError, and both of them work on this presenter's fields.
        long startTime = System.currentTimeMillis();
        // The scene comes from the inherited createSceneBuilder, so position settings from the
        // base class decide what is requested.
        KsAdSDK.getLoadManager().loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long loadStartTime = System.currentTimeMillis();
                // The arrival of a result is logged as an error-level entry before the list is
                // even checked, and this happens on both the success and the empty path.
                AppLogger.logErrorSimple(DrawAdPresenter.getLoadLogId(DrawAdPresenter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Success needs a non-null list with a non-null first entry. A null list, an empty
                // list or a list whose first entry is null all take the failure branch below.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // Only the first ad is kept and any further entries are ignored. A second
                    // successful load overwrites the field, so the presenter holds at most one ad
                    // at a time.
                    DrawAdPresenter.setDrawAd(DrawAdPresenter.this, list.get(0));
                    DrawAdPresenter presenter = DrawAdPresenter.this;
                    // Runs after setDrawAd because getDrawAd reads the field that was just set.
                    // Called earlier, it would return null and the call to getMediaExtraInfo would
                    // throw.
                    presenter.applyExtras(DrawAdPresenter.getDrawAd(presenter).getMediaExtraInfo());
                    // The listener only logs and forwards events. Clicks and shows reach
                    // adListener, while the five video callbacks write a log entry and nothing
                    // more.
                    DrawAdPresenter.setInteractionListener(DrawAdPresenter.this, new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long callbackStartTime = System.currentTimeMillis();
                            AppLogger.logInfoSimple(DrawAdPresenter.getClickLogId(DrawAdPresenter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Guards against a presenter built without an AdListener. Without this
                            // check a click would throw inside the SDK's callback.
                            if (DrawAdPresenter.getClickCallback(DrawAdPresenter.this) != null) {
                                DrawAdPresenter.getClickListener(DrawAdPresenter.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - callbackStartTime;
                            if (elapsed > 1705386683655L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long callbackStartTime = System.currentTimeMillis();
                            AppLogger.logInfoSimple(DrawAdPresenter.getShowLogId(DrawAdPresenter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Same guard for the show event, which goes on to the listener's
                            // onAdShown.
                            if (DrawAdPresenter.getShowCallback(DrawAdPresenter.this) != null) {
                                DrawAdPresenter.getShowListener(DrawAdPresenter.this).onAdShown();
                            }
                            long elapsed = System.currentTimeMillis() - callbackStartTime;
                            if (elapsed > 1705386683655L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long callbackStartTime = System.currentTimeMillis();
                            // Playback end, error, pause, resume and start are logged under logTag
                            // and are not passed on to adListener.
                            AppLogger.logInfoSimple(DrawAdPresenter.getPlayEndLogId(DrawAdPresenter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - callbackStartTime;
                            if (elapsed > 1705386683655L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long callbackStartTime = System.currentTimeMillis();
                            AppLogger.logInfoSimple(DrawAdPresenter.getPlayErrorLogId(DrawAdPresenter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - callbackStartTime;
                            if (elapsed > 1705386683655L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long callbackStartTime = System.currentTimeMillis();
                            AppLogger.logInfoSimple(DrawAdPresenter.getPlayPauseLogId(DrawAdPresenter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - callbackStartTime;
                            if (elapsed > 1705386683655L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long callbackStartTime = System.currentTimeMillis();
                            AppLogger.logInfoSimple(DrawAdPresenter.getPlayResumeLogId(DrawAdPresenter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - callbackStartTime;
                            if (elapsed > 1705386683655L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long callbackStartTime = System.currentTimeMillis();
                            AppLogger.logInfoSimple(DrawAdPresenter.getPlayStartLogId(DrawAdPresenter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - callbackStartTime;
                            if (elapsed > 1705386683655L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Sets the listener on the ad as soon as it loads. This covers views the SDK
                    // shows before attachDrawView runs.
                    DrawAdPresenter.getDrawAd(DrawAdPresenter.this).setAdInteractionListener(DrawAdPresenter.getInteractionListener(DrawAdPresenter.this));
                    // The load is reported only after the ad, extras and listener are all in
                    // place, so a caller that attaches the view from onAdLoaded finds drawAd
                    // already set.
                    if (DrawAdPresenter.getLoadListener(DrawAdPresenter.this) != null) {
                        DrawAdPresenter.getLoadedCallback(DrawAdPresenter.this).onAdLoaded();
                    }
                } else {
                    // Clears the inherited load state before reporting, so the failure reaches
                    // listeners with the presenter already reset. The error path keeps the same
                    // order.
                    DrawAdPresenter.onLoadEmptyCleanup(DrawAdPresenter.this);
                    DrawAdPresenter.reportLoadFailure(DrawAdPresenter.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - loadStartTime;
                if (elapsed > 1705386683652L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                long errorStartTime = System.currentTimeMillis();
                // The log entry joins the SDK's numeric code and its message with decoded
                // separators, for example code 40003 followed by the message text.
                AppLogger.logErrorSimple(DrawAdPresenter.getLoadErrorLogId(DrawAdPresenter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // The error path and the empty path both run clearLoadState and then
                // notifyLoadFailed. They differ only in the message they pass on.
                DrawAdPresenter.onLoadErrorCleanup(DrawAdPresenter.this);
                // The failure message built here carries the code and the SDK message, so the
                // inherited notifyLoadFailed receives both.
                DrawAdPresenter.reportLoadError(DrawAdPresenter.this,
                        errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                long elapsed = System.currentTimeMillis() - errorStartTime;
                if (elapsed > 1705386683652L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPlayResumeLogId(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        // Returns logTag like the other log-id getters and is used only by onVideoPlayResume.
        String logId = presenter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logId;
    }

    public static String getPlayEndLogId(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        // Returns logTag and is used only by onVideoPlayEnd.
        String logId = presenter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logId;
    }

    public static String getLoadLogId(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        // Returns logTag and is used for the first log entry in onDrawAdLoad.
        String logId = presenter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logId;
    }

    public static void reportLoadError(DrawAdPresenter presenter, String message) {
        long startTime = System.currentTimeMillis();
        // Passes the message unchanged to the inherited notifyLoadFailed. reportLoadFailure below
        // does exactly the same and is the one used on the empty path.
        presenter.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static KsDrawAd.AdInteractionListener getInteractionListener(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        // Returns whatever setInteractionListener last stored, which is null before the first
        // successful load.
        KsDrawAd.AdInteractionListener listener = presenter.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickListener(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        // Returns adListener and is the getter through which onAdClicked is actually called.
        AdListener listener = presenter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static KsDrawAd setDrawAd(DrawAdPresenter presenter, KsDrawAd ad) {
        long startTime = System.currentTimeMillis();
        // Stores the ad and returns it, like setInteractionListener does for its listener.
        presenter.drawAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static AdListener getLoadListener(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        // Returns adListener and is used only for the null check before onAdLoaded.
        AdListener listener = presenter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getLoadedCallback(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        // Returns the same adListener as getLoadListener. It is the getter through which
        // onAdLoaded is called.
        AdListener listener = presenter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static KsDrawAd getDrawAd(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        // Returns null before any load has succeeded. Callers inside onDrawAdLoad use it only
        // after setDrawAd has run.
        KsDrawAd ad = presenter.drawAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static String getPlayPauseLogId(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        String logId = presenter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logId;
    }

    public static String getLoadErrorLogId(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        // Returns logTag and is used for the log entry written in onError.
        String logId = presenter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logId;
    }

    public static void onLoadErrorCleanup(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        // Delegates to the inherited clearLoadState, and onLoadEmptyCleanup below does the same.
        // Each runs before its matching failure report.
        presenter.clearLoadState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onLoadEmptyCleanup(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        presenter.clearLoadState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getClickCallback(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        // Returns adListener and is used only for the null check in onAdClicked.
        AdListener listener = presenter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickLogId(DrawAdPresenter presenter) {
        long startTime = System.currentTimeMillis();
        String logId = presenter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logId;
    }

    public static void reportLoadFailure(DrawAdPresenter presenter, String message) {
        long startTime = System.currentTimeMillis();
        // Used on the empty-result path with a decoded message, while reportLoadError is used with
        // the code and message from onError.
        presenter.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        // The load does not start here. It is passed to the inherited runWhenSdkReady, which
        // decides when loadDrawAd2 runs.
        runWhenSdkReady(this::loadDrawAd2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads a private field of the SDK ad object by reflection to get its AdTemplate, and
        // returns the template's first ad-info entry, or null.
        long startTime = System.currentTimeMillis();
        Object adInfo = null;

        // drawAd must have been set by a successful load, since getClass is called on it without a
        // null check.
        Class cls = drawAd.getClass();
        // If the declared field does not exist on the ad's runtime class, NoSuchFieldException is
        // thrown and propagates through the throws Throwable clause.
        Field field = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible is needed because the field is not public. Without it, field.get would
        // throw IllegalAccessException.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(drawAd);

        // A null template or an empty adInfoList both leave adInfo null, so callers must handle a
        // null result. A list of three entries still yields only the first.
        if (adTemplate != null) {
            if (adTemplate.adInfoList.size() > 0) {
                adInfo = adTemplate.adInfoList.get(0);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void attachDrawView(Activity hostActivity) {
        long startTime = System.currentTimeMillis();
        // Does nothing when no ad has loaded or no activity is given, so an early call is simply
        // skipped and is not treated as an error.
        if (drawAd != null && hostActivity != null) {
            // Android refuses to add a view that already has a parent, so a view already shown in
            // a container is left where it is and is not added a second time.
            if (drawAd.getDrawView(hostActivity).getParent() == null) {
                // adState and its container come from the base class. If either is missing, the
                // view is not added and the listener is not set again.
                if (adState != null && adState.getContainer() != null) {
                    // Sets the stored listener again right before the view is shown, so the events
                    // that follow still reach this presenter's callbacks.
                    drawAd.setAdInteractionListener(interactionListener);
                    // getDrawView is called with the same activity as in the parent check above,
                    // and the resulting view is added at the end of the container.
                    adState.getContainer().addView(drawAd.getDrawView(hostActivity));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns true, so this presenter never stops a load on its own side.
        return true;
    }
}

/*
 * Loads rewarded video ads that take part in bidding, and reports each bid outcome to win and loss
 * URLs with the price and reason filled in. startBidding picks a path from adType and bidType:
 * either it finishes at once with no bid, or it sends a server-to-server bid request whose
 * callbacks post to the main thread and end in handleBidResponse or in markNoBid, reportFailure
 * and a loss report. It shares inherited state such as adType, bidId, bidPrice, winReportUrl and
 * lossReportUrl with its base class, plus bidType, which is fixed at construction, and a weakly
 * cached activity. Subclasses supply onAdReady and onPriceReady, which the bid win and lose hooks
 * call only when bidding is enabled and bidType is not 1. createRewardVideoAd builds the SDK ad
 * object with optional volume and token settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class AbstractRewardVideoAd extends BiddingAdLoader {
    /**
     * Markers substituted into the report URLs: placeholderIndex takes the price in cents,
     * placeholderValue the losing source and placeholderCount the loss reason, as requestUrl and
     * onWinnerBound show.
     */
    private static final String placeholderIndex = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String placeholderValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String placeholderCount = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once from AdConfigManager2 in the constructor. The value 1 selects server-side bidding
     * in startBidding, onWinnerBound, requestUrl and reportPrice, and it makes isReady return
     * true.
     */
    public final int bidType;
    /**
     * Held weakly so this loader does not keep an activity alive. getActivity refills it once the
     * referent is cleared.
     */
    public WeakReference<Activity> activityRef;

    public AbstractRewardVideoAd(Context context, BaseInitializer baseInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NativeAdState nativeAdState, String configId) {
        super(context, baseInitializer, positionConfigItem, adListener, nativeAdState, configId);
        bidType = AdConfigManager2.getInstance().getBidType();
        // Warms the activity cache at construction, using the context's activity or else the top
        // activity.
        getActivity();
    }

    /**
     * Error listener for the win report request. It only logs, and the VolleyError itself is not
     * read.
     */
    private void reportError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the loss report request. Its tag carries a suffix so loss and win report
     * logs can be told apart.
     */
    private void reportErrorTagged(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge so the anonymous bid callback can reach instance methods. The price arrives
     * already divided by 100 from the cent value.
     */
    public static void reportBidWin(AbstractRewardVideoAd ad, String token, Double price, String winUrl, String lossUrl) {
        long startTime = System.currentTimeMillis();
        ad.handleBidResponse(token, price, winUrl, lossUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the combined code and message text from postFailure to reportFailure.
     */
    public static void reportBidFailure(AbstractRewardVideoAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.reportFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks this loader as having no bid. postFailure calls it before the failure report and the
     * loss URL.
     */
    public static void notifyNoBid(AbstractRewardVideoAd ad) {
        long startTime = System.currentTimeMillis();
        ad.markNoBid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the win report request. The response body is not read.
     */
    private void logSuccess(String response) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the loss report request, logged under the suffixed tag.
     */
    private void logSuccessTagged(String response) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        // Calling getActivity also refreshes the cached reference when the old one was cleared.
        boolean result = getActivity() != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Listeners of type AdEventListener2 get the code and name wrapped in an ItemInfo. Any other
     * listener gets onAdPaused with no error details, and a null listener gets nothing.
     */
    public void onError2(int adErrorCode, String adErrorName) {
        long startTime = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdEventListener2) {
                ((AdEventListener2) adListener).onError(new ItemInfo(adErrorCode, adErrorName));
            }
            else {
                adListener.onAdPaused();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWinnerBound() {
        long startTime = System.currentTimeMillis();
        // The win report is sent only when a URL exists, adType is 5 and bidType is 1. A price of
        // 0 cents replaces the marker with an empty string, while 1250 gives "1250". The field is
        // overwritten, so a later call finds no marker left to replace.
        if (winReportUrl != null && adType == 5 && bidType == 1) {
            winReportUrl = winReportUrl.replace(placeholderIndex, winPriceCents == 0 ? "" : String.valueOf(winPriceCents));
            ((ApiRequest2) ApiRequest2.create(AppSdk.getApp()).url(winReportUrl).successListener(response -> logSuccess(response))
                    .errorListener(error -> reportError(error)).build()).send();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void parseResponse() {
        long startTime = System.currentTimeMillis();
        // Stays null when there is no response JSON. In that case the finally block leaves
        // sessionRecord untouched.
        JSONObject extracted = null;
        try {
            JSONObject source = (JSONObject) getResponseJson();
            if (source != null) {
                extracted = new JSONObject();
                extracted.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                extracted.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                extracted.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // The nested object is parsed from a string field. If that string is not valid
                // JSON, the catch below runs after the three top-level keys were stored, and the
                // two nested keys are then read as null.
                JSONObject nested = new JSONObject(source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                extracted.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nested.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                extracted.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nested.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            // Logs the extracted fields only in debug mode, or the fixed fallback text when
            // nothing was extracted.
            if (AppSdk.isDebugMode()) {
                AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (extracted != null ? extracted.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            AppLogger.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        finally {
            // whatever was extracted before a failure is still recorded
            if (extracted != null) {
                // optString with a null default means any key that is absent sets the matching
                // sessionRecord field to null instead of keeping its old value.
                this.sessionRecord.setSourceLabel(extracted.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.sessionRecord.setAlias(extracted.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.sessionRecord.setPath3(extracted.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.sessionRecord.setRegion2(extracted.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.sessionRecord.setTitle3(extracted.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683685L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void startBidding() {
        long startTime = System.currentTimeMillis();
        // Any adType other than 5 ends bidding at once: bidId and bidPrice are cleared and
        // onLoadFinished runs without a network call.
        if (adType != 5) {
            bidId = null;
            bidPrice = null;
            onLoadFinished();
        }
        else if (bidType == 1) {
            // The buyer id comes from the ad SDK. An empty id sends the code to the else branch
            // below, so no bid request is made.
            String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap());
            if (!TextUtils.isEmpty(buyerId)) {
                // The buyer token is the app id from the initializer, and posId and appKey are
                // inherited fields. Results may arrive off the main thread, which is why both the
                // success path and the failure path post their work to it.
                GdtBiddingClient.getInstance().requestBid(getBuyerToken(), posId, buyerId, appKey, new ResultCallback4() {
                    // Decodes nothing itself: it only moves processResponse onto the main thread.
                    public void dispatchResponse(final GDTS2SBiddingBean.Resp value) {
                        long callbackStart = System.currentTimeMillis();
                        ThreadHelper.postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                processResponse(value);
                            }
                        });
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1705386683684L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void processResponse(GDTS2SBiddingBean.Resp value) {
                        long callbackStart = System.currentTimeMillis();
                        String token = value.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatBidList = value.getSeatbidList();
                        // Only the first bid of the first seat is used. An empty seat list or an
                        // empty bid list falls through to the no-bid path.
                        if (!seatBidList.isEmpty() && !seatBidList.get(0).getBidList().isEmpty()) {
                            GDTS2SBiddingBean.Bid bid = seatBidList.get(0).getBidList().get(0);
                            if (String.valueOf(bid.getPrice()) != null) {
                                try {
                                    // The bid price is in cents, so a price of 1250 becomes 12.5
                                    // here before it is passed on with the token and the win and
                                    // loss notice URLs.
                                    Double price = (bid.getPrice() / 100.0);
                                    reportBidWin(AbstractRewardVideoAd.this, token, price, bid.getNurl(), bid.getLurl());
                                    long elapsed = System.currentTimeMillis() - callbackStart;
                                    if (elapsed > 1705386683685L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    // Returning skips the no-bid path. If reportBidWin throws,
                                    // control continues below and the response is treated as a
                                    // missing bid.
                                    return;
                                }
                                catch (Exception ex) {
                                    // a failed report is handled like a missing bid below
                                }
                            }
                        }
                        // The reason code defaults to 512 when the response carries no nbr. A
                        // non-empty nbr replaces the default and may append a matching text to
                        // errMsg, while an unmatched code keeps only the base text.
                        String nbr = String.valueOf(512);
                        String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (!TextUtils.isEmpty(value.getNbr())) {
                            nbr = value.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        // Both an empty bid and a reported reason end in the same main-thread
                        // failure sequence.
                        postFailure(nbr, errMsg);
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1705386683685L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String message) {
                        long callbackStart = System.currentTimeMillis();
                        // Transport or request errors use the fixed code 510 together with the
                        // callback's message.
                        postFailure(String.valueOf(510), message);
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1705386683685L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // On the main thread this marks no bid, then reports the code and message
                    // joined by a separator, then sends the loss report with an empty loser, a
                    // price of 0 and reason 4, in that order.
                    private void postFailure(final String code, final String msg) {
                        long callbackStart = System.currentTimeMillis();
                        ThreadHelper.postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                long runStart = System.currentTimeMillis();
                                notifyNoBid(AbstractRewardVideoAd.this);
                                reportBidFailure(AbstractRewardVideoAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                                // A price of 0 makes requestUrl substitute an empty string for the
                                // price marker.
                                requestUrl("", 0, 4);
                                long elapsed = System.currentTimeMillis() - runStart;
                                if (elapsed > 1705386683685L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1705386683685L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        long callbackStart = System.currentTimeMillis();
                        dispatchResponse((GDTS2SBiddingBean.Resp) result);
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1705386683685L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
            else {
                // Without a buyer id the loader reports failure and marks no bid directly, on the
                // current thread, and sends no loss report.
                reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                markNoBid();
            }
        }
        else {
            // A bidType other than 1 on adType 5 also ends at once with no bid, the same as a
            // non-bidding adType.
            bidId = null;
            bidPrice = null;
            onLoadFinished();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBuyerToken() {
        long startTime = System.currentTimeMillis();
        // Assumes the initializer is a GdtSdkInitializer; any other initializer makes this cast
        // throw.
        String token = ((GdtSdkInitializer) getInitializer()).getAppId2();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // True only for server-side bidding, which keeps onBidWin and onBidLose from calling the
        // subclass hooks in that mode.
        boolean ready = bidType == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public NativeAdLayout wrapLoaderCallback(NativeAdLayout adLoaderCallback) {
        long startTime = System.currentTimeMillis();
        // Wraps the given layout in a NativeContainerWrapper and returns the new object.
        NativeAdLayout wrapper = new NativeContainerWrapper(adLoaderCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    @Override
    public AdTextHolder wrapAdListener(AdTextHolder adTextHolder) {
        long startTime = System.currentTimeMillis();
        // Wraps the given holder in a TimedTextViewWrapper and returns the new object.
        AdTextHolder wrapper = new TimedTextViewWrapper(adTextHolder);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The source type is resolved from this loader by AdSourceResolver2 rather than stored.
        AdSourceType type = AdSourceResolver2.resolveSourceType(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void onBidWin(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.onBidWin(adLoader);
        // The base class handles the win first. The subclass is notified only when bidding is
        // enabled and bidType is not 1.
        if (isBidEnabled() && !isReady()) {
            AbstractRewardVideoAd.this.onAdReady();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onBidLose(AdLoader bidLoader) {
        long startTime = System.currentTimeMillis();
        super.onBidLose(bidLoader);
        if (isBidEnabled() && !isReady()) {
            // The loser's source name is compared with one fixed name to pick one of two labels,
            // which goes to onPriceReady with losePriceCents.
            AbstractRewardVideoAd.this.onPriceReady(bidLoader.getAdSource().getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), losePriceCents);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onLoserBound() {
        long startTime = System.currentTimeMillis();
        // The losing source's name is encoded before substitution and sent with losePriceCents and
        // loss reason 1.
        requestUrl(StringUtils4.encode(loser.getAdSource().getName()), losePriceCents, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses the price source by adType and bidType. For adType 5 with bidType 1 it uses the
     * server bidPrice when set. For adType 5 otherwise it uses localBidScore divided by 100, so
     * 850 gives 8.5, unless the score is -1. For any other adType it parses loseSource, so "3.2"
     * gives 3.2.
     */
    public void reportPrice(int localBidScore, String loseSource) {
        long startTime = System.currentTimeMillis();
        if (adType == 5) {
            if (bidType == 1) {
                if (bidPrice != null) {
                    applyPrice(bidPrice);
                }
            } else if (localBidScore != -1) {
                applyPrice((double) localBidScore / 100.0);
            }
        } else {
            try {
                // A null or non-numeric loseSource throws here, and the catch below absorbs it.
                applyPrice(Double.valueOf(loseSource));
            } catch (Exception e) {
                // not a number: no price is applied
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true whatever the ad type or bid type.
        return true;
    }

    /**
     * Subclass hook called from onBidWin when bidding is enabled and isReady is false.
     */
    public abstract void onAdReady();

    /**
     * Subclass hook called from onBidLose with the chosen loser label and the losing price in
     * cents.
     */
    public abstract void onPriceReady(String loser, int priceCents);

    public Activity getActivity() {
        long startTime = System.currentTimeMillis();
        // A cached activity is reused only while the weak reference still holds it.
        if (activityRef != null && activityRef.get() != null) {
            Activity cached = activityRef.get();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683685L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // Tries the activity behind appContext first, then falls back to the current top activity.
        Activity activity = ActivityUtils.getActivityByContext(appContext);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        // A null result is still wrapped, so the next call sees a cleared reference and looks the
        // activity up again.
        activityRef = new WeakReference<>(activity);
        Activity current = activityRef.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public void requestUrl(String loser, int priceCents, int lossReason) {
        long startTime = System.currentTimeMillis();
        // Same gate as the win report: the URL must be present, adType must be 5 and bidType must
        // be 1. All three markers are replaced in turn, so priceCents 0, an empty loser and reason
        // 4 give an empty price, an empty name and "4". Because the field is overwritten, a second
        // call sends the already filled URL.
        if (lossReportUrl != null && adType == 5 && bidType == 1) {
            lossReportUrl = lossReportUrl.replace(placeholderIndex, priceCents == 0 ? "" : String.valueOf(priceCents));
            lossReportUrl = lossReportUrl.replace(placeholderValue, loser);
            lossReportUrl = lossReportUrl.replace(placeholderCount, String.valueOf(lossReason));
            AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lossReportUrl);
            ((ApiRequest2) ApiRequest2.create(AppSdk.getApp()).url(lossReportUrl).successListener(response -> logSuccessTagged(response))
                    .errorListener(error -> reportErrorTagged(error)).build()).send();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null map, a missing key or a non-string value leaves sessionRecord unchanged.
     */
    public void applyExtras(Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        if (extras != null) {
            Object value = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (value instanceof String) {
                sessionRecord.setSubject((String) value);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RewardVideoAD createRewardVideoAd(Context context, String adPosId, RewardVideoADListener rewardVideoADListener, String token) {
        long startTime = System.currentTimeMillis();
        Boolean volumeOn;
        // configFlag 0 leaves the volume unset so the SDK default applies, 1 turns the volume off,
        // and any other value turns it on.
        if (configFlag != 0) {
            volumeOn = configFlag != 1;
        } else {
            volumeOn = null;
        }
        // With an empty token the constructor without a token is used. With a token but no volume
        // flag, volume true is passed because that constructor needs an explicit value.
        RewardVideoAD rewardVideoAD = TextUtils.isEmpty(token) ?
                (volumeOn == null ? new RewardVideoAD(context, adPosId, rewardVideoADListener) : new RewardVideoAD(context, adPosId, rewardVideoADListener, volumeOn.booleanValue())) :
                (volumeOn == null ? new RewardVideoAD(context, adPosId, rewardVideoADListener, true, token) : new RewardVideoAD(context, adPosId, rewardVideoADListener, volumeOn.booleanValue(), token));
        // Each created ad carries server-side verification options built from getUserId and
        // getCustomData.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(getCustomData()).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }

    /**
     * Named integer status codes for bidding states, from -1 for unknown up to 5 for bidding.
     */
    public interface BidStatus {
        int STATUS_BIDDING = 5;
        int STATUS_FAILED = 4;
        int STATUS_LOADING = 2;
        int STATUS_NO_BID = 3;
        int STATUS_READY = 1;
        int STATUS_UNKNOWN = -1;
    }
}

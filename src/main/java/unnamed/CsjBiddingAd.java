/*
 * Runs a server-to-server bid for one ad position with the TTAdSdk and then builds the ad request
 * that carries the winning bid. requestBid sends the subclass's bid request through the CsjBidder
 * singleton and moves the reply to the main thread. A usable reply goes to startBidding through
 * notifyBidResult, while an empty request, a rejected reply or a transport error goes to
 * dispatchResult. bidAdm is the shared state: it is filled from the reply, given its price in
 * finishLoad and attached by buildAdSlot. onWinnerBound, onLoserBound and sendImpressionUrls send
 * notice requests to URL lists held as JSON array strings, and their responses are only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply the bid request body through getBidRequest; the rest of the bid and notice
 * handling lives here on top of BiddingAdLoader.
 */
public abstract class CsjBiddingAd extends BiddingAdLoader {

    /**
     * Ad markup from the last bid reply; onResult overwrites it on every reply, even a failed one,
     * finishLoad puts the price into it, and buildAdSlot attaches it only when it is non-empty.
     */
    public String bidAdm;
    /**
     * When true, buildAdSlot asks the slot builder for render control; nothing in this class sets
     * it.
     */
    public boolean renderControlEnabled;

    public CsjBiddingAd(Context context, BaseInitializer baseInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, NativeAdState adState, String requestId) {
        super(context, baseInitializer, positionConfigItem, listener, adState, requestId);
    }

    /**
     * Puts the winning price into the bid markup before the base class finishes loading, unless
     * the config manager has override enabled, in which case the markup is left as received and
     * only a log line differs.
     */
    @Override
    public void finishLoad() {
        // Every method here times its own body and prints the elapsed milliseconds only when they
        // exceed a fixed threshold; these blocks do not change any result.
        long startTime = System.currentTimeMillis();
        // The cast comes before the division, so the result keeps its fraction; for example
        // winPriceCents 250000 gives 250000 / 1000 = 250.0, then / 100 = 2.5.
        final double price = ((double) winPriceCents / 1000) / 100;
        AdConfigManager2 adSdkConfig = AdConfigManager2.getInstance();
        if (!adSdkConfig.isOverrideEnabled()) {
            // Swaps a decoded marker inside bidAdm for the price text, so 2.5 is written as "2.5";
            // if bidAdm is still null when this runs, replace throws.
            bidAdm = bidAdm.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(price));
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Called after the rewrite, so anything the base class does from here on sees the priced
        // markup.
        super.finishLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the bid; when bidding is not allowed it skips the network call and goes straight to
     * onLoadFinished.
     */
    @Override
    public void requestBid() {
        long startTime = System.currentTimeMillis();
        if (isBidAllowed()) {
            // An empty bid request is reported at once as code 504 through dispatchResult, and the
            // method returns without contacting the bidder.
            if (TextUtils.isEmpty(getBidRequest())) {
                dispatchResult(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683059L) {
                    System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The same bidder instance is shared by every loader through its holder.
            CsjBidder bidder = CsjBidder.Holder.INSTANCE;
            String bidRequest = getBidRequest();
            // Results come back through this callback on a thread the bidder chooses; both
            // outcomes end on the main thread, either through the post below or through
            // dispatchResult.
            ResultCallback4<CSJS2SBiddingBean.Resp> callback = new ResultCallback4<CSJS2SBiddingBean.Resp>() {
                @Override
                public void onSuccess(CSJS2SBiddingBean.Resp resp) {
                    long callbackStart = System.currentTimeMillis();
                    // the response is handled on the main thread
                    ThreadHelper.postToMainThread(() -> onResult(resp));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683011L) {
                        System.out.println((callbackElapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Decides between success and failure on the main thread; success needs the status
                // code to equal a decoded constant and the markup to be non-empty.
                private void onResult(CSJS2SBiddingBean.Resp resp) {
                    long callbackStart = System.currentTimeMillis();
                    // The status code is compared as a string, and an empty string falls back to
                    // 512.
                    String code = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(code)) {
                        code = String.valueOf(512);
                    }

                    // Assigned before the check, so a failed reply still replaces any earlier
                    // markup.
                    bidAdm = resp.getAdm();
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code) && !TextUtils.isEmpty(bidAdm)) {
                        try {
                            // The price goes through its string form; if parsing or anything else
                            // in this block throws, the code becomes 512 and control falls through
                            // to the failure dispatch below.
                            Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList winNoticeUrls = resp.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeUrls = resp.getLossNoticeUrlList();

                            // The win and loss URL lists are turned into JSON array strings and
                            // handed to startBidding with the markup and price; the method returns
                            // here, so success never reaches dispatchResult.
                            notifyBidResult(CsjBiddingAd.this, bidAdm, price, JSON.toJSONString(winNoticeUrls), JSON.toJSONString(lossNoticeUrls));
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1705386683010L) {
                                System.out.println((callbackElapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } catch (Exception e) {
                            code = String.valueOf(512);
                        }
                    }

                    // Reached for a non-success code, empty markup or a parse failure; an empty
                    // description is replaced by a decoded default reason.
                    String reason = resp.getDesc();
                    dispatchResult(code, TextUtils.isEmpty(reason) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : reason);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683011L) {
                        System.out.println((callbackElapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Transport-level failure: an empty message gets a decoded default and the result
                // is reported as code 510.
                @Override
                public void onError(String msg) {
                    long callbackStart = System.currentTimeMillis();
                    if (TextUtils.isEmpty(msg)) {
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    dispatchResult(String.valueOf(510), msg);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683011L) {
                        System.out.println((callbackElapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // The config manager chooses between the token-based bid call, which also sends token,
            // and the plain call; both take the same request, ids and callback.
            if (AdConfigManager2.getInstance().isTokenBidEnabled()) {
                bidder.requestBidding(bidRequest, appId, posId, token, callback);
            } else {
                bidder.requestBid(bidRequest, appId, posId, callback);
            }
        } else onLoadFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports bidding as enabled for this loader.
     */
    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always reports the ad as loadable.
     */
    @Override
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * When the bid is won, parses winReportUrl as a JSON array and sends one request per URL;
     * nothing is sent when winReportUrl is null, bidding is not allowed or the parse yields null.
     */
    @Override
    public void onWinnerBound() {
        long startTime = System.currentTimeMillis();
        if (winReportUrl != null && isBidAllowed()) {
            List<String> winReportUrls = JSON.parseArray(winReportUrl, String.class);
            if (winReportUrls != null) {
                // Requests are fired one after another without waiting; a success only logs and a
                // failure only logs through onRequestFailed, and there is no retry.
                for (String url : winReportUrls) {
                    ((ApiRequest2) ApiRequest2.create(AppSdk.getApp())
                            .setUrl(url)
                            .setSuccessListener((response) -> reportUrl(response))
                            .setErrorListener(this::onRequestFailed)
                            .build())
                            .send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends loss notices built from urlTemplates, with a reason chosen from the winning
     * competitor's source tag.
     */
    @Override
    public void onLoserBound() {
        long startTime = System.currentTimeMillis();
        if (urlTemplates != null && isBidAllowed()) {
            String reason = "";
            // With no loser, or a tag matching none of the five decoded tags, the reason stays an
            // empty string, so its marker is replaced by nothing.
            if (loser != null) {
                // The tag is tested in order and the first match sets the reason; getSourceTag
                // must not return null, or equals throws.
                String sourceKey = loser.getAdSource().getSourceTag();
                if (sourceKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            List<String> urls = JSON.parseArray(urlTemplates, String.class);
            if (urls != null) {
                for (String url : urls) {
                    // Three markers are filled in each template: the first gets a decoded fixed
                    // value, the second losePriceCents as a string (for example 120 becomes
                    // "120"), the third the reason.
                    url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(losePriceCents));
                    url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);

                    AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(losePriceCents) + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);

                    ((ApiRequest2) ApiRequest2.create(AppSdk.getApp())
                            .setUrl(url)
                            .setSuccessListener((response) -> reportClick(response))
                            .setErrorListener(this::onRequestFailedWithTag)
                            .build())
                            .send();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies tracking values from the bid data into the session record: a nested JSON string is
     * read under a decoded key, two more bid fields are added to it, and five fields are then set
     * from it.
     */
    @Override
    public void reportTrackingParams() {
        JSONObject trackData = null;
        long startTime = System.currentTimeMillis();
        try {
            // A non-JSONObject value makes this cast throw, and the catch below handles it like
            // any other failure, so trackData stays null and no fields are set.
            JSONObject bidData = (JSONObject) getBidData();
            if (bidData != null && bidData.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The nested value is read as a string with a decoded default and parsed again as
                // JSON; a malformed string throws into the catch.
                trackData = new JSONObject(bidData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                String key_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                trackData.put(key_1, bidData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                String key_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                trackData.put(key_2, bidData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            // On failure the error is logged, and the class name of getExtraInfo is recorded when
            // it is non-null, which in this class it never is unless a subclass overrides it.
            try {
                AppLogger.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExtraInfo() != null) {
                    sessionRecord.recordClassName(getExtraInfo().getClass().getName());
                }
            } catch (Throwable e1) {
                // If the recovery itself throws, the fields are still copied from any trackData
                // already parsed before that second error is rethrown.
                if (trackData != null) {
                    sessionRecord.setAppName(trackData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    sessionRecord.setAdType(trackData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    sessionRecord.setPosition(trackData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    sessionRecord.setChannel(trackData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    sessionRecord.setVersion(trackData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683059L) {
                    System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e1;
            }
        }
        // Normal path: runs after a success or a handled failure; when trackData is null the
        // record is left unchanged.
        if (trackData != null) {
            sessionRecord.setAppName(trackData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            sessionRecord.setAdType(trackData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            sessionRecord.setPosition(trackData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            sessionRecord.setChannel(trackData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            sessionRecord.setVersion(trackData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies two tags from the extras map into the session record; a null map is ignored and
     * values that are not Strings are logged but not stored.
     */
    public void applyExtras(Map<String, Object> extraMap) {
        long startTime = System.currentTimeMillis();
        if (extraMap != null) {
            Object bidTagObj = extraMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object extraTagObj = extraMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bidTagObj);
            AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraTagObj);
            if (bidTagObj instanceof String) {
                sessionRecord.setBidTag((String) bidTagObj);
            }
            if (extraTagObj instanceof String) {
                sessionRecord.setExtraTag((String) extraTagObj);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the base class's impressions first, then one request per entry of urlTemplates, the
     * same list onLoserBound uses, with only one decoded marker replaced here.
     */
    @Override
    public void sendImpressionUrls() {
        long startTime = System.currentTimeMillis();
        super.sendImpressionUrls();
        List<String> urls = JSON.parseArray(urlTemplates, String.class);
        if (urls != null) {
            for (String url : urls) {
                String temp = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + temp);

                ((ApiRequest2) ApiRequest2.create(AppSdk.getApp())
                        .setUrl(temp)
                        .setSuccessListener((response) -> reportExposure(response))
                        .setErrorListener(this::onExposureFailed)
                        .build())
                        .send();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Request body for the bid; an empty value makes requestBid report code 504 without a network
     * call.
     */
    public abstract String getBidRequest();

    /**
     * Both accessors delegate to createAdNative2, so each call creates a new TTAdNative rather
     * than reusing one.
     */
    public TTAdNative createAdNative() {
        return createAdNative2();
    }

    public TTAdNative getAdNative() {
        return createAdNative2();
    }

    /**
     * Creates the ad loader from the SDK's ad manager with appContext.
     */
    public TTAdNative createAdNative2() {
        long startTime = System.currentTimeMillis();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(appContext);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ttAdNative;
    }

    /**
     * Builds a slot for one ad sized to the app screen, in pixels for images and in dp for express
     * views; for example a 1080 px width at density 3.0 becomes 360 dp.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp((float) screenWidth), SizeUtils.px2dp((float) screenHeight))
                .setUserID(getUserId())
                .setMediaExtra(getExtraData())
                .setOrientation(1);
        // Preload parameters are applied before render control and the bid markup are added.
        applyAdSlotParams(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // withBid is added only when bidAdm is non-empty, which normally means a successful bid
        // reply has been received.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // For splash ads the container size replaces the screen size when both sides are positive;
        // a container not yet laid out (0 × 0) falls back to the screen size, and a null container
        // keeps the defaults set above.
        if (getSourceType() == AdSourceType.SPLASH && adState != null) {
            ViewGroup container = adState.getContainer();
            if (container != null) {
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                if (containerWidth > 0 && containerHeight > 0) {
                    builder.setImageAcceptedSize(containerWidth, containerHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp((float) containerWidth), SizeUtils.px2dp((float) containerHeight));
                } else {
                    builder.setImageAcceptedSize(screenWidth, screenHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp((float) screenWidth), SizeUtils.px2dp((float) screenHeight));
                }
            }
        }

        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Returns null here; reportTrackingParams records a class name only when a subclass returns
     * something.
     */
    public Object getExtraInfo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * With preload enabled, primeRit and adloadSeq are passed to the builder and logged; otherwise
     * only the position id is logged.
     */
    public void applyAdSlotParams(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        if (AdConfigManager2.getInstance().isPreloadEnabled()) {
            AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + adloadSeq);
            builder.setPrimeRit(primeRit).setAdloadSeq(adloadSeq);
        } else {
            AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final so that subclasses keep the rule that every failure is handled on the main thread.
     */
    public final void dispatchResult(String finalCode, String finalReason) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.postToMainThread(() -> handleAdResult(finalCode, finalReason));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs at most one failure report per load: once dispatched is set, later results are dropped.
     */
    private void handleAdResult(String finalCode, String finalReason) {
        long startTime = System.currentTimeMillis();
        if (dispatched) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683059L) {
                System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Prepares the dispatch, reports code and reason joined by a decoded separator, then sends
        // loss notices, so a failed bid also triggers onLoserBound when its conditions hold.
        prepareDispatch();
        dispatchReport(finalCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalReason);
        onLoserBound();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for win notices; only logs.
     */
    private void reportUrl(String response) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for impression requests; only logs.
     */
    private void reportExposure(String response) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handler for win notices; logs and drops the Volley error.
     */
    private void onRequestFailed(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handler for loss notices; logs under the tagged log name.
     */
    private void onRequestFailedWithTag(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handler for impression requests; logs only.
     */
    private void onExposureFailed(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for loss notices; only logs.
     */
    private void reportClick(String response) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that the callback calls with the enclosing loader, forwarding the markup,
     * price and both URL JSON strings to startBidding.
     */
    public static void notifyBidResult(CsjBiddingAd self, String adm, Double price, String winNoticeUrls, String lossNoticeUrls) {
        long startTime = System.currentTimeMillis();
        self.startBidding(adm, price, winNoticeUrls, lossNoticeUrls);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683059L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

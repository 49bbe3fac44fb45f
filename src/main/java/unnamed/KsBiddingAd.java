/*
 * Runs one server-to-server bidding round for a Kuaishou ad position through KsAdSDK. loadBid gets
 * a bid token from the SDK for a scene built by createSceneBuilder and sends it through
 * KsS2SBiddingClient. On a usable reply, the first bid is rewritten with its ecpm, serialized to
 * JSON into bidResponse, and handed with its price and notice URLs to startBidding. Later scenes
 * pick up bidResponse from that field. Failures pass through dispatchReport, postReport and
 * reportEvent, which queues an event and then calls onLoserBound. onWinnerBound and onLoserBound
 * fill prices into the stored notice URLs and send them with ApiRequest2.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBiddingAd extends BiddingAdLoader {

    private static final int REPORT_TYPE_LOSS = 2;
    private static final int REPORT_TYPE_WIN = 1;
    /**
     * JSON form of the rewritten bidding reply, written by handleResponse and attached by
     * createSceneBuilder to every scene built after that point; it stays null or empty until a bid
     * succeeds.
     */
    public String bidResponse;

    public KsBiddingAd(Context context, BaseInitializer baseInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NativeAdState nativeAdState, String nodeId) {
        super(context, baseInitializer, positionConfigItem, adListener, nativeAdState, nodeId);
    }

    /**
     * Does nothing but the timing check when isLocalOnly is set. Otherwise it calls
     * ensureSdkReady, queues one event string that joins the code and message, and then runs
     * onLoserBound, so a loss notice goes out whenever lossReportUrl is set. It is reached only
     * through postReport.
     */
    private void reportEvent(final String errorCode, final String errorMsg) {
        // Start time for the elapsed-time check at the end of the method; the same check appears
        // in each method and only prints, never changing a result.
        long startTime = System.currentTimeMillis();
        if (isLocalOnly) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683669L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        ensureSdkReady();
        enqueueEvent(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
        onLoserBound();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null without touching the SDK when KsAdSDK has no load manager; loadBid treats both
     * null and empty tokens as failure 504.
     */
    private String requestBidToken() {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            String str = null;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683669L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return str;
            }
            return str;
        }
        // The scene may carry bidResponse from an earlier round, because createSceneBuilder reads
        // that field whenever it is non-empty.
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRequestToken;
    }

    /**
     * Static bridge that lets the anonymous bidding callback reach the private postReport; it adds
     * no logic of its own.
     */
    public static void dispatchReport(KsBiddingAd ksBiddingAd, String errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        ksBiddingAd.postReport(errorCode, errorMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback of the loss-notice request; the response body is only logged and never
     * parsed.
     */
    private void onRequestSuccess(String response) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge from the bidding callback to startBidding, passing the serialized reply as the
     * response id, the derived price, and both notice URLs unchanged.
     */
    public static void notifyBidResult(KsBiddingAd ksBiddingAd, String responseId, Double price, String winUrl, String lossUrl) {
        long startTime = System.currentTimeMillis();
        ksBiddingAd.startBidding(responseId, price, winUrl, lossUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback of the loss-notice request; it only logs, with no retry and no further
     * report.
     */
    private void onRequestError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands reportEvent to ThreadHelper.postToMainThread, so the report runs on the main thread
     * whatever thread the bidding callback arrived on; the two arguments are captured as finals
     * for the Runnable.
     */
    private void postReport(final String errorCode, final String errorMsg) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.postToMainThread(new Runnable() {
            @Override
            public final void run() {
                reportEvent(errorCode, errorMsg);
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback of the win-notice request; it logs only.
     */
    private void onBidError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback of the win-notice request; the body is logged and otherwise ignored.
     */
    private void onBidSuccess(String response) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a win notice only when winReportUrl is non-null; a null URL skips the request and
     * leaves only the timing check.
     */
    @Override
    public void onWinnerBound() {
        long startTime = System.currentTimeMillis();
        String winUrl = this.winReportUrl;
        if (winUrl != null) {
            AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrentPrice());
            // The two replace calls run in sequence, the second on the output of the first: every
            // match of the first placeholder becomes getCurrentPrice(), then every match of the
            // second becomes winPriceCents. A placeholder that is absent leaves the URL unchanged.
            String priceUrl = this.winReportUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getCurrentPrice()));
            String reportUrl = priceUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winPriceCents));
            AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl);
            ((ApiRequest2) ApiRequest2.create(AppSdk.getApp()).setUrl(reportUrl)
                    .setSuccessListener(response -> onBidSuccess(response))
                    .setErrorListener(error -> onBidError(error)).build()).send();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void applyAdInfo() {
        long startTime = System.currentTimeMillis();
        AdInfo adInfo;
        try {
            adInfo = (AdInfo) getAdInfo();
        } catch (Throwable th) {
            th.printStackTrace();
            AppLogger.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfo = null;
        }
        if (adInfo != null) {
            AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
            if (adBaseInfo != null) {
                // With a non-empty appName, the app, corporation and package names are copied.
                // Otherwise only productName is stored as the app name, and corporation and
                // package are left as they were.
                if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                    this.sessionRecord.setAppName(adInfo.adBaseInfo.appName);
                    this.sessionRecord.setCorporationName(adInfo.adBaseInfo.corporationName);
                    this.sessionRecord.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    this.sessionRecord.setAppName(adInfo.adBaseInfo.productName);
                }
                // The description is set whenever adBaseInfo exists, whichever naming branch ran.
                this.sessionRecord.setDescription(adInfo.adBaseInfo.adDescription);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * adPositionId must parse as a long, otherwise Long.parseLong throws NumberFormatException
     * before any scene exists. The user key and extra data go into the reward callback map under
     * two fixed keys, even when their values are null.
     */
    public KsScene.Builder createSceneBuilder() {
        long startTime = System.currentTimeMillis();
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(this.adPositionId));
        HashMap<String, String> hashMap = new HashMap<>();
        String userKey = getUserKey();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userKey);
        String extraData = getExtraData();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraData);
        builder.rewardCallbackExtraData(hashMap);
        // Only a non-empty bidResponse is attached, so the first token request of a session
        // carries no earlier bid.
        if (!TextUtils.isEmpty(this.bidResponse)) {
            builder.setBidResponse(this.bidResponse);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public void loadBid() {
        long startTime = System.currentTimeMillis();
        // When checkLoadable fails, no token is requested and onLoadFinished ends the load at
        // once.
        if (checkLoadable()) {
            String requestBidToken = requestBidToken();
            // A missing token is reported as code 504 and no bidding request is made.
            if (TextUtils.isEmpty(requestBidToken)) {
                postReport(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683669L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            // The request is asynchronous; the token, the position id and this.extra go to the
            // bidding client, and exactly one of the callbacks below ends the round.
            KsS2SBiddingClient.getInstance().requestBidding(requestBidToken, this.adPositionId, this.extra, new ResultCallback4() {
                @Override
                public void onError(String message) {
                    long callbackStart = System.currentTimeMillis();
                    dispatchReport(KsBiddingAd.this, String.valueOf(510), message);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683654L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Only a result of 1 with at least one bid takes the success path, and only the
                // first bid is used. Every other case reports the server's own result code and
                // error message.
                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    long callbackStart = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    String resultCode = String.valueOf(ksOriginResponse.getResult());
                    String errorMsg = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                    if (ksOriginResponse.getResult() == 1L && !adBidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                            String winNoticeUrl = adBids.getWinNoticeUrl();
                            // The bid's ecpm feeds the URL, the rewritten bid and the price; for
                            // example an ecpm of 1234 gives a price of 1234 / 100.0 = 12.34.
                            long ecpm = adBids.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                // Every match of the placeholder in the win notice URL becomes the
                                // ecpm; an empty URL is left as it is.
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                            }
                            try {
                                // Protobuf messages are immutable, so the reply is rebuilt through
                                // builders, with bid 0 replaced by a copy whose bidEcpm is the
                                // ecpm and whose win notice URL has been filled in.
                                KuaiShouS2SBiddingBean.KsOriginResponse response = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(winNoticeUrl).build()).build();
                                // JsonFormat turns the rebuilt reply into JSON; the same string is
                                // stored for later scenes and passed on as the response id.
                                bidResponse = JsonFormat.printToString(response);
                                Double price = adBids.getEcpm() / 100.0d;
                                KsBiddingAd.notifyBidResult(KsBiddingAd.this, bidResponse, price, winNoticeUrl, adBids.getLossNoticeUrl());
                                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                                if (callbackElapsed > 1705386683654L) {
                                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            } catch (Exception unused) {
                                resultCode = String.valueOf(512);
                                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                    }
                    // An empty code falls back to 512 and an empty message to a fixed text, so the
                    // report always carries both.
                    String reportCode = TextUtils.isEmpty(resultCode) ? String.valueOf(512) : resultCode;
                    String reportMsg = TextUtils.isEmpty(errorMsg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : errorMsg;
                    dispatchReport(KsBiddingAd.this, reportCode, reportMsg);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683654L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long callbackStart = System.currentTimeMillis();
                    handleResponse((KuaiShouS2SBiddingBean.Resp) result);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683654L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            onLoadFinished();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoserBound() {
        long startTime = System.currentTimeMillis();
        if (this.lossReportUrl != null) {
            String networkName = this.loser.getAdSource().getSourceTag();
            int adnType = networkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 1 : 2;
            String adnName = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (adnType == 2) {
                // Index -1 means no known tag. The hashCode checks only narrow the candidates, and
                // equals confirms each match, so a tag that shares a hash still falls to -1.
                int networkIndex = -1;
                int hashCode = networkName.hashCode();
                if (hashCode != 67034) {
                    if (hashCode == 70423) {
                        if (networkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            networkIndex = 1;
                        }
                    } else if (hashCode == 93498907 && networkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        networkIndex = 2;
                    }
                } else if (networkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    networkIndex = 0;
                }
                // Index 0 and 1 each get their own name; only an unmatched tag reaches the third
                // branch and gets the first five-byte table, while index 2 gets the second.
                if (networkIndex == 0) {
                    adnName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (networkIndex == 1) {
                    adnName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (networkIndex != 2) {
                    adnName = StringDecoder.decode(new byte[]{94, 67, 88, 86, 69}, new byte[]{});
                } else {
                    adnName = StringDecoder.decode(new byte[]{83, 86, 89, 87, 66}, new byte[]{});
                }
            }
            // The loss price is filled in first, then the type, then the name; each replace covers
            // every match in the URL that the step before produced.
            String priceUrl = this.lossReportUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(losePriceCents));
            String reportUrl = priceUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(adnType)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), adnName);
            // Both the template and the filled URL are logged, so any placeholder left unfilled
            // shows up in the logs.
            AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lossReportUrl);
            AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl);
            ((ApiRequest2) ApiRequest2.create(AppSdk.getApp()).setUrl(reportUrl)
                    .setSuccessListener(response -> onRequestSuccess(response))
                    .setErrorListener(error -> onRequestError(error)).build()).send();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the runnable right away, on the caller's thread, when the SDK load manager exists.
     * Otherwise it calls ensureSdkReady and queues a fixed event, and this method neither runs nor
     * keeps the runnable.
     */
    public void runWhenSdkReady(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            ensureSdkReady();
            enqueueEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        boolean checkLoadable = this.checkLoadable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return checkLoadable;
        }
        return checkLoadable;
    }

    /**
     * A null map or a missing key leaves sessionRecord untouched; any other value is stored
     * through its toString().
     */
    public void applyExtras(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        if (map != null) {
            Object sourceTag = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (sourceTag != null) {
                this.sessionRecord.setSourceTag(sourceTag.toString());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPreloadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}

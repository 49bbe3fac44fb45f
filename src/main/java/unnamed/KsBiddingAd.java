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
    public String bidResponse;

    public KsBiddingAd(Context context, BaseInitializer baseInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NativeAdState nativeAdState, String str) {
        super(context, baseInitializer, positionConfigItem, adListener, nativeAdState, str);
    }

    private void reportEvent(final String str, final String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLocalOnly) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1705386683669L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        ensureSdkReady();
        enqueueEvent(str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
        onLoserBound();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1705386683669L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String requestBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            String str = null;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1705386683669L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return str;
            }
            return str;
        }
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1705386683669L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRequestToken;
    }

    public static void dispatchReport(KsBiddingAd ksBiddingAd, String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        ksBiddingAd.postReport(str, str2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683669L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onRequestSuccess(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683669L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyBidResult(KsBiddingAd ksBiddingAd, String str, Double d, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        ksBiddingAd.startBidding(str, d, str2, str3);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683669L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onRequestError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683669L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postReport(final String str, final String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadHelper.postToMainThread(new Runnable() {
            @Override
            public final void run() {
                reportEvent(str, str2);
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683669L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onBidError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683669L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onBidSuccess(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683669L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWinnerBound() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.winReportUrl;
        if (str != null) {
            AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrentPrice());
            String replace = this.winReportUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getCurrentPrice()));
            String replace2 = replace.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winPriceCents));
            AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + replace2);
            ((ApiRequest2) ApiRequest2.create(AppSdk.getApp()).setUrl(replace2)
                    .setSuccessListener(response -> onBidSuccess(response))
                    .setErrorListener(error -> onBidError(error)).build()).send();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683669L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void applyAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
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
                if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                    this.sessionRecord.setAppName(adInfo.adBaseInfo.appName);
                    this.sessionRecord.setCorporationName(adInfo.adBaseInfo.corporationName);
                    this.sessionRecord.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    this.sessionRecord.setAppName(adInfo.adBaseInfo.productName);
                }
                this.sessionRecord.setDescription(adInfo.adBaseInfo.adDescription);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683669L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public KsScene.Builder createSceneBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(this.adPositionId));
        HashMap<String, String> hashMap = new HashMap<>();
        String userKey = getUserKey();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userKey);
        String extraData = getExtraData();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraData);
        builder.rewardCallbackExtraData(hashMap);
        if (!TextUtils.isEmpty(this.bidResponse)) {
            builder.setBidResponse(this.bidResponse);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683669L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public void loadBid() {
        long currentTimeMillis = System.currentTimeMillis();
        if (checkLoadable()) {
            String requestBidToken = requestBidToken();
            if (TextUtils.isEmpty(requestBidToken)) {
                postReport(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683669L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            KsS2SBiddingClient.getInstance().requestBidding(requestBidToken, this.adPositionId, this.extra, new ResultCallback4() {
                @Override
                public void onError(String str) {
                    long currentTimeMillis = System.currentTimeMillis();
                    dispatchReport(KsBiddingAd.this, String.valueOf(510), str);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1705386683654L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    long currentTimeMillis = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    String valueOf = String.valueOf(ksOriginResponse.getResult());
                    String errorMsg = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                    if (ksOriginResponse.getResult() == 1L && !adBidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                            String winNoticeUrl = adBids.getWinNoticeUrl();
                            long ecpm = adBids.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                            }
                            try {
                                KuaiShouS2SBiddingBean.KsOriginResponse response = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(winNoticeUrl).build()).build();
                                bidResponse = JsonFormat.printToString(response);
                                Double valueOf2 = adBids.getEcpm() / 100.0d;
                                KsBiddingAd.notifyBidResult(KsBiddingAd.this, bidResponse, valueOf2, winNoticeUrl, adBids.getLossNoticeUrl());
                                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                                if (currentTimeMillis2 > 1705386683654L) {
                                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            } catch (Exception unused) {
                                valueOf = String.valueOf(512);
                                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                    }
                    String str = TextUtils.isEmpty(valueOf) ? String.valueOf(512) : valueOf;
                    String decode = TextUtils.isEmpty(errorMsg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : errorMsg;
                    dispatchReport(KsBiddingAd.this, str, decode);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis3 > 1705386683654L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    long currentTimeMillis = System.currentTimeMillis();
                    handleResponse((KuaiShouS2SBiddingBean.Resp) obj);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1705386683654L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            onLoadFinished();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1705386683669L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoserBound() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.lossReportUrl != null) {
            String networkName = this.loser.getAdSource().getSourceTag();
            int i = networkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 1 : 2;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (i == 2) {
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
                if (networkIndex == 0) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (networkIndex == 1) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (networkIndex != 2) {
                    str = StringDecoder.decode(new byte[]{94, 67, 88, 86, 69}, new byte[]{});
                } else {
                    str = StringDecoder.decode(new byte[]{83, 86, 89, 87, 66}, new byte[]{});
                }
            }
            String replace = this.lossReportUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(losePriceCents));
            String replace2 = replace.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(i)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lossReportUrl);
            AppLogger.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + replace2);
            ((ApiRequest2) ApiRequest2.create(AppSdk.getApp()).setUrl(replace2)
                    .setSuccessListener(response -> onRequestSuccess(response))
                    .setErrorListener(error -> onRequestError(error)).build()).send();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683669L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void runWhenSdkReady(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            ensureSdkReady();
            enqueueEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683669L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoadable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean checkLoadable = this.checkLoadable();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683669L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return checkLoadable;
        }
        return checkLoadable;
    }

    public void applyExtras(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj != null) {
                this.sessionRecord.setSourceTag(obj.toString());
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683669L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPreloadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683669L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}

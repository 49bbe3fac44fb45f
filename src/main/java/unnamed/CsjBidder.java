/*
 * Sends server-to-server bid requests as protobuf messages and hands the outcome to a
 * ResultCallback4. requestBidding builds a BidRequest, sends it and converts the BidResponse into
 * the shared CSJS2SBiddingBean.Resp shape. requestBid sends a plain Req and passes its Resp
 * through unchanged. Both paths build a ProtoRequest, attach a response listener and an error
 * listener, then call send. Each listener calls exactly one of onSuccess or onError on the
 * caller's callback.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * CSJ S2S 竞价请求
 */
public final class CsjBidder extends ApiClient2 {

    /**
     * Holder idiom: the JVM initializes Holder on first access to INSTANCE, so the shared instance
     * is created lazily and only once, with no explicit locking.
     */
    public static class Holder {
        public static final CsjBidder INSTANCE = new CsjBidder();
    }

    public CsjBidder() {
        // The application object from AppSdk goes to ApiClient2. The context used by both request
        // methods is inherited and not declared in this class.
        super(AppSdk.getApp());
    }

    /**
     * The ad slot id joins the SDK token value, slotId and slotType with fixed separators. A null
     * session id, ip or token is sent as an empty string. Every server response reaches
     * callback.onSuccess, including one with no ads. Transport failures reach callback.onError.
     */
    public final void requestBidding(final String token, final String slotId, final String slotType, String ip,
                                     final ResultCallback4<CSJS2SBiddingBean.Resp> callback) {
        long start = System.currentTimeMillis();
        // 构建竞价请求
        ProtoRequest request = (ProtoRequest) ProtoRequest.newBuilder(context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .withPrototype()
                .setMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(StringUtils2.nullToEmpty(EventReporter.getCurrentSession()))
                        .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setIp(StringUtils2.nullToEmpty(ip))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppSdk.getTokenValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotType)
                                .build())
                        .setSdkToken(StringUtils2.nullToEmpty(token))
                        .build())
                .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTimeout(1)
                .setResponseListener(new Response.Listener<CSJS2SBiddingCustomBean.BidResponse>() {
                    @Override
                    public void onResponse(CSJS2SBiddingCustomBean.BidResponse resp) {
                        long callbackStart = System.currentTimeMillis();
                        // The whole response is printed as JSON on every reply, whether or not
                        // logging is enabled.
                        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                        // Status code, reason and description are copied for every response, so
                        // the callback sees why no bid was made even when the ads list is empty.
                        CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                                .setStatusCode(resp.getStatusCode())
                                .setReason(resp.getReason())
                                .setDesc(resp.getDesc());
                        // Only the first ad is read. Its price is divided by 100.0, so a raw price
                        // of 1250 becomes 12.5. With zero ads the price stays at the protobuf
                        // default.
                        if (resp.getAdsCount() > 0) {
                            builder.setPrice(resp.getAds(0).getPrice() / 100.0d);
                            CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = resp.getAds(0).getCreative();
                            // The markup and notice URLs are copied only when the creative has at
                            // least one win or loss notice URL. Otherwise the Resp carries a price
                            // but no adm.
                            if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                                builder.setAdm(creative.getAdm());
                                for (String url : creative.getWinNoticeUrlList()) {
                                    builder.addWinNoticeUrl(url);
                                }
                                for (String url : creative.getLossNoticeUrlList()) {
                                    builder.addLossNoticeUrl(url);
                                }
                            }
                        }
                        callback.onSuccess(builder.build());
                        long callbackUse = System.currentTimeMillis() - callbackStart;
                        if (callbackUse > 1705386683078L) {
                            System.out.println(callbackUse + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        long callbackStart = System.currentTimeMillis();
                        // Only the Volley error message is forwarded, and it may be null. The
                        // status code and body of a failed request are not passed on.
                        callback.onError(volleyError.getMessage());
                        long callbackUse = System.currentTimeMillis() - callbackStart;
                        if (callbackUse > 1705386683078L) {
                            System.out.println(callbackUse + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();
        request.send();
        long use = System.currentTimeMillis() - start;
        if (use > 1705386683078L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is a simpler variant of requestBidding. It sends only the token and one slot string,
     * built the same way as the slot id in requestBidding. The URL comes from
     * DeviceInfoReporter.buildSignedToken using the app version. No session id or ip is included.
     */
    public final void requestBid(String token, final String slotId, final String slotType,
                                 final ResultCallback4<CSJS2SBiddingBean.Resp> callback) {
        long start = System.currentTimeMillis();
        ProtoRequest request = (ProtoRequest) ProtoRequest.newBuilder(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setMessage(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(StringUtils2.nullToEmpty(token))
                        .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppSdk.getTokenValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotType)
                        .build())
                .setUrl(DeviceInfoReporter.buildSignedToken(DeviceInfoReporter.getAppVersion(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setTimeout(1)
                .setResponseListener(new Response.Listener<CSJS2SBiddingBean.Resp>() {
                    @Override
                    public void onResponse(CSJS2SBiddingBean.Resp resp) {
                        long callbackStart = System.currentTimeMillis();
                        // The JSON conversion runs only when logging is enabled, so a reply costs
                        // no formatting when logging is off.
                        if (AppLogger.isEnabled()) {
                            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                        }
                        // The server's Resp is handed on as received, with no field mapping,
                        // unlike requestBidding.
                        callback.onSuccess(resp);
                        long callbackUse = System.currentTimeMillis() - callbackStart;
                        if (callbackUse > 1705386683078L) {
                            System.out.println(callbackUse + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        long callbackStart = System.currentTimeMillis();
                        callback.onError(volleyError.getMessage());
                        long callbackUse = System.currentTimeMillis() - callbackStart;
                        if (callbackUse > 1705386683078L) {
                            System.out.println(callbackUse + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();
        request.send();
        long use = System.currentTimeMillis() - start;
        if (use > 1705386683078L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTag() {
        long start = System.currentTimeMillis();
        long use = System.currentTimeMillis() - start;
        if (use > 1705386683078L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null as the tag.
        return null;
    }
}

/*
 * Requests server-to-server bids for one ad position and delivers the outcome to a ResultCallback4
 * through onSuccess or onError. requestBidding picks a path from the auto-load flag in
 * AdConfigManager2. The JSON path posts a JSON body on the app's cached request queue and rebuilds
 * the JSON reply into a Resp with a nested origin response. The direct path sends a protobuf Req
 * through ProtoRequest. Each method times itself and prints the elapsed milliseconds only above a
 * fixed threshold, and one shared instance comes from the nested holder.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KsS2SBiddingClient extends ApiClient2 {

    /**
     * Sends the bidding request as a protobuf-encoded request.
     */
    private void sendDirectRequest(String rewardInfo, String posId,
                                   final ResultCallback4<KuaiShouS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        // The single AdImpInfo carries posId parsed as a long, so a null or non-numeric posId
        // throws NumberFormatException here, before anything is sent. Nothing in this method
        // catches it, so it reaches the caller of requestBidding rather than the listener.
        KuaiShouS2SBiddingBean.Req bidRequest = KuaiShouS2SBiddingBean.Req.newBuilder()
                .setSdkToken(StringUtils2.nullToEmpty(rewardInfo))
                .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                        .setPosId(Long.parseLong(posId))
                        .build())
                .build();

        // Unlike the JSON path, which posts to a fixed decoded URI, this endpoint is built by
        // buildSignedToken from the app version and two decoded constants.
        String streamUrl = DeviceInfoReporter.buildSignedToken(
                DeviceInfoReporter.getAppVersion(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Build and send the protobuf-encoded bidding request.
        ProtoRequest bidProgram = (ProtoRequest) ProtoRequest.newBuilder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setBody(bidRequest)
                .setUrl(streamUrl)
                .setMethod(1)
                .setSuccessListener(response -> reportSuccess(listener, response))
                .setErrorListener(error -> reportError(listener, error))
                .build();
        // Results reach listener only through reportSuccess or reportError, wired as the lambdas
        // above; the typed listener is handed on to those raw-typed helpers.
        bidProgram.send();

        // The elapsed time is printed only when it exceeds the fixed threshold; the same timing
        // wrapper repeats in every method of this class.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the decoded response unchanged. The JSON dump via JsonFormat.printToString is built
     * only when AppLogger is enabled, so the string is not built when logging is off. handler is a
     * raw ResultCallback4, so the onSuccess call is unchecked.
     */
    private static void reportSuccess(ResultCallback4 handler, KuaiShouS2SBiddingBean.Resp result) {
        long startTime = System.currentTimeMillis();

        if (AppLogger.isEnabled()) {
            AppLogger.logInfoSimple(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(result));
        }

        handler.onSuccess(result);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes on only the message text. Throwable.getMessage can return null, so onError may
     * receive null. Unlike reportFailure, this method does not check error for null.
     */
    private static void reportError(ResultCallback4 handler, VolleyError error) {
        long startTime = System.currentTimeMillis();

        handler.onError(error.getMessage());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts the JSON bidding response into a {@code Resp}.
     */
    private static void parseResponse(String jsonFormat, ResultCallback4 output, JSONObject input) {
        // jsonFormat receives the request URI from sendJsonRequest and is only logged. The four
        // log calls run before the try, so they are outside the catch below.
        long startTime = System.currentTimeMillis();

        AppLogger.logVerbose(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.logInfoSimple(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonFormat);
        AppLogger.logInfoSimple(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + input.toString());
        AppLogger.logVerbose(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // optLong and optString return the given defaults for absent or mistyped keys, so a sparse
        // reply still yields a Resp instead of failing. Any exception still thrown inside is
        // turned into onError with its message.
        try {
            // The long read into egid becomes the result code through setResult, and egidStr
            // becomes the error message. The field set by setEgid is read separately, a few lines
            // below.
            long egid = input.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
            String egidStr = input.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            long llsid = input.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
            KuaiShouS2SBiddingBean.KsOriginResponse.Builder originResponse = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                    .setResult(egid)
                    .setErrorMsg(egidStr)
                    .setLlsid(llsid)
                    .setEgid(input.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                    .setCookie(input.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                    .setImpAdInfo(input.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                    .setExtra(input.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

            // Each element that is a JSON object adds one AdBids. Elements that are not objects
            // give null from optJSONObject and are skipped. For example, two objects and one
            // string produce two bids. Missing bid keys default to creative id -1, both eCPM
            // values 0 and empty notice URLs.
            JSONArray bidList = input.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (bidList != null && bidList.length() > 0) {
                for (int i = 0; i < bidList.length(); i++) {
                    JSONObject bid = bidList.optJSONObject(i);
                    if (bid != null) {
                        originResponse.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                .setCreativeId(bid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L))
                                .setEcpm(bid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                .setBidEcpm(bid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                .setWinNoticeUrl(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setLossNoticeUrl(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .build());
                    }
                }
            }

            // The request id is llsid as a decimal string, so a reply without that key gives the
            // request id "-1".
            KuaiShouS2SBiddingBean.Resp.Builder response = KuaiShouS2SBiddingBean.Resp.newBuilder()
                    .setRequestId(llsid + "")
                    .setKsOriginResponse(originResponse.build());
            output.onSuccess(response.build());
        } catch (Exception e) {
            output.onError(e.getMessage());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used as the error listener of the JSON path. With a null error, the message stays at its
     * decoded default; otherwise it is getMessage, which may be null. The URI and message are
     * logged before the callback is told.
     */
    private static void reportFailure(String jsonFormat, ResultCallback4 callback, VolleyError error) {
        long startTime = System.currentTimeMillis();

        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (error != null) {
            errorMessage = error.getMessage();
        }

        AppLogger.logVerbose(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.logInfoSimple(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonFormat);
        AppLogger.logInfoSimple(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
        AppLogger.logVerbose(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        callback.onError(errorMessage);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the JSON body and enqueues it. requestBidding passes rewardInfo as impAdInfo, the
     * channel tag as customSceneType and bidType as jsonFormat. The three values go into top-level
     * keys, and posId goes into a single task object as a string, so, unlike the direct path, a
     * non-numeric posId does not throw here.
     */
    private final void sendJsonRequest(String impAdInfo,
                                       String posId,
                                       String customSceneType,
                                       String jsonFormat,
                                       final ResultCallback4<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();

        // The target URI is a fixed decoded constant. It is passed on to both handlers so each can
        // log it.
        String uri = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            JSONObject outStats = new JSONObject();
            outStats.put(StringDecoder.decode(new byte[]{}, new byte[]{}), customSceneType);
            outStats.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonFormat);
            outStats.put(StringDecoder.decode(new byte[]{}, new byte[]{}), impAdInfo);
            JSONArray tasks = new JSONArray();
            JSONObject task = new JSONObject();
            task.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            task.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Setting index 0 of the empty array yields a one-element array holding the single
            // task with posId and the constant 1.
            tasks.put(0, task);
            outStats.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tasks);
            AppLogger.logVerbose(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            AppLogger.logInfoSimple(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + uri);
            AppLogger.logInfoSimple(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + outStats.toString());
            AppLogger.logVerbose(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The reply is handled by parseResponse and a transport failure by reportFailure. A
            // JSONException from the put calls, or any exception from getting the queue or adding
            // the request, goes to callback.onError instead of to the caller.
            RequestQueues.getCachedQueue(AppSdk.getApp()).add(
                    new JsonObjectRequest(1, uri, outStats,
                            response -> parseResponse(uri, callback, response),
                            error -> reportFailure(uri, callback, error))
            );
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same value that sendDirectRequest passes first to buildSignedToken.
     */
    @Override
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String sourceName = DeviceInfoReporter.getAppVersion();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    /**
     * Returns a decoded constant; nothing is looked up at runtime besides the decoding.
     */
    @Override
    public String getSourceKey() {
        long startTime = System.currentTimeMillis();
        String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceKey;
    }

    /**
     * Main entry point for KuaiShou S2S bidding requests.
     * Dispatches to either a JSON-based or proto-based request depending on the
     * auto-load configuration flag.
     */
    public final void requestBidding(String rewardInfo, String posId, String bidType, ResultCallback4<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();

        // Only the JSON path uses bidType and the channel tag; the direct path ignores bidType.
        // The flag is read on every call, so a change in AdConfigManager2 takes effect on the next
        // request.
        if (AdConfigManager2.getInstance().isAutoLoad()) {
            sendJsonRequest(rewardInfo, posId, AdConfigManager2.getInstance().getChannelTag(), bidType, callback);
        } else {
            sendDirectRequest(rewardInfo, posId, callback);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the application object from AppSdk.getApp() to ApiClient2; the context used by
     * sendDirectRequest is inherited from there.
     */
    public KsS2SBiddingClient() {
        super(AppSdk.getApp());
    }

    /**
     * Initialization-on-demand holder for the shared instance.
     */
    public static class InstanceHolder {
        /**
         * Created once, when the JVM first initializes the holder class, which happens on the
         * first getInstance call. Class initialization makes that creation happen once even with
         * several threads.
         */
        private static final KsS2SBiddingClient INSTANCE = new KsS2SBiddingClient();

        private InstanceHolder() {
        }

        public static KsS2SBiddingClient getInstance() {
            long startTime = System.currentTimeMillis();
            KsS2SBiddingClient instance = INSTANCE;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683655L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Delegates to the holder, so every call returns the same instance.
     */
    public static KsS2SBiddingClient getInstance() {
        long startTime = System.currentTimeMillis();
        KsS2SBiddingClient instance = InstanceHolder.getInstance();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }
}

/*
 * Builds a server-to-server ad bid request from app, screen, network and device identifiers, sends
 * it, and hands the result to a ResultCallback4 as a GDTS2SBiddingBean.Resp. requestBid picks one
 * of two transports from AdConfigManager2: sendBidProto sends a protobuf Req through ProtoRequest,
 * and sendBidJson serializes a BidRequest object to JSON and reads the JSON reply back into the
 * same Resp protobuf type. Both paths fill the same fields from the same helpers, so callers get
 * one response type either way. The single instance comes from the nested InstanceHolder, and its
 * constructor needs AppSdk.getApp() to be ready before first use.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton client; the inherited context field, set from the application in the constructor, is
 * what ProtoRequest is built with.
 */
public final class GdtBiddingClient extends ApiClient2 {

    /**
     * Private so the only instance is the one InstanceHolder creates; AppSdk.getApp() must already
     * hold the application when the holder class is first loaded.
     */
    private GdtBiddingClient() {
        super(AppSdk.getApp());
    }

    /**
     * Delegates to InstanceHolder, so the first call here triggers creation of the single client.
     */
    public static GdtBiddingClient getInstance() {
        long startTime = System.currentTimeMillis();
        GdtBiddingClient instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683681L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Entry point for one bid: when auto-load is on the JSON path runs and receives oaid;
     * otherwise the protobuf path runs and the oaid argument is not used, since that path reads
     * the OAID from AppSdk.getCache() instead. Both paths report through callback, either
     * onSuccess with a Resp or onError with a message.
     */
    public void requestBid(String appId, String slotId, String buyerId, String oaid, ResultCallback4<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // The auto-load flag is read on every call, so changing it in AdConfigManager2 switches
        // the transport for the next bid without rebuilding the client.
        if (AdConfigManager2.getInstance().isAutoLoad()) {
            sendBidJson(appId, slotId, buyerId, oaid, callback);
        } else {
            sendBidProto(appId, slotId, buyerId, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683681L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns null for this client.
     */
    @Override
    public String getFunctionName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683681L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // 调用 protobuf 请求
    private void sendBidProto(String appId, String slotId, String buyerId, ResultCallback4<GDTS2SBiddingBean.Resp> callback) {
        // Every string passed to a protobuf builder is wrapped in nullToEmpty because protobuf
        // Java setters throw NullPointerException on null, so a missing app name, user agent or
        // identifier becomes an empty field instead of aborting the request.
        long startTime = System.currentTimeMillis();

        // Maps the network type to a numeric code: Ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6; any
        // other type, for example no network, keeps the initial 0. The JSON path uses the same
        // table, so both transports send matching codes.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        int connectionType = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }

        // 1. Ext
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
            .setBuyerId(StringUtils2.nullToEmpty(buyerId))
            .build();

        // 2. App
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
            .setId(StringUtils2.nullToEmpty(appId))
            .setBundle(StringUtils2.nullToEmpty(AppUtils.getAppPackageName()))
            .setName(StringUtils2.nullToEmpty(AppUtils.getAppName()))
            .build();

        // 3. Imp
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
            .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .setTagid(StringUtils2.nullToEmpty(slotId))
            .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                .setH(ScreenUtils.getAppScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .build())
            .build();

        // 4. Device
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
            .setUa(StringUtils2.nullToEmpty(DeviceInfo.getUserAgent()))
            .setH(ScreenUtils.getScreenHeight())// full screen height
            .setW(ScreenUtils.getAppScreenWidth())
            .setConnectiontype(connectionType)
            .setIfa(StringUtils2.nullToEmpty(DeviceInfo.getImei(AppSdk.getApp())))
            .setMake(StringUtils2.nullToEmpty(Build.MANUFACTURER))
            .setModel(StringUtils2.nullToEmpty(Build.MODEL))
            .setOsv(StringUtils2.nullToEmpty(Build.VERSION.RELEASE))
            .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build())
            .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                .setOaid(StringUtils2.nullToEmpty(AppSdk.getCache().getOaid()))
                .setAndroidId(StringUtils2.nullToEmpty(DeviceInfoReporter.getDeviceIdentifier(AppSdk.getApp())))
                .build())
            .build();

        // 5. GDTS2SBiddingBean.Req
        GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.newBuilder()
            .setExt(ext)
            .setApp(app)
            .addImp(imp)
            .setDevice(device)
            .build();

        // The default Resp instance tells ProtoRequest which message type to parse the reply into;
        // the URL comes from DeviceInfoReporter.buildSignedToken with the app version and two
        // decoded strings, and the request is sent as POST.
        ProtoRequest request = (ProtoRequest) ProtoRequest.newBuilder(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
            .setRequest(req)
            .setUrl(DeviceInfoReporter.buildSignedToken(
                DeviceInfoReporter.getAppVersion(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}))
            )
            .setMethod(Request.Method.POST)
            .setResponseListener(response -> {
                long callbackStart = System.currentTimeMillis();
                // The response is converted to text with JsonFormat only when logging is enabled,
                // so no printing work happens otherwise.
                if (AppLogger.isEnabled()) {
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                }
                // The parsed protobuf is passed through unchanged; unlike the JSON path, no field
                // defaults are filled in here.
                callback.onSuccess(response);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683681L) {
                    System.out.println(callbackElapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            })
            .setErrorListener(error -> {
                long callbackStart = System.currentTimeMillis();
                // Only the error's message reaches the caller, which may itself be null.
                callback.onError(error.getMessage());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683681L) {
                    System.out.println(callbackElapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).build();
        // Nothing happens on the network until send is called; the listeners set above are invoked
        // later with the outcome.
        request.send();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683681L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the same bid fields as sendBidProto but as plain BidRequest objects without
     * nullToEmpty, so null values such as a null slotId or appId are left as they are in the
     * object passed to the serializer.
     */
    private void sendBidJson(String appId, String slotId, String buyerId, String oaid, ResultCallback4<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        BidRequest bidRequest = new BidRequest();
        // The request id and the impression id both come from EventReporter.getCurrentSession(),
        // so within one session they carry the same value.
        bidRequest.requestId = EventReporter.getCurrentSession();

        BidRequest.Impression imp = new BidRequest.Impression();
        imp.impressionId = EventReporter.getCurrentSession();
        imp.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});

        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        // The video size uses the app screen height and width, while the device block below mixes
        // the full screen height with the app screen width, matching the protobuf path.
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        imp.tagId = slotId;

        List<BidRequest.Impression> impList = new ArrayList<>();
        impList.add(imp);
        bidRequest.impressions = impList;

        BidRequest.App appInfo = new BidRequest.App();
        appInfo.appId = appId;
        appInfo.bundle = AppUtils.getAppPackageName();
        appInfo.name = AppUtils.getAppName();
        bidRequest.app = appInfo;

        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo.getUserAgent();
        device.height = ScreenUtils.getScreenHeight();// full screen height
        device.width = ScreenUtils.getAppScreenWidth();

        // Same code table as the protobuf path: Ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6, anything
        // else 0, set explicitly in the final else.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }

        device.advertisingId = DeviceInfo.getImei(AppSdk.getApp());
        // The MD5 digest is taken from the same value just stored as advertisingId, so both fields
        // derive from DeviceInfo.getImei.
        device.didMd5 = Md5Utils.md5(device.advertisingId);

        device.ip = oaid;

        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;

        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;

        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});

        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        // The OAID in the device extension is read from the SDK cache, independent of the oaid
        // argument of this method.
        deviceExt.oaid = AppSdk.getCache().getOaid();
        deviceExt.androidId = DeviceInfoReporter.getDeviceIdentifier(AppSdk.getApp());
        device.deviceExt = deviceExt;

        bidRequest.device = device;

        BidRequest.BidExt ext = new BidRequest.BidExt();
        ext.buyerId = buyerId;
        bidRequest.ext = ext;

        // The endpoint is fixed for every JSON bid and is also echoed in the request, response and
        // error log lines.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The request is serialized with fastjson and then reparsed into an org.json
            // JSONObject so it can be posted as a JSON body; a failure in this conversion is
            // caught by the outer catch and reported via onError before anything is queued.
            JSONObject objectJSON = new JSONObject(JSON.toJSONString(bidRequest));

            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    url);
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + objectJSON.toString()
            );
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The request is added to the cached queue for the application; the two listeners
            // below receive the reply or the failure once the queue processes it.
            RequestQueues.getCachedQueue(AppSdk.getApp()).add(
                new JsonObjectRequest(Request.Method.POST, url, objectJSON,
                    response -> {
                        long callbackStart = System.currentTimeMillis();

                        AppLogger.logVerbose(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLogger.logInfoSimple(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        AppLogger.logInfoSimple(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        AppLogger.logVerbose(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // Any exception while converting the reply, including a bad price, is
                        // caught below and turned into onError, so the caller sees either a fully
                        // built Resp or an error, never a partial one.
                        try {
                            // Top-level fields use optString with an empty default, so a reply
                            // missing any of them still builds a Resp with those fields empty.
                            GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder()
                                .setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));


                            // An absent or empty seat-bid array skips the loop and yields a Resp
                            // with no seat bids, which is still reported as success.
                            JSONArray seatbidArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (seatbidArray != null && seatbidArray.length() > 0) {
                                for (int i = 0; i < seatbidArray.length(); ++i) {
                                    JSONObject seatJson = seatbidArray.optJSONObject(i);
                                    // Array entries that are not JSON objects return null from
                                    // optJSONObject and are skipped rather than failing the parse.
                                    if (seatJson != null) {
                                        GDTS2SBiddingBean.SeatBid.Builder seatbid = GDTS2SBiddingBean.SeatBid.newBuilder()
                                            .setSeat(seatJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                                        JSONArray bidArray = seatJson.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (bidArray != null && bidArray.length() > 0) {
                                            for (int j = 0; j < bidArray.length(); ++j) {
                                                JSONObject bidJson = bidArray.optJSONObject(j);
                                                if (bidJson != null) {
                                                    // The price is read as a string and parsed with
                                                    // Double.parseDouble, so a non-numeric value throws
                                                    // NumberFormatException and fails the whole reply
                                                    // through the catch below; a missing height or width
                                                    // falls back to the device size sent in the request,
                                                    // e.g. a bid without a width gets the app screen
                                                    // width.
                                                    seatbid.addBid(GDTS2SBiddingBean.Bid.newBuilder()
                                                        .setPrice(Double.parseDouble(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                        .setLurl(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setNurl(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setId(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setImpid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setCid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setCrid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setBundle(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setH(bidJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.height))
                                                        .setW(bidJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.width))
                                                        .build()
                                                    );
                                                }
                                            }
                                        }
                                        // Each non-null seat object is added even when it carried
                                        // no bids, so a seat with an empty bid list still appears
                                        // in the Resp.
                                        builder.addSeatbid(seatbid.build());
                                    }
                                }
                            }
                            // Called once per reply after every seat and bid has been copied.
                            callback.onSuccess(builder.build());
                        } catch (Exception exc) {
                            // The exception message is the only detail passed on; the partially
                            // filled builder is discarded.
                            callback.onError(exc.getMessage());
                        }

                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1705386683681L) {
                            System.out.println(callbackElapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }, error -> {
                    long callbackStart = System.currentTimeMillis();
                    // A decoded default message is used when Volley delivers a null error, so the
                    // error log lines and onError always receive that default or the error's own
                    // message.
                    String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (error != null) {
                        errMsg = error.getMessage();
                    }
                    AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                    AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // Called after the failure has been logged together with the URL, once per
                    // failed request.
                    callback.onError(errMsg);

                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683681L) {
                        System.out.println(callbackElapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
            );
        } catch (Exception exc) {
            // Covers failures before the request is queued, mainly the JSON conversion; the
            // callback then gets onError synchronously, before this method returns.
            callback.onError(exc.getMessage());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683681L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates the client, only on
     * first access, and class initialization makes that creation happen once even under concurrent
     * calls.
     */
    public static class InstanceHolder {
        /**
         * Created during holder class initialization, which runs the private constructor and
         * therefore reads AppSdk.getApp() at that moment.
         */
        private static final GdtBiddingClient instance = new GdtBiddingClient();

        private InstanceHolder() {
        }

        /**
         * Returns the one field value; every call yields the same object.
         */
        public static GdtBiddingClient getInstance() {
            long startTime = System.currentTimeMillis();
            GdtBiddingClient result = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683681L) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}

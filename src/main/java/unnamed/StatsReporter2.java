/*
 * Builds a device-report JSON body, posts it to a signed URL and reports related tracking events.
 * uploadDeviceInfo collects the install time, agent strings, optional location, device flags and
 * the selected host into requestData. It then starts a host-config request that fills a shared
 * set, and asks for a risk black box whose callback passes everything to sendReport. sendReport
 * adds the black box and the host set, posts the body with one retry, then calls sendTimeUpdate.
 * sendTimeUpdate stores and reports the install time only when it differs from lastSyncTime.
 * sendMessage posts a code to its own signed URL and tracks it as an event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides encrypt and getKey from ApiClient2, so every signed URL this class builds uses the key
 * from getKey and the user agent.
 */
public class StatsReporter2 extends ApiClient2 {

    /**
     * Preferences opened under a decoded name, using AppSdk.getApp() rather than the constructor's
     * context; they hold the last reported install time.
     */
    private PrefStore store;
    /**
     * In-memory copy of the stored install time, loaded once in the constructor and compared in
     * sendTimeUpdate so each new value is reported only once.
     */
    private long lastSyncTime;

    public StatsReporter2(Context context) {
        super(context);
        store = new PrefStore(AppSdk.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastSyncTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs only from the black-box callback in uploadDeviceInfo, and adds fields to the caller's
     * requestData in place before sending it.
     */
    private void sendReport(final JSONObject requestData, final Set networkHosts, final String deviceInfoUrl,
                            final Callbacks.SuccessListener listener,
                            final Callbacks.ErrorListener errorListener,
                            final long firstInstallTime,
                            final String blackBox) {
        long startTime = System.currentTimeMillis();
        try {
            // A null or empty black box leaves its key out of the body rather than sending an
            // empty value.
            if (!TextUtils.isEmpty(blackBox)) {
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), blackBox);
            }
            JSONArray hostsArray = new JSONArray();
            int index = 0;
            // Copies the set in HashSet iteration order, which is unspecified; index grows by one
            // per host, so two hosts land at positions 0 and 1.
            Iterator hostIterator = networkHosts.iterator();
            while (hostIterator.hasNext()) {
                String host = (String) hostIterator.next();
                hostsArray.put(index, host);
                index = index + 1;
            }
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hostsArray);
        } catch (final Exception ignored) {
            ignored.printStackTrace();
        }
        // The full request body is logged only in debug mode.
        if (AppSdk.isDebugMode()) {
            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestData.toString());
        }
        ((JsonRequestBuilder) JsonRequestBuilder.create(context).url(deviceInfoUrl).body(requestData).successListener(listener)
                .errorListener(errorListener).retryCount(1).build()).send();
        // Runs as soon as send() returns, whether or not the listeners have been called yet.
        sendTimeUpdate(firstInstallTime);
        long endTime = System.currentTimeMillis();
        long timeTaken = (endTime - startTime);
        if (timeTaken>1705386683422L) {
            System.out.println(timeTaken+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void sendTimeUpdate(long firstInstallTime) {
        long startTime = System.currentTimeMillis();
        // Example: with a stored 0 and an install time of 1700, the event is reported and 1700 is
        // stored; a later call with 1700 does nothing.
        if (firstInstallTime != lastSyncTime) {
            // The cache and the preference are updated before the JSON is built, so a
            // JSONException below still counts this time as reported.
            lastSyncTime = firstInstallTime;
            store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), firstInstallTime);
            JSONObject timeData = new JSONObject();
            try {
                timeData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getTokenValue());
                timeData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatHelper.formatMillis(lastSyncTime, null));
                EventReporter2.getInstance().trackEventData(StringDecoder.decode(new byte[]{}, new byte[]{}), timeData);
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long timeTaken = (endTime - startTime);
        if (timeTaken>1705386683422L) {
            System.out.println(timeTaken+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String encrypt(String data) {
        long startTime = System.currentTimeMillis();
        // The signed result depends on the user agent, getKey() and the path passed in, so a
        // change to any of them changes every URL.
        String signedUrl = DeviceInfoReporter.buildSignedToken(DeviceInfoReporter.getUserAgent(), getKey(), data);
        long endTime = System.currentTimeMillis();
        long timeTaken = (endTime - startTime);
        if (timeTaken>1705386683422L) {
            System.out.println(timeTaken+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signedUrl;
    }

    public void sendMessage(String code) {
        long startTime = System.currentTimeMillis();
        // The URL is computed outside the try, so a failure in encrypt is not caught here.
        String hostUrl = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            final JSONObject postJSON = new JSONObject();
            postJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            postJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
            ((JsonRequestBuilder) JsonRequestBuilder.create(context).url(hostUrl).body(postJSON).retryCount(1).build()).send();
            // The event is tracked right after the post is sent, without waiting for its response,
            // and has its own catch so a JSON error is only printed.
            JSONObject postJSON2 = new JSONObject();
            try {
                postJSON2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getTokenValue());
                postJSON2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                EventReporter2.getInstance().trackEventData(StringDecoder.decode(new byte[]{}, new byte[]{}), postJSON2);
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        } catch (final Exception ignored) {
            ignored.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long timeTaken = (endTime - startTime);
        if (timeTaken>1705386683422L) {
            System.out.println(timeTaken+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void uploadDeviceInfo(final Callbacks.SuccessListener<JSONObject> listener, final Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Signed once here and captured by the black-box callback for later use in sendReport.
        final String deviceInfoUrl = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            final JSONObject requestData = new JSONObject();
            // The same value goes into the body and on to sendTimeUpdate through sendReport.
            final long firstInstallTime = DeviceInfo.getFirstInstallTime(context);
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstInstallTime);
            final String userAgent = DeviceInfo.getUserAgent();
            final String httpAgent = DeviceInfo.getHttpAgent();

            if (!TextUtils.isEmpty(userAgent)) {
                // The single-argument URLEncoder.encode uses the platform default charset, and the
                // encoded string is stored in the JSON.
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(userAgent));
            }

            if (!TextUtils.isEmpty(httpAgent)) {
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(httpAgent));
            }

            // Location is added only when the config enables it and a non-null pair is returned;
            // index 0 and index 1 go under separate keys.
            if (AppSdk.getConfig().isLocationEnabled()) {
                final double[] coords = DeviceInfo.getLocation(context);
                if (coords != null) {
                    requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), coords[0]);
                    requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), coords[1]);
                }
            }

            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getDeviceModel(context));
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isAdbEnabled(context));
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils3.isVpnActive());
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isSimCardReady());

            // A non-empty selected host is sent as a one-element array; otherwise the key is left
            // out.
            final String apiData = HostConfigManager.getInstance().getSelectedHost();
            if (!TextUtils.isEmpty(apiData)) {
                final JSONArray json = new JSONArray();
                json.put(apiData);
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            }

            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

            // Shared between the config callback, which fills it, and sendReport, which reads it.
            final Set networkHosts = new HashSet();
            // Nothing orders this callback before the black-box one, so sendReport sends only the
            // keys added by the time it iterates, possibly none.
            HostConfigManager.getInstance().requestConfig(context, response -> {
                long callbackStartTime = System.currentTimeMillis();
                networkHosts.addAll(HostConfigManager.getInstance().getValidKeys());
                long callbackEndTime = System.currentTimeMillis();
                long callbackTimeTaken = (callbackEndTime - callbackStartTime);
                if (callbackTimeTaken>1705386683422L) {
                    System.out.println(callbackTimeTaken+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

            // The report is sent only when this callback fires; if it never does, no request is
            // made and neither listener is called.
            DeviceRiskManager.requestBlackBox(blackBox ->
                    sendReport(requestData, networkHosts, deviceInfoUrl, listener, errorListener, firstInstallTime, blackBox));
        } catch (final Exception ignored) {
            ignored.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long timeTaken = (endTime - startTime);
        if (timeTaken>1705386683422L) {
            System.out.println(timeTaken+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getKey() {
        long startTime = System.currentTimeMillis();
        // The key is decoded again on every call, so each signing in encrypt uses this constant.
        String data = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long timeTaken = (endTime - startTime);
        if (timeTaken>1705386683422L) {
            System.out.println(timeTaken+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }
}

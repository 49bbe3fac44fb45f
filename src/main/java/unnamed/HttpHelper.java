/*
 * Sends HTTP requests through one shared OkHttp client and delivers the results to success or
 * error listeners on the main thread. postRequest puts device parameters, a timestamp and a
 * signature from Convert.sign into one JSON object and sends its text as a single header; request
 * params, when given, are wrapped in an outer object, passed through Convert.encode and posted as
 * the body. The asynchronous callback runs the body through Convert.decode, parses it, and uses an
 * integer code field to choose success or failure. Before each listener call, reportResponse or
 * reportError writes a verbose log dump of the call.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {

    /**
     * Tag shared by every verbose log line written by this class.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created on the first getClient call and reused for all later requests.
     */
    private static OkHttpClient client;

    /**
     * Writes a block of verbose lines for a failed request: method and URL, the request params
     * (empty text when null), the caller-supplied name and the exception message. Nothing is
     * written unless AppLogger is enabled.
     */
    private static void logRequestError(@NonNull Call call, String functionName, JSONObject requestParams, Exception exception) {
        long startTime = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Method and URL come from the request the call was built with, so logging needs no
            // extra state.
            Request request = call.request();
            AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestParams == null ? "" : requestParams.toString()));
            // postRequest passes its header string in this slot, so the full device-parameter JSON
            // is what gets logged here.
            AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + functionName);
            AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage());
            AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the client on first use with a 30 second connect timeout, the event listener factory
     * from EventListenerHolder and retry on connection failure; later calls return the same
     * instance, so these settings apply to every request sent from here.
     */
    public static OkHttpClient getClient() {
        long startTime = System.currentTimeMillis();
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).eventListenerFactory(EventListenerHolder.get()).retryOnConnectionFailure(true).build();
        }
        OkHttpClient okHttpClient = client;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return okHttpClient;
    }

    /**
     * Forwards to logRequestError; postRequest calls it on the main thread just before handing an
     * error to the listener.
     */
    public static void reportError(Call call, String functionName, JSONObject requestData, Exception exception) {
        long startTime = System.currentTimeMillis();
        logRequestError(call, functionName, requestData, exception);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same verbose dump as logRequestError, except that the last field is the whole parsed
     * response object, which is logged for server error codes as well as for successes.
     */
    private static void logRequestResponse(@NonNull Call call, String functionName, JSONObject requestParams, JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestParams == null ? "" : requestParams.toString()));
            AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + functionName);
            // String concatenation prints "null" if no response object is passed.
            AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to logRequestResponse; postRequest uses it for every response that parsed into
     * JSON, whatever its code.
     */
    public static void reportResponse(Call call, String functionName, JSONObject requestData, JSONObject response) {
        long startTime = System.currentTimeMillis();
        logRequestResponse(call, functionName, requestData, response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送请求，设备参数放在请求头中，结果在主线程回调
     */
    public static void postRequest(Context context, String uri,
                                   JSONObject requestParams,
                                   final Callbacks.SuccessListener<JSONObject> successListener,
                                   final Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Device parameters come from DeviceInfoReporter, and this object is then extended in
        // place with a timestamp and a signature.
        JSONObject deviceConfig = DeviceInfoReporter.buildDeviceParams(context);
        // The timestamp is added before Convert.sign runs, so the signer sees it, and the
        // signature goes in afterwards. A JSONException thrown in this block is ignored and the
        // request still goes out, possibly without these fields.
        try {
            deviceConfig.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String string = Convert.sign(deviceConfig);
            deviceConfig.put(StringDecoder.decode(new byte[]{}, new byte[]{}), string);
        } catch (JSONException ex) {
        }
        // Captured once as a final string because it is both the header value and the text the
        // callbacks log in the function-name slot.
        final String header = deviceConfig.toString();
        Headers.Builder headBuilder = new Headers.Builder();
        // addUnsafeNonAscii lets the value carry non-ASCII characters from the device fields,
        // which Headers.Builder.add would reject.
        headBuilder.addUnsafeNonAscii(
                StringDecoder.decode(new byte[]{}, new byte[]{}), header);
        // url(uri) throws IllegalArgumentException for a malformed URL before any callback exists,
        // so that failure reaches the caller directly and errorListener is never called.
        Request.Builder requestBuilder = new Request.Builder()
                .url(uri)
                .headers(headBuilder.build());
        // Without params no body is attached, and the request goes out with OkHttp's default GET
        // method.
        if (null != requestParams) {
            JSONObject body = new JSONObject();
            try {
                // The params are nested under a single key of a new outer object; if that put
                // fails, the stack trace is printed and the outer object is still sent.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The body is the outer object's text passed through Convert.encode, sent with the
            // media type parsed from the decoded constant.
            requestBuilder.post(RequestBody.create(
                    MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encode(body.toString())));
        }
        Request request = requestBuilder.build();
        // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks below run off
        // the main thread and each one reaches the listeners through
        // ThreadHelper.postToMainThread.
        Call call = getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                long callbackStart = System.currentTimeMillis();
                // With no errorListener, a network failure is dropped without any log, because
                // reportError runs only inside the posted task.
                if (errorListener != null) {
                    ThreadHelper.postToMainThread(() -> {
                        long mainThreadStart = System.currentTimeMillis();
                        // Logs first, then notifies; the IOException message is wrapped in a
                        // VolleyError so listeners receive a Volley error type on every failure
                        // path.
                        reportError(call, header, requestParams, e);
                        errorListener.onError(new VolleyError(e.getMessage()));
                        long mainThreadElapsed = System.currentTimeMillis() - mainThreadStart;
                        if (mainThreadElapsed > 1705386683595L) {
                            System.out.println(mainThreadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683595L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull final Response response) {
                long callbackStart = System.currentTimeMillis();
                try {
                    // If the response has no body, that case is reported below as a ParseError
                    // instead of being parsed.
                    ResponseBody body = response.body();
                    if (null != body) {
                        // body.string() reads and closes the body; its text goes through
                        // Convert.decode before parsing, and text that is not a JSON object throws
                        // JSONException, which the catch below handles.
                        final JSONObject object = new JSONObject(Convert.decode(body.string()));
                        // optInt returns 0 when the code field is missing or not numeric, so a
                        // response without it is treated as a success.
                        int errorCode = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Example: a code of 0 hands the nested data object to successListener,
                        // while a code of 1001 builds a YGServerError carrying 1001 and the
                        // message field.
                        if (errorCode == 0) {
                            if (null != successListener) {
                                ThreadHelper.postToMainThread(() -> {
                                    long mainThreadStart = System.currentTimeMillis();
                                    reportResponse(call, header, requestParams, object);
                                    // optJSONObject returns null when the data field is absent or
                                    // not an object, so successListener can receive null.
                                    successListener.onSuccess(object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long mainThreadElapsed = System.currentTimeMillis() - mainThreadStart;
                                    if (mainThreadElapsed > 1705386683595L) {
                                        System.out.println(mainThreadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // optString yields an empty string when the message field is missing.
                            String string = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The error object is built on the callback thread; only its delivery
                            // is posted to the main thread.
                            final YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(errorCode);
                            serverError.setMessage(string);
                            if (null != errorListener) {
                                ThreadHelper.postToMainThread(() -> {
                                    long mainThreadStart = System.currentTimeMillis();
                                    // Server error codes are logged as responses rather than
                                    // errors, so the full returned object appears in the log.
                                    reportResponse(call, header, requestParams, object);
                                    errorListener.onError(serverError);
                                    long mainThreadElapsed = System.currentTimeMillis() - mainThreadStart;
                                    if (mainThreadElapsed > 1705386683595L) {
                                        System.out.println(mainThreadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // This NullPointerException is never thrown; it only describes the missing
                        // body and serves as the cause of the ParseError.
                        final NullPointerException error = new NullPointerException(
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final VolleyError volleyError = new ParseError(error);
                        // Gives the ParseError the same stack trace as its cause.
                        volleyError.setStackTrace(error.getStackTrace());
                        if (null != errorListener) {
                            ThreadHelper.postToMainThread(() -> {
                                long mainThreadStart = System.currentTimeMillis();
                                reportError(call, header, requestParams, error);
                                errorListener.onError(volleyError);
                                long mainThreadElapsed = System.currentTimeMillis() - mainThreadStart;
                                if (mainThreadElapsed > 1705386683595L) {
                                    System.out.println(mainThreadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (final Exception exception) {
                    // Reached when reading the body fails, when Convert.decode throws, or when the
                    // text is not valid JSON. Exceptions from the listeners are not caught here,
                    // because they run later inside posted tasks. The stack trace is printed only
                    // when logging is enabled.
                    if (AppLogger.isEnabled()) {
                        exception.printStackTrace();
                    }
                    // Whatever was thrown is wrapped as a ParseError with the same stack trace, so
                    // listeners see one error type for every failure while reading or parsing the
                    // response.
                    final VolleyError volleyError = new ParseError(exception);
                    volleyError.setStackTrace(exception.getStackTrace());
                    // As in onFailure, without an errorListener the failure is neither logged nor
                    // reported.
                    if (null != errorListener) {
                        ThreadHelper.postToMainThread(() -> {
                            long mainThreadStart = System.currentTimeMillis();
                            reportError(call, header, requestParams, exception);
                            errorListener.onError(volleyError);
                            long mainThreadElapsed = System.currentTimeMillis() - mainThreadStart;
                            if (mainThreadElapsed > 1705386683595L) {
                                System.out.println(mainThreadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683595L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

/*
 * Sends JSON bodies asynchronously through one lazily built OkHttp client and reports each outcome
 * to optional success or error listeners. enqueuePost can pass the body through
 * GZEncodeUtils.aEn3. On reply it reads the whole body, undoes the encoding when needed, and reads
 * a nested status object whose state and error code choose the route. Transport failures,
 * unreadable replies and replies whose status is not OK all become CommonServerError values. The
 * logging helpers assemble a request-and-result description only while
 * FeatureFlags.getToastShown() is true.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpClient {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int STATUS_OK = 1;

    /**
     * Shared by every request; it stays null until the first getClient call builds it.
     */
    private static OkHttpClient client = null;

    /**
     * Builds the client on first use with a 10-second connect timeout and retry on connection
     * failure, then returns that same instance on later calls.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true).build();
        }
        return client;
    }

    /**
     * Always takes the encoded path, so the body goes through aEn3 and the reply may be run
     * through aDe3.
     */
    public static Call postJson(String url, JSONObject param, Callbacks.SuccessListener<JSONObject> successListener,
                                Callbacks.ErrorListener errorListener) {
        return enqueuePost(true, url, param, successListener, errorListener);
    }

    public static void logSuccess(okhttp3.Call call, JSONObject param, JSONObject result) {
        logSuccessDetails(call, param, result);
    }

    public static void logFailure(Call call, JSONObject param, Exception error) {
        logFailureDetails(call, param, error);
    }

    /**
     * Uses optInt and optString, so a missing code reads as 0 and a missing message as an empty
     * string. The status comes from the caller, and the error text is a decoded prefix followed by
     * the whole object.
     */
    private static CommonServerError createError(JSONObject jsonObject, String response, int status) {
        int errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        error.setResponse(response);
        return error;
    }

    public static CommonServerError buildError(JSONObject jsonObject, String response, int status) {
        return createError(jsonObject, response, status);
    }

    /**
     * Does nothing unless the feature flag is on. It then gathers the HTTP method, URL, request
     * JSON (empty when param is null) and result into one string.
     */
    private static void logSuccessDetails(@NonNull final Call call, JSONObject param,
                                          JSONObject result) {
        if (FeatureFlags.getToastShown()) {
            String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append("");

            Request request = call.request();

            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();

            sb.append(method);
            sb.append("");

            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            sb.append(url);
            sb.append("");

            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(param != null ? param.toString() : "");
            sb.append("");

            String response = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
            sb.append(response);
            sb.append("");

            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors logSuccessDetails but puts the exception message where the result would go.
     */
    private static void logFailureDetails(@NonNull final Call call, JSONObject param,
                                          Exception error) {

        if (FeatureFlags.getToastShown()) {
            String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append("");

            Request request = call.request();

            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();

            sb.append(method);
            sb.append("");

            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            sb.append(url);
            sb.append("");

            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(param != null ? param.toString() : "");
            sb.append("");

            String response = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
            sb.append(response);
            sb.append("");

            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Call enqueuePost(final boolean needEncrypt, String url,
                                             final JSONObject param,
                                             final Callbacks.SuccessListener<JSONObject> successListener,
                                             final Callbacks.ErrorListener errorListener) {
        // Without a param no body is attached, so the builder's default GET is sent instead of a
        // POST.
        Request.Builder builder = new Request.Builder()
                .url(url);

        if (param != null) {
            MediaType JSON = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The same media type is used whether the text is sent raw or as the output of aEn3.
            RequestBody requestBody = needEncrypt ? RequestBody.create(JSON, GZEncodeUtils.aEn3(param.toString())) :
                    RequestBody.create(JSON, param.toString());
            builder.post(requestBody);
        }
        Request request = builder.build();
        // The call is returned at once. The callback below runs later on an OkHttp worker thread,
        // so listeners are not called on the caller's thread.
        Call call = getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call iCall, @NonNull IOException e) {
                // This is a network-level failure, and the error carries only the exception's text
                // in its response field.
                logFailure(iCall, param, e);

                if (errorListener != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorListener.onError(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call iCall, @NonNull final Response response) {
                ResponseBody body = response.body();
                if (body != null) {
                    JSONObject jsonObject = null;
                    JSONObject status = null;
                    int state = 0;
                    int errorCode = 0;
                    CommonServerError error = null;
                    try {
                        // string() consumes the body, so it is read exactly once here.
                        String rsp = body.string();
                        if (needEncrypt) {
                            // A reply that already starts and ends with the decoded markers is
                            // taken as plain JSON. Otherwise aDe3 is tried, and if its output does
                            // not parse, the raw text is parsed as a fallback.
                            if (rsp.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && rsp.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                jsonObject = new JSONObject(rsp);
                            } else {
                                try {
                                    jsonObject = new JSONObject(GZEncodeUtils.aDe3(rsp));
                                } catch (JSONException e) {
                                    jsonObject = new JSONObject(rsp);
                                }
                            }
                        } else {
                            jsonObject = new JSONObject(rsp);
                        }

                        // getJSONObject throws when the status object is absent, which sends
                        // control to the catch block. The optInt reads default to 0, so a missing
                        // state never matches STATUS_OK.
                        status = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        state = status.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        errorCode = status.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        // Any failure while reading or parsing lands here. The message is the
                        // parsed reply if parsing got that far, otherwise the exception message.
                        error = new CommonServerError();
                        if (jsonObject != null) {
                            error.setMessage(jsonObject.toString());
                        } else {
                            error.setMessage(e.getMessage());
                        }
                    }

                    if (error != null) {
                        logFailure(iCall, param, error);

                        if (errorListener != null) {
                            errorListener.onError(error);
                        }
                    } else if (state == STATUS_OK && errorCode == 0) {
                        logSuccess(iCall, param, jsonObject);
                        if (successListener != null) {
                            successListener.onSuccess(jsonObject);
                        }
                    } else {
                        // The reply was readable, so it is logged as a success even though the
                        // listener is told of an error built from the status object, the full
                        // reply text and the state.
                        logSuccess(iCall, param, jsonObject);

                        if (errorListener != null) {
                            CommonServerError serverError = buildError(status, jsonObject.toString(), state);
                            errorListener.onError(serverError);
                        }
                    }
                } else {
                    // A response without a body becomes an error carrying a decoded message.
                    CommonServerError error = new CommonServerError();
                    error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logFailure(iCall, param, error);

                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                }
            }
        });
        return call;
    }
}

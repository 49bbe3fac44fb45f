/*
 * Sends an API request through ApiClient2 and turns the reply into a typed result for the caller.
 * requestModel builds the request body with buildResponseJson, which lets the caller fill in
 * fields, and then registers success and error listeners that report to consumer. A reply that
 * parses arrives as a success result whose model is marked successful. A server error arrives as a
 * success result whose model carries the error code and is marked unsuccessful. Anything else
 * arrives as a failure result.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 接口请求数据辅助类
 */
public class ApiRequestHelper {

    /**
     * consumer is called only from the listeners below, not directly by this method.
     */
    public static <T extends BaseModel> void requestModel(ApiClient2 client, Object postTag, int requestId, String api, final Class<T> modelClass, @Nullable Sink<JSONObject> propertySetter, @NonNull final Sink<ApiResult<T>> consumer) {
        long startTime = System.currentTimeMillis();
        client.newRequest()
                .url( client.api( api ) )
                .body( buildResponseJson( propertySetter ) )
                .onSuccess( new Callbacks.SuccessListener() {
                    @Override
                    public void onSuccess(Object data) {
                        long callbackStart = System.currentTimeMillis();
                        // The success payload is assumed to be a JSONObject; any other type throws
                        // ClassCastException here, before the try in handleResponse.
                        JSONObject response = (JSONObject) data;
                        handleResponse( response );
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1705386683589L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long handleStart = System.currentTimeMillis();
                        try {
                            // The reply is serialized back to text and parsed by Gson into
                            // modelClass, so field mapping follows Gson's rules for that class.
                            final String rawJsonString = response.toString();
                            final Gson gson = new GsonBuilder().create();
                            final BaseModel model = gson.fromJson( rawJsonString, modelClass );
                            // Success is set here rather than read from the reply, so any body
                            // that parses counts as a success.
                            model.setSuccess( true );
                            consumer.accept( ApiResult.success( modelClass.cast( model ) ) );
                        } catch (Exception e) {
                            e.printStackTrace();
                            consumer.accept( ApiResult.failure() );
                        }
                        long elapsed = System.currentTimeMillis() - handleStart;
                        if (elapsed > 1705386683589L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                } )
                .onError( new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long errorStart = System.currentTimeMillis();
                        // This server error type becomes a model that carries the error code with
                        // success set to false. It is still wrapped as ApiResult.success so the
                        // caller can read the code. newInstance needs an accessible no-argument
                        // constructor.
                        if (error instanceof YGServerError) {
                            try {
                                YGServerError yg = (YGServerError) error;
                                T model = modelClass.newInstance();
                                model.setCode( yg.getErrorCode() );
                                model.setSuccess( false );
                                consumer.accept( ApiResult.success( modelClass.cast( model ) ) );
                                // Returning here skips the generic failure report below.
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached for every other Volley error, or when the model could not be
                        // instantiated.
                        consumer.accept( ApiResult.failure() );
                        long elapsed = System.currentTimeMillis() - errorStart;
                        if (elapsed > 1705386683589L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                } )
                .retry( requestId )
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns a new JSONObject, which is empty when propertySetter is null. An exception
     * from the setter is printed, and the partly filled object is still used as the body.
     */
    private static JSONObject buildResponseJson(@Nullable Sink<JSONObject> propertySetter) {
        long startTime = System.currentTimeMillis();
            JSONObject responseJson = new JSONObject();
            if (propertySetter == null)
            {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683590L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return responseJson;
            }

            try
            {
                propertySetter.accept( responseJson );
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return responseJson;
    }

    public static <T> void requestList(Object postTag, String api, Class<T> modelClass, Sink<JSONObject> propertySetter, Sink<ApiResult<T>> consumer) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

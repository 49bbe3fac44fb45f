package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import androidx.annotation.Nullable;

import com.android.volley.ParseError;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayRequest extends BaseRequest2<JSONArray> {

    /**
     * 创建一个请求，响应提供一个JSONArray
     *
     * @param url            URL of the request to make
     * @param listener       Listener to receive the JSON response
     * @param errorListener Error listener, may be null
     */
    public JsonArrayRequest(String url, Callbacks.SuccessListener<JSONArray> listener,
                            @Nullable Callbacks.ErrorListener errorListener) {
        super(0, url, null, listener, errorListener);
    }

    /**
     * 创建一个请求，响应提供一个JSONArray
     *
     * @param method        the HTTP method to use
     * @param url           URL to fetch the JSON at
     * @param jsonRequest   要发送的JSONArray，可为null
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, may be null
     */
    public JsonArrayRequest(int method, String url, @Nullable JSONArray jsonRequest,
                            Callbacks.SuccessListener<JSONArray> listener, @Nullable Callbacks.ErrorListener errorListener) {
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener,
                errorListener);
    }


    @Override
    public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONArray(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

}

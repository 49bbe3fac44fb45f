/*
 * Configures ApiClient2 for one service: it supplies the endpoint and base url strings and adds a
 * single JSON POST call. The base url depends on AppSdk's login state at the moment getBaseUrl is
 * called.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

public class ServiceClient extends ApiClient2 {

    public ServiceClient(Context context) {
        super(context);
    }

    @Override
    public String getEndpoint() {
        long t = System.currentTimeMillis();
        String s = StringCodec.byte2str(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - t;
        if (cost > 1705386683422L) {
            System.out.println(cost + StringCodec.byte2str(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Wraps the raw json string as one string value inside a new JSON object instead of sending it
     * as the body itself. It then builds and sends a POST through the inherited builder to the url
     * from buildUrl.
     */
    public void postJson(String json,
                         Callbacks.SuccessListener<JSONObject> responseListener,
                         Callbacks.ErrorListener errorListener){

        long t = System.currentTimeMillis();
        String url = buildUrl(StringCodec.byte2str(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringCodec.byte2str(new byte[]{}, new byte[]{}),json);

            newRequestBuilder()
            .url(url)
            .params(body)
            .responseListener(responseListener)
            .errorListener(errorListener)
            .method(Request.Method.POST)
            .build()
            .send();
        }catch (Exception e){
            // Any exception while building the body or sending, such as a JSONException from put,
            // is only printed, and errorListener is not called in that case.
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1705386683422L) {
            System.out.println(cost + StringCodec.byte2str(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public String getBaseUrl() {
        long t = System.currentTimeMillis();
        // Login state 0 selects one base url; any other value falls through to the second.
        if(AppSdk.getLoginState() == 0){
            String s = StringCodec.byte2str(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - t;
            if (cost > 1705386683422L) {
                System.out.println(cost + StringCodec.byte2str(new byte[]{}, new byte[]{}));
            }
            return s;
        }
        String s = StringCodec.byte2str(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - t;
        if (cost > 1705386683422L) {
            System.out.println(cost + StringCodec.byte2str(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}

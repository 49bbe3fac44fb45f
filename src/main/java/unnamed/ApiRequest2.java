/*
 * Builds a Volley string request and sends its result through logging wrappers to the listeners
 * held by BaseRequest. A caller gets a Builder from create, which binds the context and a cached
 * request queue. buildRequest checks that url2 is set before it constructs the request.
 * createRequest wraps handleResponse and handleError as Volley callbacks, each capturing the url
 * passed in, and issues a GET against the url field. Both handlers log request details only when
 * AppLogger is enabled, then forward to a listener if one is set.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * A request whose response is delivered as a plain string.
 */
public final class ApiRequest2 extends BaseRequest<ApiRequest2,String> {


	/**
	 * Takes its configuration from the builder through BaseRequest; buildRequest calls this only
	 * after checking url2.
	 */
	public ApiRequest2(BaseRequest.Builder<ApiRequest2, String> builder) {
		super(builder);
	}

	
	/**
	 * Success path: logs the method, the configured url, params, the callback url and the response
	 * body, then hands the body to responseListener. Without a listener the response is dropped
	 * after logging.
	 */
	private void handleResponse(String url,String response){
        long t = System.currentTimeMillis();
		// The isEnabled guard keeps the string building, including params.toString(), off the path
		// where logging is disabled.
		if(AppLogger.isEnabled()){
            AppLogger.logVerbose(StringCodec.byte2str(new byte[]{}, new byte[]{}),StringCodec.byte2str(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(StringCodec.byte2str(new byte[]{}, new byte[]{}),StringCodec.byte2str(new byte[]{}, new byte[]{}));
		    AppLogger.logVerbose(StringCodec.byte2str(new byte[]{}, new byte[]{}),StringCodec.byte2str(new byte[]{}, new byte[]{})+method);
		    AppLogger.logVerbose(StringCodec.byte2str(new byte[]{}, new byte[]{}),StringCodec.byte2str(new byte[]{}, new byte[]{})+this.url);
		    // Null params and a null response are logged as empty text instead of throwing.
		    AppLogger.logVerbose(StringCodec.byte2str(new byte[]{}, new byte[]{}),StringCodec.byte2str(new byte[]{}, new byte[]{})+(params != null ? params.toString() : ""));
            AppLogger.logVerbose(StringCodec.byte2str(new byte[]{}, new byte[]{}),StringCodec.byte2str(new byte[]{}, new byte[]{})+url);
		    AppLogger.logVerbose(StringCodec.byte2str(new byte[]{}, new byte[]{}),StringCodec.byte2str(new byte[]{}, new byte[]{})+(response != null ? response : ""));
		    AppLogger.logVerbose(StringCodec.byte2str(new byte[]{}, new byte[]{}),StringCodec.byte2str(new byte[]{}, new byte[]{}));
        }

		if(responseListener != null)
		    responseListener.onResponse(response);

        // Elapsed time covers the logging and the listener call; it is printed only when it
        // exceeds the fixed threshold.
        long cost = System.currentTimeMillis() - t;
        if (cost > 1705386683585L) {
            System.out.println(cost + StringCodec.byte2str(new byte[]{}, new byte[]{}));
        }
	}

    /**
     * Mirrors handleResponse for failures: the same fields are logged, with the error message in
     * place of the body (empty when e is null), then errorListener receives the VolleyError.
     */
    private void handleError(String url, VolleyError e){
        long t = System.currentTimeMillis();
        if(AppLogger.isEnabled()){
            AppLogger.logVerbose(StringCodec.byte2str(new byte[]{}, new byte[]{}),StringCodec.byte2str(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(StringCodec.byte2str(new byte[]{}, new byte[]{}),StringCodec.byte2str(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(StringCodec.byte2str(new byte[]{}, new byte[]{}),StringCodec.byte2str(new byte[]{}, new byte[]{})+method);
            AppLogger.logVerbose(StringCodec.byte2str(new byte[]{}, new byte[]{}),StringCodec.byte2str(new byte[]{}, new byte[]{})+this.url);
            AppLogger.logVerbose(StringCodec.byte2str(new byte[]{}, new byte[]{}),StringCodec.byte2str(new byte[]{}, new byte[]{})+(params != null ? params.toString() : ""));
            AppLogger.logVerbose(StringCodec.byte2str(new byte[]{}, new byte[]{}),StringCodec.byte2str(new byte[]{}, new byte[]{})+url);
            AppLogger.logVerbose(StringCodec.byte2str(new byte[]{}, new byte[]{}),StringCodec.byte2str(new byte[]{}, new byte[]{})+(e != null ? e.getMessage() : ""));
            AppLogger.logVerbose(StringCodec.byte2str(new byte[]{}, new byte[]{}),StringCodec.byte2str(new byte[]{}, new byte[]{}));
        }
        if(errorListener != null)
            errorListener.onError(e);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1705386683585L) {
            System.out.println(cost + StringCodec.byte2str(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Request<?> createRequest(String url,JSONObject params) {
        long t = System.currentTimeMillis();

        // Both lambdas capture url, so each callback logs the url this call was made with
        // alongside the url field.
        Callbacks.SuccessListener<String> SuccessListener = response -> handleResponse(url,response);

        Callbacks.ErrorListener l = error -> handleError(url,error);

        // The HTTP method is fixed to GET here, whatever the method field that the handlers log
        // holds.
        final int method = Request.Method.GET;

        // the request targets the configured url field; the argument only tags the callbacks
        VolleyStringRequest request = new VolleyStringRequest(method,this.url,SuccessListener,l);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1705386683585L) {
            System.out.println(cost + StringCodec.byte2str(new byte[]{}, new byte[]{}));
        }
        return request;
    }


    /**
     * Entry point for callers: returns a builder bound to the context and to the queue that
     * RequestQueues returns for it.
     */
    public static BaseRequest.Builder<ApiRequest2, String> create(Context context){
        long t = System.currentTimeMillis();
        Builder b = new Builder(context, RequestQueues.getCachedQueue(context));
        long cost = System.currentTimeMillis() - t;
        if (cost > 1705386683585L) {
            System.out.println(cost + StringCodec.byte2str(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    
	/**
	 * Raw subclass of BaseRequest.Builder that supplies the concrete ApiRequest2 type for the
	 * generic builder.
	 */
	public static class Builder extends BaseRequest.Builder {
		public Builder (Context context, RequestQueue requestQueue){
			super(context,requestQueue);
		}

		public ApiRequest2 buildRequest() {
            long t = System.currentTimeMillis();
            // A missing url2 fails fast with IllegalArgumentException before any request object
            // exists; the elapsed time is still reported before the throw.
            if(url2 == null){
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringCodec.byte2str(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - t;
                if (cost > 1705386683585L) {
                    System.out.println(cost + StringCodec.byte2str(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }

            ApiRequest2 request = new ApiRequest2(this);
            long cost = System.currentTimeMillis() - t;
            if (cost > 1705386683585L) {
                System.out.println(cost + StringCodec.byte2str(new byte[]{}, new byte[]{}));
            }
            return request;
		}

        /**
         * self() builds the request instead of returning the builder, so it runs the same url2
         * check and can throw.
         */
        @Override
        public BaseRequest self() {
            long t = System.currentTimeMillis();
            ApiRequest2 request = buildRequest();
            long cost = System.currentTimeMillis() - t;
            if (cost > 1705386683585L) {
                System.out.println(cost + StringCodec.byte2str(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }

}

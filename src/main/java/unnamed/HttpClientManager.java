/*
 * Builds one OkHttpClient from the interceptor's HttpConfig and hands it to the rest of the SDK.
 * init must run before getClient, which returns null until then, and each later init replaces the
 * client.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The SDK's shared HTTP client, built at start from the interceptor's config (timeouts, connection retries),
 * with the interceptor on every call.
 */
public final class HttpClientManager {

    private static volatile OkHttpClient client;

    private HttpClientManager() {
    }

    public static synchronized void init(ResponseInterceptor interceptor) {
        HttpConfig config = interceptor.getConfig();
        // Only whether the retry count is above zero matters here: it turns connection-failure
        // retries on or off and sets no number of tries.
        client = new OkHttpClient.Builder()
                .connectTimeout(config.getTimeout(), TimeUnit.SECONDS)
                .readTimeout(config.getTimeout(), TimeUnit.SECONDS)
                .writeTimeout(config.getTimeout(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(config.getRetryCount() > 0)
                .addInterceptor(interceptor)
                .build();
    }

    public static OkHttpClient getClient() {
        return client;
    }
}

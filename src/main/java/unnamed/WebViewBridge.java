/*
 * Declares what a client WebView implementation must provide: loading with extra headers, offline
 * mode, cache and cookie control, answering intercepted requests with its own responses, hooks for
 * page start and finish, and a release step.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * 客户端 WebView 的控制接口：加载、缓存与资源拦截
 */
public interface WebViewBridge {
    void loadUrlWithHeaders(String url, Map<String, String> headers, String domain);

    void setOfflineMode(boolean offline);

    File getCacheDirectory();

    void clearCache();

    void setCookie(String url, String cookie);

    /**
     * Interception accepts either a plain URL or a WebResourceRequest, the two forms WebViewClient
     * passes to shouldInterceptRequest.
     */
    WebResourceResponse interceptRequest(String url);

    WebResourceResponse interceptResourceRequest(WebResourceRequest req);

    void onPageStarted(WebView view, String url, Map<String, String> headers);

    void onPageFinished(WebView view, String url);

    InputStream openStream(String resourceName);

    void release();
}

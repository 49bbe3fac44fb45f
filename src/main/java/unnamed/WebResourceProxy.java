/*
 * A lazily created, process-wide singleton that passes WebView cache, cookie and interception
 * calls to a delegate taken from a cache config. Until setDelegate supplies a delegate, each
 * forwarding method does nothing: void methods just return and the others return null. release is
 * the one method that does not use the delegate.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebResourceProxy implements WebViewBridge {

    private static volatile WebResourceProxy instance;
    /**
     * Null until setDelegate gets a config. Every forwarding method checks it before calling
     * through.
     */
    private WebViewBridge delegate;

    /**
     * Same double-checked locking as the other singletons; the proxy is built on first use.
     */
    public static WebResourceProxy getInstance() {
        if (instance == null) {
            synchronized (WebResourceProxy.class) {
                if (instance == null) {
                    instance = new WebResourceProxy();
                }

            }
        }
        return instance;

    }

    @Override
    public File getCacheDirectory() {
        if (this.delegate == null) {
            return null;
        }
        return this.delegate.getCacheDirectory();
    }

    @Override
    public void release() {
        // Does not reach the delegate. It starts the asset loader's preload, so it runs even when
        // no delegate has been set.
        AssetLoader.getInstance().preload();
    }

    public void setDelegate(WebCache.CacheConfig cacheConfig) {
        // A null config keeps the current delegate. A config whose getDelegate returns null clears
        // it, so later calls do nothing again.
        if (cacheConfig != null) {
            this.delegate = cacheConfig.getDelegate();
        }
    }

    @Override
    public void setCookie(String url, String cookie) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setCookie(url, cookie);
    }

    @Override
    @TargetApi(21)
    public WebResourceResponse interceptResourceRequest(WebResourceRequest webResourceRequest) {
        if (this.delegate == null) {
            return null;
        }
        return this.delegate.interceptResourceRequest(webResourceRequest);
    }

    @Override
    public void clearCache() {
        if (this.delegate == null) {
            return;
        }
        this.delegate.clearCache();
    }

    @Override
    public InputStream openStream(String resourceName) {
        if (this.delegate == null) {
            return null;
        }
        return this.delegate.openStream(resourceName);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Map<String, String> headers) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.onPageStarted(webView, url, headers);
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        if (this.delegate == null) {
            return null;
        }
        return this.delegate.interceptRequest(url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.onPageFinished(webView, url);
    }

    @Override
    public void setOfflineMode(boolean offline) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setOfflineMode(offline);
    }

    @Override
    public void loadUrlWithHeaders(String url, Map<String, String> headers, String domain) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.loadUrlWithHeaders(url, headers, domain);
    }
}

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
    private WebViewBridge delegate;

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
        AssetLoader.getInstance().preload();
    }

    public void setDelegate(WebCache.CacheConfig cacheConfig) {
        if (cacheConfig != null) {
            this.delegate = cacheConfig.getDelegate();
        }
    }

    @Override
    public void setCookie(String str, String str2) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setCookie(str, str2);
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
    public InputStream openStream(String str) {
        if (this.delegate == null) {
            return null;
        }
        return this.delegate.openStream(str);
    }

    @Override
    public void onPageStarted(WebView webView, String str, Map<String, String> map) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.onPageStarted(webView, str, map);
    }

    @Override
    public WebResourceResponse interceptRequest(String str) {
        if (this.delegate == null) {
            return null;
        }
        return this.delegate.interceptRequest(str);
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.onPageFinished(webView, str);
    }

    @Override
    public void setOfflineMode(boolean z) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setOfflineMode(z);
    }

    @Override
    public void loadUrlWithHeaders(String str, Map<String, String> map, String str2) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.loadUrlWithHeaders(str, map, str2);
    }
}

/*
 * Links a WebView and a PageHost listener through weak references, so the bridge keeps neither
 * alive, while holding the Context strongly until destroy. getWebView and getListener return null
 * once a referent is collected or after destroy, which marks the bridge destroyed and drops all
 * three references.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewBridge2 {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 是否已经执行过销毁
    public boolean destroyed = false;

    // 上下文
    public Context context;

    // 该桥所对应的WebView
    public WeakReference<WebView> webViewRef;

    // 该桥的监听者
    public WeakReference<PageHost> listenerRef;

    public WebViewBridge2(Context context, WebView webView, PageHost listener) {
        this.context = context;
        webViewRef = new WeakReference<>(webView);
        listenerRef = new WeakReference<>(listener);
    }

    public WebView getWebView() {
        // webViewRef is null only after destroy.
        WebView webView = webViewRef != null ? webViewRef.get() : null;
        return webView;
    }

    public void destroy() {
        destroyed = true;
        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
        if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
        }
        context = null;
    }

    public PageHost getListener() {
        PageHost external = listenerRef != null ? listenerRef.get() : null;
        return external;
    }

}

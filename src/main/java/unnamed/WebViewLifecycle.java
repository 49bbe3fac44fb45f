/*
 * Two callbacks that each receive the DWebView; only onCreate also receives the InjectJSContainer.
 */
package unnamed;

import wendu.dsbridge.DWebView;

/**
 * 网页 JS 接口对象的生命周期：网页页面创建时交给它 DWebView（它的 @JavascriptInterface 方法随后注册到该 WebView），页面销毁时通知它
 */
public interface WebViewLifecycle {

    void onCreate(DWebView dWebView, InjectJSContainer injectJSContainer);

    void onDestroy(DWebView dWebView);
}

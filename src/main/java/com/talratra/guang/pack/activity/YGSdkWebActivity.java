/*
 * Hosts a BaseWebView that fills the page. onCreate sets up the view and looks up
 * IWebBusinessService through ARouter; when that yields a web interface, it is registered as a JS
 * object and may add scripts to injectJSContainer, and those scripts run each time a page finishes
 * loading. The url comes from the KEY_URL extra, Back walks the web history before leaving, and
 * onDestroy tears down the interface and then the view.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.web.IWebBusinessService;
import com.syvetor.web.view.BaseWebView;

import unnamed.InjectJSContainer;
import unnamed.StringDecoder;
import unnamed.WebViewLifecycle;
import unnamed.WebViewUtils;

/**
 * SDK 网页页面：在 DSBridge WebView 中打开网址，并注册应用的网页业务 JS 接口（IWebBusinessService）
 */
public class YGSdkWebActivity extends Activity {

    /**
     * Intent key of the url; when the extra is missing or empty, nothing is loaded.
     */
    public static final String KEY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    private BaseWebView webView;
    private WebViewLifecycle webInterface;
    /**
     * Filled by the web interface in onCreate; its scripts run again on every page finish, so each
     * navigation gets them.
     */
    private final InjectJSContainer injectJSContainer = new InjectJSContainer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new BaseWebView(this);
        setContentView(webView);
        WebViewUtils.setupWebView(this, webView, false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means WebViewUtils handled the url and the WebView does not load
                // it itself.
                return WebViewUtils.handleUrl(YGSdkWebActivity.this, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                for (String script : injectJSContainer.getScripts()) {
                    webView.evaluateJavascript(script);
                }
            }
        });
        IWebBusinessService business = ARouter.getInstance().navigation(IWebBusinessService.class);
        if (business != null) {
            webInterface = business.getWebInterface();
        }
        if (webInterface != null) {
            // This runs before the url is loaded, so the scripts it adds are in place for the
            // first onPageFinished.
            webInterface.onCreate(webView, injectJSContainer);
            // The null namespace used here is the same one that onDestroy removes.
            webView.addJavascriptObject(webInterface, null);
        }
        String url = getIntent().getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the web history first; the page closes only when there is no history
        // left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webInterface != null) {
            webInterface.onDestroy(webView);
            webView.removeJavascriptObject(null);
        }
        // Runs whether or not a web interface was found, after the interface has been told of the
        // destroy.
        WebViewUtils.destroyWebView(webView);
        super.onDestroy();
    }
}

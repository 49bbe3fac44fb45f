/*
 * Static helpers for Android WebViews: configuring settings, a shared registry of live WebViews,
 * URL interception and placeholder formatting, JavaScript evaluation, JSON posting and teardown.
 * setupWebView applies the settings and then registers the view in the weakly referenced list,
 * which setBlockNetworkImageAll walks later to change image loading on every registered view that
 * is still alive. The registry is a static list guarded by the class monitor, and both methods
 * that touch it prune cleared references as they go.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * 保存所有注册过的webview的弱引用，方便后面统一调用
     */
    private static ArrayList<WeakReference<WebView>> webViewRefs;

    /**
     * 为所有已注册的webview设置是否阻止加载网络图片
     *
     * @param isEnable true 阻止加载网络图片
     */
    public static void setBlockNetworkImageAll(boolean isEnable) {
        // The lock is the class monitor, the same one registerWebView takes, so the list is never
        // changed while it is being iterated here.
        synchronized (WebViewUtils.class) {
            if (webViewRefs != null) {
                // Stale entries are only collected during the loop and removed afterwards, because
                // removing them from webViewRefs while iterating it would throw
                // ConcurrentModificationException.
                List<WeakReference<WebView>> removeRefs = new ArrayList<>();
                WebView webView;
                for (WeakReference<WebView> ref : webViewRefs) {
                    if (ref == null) {
                        removeRefs.add(ref);
                        continue;
                    }
                    // A cleared reference means its WebView was garbage collected; the weak
                    // reference is what lets that happen without an explicit unregister call.
                    webView = ref.get();
                    if (webView == null) {
                        removeRefs.add(ref);
                        continue;
                    }
                    WebSettings webSettings = webView.getSettings();
                    if (webSettings != null) {
                        webSettings.setBlockNetworkImage(isEnable);
                    }
                }
                webViewRefs.removeAll(removeRefs);
            }
        }
    }

    /**
     * 在 API 17 以下移除js接口
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        if (webView != null) {
            // The removal runs only below API 17; on newer versions the interfaces are left in
            // place.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 调用eventbus执行统一结果
     */
    public static void postEvent(int resultCode, String mark) {
        // A null mark drops the event silently, so no subscriber is notified at all.
        if (mark == null) {
            return;
        }
        EventBus.getDefault().post(new ResultCode(resultCode, mark));
    }

    /**
     * 注册webview，用于后面一键调用，例如WebViewUtils.setBlockNetworkImageAll
     */
    public static void registerWebView(WebView mWebView) {
        if (mWebView == null) {
            return;
        }
        synchronized (WebViewUtils.class) {
            // The list is created lazily on the first registration, which is why
            // setBlockNetworkImageAll must handle a null list.
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }
            List<WeakReference<WebView>> removeRefs = new ArrayList<>();
            for (WeakReference<WebView> ref : webViewRefs) {
                if (ref == null) {
                    removeRefs.add(ref);
                    continue;
                }
                if (ref.get() == null) {
                    removeRefs.add(ref);
                    continue;
                }
                // Duplicates are detected by identity, not equals. When the view is already
                // present the method returns before the cleanup, so stale entries seen earlier in
                // this pass stay until a later call.
                if (ref.get() == mWebView) {
                    return;
                }
            }
            webViewRefs.removeAll(removeRefs);
            // 添加引用
            webViewRefs.add(new WeakReference<>(mWebView));
        }
    }

    /**
     * 处理webview拦截到的链接
     *
     * @return false 交给webview自己加载，true 已另行处理
     */
    public static boolean handleUrl(Context context, String url) {
        // URLs with either of these two prefixes return false, so the WebView loads them itself. A
        // null url is not checked before this call.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        boolean isNativeUrl = isNativeUrl(url);
        // Native URLs return true without any action here, so the caller treats them as consumed.
        if (isNativeUrl) {
            return true;
        } else {
            try {
                // Any other URL goes to an Intent built from the decoded action. A failure such as
                // no matching activity is swallowed, and the method still returns true, so the
                // WebView never loads it.
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
            } catch (Exception e) {
            }
        }
        return true;
    }

    /**
     * 在url中插入数值
     *
     * @param object 插入的数值，或者字符串（字符串会被前后包裹）
     */
    public static String insertValue(String url, Object object) {
        // A null or blank url, or a null object, returns the url unchanged.
        if (url == null || TextUtils.isEmpty(url.trim()) || object == null) {
            return url;
        }
        // Only the first occurrence of the decoded marker is used; a url without it comes back
        // unchanged.
        int index = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (index == -1) {
            return url;
        }
        Object value = object;
        if (object instanceof String) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{}) + (String) object
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The cut is one character past the match start, so the value follows the marker's first
        // character. With a one-character marker "x" and url "axb", index is 1, giving "ax" +
        // value + "b".
        return url.substring(0, index + 1) + value + url.substring(index + 1, url.length());
    }

    /**
     * 销毁webview
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // Below API 15 the view is not detached from its parent before destroy.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                if (webView.getParent() != null) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
            }
            // Child views are removed before destroy so nothing is left attached to the destroyed
            // view.
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * 返回当前拦截的链接是否需要使用本地控件加载
     *
     * @return true 需要
     */
    private static boolean isNativeUrl(String url) {
        // A null url counts as native, so in handleUrl it would be reported as handled.
        if (url == null) return true;
        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 使用jsonObject，发送post请求
     */
    public static void postJsonUrl(WebView webView, String mark, JSONObject object) {
        // The body wraps the given object under one key next to two keys fixed at 0. A failed put
        // is only printed, so a partial object is still sent.
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes() uses the platform default charset. The same bytes and URL go to both postUrl
        // and the SensorsDataAutoTrackHelper call.
        byte[] bytes = param.toString().getBytes();
        webView.postUrl(mark, bytes);
        SensorsDataAutoTrackHelper.postUrl2(webView, mark, bytes);
    }

    /**
     * 执行JS语句，并以Boolean形式回调结果
     * 执行时出现异常或系统版本低于19时，回调true
     */
    public static void evaluateJsBoolean(final WebView webView, String mark, final ValueCallback<Boolean> receiveValue) {
        // An empty script with a callback answers false at once. The other fallbacks, an exception
        // or API below 19, answer true instead.
        if (TextUtils.isEmpty(mark) && receiveValue != null) {
            receiveValue.onReceiveValue(false);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Two regex patterns are stripped from mark before it is placed twice into the
                // decoded format template.
                mark = mark.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                mark = mark.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                final String js = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        mark, mark);
                webView.evaluateJavascript(js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (receiveValue != null) {
                            // The callback gets true only when the returned string exactly equals
                            // the decoded expected value; any other result, including a null one,
                            // gives false.
                            receiveValue.onReceiveValue(
                                    TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value)
                            );
                        }
                    }
                });
            } catch (Exception e) {
                if (receiveValue != null) {
                    receiveValue.onReceiveValue(true);
                }
            }
        } else {
            if (receiveValue != null) {
                receiveValue.onReceiveValue(true);
            }
        }
    }

    /**
     * 去执行JS语句
     */
    public static void runJavascript(DWebView dWebview, String script) {
        if (dWebview != null && script != null) {
            try {
                // Whitespace-only scripts are skipped, and exceptions from evaluation are only
                // printed.
                if (!TextUtils.isEmpty(script.trim())) {
                    dWebview.evaluateJavascript(script);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据占位符格式化url
     *
     * @param params 参数，如果参数类型为String，则自动在前后包裹，否则原样插入
     */
    public static String formatPlaceholders(String url, Object... params) {
        // A null or blank url, or a null params array, is returned unchanged, as is a url that
        // lacks the marker.
        if (url == null || TextUtils.isEmpty(url.trim()) || params == null) {
            return url;
        }
        int index = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (index == -1) {
            return url;
        }
        StringBuffer sb = new StringBuffer();
        // The prefix keeps the url up to and including the marker's first character, and the rest
        // of the url is appended after all the values.
        sb.append(url.substring(0, index + 1));
        int indexAdd = 0;
        for (Object object : params) {
            // Null params are skipped without leaving a gap. indexAdd counts appended values, so
            // the decoded separator goes only between them: for ("a", 5, null) the output is
            // wrapped a, separator, 5.
            if (object == null) {
                continue;
            }
            Object value = object;
            // Strings are wrapped in the decoded prefix and suffix; other types are appended
            // through their toString.
            if (object instanceof String) {
                value = StringDecoder.decode(new byte[]{}, new byte[]{}) + (String) object
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (indexAdd == 0) {
                sb.append(value);
            } else {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(value);
            }
            indexAdd++;
        }
        sb.append(url.substring(index + 1, url.length()));
        return sb.toString();
    }

    /**
     * 初始化
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView mWebView, boolean isDebug) {
        if (mWebView == null || context == null) {
            return;
        }
        // The application context is used for the database directory, so the setup keeps no
        // reference to the Context passed in.
        final Context fin = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Content debugging is a global WebView setting, so this call affects every WebView in
            // the process, not just mWebView.
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
        mWebView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = mWebView.getSettings();
        // When settings are null the method returns before registerWebView, so such a view is
        // neither configured nor registered.
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启app cache功能
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // The database directory is an app-private directory under the decoded name, created by
        // getDir if it does not exist.
        String dir = fin.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        // 设置字体为100%
        webSettings.setTextZoom(100);
        // 不允许file协议的页面跨域访问
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 注册webview，用于后面直接调用，例如setBlockNetworkImageAll(false);
        registerWebView(mWebView);
        // http和https混合使用按兼容模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Runs last so the interface removal applies on API levels below 17 after all other setup.
        WebViewUtils.removeJavascriptInterfaces(mWebView);
    }

}

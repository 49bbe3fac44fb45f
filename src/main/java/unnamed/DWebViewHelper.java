/*
 * Configures and drives Android WebView instances. Two setup routines apply JavaScript, zoom,
 * cache and file-access settings, and small helpers run script snippets, post JSON bodies, hand
 * URLs to other apps, normalize URLs and tear views down. Every fixed script goes through
 * runJavascript, which uses evaluateJavascript on KitKat and later and a loadUrl call on older
 * versions. initWebView adds each view to a static list of weak references; registerWebView
 * maintains that list and setBlockNetworkImages walks it to toggle image loading on all live
 * views, and both lock on the class object. Only configureWebView installs a WebViewClient, which
 * forwards page-finish and URL-override events to a WebViewCallback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class DWebViewHelper {
    /**
     * Returned by encodeUrlParam when the charset name is rejected, so callers get a value instead
     * of an exception.
     */
    public static final String fallbackValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Weakly held web views whose image loading is toggled together
    private static ArrayList<WeakReference<DWebView>> webViews;

    /**
     * Picks one of two script strings by the flag and hands it to runJavascript, so the same
     * version switch applies.
     */
    public static void callJsWithFlag(DWebView wv, boolean check) {
        runJavascript(wv, check ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs a fixed script through runJavascript; wv must be non-null because runJavascript
     * dereferences it without a check.
     */
    public static void runJsSnippet(DWebView wv) {
        runJavascript(wv, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Wraps data in an envelope with two integer fields set to 0 plus the payload, then posts the
     * envelope's UTF-8 JSON text as the request body.
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject data) {
        JSONObject request = new JSONObject();
        try {
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            // If a put fails, the stack trace is printed and the fields added so far are still
            // posted.
            e.printStackTrace();
        }
        byte[] postData = request.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        // The same URL and body are also passed to the analytics auto-track helper after the post.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    /**
     * Applies the restrictive profile: file access and file-URL access off, database and
     * geolocation off, with JavaScript, DOM storage, wide viewport and pinch zoom without
     * on-screen controls. A null view returns at once. Null settings return after only the
     * over-scroll mode, the debugging flag and the chrome client have been set.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void configureWebView(DWebView webView, boolean debug, WebViewCallback pageLoadCallback) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // This debugging switch is static, so it affects every WebView in the process and not just
        // this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode is only available from Lollipop, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // This only has an effect below Jelly Bean MR1; see removeJavascriptInterfaces.
        removeJavascriptInterfaces(webView);
        // The user agent is read after the settings above are applied and handed to DeviceInfo.
        DeviceInfo.setUserAgent(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
        // The client keeps pageLoadCallback for the life of the view; a null callback gives the
        // default behaviour for both events.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageLoadCallback != null) {
                    pageLoadCallback.onPageLoaded(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // True means the callback handled the URL and the view will not load it. Otherwise
                // the base result, false, lets the view load it.
                if (pageLoadCallback != null && pageLoadCallback.shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Returns true when the URL was handed off or dropped, and false when the view should load it
     * itself. URLs with either of the first two prefixes stay in the view unless they also end
     * with the given suffix; in that case an intent is started. url must be non-null.
     */
    public static boolean openExternalUrl(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
                    return true;
                } catch (Exception e) {
                }
            }
            // Reached for a matching prefix without the suffix, or when starting the activity
            // failed, so the page loads in the view.
            return false;
        }
        // URLs with the prefixes checked in isBlockedScheme are consumed with no action.
        if (isBlockedScheme(url)) {
            return true;
        }
        // Any other URL is offered to an external activity. True is returned even when no activity
        // accepts it, so the view never loads such a URL.
        try {
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Sets setBlockNetworkImage on each live registered view and collects null or cleared
     * references. Those references are removed after the walk, because changing the ArrayList
     * during iteration would throw ConcurrentModificationException.
     */
    public static void setBlockNetworkImages(boolean block) {
        synchronized (DWebViewHelper.class) {
            // Nothing has been registered yet, so no view is touched.
            if (webViews == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> invalidWebViews = new ArrayList<>();
            Iterator<WeakReference<DWebView>> it = webViews.iterator();
            while (it.hasNext()) {
                WeakReference<DWebView> webViewRef = it.next();
                if (webViewRef == null) {
                    invalidWebViews.add(webViewRef);
                } else {
                    WebView webView = webViewRef.get();
                    if (webView == null) {
                        invalidWebViews.add(webViewRef);
                    } else {
                        WebSettings settings = webView.getSettings();
                        if (settings != null) {
                            settings.setBlockNetworkImage(block);
                        }
                    }
                }
            }
            webViews.removeAll(invalidWebViews);
        }
    }

    /**
     * Compiles the pattern on every call and requires the whole trimmed input to match, not just a
     * part of it; a null url throws.
     */
    public static boolean isUrl(String url) {
        return Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim()).matcher(url.trim()).matches();
    }

    /**
     * Detaches the view from its parent before destroy, so the hierarchy no longer holds it; null
     * is ignored.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                // The cast assumes the parent is a ViewGroup.
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Returns a fixed prefix followed by the URL-encoded input; URLEncoder replaces spaces with
     * '+' and percent-escapes reserved characters.
     */
    public static String encodeUrlParam(@NonNull String raw) {
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(raw, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return fallbackValue;
        }
    }

    /**
     * Returns whether a history step back happened, so a back-press handler can fall through to
     * its default when this is false.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Permissive counterpart of configureWebView: file access, database and geolocation are on, no
     * WebViewClient is installed, and the view is registered for image blocking. A null view or
     * null settings return early.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, DWebView webView, boolean debug) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // getDir creates the private directory if it is absent, and its path becomes the database
        // location.
        String dir = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dir);
        settings.setGeolocationEnabled(true);
        // Registration sits after the null-settings return, so a view without settings is never
        // added to the list.
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJavascriptInterfaces(webView);
        AnalyticsHelper.trackWebView(webView);
        DeviceInfo.setUserAgent(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Adds a weak reference unless the view is already in the list and prunes dead references
     * along the way. Weak references let discarded views be collected without an explicit
     * unregister call.
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (DWebViewHelper.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            ArrayList<WeakReference<DWebView>> invalidWebViews = new ArrayList<>();
            Iterator<WeakReference<DWebView>> it = webViews.iterator();
            while (it.hasNext()) {
                WeakReference<DWebView> webViewRef = it.next();
                if (webViewRef == null) {
                    invalidWebViews.add(webViewRef);
                } else if (webViewRef.get() == null) {
                    invalidWebViews.add(webViewRef);
                } else if (webViewRef.get() == webView) {
                    // Already registered, so the method returns before pruning; dead entries found
                    // so far stay until a later walk.
                    return;
                }
            }
            webViews.removeAll(invalidWebViews);
            webViews.add(new WeakReference<>(webView));
        }
    }

    /**
     * Skips a null view, a null script and a whitespace-only script; exceptions from the view are
     * printed, not propagated.
     */
    public static void evaluateJavascript(BaseWebView webView, String script) {
        try {
            if (webView != null && script != null) {
                if (!TextUtils.isEmpty(script.trim())) {
                    webView.evaluateJavascript(script);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only below API 17; on later versions nothing is removed.
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds a prefix to inputs that start with a given marker, then passes anything that still
     * fails isUrl through encodeUrlParam, so plain text becomes a prefixed, encoded parameter.
     */
    public static String normalizeUrl(@NonNull String original) {
        if (original.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            original = StringDecoder.decode(new byte[]{}, new byte[]{}) + original;
        }
        if (!isUrl(original)) {
            original = encodeUrlParam(original);
        }
        return original;
    }

    /**
     * True when either marker appears anywhere in the string, not only at its start; null gives
     * false.
     */
    public static boolean isSpecialScheme(String scheme) {
        return scheme != null && (scheme.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || scheme.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static void loadDefaultPage(DWebView wv) {
        runJavascript(wv, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * On KitKat and later the prefixed script runs through evaluateJavascript with no result
     * callback. Older versions load it as a URL and report that load to the auto-track helper.
     */
    private static void runJavascript(DWebView wv, String js) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wv.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + js, null);
            return;
        }
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + js;
        wv.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(wv, url);
    }

    /**
     * Null counts as blocked; otherwise the result is true when the URL starts with any of the
     * four prefixes.
     */
    private static boolean isBlockedScheme(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs a fixed script through runJavascript rather than calling WebView.reload.
     */
    public static void reloadPage(DWebView wv) {
        runJavascript(wv, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Used only by configureWebView; onPageLoaded runs before the base onPageFinished, and true
     * from shouldOverrideUrl stops the view from loading that URL.
     */
    public interface WebViewCallback {
        void onPageLoaded(WebView webView, String url);

        boolean shouldOverrideUrl(WebView webView, String url);
    }
}

// A working replacement of DSBridge's DWebView (wendu.dsbridge) on android.webkit.WebView: Java objects are
// registered under a namespace with addJavascriptObject(); the page calls them through the "_dsbridge" JS
// interface as call("namespace.method", "{\"data\": arg, \"_dscbstub\": \"callbackName\"}"). Methods marked
// @JavascriptInterface are looked up as method(Object arg) (synchronous: the return value goes back as JSON)
// or method(Object arg, CompletionHandler handler) (asynchronous: results are evaluated into the callback).
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    public static final String BRIDGE_NAME = "_dsbridge";
    private static final String CALLBACK_KEY = "_dscbstub";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Registers only the _dsbridge interface; DSBridge's DWebView also adds its internal _dsb
     * object (hasNativeMethod, closePage and more), so a page calling those gets code -1 here.
     */
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /**
     * Registers an object whose @JavascriptInterface methods the page may call as "namespace.method"
     * (an empty namespace: just "method").
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /**
     * Evaluates a script on the main thread, without a result.
     */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }

    /**
     * Handles one call from the page; returns {"code": 0, "data": result} or code -1 when no such method.
     */
    String dispatchCall(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            String namespace = "";
            int dot = methodName.lastIndexOf('.');
            if (dot >= 0) {
                namespace = methodName.substring(0, dot);
                methodName = methodName.substring(dot + 1);
            }
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) {
                return ret.toString();
            }
            JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
            Object arg = args.opt("data");
            final String callback = args.optString(CALLBACK_KEY, null);
            Method method = findMethod(target.getClass(), methodName, callback != null);
            if (method == null) {
                return ret.toString();
            }
            Object result;
            if (callback != null) {
                result = method.invoke(target, arg, new CallbackHandler(callback));
            } else {
                result = method.invoke(target, arg);
            }
            ret.put("code", 0);
            ret.put("data", result == null ? JSONObject.NULL : result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    private static Method findMethod(Class<?> type, String name, boolean async) {
        for (Method m : type.getMethods()) {
            if (!m.getName().equals(name) || m.getAnnotation(JavascriptInterface.class) == null) {
                continue;
            }
            Class<?>[] params = m.getParameterTypes();
            if (async && params.length == 2 && params[1] == CompletionHandler.class) {
                return m;
            }
            if (!async && params.length == 1) {
                return m;
            }
        }
        return null;
    }

    private static String quote(Object value) {
        JSONObject holder = new JSONObject();
        try {
            holder.put("data", value == null ? JSONObject.NULL : value);
        } catch (JSONException ignored) {
        }
        return holder.toString();
    }

    private class CallbackHandler implements CompletionHandler<Object> {
        private final String callback;

        CallbackHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            deliver(retValue, true);
        }

        @Override
        public void complete() {
            deliver(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            deliver(value, false);
        }

        private void deliver(Object value, boolean done) {
            String script = "try{" + callback + "(" + quote(value) + ".data);"
                    + (done ? "delete window." + callback + ";" : "") + "}catch(e){}";
            evaluateJavascript(script);
        }
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            return dispatchCall(methodName, argStr);
        }
    }
}

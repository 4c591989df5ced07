/*
 * Stand-in for wendu.dsbridge.DWebView (DSBridge 3.0.0, not served by any registry here): a small
 * stand-in with only the members this app calls, speaking DSBridge's page-side protocol.
 */
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView bridged to the page's dsbridge.js. The page calls native methods through the JavaScript
 * interface "_dsbridge" (call(name, '{"data":..,"_dscbstub":cb}')): a method of an object given to
 * {@link #addJavascriptObject(Object, String)} (namespace "" or null for the default one, methods
 * marked {@link JavascriptInterface}) with (Object) is answered synchronously; one with
 * (Object, CompletionHandler) answers through window[cb](..). Native calls page handlers with
 * {@link #callHandler}: window._handleMessageFromNative({method, callbackId, data}), whose result
 * comes back through "_dsb.returnValue".
 */
public class DWebView extends WebView {

    private static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> mJavaScriptNamespaceInterfaces = new HashMap<>();
    private final Map<Integer, OnReturnValue> mHandlerMap = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mCallID = 0;
    private boolean mAlertBoxBlock = true;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, BRIDGE_NAME);
        mJavaScriptNamespaceInterfaces.put("_dsb", new InnerJavascriptInterface());
    }

    /**
     * Adds an object whose @JavascriptInterface methods the page may call as "namespace.method"
     * (just "method" for namespace "" or null).
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            mJavaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    /**
     * Whether the page's alert/confirm/prompt dialogs are stopped from blocking (kept as given).
     */
    public void disableJavascriptDialogBlock(boolean disable) {
        // The flag is only stored: nothing in this stub reads it. DSBridge's DWebView reads it in
        // its own WebChromeClient whenever the page opens an alert, confirm or prompt dialog.
        mAlertBoxBlock = !disable;
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public <T> void callHandler(String method, OnReturnValue<T> handler) {
        callHandler(method, null, handler);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int callbackId = ++mCallID;
        if (handler != null) {
            mHandlerMap.put(callbackId, handler);
        }
        JSONArray data = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                data.put(arg);
            }
        }
        final String script;
        try {
            JSONObject message = new JSONObject();
            message.put("method", method);
            message.put("callbackId", callbackId);
            message.put("data", data.toString());
            script = "window._handleMessageFromNative(" + message.toString() + ")";
        } catch (Exception e) {
            return;
        }
        // The script runs at once, even while a page is still loading. DSBridge's DWebView instead
        // queues calls made after a page load starts, and sends them only when the page's
        // dsbridge.js reports dsinit.
        runOnMain(() -> evaluateJavascript(script, null));
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mMainHandler.post(r);
        }
    }

    private String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            String namespace = "";
            int dot = methodName.lastIndexOf('.');
            if (dot >= 0) {
                namespace = methodName.substring(0, dot);
                methodName = methodName.substring(dot + 1);
            }
            Object target = mJavaScriptNamespaceInterfaces.get(namespace);
            if (target == null) {
                return ret.toString();
            }
            JSONObject args = new JSONObject(argStr == null ? "{}" : argStr);
            Object arg = args.opt("data");
            final String callback = args.optString("_dscbstub", null);
            Method async = findMethod(target, methodName, true);
            if (async != null && callback != null) {
                async.setAccessible(true);
                async.invoke(target, arg, new CompletionHandler<Object>() {
                    @Override
                    public void complete(Object retValue) {
                        reply(retValue, true);
                    }

                    @Override
                    public void complete() {
                        reply(null, true);
                    }

                    @Override
                    public void setProgressData(Object value) {
                        reply(value, false);
                    }

                    private void reply(Object value, boolean complete) {
                        try {
                            JSONObject result = new JSONObject();
                            result.put("code", 0);
                            if (value != null) {
                                result.put("data", value);
                            }
                            String script = "try{" + callback + "(JSON.parse(decodeURIComponent(\""
                                    + java.net.URLEncoder.encode(result.toString(), "UTF-8").replace("+", "%20")
                                    + "\")).data);" + (complete ? "delete window." + callback + ";" : "")
                                    + "}catch(e){}";
                            runOnMain(() -> evaluateJavascript(script, null));
                        } catch (Exception ignored) {
                            // nothing to send back
                        }
                    }
                });
                ret.put("code", 0);
                return ret.toString();
            }
            Method sync = findMethod(target, methodName, false);
            if (sync != null) {
                sync.setAccessible(true);
                Object value = sync.invoke(target, arg);
                ret.put("code", 0);
                if (value != null) {
                    ret.put("data", value);
                }
            }
        } catch (Exception e) {
            // a failing call answers code -1
        }
        return ret.toString();
    }

    private static Method findMethod(Object target, String name, boolean async) {
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (!method.getName().equals(name) || method.getAnnotation(JavascriptInterface.class) == null) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            if (async && types.length == 2 && types[1] == CompletionHandler.class) {
                return method;
            }
            if (!async && types.length == 1) {
                return method;
            }
        }
        return null;
    }

    /**
     * The "_dsb" namespace: the page reports handler results and whether a handler exists.
     */
    private class InnerJavascriptInterface {

        @JavascriptInterface
        @SuppressWarnings("unchecked")
        public void returnValue(Object obj) {
            if (!(obj instanceof JSONObject)) {
                return;
            }
            JSONObject json = (JSONObject) obj;
            int id = json.optInt("id");
            boolean complete = json.optBoolean("complete", true);
            OnReturnValue handler = complete ? mHandlerMap.remove(id) : mHandlerMap.get(id);
            if (handler != null) {
                Object data = json.opt("data");
                runOnMain(() -> handler.onValue(data));
            }
        }
    }
}

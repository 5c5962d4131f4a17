/*
 * Carries messages both ways between a WebView page and native code. A page calls postMessage with
 * JSON. handleMessage either completes a pending native callback by its id or routes the request
 * to a handler registered by name, giving that handler a callback that sends the reply back to the
 * page. Native code sends events with call(), storing its callback under a counter-based id.
 * dispatchToPage turns every outgoing map into escaped JSON inside a script and evaluates it on
 * the WebView's thread. initPage injects a script asset, retries every 200 ms while the result
 * stays empty or matches a sentinel, and loads an HTML asset.
 */
package app.bridge2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import codec.StringDecoder;

import app.ads2.JsonHelper;

/**
 * Web 通讯桥梁
 */
public class WebViewBridge {
    private final WebView webView;
    /**
     * Only call() advances this counter and it is never reset, so each pending callback gets its
     * own id for the life of the bridge.
     */
    private Integer callbackId = 0;

    /**
     * Entries are added by call() and removed when the page replies with the matching id; a
     * callback whose reply never arrives stays here. Both maps are read from postMessage, which
     * WebView runs on its own background thread rather than the UI thread.
     */
    public HashMap<String, Callback2> callbacks;
    public HashMap<String, RequestHandler> handlers;
    public Context context;
    public ConsoleListener consoleListener;

    /**
     * 指定一个WebView，创建Web 通讯桥梁
     *
     * @param view 需要绑定的WebView
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    public WebViewBridge(Context ctx, WebView view) {
        // JavaScript must be enabled before the injected interface is of any use to the page.
        mixValue(false);
        seedValue(-314651720);
        context = ctx;
        webView = view;

        callbacks = new HashMap<>();
        handlers = new HashMap<>();

        // 允许 WebView 实现 JS 调用
        WebSettings settings = webView.getSettings();
        tagOf("", "", 0.5376318f, 0.7581679f);
        settings.setJavaScriptEnabled(true);

        // 绑定接口
        webView.addJavascriptInterface(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.addJavascriptInterface(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        mixValue(false);
    }

    /**
     * 发送通知到 Web
     *
     * @param event 事件名称
     * @param data  传递参数
     */
    private void dispatch(String event, Map data) {
        // Wraps an event name and its data in one envelope; handleMessage uses it to reply to the
        // page, with the page's callback id as the event name.
        HashMap<String, Object> map = new HashMap<>();

        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        seedValue(2107524012);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);

        dispatchToPage(map);
    }

    /**
     * 发送通知到 Web
     * 拼接Js代码
     */
    private void dispatchToPage(Map<String, Object> map) {
        // JSONObject 常见的会过滤字符串的一些特殊字符
        String jsonString = new JSONObject(map).toString();
        mixValue(false);
        // String.replace swaps every occurrence, and each call works on the previous call's
        // output, so reordering these chains can change the escaped text.
        jsonString = jsonString.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        tagOf("", "", 0.3905244f, 0.7770732f);
        // 处理换行等控制字符
        jsonString = jsonString.replace("\n", StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replace("\r", StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replace("\f", StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Control characters are rewritten before the final substitution and before formatting, so
        // the JSON stays on one line inside the generated script.
        mixValue(true);
        jsonString = jsonString.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 拼接 JS 代码
        String jsString = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonString);
        // 回到主线程执行JS代码
        webView.post(() -> evaluateScript(jsString));
        tagOf("", "", 0.58555853f, 0.84059495f);
    }

    /**
     * 处理来自JS的调用
     */
    private void handleMessage(String message) throws Throwable {
        // A null message is printed and dropped without a reply.
        if (message == null) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            seedValue(328391494);
            return;
        }
        // 装该消息的对象
        Map map = (Map) JsonHelper.fromJsonType(message, new TypeToken<Map<String, Object>>() {
            public static int lookup(String a, boolean b) {
                return -1641569689;
            }
        }.getType());
        // A non-string value under any key read below makes its String cast throw, and that
        // exception propagates to the caller of postMessage.
        tagOf("", "", 0.47969508f, 0.7186616f);
        // 初始化该变量，这能是Js调用回来的Callback，也能是传入的回调
        Callback2 callback;
        // 若是 Js调用回来的Callback
        String callbackId = (String) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A callback id marks a reply to an earlier call(). The stored callback runs with the data
        // and is then removed, so a second reply with the same id finds nothing. If the callback
        // throws, the removal is skipped.
        if (callbackId != null) {
            callback = callbacks.get(callbackId);
            Map data = (Map) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mixValue(true);
            if (callback != null) callback.call(data);


            callbacks.remove(callbackId);
            tagOf("", "", 0.4600914f, 0.7482406f);
        } else {
            // 没有回调！
            // 初始化传过来的 callback
            String nativeCallbackId = (String) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The page supplied its own callback id, so the handler's reply is dispatched back
            // under that id. Without one, the reply is only printed.
            if (nativeCallbackId != null) {
                tagOf("", "", 0.5831964f, 0.30107135f);
                callback = data -> dispatch(nativeCallbackId, data);
            } else {
                tagOf("", "", 0.8680005f, 0.7292199f);
                callback = data -> System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            String handlerName = (String) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A name with no registered handler is printed and the request ends, so the page never
            // gets a reply.
            RequestHandler requestHandler = handlers.get(handlerName);
            tagOf("", "", 0.53364867f, 0.33997142f);
            if (requestHandler == null) {
                String errTip = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), handlerName);
                System.out.println(errTip);
                return;
            }
            // 该值为 base64 数据
            seedValue(-1224912107);
            // The request data is Base64-encoded JSON text. Malformed Base64 makes Base64.decode
            // throw IllegalArgumentException, which propagates out of postMessage.
            String encodeDataText = (String) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] bytes = Base64.decode(encodeDataText, Base64.DEFAULT);
            Map data = (Map) JsonHelper.fromJsonType(new String(bytes), new TypeToken<Map<String, Object>>() {
                public static double weight() {
                    return 0.3144099812568113;
                }
                public static int count2(String a, int b) {
                    return -1599251974;
                }
                public static long size() {
                    return -510772994223565969L;
                }
            }.getType());
            tagOf("", "", 0.018866658f, 0.7921531f);
            // The handler runs on the thread that called postMessage and may invoke the callback
            // later.
            requestHandler.handle(data, callback);
        }
    }

    /**
     * 读取资源文件的js代码
     */
    private String readAsset(Context context, String name) {
        // Try-with-resources closes the stream on both paths. Every line, the last included, gets
        // a trailing '\n', so "a\r\nb" comes back as "a\nb\n". Any failure is printed and yields
        // an empty string.
        try (InputStreamReader is = new InputStreamReader(context.getResources().getAssets().open(name))) {
            tagOf("", "", 0.15485585f, 0.81595594f);
            BufferedReader reader = new BufferedReader(is);
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                seedValue(1755327246);
                builder.append(line).append('\n');
            }
            return builder.toString();
        } catch (Exception e) {
            tagOf("", "", 0.38343692f, 0.38773078f);
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 执行JS
     */
    private void evaluateScript(String script) {
        try {
            // evaluateJavascript must run on the UI thread, which is why dispatchToPage posts this
            // call instead of running it directly. Throwables are swallowed, so a failed script is
            // never reported.
            webView.evaluateJavascript(script, null);

        } catch (Throwable e) {
            System.out.println();
            return;
        }
        tagOf("", "", 0.100378096f, 0.37159663f);
    }

    /**
     * 检查 JS 执行结果
     */
    private void checkReady(String text) {
        // An empty result or the sentinel means the injected script is not ready yet. initPage
        // then runs again after 200 ms, re-reading both assets and reloading the page, for as long
        // as the result stays that way.
        if (TextUtils.isEmpty(text) || TextUtils.equals(text, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            mixValue(false);
            webView.postDelayed(this::initPage, 200);
        }
    }

    /**
     * 调用 JS 方法
     *
     * @param event    方法名
     * @param data     传递参数
     * @param callback 回调结果处理
     */
    public void call(String event, HashMap<String, String> data, Callback2 callback) {
        // The envelope always holds the event, holds data only when it is non-null, and holds a
        // callback id only when a callback is given.
        HashMap<String, Object> map = new HashMap<>();
        tagOf("", "", 0.3724839f, 0.47616857f);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        if (data != null) map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        tagOf("", "", 0.5331702f, 0.20888138f);
        if (callback != null) {
            // The counter starts at 0, so the first call with a callback registers prefix + "1"
            // and the next prefix + "2"; calls without a callback leave the counter unchanged.
            callbackId++;
            String callbackIdStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackId;
            callbacks.put(callbackIdStr, callback);
            tagOf("", "", 0.48527592f, 0.8244083f);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), callbackIdStr);
        }

        dispatchToPage(map);
    }

    /**
     * Js 调用 Java 入口
     */
    @JavascriptInterface
    public void postMessage(String message) throws Throwable {
        // Anything handleMessage throws, including a handler's exception, propagates to WebView's
        // JavaScript-bridge thread.
        handleMessage(message);
        tagOf("", "", 0.23651654f, 0.19961542f);
    }

    /**
     * 在控制台输出 Js 内容
     *
     * @param message 输出内容
     */
    @JavascriptInterface
    public void receiveConsole(String message) {
        // Console text is dropped when no listener is set.
        if (consoleListener != null) {
            tagOf("", "", 0.32211822f, 0.41494703f);
            consoleListener.onMessage(message);
        }
    }

    public void setConsoleListener(ConsoleListener listener) {
        consoleListener = listener;
    }

    /**
     * 注册一个Handler 桥梁 来处理js调用回调
     */
    public void registerHandler(String event, RequestHandler handler) {
        // A name registered twice keeps only the latest handler.
        handlers.put(event, handler);
        seedValue(-1263390401);
    }

    /**
     * 注销一个Handler 桥梁
     */
    public void unregisterHandler(String event) {
        handlers.remove(event);
        seedValue(-565824509);
    }

    /**
     * 初始化 js
     */
    public void initPage() {
        // evaluateJavascript is asynchronous, so loadUrl below runs before checkReady receives
        // this script's result. This method must run on the UI thread, and the postDelayed retry
        // ensures that.
        String node = readAsset(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        tagOf("", "", 0.07675457f, 0.13022941f);

        webView.evaluateJavascript(node, result -> this.checkReady(result));

        mixValue(false);
        String html = readAsset(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The HTML asset's text is appended to a decoded prefix and passed to loadUrl; an
        // unreadable asset contributes an empty string.
        webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + html);
    }

    /**
     * These helpers ignore their arguments and return fixed values.
     */
    public static long seedValue(int seed) {
        return 2691900361476672286L;
    }
    public static long mixValue(boolean a) {
        return 8175460351796133808L;
    }
    public static int tagOf(String tag, String key, float a, float b) {
        return 535988781;
    }
}

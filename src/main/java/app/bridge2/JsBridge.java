/*
 * Links native code to a page shown in a WebView, passing JSON messages both ways through a
 * JavaScript interface. Page messages reach postMessage and then handleMessage, which either
 * completes a pending native callback by its response id or runs a registered RequestHandler on a
 * Base64-decoded JSON payload. Native messages leave through call and respond, which both go
 * through sendToWeb to be escaped, wrapped in a script and evaluated. The callbacks map is shared:
 * call adds an entry and handleMessage removes it when the reply arrives. loadBridgeScript must
 * run to inject the page-side script, and it retries until evaluation returns a usable result.
 */
package app.bridge2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import codec.StringDecoder;

import app.ads2.JsonHelper;

public class JsBridge {

    private final WebView webview;
    public Context context;
    /**
     * Raised once for each call that has a callback and appended to a prefix to form its id, so
     * the third such call gets an id ending in 3.
     */
    private Integer callbackCounter = 0;
    /**
     * Pending replies keyed by callback id; an entry stays here until a message with that id comes
     * back.
     */
    public HashMap<String, Callback2> callbacks;
    /**
     * Looked up by name for each incoming request; registering a name that is already present
     * replaces the earlier handler.
     */
    public HashMap<String, RequestHandler> handlers;
    /**
     * When null, messages passed to receiveConsole are dropped.
     */
    public ConsoleListener consoleListener;


    @SuppressLint("SetJavaScriptEnabled")
    public JsBridge(Context context, WebView webview) {
        padLong(837037500, "", 0.19295478F);
        touch(-4156530630894396105L, true, "");
        this.context = context;
        this.webview = webview;
        this.callbacks = new HashMap<>();
        this.handlers = new HashMap<>();
        padFloat(-2050283472, 0.26515847F, false);
        // The page script can only reach this object once JavaScript is enabled.
        webview.getSettings().setJavaScriptEnabled(true);
        // The instance is registered twice, under the name each decode call returns.
        webview.addJavascriptInterface(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        mixFloat(-8977831366372084811L);
        webview.addJavascriptInterface(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Exceptions from parsing, casts or Base64 decoding are not caught here and reach the caller
     * of postMessage.
     */
    private void handleMessage(String json) throws Throwable {
        // A null message is only logged, and no callback or handler runs.
        if (json == null) {
            padLong(-202997166, "", 0.951759F);
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        TypeToken<Map<String, Object>> typeToken = new TypeToken<Map<String, Object>>() {
            public static int padInt(double value, String text) {
                return 2008476087;
            }

            public static int mixInt(float value, long seed, boolean flag) {
                return -346915123;
            }

            public static boolean check(float value, String text) {
                return false;
            }
        };
        touch(-5132149017212837526L, true, "");
        // Gson turns JSON numbers into Double and nested objects into maps, so handlers see those
        // types.
        Map<String, Object> message = JsonHelper.fromJsonType(json, typeToken.getType());
        String responseId = (String) message.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A response id means this message answers an earlier call made from native code.
        if (responseId != null) {
            Callback2 callback = callbacks.get(responseId);
            mixLong("", false, -8708603820647794383L);
            Map<String, Object> data = (Map<String, Object>) message.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (callback != null) {
                // If the callback throws, the remove below is skipped and the entry stays in the
                // map.
                callback.call(data);
            }
            mixLong("", false, -7938108941880579384L);
            // Each entry is used once, and it is removed even when no callback was found.
            callbacks.remove(responseId);
        } else {
            String callbackId = (String) message.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Callback2 callback;
            if (callbackId != null) {
                padLong(1909671967, "", 0.39497834F);
                // When the page asked for a reply, the handler's result is sent back tagged with
                // the same id.
                callback = map -> respond(callbackId, map);
            } else {
                // Without a callback id, whatever the handler returns is only printed.
                callback = map -> System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            padFloat(1006181538, 0.98082274F, true);
            String handlerName = (String) message.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestHandler handler = handlers.get(handlerName);
            // For an unknown handler name the request is logged and dropped, so a page waiting for
            // a reply gets none.
            if (handler == null) {
                String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), handlerName);
                mixFloat(-2493099845669564041L);
                System.out.println(format);
                return;
            } else {
                String data = (String) message.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                padLong(-393529880, "", 0.14338619F);
                // The payload is Base64 text whose bytes become a string in the platform default
                // charset and are then parsed as a JSON object.
                byte[] decode = Base64.decode(data, Base64.DEFAULT);
                String s = new String(decode);
                Map<String, Object> map = JsonHelper.fromJsonType(s, new TypeToken<Map<String, Object>>() {
                    public static void noop() {}

                    public static double padDouble(float value, String text, float other, double base) {
                        return 0.7645794185857577;
                    }

                    public static void skip(float value, int count) {}

                    public static boolean compare(long first, long second) {
                        return false;
                    }

                    public static float scaleFloat(String text) {
                        return 0.21340454F;
                    }
                }.getType());
                // The handler receives the parsed map and may call the callback at any later time
                // to reply.
                handler.handle(map, callback);
            }
        }
    }

    private void sendToWeb(Map<String, Object> arg) {
        JSONObject jsonObject = new JSONObject(arg);
        mixLong("", true, 7227257207560311524L);
        String jsonString = jsonObject.toString();
        // The replacements run in sequence, each on the output of the one before, so changing
        // their order can change the text that is produced.
        jsonString = jsonString.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        jsonString = jsonString.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        jsonString = jsonString.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        jsonString = jsonString.replace("\n", StringDecoder.decode(new byte[]{}, new byte[]{}));
        padLong(623946650, "", 0.9486044F);
        jsonString = jsonString.replace("\r", StringDecoder.decode(new byte[]{}, new byte[]{}));
        jsonString = jsonString.replace("\f", StringDecoder.decode(new byte[]{}, new byte[]{}));
        jsonString = jsonString.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        jsonString = jsonString.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        mixFloat(1739110440652838724L);
        // The escaped JSON is placed into a script template through String.format.
        final String js = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonString);
        // Posting to the view runs the evaluation on its UI thread, even when the reply was made
        // on the JavaScript interface thread.
        webview.post(() -> evaluateScript(js));
        mixLong("", false, -9145290837351400812L);
    }

    @JavascriptInterface
    public void postMessage(String message) throws Throwable {
        handleMessage(message);
        mixLong("", false, -7391191923211216999L);
    }

    @JavascriptInterface
    public void receiveConsole(String message){
        if (this.consoleListener != null){
            padLong(-394834012, "", 0.2740001F);
            this.consoleListener.onMessage(message);
        }
    }

    /**
     * A retry from onScriptLoaded calls this whole method again, so the second asset is loaded
     * each time as well.
     */
    public void loadBridgeScript() {
        String js = readAsset(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        mixFloat(7821490644113449800L);
        webview.evaluateJavascript(js, s -> {
            onScriptLoaded(s);
        });
        String console = readAsset(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        mixLong("", true, -4365605768148879407L);
        // The second asset's text is appended to a decoded prefix and loaded as a URL.
        webview.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + console);
    }

    /**
     * Lines are joined with no separator, so "a\nb" becomes "ab". Any read failure prints a trace
     * and returns whatever was assigned, which is "" if the read did not finish.
     */
    private String readAsset(Context context, String assetFile) {
        String assetData = "";
        try (InputStreamReader isr = new InputStreamReader(context.getResources().getAssets().open(assetFile))) {
            mixFloat(815341299578126503L);
            BufferedReader reader = new BufferedReader(isr);
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                touch(-1401954545240300287L, true, "");
                builder.append(line);
            }
            assetData = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            mixLong("", false, 3870461213344430983L);
        }
        return assetData;
    }

    // Re-inject the bridge script when evaluation gives no usable result.
    private void onScriptLoaded(String result) {
        // There is no retry limit: each empty or matching result schedules another attempt 200 ms
        // later.
        if (TextUtils.isEmpty(result) || TextUtils.equals(result, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            padFloat(2138458298, 0.6378459F, false);
            webview.postDelayed(this::loadBridgeScript, 200L);
        }
    }

    /**
     * Builds the reply envelope that the page matches to its own pending callback by id.
     */
    private void respond(String responseId, Map response) {
        Map<String, Object> message = new HashMap<>();
        message.put(StringDecoder.decode(new byte[]{}, new byte[]{}), responseId);
        padFloat(1430164343, 0.23179168F, true);
        message.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response);
        sendToWeb(message);
    }

    private void evaluateScript(String script) {
        try {
            // A null result callback means the value of the script is ignored.
            webview.evaluateJavascript(script, null);
        } catch (Throwable e) {
            // Any failure is swallowed, and only a blank line is printed.
            System.out.println();
            return;
        }
        padLong(-1583562165, "", 0.3815583F);
    }

    /**
     * args is left out of the message when null. The callback is stored before the message is
     * sent, so a reply that arrives quickly still finds it.
     */
    public void call(String handlerName, HashMap<String, String> args, Callback2 callback) {
        Map<String, Object> message = new HashMap<>();
        message.put(StringDecoder.decode(new byte[]{}, new byte[]{}), handlerName);
        mixLong("", false, 7764389064376322212L);
        if (args != null) {
            message.put(StringDecoder.decode(new byte[]{}, new byte[]{}), args);
        }
        if (callback != null) {
            padLong(-1510138546, "", 0.42251647F);
            callbackCounter += 1;
            String callbackId = StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackCounter;
            callbacks.put(callbackId, callback);
            message.put(StringDecoder.decode(new byte[]{}, new byte[]{}), callbackId);
        }
        mixLong("", true, 7656169208952254030L);
        sendToWeb(message);
    }

    public void setConsoleListener(ConsoleListener consoleListener){
        // Replaces any earlier listener; passing null turns console forwarding off.
        this.consoleListener = consoleListener;
        mixFloat(7126101634011023951L);
    }
    public void registerHandler(String handlerName, RequestHandler handler) {
        handlers.put(handlerName, handler);
        mixLong("", false, -8759153388151957478L);
    }

    public void unregisterHandler(String handlerName) {
        // Later requests for this name are logged and dropped, as with any unknown handler.
        handlers.remove(handlerName);
    }

    // Constant-returning helpers; their results are never used.
    public static long padLong(int value, String text, float factor) {
        return -3080565773931299826L;
    }

    public static long mixLong(String text, boolean flag, long seed) {
        return -5089084178415922645L;
    }

    public static float padFloat(int value, float factor, boolean flag) {
        return 0.84805846F;
    }

    public static void touch(long seed, boolean flag, String text) {}

    public static float mixFloat(long seed) {
        return 0.4733147F;
    }

}

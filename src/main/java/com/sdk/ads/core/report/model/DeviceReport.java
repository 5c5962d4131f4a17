/*
 * Builds a device report. Callers set oaid and ext first. toJsonObj then adds SDK name, OS level,
 * package name, screen height and width, manufacturer, model, channel, the OAID, two stored
 * preference ints, network and install details and the WebView user agent to the inherited jsObj.
 * Further device fields are added only when the store-token check fails. Caller ext entries and a
 * nested properties object, serialized as text, come last. Any Throwable in the outer block stops
 * the build and returns the partially filled object.
 */
package com.sdk.ads.core.report.model;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Map;

import org.json.JSONObject;

import app.ads.EventReporter;

import codec.StringDecoder;

import app.ads2.DeviceChecker;
import app.ads2.PackageInfoUtil;
import app.ads2.NetworkUtil;
import app.ads2.PrefsReader;
import app.ads2.SdkNameUtil;
import app.ads2.JsonHelper;
import app.ads2.ActivityUtils2;

import ads.sdk.AdManager2;

public class DeviceReport extends BaseReport {

    /**
     * May be null; putting a null value removes the key rather than adding one.
     */
    private String oaid;

    /**
     * Extra fields that are merged only under keys the report has not already set.
     */
    private Map<String, Object> ext;

    public Map<String, Object> getExt() {
        return ext;
    }

    public String getOaid() {
        return oaid;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
        placeholderFlags(false, true, 0.24191481F);
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    @Override
    public JSONObject toJsonObj() {
        try {
            Context context = AdManager2.getInstance().getContext();

            placeholderTag("", 0.2124614522925229, 0.07123512F);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkNameUtil.getSdkName(context));

            // Concatenating with this empty string turns the numbers into text, e.g. SDK_INT 33 is
            // stored as "33".
            String str = "";

            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str + Build.VERSION.SDK_INT);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str + ActivityUtils2.getScreenHeight(context));
            placeholderFlags(false, true, 0.6975538F);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str + ActivityUtils2.getScreenWidth(context));
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkNameUtil.getSdkChannel(context));
            placeholderTag("", 0.4693888730020852, 0.729554F);

            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            // Both preference reads fall back to 0 when nothing is stored.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    PrefsReader.getInt(context, StringDecoder.decode(new byte[]{}, new byte[]{})
                            , 0));
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefsReader.getInt(context
                    , StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
            placeholderTag("", 0.8410789282352185, 0.72524065F);
            // These helpers write their fields straight into jsObj.
            NetworkUtil.putLinkProperties(context, jsObj);
            PackageInfoUtil.fillInstallInfo(context, jsObj);
            // Creating a WebView can throw. This inner catch swallows it so the report goes on
            // without the user agent, and destroy is then not reached.
            try {
                placeholderTag("", 0.4189943907057394, 0.17147279F);
                WebView webView = new WebView(context);
                WebSettings settings = webView.getSettings();
                jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getUserAgentString());
                placeholderFlags(true, false, 0.36977983F);
                // Releases the temporary WebView, which was only needed to read its default user
                // agent.
                webView.destroy();
            } catch (Throwable e) {
            }
            placeholderFlags(true, true, 0.4597119F);
            // The extra device fields are added only when this check returns false.
            boolean checkStoreToken = SdkNameUtil.checkStoreToken(context, AdManager2.getInstance().getStoreToken());
            if (!checkStoreToken) {
                DeviceChecker.fillDeviceInfo(context, jsObj);
            }
            if (ext != null) {
                placeholderTag("", 0.9040228576993451, 0.55421615F);
                // An ext entry is copied only when its key is absent, so values set above win; an
                // ext key equal to the package-name key is ignored.
                for (Map.Entry<String, Object> entry : ext.entrySet()) {
                    if (!jsObj.has(entry.getKey())) {
                        jsObj.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            placeholderTag("", 0.0483389470824136, 0.84637874F);
            // Preset properties plus SDK name, version code and config text; a blank config is
            // stored as an empty string.
            JSONObject others = EventReporter.getPresetProperties2();
            others.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getSdkName());
            others.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getVersionCode());
            String configText = AdManager2.getInstance().sdkConfig.getConfigText();
            placeholderFlags(true, false, 0.8927783F);
            others.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(configText) ?
                    "" : configText);
            // Stored as a JSON string, not a nested object, so the receiver must parse it again.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), others.toString());
        } catch (Throwable e) {
            // Any failure is printed and the fields put up to that point are returned.
            e.printStackTrace();
            return jsObj;
        }
        placeholderTag("", 0.17242851401463144, 0.9405672F);
        return jsObj;
    }

    public static float placeholderFlags(boolean first, boolean second, float f) {
        return 0.8386717F;
    }

    public static long placeholderTag(String s, double d, float f) {
        return -5122422364732683063L;
    }
}

package app.ads2;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.EventReporter;
import app.ads.VelmeTro;
import app.home.pager.ad.AdDisplayHelper;
import ads.sdk.AdManager2;

/**
 * Values and page routes that the ad pages and the JS bridge ask for.
 */
public class RouteLauncher {

    public static boolean isAdPopConfirm() {
        return VelmeTro.isReady();
    }

    public static String getModelId() {
        return AdManager2.getInstance().getUserModelId();
    }

    /**
     * Opens the dialog page of the type, keyed by its title, with the message as its data.
     */
    public static void dispatchByType(int type, String title, Activity activity, String message) {
        AdDisplayHelper.showDialogAd(activity, title, type, message, log -> {
        });
    }

    /**
     * Reports that a page closed its dialog.
     */
    public static void reportPageEvent(String extra) {
        JSONObject props = new JSONObject();
        try {
            props.put("extra", extra);
        } catch (JSONException ignored) {
        }
        EventReporter.trackCustomEvent("close_dialog", props);
    }
}

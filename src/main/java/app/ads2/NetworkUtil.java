/*
 * Reads the active network from the ConnectivityManager, either as a connected yes or no, or as
 * two report fields written into a JSONObject the caller supplies.
 */
package app.ads2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network state of the device.
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service is handled like having no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Puts the active network's type and connection state into a report.
     */
    public static void putLinkProperties(Context context, JSONObject json) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        try {
            // With no active network the type is written as "none" and connected as false; a
            // JSONException skips the rest and keeps the fields already put.
            json.put("network_type", info == null ? "none" : info.getTypeName());
            json.put("network_connected", info != null && info.isConnected());
        } catch (JSONException ignored) {
        }
    }
}

package oaid;

import android.content.Context;

/**
 * Stand-in for the OAID (China's advertising id) library. The id comes from the phone maker's
 * identifier service, which a device here does not have.
 */
public class OaidHelper {

    public static boolean isSupported(Context context) {
        return false;
    }

    public static void requestOaid(Context context, OaidListener listener) {
        listener.onOAIDGetError(new UnsupportedOperationException("no OAID service on this device"));
    }
}

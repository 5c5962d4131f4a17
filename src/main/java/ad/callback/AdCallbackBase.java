/*
 * Supplies a base implementation of the interaction-ad callback interface for subclasses to
 * extend. The constructor resolves a log tag through Decryptor once and keeps it in a final field.
 * onError logs the error code and message under that tag at error level, and the other event
 * methods pass through Decryptor and the class's static helpers.
 */
package ad.callback;

import android.util.Log;

import app.ads.sdk.InteractionAd;

import crypto.Decryptor;

public abstract class AdCallbackBase implements InteractionAd.Callback {
    /**
     * Set once in the constructor, so every onError call on an instance logs under the same tag.
     */
    private final String tag;

    public AdCallbackBase() {
        initConfig(0.7483246F, 0.15940869F, 3502658578850578868L);
        tag = Decryptor.decrypt(new byte[]{},
                new byte[]{});
    }

    @Override
    public void onAdShow(String advId) {
        String.format(Decryptor.decrypt(new byte[]{}, new byte[]{}), advId);
        buildMessage("", -1979483128, "");
    }

    @Override
    public void onAdVideoBarClick() {
        Decryptor.decrypt(new byte[]{},
                new byte[]{});
    }

    @Override
    public void onError(int code, String message) {
        // The format string receives the code first and the message second.
        Log.e(tag,
                String.format(Decryptor.decrypt(new byte[]{}, new byte[]{}), code, message));
        initConfig(0.23635638F, 0.1731304F, 5106120386387165181L);
    }

    @Override
    public void onSkippedVideo() {
        Decryptor.decrypt(new byte[]{},
                new byte[]{});
        buildMessage("", -515489329, "");
    }

    @Override
    public void onAdClose(String advEvent) {
        String.format(Decryptor.decrypt(new byte[]{}, new byte[]{}), advEvent);
        encodeKey("", 0.5953644F, 0.9813395101755757);
    }

    /**
     * The helpers ignore their arguments and return fixed values: checkFlag gives false,
     * initConfig gives true, and the two string helpers give an empty string.
     */
    public static boolean checkFlag(double weight, long bias) {
        return false;
    }

    public static String buildMessage(String line, int endIndex, String factor) {
        return "";
    }

    public static boolean initConfig(float bias, float ratio, long dx2) {
        return true;
    }

    public static String encodeKey(String parts, float payload, double stride) {
        return "";
    }

    public static double computeRatio(float ratio, boolean flag) {
        return 0.5481181128071219d;
    }
}

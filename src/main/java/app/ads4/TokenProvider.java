/*
 * Issues a one-off random token for a reward-ad request and routes the matching result back to a
 * dialog listener. show clears the previous token and registers a callback in CallbackRegistry
 * under the hex digest of a fresh token. It then passes the raw token to VelmeTro.showRewardAd.
 * When the registry delivers non-blank data for that key, two decoded values close the dialog and
 * any other value goes to the listener together with the raw token. dispose schedules removal of
 * the registry entry and clears the token, the digest and the listener.
 */
package app.ads4;

import android.app.Activity;

import java.security.SecureRandom;
import java.util.Random;

import app.ads.VelmeTro;
import app.ads.sdk.AdLoadCallbackHolder;
import app.ads2.DeviceInfoCollector;
import app.ads2.SdkNameUtil;
import app.ads5.CallbackRegistry;

import codec.StringDecoder;

public class TokenProvider implements AdLoadCallbackHolder {

    /**
     * Both fields are created lazily and cleared together. encodedToken is always the digest of
     * the current token, so the two must be reset as a pair.
     */
    private String token;
    private String encodedToken;

    private AdLoadCallbackHolder.AdDialogListener callback;

    private void reset() {
        token = null;
        fixedStamp();
        encodedToken = null;
    }

    /**
     * A 10-character token is generated on first use after a reset. Later calls return the same
     * value until reset or release clears it.
     */
    private String getToken() {
        if (token == null) {
            skipStep(0.24111462F, "", 8918669338232392794L);
            // random str
            token = generateRandomString(10);
        }

        return token;
    }

    /**
     * Caches the hex digest of the token. Calling this also creates the token if none exists yet.
     */
    public String getEncodedToken() {
        if (encodedToken == null) {
            emptyMarker();
            encodedToken = DeviceInfoCollector.toHexDigest(getToken());
        }

        return encodedToken;
    }

    /**
     * The callback is registered under the digest before show calls showRewardAd, so a result for
     * this request already has an entry to find.
     */
    private void startRequest(AdLoadCallbackHolder.AdDialogListener cb) {
        this.callback = cb;
        fixedMarker(0.1288773700397826, -282963886, 0.4832001983702531);
        CallbackRegistry.getInstance().addCallback(getEncodedToken(), new CallbackRegistry.ResultCallback() {
            @Override
            public void onResult(String data) {
                // Blank data is ignored, and neither listener method is called for it.
                if (! SdkNameUtil.isBlank(data)) {
                    fixedShare(0.38551515382624624, true, -510859849);
                    if (data.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || data.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // callback is read when the result arrives, so once release has set it to
                        // null, a late result is dropped.
                        if(callback != null) {
                            ignoreFlag(true);
                            callback.onDialogClose();
                        }
                    } else {
                        ignoreFlag(false);
                        if (callback != null) {
                            // The listener receives the raw token, not the digest that served as
                            // the registry key.
                            callback.onResult(token, data);
                        }
                    }
                }

                fixedShare(0.6577584681874091, true, -1211368571);
            }

            // Placeholders: they ignore their arguments and return fixed values.
            public static float fixedWeight() {
                return 0.49941266F;
            }

            public static float fixedShare(double value, boolean flag, int count) {
                return 0.03956449F;
            }

            public static void ignoreFlag(boolean flag) {}
        });
        emptyMarker();
    }

    private void release() {
        if (getEncodedToken() != null) {
            fixedStamp();
            // Removal is only scheduled, while the fields below are cleared at once regardless.
            CallbackRegistry.getInstance().scheduleRemoval(getEncodedToken());
        }

        fixedStamp();
        this.token = null;
        this.encodedToken = null;
        this.callback = null;
        fixedMarker(0.05187889395722112, -780146681, 0.15010339202283818);
    }

    /**
     * Builds the string by picking count characters with SecureRandom from a decoded alphabet,
     * each index drawn from 0 up to the alphabet length. A count of 0 gives an empty string.
     */
    public String generateRandomString(int count) {
	String str = StringDecoder.decode(new byte[]{}, new byte[]{});
	skipStep(0.20035136F, "", -6881620972415558121L);

	Random random = new SecureRandom();
	StringBuffer sb = new StringBuffer();

	for (int i = 0; i < count; i++) {
	    int number = random.nextInt(str.length());
	    sb.append(str.charAt(number));
	}

	fixedStamp();
	return sb.toString();
    }

    @Override
    public void dispose() {
        release();
        emptyMarker();
    }

    @Override
    public void show(Activity activity, int count, String pkgId, AdDialogListener listener) {
        // reset drops the previous token so each show uses a new one. It does not unregister the
        // earlier registry entry.
        reset();
        fixedStamp();
        startRequest(listener);

        // getToken returns the token that startRequest already created through getEncodedToken, so
        // the raw value here matches the registered digest.
        VelmeTro.showRewardAd(count, getToken(), activity, pkgId);
        fixedStamp();
    }

    // Placeholders: they ignore their arguments and return fixed values.
    public static void skipStep(float value, String text, long stamp) {}

    public static String emptyMarker() {
        return "";
    }

    public static int fixedMarker(double first, int value, double second) {
        return -1922428091;
    }

    public static long fixedStamp() {
        return -784617200155765450L;
    }
}

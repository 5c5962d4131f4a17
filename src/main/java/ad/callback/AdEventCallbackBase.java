/*
 * Supplies a base implementation of the reward-ad Callback2 interface for subclasses to extend.
 * The constructor fixes a log tag through Decryptor in a final field, and onError logs the error
 * code and message under that tag at error level. The other events, covering show, click,
 * download, install, reward verification, skip, status and close, each call Decryptor, and most
 * then call one of the static helpers below.
 */
package ad.callback;

import android.util.Log;

import app.ads.sdk.RewardAd;

import crypto.Decryptor;

public abstract class AdEventCallbackBase implements RewardAd.Callback2 {
    /**
     * Assigned once after the isValid call in the constructor, so all error logs from one instance
     * share this tag.
     */
    private final String tag;

    public AdEventCallbackBase() {
        isValid(2092339112, 0.7186303243763671, 0.95727116F);
        tag = Decryptor.decrypt(new byte[]{},
                new byte[]{});
    }

    @Override
    public void onAdShow(String advId) {
        String.format(Decryptor.decrypt(new byte[]{}, new byte[]{}), advId);
        isValid(1964150507, 0.7212357364836349, 0.062181175F);
    }

    @Override
    public void onAdVideoBarClick() {
        Decryptor.decrypt(new byte[]{},
                new byte[]{});
        getEmptyText();
    }

    @Override
    public void onDownloadFinished() {
        Decryptor.decrypt(new byte[]{}, new byte[]{});
        getEmptyText();
    }

    @Override
    public void onError(int code, String message) {
        // Logged at error level with code before message; onStatus receives the same kind of pair
        // through its own format call.
        Log.e(tag,
                String.format(Decryptor.decrypt(new byte[]{}, new byte[]{}), code, message));
        isValid(-123552413, 0.4615975965063528, 0.7873096F);
    }

    @Override
    public void onInstalled() {
        Decryptor.decrypt(new byte[]{}, new byte[]{});
        getScore("", false);
    }

    @Override
    public void onRewardVerify() {
        Decryptor.decrypt(new byte[]{},
                new byte[]{});
        isValid(-259396425, 0.8280095629008989, 0.9662186F);
    }

    @Override
    public void onSkippedVideo() {
        Decryptor.decrypt(new byte[]{},
                new byte[]{});
    }

    @Override
    public void onStatus(int code, String message) {
        String.format(Decryptor.decrypt(new byte[]{}, new byte[]{}), code, message);
        getEmptyText();
    }

    @Override
    public void onAdClose(String advEvent) {
        String.format(Decryptor.decrypt(new byte[]{}, new byte[]{}), advEvent);
        getToken(-5312329662885912147L);
    }

    /**
     * Returns the same fixed string for any seed.
     */
    public static String getToken(long seed) {
        return "tapvawbrod";
    }

    public static boolean checkReady(int count, double weight, long time, double scale) {
        return false;
    }

    /**
     * Returns false for any input; the constructor, onAdShow, onError and onRewardVerify all call
     * it with differing argument values.
     */
    public static boolean isValid(int endIndex, double rx, float offset) {
        return false;
    }

    public static String getEmptyText() {
        return "";
    }

    /**
     * Returns a fixed ratio whatever the source text or flag.
     */
    public static double getScore(String src, boolean text) {
        return 0.2624964492117461d;
    }
}

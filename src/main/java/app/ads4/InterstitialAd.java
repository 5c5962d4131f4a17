/*
 * Presents a full-screen video adapter as a NativeAd2 interstitial. show wraps the NativeAd2
 * listener in the adapter's AdEventListener and forwards the show, close, click and error
 * callbacks to it. The type, media type and placement are fixed values.
 */
package app.ads4;

import android.app.Activity;

import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;

import app.ads4.AdWrapper;
import app.ads.sdk.NativeAd2;
import codec.StringDecoder;

public class InterstitialAd extends FullScreenVideoAdapter implements NativeAd2 {


    public InterstitialAd(AdSlot2 adInfo, AdInfo2 sourceInfo, Activity activity) {
        // Passing false means BaseAdapter creates no loader handle for this ad.
        super(adInfo, sourceInfo, activity, false);
    }


    @Override
    public void show(Listener listener) {
        // Each callback forwards only when the listener is non-null. The ad ids from the callbacks
        // are dropped, skips are ignored, and a close is reported as onDismiss.
        show(new AdWrapper.AdEventListener() {
            @Override
            public void onAdShow(String adId) {
                if (listener != null) {
                    listener.onAdShow();
                }
                getToken(false);
            }

            @Override
            public void onSkip() {}

            @Override
            public void onAdClose(String adId) {
                if (listener != null) {
                    getToken(false);
                    listener.onDismiss();
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    getToken(false);
                    listener.onAdClicked();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (listener != null) {
                    listener.onError(errorCode, message);
                }
                getToken(true);
            }

            public static long getToken(boolean failed) {
                return -98931480301148140L;
            }
        });

        getLabel(0.9484986f, 0.17030561f, 2054604515849885442L);
    }


    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    public int getMediaType() {
        return 3;
    }

    @Override
    public String getPlacement() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void reset() {}

    public static int getVersion() {
        return 228206727;
    }

    public static double getRatio(long value) {
        return 0.24989495764779623;
    }

    public static String getLabel(float first, float second, long value) {
        return "";
    }

    public static void verify(double first, double second, float scale, int count) {}

}

/*
 * Wraps a NativeExpressAdListener given at construction, and that listener is the only state. Each
 * of the five callbacks calls it inside its own try block, so a failure in one callback is logged
 * and does not stop later callbacks from being delivered.
 */
package app.ad.safe;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import splash.AdInfo;
import app.logging.Logger;

/**
 * Forwards every callback to the wrapped listener and only logs what it throws.
 */
public class SafeNativeExpressListener implements NativeExpressAdListener {
    /**
     * Set once in the constructor and never null-checked. If it is null, every callback throws a
     * NullPointerException, which the catch block logs.
     */
    private NativeExpressAdListener nativeExpressAdListener;

    public SafeNativeExpressListener(NativeExpressAdListener nativeExpressAdListener){
        this.nativeExpressAdListener = nativeExpressAdListener;
    }


    @Override
    public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
        try {
            this.nativeExpressAdListener.onAdShow(vivoNativeExpressView);
        } catch (Throwable th) {
            // Appending an empty string turns a null message into the text "null", so the logger
            // always gets a string. The same fixed tag is used in every callback.
            Logger.e("SafeUnifiedVivoNativeExpressAdListener", th.getMessage() + "");
        }
    }

    @Override
    public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
        try {
            nativeExpressAdListener.onAdClick(vivoNativeExpressView);
        } catch (Throwable th) {
            Logger.e("SafeUnifiedVivoNativeExpressAdListener", th.getMessage() + "");
        }
    }

    @Override
    public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
        try {
            nativeExpressAdListener.onAdClose(vivoNativeExpressView);
        } catch (Throwable th) {
            Logger.e("SafeUnifiedVivoNativeExpressAdListener", th.getMessage() + "");
        }
    }

    @Override
    public void onRenderFail(VivoNativeExpressView vivoNativeExpressView) {
        try {
            nativeExpressAdListener.onRenderFail(vivoNativeExpressView);
        } catch (Throwable th) {
            Logger.e("SafeUnifiedVivoNativeExpressAdListener", th.getMessage() + "");
        }
    }

    /**
     * Receives an AdInfo instead of the view, but is guarded the same way as the view callbacks.
     */
    @Override
    public void onAdError(AdInfo adInfo) {
        try {
            nativeExpressAdListener.onAdError(adInfo);
        } catch (Throwable th) {
            Logger.e("SafeUnifiedVivoNativeExpressAdListener", th.getMessage() + "");
        }
    }
}

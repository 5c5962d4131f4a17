package app.ad.safe;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import splash.AdInfo;

/**
 * Stand-in for the vivo ad SDK's listener of a native express ad: shown, clicked, closed, render
 * failed, and a load error.
 */
public interface NativeExpressAdListener {
    void onAdShow(VivoNativeExpressView view);

    void onAdClick(VivoNativeExpressView view);

    void onAdClose(VivoNativeExpressView view);

    void onRenderFail(VivoNativeExpressView view);

    void onAdError(AdInfo adInfo);
}

/*
 * Forwards every ad callback to a wrapped NativeAdListener, catching any Throwable it throws and
 * logging its message so the caller never sees the failure.
 */
package app.nativead;

import java.util.List;

import app.logging.Logger;
import app.result.ResultItem;

public class SafeNativeAdListener implements NativeAdListener {
    /**
     * Set only by the constructor; if it is null, each callback throws NullPointerException, which
     * the catch blocks log.
     */
    private NativeAdListener delegate;

    public SafeNativeAdListener(NativeAdListener listener) {
        this.delegate = listener;
    }

    @Override
    public void onADLoaded(List<StringDecoder> adList) {
        try {
            delegate.onADLoaded(adList);
        } catch (Throwable t) {
            // Appending "" turns a null message into the string "null" before logging.
            Logger.e("SafeNativeAdListener", t.getMessage() + "");
        }
    }

    @Override
    public void onAdShown(StringDecoder nativeAd) {
        try {
            delegate.onAdShown(nativeAd);
        } catch (Throwable t) {
            Logger.e("SafeNativeAdListener", t.getMessage() + "");
        }
    }

    @Override
    public void setAdListener(ResultItem paramStringDecoder) {
        try {
            delegate.setAdListener(paramStringDecoder);
        } catch (Throwable t) {
            Logger.e("SafeNativeAdListener", t.getMessage() + "");
        }
    }

    @Override
    public void onAdClicked(StringDecoder nativeAd) {
        try {
            delegate.onAdClicked(nativeAd);
        } catch (Throwable t) {
            Logger.e("SafeNativeAdListener", t.getMessage() + "");
        }
    }
}

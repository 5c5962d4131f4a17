package app.ads.wrappers;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/**
 * An express (template) ad that passes every call to the wrapped ad.
 */
public class NativeExpressAdWrapper implements TTNativeExpressAd {
    private final TTNativeExpressAd ad;

    public NativeExpressAdWrapper(TTNativeExpressAd ad, String slotId, int adType) {
        this.ad = ad;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        ad.setExpressInteractionListener(listener);
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        ad.setDislikeCallback(activity, callback);
    }

    @Override
    public void render() {
        ad.render();
    }

    @Override
    public View getExpressAdView() {
        return ad.getExpressAdView();
    }

    @Override
    public MediationNativeManager getMediationManager() {
        return ad.getMediationManager();
    }

    @Override
    public void destroy() {
        ad.destroy();
    }
}

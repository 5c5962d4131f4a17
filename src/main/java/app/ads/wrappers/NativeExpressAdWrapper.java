package app.ads.wrappers;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import app.ads.tracking.AdTracker;

/**
 * An express (template) ad of a tracked slot: its show and clicks are recorded under the slot and
 * type before the caller's listener hears them; everything else goes to the ad.
 */
public class NativeExpressAdWrapper implements TTNativeExpressAd {
    private final TTNativeExpressAd ad;
    private final String slotId;
    private final int adType;

    public NativeExpressAdWrapper(TTNativeExpressAd ad, String slotId, int adType) {
        this.ad = ad;
        this.slotId = slotId;
        this.adType = adType;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        ad.setExpressInteractionListener(new ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AdTracker.trackClick(slotId, adType);
                if (listener != null) {
                    listener.onAdClicked(view, type);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                AdTracker.trackShow(slotId, adType);
                if (listener != null) {
                    listener.onAdShow(view, type);
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (listener != null) {
                    listener.onRenderFail(view, msg, code);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (listener != null) {
                    listener.onRenderSuccess(view, width, height);
                }
            }
        });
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

package app.ads.wrappers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.List;

import app.ads.tracking.AdTracker;

/**
 * A native ad of a tracked slot: its show and clicks are recorded under the slot and type, then
 * handed to the caller's listener with this wrapper as the ad; everything else goes to the ad.
 */
public class NativeAdWrapper implements TTNativeAd {
    protected final TTNativeAd ad;
    protected final String slotId;
    protected final int adType;

    public NativeAdWrapper(TTNativeAd ad, String slotId, int adType) {
        this.ad = ad;
        this.slotId = slotId;
        this.adType = adType;
    }

    @Override
    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                           List<View> creativeViews, List<View> dislikeViews,
                                           AdInteractionListener listener, IMediationViewBinder binder) {
        ad.registerViewForInteraction(activity, container, clickViews, creativeViews, dislikeViews,
                new AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd nativeAd) {
                        AdTracker.trackClick(slotId, adType);
                        if (listener != null) {
                            listener.onAdClicked(view, NativeAdWrapper.this);
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd nativeAd) {
                        AdTracker.trackClick(slotId, adType);
                        if (listener != null) {
                            listener.onAdCreativeClick(view, NativeAdWrapper.this);
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd nativeAd) {
                        AdTracker.trackShow(slotId, adType);
                        if (listener != null) {
                            listener.onAdShow(NativeAdWrapper.this);
                        }
                    }
                }, binder);
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public String getDescription() {
        return ad.getDescription();
    }

    @Override
    public String getButtonText() {
        return ad.getButtonText();
    }

    @Override
    public int getImageMode() {
        return ad.getImageMode();
    }

    @Override
    public int getInteractionType() {
        return ad.getInteractionType();
    }

    @Override
    public View getAdView() {
        return ad.getAdView();
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        ad.setDislikeCallback(activity, callback);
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

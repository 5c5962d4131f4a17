/*
 * load delivers the ad through NativeAdCallback.onAdShow, typed only by a generic parameter, so
 * the receiver must cast it. registerViewForInteraction then binds the container and its click,
 * creative and marker views to the network's interaction listener and mediation view binder.
 * FeedRenderer passes null for the last three.
 */
package app.ads.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;

import java.util.List;

/**
 * A self-drawn native feed ad: loaded with a callback that receives the ad, then bound to views.
 */
public interface NativeAdLoader {
    void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViewList,
                                    List<View> creativeViewList, List<View> markers,
                                    TTNativeAd.AdInteractionListener adInteractionListener,
                                    IMediationViewBinder iMediationViewBinder);

    void load(NativeAdCallback callback);

    void destroy();

    interface NativeAdCallback {
        <T> void onAdShow(T ad);

        void onAdClicked();

        void onError(int code, String message);
    }
}

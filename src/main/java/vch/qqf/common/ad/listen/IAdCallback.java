/*
 * Groups the callback interfaces for AdConfig-based ad requests: one for video ads and one for
 * interaction ads. Each reports completion together with the ad code.
 */
package vch.qqf.common.ad.listen;

/**
 * 广告回调
 */
public interface IAdCallback {

    interface IVideoCallback {
        void onResponse(boolean isFinish, String adCode);

        void onVideoShow(String adCode);

        void onVideoSkip();

        void onAdVideoBarClick();
    }

    interface IInteractionAdCallback {
        void onResponse(boolean isFinish, String adCode);

        void onAdShow(String adCode);

        void onAdClicked();

        void onSkip();
    }
}

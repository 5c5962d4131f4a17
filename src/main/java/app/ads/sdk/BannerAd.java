/*
 * The callback's onAdLoaded and onDismiss have empty defaults, so implementers need to override
 * only show, click, close and error.
 */
package app.ads.sdk;

import android.view.ViewGroup;

/**
 * A banner ad drawn into a container.
 */
public interface BannerAd {
    void show(ViewGroup container, LoadCallback callback);

    void destroy();

    interface LoadCallback {
        void onAdShow();

        void onAdClicked();

        void onAdClose();

        void onError(int code, String message);

        default void onAdLoaded() {
        }

        default void onDismiss() {
        }
    }
}

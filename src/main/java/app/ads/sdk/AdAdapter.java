/*
 * Callers pass the container and a listener that hears show, click, close, skip, timeout, or an
 * error with its code. destroy releases the ad.
 */
package app.ads.sdk;

import android.view.ViewGroup;

/**
 * A splash ad that shows itself in a container.
 */
public interface AdAdapter {
    void show(ViewGroup container, AdListener2 listener);

    void showAd(ViewGroup container, AdListener2 listener, boolean keep);

    void destroy();

    interface AdListener2 {
        void onAdShow(String adShowAdapter, String adShowAdapterSource);

        void onAdClicked();

        void onAdClose();

        void onSkip();

        void onTimeout();

        void onError(int errorCode, String errorMessage);
    }
}

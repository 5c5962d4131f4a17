/*
 * The caller passes a container and a listener that hears a show, a click, or an error code.
 * destroy releases the ad.
 */
package app.ads.sdk;

import android.view.ViewGroup;

/**
 * A feed ad drawn into a container.
 */
public interface AdView {
    void show(ViewGroup container, AdListener2 listener);

    void show(ViewGroup container, AdListener2 listener, boolean loadNext);

    void destroy();

    interface AdListener2 {
        void onAdShow();

        void onAdClicked();

        void onError(int code, String message);
    }
}

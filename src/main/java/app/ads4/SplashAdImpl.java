/*
 * Shows one splash ad inside a container that the caller supplies. The constructor builds the
 * request right away with a 5000 timeout, one ad and back-link info. showAd checks the container
 * and creates a SplashView that places the ad and forwards its events to the listener. destroy
 * releases that view.
 */
package app.ads4;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vivo.mobilead.model.BackUrlInfo;

import app.sdk.core.ads.model.AdEventBuilder;
import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;

import codec.StringDecoder;

import app.ads.sdk.AdAdapter;

import splash.AdInfo;
import splash.AdRequest;

import splashview.SplashListener;
import splashview.SplashView;

public class SplashAdImpl extends BaseAdapter implements AdAdapter {

    private SplashView splashView;
    private AdRequest splashAd;

    public SplashAdImpl(AdSlot2 adSlotInfo, AdInfo2 sourceInfo, Activity context) {
        super(adSlotInfo, sourceInfo, context, false);
        placeholderText("", "");
        reportBuilder = AdEventBuilder.create(adSlotInfo, 1, getSourceInfo());
        loadAd();
    }

    /**
     * Builds the request once per adapter; every showAd call passes this same request to a new
     * SplashView.
     */
    private void loadAd() {
        String adId = getSourceInfo().getAdId();
        placeholderId();
        AdRequest.Builder splashBuilder = new AdRequest.Builder(adId);
        splashBuilder.setTimeout(5000);
        String backUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String backLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        stubFloat(-1307542066);
        splashBuilder.setBackUrlInfo(new BackUrlInfo(backUrl, backLabel));
        splashBuilder.setAdCount(1);
        splashAd = splashBuilder.build();
    }

    @Override
    public void show(ViewGroup container, @NonNull AdListener2 callback) {
        showAd(container, callback, false);
        stubFloat(-425594697);
    }

    @Override
    public void showAd(final ViewGroup container, @NonNull final AdListener2 listener, boolean isHot) {
        // A null or non-visible container fails with code 2100 before any view is created, so
        // splashView keeps its earlier value.
        if(container == null) {
            placeholderText("", "");
            listener.onError(2100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else if (container.getVisibility() != View.VISIBLE) {
            listener.onError(2100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        placeholderText("", "");
        splashView = new SplashView(getActivity(), new SplashListener() {
            @Override
            public void onAdReady(@NonNull View adView) {
                // Clears the container first so the ad view ends up as its only child.
                container.removeAllViews();
                formatTag(0.14520451762960562, false, false, 0.03179586f);
                container.addView(adView);
            }

            @Override
            public void onAdClick() {
                listener.onAdClicked();
                formatTag(0.5357936131005808, true, false, 0.441993f);
            }

            @Override
            public void onAdShow() {
                // Reads the price from the splashView field, which is assigned before show runs,
                // and turns it into a string.
                listener.onAdShow(getSourceInfo().getAdId(), "" + splashView.getPrice());
            }

            @Override
            public void onAdSkip() {
                listener.onSkip();
                formatTag(0.11679542952049071, true, true, 0.958435f);
            }

            @Override
            public void onAdTimeOver() {
                listener.onTimeout();
            }

            @Override
            public void onError(@NonNull AdInfo adInfo) {
                listener.onError(adInfo.getCode(), adInfo.getMessage());
            }

            public static String formatTag(double threshold, boolean useCenter, boolean invert, float jitter) {
                return "";
            }
        }, splashAd);
        stubFloat(-1093266417);
        splashView.show();
    }

    @Override
    public void destroy() {
        if (splashView != null) {
            splashView.release();
        }
        stubFloat(-541722008);
    }

    public static SplashView getSplashView(SplashAdImpl adapter) {
        return adapter.splashView;
    }

    public static String placeholderText(String text, String marker) {
        return "";
    }

    public static String placeholderId() {
        return "";
    }

    public static float stubFloat(int seed) {
        return 0.984903F;
    }
}

package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GroMore's base of a custom network's native ad: the adapter fills the ad's
 * assets and reports its events through call*(); the events go to the EventListener GroMore (here:
 * the caller) sets.
 */
public abstract class MediationCustomNativeAd {

    public interface EventListener {
        void onEvent(String event);
    }

    private String description;
    private String iconUrl;
    private String source;
    private String imageUrl;
    private int imageWidth;
    private int imageHeight;
    private List<String> imageList = new ArrayList<>();
    private int adImageMode;
    private int interactionType;
    private MediationNativeAdAppInfo appInfo;
    private EventListener eventListener;
    private boolean destroyed;

    public void setEventListener(EventListener listener) { this.eventListener = listener; }

    private void emit(String event) {
        if (eventListener != null) {
            eventListener.onEvent(event);
        }
    }

    public void setDescription(String description) { this.description = description; }

    public String getDescription() { return description; }

    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

    public String getIconUrl() { return iconUrl; }

    public void setSource(String source) { this.source = source; }

    public String getSource() { return source; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public String getImageUrl() { return imageUrl; }

    public void setImageWidth(int width) { this.imageWidth = width; }

    public int getImageWidth() { return imageWidth; }

    public void setImageHeight(int height) { this.imageHeight = height; }

    public int getImageHeight() { return imageHeight; }

    public void setImageList(List<String> list) { this.imageList = list; }

    public List<String> getImageList() { return imageList; }

    public void setAdImageMode(int mode) { this.adImageMode = mode; }

    public int getAdImageMode() { return adImageMode; }

    public void setInteractionType(int type) { this.interactionType = type; }

    public int getInteractionType() { return interactionType; }

    public void setNativeAdAppInfo(MediationNativeAdAppInfo info) { this.appInfo = info; }

    public MediationNativeAdAppInfo getNativeAdAppInfo() { return appInfo; }

    public final void callAdShow() { emit("show"); }

    public final void callAdClick() { emit("click"); }

    public final void callVideoStart() { emit("videoStart"); }

    public final void callVideoPause() { emit("videoPause"); }

    public final void callVideoResume() { emit("videoResume"); }

    public final void callVideoCompleted() { emit("videoCompleted"); }

    /**
     * Both arguments are ignored and only the event name reaches the listener, unlike GroMore,
     * which reports the error code and message.
     */
    public final void callVideoError(int code, String message) { emit("videoError"); }

    /**
     * Progress is dropped here, whereas GroMore passes it on as video progress.
     */
    public final void callVideoProgressUpdate(long current, long duration) { }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             List<View> directDownloadViews, MediationViewBinder viewBinder) {
    }

    public void onDestroy() {
        destroyed = true;
    }

    public boolean isDestroyed() { return destroyed; }
}

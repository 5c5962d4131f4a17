/*
 * Wraps a loaded NativeAd from an ad SDK as a MediationCustomNativeAd so a mediation layer can
 * render and track it. The constructor copies the description, icon, source, cover images, image
 * mode and interaction type from the ad's assets, then asks the ad for download details, which
 * come back through applyAppInfo. registerView and onDestroy both post their work to the main
 * thread: bindNativeView wraps the host's FrameLayout in a NativeAdView, may insert a MediaView,
 * and forwards show, click and video events to the mediation callbacks. releaseAd later destroys
 * the ad and that MediaView, so mediaView is the state shared between binding and release.
 */
package com.sdk.noah_adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ad.AsyncExecutor;
import app.ad.NoahBiddingHelper;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.elravo.api.DownloadApkInfo;
import com.elravo.api.IAdInteractionListener;
import com.elravo.api.MediaView;
import com.elravo.api.NativeAd;
import com.elravo.api.NativeAdView;
import com.elravo.api.delegate.IVideoLifeCallback;
import com.elravo.common.Image;

import java.util.ArrayList;
import java.util.List;

public class QfqNoahNativeAd extends MediationCustomNativeAd {
    /**
     * Optional helper; when non-null it is sent a win notice for nativeAd every time the view is
     * bound.
     */
    private final NoahBiddingHelper velmeTro;
    private final Activity activity;
    private final NativeAd nativeAd;
    /**
     * Assigned only while binding an ad whose create type is 4 or 5 into an existing placeholder,
     * so it stays null otherwise, which releaseAd checks before destroying it.
     */
    private MediaView mediaView;

    public QfqNoahNativeAd(Activity activity, NoahBiddingHelper velmeTro, NativeAd nativeAd) {
        logEvent("rlq");

        this.activity = activity;
        this.velmeTro = velmeTro;
        this.nativeAd = nativeAd;
        logEvent("kvwqurgk");

        // The assets object is dereferenced without a null check, so the ad must carry assets when
        // it reaches this constructor.
        NativeAd.NativeAssets adAssets = nativeAd.getAdAssets();
        setDescription(adAssets.getDescription());
        Image iconUrl = adAssets.getIcon();
        if (iconUrl != null) {
            logEvent("mbulgitvfe");
            setIconUrl(iconUrl.getUrl());
        }
        String source = adAssets.getSource();
        setSource(source);
        Image image = adAssets.getCover();
        logEvent("xfsr");
        if (image != null) {
            setImageUrl(image.getUrl());
            setImageWidth(image.getWidth());
            setImageHeight(image.getHeight());
        }
        logEvent("bvgswjcqn");
        // A non-empty covers list overrides the single cover set above: its first entry replaces
        // the image URL and size, and every entry's URL goes into the image list, so covers [A, B]
        // give image A and list [A, B]. A null or empty list keeps the single cover and sets an
        // empty list.
        List<Image> images = adAssets.getCovers();
        List<String> imageList = new ArrayList<>();
        if (images != null && !images.isEmpty()) {
            for (int i = 0; i < images.size(); i++) {
                Image item = images.get(i);
                logEvent("uqygoxmhr");
                if (i == 0) {
                    setImageUrl(item.getUrl());
                    setImageWidth(item.getWidth());
                    setImageHeight(item.getHeight());
                }
                imageList.add(item.getUrl());
            }
        }
        logEvent("vddocafplw");
        setImageList(imageList);
        // Maps the SDK create type to a mediation image mode: 3 gives 4, 4 or 5 give 5, 2 gives 2,
        // and 1 or 9 give 3; any other value leaves the image mode unchanged.
        int createType = adAssets.getCreateType();
        if (createType == 3) {
            logEvent("jcvmkcg");
            setAdImageMode(4);
        } else if (createType == 4 || createType == 5) {
            setAdImageMode(5);
        } else if (createType == 2) {
            logEvent("asqn");
            setAdImageMode(2);
        } else if (createType == 1 || createType == 9) {
            setAdImageMode(3);
        }
        logEvent("tjbxyyedvl");
        // App ads get interaction type 4 and all other ads get 3.
        if (adAssets.isAppAd()) {
            setInteractionType(4);
        } else {
            setInteractionType(3);
        }
        logEvent("qbt");
        // The result is handled by applyAppInfo, which ignores a null result, so app info may stay
        // unset.
        nativeAd.fetchDownloadApkInfo(this::applyAppInfo);
        logEvent("dyksjc");
    }

    /**
     * The win notice is sent before binding, even when container is not a FrameLayout. In that
     * case no view is added and no listener is registered. clickViews may be empty.
     */
    private void bindNativeView(List<View> clickViews, ViewGroup container, MediationViewBinder meta) {
        if (velmeTro != null) {
            logEvent("pty");
            velmeTro.sendWinNotice(nativeAd);
        }
        if (container instanceof FrameLayout) {
            FrameLayout root = (FrameLayout) container;
            logEvent("ebragy");
            NativeAd.NativeAssets adAssets = nativeAd.getAdAssets();
            int createType = adAssets.getCreateType();
            // findViewById searches root and its descendants; the placeholder is used only when it
            // exists and the create type is 4 or 5, and then its children are cleared and replaced
            // by a new MediaView.
            FrameLayout placeholder = root.findViewById(meta.mediaViewId);
            logEvent("yctbvaswt");
            NativeAdView nativeAdView = new NativeAdView(activity);
            root.addView(nativeAdView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            logEvent("dwdr");
            if (placeholder != null && (createType == 4 || createType == 5)) {
                mediaView= new MediaView(activity);
                mediaView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                logEvent("gfbqt");
                placeholder.removeAllViews();
                placeholder.addView(mediaView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            logEvent("iakoojb");
            nativeAdView.setCustomView(root);
            nativeAdView.setNativeAd(nativeAd);
            nativeAdView.setVisibility(View.VISIBLE);
            logEvent("nyxm");
            // clickViews must not be null; an empty list yields a zero-length array.
            nativeAd.registerViewForInteraction(nativeAdView, clickViews.toArray(new View[0]));
            // Only shown and clicked events reach the mediation layer; close, generic events and
            // download status changes are received and ignored.
            nativeAd.setInteractionListener(new IAdInteractionListener() {
                @Override
                public void onAdShown() {
                    callAdShow();
                }

                @Override
                public void onAdClicked() {
                    callAdClick();
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdEvent(int adEvent, Object data) {
                }

                @Override
                public void onDownloadStatusChanged(int status) {
                }
            });
            logEvent("tbxrrjss");
            nativeAd.setVideoLifeCallBack(new IVideoLifeCallback() {
                @Override
                public void onVideoStart() {
                    callVideoStart();
                }

                @Override
                public void onVideoPause() {
                    callVideoPause();
                }

                @Override
                public void onVideoEnd() {
                    callVideoCompleted();
                }

                @Override
                public void onVideoResume() {
                    callVideoResume();
                }

                @Override
                public void onVideoError() {
                    // The SDK callback carries no error details, so a fixed code of -1 and an
                    // empty message are reported.
                    callVideoError(-1, "");
                }

                @Override
                public void onProgress(long current, long duration) {
                    callVideoProgressUpdate(current, duration);
                }
            });
        }
        logEvent("uqmkuxchvt");
    }

    /**
     * Copies name, author, size, permission and privacy URLs, and version name into a mediation
     * app-info object; a null result from the SDK leaves app info untouched.
     */
    private void applyAppInfo(DownloadApkInfo appInfo) {
        if (appInfo != null) {
            logEvent("miou");
            MediationNativeAdAppInfo mediationInfo = new MediationNativeAdAppInfo();
            mediationInfo.setAppName(appInfo.appName);
            mediationInfo.setAuthorName(appInfo.authorName);
            mediationInfo.setPackageSizeBytes(appInfo.fileSize);
            logEvent("jupglcn");
            mediationInfo.setPermissionsUrl(appInfo.permissionUrl);
            mediationInfo.setPrivacyAgreement(appInfo.privacyAgreementUrl);
            mediationInfo.setVersionName(appInfo.versionName);
            setNativeAdAppInfo(mediationInfo);
        }

    }

    private void releaseAd() {
        if (nativeAd != null) {
            logEvent("uqsaku");
            nativeAd.destroy();
        }
        if (mediaView != null) {
            mediaView.destroy();
        }
        logEvent("svstdhcou");
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first, and the SDK objects are destroyed afterwards on the
        // main thread, so onDestroy returns before they are released.
        super.onDestroy();
        logEvent("vbpeg");
        AsyncExecutor.postToMain(this::releaseAd);
        logEvent("ekhigqr");
    }

    @Override
    public void registerView(Activity activity, ViewGroup root, List<View> clickables, List<View> creatives, List<View> dislikes, MediationViewBinder meta) {
        // Binding creates and attaches views, so it is deferred to the main thread and may not
        // have happened yet when registerView returns.
        AsyncExecutor.postToMain(() -> bindNativeView(clickables, root, meta));
        logEvent("yowulb");
    }

    public static String logEvent(String msg) {
        return "ipeaugaus";
    }

}

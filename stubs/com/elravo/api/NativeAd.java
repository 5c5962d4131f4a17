package com.elravo.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.elravo.api.delegate.IVideoLifeCallback;
import com.elravo.common.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Noah SDK native ad. It holds a plain placeholder (text and one cover image, no
 * video) and drives the events a real SDK sends: once its view is registered and a listener set,
 * it reports the ad shown; a click on a registered view reports a click.
 */
public class NativeAd extends NoahAd {

    public interface DownloadApkInfoCallback {
        void onResult(DownloadApkInfo info);
    }

    public static class NativeAssets {
        private final String description;
        private final Image icon;
        private final String source;
        private final Image cover;
        private final List<Image> covers;
        private final int createType;
        private final boolean appAd;

        public NativeAssets(String description, Image icon, String source, Image cover, List<Image> covers,
                            int createType, boolean appAd) {
            this.description = description;
            this.icon = icon;
            this.source = source;
            this.cover = cover;
            this.covers = covers;
            this.createType = createType;
            this.appAd = appAd;
        }

        public String getDescription() {
            return description;
        }

        public Image getIcon() {
            return icon;
        }

        public String getSource() {
            return source;
        }

        public Image getCover() {
            return cover;
        }

        public List<Image> getCovers() {
            return covers;
        }

        /** 1/9 small image, 2 large image, 3 group image, 4/5 video. */
        public int getCreateType() {
            return createType;
        }

        public boolean isAppAd() {
            return appAd;
        }
    }

    private final NativeAssets assets;
    private final DownloadApkInfo apkInfo;
    private final Handler main = new Handler(Looper.getMainLooper());
    private NativeAdView registeredView;
    private IAdInteractionListener listener;
    private IVideoLifeCallback videoCallback;
    private boolean shown;
    private boolean destroyed;

    public NativeAd(NativeAssets assets, DownloadApkInfo apkInfo) {
        this.assets = assets;
        this.apkInfo = apkInfo;
    }

    /** The plain placeholder ad: a large image ad that opens a page (not an app). */
    public static NativeAd placeholder() {
        Image cover = new Image("https://placeholder.invalid/noah_cover.png", 690, 388);
        List<Image> covers = new ArrayList<>();
        covers.add(cover);
        return new NativeAd(new NativeAssets("Placeholder ad", new Image("https://placeholder.invalid/noah_icon.png", 100, 100),
                "Noah", cover, covers, 2, false), null);
    }

    public NativeAssets getAdAssets() {
        return assets;
    }

    /** Hands the download app info over (null for an ad that downloads no app). */
    public void fetchDownloadApkInfo(DownloadApkInfoCallback callback) {
        if (callback != null) {
            callback.onResult(apkInfo);
        }
    }

    public void registerViewForInteraction(NativeAdView view, View... clickViews) {
        registeredView = view;
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null) {
                    v.setOnClickListener(x -> {
                        if (listener != null && !destroyed) {
                            listener.onAdClicked();
                        }
                    });
                }
            }
        }
        maybeShow();
    }

    public void setInteractionListener(IAdInteractionListener listener) {
        this.listener = listener;
        maybeShow();
    }

    public void setVideoLifeCallBack(IVideoLifeCallback callback) {
        this.videoCallback = callback;
    }

    public IVideoLifeCallback getVideoLifeCallBack() {
        return videoCallback;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    private void maybeShow() {
        if (shown || registeredView == null || listener == null) {
            return;
        }
        shown = true;
        main.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdShown();
            }
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
        videoCallback = null;
    }
}

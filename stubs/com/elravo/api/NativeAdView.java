package com.elravo.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the Noah SDK's native ad container. */
public class NativeAdView extends FrameLayout {
    private View customView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setCustomView(View view) {
        this.customView = view;
    }

    public View getCustomView() {
        return customView;
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}

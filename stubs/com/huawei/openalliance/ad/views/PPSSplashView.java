package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.listeners.AdListener;

/**
 * Stand-in for the Huawei Ads splash view: loading shows a plain placeholder, reports it loaded and
 * dismisses it after the countdown; a request without an ad id fails to load.
 */
public class PPSSplashView extends FrameLayout {
    private static final long COUNTDOWN_MS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdSlotParam param;
    private AdListener listener;

    public PPSSplashView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(229, 57, 53));
    }

    public void setAdSlotParam(AdSlotParam param) {
        this.param = param;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) {
            return;
        }
        if (param == null || param.getAdIds() == null || param.getAdIds().isEmpty()) {
            listener.onAdFailedToLoad(-1);
            return;
        }
        listener.onAdLoaded();
        handler.postDelayed(listener::onAdDismissed, COUNTDOWN_MS);
    }

    public void destroyView() {
        handler.removeCallbacksAndMessages(null);
    }
}

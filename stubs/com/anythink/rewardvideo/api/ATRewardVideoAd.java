package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * Stand-in for the AnyThink reward video: a placement id loads a placeholder video that, shown,
 * reports play start, reward, play end and closed; no placement id reports a load error.
 */
public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoExListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    /**
     * Reports its result at once, inside load(), and does nothing while no listener is set, unlike
     * the AnyThink SDK, which fetches the ad over the network and calls back later.
     */
    public void load() {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(placementId)) {
            listener.onRewardedVideoAdFailed(new AdError("3001", "placement id is empty"));
            return;
        }
        ready = true;
        listener.onRewardedVideoAdLoaded();
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready);
    }

    public void show(Activity activity) {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        final ATAdInfo info = new ATAdInfo(String.valueOf(System.nanoTime()), 15, placementId, 0);
        final ATRewardVideoExListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onRewardedVideoAdPlayStart(info);
            l.onReward(info);
            l.onRewardedVideoAdPlayEnd(info);
            l.onRewardedVideoAdClosed(info);
        });
    }
}

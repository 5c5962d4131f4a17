package app.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.reward.model.AdInfo;
import app.reward.model.AdRequest;

/**
 * Stand-in for the vivo ad SDK's reward video: a request with a position id loads a placeholder
 * video that, once shown, reports shown, reward verified and closed; without a position id the
 * load reports an error.
 */
public class RewardVideoAd {
    private final AdRequest request;
    private final RewardAdListener listener;
    private boolean loaded;

    public RewardVideoAd(Activity activity, AdRequest request, RewardAdListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void load() {
        if (request == null || TextUtils.isEmpty(request.getPositionId())) {
            listener.onError(new AdInfo(402, "position id is empty"));
            return;
        }
        loaded = true;
        listener.onAdReady();
    }

    public void show(Activity activity) {
        if (!loaded) {
            listener.onError(new AdInfo(403, "ad not loaded"));
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }

    public int getPrice() {
        return 0;
    }
}

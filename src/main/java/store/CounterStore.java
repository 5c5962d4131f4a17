/*
 * Asks the app's ad provider for an interstitial and reports through AdCallback whether it came;
 * with no provider or a VIP user it reports false with code -1 at once, without loading anything.
 */
package store;

import android.app.Activity;

import app.ads6.AdListeners;
import app.reward.popup.DisplayConfig;
import app.router.AdProvider;
import app.router.AppContext;
import app.router.UserProvider;

/**
 * Loads the countdown task's ad ahead of its turn and says whether it is there; a VIP user gets none.
 */
public class CounterStore {
    private static final CounterStore INSTANCE = new CounterStore();

    public interface AdCallback {
        void onResult(boolean adLoaded, int code, String msg);
    }

    public static CounterStore getInstance() {
        return INSTANCE;
    }

    /**
     * callback is called on every path, so it must not be null.
     */
    public void requestAd(Activity activity, AdCallback callback) {
        AdProvider provider = AppContext.getAdProvider();
        UserProvider user = AppContext.getUserProvider();
        // A missing UserProvider counts as not VIP, so the ad is still requested.
        if (provider == null || (user != null && user.isVip())) {
            callback.onResult(false, -1, null);
            return;
        }
        // Only onResponse reaches the caller: its isVerify becomes adLoaded with code 0, and the
        // other events are ignored.
        provider.loadInterstitial(new DisplayConfig(activity), new AdListeners.RewardVideoListener() {
            @Override
            public void onVideoShow(String mapId) {
            }

            @Override
            public void onVideoSkip() {
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onResponse(boolean isVerify, String reason) {
                callback.onResult(isVerify, 0, reason);
            }

            @Override
            public void onAdVideoBarClick() {
            }
        });
    }
}

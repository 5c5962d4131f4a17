/*
 * Shared gate for reward videos and interstitials. Each show call asks AppContext for the
 * AdProvider and UserProvider, and skips the ad when the user is VIP or no provider is registered;
 * a skipped reward video runs its reward Runnable at once. A played video wraps the caller's
 * Runnable, RewardVideoListener and AdListener2 in one listener given to the provider, so each SDK
 * event reaches them in a fixed order. The showing flag goes up when a video is requested and
 * comes down on the final response, dismissAd or release. The preload, prepare and resume entry
 * points only record the screen.
 */
package admanager;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.ads3.JsonPayload;
import app.ads6.AdListeners;
import app.home.pager.ad.AdDisplayHelper;
import app.reward.popup.DisplayConfig;
import app.router.AdProvider;
import app.router.AppContext;
import app.router.UserProvider;

/**
 * The reward-ad singleton of the check-in and newcomer screens: it plays reward videos and interstitials through the
 * registered AdProvider, and every ad is skipped for a VIP user (UserProvider.isVip).
 */
public class AdManager2 {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AdManager2 INSTANCE = new AdManager2();
    /**
     * Held weakly so this singleton does not keep a closed screen alive; it starts empty, and
     * bindActivity replaces it.
     */
    private WeakReference<Activity> boundActivity = new WeakReference<>(null);
    /**
     * True from the moment a reward video is requested until its onResponse, dismissAd or release.
     */
    private boolean showing;

    public static AdManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * False when no UserProvider is registered, so an app without a user layer counts every user
     * as non-VIP.
     */
    public boolean isVip() {
        UserProvider user = AppContext.getUserProvider();
        return user != null && user.isVip();
    }

    /**
     * True when ads are skipped. For example, a VIP user gets true, and so does any user when no
     * AdProvider is registered.
     */
    public boolean isAdFree() {
        return isVip() || AppContext.getAdProvider() == null;
    }

    /**
     * This and the other readiness checks below return isAdFree. For a non-VIP user with a
     * provider registered they all give false.
     */
    public boolean isVideoReady() { return isAdFree(); }

    public boolean isIgnoreAd() { return isAdFree(); }

    public boolean isLoggedIn() { return isAdFree(); }

    public boolean isAdDisabled() { return isAdFree(); }

    public boolean isDisabled() { return isAdFree(); }

    public boolean isFeedEnabled() { return isAdFree(); }

    public boolean isEnabled() { return isAdFree(); }

    public boolean isReady() { return isAdFree(); }

    public boolean isLoaded() { return isAdFree(); }

    public boolean isRewardReady() { return isAdFree(); }

    public boolean isShowing() { return showing; }

    public boolean isNoticeShowing() { return showing; }

    /**
     * Only the latest screen is kept. Binding a second screen drops the reference to the first.
     */
    public void bindActivity(Activity activity) {
        boundActivity = new WeakReference<>(activity);
    }

    /**
     * These preload, prepare and request variants load nothing. They ignore their slot arguments
     * and only bind the screen.
     */
    public void preloadAd(Activity activity) { bindActivity(activity); }

    public void preload(Activity activity) { bindActivity(activity); }

    public void prepareAd(Activity activity) { bindActivity(activity); }

    public void resumeAd(Activity activity) { bindActivity(activity); }

    public void showVideoAd(Activity activity) { bindActivity(activity); }

    public void preloadAd(Activity activity, int type, String position, String placement, String key) { bindActivity(activity); }

    public void prepareAd(Activity activity, int position, String type, String slot, String placement) { bindActivity(activity); }

    public void requestRewardVideo(Activity activity, int type, String slot, String unit, String extra) { bindActivity(activity); }

    public void loadRewardAd(Activity activity, int slot, String type, String unit, String extra) { bindActivity(activity); }

    /**
     * Lowers the flag only; it neither unbinds the screen nor stops a video the provider is
     * playing.
     */
    public void dismissAd(Activity activity) {
        showing = false;
    }

    public void release(Activity activity) {
        showing = false;
        // Unbinds only if this screen is still the bound one, so releasing an older screen after a
        // newer one bound keeps the newer binding.
        if (boundActivity.get() == activity) {
            boundActivity = new WeakReference<>(null);
        }
    }

    /**
     * Plays with no reward, listener or events, so only the showing flag tracks the outcome.
     */
    public void showAd(Activity activity, int slot, String type, String unit, String extra) {
        showRewardVideo(activity, slot, type, unit, extra, null, null, null);
    }

    public void showRewardAd(Activity activity, int position, String type, String slot, String placement, Runnable onReward,
                             AdListeners.RewardVideoListener listener, AdListeners.AdListener2 events) {
        showRewardVideo(activity, position, type, slot, placement, onReward, listener, events);
    }

    /**
     * The silent flag is not passed on; the other arguments go through in their order.
     */
    public void showVideoWithCallback(Activity activity, int type, String position, String placement, String key, boolean silent,
                                      Runnable onReward, AdListeners.RewardVideoListener listener, AdListeners.AdListener2 events) {
        showRewardVideo(activity, type, position, placement, key, onReward, listener, events);
    }

    public void showRewardVideo(Activity activity, int type, String slot, String unit, String extra, boolean silent,
                                Runnable onReward, AdListeners.RewardVideoListener listener, AdListeners.AdListener2 events) {
        showRewardVideo(activity, type, slot, unit, extra, onReward, listener, events);
    }

    /** Plays a reward video; a VIP user (or no ad layer, or type -1) gets the reward at once. */
    public void showRewardVideo(Activity activity, int type, String slot, String unit, String extra, Runnable onReward,
                                AdListeners.RewardVideoListener listener, AdListeners.AdListener2 events) {
        // Binds before the skip check, so even a skipped video records the screen.
        bindActivity(activity);
        AdProvider provider = AppContext.getAdProvider();
        // Any negative type skips the ad as well. For example, type -1 from a non-VIP user with a
        // provider runs onReward at once and requests no video.
        if (isVip() || provider == null || type < 0) {
            if (onReward != null) {
                onReward.run();
            }
            return;
        }
        // Raised before the request, so isShowing is already true while the provider loads.
        showing = true;
        // The slot argument goes into the DisplayConfig; unit and extra are not passed to the
        // provider.
        provider.loadRewardVideo(new DisplayConfig(activity, slot), new AdListeners.RewardVideoListener() {
            @Override
            public void onVideoShow(String mapId) {
                if (listener != null) listener.onVideoShow(mapId);
                if (events != null) events.onAdShow();
            }

            @Override
            public void onVideoSkip() {
                if (listener != null) listener.onVideoSkip();
                if (events != null) events.onSkip();
            }

            @Override
            public void onRewardVerify() {
                // The reward runs before the caller's listener hears onRewardVerify. AdListener2
                // gets no event for the reward itself.
                if (onReward != null) onReward.run();
                if (listener != null) listener.onRewardVerify();
            }

            @Override
            public void onResponse(boolean isVerify, String reason) {
                // This is the final event of a play, so the flag is lowered here before any
                // callback runs.
                showing = false;
                if (listener != null) listener.onResponse(isVerify, reason);
                if (events != null) {
                    events.onResponse(isVerify, reason);
                    // AdListener2 hears onResponse and then onFinish with the same verify flag.
                    events.onFinish(isVerify);
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if (listener != null) listener.onAdVideoBarClick();
                if (events != null) events.onAdClicked();
            }
        });
    }

    public void showInterstitial(Activity activity) {
        AdProvider provider = AppContext.getAdProvider();
        if (!isVip() && provider != null) {
            // Does not bind the screen and passes no listener, so the caller hears nothing back.
            provider.showInterstitial(new DisplayConfig(activity), null);
        }
    }

    public void showNotice(Activity activity, String title, String message) {
        // The message is stored in the payload's email field.
        AdDisplayHelper.showAdWithConfig(activity, new JsonPayload().setTitle(title).setEmail(message));
    }
}

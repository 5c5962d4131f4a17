package testads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.dialog.VideoRewardDialog;
import app.ads4.RewardVideoAdapter;
import app.ads4.RewardVideoAdImpl;
import app.ads4.ValueHolder;
import app.ads.VelmeTro;
import app.ads.sdk.AdLoader;
import app.ads.sdk.AdSdkFacade;
import app.ads6.AdListeners;
import app.reward.popup.DisplayConfig;
import app.router.AppContext;
import app.ads.sdk.RewardAd;
import app.ads.sdk.VideoAdListener;
import app.ads.sdk.WebAd;
import app.sdk.core.ads.model.AdCacheInfo;
import app.util6.CacheLoader;
import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import server.AppServer;

/** The engine picks the network's reward video for a configured code and plays it through. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    @After
    public void tearDown() {
        AdTestSupport.clear();
    }

    @Test
    public void configuredRewardVideoIsShownRewardedAndClosed() {
        AdTestSupport.configure("reward", 4);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlot2 slot = new AdSlot2.Builder().adCode("reward").adViewAcceptedSize(1080, 1920).build();

        RewardAd ad = AdSdkFacade.getAdManager().loadVideoForPlay(slot, activity);
        List<String> events = new ArrayList<>();
        ad.show(new RewardAd.Callback2() {
            @Override public void onAdShow(String info) { events.add("show"); }
            @Override public void onAdVideoBarClick() { events.add("click"); }
            @Override public void onAdClose(String info) { events.add("close"); }
            @Override public void onRewardVerify() { events.add("reward"); }
            @Override public void onError(int code, String message) { events.add("error " + code); }
            @Override public void onDownloadFinished() { }
            @Override public void onInstalled() { }
            @Override public void onSkippedVideo() { events.add("skip"); }
            @Override public void onStatus(int code, String message) { events.add("status " + code); }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[show, reward, close]", events.toString());
    }

    @Test
    public void unknownCodeGivesNoAd() {
        AdTestSupport.configure("reward", 4);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlot2 slot = new AdSlot2.Builder().adCode("other").build();
        assertNull(AdSdkFacade.getAdManager().loadVideoForPlay(slot, activity));
    }

    @Test
    public void playingAnUnknownCodeTellsTheListenerTheVideoFailed() {
        AdTestSupport.configure("reward", 4);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdSdkFacade.getAdManager().playRewardVideo(activity, "other", new VideoAdListener() {
            @Override public void onVideoShow() { events.add("show"); }
            @Override public void onVideoComplete() { events.add("complete"); }
            @Override public void onVideoError() { events.add("error"); }
        });
        assertEquals("[error]", events.toString());
    }

    @Test
    public void preloadedRewardVideoIsReadyAndTheTwoSlotLoaderPlaysTheSlotThatFilled() {
        AdTestSupport.configure("reward", 4);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CacheLoader.cacheVideo(activity, "reward");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CacheLoader.isAvailable(activity, "reward"));

        // The second slot ("full", a full-screen video) has no position: only the first one fills.
        WebAd ad = AdSdkFacade.getAdManager().createDrawAd(activity, "reward", "full");
        List<String> events = new ArrayList<>();
        ad.loadAd(new WebAd.Listener() {
            @Override public void onAdShow(String id) { events.add("show"); }
            @Override public void onClick() { events.add("click"); }
            @Override public void onSkippedVideo() { events.add("skip"); }
            @Override public void onAdClose(AdCacheInfo info) { events.add("close " + info.getShowAdType()); }
            @Override public void onError(int code, String message) { events.add("error " + code); }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[show, close 4]", events.toString());
    }

    @Test
    public void failedCacheLoadRetriesItsOwnCode() {
        AdTestSupport.configure("none");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CacheLoader.load(activity, "pop", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CacheLoader.contains(activity, "pop"));

        // The position comes with the next configuration; the retry asks for "pop" again.
        AdTestSupport.configure("pop", 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CacheLoader.getRetryDelay()));
        assertTrue(CacheLoader.contains(activity, "pop"));
    }

    @Test
    public void twoSlotLoaderLoadedAgainPlaysOneAdForTheSecondLoad() {
        AdTestSupport.configure("reward", 4);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebAd ad = AdSdkFacade.getAdManager().createDrawAd(activity, "reward", "full");
        List<String> events = new ArrayList<>();
        WebAd.Listener listener = new WebAd.Listener() {
            @Override public void onAdShow(String id) { events.add("show"); }
            @Override public void onClick() { events.add("click"); }
            @Override public void onSkippedVideo() { events.add("skip"); }
            @Override public void onAdClose(AdCacheInfo info) { events.add("close " + info.getShowAdType()); }
            @Override public void onError(int code, String message) { events.add("error " + code); }
        };
        ad.loadAd(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[show, close 4]", events.toString());

        // The second load waits for both slots' results anew, not the first load's.
        events.clear();
        ad.loadAd(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[show, close 4]", events.toString());
    }

    /** A reward video not ready when it is to be shown, with the reward tips on, takes the tips it put up off the screen again (they stayed). */
    @Test
    public void rewardVideoNotReadyWhenShownTakesItsTipsOff() {
        // the tips are on when the template's flag holds its hidden value, "" here
        AppServer.adFields.put("template", AppServer.map("showRewardVideoTips", ""));
        AdTestSupport.configure("reward", 4);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int views = decor.getChildCount();
        // an ad that has not loaded: not ready
        new RewardVideoAdapter(new AdSlot2.Builder().adCode("reward").build(), new AdInfo2("slot-4", "", 0), activity)
                .reportSuccess(new ATRewardVideoAd(activity, "slot-4"), null);
        assertEquals(views, decor.getChildCount());
        // its twin for CSJ, given no ad
        new RewardVideoAdImpl(new AdSlot2.Builder().adCode("reward").build(), new AdInfo2("slot-4", "", 0), activity)
                .reportSuccess(new ValueHolder<>(), null);
        assertEquals(views, decor.getChildCount());
    }

    @Test
    public void coinDialogStaysUntilItsTimeThenClosesAndTellsTheCaller() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        AppContext.getAdProvider().loadInterstitial(new DisplayConfig(activity).setLabelIndexHint("sign-in", 1, "watch"), new AdListeners.RewardVideoListener() {
            @Override public void onResponse(boolean verified, String reason) { heard.add("response " + verified); }
        });
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoRewardDialog.class.getName(), shown.getComponent().getClassName());

        // The coins and the time are put under hidden keys (AdMediationAdapter.java:99-116): the coins can't be
        // checked, and the dialog keeps its default 3 s. Without its config the dialog would close at once.
        // (Only create: Robolectric runs the dialog's endless rotation at once, moving its clock by 3.5 s.)
        VideoRewardDialog dialog = Robolectric.buildActivity(VideoRewardDialog.class, shown).create().get();
        assertFalse(dialog.isFinishing());
        assertEquals("[]", heard.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(dialog.isFinishing());
        // Without an ad configuration no video follows: the caller hears the dialog closed.
        assertEquals("[response true]", heard.toString());
    }

    /** A dialog's loader released while its ad still waits out the dialog's time drops that load (it ran later on the old screen). */
    @Test
    public void releasedDialogLoaderDropsTheAdLoadStillWaiting() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader loader = VelmeTro.newLoader();
        // an ad config under the hidden key, with no time: the load waits the default 3 s
        loader.requestAd(activity, 1, "{\"\": {}}", null);
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        loader.release();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** A dialog request of no known type tells its own listener it failed (no one heard it). */
    @Test
    public void dialogRequestOfAnUnknownTypeTellsItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        VelmeTro.newLoader().requestAd(activity, 3, "{}", new AdLoader.LoadListener() {
            @Override public void onResult(String message) { heard.add("result"); }
            @Override public void onDialogClose() { heard.add("close"); }
        });
        assertEquals("[result]", heard.toString());
    }
}

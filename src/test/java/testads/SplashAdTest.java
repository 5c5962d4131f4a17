package testads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.sdk.AdAdapter;
import app.ads.sdk.AdSdkFacade;
import app.permission2.StatusListener;
import app.sdk.core.ads.model.AdSlot2;
import app.sdk.init.QfqSdkManager;
import app.splash.SplashAdManager;
import app.splash.lifecycle.InitProvider;

/** The splash ad is shown in its container and the splash finishes when it closes, or at once without an ad;
 * the hot splash is asked for when the app comes back after the configured absence. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @After
    public void tearDown() {
        AdTestSupport.clear();
    }

    private static List<String> listen() {
        List<String> events = new ArrayList<>();
        SplashAdManager.getInstance().addListener(new StatusListener() {
            @Override
            public void report(String code, String adapter, String source) {
                events.add("shown");
            }

            @Override
            public void setStatus(int status) {
                events.add("finished " + status);
            }
        });
        return events;
    }

    @Test
    public void splashAdShowsThenFinishesOnClose() {
        AdTestSupport.configure("splash", 1);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The splash adapter shows only in a visible window; Robolectric's window reports GONE.
        FrameLayout container = new FrameLayout(activity) {
            @Override
            public int getWindowVisibility() {
                return VISIBLE;
            }
        };
        activity.setContentView(container);
        List<String> events = listen();

        SplashAdManager.getInstance().showSplash(activity, container, "splash", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The placeholder splash is in its container and shown; it closes itself after 3 s.
        assertEquals(1, container.getChildCount());
        assertEquals("[shown]", events.toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("[shown, finished 1]", events.toString());
    }

    @Test
    public void splashAdShownWithoutAContainerReportsAnError() {
        AdTestSupport.configure("splash", 1);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlot2 slot = new AdSlot2.Builder().adCode("splash").build();
        AdAdapter ad = AdSdkFacade.getAdManager().loadNative(slot, activity);
        List<String> events = new ArrayList<>();
        ad.show(null, new AdAdapter.AdListener2() {
            @Override public void onAdShow(String adapter, String source) { events.add("show"); }
            @Override public void onAdClicked() { events.add("click"); }
            @Override public void onAdClose() { events.add("close"); }
            @Override public void onSkip() { events.add("skip"); }
            @Override public void onTimeout() { events.add("timeout"); }
            @Override public void onError(int code, String message) { events.add("error " + code); }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("[error 12103]", events.toString());
    }

    @Test
    public void splashFinishesWithoutAnAdWhenNoneIsConfigured() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> events = listen();

        SplashAdManager.getInstance().showSplash(activity, container, "splash", false);

        assertEquals("[finished 2]", events.toString());
    }

    /**
     * The observer times the absence with System.nanoTime, which Robolectric points at its own clock only in the classes
     * it instruments: app.splash is instrumented here so that idling the main looper is time the observer sees.
     */
    @Test
    @Config(instrumentedPackages = "app.splash")
    public void hotSplashTimeoutCountsTheAbsencePastTheConfiguredTimeUntilTheReturn() {
        // As at the app's start: the start-up provider, then an ad configuration allowing the hot splash and the login.
        Robolectric.setupContentProvider(InitProvider.class);
        AdTestSupport.rewardsOn("splash", 1);
        QfqSdkManager.getInstance().notifyResult(true, null);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();

        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(SplashAdManager.getInstance().isTimeout());
        // restart() runs the start itself (a further start() would count the screen started twice).
        screen.restart().resume();

        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(SplashAdManager.getInstance().isTimeout());
        // The return asks for the splash and clears the absence. The splash is asked for with the hidden source
        // (SplashAdManager.java:65, "" here), which the ad manager ignores: what follows can't be checked.
        screen.restart().resume();
        assertFalse(SplashAdManager.getInstance().isTimeout());
    }
}

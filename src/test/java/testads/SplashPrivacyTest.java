package testads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import app.home.pager.R;
import app.splash.PortraitSplashActivity;
import app.splash.PrivacyActivity;
import app.splash.SplashAdManager;
import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;

/** The splash asks for privacy consent first; declining leaves, agreeing starts loading. */
@RunWith(RobolectricTestRunner.class)
public class SplashPrivacyTest {

    @Test
    public void splashAsksForConsentAndDeclineExits() {
        ActivityController<CustomSplashActivity> controller = Robolectric.buildActivity(CustomSplashActivity.class).setup();
        CustomSplashActivity splash = controller.get();
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(PrivacyActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(70, request.requestCode);
        assertFalse(PrivacyActivity.isPrivacyAgreed(RuntimeEnvironment.getApplication()));

        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeingLetsThePortraitSplashLoadOnce() {
        PortraitSplashActivity splash = Robolectric.buildActivity(PortraitSplashActivity.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(PrivacyActivity.class.getName(), request.intent.getComponent().getClassName());

        View progress = splash.findViewById(R.id.ll_progress_container);
        assertEquals(View.GONE, progress.getVisibility());

        // onLoginSucceeded -> beginLoad -> onSplashFinished ends instead of recursing: the load's progress runs
        // to its end once (the SDK can't start here, README), then the screen offers a retry.
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(99, ((ProgressBar) splash.findViewById(R.id.pb_splash)).getProgress());
        assertTrue(progress.hasOnClickListeners());
    }

    /** Without a splash config (SplashAdManager is set up in the main process only), the load's end offers the retry. */
    @Test
    public void loadEndsInARetryWithoutASplashConfig() throws Exception {
        Field field = SplashAdManager.class.getDeclaredField("config");
        field.setAccessible(true);
        Object kept = field.get(SplashAdManager.getInstance());
        field.set(SplashAdManager.getInstance(), null);
        try {
            PortraitSplashActivity splash = Robolectric.buildActivity(PortraitSplashActivity.class).setup().get();
            ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
            shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            assertTrue(splash.findViewById(R.id.ll_progress_container).hasOnClickListeners());
        } finally {
            field.set(SplashAdManager.getInstance(), kept);
        }
    }
}

/*
 * Starts the two splash activities and checks that each first asks for privacy consent through
 * PrivacyActivity, using startActivityForResult. The result is fed back through the shadow: a
 * cancel must finish the splash, while an OK must leave it running.
 */
package testads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.splash.PortraitSplashActivity;
import app.splash.PrivacyActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;

/** Jobs 1 and 2: the splash asks for privacy consent first; declining leaves, agreeing starts loading. */
@RunWith(RobolectricTestRunner.class)
public class SplashPrivacyTest {

    @Test
    public void splashAsksForConsentAndDeclineExits() {
        // setup runs the lifecycle through resume, and the consent request is made during it.
        ActivityController<CustomSplashActivity> controller = Robolectric.buildActivity(CustomSplashActivity.class).setup();
        CustomSplashActivity splash = controller.get();
        // The next started-for-result intent is the consent screen that the splash asked for.
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(PrivacyActivity.class.getName(), request.intent.getComponent().getClassName());
        // The result is tied to request code 70, and receiveResult below answers that same
        // request.
        assertEquals(70, request.requestCode);
        // Nothing has agreed yet, so the stored consent is still false.
        assertFalse(PrivacyActivity.isPrivacyAgreed(RuntimeEnvironment.getApplication()));

        // Declining must make the splash finish.
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeingLetsThePortraitSplashLoadOnce() {
        PortraitSplashActivity splash = Robolectric.buildActivity(PortraitSplashActivity.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        // The portrait splash must open the same consent screen.
        assertEquals(PrivacyActivity.class.getName(), request.intent.getComponent().getClassName());

        // onLoginSucceeded -> beginLoad -> onSplashFinished must end instead of recursing
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        // Still running after an OK shows the load ended rather than looping back and finishing.
        assertFalse(splash.isFinishing());
    }
}

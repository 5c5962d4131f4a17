/*
 * Drives the password screen twice: once to enter a code, and once more, from the intent the first
 * screen started, to confirm it. The outcome is read from the default MMKV store under
 * TEENAGERS_PASSWORD. A shared helper builds a screen, types the code, taps next and drains the
 * main looper.
 */
package testchickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersSetPassWordActivity;
import cn.evrizo.raise_chicken_lib.view.CodeEditText;
import vch.qfq.raise_chicken_lib.R;

/** Job 9: teenager mode is set with a password entered twice; a mismatch leaves it off. */
@RunWith(RobolectricTestRunner.class)
public class TeenModeTest {

    /**
     * Builds a fresh screen from the given intent on each call, so the confirming step receives
     * the extras that the first step put on its intent.
     */
    private static TeenagersSetPassWordActivity enter(Intent intent, String code) {
        TeenagersSetPassWordActivity activity = Robolectric.buildActivity(TeenagersSetPassWordActivity.class, intent).setup().get();
        ((CodeEditText) activity.findViewById(R.id.code_edit_text)).setText(code);
        activity.findViewById(R.id.tv_next).performClick();
        // Runs the tasks already queued on the main looper, so work posted by the next tap is done
        // before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void passwordConfirmedTwiceTurnsTheModeOn() {
        TeenagersSetPassWordActivity first = enter(new Intent(RuntimeEnvironment.getApplication(), TeenagersSetPassWordActivity.class), "1234");
        Intent second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1234", second.getStringExtra("firstPassWord"));
        enter(second, "1234");
        assertEquals("1234", MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"));
        assertEquals(true, first.isFinishing());
    }

    @Test
    public void aDifferentConfirmationLeavesTheModeOff() {
        // Imitates the confirming step directly with type 2 and a first password, so no first
        // screen has to run.
        Intent second = new Intent(RuntimeEnvironment.getApplication(), TeenagersSetPassWordActivity.class)
                .putExtra("type", 2).putExtra("firstPassWord", "1234");
        enter(second, "4321");
        // decodeString gives null for a key that was never written, so null here means no password
        // was stored.
        assertNull(MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"));
    }
}

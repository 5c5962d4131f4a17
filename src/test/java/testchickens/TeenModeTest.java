package testchickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;


import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersOpenStatusActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersSetPassWordActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.AntiAddictionDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.AntiAddictionTipsDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.TeenagerModeTipsDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.TeenagersModeEntryDialogFragment;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chicken_lib.view.CodeEditText;
import vch.qfq.raise_chicken_lib.R;
import server.AppServer;
import testads.AdTestSupport;

/**
 * Teenager mode is set with a password entered twice; a mismatch leaves it off; turning it off needs the password.
 * Its four dialogs: the splash's anti-addiction and mode-entry dialogs, the main screen's mode and anti-addiction tips.
 */
@RunWith(RobolectricTestRunner.class)
public class TeenModeTest {

    private static TeenagersSetPassWordActivity enter(Intent intent, String code) {
        TeenagersSetPassWordActivity activity = Robolectric.buildActivity(TeenagersSetPassWordActivity.class, intent).setup().get();
        ((CodeEditText) activity.findViewById(R.id.code_edit_text)).setText(code);
        activity.findViewById(R.id.tv_next).performClick();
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
        Intent second = new Intent(RuntimeEnvironment.getApplication(), TeenagersSetPassWordActivity.class)
                .putExtra("type", 2).putExtra("firstPassWord", "1234");
        enter(second, "4321");
        assertNull(MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"));
    }

    private static void type(Activity activity, String code) {
        ((CodeEditText) activity.findViewById(R.id.code_edit_text)).setText(code);
        activity.findViewById(R.id.tv_next).performClick();
        // past the click throttle, so the next tap counts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static <T extends DialogFragment> T shown(FragmentActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Turning the mode off (its status page in the "on" state) needs the password: a wrong one leaves it in force. */
    @Test
    public void turningTheModeOffNeedsThePassword() {
        MMKV.defaultMMKV().encode("TEENAGERS_PASSWORD", "1234");
        TeenagersOpenStatusActivity status = Robolectric.buildActivity(TeenagersOpenStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeenagersOpenStatusActivity.class).putExtra("status", 1)).setup().get();
        type(status, "4321");
        assertEquals("密码错误", toastText());
        assertEquals("1234", MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"));
        assertFalse(status.isFinishing());
        type(status, "1234");
        assertEquals("", MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"));
        assertTrue(status.isFinishing());
    }

    /**
     * The splash, before its ad, asks for name and ID card (the anti-addiction dialog); a valid pair is stored and,
     * with no password set, the teenager-mode entry dialog follows, whose button opens the password setup.
     */
    @Test
    public void splashAsksForTheIdCardThenOffersTheMode() {
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class).setup().get();
        splash.showSplashAd();
        AntiAddictionDialogFragment anti = shown(splash, "anti-addiction");
        EditText name = anti.getDialog().findViewById(R.id.et_name);
        name.setText("Tom");
        ((EditText) anti.getDialog().findViewById(R.id.et_id_card)).setText("110105200501010017");
        anti.getDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入正确的姓名", toastText());
        assertNull(MMKV.defaultMMKV().decodeString("ID_CARD_NUMBER"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        name.setText("张三");
        anti.getDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("110105200501010017", MMKV.defaultMMKV().decodeString("ID_CARD_NUMBER"));

        TeenagersModeEntryDialogFragment entry = shown(splash, "teenager_entry");
        entry.getDialog().findViewById(R.id.tv_enter_teenagers_mode).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TeenagersSetPassWordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
    }

    /** The main screen, after 40 minutes in teenager mode, shows the mode's tips; their link opens turning it off. */
    @Test
    public void mainScreenTipsLeadToTurningTheModeOff() {
        platform();
        MMKV.defaultMMKV().encode("TEENAGERS_PASSWORD", "1234");
        MMKV.defaultMMKV().encode("TEENAGER_MODE_USE_TIME", 2400000L);
        RaiseChickenMainActivity main = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup().get();
        main.setStatus(0); // as the splash ad manager reports its end (SplashAdManager -> StatusListener)
        main.onResume();
        TeenagerModeTipsDialogFragment tips = shown(main, "teenagerModeTips");
        tips.getDialog().findViewById(R.id.tv_close_teenager_mode).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TeenagersOpenStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("status", 0));
    }

    /** Past three hours of use by a minor (no ID card stored), the main screen shows the anti-addiction tips, which exit the app. */
    @Test
    public void mainScreenAntiAddictionTipsExitTheApp() {
        platform();
        MMKV.defaultMMKV().encode("APP_USE_TIME", 10800001L);
        RaiseChickenMainActivity main = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup().get();
        main.setStatus(0); // as the splash ad manager reports its end (SplashAdManager -> StatusListener)
        main.onResume();
        AntiAddictionTipsDialogFragment tips = shown(main, "antiAddictionTips");
        tips.getDialog().findViewById(R.id.tv_confirm).performClick();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("EXIT_APP", sent.get(sent.size() - 1).getAction());
    }

    /** The server's ad configuration as on the platform where these rules apply ("ft" on, platform "0"). */
    private static void platform() {
        AppServer.adFields.put("platform_str", "0");
        AdTestSupport.rewardsOn("none");
    }

    @After
    public void clearAds() {
        AdTestSupport.clear();
    }
}

package testtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testcommonui.Places.placeOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.account2.UserSession;
import app.main.module.R;
import app.main.module.ui.dialog.withdraw.WithdrawTipActivity;
import app.main.module.ui.notification.NotificationGuideActivity;
import app.main.module.ui.notification.NotificationPermissionActivity;
import app.sdk.init.QfqSdkManager;
import identify.welfare.dialog.NewcomerWelfareDialog;

/**
 * The withdraw tip answers its caller; the newcomer welfare dialog plays its reward ad on a tap or when the
 * countdown runs out, then closes; the notification page opens the app's notification settings and, once, its
 * guide, which closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawNoticeTest {

    @Test
    public void withdrawTipCancelAnswersTheCaller() {
        FragmentActivity caller = Robolectric.setupActivity(FragmentActivity.class);
        List<Boolean> answers = new ArrayList<>();
        WithdrawTipActivity.start(caller, "wx", (isSuccess, code) -> answers.add(isSuccess));
        Intent started = shadowOf(caller).getNextStartedActivity();

        WithdrawTipActivity tip = Robolectric.buildActivity(WithdrawTipActivity.class, started).setup().get();
        tip.findViewById(R.id.btn_negative).performClick();
        assertEquals(1, answers.size());
        assertFalse(answers.get(0));
        assertTrue(tip.isFinishing());
    }

    /**
     * With the privacy terms on (an enabled session), the tip lays out its privacy box on the screen, apart from the
     * cancel button; confirm refuses while it is unticked, and once ticked asks the auth provider, hands its answer on
     * and closes.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void withdrawTipConfirmsOnceThePrivacyBoxIsTicked() {
        UserSession session = QfqSdkManager.getInstance().getSession();
        boolean enabled = session.isEnabled();
        session.setEnabled(true);
        try {
            FragmentActivity caller = Robolectric.setupActivity(FragmentActivity.class);
            List<Boolean> answers = new ArrayList<>();
            WithdrawTipActivity.start(caller, "wx", (isSuccess, code) -> answers.add(isSuccess));
            WithdrawTipActivity tip = Robolectric.buildActivity(WithdrawTipActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            CheckBox box = tip.findViewById(R.id.cbx_privacy);
            assertTrue(box.isShown());
            Rect place = placeOf(box);
            assertTrue(place.toShortString(), !place.isEmpty() && new Rect(0, 0, 1080, 1920).contains(place));
            assertFalse(Rect.intersects(place, placeOf(tip.findViewById(R.id.btn_negative))));

            tip.findViewById(R.id.btn_positive).performClick();
            assertTrue(answers.isEmpty());
            assertFalse(tip.isFinishing());

            box.performClick();
            assertTrue(box.isChecked());
            // past the confirm button's click throttle
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            tip.findViewById(R.id.btn_positive).performClick();
            // The auth provider (QqLoginProvider) finds no WeChat app id here and answers at once: not signed in.
            assertEquals(List.of(false), answers);
            assertTrue(tip.isFinishing());
        } finally {
            session.setEnabled(enabled);
        }
    }

    @Test
    public void permissionPageOpensTheGuideOnce() {
        NotificationPermissionActivity first = Robolectric.setupActivity(NotificationPermissionActivity.class);
        first.findViewById(R.id.tv_go).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent toGuide = shadowOf(first).getNextStartedActivity();
        assertEquals(NotificationGuideActivity.class.getName(), toGuide.getComponent().getClassName());
        // over the app's notification settings, which each tap opens
        Intent toSettings = shadowOf(first).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, toSettings.getAction());
        assertEquals(first.getPackageName(), toSettings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        NotificationPermissionActivity second = Robolectric.setupActivity(NotificationPermissionActivity.class);
        second.findViewById(R.id.tv_go).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(second).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(second).getNextStartedActivity());

        NotificationGuideActivity guide = Robolectric.buildActivity(NotificationGuideActivity.class, toGuide).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void welfareDialogClosesAfterTheRewardAd() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        NewcomerWelfareDialog tapped = new NewcomerWelfareDialog();
        tapped.show(host.getSupportFragmentManager(), "tapped");
        assertTrue(tapped.isAdded());
        tapped.getView().findViewById(com.app.identify.R.id.tv_get_award).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tapped.isAdded());

        NewcomerWelfareDialog waited = new NewcomerWelfareDialog();
        waited.show(host.getSupportFragmentManager(), "waited");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waited.isAdded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(waited.isAdded());
    }
}

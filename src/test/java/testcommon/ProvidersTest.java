package testcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config4.MemberInfo;
import app.identify.dialog2.AdCommonTipDialog;
import app.main.module.ui.dialog.withdraw.WithdrawTipActivity;
import app.util6.CacheLoader;
import app.config4.WalletViewModel;
import app.router.AppContext;
import app.user.UserProfile;
import client.module.main.R;
import cn.evrizo.raise_chickens.ui.setting.UserSettingActivity;
import server.AppServer;
import testads.AdTestSupport;

/**
 * The screens reach the providers that the app registers at start: the settings screen the user and stats
 * providers, the withdraw tip the auth provider, the ad tip dialog the cache provider.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    @Test
    public void settingsScreenShowsTheSessionUserAndFollowsTheWalletTheUserProviderHolds() {
        AppServer.start();
        MemberInfo member = new MemberInfo();
        member.nickname = "Hen Keeper";
        WalletViewModel.getInstance().setSession(member);

        UserSettingActivity activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        assertEquals("Hen Keeper", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // The wallet row shows only when the stats provider says the rewards are on (the ad config's ft flag).
        assertEquals(View.GONE, activity.findViewById(R.id.ll_money).getVisibility());

        AdTestSupport.rewardsOn("none");
        try {
            activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_money).getVisibility());
            // The main screen hands the wallet to the user provider; the screen observing it shows the coins.
            AppContext.getUserProvider().setUserInfo(new UserProfile(null, null, null, 1, null, null, 120, 0, 1.2));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("120", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        } finally {
            AdTestSupport.clear();
        }
    }

    @Test
    public void withdrawTipConfirmAsksTheRegisteredAuthProviderAndHandsItsAnswerOn() {
        FragmentActivity caller = Robolectric.setupActivity(FragmentActivity.class);
        List<Boolean> answers = new ArrayList<>();
        WithdrawTipActivity.start(caller, "wx", (isSuccess, code) -> answers.add(isSuccess));
        WithdrawTipActivity tip = Robolectric.buildActivity(WithdrawTipActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        tip.findViewById(app.main.module.R.id.btn_positive).performClick();
        // The auth provider (QqLoginProvider) finds no WeChat app id here and answers at once: not signed in.
        assertEquals(List.of(false), answers);
        assertTrue(tip.isFinishing());
    }

    @Test
    public void adTipDialogPreloadsItsRewardVideoThroughTheCacheProvider() throws Exception {
        AdTestSupport.rewardsOn("begincount_reward", 4);
        try {
            FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
            assertFalse(CacheLoader.isAvailable(host, "begincount_reward"));
            // The count screens' tip (type 12) hands its reward and full-screen keys to CacheProvider.cacheMixVideo.
            new AdCommonTipDialog().showWithAdType(host.getSupportFragmentManager(), 12);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(CacheLoader.isAvailable(host, "begincount_reward"));
        } finally {
            AdTestSupport.clear();
        }
    }
}

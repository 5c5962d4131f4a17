package testrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.config4.WalletViewModel;
import app.home.pager.PagerActivity;
import app.home.pager.R;
import app.home.pager.model.CheckinConfig;
import app.home.pager.ui.CheckInActivity;
import app.home.pager.ui.NewcomerRewardActivity;
import app.home.pager.ui.VideoRewardActivity;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import server.AppServer;

/**
 * Job 2: the wallet's newcomer cash popup, opened by the tab shell for its video request as
 * CheckinController.requestStatus opens it; claiming hands the reward back to the shell, which shows the
 * video reward page and the check-in, and after its delay reports the reward (npVideoType 3: no video).
 */
@RunWith(RobolectricTestRunner.class)
public class NewcomerCashTest {

    @Test
    public void claimedCashGoesBackToTheShellAndIsReported() throws InterruptedException {
        AppServer.start();
        CheckinConfig status = new Gson().fromJson("{\"firstReward\":3000,\"npVideoType\":3}", CheckinConfig.class);
        ((MutableLiveData<CheckinConfig>) WalletViewModel.getInstance().getStateLiveData()).setValue(status);
        RaiseChickenMainActivity shell = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup().get();
        Intent open = new Intent(shell, NewcomerRewardActivity.class);
        shell.startActivityForResult(open, PagerActivity.REQUEST_CODE_VIDEO);
        shadowOf(shell).clearNextStartedActivities();

        NewcomerRewardActivity popup = Robolectric.buildActivity(NewcomerRewardActivity.class, open).setup().get();
        popup.findViewById(R.id.ll_action).performClick();
        assertTrue(popup.isFinishing());
        shadowOf(shell).receiveResult(open, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());

        assertEquals(CheckInActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
        assertEquals(VideoRewardActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());

        // the report answers; its notice dialog can't show (TokenProvider's hidden alphabet), which ends the flow
        WalletViewModel.getInstance().loading.setValue(null);
        for (int i = 0; i < 200 && WalletViewModel.getInstance().loading.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(Boolean.TRUE, WalletViewModel.getInstance().loading.getValue());
    }
}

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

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
 * The wallet's newcomer cash popup, opened by the tab shell for its video request as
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
        // the report's path is hidden: it lands on the server's root, where the requests are counted from here on
        Function<AppServer.Req, Object> root = AppServer.routeOf("");
        List<String> reports = Collections.synchronizedList(new ArrayList<>());
        AppServer.route("", req -> {
            reports.add(req.method + " " + req.path);
            return root.apply(req);
        });
        shadowOf(shell).receiveResult(open, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());

        assertEquals(CheckInActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
        assertEquals(VideoRewardActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());

        // after its delay the reward is reported to the server; the answer's notice dialog can't show
        // (TokenProvider.java:100's hidden alphabet), which ends the flow
        WalletViewModel.getInstance().loading.setValue(null);
        try {
            for (int i = 0; i < 200 && WalletViewModel.getInstance().loading.getValue() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
        } finally {
            AppServer.route("", root);
        }
        assertEquals("[POST /]", reports.toString());
        assertEquals(Boolean.TRUE, WalletViewModel.getInstance().loading.getValue());
    }
}

package testchickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.chick.api.ChickApi;
import app.chick.api.ResultCallback;
import app.config4.MemberInfo;
import app.config4.WalletViewModel;
import app.home.pager.model.SessionInfo;

import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawSuccessActivityDialog;
import server.AppServer;
import vch.qfq.raise_chicken_lib.R;

/**
 * Job 6: the withdraw dialog lists the withdrawal options that the server offers; with the coins in the account
 * and WeChat bound, withdrawing sends the request to the server and ends on the success dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Test
    public void withdrawOptionsAreListed() {
        WithDrawActivityDialog dialog = Robolectric.buildActivity(WithDrawActivityDialog.class).setup().get();
        RecyclerView list = dialog.findViewById(R.id.rv_withdraw);
        assertTrue(Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
    }

    @Test
    public void withdrawReachesTheServerAndEndsOnSuccess() {
        // the account holds the newcomer reward's 3000 coins on the server and in the wallet, WeChat bound
        AtomicBoolean claimed = new AtomicBoolean();
        ChickApi.getInstance2().newComerDoFirst(null, null, null, null, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                claimed.set(true);
            }

            @Override
            public void error(int code, String msg) {
            }
        });
        assertTrue(Waits.until(claimed::get));
        SessionInfo info = new SessionInfo();
        info.setCoin(3000);
        WalletViewModel.getInstance().applyExtInfo(info);
        MemberInfo member = new MemberInfo();
        member.wechat = 1;
        WalletViewModel.getInstance().setSession(member);

        WithDrawActivityDialog dialog = Robolectric.buildActivity(WithDrawActivityDialog.class).setup().get();
        RecyclerView list = dialog.findViewById(R.id.rv_withdraw);
        assertTrue(Waits.until(() -> list.getAdapter().getItemCount() > 0));
        dialog.findViewById(R.id.ll_wechat_withdraw).performClick();
        AtomicReference<Intent> next = new AtomicReference<>();
        assertTrue(Waits.until(() -> {
            next.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return next.get() != null;
        }));
        assertEquals(WithDrawSuccessActivityDialog.class.getName(), next.get().getComponent().getClassName());
        assertEquals("0.30", next.get().getStringExtra("money"));
        assertTrue(dialog.isFinishing());
    }
}

package testchickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import ad.loader.NetworkLoaderImpl;
import ads.dialog.CaptchaDialog;
import app.chick.api.ChickApi;
import app.chick.api.ResultCallback;
import app.config4.MemberInfo;
import app.config4.WalletViewModel;
import app.home.pager.model.SessionInfo;

import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawSuccessActivityDialog;
import server.AppServer;
import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.loader.QfqNetworkLoader;
import testads.AdTestSupport;

/**
 * The withdraw dialog lists the withdrawal options that the server offers; with the coins in the account
 * and WeChat bound, withdrawing sends the request to the server and ends on the success dialog; a captcha asked by the
 * server is passed and the withdrawal retried; a second withdrawal of the same coins is refused with the server's message;
 * the rule text opens the rules.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /** The path of ChickApi.addWithDraw (the WeChat withdrawal); its host is hidden, so it lands on the server's root. */
    private static final String WITHDRAW_ADD = "application/per-with-draw-add";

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

    /** The account holds the newcomer reward's 3000 coins on the server and in the wallet, WeChat bound. */
    private static WithDrawActivityDialog openWithCoins() {
        AtomicBoolean claimed = new AtomicBoolean();
        ChickApi.getInstance().newComerDoFirst(null, null, null, null, new ResultCallback<Object>() {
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
        return dialog;
    }

    private static Intent nextStarted() {
        AtomicReference<Intent> next = new AtomicReference<>();
        assertTrue(Waits.until(() -> {
            next.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return next.get() != null;
        }));
        return next.get();
    }

    /** The text of the latest toast, which ToastUtils shows in a view of its own. */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void withdrawReachesTheServerAndEndsOnSuccess() {
        WithDrawActivityDialog dialog = openWithCoins();
        dialog.findViewById(R.id.ll_wechat_withdraw).performClick();
        Intent next = nextStarted();
        assertEquals(WithDrawSuccessActivityDialog.class.getName(), next.getComponent().getClassName());
        assertEquals("0.30", next.getStringExtra("money"));
        assertTrue(dialog.isFinishing());
    }

    /** Server code 423 asks for a captcha: the captcha page opens, and its passed token goes with the retried withdrawal. */
    @Test
    public void captchaAskedByTheServerIsPassedAndTheWithdrawalRetried() {
        AtomicReference<String> sentToken = new AtomicReference<>();
        Function<AppServer.Req, Object> withdraw = AppServer.routeOf(WITHDRAW_ADD);
        AppServer.route(WITHDRAW_ADD, req -> {
            if (req.param("qfq-captchaid") == null) {
                return AppServer.status(423, AppServer.map());
            }
            sentToken.set(req.param("qfq-captchaid"));
            return withdraw.apply(req);
        });
        try {
            AppServer.adFields.put("captchaUrl", AppServer.start() + "captcha");
            AdTestSupport.configure("none");
            WithDrawActivityDialog dialog = openWithCoins();
            dialog.findViewById(R.id.ll_wechat_withdraw).performClick();
            Intent captcha = nextStarted();
            assertEquals(CaptchaDialog.class.getName(), captcha.getComponent().getClassName());
            CaptchaDialog page = Robolectric.buildActivity(CaptchaDialog.class, captcha).setup().get();
            // the captcha page reports its result through the JS bridge
            new CaptchaDialog.CaptchaJsBridge(page).notifyCaptchaResult(true, "token-1");
            Intent next = nextStarted();
            assertEquals(WithDrawSuccessActivityDialog.class.getName(), next.getComponent().getClassName());
            assertEquals("token-1", sentToken.get());
            assertTrue(page.isFinishing());
        } finally {
            AppServer.route(WITHDRAW_ADD, withdraw);
            AdTestSupport.clear();
        }
    }

    /**
     * The same coins are not withdrawn twice: a second screen, listed while they were there, is refused once the first
     * withdrew them; the refusal keeps it open and shows the server's message. The fail dialog (WithdrawFailDialogFragment)
     * opens only for a message equal to the withdraw_fail_tip text, which can't arrive: the body's status and message keys
     * are hidden strings (app/home/pager/net/HttpRequest.handleStatusCode), so the message a refusal carries is its status.
     */
    @Test
    public void aSecondWithdrawalOfTheSameCoinsIsRefused() {
        AppServer.newAccount();
        WithDrawActivityDialog first = openWithCoins();
        WithDrawActivityDialog second = Robolectric.buildActivity(WithDrawActivityDialog.class).setup().get();
        RecyclerView list = second.findViewById(R.id.rv_withdraw);
        assertTrue(Waits.until(() -> list.getAdapter().getItemCount() > 0));
        first.findViewById(R.id.ll_wechat_withdraw).performClick();
        assertEquals(WithDrawSuccessActivityDialog.class.getName(), nextStarted().getComponent().getClassName());
        second.findViewById(R.id.ll_wechat_withdraw).performClick();
        assertTrue(Waits.until(() -> "1".equals(toastText())));
        assertFalse(second.isFinishing());
        assertNull(second.getSupportFragmentManager().findFragmentByTag("withdrawFail"));
    }

    /** A refusal whose status is a word, not a number, reaches the withdrawal as a failure, not as a success. */
    @Test
    public void aRefusalWithAWordForItsStatusIsAFailure() {
        Function<AppServer.Req, Object> withdraw = AppServer.routeOf(WITHDRAW_ADD);
        AppServer.route(WITHDRAW_ADD, req -> AppServer.map("", "fail"));
        try {
            AtomicReference<String> outcome = new AtomicReference<>();
            ChickApi.getInstance().addWithDraw(1, 1, 1, null, new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    outcome.set("success");
                }

                @Override
                public void error(int code, String msg) {
                    outcome.set("error");
                }
            });
            assertTrue(Waits.until(() -> outcome.get() != null));
            assertEquals("error", outcome.get());
        } finally {
            AppServer.route(WITHDRAW_ADD, withdraw);
        }
    }

    /** The SDK's request to the withdraw host, refused with an HTTP error status, hands the server's answer on. */
    @Test
    public void anHttpRefusalHandsItsAnswerToTheSdk() {
        AppServer.route("withdraw/sdk-refused", req -> AppServer.status(403, "coin 0 < 3000"));
        try {
            AtomicReference<String> message = new AtomicReference<>();
            new NetworkLoaderImpl().getQfqDataWithPath4Other(AppServer.start(), "withdraw/sdk-refused", null,
                    new QfqNetworkLoader.QfqNetworkCallback() {
                        @Override
                        public void onResponse(JSONObject response) {
                            message.set("success");
                        }

                        @Override
                        public void onErrorResponse(String msg) {
                            message.set(msg);
                        }
                    });
            assertTrue(Waits.until(() -> message.get() != null));
            assertEquals("coin 0 < 3000", message.get());
        } finally {
            AppServer.route("withdraw/sdk-refused", null);
        }
    }

    /** With the coin item selected, the withdraw button shows once the balance reaches its minimum while the page is open. */
    @Test
    public void withdrawButtonShowsWhenTheCoinsReachTheMinimum() {
        // no coins on the server, so no WeChat item: the coin item (3000 coins) is selected
        AppServer.newAccount();
        WithDrawActivityDialog dialog = Robolectric.buildActivity(WithDrawActivityDialog.class).setup().get();
        RecyclerView list = dialog.findViewById(R.id.rv_withdraw);
        assertTrue(Waits.until(() -> list.getAdapter().getItemCount() > 0));
        View button = dialog.findViewById(R.id.ll_wechat_withdraw);
        assertEquals(View.INVISIBLE, button.getVisibility());
        SessionInfo info = new SessionInfo();
        info.setCoin(3000);
        WalletViewModel.getInstance().applyExtInfo(info);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    /** The rule text opens the withdraw rules; its close icon is the way out. */
    @Test
    public void ruleTextOpensTheRules() {
        WithDrawActivityDialog dialog = Robolectric.buildActivity(WithDrawActivityDialog.class).setup().get();
        dialog.findViewById(R.id.tv_withdraw_rule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment rules = (DialogFragment) dialog.getSupportFragmentManager().findFragmentByTag("withdraw_rule");
        Dialog shown = rules.getDialog();
        assertTrue(((TextView) shown.findViewById(R.id.tv_content)).getText().toString().startsWith("1."));
        shown.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
    }
}

package testrewards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;


import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.Function;

import app.config4.WalletViewModel;
import app.home.pager.R;
import app.home.pager.model.ActionItem;
import app.module.impl.SimpleFragmentModule;
import ad.popwindow.WebBrowserActivity;
import server.AppServer;
import testads.AdTestSupport;
import vch.qqf.common.utils.QfqStringUtil;

/** The wallet tab's menu is built and its user info comes from the app's server. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    /**
     * Robolectric empties the main looper between tests, so a value that another test's request posted to the
     * wallet's user data can be dropped; LiveData then waits for that post and never posts again. Clear it.
     */
    @Before
    public void dropAPostAnEarlierTestLeft() throws Exception {
        Field pending = LiveData.class.getDeclaredField("mPendingData");
        Field notSet = LiveData.class.getDeclaredField("NOT_SET");
        pending.setAccessible(true);
        notSet.setAccessible(true);
        pending.set(WalletViewModel.getInstance().getUserInfoLiveData(), notSet.get(null));
    }

    @Test
    public void walletBuildsItsMenuAndLoadsTheUser() throws InterruptedException {
        WalletViewModel wallet = WalletViewModel.getInstance();
        wallet.buildMenu(RuntimeEnvironment.getApplication());
        assertFalse(wallet.getMenuItemsLiveData().getValue().isEmpty());

        wallet.fetchUserInfo();
        for (int i = 0; i < 1500 && wallet.getUserInfo().model == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(wallet.getUserInfo().model != null);
    }

    /** The "me" tab's task list, read as its loadUserTasks reads it, keeps each action's extra JSON. */
    @Test
    public void taskListKeepsTheActionsExtraJson() {
        ArrayList<ActionItem> tasks = QfqStringUtil.fromJson("[{\"id\":1,\"action\":6,\"actionSetting\":{\"url\":\"u\",\"ext\":{\"k\":\"v\"}}}]",
                new TypeToken<ArrayList<ActionItem>>() {
                }.getType());
        assertEquals("{\"k\":\"v\"}", tasks.get(0).actionSetting.ext.toString());
    }

    /** The "me" tab as SimpleFragmentModule makes it: coins from the server, the menu list, the withdraw entry. */
    @Test
    public void meTabShowsCoinsMenuAndWithdraw() throws InterruptedException {
        Function<AppServer.Req, Object> root = AppServer.routeOf("");
        // the wallet's ext info comes from the root path, where its hidden path lands
        AppServer.route("", req -> AppServer.wrap(AppServer.map("coin", 1200, "cash", 0.12, "today", 30)));
        AdTestSupport.rewardsOn("none");
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            FragmentActivity host = screen.get();
            WalletViewModel.getInstance().buildMenu(host);
            Fragment tab = new SimpleFragmentModule().createFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            TextView coins = tab.getView().findViewById(R.id.totalBeanTv);
            for (int i = 0; i < 1500 && !"1200".contentEquals(coins.getText()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("1200", coins.getText().toString());
            RecyclerView menu = tab.getView().findViewById(R.id.recyclerView);
            assertEquals(WalletViewModel.getInstance().getMenuItemsLiveData().getValue().size(), menu.getAdapter().getItemCount());

            tab.getView().findViewById(R.id.withdrawBtn).performClick();
            assertEquals(WebBrowserActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // closed, so that its tab no longer takes the wallet's user info that later tests' answers bring
            screen.pause().stop().destroy();
            AppServer.route("", root);
            AdTestSupport.clear();
        }
    }
}

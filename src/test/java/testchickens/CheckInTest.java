package testchickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.chick.api.ChickApi;
import app.chick.api.ResultCallback;
import app.chicken2.IndexViewModel;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.IndexDataBean;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import server.AppServer;
import vch.qfq.raise_chicken_lib.R;

/** Checking in on the get-feed dialog's day strip adds today's listed feed, the same in the app and on the server. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    /** The feed in stock on the server, as the chicken screen's index reads it. */
    private static int serverFeed() {
        AtomicReference<IndexDataBean> index = new AtomicReference<>();
        ChickApi.getInstance().getIndexData(new ResultCallback<IndexDataBean>() {
            @Override
            public void onSuccess(IndexDataBean result) {
                index.set(result);
            }

            @Override
            public void error(int code, String msg) {
            }
        });
        assertTrue(Waits.until(() -> index.get() != null));
        return index.get().getChick().getFeed();
    }

    @Test
    public void checkingInAddsTodaysListedFeedOnBothSides() {
        AppServer.start();
        AppServer.newAccount();
        int before = serverFeed();
        IndexData index = new IndexData();
        IndexViewModel.getInstance().setIndexData(index);
        GetFeedActivityDialog dialog = Robolectric.buildActivity(GetFeedActivityDialog.class).setup().get();
        RecyclerView days = dialog.findViewById(R.id.rv_sign);
        assertTrue(Waits.until(() -> days.getChildCount() == 2));
        // today is the second day, listed with 10 feed
        days.getChildAt(1).findViewById(R.id.tv_get_feed).performClick();
        assertTrue(Waits.until(() -> dialog.getSupportFragmentManager().findFragmentByTag("getFeedTipsDialogFragment") != null));
        assertEquals(10, index.getFeed());
        assertEquals(10, serverFeed() - before);
    }
}

package testchickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.chick.api.ChickApi;
import app.chick.api.ResultCallback;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import server.AppServer;

/** The day's missions come from the game server (here its loopback stand-in) into MissionBean. */
@RunWith(RobolectricTestRunner.class)
public class MissionApiTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Test
    public void missionsArriveWithTheParametersSent() {
        AtomicReference<MissionBean> got = new AtomicReference<>();
        ChickApi.getInstance().getChickMission(new ResultCallback<MissionBean>() {
            @Override
            public void onSuccess(MissionBean bean) {
                got.set(bean);
            }

            @Override
            public void error(int code, String msg) {
            }
        });
        assertTrue(Waits.until(() -> got.get() != null));
        assertEquals(3, got.get().getDaymissionlist().size());
        // the server built the tips from the dv parameter that getChickMission sends
        assertEquals("dv 2", got.get().getDaymissionlist().get(0).getTips());
    }
}

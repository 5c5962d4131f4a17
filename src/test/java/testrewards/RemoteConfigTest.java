/*
 * Starts the app server once for the class, clears any cached remote config, requests the config
 * again and waits until the listener has been called.
 */
package testrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.config.RemoteConfig;
import app.config3.ConfigManager;
import server.AppServer;

/** Job 8: the remote config comes from the app's server and is handed to each listener. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Test
    public void configArrivesFromTheServer() throws InterruptedException {
        List<RemoteConfig> got = new ArrayList<>();
        ConfigManager.clearConfig();
        ConfigManager.requestConfig(got::add);
        // Up to 300 rounds of draining the main looper and sleeping 20 ms, about six seconds, give
        // the network reply time to arrive and be posted back.
        for (int i = 0; i < 300 && got.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, got.size());
        assertNotNull(got.get(0));
    }
}

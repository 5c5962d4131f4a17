package testcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.bridge2.JsBridgeApi;
import app.router.AppContext;
import app.router.RequestProvider;
import app.util5.RequestBuilder;
import impl.RequestProviderImpl;
import server.AppServer;

/** A RequestBuilder request goes through the registered RequestProvider to the server and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestProviderTest {

    @Test
    public void requestBuilderGetsTheServersModelThroughTheProvider() throws Exception {
        String base = AppServer.start();
        AppContext.getInstance().registerService(RequestProvider.class, new RequestProviderImpl());
        JSONObject[] answer = new JSONObject[1];

        RequestBuilder.createAsyncWithPath(base, "application/checkin").putParam("day", 3)
                .send(new RequestProvider.ResponseCallback<JSONObject>() {
                    @Override
                    public Class<JSONObject> getClazz() {
                        return JSONObject.class;
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        answer[0] = response;
                    }
                });

        long end = System.currentTimeMillis() + 10000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(answer[0]);
        assertEquals(3, answer[0].getInt("day"));
    }

    @Test
    public void pageApiCallsGoThroughTheInterceptedClientToTheServer() throws Exception {
        AppServer.start();
        JsBridgeApi api = new JsBridgeApi();

        // Unknown paths come back from the server as {"": the parameters it received}.
        JSONObject posted = new JSONObject(api.doPost("echo", "{\"day\":3}"));
        assertEquals("3", posted.getJSONObject("").getString("day"));
        JSONObject got = new JSONObject(api.doGet("echo?week=2"));
        assertEquals("2", got.getJSONObject("").getString("week"));
    }
}

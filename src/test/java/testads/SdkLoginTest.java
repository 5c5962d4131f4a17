package testads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.account2.ResultCallback;
import app.ads.AdVideoCallbacks;
import app.ads.sdk.AdEventListener;
import app.ads.sdk.AdSdkFacade;
import app.ads2.AdRepository;
import app.ads6.AdListeners;
import app.reward.popup.DisplayConfig;
import app.router.AppContext;
import app.sdk.init.QfqSdkManager;
import app.sdk.core.ads.model.AdConfig2;
import cynoria.mediation.provider.impl.AdMediationAdapter;
import server.AppServer;

/** The SDK session of the application and its login result; the app-wide ad provider. */
@RunWith(RobolectricTestRunner.class)
public class SdkLoginTest {

    @Test
    public void applicationHandsItsSessionToTheSdkAndRegistersTheAdProvider() {
        assertEquals("YOUR_APP_SECRET", QfqSdkManager.getInstance().getSession().getChannel());
        assertTrue(AppContext.getAdProvider() instanceof AdMediationAdapter);
    }

    @Test
    public void failedLoginReachesEveryWaitingCallback() {
        List<String> heard = new ArrayList<>();
        QfqSdkManager.getInstance().addCallback(new ResultCallback() {
            @Override
            public void onResult(boolean result) {
                heard.add("result " + result);
            }

            @Override
            public void onError(String error) {
                heard.add("error " + error);
            }
        });

        QfqSdkManager.getInstance().setLoginFailed("denied");

        assertEquals(3, QfqSdkManager.getInstance().getState());
        assertTrue(QfqSdkManager.getInstance().isStateActive());
        assertEquals("[error denied, result false]", heard.toString());
    }

    @Test
    public void successfulLoginReachesTheWaitingCallbackWithoutAnError() {
        List<String> heard = new ArrayList<>();
        QfqSdkManager.getInstance().addCallback(new ResultCallback() {
            @Override public void onResult(boolean result) { heard.add("result " + result); }
            @Override public void onError(String error) { heard.add("error " + error); }
        });
        AdTestSupport.sdkLogin();
        assertEquals("[result true]", heard.toString());
    }

    /** The fetched ad configuration, its download guide and tabs included, can be handed on serialized. */
    @Test
    public void fetchedConfigWithItsDownloadGuideSerializes() throws Exception {
        AdTestSupport.serve("none");
        AppServer.adFields.put("template", Map.of("download", Map.of("onoff", true, "list", List.of(Map.of("url", "http://127.0.0.1/a.apk")))));
        AdTestSupport.sdkLogin();
        AdConfig2 config = AdVideoCallbacks.getInstance().getConfig();
        AdTestSupport.clear();
        assertTrue(config.getDownload().isOnoff());
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(config);
    }

    /** The login against the app server's stand-in fetches the ad configuration, where the reward video finds its slot. */
    @Test
    public void sessionStartsTheAdSdkAndItsLoginLoadsTheRewardVideosScreensPlayThroughTheProvider() throws Exception {
        List<String> heard = new ArrayList<>();
        android.app.Application app = RuntimeEnvironment.getApplication();
        AdSdkFacade.init(app, QfqSdkManager.getInstance().getSession().getInfo(app), new AdEventListener() {
            @Override public void onStart() { heard.add("start"); }
            @Override public void onError(int code, String message) { heard.add("error " + code); }
        });
        AdTestSupport.serve("reward", 4);
        AdTestSupport.sdkLogin();
        assertEquals("slot-4", AdRepository.getAdByCode("reward", 4).getAdId());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.getAdProvider().loadRewardVideo(new DisplayConfig(activity, "reward"), new AdListeners.RewardVideoListener() {
            @Override public void onVideoShow(String id) { heard.add("show"); }
            @Override public void onRewardVerify() { heard.add("reward"); }
            @Override public void onResponse(boolean verified, String reason) { heard.add("response " + verified); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        AdTestSupport.clear();
        assertEquals("[start, show, reward, response true]", heard.toString());
    }
}

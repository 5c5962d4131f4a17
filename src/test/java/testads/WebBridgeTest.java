package testads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import ad.popwindow.ExtWebActivity;
import ad.popwindow.WebBrowserActivity;
import ad.webbridge.AdJsBridge;
import ads.dialog.CaptchaDialog;
import ads.dialog.InterstitialAdActivity;
import app.ads5.CallbackRegistry;
import app.ads5.MessageSender;
import app.bridge.UrlLoadable;
import host.AdHost;
import server.AppServer;

/** The page's web view gets the native messages, and a page result reaches the callback waiting on its key. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    /** The bridge holds its host weakly, as the page's screen is held by the app. */
    private AdHost host;

    @After
    public void tearDown() {
        AdTestSupport.clear();
    }

    @Test
    public void startAndPairMessagesArePostedToThePage() {
        List<String> posted = new ArrayList<>();
        UrlLoadable page = new UrlLoadable() {
            @Override
            public void loadPageUrl(String url) {
                posted.add("load " + url);
            }

            @Override
            public void postLoadUrl(String url) {
                posted.add("post " + url);
            }
        };
        MessageSender.sendStart(page);
        MessageSender.sendPair(page, "10", "code");
        assertEquals(2, posted.size());
        assertEquals("post 10code", posted.get(1));
    }

    @Test
    public void reportedValueReachesTheCallbackOfItsKey() {
        List<String> results = new ArrayList<>();
        CallbackRegistry.getInstance().addCallback("page-key", results::add);
        CallbackRegistry.getInstance().updateValue("page-key", "done");
        CallbackRegistry.getInstance().updateValue("other-key", "ignored");
        CallbackRegistry.getInstance().removeByKey("page-key");
        CallbackRegistry.getInstance().updateValue("page-key", "late");
        assertEquals("[done]", results.toString());
    }

    @Test
    public void pageBridgeOpensPagesAndDialogsAndAnswersWithoutAds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        host = new AdHost() {
            @Override public void onPageConfig(String config) { }
            @Override public void onVideoRequest(int adFormat, String adCode) { }
            @Override public void onAdResult(String reward, String adCode) { heard.add("result " + reward); }
            @Override public void onQfqReady() { }
            @Override public void onAdUnavailable() { }
            @Override public void onCaptchaResult(boolean success, String message) { }
            @Override public Activity getActivity() { return activity; }
        };
        AdJsBridge bridge = new AdJsBridge(host);

        bridge.openWebModuleWithType(0, "http://127.0.0.1/page", "{}");
        bridge.openWebModuleWithType(1, "http://127.0.0.1/help");
        bridge.openCaptchaDialog();
        bridge.openInteractionDialog("inter", 1, null);
        // The last started page comes first.
        for (Class<?> page : new Class<?>[]{InterstitialAdActivity.class, CaptchaDialog.class, ExtWebActivity.class,
                WebBrowserActivity.class}) {
            assertEquals(page.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // No ad configuration: the page hears at once that no video is coming.
        bridge.showVideoAdWithType(4, "reward", "");
        assertEquals("[result null]", heard.toString());
    }

    /** A page in the browser screen stops its pull-to-refresh from the bridge's own thread, as script calls come. */
    @Test
    public void pageStopsTheBrowserScreensRefreshFromTheBridgeThread() throws Exception {
        // The address and settings keys are hidden strings, "" here, so one extra is both.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class).putExtra("", "{}");
        WebBrowserActivity page = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        page.getSwipeRefreshLayout().setRefreshing(true);
        shadowOf(Looper.getMainLooper()).idle();
        AdJsBridge bridge = new AdJsBridge(page);
        Throwable[] failed = new Throwable[1];
        Thread script = new Thread(() -> {
            try {
                bridge.stopPullToRefresh();
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        script.start();
        script.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, failed[0]);
        assertFalse(page.getSwipeRefreshLayout().isRefreshing());
    }

    /** A plain web page recreated from its saved state loads its page again with its title. */
    @Test
    public void recreatedExtPageKeepsItsAddressAndTitle() {
        // The address and settings keys are hidden strings, "" here, so one extra is both.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtWebActivity.class)
                .putExtra("", "{\"toolbar\":{\"title\":\"Help\"}}");
        ActivityController<ExtWebActivity> page = Robolectric.buildActivity(ExtWebActivity.class, intent).setup();
        page.recreate();
        assertEquals("Help", ((TextView) page.get().findViewById(app.sdk.core.R.id.title_tv)).getText().toString());
        assertEquals("{\"toolbar\":{\"title\":\"Help\"}}",
                shadowOf((WebView) page.get().findViewById(app.sdk.core.R.id.tbsWebview)).getLastLoadedUrl());
    }

    /**
     * The bridge's captcha dialog loads the configured captcha page; the page's failed results are retried
     * and the third fails it, a passed one reaches the page's host with its token.
     */
    @Test
    public void captchaFailsAfterThreeTriesAndPasses() {
        AppServer.adFields.put("captchaUrl", "http://127.0.0.1/captcha");
        AdTestSupport.configure("reward", 4);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        host = new AdHost() {
            @Override public void onPageConfig(String config) { }
            @Override public void onVideoRequest(int adFormat, String adCode) { }
            @Override public void onAdResult(String reward, String adCode) { }
            @Override public void onQfqReady() { }
            @Override public void onAdUnavailable() { }
            @Override public void onCaptchaResult(boolean success, String message) { heard.add(success + " " + message); }
            @Override public Activity getActivity() { return activity; }
        };
        AdJsBridge bridge = new AdJsBridge(host);

        bridge.openCaptchaDialog();
        Intent started = shadowOf(activity).getNextStartedActivity();
        CaptchaDialog dialog = Robolectric.buildActivity(CaptchaDialog.class, started).setup().get();
        assertEquals("http://127.0.0.1/captcha", shadowOf((WebView) dialog.findViewById(app.sdk.core.R.id.web_view)).getLastLoadedUrl());
        CaptchaDialog.CaptchaJsBridge page = new CaptchaDialog.CaptchaJsBridge(dialog);
        for (int i = 0; i < 2; i++) {
            page.notifyCaptchaResult(false, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isFinishing());
        page.notifyCaptchaResult(false, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isFinishing());

        bridge.openCaptchaDialog();
        CaptchaDialog again = Robolectric.buildActivity(CaptchaDialog.class, shadowOf(activity).getNextStartedActivity())
                .setup().get();
        new CaptchaDialog.CaptchaJsBridge(again).notifyCaptchaResult(true, "token");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
        assertEquals("[false null, true token]", heard.toString());
    }
}

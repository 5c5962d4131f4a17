package testcommonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.bridge.ResultItem;
import app.chicken2.IndexViewModel;
import app.listener.WebListener;
import app.router.AppContext;
import app.web.WebJsBridge;
import cn.evrizo.raise_chickens.RaiseChickenApplication;
import cn.evrizo.raise_chickens.ui.setting.UserSettingActivity;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import com.evrizo.lucky_group.share.ShareBoardActivity;
import server.AppServer;
import testads.AdTestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GamePageBridgeTest {

    @Test
    public void gamePageGoesBackOnlyWhenItSaysItCan() {
        MyWebViewActivity activity = Robolectric.buildActivity(MyWebViewActivity.class).get();
        List<String> calls = new ArrayList<>();
        WebJsBridge bridge = new WebJsBridge(activity, new WebListener() {
            @Override public void onReady() { }
            @Override public void onShow() { }
            @Override public void onRefresh() { }
            @Override public void onBack() { calls.add("back"); }
            @Override public void onClose() { }
            @Override public void onVideoClose(String rewardResult, String rewardAdAct) { }
            @Override public void onVideoInfo(ResultItem resultItem) { }
            @Override public void onEvalScript(String script) { }
            @Override public void onVideoCloseScript(String scriptTemplate, boolean ignoreWhenNotShowing) { }
        });

        bridge.onKeyBackPress("0");
        assertTrue(calls.isEmpty());
        bridge.onKeyBackPress("1");
        assertEquals("back", calls.get(0));
    }

    @Test
    public void bindWechatWithNoAuthServiceLeavesThePageRunning() {
        MyWebViewActivity activity = Robolectric.buildActivity(MyWebViewActivity.class).get();
        WebJsBridge bridge = new WebJsBridge(activity, null);

        // No auth service is registered with a plain application; the page's call returns as bindAuthPlatform's does.
        bridge.bindWechat();
        bridge.bindWechatOnly();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withdrawSuccessFromThePagesOwnThreadReloadsOnTheMainThread() throws Exception {
        WebJsBridge bridge = new WebJsBridge(Robolectric.buildActivity(MyWebViewActivity.class).get(), null);
        List<Boolean> reloads = new ArrayList<>();
        IndexViewModel.getInstance().loading.observeForever(reloads::add);
        reloads.clear();

        // JavaScript bridge calls arrive on the WebView's own thread, not the main one.
        Thread page = new Thread(() -> bridge.withdrawSuccess(1));
        page.start();
        page.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), reloads);
    }

    @Test
    @Config(application = RaiseChickenApplication.class)
    public void pageObjectOpensPagesTheShareBoardSettingsAndRewards() {
        AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The main screen opens as the splash opens it, through the account provider.
        AppContext.getAccountProvider().onCreate(Robolectric.buildActivity(Activity.class).setup().get());
        Intent main = shadowOf(app).getNextStartedActivity();
        MyWebViewActivity activity = Robolectric.buildActivity(MyWebViewActivity.class, main).setup().get();
        WebView page = activity.getWebView();
        WebJsBridge bridge = (WebJsBridge) shadowOf(page).getJavascriptInterface("DRQFQ");

        bridge.openWebModuleWithType(0, "https://example.org/help", "Help");
        assertEquals(MyWebViewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        bridge.share("qq", "Title", "Come and raise chickens", "https://example.org/s", "https://example.org/c.png", "", "");
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareBoardActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("https://example.org/s", share.getStringExtra("SHARE_URL"));

        bridge.IntentSetting();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UserSettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The reward video plays; its answer comes back to the page as a script of the closed ad's slot (slot-4, the
        // configured position's) and the shown ad's eCPM (the stand-in's "0"), whose script text is hidden
        // (MessageSender.java:55-59).
        AdTestSupport.configure("reward_code", 4);
        bridge.loadMixVideoAd("reward_code", "chicken");
        shadowOf(Looper.getMainLooper()).idle();
        AdTestSupport.clear();
        assertEquals("slot-40", shadowOf(page).getLastLoadedUrl());
    }
}

/*
 * Builds MyWebViewActivity without setup and wraps it in a WebJsBridge whose listener records only
 * onBack calls. onKeyBackPress is called first with "0" and then with "1", and only the second
 * must reach onBack.
 */
package testcommonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.bridge.ResultItem;
import app.listener.WebListener;
import app.web.WebJsBridge;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GamePageBridgeTest {

    @Test
    public void gamePageGoesBackOnlyWhenItSaysItCan() {
        // get() without setup() returns the constructed activity without running its lifecycle
        // callbacks.
        MyWebViewActivity activity = Robolectric.buildActivity(MyWebViewActivity.class).get();
        List<String> calls = new ArrayList<>();
        // Every other listener method is left empty, so calls can hold nothing but back events.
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
        // After "0" the list must still be empty, so that value must not produce a back call.
        assertTrue(calls.isEmpty());
        bridge.onKeyBackPress("1");
        assertEquals("back", calls.get(0));
    }
}

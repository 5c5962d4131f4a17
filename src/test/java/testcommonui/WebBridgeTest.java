package testcommonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.bridge2.WebViewBridge;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebBridgeTest {

    @Test
    public void pageReachesTheBridgeAndItsConsoleLinesArriveAtTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        WebViewBridge bridge = new WebViewBridge(activity, webView);

        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The interface names are hidden strings, which decode to "" here.
        assertSame(bridge, shadowOf(webView).getJavascriptInterface(""));

        List<String> lines = new ArrayList<>();
        bridge.setConsoleListener(lines::add);
        bridge.receiveConsole("page ready");
        assertEquals("page ready", lines.get(0));
    }
}

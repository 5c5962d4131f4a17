package testrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.client.core.wxapi.WXEntryActivity;
import app.router.AppContext;

/** WeChat login where no WeChat is installed fails at once and opens nothing; a share response is broadcast. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Test
    public void loginWithoutWeChatFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        AppContext.getAuthProvider().loginWithCode(activity, 1, (success, msg) -> results.add(success));
        assertEquals(1, results.size());
        assertEquals(false, results.get(0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** WeChat's share answer (type 2, ok) reaches the page that shared through a local broadcast; the entry closes. */
    @Test
    public void shareResponseIsBroadcast() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        List<Integer> results = new ArrayList<>();
        // the action and the extra's key are hidden strings, "" here
        LocalBroadcastManager.getInstance(entry).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent.getIntExtra("", -1));
            }
        }, new IntentFilter(""));
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        entry.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals(1, (int) results.get(0));
        assertTrue(entry.isFinishing());
    }
}

package testrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.adsdk.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ads.AppBridge;
import app.ads.sdk.AdSdkFacade;
import app.announcement.pack.RewardPopActivity;

/** A page's reward popup opens from the ad bridge with its title and top button; back closes it where the page allows; one opened without its settings closes; a request that is no settings text is answered with an error. */
@RunWith(RobolectricTestRunner.class)
public class RewardPopTest {

    @Test
    public void popupOpensFromTheBridgeAndClosesOnBack() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        JSONObject json = new JSONObject().put("fromUrl", "http://127.0.0.1/task").put("title", "Bonus")
                .put("noIntercept", 1).put("hasReward", 1).put("rewardCount", "100").put("rewardUnit", "coins")
                .put("topButtonInfo", new JSONObject().put("text", "Double it").put("data", "double-task"));
        AdSdkFacade.getAdLoader().openPage(page, json.toString(), new AppBridge.ResultItem() {
            @Override
            public void onResult(String result, String fromUrl) {
                results.add(result);
            }

            @Override
            public void onError(String message) {
                results.add("error");
            }
        });

        assertTrue(results.isEmpty());
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(RewardPopActivity.class.getName(), started.getComponent().getClassName());
        RewardPopActivity pop = Robolectric.buildActivity(RewardPopActivity.class, started).setup().get();
        assertEquals("Bonus", ((TextView) pop.findViewById(R.id.qfq_popwindow_title_tv)).getText().toString());

        TextView top = pop.findViewById(R.id.qfq_popwindow_top_tv);
        assertEquals("Double it", top.getText().toString());
        assertEquals(View.VISIBLE, pop.findViewById(R.id.qfq_popwindow_top_rl).getVisibility());

        pop.onBackPressed();
        assertTrue(pop.isFinishing());
    }

    @Test
    public void pageAskedForWithAPlainAddressHearsAnError() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        AdSdkFacade.getAdLoader().openPage(page, "http://127.0.0.1/task", new AppBridge.ResultItem() {
            @Override
            public void onResult(String result, String fromUrl) {
                results.add(result);
            }

            @Override
            public void onError(String message) {
                results.add("error");
            }
        });
        assertEquals("[error]", results.toString());
    }

    @Test
    public void popupWithoutItsConfigCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardPopActivity.class);
        RewardPopActivity pop = Robolectric.buildActivity(RewardPopActivity.class, intent).setup().get();
        assertTrue(pop.isFinishing());
    }
}

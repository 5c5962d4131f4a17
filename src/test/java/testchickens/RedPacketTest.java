/*
 * Seeds the shared IndexViewModel with index data and a weight gain, then opens the feed-success
 * dialog and taps its OK view. It then takes the activity that the tap started and builds the
 * red-packet reward dialog from that same intent, checking the money text it shows. No server is
 * started here: the values travel only through the view-model singleton and the intent.
 */
package testchickens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chicken2.IndexViewModel;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketRewardActivityDialog;
import vch.qfq.raise_chicken_lib.R;

/** Job 5: after a feed, the success dialog hands its gain to the red-packet reward dialog, which shows it. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    @Test
    public void feedGainBecomesARedPacketReward() {
        IndexData index = new IndexData();
        index.setWeight(10);
        index.setAwardweight(100);
        // The dialogs read this state from the same singleton, so it must be set before either of
        // them is built.
        IndexViewModel.getInstance().setIndexData(index);
        IndexViewModel.getInstance().setAddWeight(1.25);
        FeedSuccessActivityDialog success = Robolectric.buildActivity(FeedSuccessActivityDialog.class).setup().get();
        success.findViewById(R.id.iv_ok).performClick();
        // Robolectric records started activities instead of launching them. The next one is the
        // intent fired by the OK tap, and passing it to buildActivity hands its extras to the
        // reward dialog.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RedPacketRewardActivityDialog.class.getName(), next.getComponent().getClassName());
        RedPacketRewardActivityDialog reward = Robolectric.buildActivity(RedPacketRewardActivityDialog.class, next).setup().get();
        assertEquals("+0.13Yuan", ((TextView) reward.findViewById(R.id.tv_money)).getText().toString());
    }
}

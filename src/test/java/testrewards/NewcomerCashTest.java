/*
 * Places a check-in config with a first reward of 3000 into the wallet view model's shared
 * LiveData, then opens the newcomer reward popup. It clicks the popup's action row and expects the
 * popup to finish with RESULT_OK.
 */
package testrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config4.WalletViewModel;
import app.home.pager.R;
import app.home.pager.model.CheckinConfig;
import app.home.pager.ui.NewcomerRewardActivity;

/** Job 2: the wallet's newcomer cash popup hands its reward back when it is claimed. */
@RunWith(RobolectricTestRunner.class)
public class NewcomerCashTest {

    @Test
    public void claimingReturnsTheReward() {
        CheckinConfig status = new CheckinConfig();
        status.setFirstReward(3000);
        ((MutableLiveData<CheckinConfig>) WalletViewModel.getInstance().getStateLiveData()).setValue(status);

        // setValue runs on the test thread, which Robolectric treats as the main thread, so the
        // value is already stored when the popup is created.
        NewcomerRewardActivity popup = Robolectric.buildActivity(NewcomerRewardActivity.class).setup().get();
        popup.findViewById(R.id.ll_action).performClick();
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
    }
}

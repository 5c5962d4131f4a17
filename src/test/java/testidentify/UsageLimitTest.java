/*
 * Checks the VIP answer and the usage counter. fetchUserDetail answers through a callback, so the
 * test waits for it and expects unpaid. Five uses of one counter key are then checked against the
 * expected pattern, and an empty key is checked last.
 */
package testidentify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.identify.UsageLimiter;
import app.identify.VipStatusManager;
import app.router.AppContext;

/** Job 9: an unpaid user is asked for an ad on every third use; the VIP check answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class UsageLimitTest {

    @Test
    public void everyThirdUseIsGatedForAnUnpaidUser() throws Exception {
        Steps.prepare();
        Boolean[] vip = new Boolean[1];
        VipStatusManager.getInstance().fetchUserDetail(value -> vip[0] = value);
        Steps.waitFor(() -> vip[0] != null);
        assertFalse(vip[0]);
        assertFalse(VipStatusManager.getInstance().isVipValid());

        boolean counting = AppContext.getStatsProvider().isEnabled();
        List<Boolean> free = new ArrayList<>();
        List<Boolean> expected = new ArrayList<>();
        for (int use = 0; use < 5; use++) {
            free.add(UsageLimiter.getShared().checkAndCountUsage("qr_code_number_of_use", "QR_CODE_IS_FIRST_PERMANENT_UNLOCK"));
            // Worked pattern: with stats counting on, uses 0 to 4 give false, true, true, false,
            // true, so the first and fourth uses are gated; with counting off, every use gives
            // false.
            expected.add(counting && use % 3 != 0);
        }
        assertEquals(expected, free);
        // An empty counter key must answer false.
        assertFalse(UsageLimiter.getShared().checkAndCountUsage("", "QR_CODE_IS_FIRST_PERMANENT_UNLOCK"));
    }
}

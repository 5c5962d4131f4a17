package testtools;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.identify.FunctionConfig;
import app.scan.identify.R;
import app.scan.identify.module.identify.member.page.MemberActivity;
import server.AppServer;
import testidentify.Steps;

/**
 * The membership page offers the coupon of the server's function configuration. Its price options can't be
 * shown: the page keeps an option only with a pay channel of app.pay.AppContext's list, which nothing in the app loads
 * (AppContext.init) and whose reader takes the channels under a hidden key (app/pay/AppContext.java:88); and the
 * channels it lists are the hidden PayHandler.Keys (app/pay/PayHandler.java:16, :18), so buying can't be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    @Test
    public void thePageOffersTheConfiguredCoupon() throws Exception {
        AppServer.start();
        // as the app's start does (RaiseChickenApplication.initSdks)
        FunctionConfig.getInstance().fetchConfig();
        Steps.waitFor(() -> FunctionConfig.getInstance().getCouponAmount() > 0);
        MemberActivity member = Robolectric.setupActivity(MemberActivity.class);
        assertEquals(View.VISIBLE, member.findViewById(R.id.cl_coupon).getVisibility());
    }
}

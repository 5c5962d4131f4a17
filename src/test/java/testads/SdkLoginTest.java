/*
 * Checks what the application set up at start-up: the SDK session's channel and the ad provider.
 * It also checks that a failed login moves QfqSdkManager to state 3 and calls every registered
 * ResultCallback, first with the error and then with a false result.
 */
package testads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.account2.ResultCallback;
import app.router.AppContext;
import app.sdk.init.QfqSdkManager;
import cynoria.mediation.provider.impl.AdMediationAdapter;

/** Jobs 3 and 4: the SDK session of the application and its login result; the app-wide ad provider. */
@RunWith(RobolectricTestRunner.class)
public class SdkLoginTest {

    @Test
    public void applicationHandsItsSessionToTheSdkAndRegistersTheAdProvider() {
        // The channel must match the value the application hands to the SDK session at start-up.
        assertEquals("YOUR_APP_SECRET", QfqSdkManager.getInstance().getSession().getChannel());
        assertTrue(AppContext.getAdProvider() instanceof AdMediationAdapter);
    }

    @Test
    public void failedLoginReachesEveryWaitingCallback() {
        List<String> heard = new ArrayList<>();
        // The callback is added before the failure, so it is among those waiting when
        // setLoginFailed runs.
        QfqSdkManager.getInstance().addCallback(new ResultCallback() {
            @Override
            public void onResult(boolean result) {
                heard.add("result " + result);
            }

            @Override
            public void onError(String error) {
                heard.add("error " + error);
            }
        });

        QfqSdkManager.getInstance().setLoginFailed("denied");

        // After the failure the state is 3 and the manager still counts as active.
        assertEquals(3, QfqSdkManager.getInstance().getState());
        assertTrue(QfqSdkManager.getInstance().isStateActive());
        // The order is part of the contract: onError with the message, then onResult(false).
        assertEquals("[error denied, result false]", heard.toString());
    }
}

package testads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.elravo.api.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ad.NoahBiddingHelper;
import com.sdk.noah_adapter.QfqNoahNativeAd;

/** The GroMore custom Noah native ad copies the assets, sends the win notice, and forwards show and click. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NoahAdapterTest {

    @Test
    public void noahNativeAdBindsAndForwardsEvents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> bidding = new HashMap<>();
        bidding.put("winBidding", "120.0");
        AdSlot slot = new AdSlot.Builder().setCodeId("noah_slot")
                .setMediationAdSlot(new MediationAdSlot.Builder().setExtraObject("biddingResult", bidding).build()).build();
        NoahBiddingHelper helper = new NoahBiddingHelper(slot);
        NativeAd noah = NativeAd.placeholder();

        QfqNoahNativeAd ad = new QfqNoahNativeAd(activity, helper, noah);
        assertEquals("Placeholder ad", ad.getDescription());
        assertEquals(2, ad.getAdImageMode());
        assertEquals(3, ad.getInteractionType());
        assertEquals(1, ad.getImageList().size());

        List<String> events = new ArrayList<>();
        ad.setEventListener(events::add);
        FrameLayout root = new FrameLayout(activity);
        View button = new View(activity);
        root.addView(button);
        activity.setContentView(root);
        ad.registerView(activity, root, Collections.singletonList(button), null, null, new MediationViewBinder());
        // The adapter hops through its pool to the main thread: run the main looper until it has.
        waitFor(() -> !events.isEmpty());

        assertEquals(120, noah.getWinPrice());
        assertEquals(Collections.singletonList("show"), events);
        button.performClick();
        assertEquals("click", events.get(events.size() - 1));

        ad.onDestroy();
        waitFor(noah::isDestroyed);
        assertTrue(noah.isDestroyed());
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

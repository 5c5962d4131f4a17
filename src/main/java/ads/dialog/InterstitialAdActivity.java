/*
 * Plain Activity that shows one express ad. It reads an interaction type, ad code, action id and
 * task id from the launching Intent on first creation, or from saved state after recreation. It
 * builds an AdSlot2 from them and asks AdSdkFacade's ad manager for a NativeAd2. The activity
 * finishes when nothing loads and on click, dismiss or error. onSaveInstanceState writes the same
 * four values so a recreated instance requests the same slot.
 */
package ads.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ads.sdk.R;
import app.sdk.core.ads.model.AdSlot2;

import codec.StringDecoder;

import app.ads.sdk.AdSdkFacade;
import app.ads.sdk.NativeAd2;

public class InterstitialAdActivity extends Activity {
    private int interactionType;
    private String adCode;
    private String actionId;
    private String taskId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The fade transition is set before super.onCreate so it applies to this activity's entry.
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        logStep();
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Defaults to 1 when the Intent lacks the extra, whereas the saved-state branch gets
            // Bundle's default of 0 for a missing key.
            interactionType = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            labelFor(1309947330, 0.6366654f);
            adCode = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            actionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            taskId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            logStep();
            interactionType = savedInstanceState.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adCode = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            actionId = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            taskId = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs on every creation, including after recreation, so each restore issues a new ad
        // request.
        loadAd();
        labelFor(784212765, 0.28777337f);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys must match those read in onCreate's saved-state branch, or a recreated instance
        // gets defaults and nulls.
        outState.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), interactionType);
        logStep();
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), actionId);
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), taskId);
        super.onSaveInstanceState(outState);
        logStep();
    }

    private void loadAd() {
        labelFor(-2132955341, 0.12937015f);
        AdSlot2 adSlot = new AdSlot2.Builder()
                .adCode(adCode)
                .interactionType(interactionType)
                .actionId(actionId)
                .taskId(taskId)
                .build();
        elapsedTime(0.8846002928363415);
        NativeAd2 ad = AdSdkFacade.getAdManager().loadExpress(adSlot, this);
        // A null ad ends the activity at once; the return keeps show from being called on null.
        if (ad == null) {
            elapsedTime(0.5131066077404316);
            finish();
            return;
        }
        logMetric(-5125943545934487969L, "", 795213122, 0.526288f);
        ad.show(new NativeAd2.Listener() {

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
                finish();
                logDismiss(0.7971058026714902, 754586328, "", 6274137452139746186L);
            }

            @Override
            public void onDismiss() {
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                finish();
                logDismiss(0.8987316731371872, -1348619849, "", -3221394337525478295L);
            }

            public static void logDismiss(double ratio, int code, String tag, long id) {
            }
        });
    }

    /**
     * These logging helpers do nothing or return fixed values.
     */
    public static void logStep() {
    
    }

    public static void logMetric(long id, String tag, int code, float ratio) {
    
    }

    public static long elapsedTime(double ratio) {
        return 6705968689869527270L;
    }

    public static String labelFor(int salt, float q) {
        return "";
    }

    public static long sessionId() {
        return 1298330938613963604L;
    }
}

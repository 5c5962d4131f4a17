/*
 * Abstract base for a full-screen ad activity. A subclass fills adRequest, adPlacement and
 * optionally adConfig, then calls showAd with a container. showAd builds an AdView through
 * AdLoaderFactory, runs the subclass's prepareView, shows the ad and fires the onAdDisplayed and
 * onAdReady hooks. handleAction records action strings in the CallbackRegistry singleton under
 * adCode, and fetchAdResult registers a callback whose result triggers closeAndReport. Orientation
 * handling is inherited from OrientationFixActivity.
 */
package ads.base;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.sdk.R;
import altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4.AdInfo;
import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;

import codec.StringDecoder;

import app.ads5.AdLoaderFactory;
import app.ads2.JsonHelper;

import app.ads5.CallbackRegistry;

import app.ads.sdk.AdView;

public abstract class BaseAdActivity extends OrientationFixActivity {
    public AdView adView;

    public ImageView bannerView;

    public TextView labelView;

    public ImageView iconView;

    public ImageView logoView;

    public ImageView closeButton;

    public RelativeLayout adContainer;

    public String adCode;

    public AdSlot2 adRequest;

    public CountDownTimer countDownTimer;

    public AdInfo2 adPlacement;

    public AdInfo adConfig;

    public String slotId;

    public int adType;

    public boolean loaded;

    /**
     * adShown and adClicked are set only by the listener passed to AdView.show in showAd.
     */
    public boolean adShown;

    public boolean adClicked;

    public BaseAdActivity() {
        flagWeight(true, 1834055067);
        adShown = false;
        adClicked = false;
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops its callbacks from running against a finished activity, and
        // destroy releases the AdView built in showAd. Both are null-checked because the timer may
        // never be assigned and showAd may have failed to build a view.
        super.onDestroy();
        if (countDownTimer != null) {
            logFlow(-384794686, -2491069987972475877L);
            countDownTimer.cancel();
        }
        if (adView != null) {
            adView.destroy();
        }
        logFlow(859300917, -7084893099643803900L);
    }

    /**
     * Called at the end of showAd on every path, right after show returns, so it can run before
     * any listener callback fires.
     */
    public abstract void onAdReady();

    /**
     * Fires when the ad shows, when it reports an error, and when no AdView could be built, so
     * implementations cannot assume the ad is visible.
     */
    public abstract void onAdDisplayed();

    public abstract void onBeforeClose();

    /**
     * Called only when an AdView exists, and before show, so views are ready when the ad renders.
     */
    public abstract void prepareView();

    public void showAd(final RelativeLayout container) {
        adView = AdLoaderFactory.createSimpleAd(adRequest, adPlacement, this);
        logFlow(-1761317735, -5167634051110908684L);
        if (adView != null) {
            prepareView();
            // Caching defaults to on; with adConfig present it stays on only when noCache is 0, so
            // noCache 1 turns it off.
            boolean isCache = true;
            if (adConfig != null) {
                logFlow(-141183937, -8822531109492183375L);
                isCache = adConfig.noCache == 0;
            }
            adView.show(container, new AdView.AdListener2() {

                @Override
                public void onAdShow() {
                    adShown = true;
                    onAdDisplayed();
                    shouldClose(511213681, false, "", 0.5091078847087074);
                }

                @Override
                public void onAdClicked() {
                    adClicked = true;
                    // A click empties the container, leaving the activity open with no ad content.
                    if (container != null) {
                        shouldClose(1640934028, false, "", 0.3271276667678067);
                        container.removeAllViews();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    onAdDisplayed();
                    shouldClose(-1745493622, false, "", 0.6328119938213711);
                }

                public static boolean shouldClose(int index, boolean expression, String functionName, double ntIndex) {
                    return true;
                }
            }, isCache);
            logFlow(-524561387, -1381848197542456446L);
        } else {
            onAdDisplayed();
        }
        onAdReady();
        logFlow(-1810916919, -798080384012003802L);
    }

    /**
     * Nothing is recorded when action or adCode is blank. Every other action is stored under
     * adCode, and an action equal to any of the three decoded constants also closes the activity.
     */
    public void handleAction(String action) {
        if (!JsonHelper.isBlank(action)) {
            flagWeight(false, -1385412923);
            if (!JsonHelper.isBlank(adCode)) {
                if ((!action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
                        && (!action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
                        && (!action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    logFlow(-1166255851, -8824598210293327705L);
                    CallbackRegistry.getInstance().updateValue(adCode, action);
                } else {
                    CallbackRegistry.getInstance().updateValue(adCode, action);
                    closeAndReport();
                }
            }
        }
        flagWeight(true, 1290338220);
    }

    public void fetchAdResult() {
        // The key is a decoded prefix joined to adCode, so a null adCode yields the text "null" as
        // its suffix. Any result closes the activity, whatever its value.
        CallbackRegistry.getInstance().addCallback(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, new CallbackRegistry.ResultCallback() {
            @Override
            public void onResult(String value) {
                closeAndReport();
                fallbackRatio();
            }

            public static double fallbackRatio() {
                return 0.1323569819473872;
            }
        });
        logFlow(127751331, 8125152068861071242L);
    }

    /**
     * onBeforeClose runs first so the subclass still sees a live activity. The callback is removed
     * under the same key fetchAdResult built, so a late result cannot close it again. The
     * transition call after finish applies the fade.
     */
    public void closeAndReport() {
        onBeforeClose();
        CallbackRegistry.getInstance().removeByKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode);
        finish();
        logFlow(1535783371, 6374849552848691984L);
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    /**
     * logFlow and flagWeight return fixed values and have no other effect.
     */
    public static int logFlow(int y, long z) {
        return 35342595;
    }

    public static float flagWeight(boolean x, int y) {
        return 0.45682657f;
    }
}

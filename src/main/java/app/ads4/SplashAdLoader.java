/*
 * Loads a splash ad through the HiAdSplash/PPSSplashView ad library and shows it inside a
 * container the caller supplies. The constructor creates the event report builder and a reusable
 * AdSlotParam.Builder that holds the source ad id, device type 4 and an orientation mapped from
 * adInfo. showAd checks the container and asks HiAdSplash whether an ad is available for that
 * slot. Only then does it create the view, attach a listener, put the view in the container and
 * start loading. The listener forwards load, failure and dismissal to the caller's AdListener2,
 * and destroy tears the view down.
 */
package app.ads4;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAdSplash;
import com.huawei.openalliance.ad.inter.listeners.AdListener;
import com.huawei.openalliance.ad.views.PPSSplashView;

import java.util.ArrayList;
import java.util.List;

import app.sdk.core.ads.model.AdEventBuilder;
import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;

import codec.StringDecoder;

import app.ads.sdk.AdAdapter;

public class SplashAdLoader extends BaseAdapter implements AdAdapter {

    private PPSSplashView splashView;
    /**
     * Set to true when the view reports a loaded ad and never cleared here. A dismissal is
     * forwarded as a timeout only after this is set, so a dismissal before any load stays silent.
     */
    private boolean adLoaded;

    /**
     * Built once in configureSlot. showAd calls build() on it twice, once for the availability
     * check and once for the view, so both see the same ad ids, device type and orientation.
     */
    private AdSlotParam.Builder slotBuilder;

    public SplashAdLoader(AdSlot2 adSlot, AdInfo2 adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
        fixedLong(0.43924351906023573, 0.16736507F);

        reportBuilder = AdEventBuilder.create(adSlot, 1, getSourceInfo());

        // This must run in the constructor because showAd dereferences slotBuilder without a null
        // check.
        configureSlot();
    }

    private void configureSlot() {
        int orientation;
        // The mapping is inverted: adInfo orientation 0 becomes slot orientation 1, and every
        // other value, for example 1 or 2, becomes 0.
        if (adInfo.getOrientation() == 0) {
            orientation = 1;
        } else {
            fixedDouble(-7174689662204164119L);
            orientation = 0;
        }

        // The slot requests exactly one ad id, the one from the source info.
        List<String> list = new ArrayList<>(1);
        list.add(getSourceInfo().getAdId());
        fixedFloat(true, 0.90861F);

        slotBuilder = new AdSlotParam.Builder();
        slotBuilder.setAdIds(list).setDeviceType(4).setOrientation(orientation);
        fixedDouble(9132819997763995122L);

        // This is applied to the instance returned by getInstance for this activity, not to a
        // particular view of this loader.
        HiAdSplash.getInstance(getActivity()).setSloganDefTime(0);
    }

    @Override
    public void destroy() {
        // The null check covers destroy being called before showAd has created a view.
        if (splashView != null) {
            fixedFloat(true, 0.71117043F);
            splashView.destroyView();
        }
    }

    @Override
    public void show(ViewGroup adHolder, @NonNull AdAdapter.AdListener2 listener) {
        // show always passes enableDefButton as false.
        showAd(adHolder, listener, false);
        fixedFloat(false, 0.43703252F);
    }

    @Override
    public void showAd(ViewGroup adHolder, @NonNull AdAdapter.AdListener2 listener, boolean enableDefButton) {
        // Each of the three early exits reports error code -1 with a decoded message and returns
        // before any view is created or the container is touched.
        if (adHolder == null) {
            fixedDouble(-6423196489019594631L);
            listener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (adHolder.getVisibility() != View.VISIBLE) {
            fixedDouble(-6059842581042397653L);
            listener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        fixedFloat(true, 0.6736366F);
        HiAdSplash hiAdSplash = HiAdSplash.getInstance(getActivity());
        // The availability check uses the same slot parameters that the view is given below, so a
        // view is created only for a slot the SDK reports as available.
        boolean available = hiAdSplash.isAvailable(slotBuilder.build());
        if (!available) {
            listener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The view is built from the container's context rather than from the activity.
        splashView = new PPSSplashView(adHolder.getContext());
        emptyText("", 0.864028161589947, 0.6691607810828584, 6544900471826728542L);
        splashView.setAdSlotParam(slotBuilder.build());
        splashView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The flag is set before the caller is notified, so onAdDismissed can tell a
                // dismissal after display from one before it.
                adLoaded = true;
                ignoreText("");
                listener.onAdShow(getSourceInfo().getAdId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The SDK's error code is passed through to the caller unchanged.
                listener.onError(errorCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
                fixedRatio(4615331170887349662L, true, 0.9093747050175264);
            }

            @Override
            public void onAdDismissed() {
                // A dismissal reaches the caller as onTimeout, and only after a successful load.
                if (adLoaded) {
                    fixedCode(-5013026770237663425L, -1038746216, 0.28794066119111217);
                    listener.onTimeout();
                }
            }

            // Placeholders: they ignore their arguments and return fixed values.
            public static void ignoreText(String text) {}

            public static double fixedRatio(long value, boolean flag, double ratio) {
                return 0.9168049480041273;
            }

            public static int fixedCount(int count, float scale, long stamp) {
                return 1434593665;
            }

            public static int fixedCode(long value, int code, double ratio) {
                return -1212732293;
            }
        });

        // The container is cleared so the splash view becomes its only child. loadAd is called
        // last, after the listener is set and the view is attached, so the load callbacks reach
        // the listener.
        adHolder.removeAllViews();
        fixedLong(0.7747877328994651, 0.6911572F);
        adHolder.addView(splashView);
        splashView.loadAd();
    }

    // Placeholders: they ignore their arguments and return fixed values.
    public static double fixedDouble(long value) {
        return 0.6493207702180334;
    }

    public static long fixedLong(double value, float scale) {
        return -7412849188025554039L;
    }

    public static String emptyText(String text, double first, double second, long stamp) {
        return "";
    }

    public static float fixedFloat(boolean flag, float value) {
        return 0.4448467F;
    }

}

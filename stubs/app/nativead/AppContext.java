package app.nativead;

import android.content.Context;

import com.vivo.ad.model.b;

import java.util.ArrayList;
import java.util.List;

import app.adrequest.AdRequestListener;

/**
 * Stand-in for the vivo ad SDK's native ad (its obfuscated name here is AppContext): a load turns
 * each ad model into one native response and hands them to the listener; after destroy it reports
 * nothing.
 */
public class AppContext extends BaseNativeAd {
    private boolean destroyed;

    public AppContext(Context context, AdRequestListener requestListener, NativeAdListener nativeAdListener) {
        super(context, requestListener, nativeAdListener);
    }

    @Override
    public void loadAds(List<b> adParams) {
        if (destroyed || listener == null) {
            return;
        }
        List<StringDecoder> ads = new ArrayList<>();
        if (adParams != null) {
            for (b adModel : adParams) {
                ads.add(new StringDecoder(adModel));
            }
        }
        listener.onADLoaded(ads);
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}

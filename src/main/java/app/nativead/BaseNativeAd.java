/*
 * Abstract native-ad base built on BaseAd that keeps the caller's NativeAdListener in a public
 * field and reports its type as the string "4"; subclasses supply loading from a list of b items
 * and teardown.
 */
package app.nativead;

import android.content.Context;

import com.vivo.ad.model.b;

import java.util.List;

import app.adbase.BaseAd;
import app.adrequest.AdRequestListener;

public abstract class BaseNativeAd extends BaseAd {
    public NativeAdListener listener;

    public BaseNativeAd(Context context, AdRequestListener requestListener, NativeAdListener nativeAdListener) {
        super(context, requestListener);
        this.listener = nativeAdListener;
    }

    @Override
    public String getType() {
        return "4";
    }

    public abstract void loadAds(List<b> adParams);

    public abstract void destroy();
}

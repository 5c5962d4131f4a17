/*
 * Facade for loading native ads: the constructor builds one AppContext, which the field type shows
 * is a BaseNativeAd, and each setter, loadAds and destroy forward straight to it.
 */
package app.nativead;

import android.content.Context;

import com.vivo.ad.model.b;

import java.util.List;

import app.adrequest.AdRequestListener;
import app.params.RequestParams;

public class NativeAdLoader {
    private BaseNativeAd adImpl;

    public NativeAdLoader(Context context, AdRequestListener requestListener, NativeAdListener nativeAdListener) {
        // The only assignment of adImpl, so each loader drives one ad instance for its whole life.
        adImpl = new AppContext(context, requestListener, nativeAdListener);
    }

    public void setTimeout(long timeoutMillis) {
        adImpl.setTimeout(timeoutMillis);
    }

    public void setPlacementId(String placementId) {
        adImpl.setPlacementId(placementId);
    }

    public void setRequestParams(RequestParams params) {
        adImpl.setRequestParams(params);
    }

    public void loadAds(List<b> adParams) {
        adImpl.loadAds(adParams);
    }

    public void destroy() {
        adImpl.destroy();
    }
}

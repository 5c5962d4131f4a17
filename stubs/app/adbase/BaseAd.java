package app.adbase;

import android.content.Context;

import app.adrequest.AdRequestListener;
import app.params.RequestParams;

/**
 * Stand-in for the vivo ad SDK's base ad: it keeps the placement id, timeout and request parameters
 * it is given; subclasses name their ad type.
 */
public abstract class BaseAd {
    protected String placementId;
    protected long timeoutMillis;
    protected RequestParams requestParams;

    public BaseAd(Context context, AdRequestListener requestListener) {
    }

    public abstract String getType();

    public void setTimeout(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setRequestParams(RequestParams params) {
        this.requestParams = params;
    }
}

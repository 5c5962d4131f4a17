package app.adbase;

import android.content.Context;

import app.adrequest.AdRequestListener;
import app.params.RequestParams;

/**
 * Stand-in for the vivo ad SDK's base ad: the context, request listener, placement id, timeout and
 * request parameters a load uses; subclasses name their ad type.
 */
public abstract class BaseAd {
    protected final Context context;
    protected final AdRequestListener requestListener;
    protected String placementId;
    protected long timeoutMillis;
    protected RequestParams requestParams;

    public BaseAd(Context context, AdRequestListener requestListener) {
        this.context = context;
        this.requestListener = requestListener;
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

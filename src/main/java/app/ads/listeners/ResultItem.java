package app.ads.listeners;

import com.bytedance.sdk.openadsdk.common.CommonListener;

/**
 * The base of the CSJ load-listener wrappers: holds the caller's listener with the ad slot and type
 * its ads are tracked under, and hands a load error on to the listener.
 */
public abstract class ResultItem<T extends CommonListener> implements CommonListener {
    protected final T listener;
    protected final String slotId;
    protected final int adType;

    protected ResultItem(T listener, String slotId, int adType) {
        this.listener = listener;
        this.slotId = slotId;
        this.adType = adType;
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }
}

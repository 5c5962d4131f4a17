package videocallback;

import ad.loader.QfqAdLoaderImpl;
import app.ads3.VideoCallback;
import vch.qqf.common.loader.QfqAdLoader;

/**
 * Hands the result of a reward video shown with its coin dialog to the common layer's callback.
 */
public class CounterStore implements VideoCallback {
    private final QfqAdLoader.QfqVideoCallback callback;

    public CounterStore(QfqAdLoader.QfqVideoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(boolean verify, String reqId) {
        QfqAdLoaderImpl.reportVideoFinishTraced(callback, verify, reqId);
    }

    @Override
    public void onVideoSkip() {
    }
}

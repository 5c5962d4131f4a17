package videocallback;

import ad.loader.QfqAdLoaderImpl;
import app.ads3.VideoCallback;
import vch.qqf.common.loader.QfqAdLoader;

/**
 * Hands the result of a reward video to the common layer's video callback.
 */
public class ResultItem implements VideoCallback {
    private final QfqAdLoader.QfqVideoCallback callback;

    public ResultItem(QfqAdLoader.QfqVideoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(boolean verify, String reqId) {
        QfqAdLoaderImpl.reportVideoFinish(callback, verify, reqId);
    }

    @Override
    public void onVideoSkip() {
    }
}

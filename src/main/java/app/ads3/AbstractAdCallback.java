/*
 * Base implementation of the interaction-ad callback. Each SDK event handler decodes a string. The
 * show, error and skip handlers also pass a fixed set of literal arguments to recordEvent, and the
 * close handler passes literals to sendTracking. The video-bar handler only decodes text and the
 * reward handler has an empty body, so subclasses override only the events they care about. The
 * static helpers read no instance state and can be called without an object.
 */
package app.ads3;

import app.ads.sdk.InteractionAd;
import codec.StringDecoder;

/**
 * 广告模块 - 抽象回调基类
 * <p>
 * 提供广告事件回调的基础实现
 * 子类可以选择性重写需要关注的回调方法
 */
public abstract class AbstractAdCallback implements InteractionAd.Callback {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void onAdShow(String json) {
        // The show payload is appended to the decoded prefix; through string concatenation a null
        // json becomes the text "null" rather than throwing.
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + json;
        recordEvent(6519763707835136702L, true, -2103951512, 0.87736595F);
    }

    @Override
    public void onAdVideoBarClick() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onAdClose(String json) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        sendTracking(false, 0.3153559F, 0.2801975F);
    }

    @Override
    public void onError(int code, String msg) {
        // Concatenation renders the int code in decimal between the decoded pieces, and a null msg
        // appears as "null".
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{});
        recordEvent(1022435941611327728L, false, -1444319415, 0.7068685F);
    }

    @Override
    public void onSkippedVideo() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        recordEvent(-8267604327885008067L, true, -1441264679, 0.019066513F);
    }

    @Override
    public void onVideoReward(String info) {
    }

    public static void logCallback(double value, boolean flag) {
    }

    public static void sendTracking(boolean flag, float first, float second) {
    }

    public static double computeDelay(long start, long end, int count, String label) {
        return 0.033501677099382454;
    }

    public static void recordEvent(long time, boolean flag, int code, float ratio) {
    }
}

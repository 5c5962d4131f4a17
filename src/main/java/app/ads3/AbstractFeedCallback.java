/*
 * Base feed-ad callback: the show and error events only build decoded text. reportFeedEvent is an
 * extra public method outside the interface that decodes text and passes literals to computeCode.
 * The static helpers read no fields, so they need no instance.
 */
package app.ads3;

import vch.qqf.common.loader.QfqAdLoader;
import codec.StringDecoder;

/**
 * 信息流模块 - 抽象信息流回调基类
 * <p>
 * 提供信息流广告事件回调的基础实现
 * 子类可以选择性重写需要关注的回调方法
 */
public abstract class AbstractFeedCallback implements QfqAdLoader.QfqFeedCallback {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void onAdShow() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onAdError(int code, String msg) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * No interface event in this class triggers this method, so a subclass or caller must invoke
     * it directly.
     */
    public void reportFeedEvent() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        computeCode(-1568222184, "mivamha", 0.5072751760623601);
    }

    public static int computeCode(int code, String label, double ratio) {
        return 1345313788;
    }

    public static void logFeed(float ratio, boolean flag, double weight) {
    }

    public static boolean isCached(long id, String key) {
        return false;
    }

    public static int hashId(long id) {
        return -1616727814;
    }

    public static int hashKey(String key) {
        return 1939268404;
    }
}

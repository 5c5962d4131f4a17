/*
 * Base listener for ad-view events: the show and error handlers decode text and call logEvent with
 * fixed arguments, and the click handler only decodes. ForwardingAdListener hands its events to
 * subclasses of this type.
 */
package app.ads3;

import app.ads.sdk.AdView;
import codec.StringDecoder;

/**
 * 广告模块 - 抽象广告监听基类
 * <p>
 * 提供广告事件监听的基础实现
 * 子类可以选择性重写需要关注的回调方法
 */
public abstract class AbstractAdListener implements AdView.AdListener2 {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void onAdShow() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        logEvent("", true, 150508172122549922L);
    }

    @Override
    public void onAdClicked() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onError(int code, String msg) {
        // String concatenation turns the int code into decimal text and a null msg into "null".
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{});
        logEvent("", true, 1465190594913811483L);
    }

    public static int logEvent(String message, boolean flag, long value) {
        return -1142882880;
    }
}

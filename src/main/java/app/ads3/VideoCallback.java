package app.ads3;

/**
 * 广告模块 - 视频广告回调接口
 */
public interface VideoCallback {

    /**
     * 响应结果回调
     */
    void onResponse(boolean verify, String reqId);

    /**
     * 视频被跳过回调
     */
    default void onVideoSkip() {
    }
}

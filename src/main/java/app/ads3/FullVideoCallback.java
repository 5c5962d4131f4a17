package app.ads3;

/**
 * 广告模块 - 视频回调
 * <p>
 * 继承 VideoCallback
 */
public interface FullVideoCallback extends VideoCallback {
    void onVideoShow();
}

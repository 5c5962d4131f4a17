package app.ads3;

/**
 * 广告模块 - 视频展示回调
 * <p>
 * 继承 VideoCallback
 */
public interface VideoShowCallback extends VideoCallback {
    void onVideoShow(String info);
}

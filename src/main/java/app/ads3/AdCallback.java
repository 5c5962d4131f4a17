package app.ads3;

/**
 * 广告模块 - 广告回调接口
 */
public interface AdCallback {

    /**
     * 广告响应结果回调
     *
     * @param success 是否成功
     */
    void onResponse(boolean success, String source);

    /**
     * 广告展示回调
     */
    void onAdShow(String type);

    /**
     * 广告点击回调
     */
    void onAdClicked();

    /**
     * 广告跳过回调
     */
    void onSkip();
}

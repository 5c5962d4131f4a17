package app.router;

/**
 * 日志接口
 *
 */
public interface StatsProvider extends ProviderBase {

    @Override
    String getName();

    /**
     * 区域代码
     *
     * @return 代码
     */
    String getRegionCode();

    /**
     * 日志是否开启
     *
     * @return 是否
     */
    boolean isEnabled();

    /**
     * 用户代理信息
     *
     * @return 用户代理信息
     */
    String getUserAgent();

    /**
     * 会话ID
     *
     * @return sessionId
     */
    String getSessionId();

    /**
     * SDK版本
     *
     * @return SDK版本
     */
    String getSdkVersion();

    String getDeviceName();

    // ============= 加密相关接口 =========================
    /**
     * 加密
     *
     * @param s 原始字符串
     * @return 加密后的字符串
     */
    String encode(String s);

    /**
     * 解密
     *
     * @param s 加密字符
     * @return 解密后的字符串
     */
    String decode(String s);

    /**
     * hash
     *
     * @param s 加密字符串
     * @return hash
     */
    String hash(String s);

    // ============= 网络相关接口 =========================
    /**
     * 网络是否正常
     *
     * @return 正常或不正常
     */
    boolean isOnline();

    /**
     * 获取线上数据缓存小时
     *
     * @return 线上数据缓存小时
     */
    int getLimit(int min);

    /**
     * 是否调试模型
     *
     * @return 是否调试
     */
    boolean isDebug();

    long getTimestamp();

    int getCount();

}

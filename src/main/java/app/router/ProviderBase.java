package app.router;

/**
 * 提供最基本的能力
 *
 */
public interface ProviderBase {

    /**
     * 获取名称
     *
     * @return 名称
     */
    String getName();
    /**
     * 获取版本
     *
     * @return 版本
     */
    String getVersion();
}

package app.config3;

import app.config.RemoteConfig;

/**
 * 配置回调接口
 * 用于处理配置加载完成后的回调
 */
public interface ConfigCallback {
    /**
     * 配置加载完成时调用
     * @param config 加载完成的配置对象
     */
    void onConfigLoaded(RemoteConfig config);
}

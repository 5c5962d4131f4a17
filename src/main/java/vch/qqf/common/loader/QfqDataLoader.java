/*
 * Contract that supplies the config string and two flags to the common layer.
 */
package vch.qqf.common.loader;

/**
 * 配置数据接口
 */
public interface QfqDataLoader {
    String getConfig();

    boolean isManualAdOpen();

    boolean isInstallExpired();
}

/*
 * Singleton holding the SDK info stored at login.
 */
package vch.qqf.common.service;

import vch.qqf.common.bean.QfqSdkInfo;

/**
 * 公共层服务：保存登录成功后下发的 SDK 信息
 */
public class QfqService {
    private static final QfqService INSTANCE = new QfqService();
    private QfqSdkInfo sdkInfo;

    private QfqService() {
    }

    public static QfqService getInstance() {
        return INSTANCE;
    }

    public QfqSdkInfo getSdkInfo() {
        // Null until QfqBaseInitializer.notifySdkInitSuccess stores it; initializers check for
        // null to decide whether to notify at creation.
        return sdkInfo;
    }

    public void setSdkInfo(QfqSdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }
}

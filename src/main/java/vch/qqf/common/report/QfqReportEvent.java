/*
 * Holds the ad-event report loader installed by the app through init.
 */
package vch.qqf.common.report;

import vch.qqf.common.loader.QfqReportEventLoader;

/**
 * 广告事件上报：保存应用安装的上报加载器
 */
public class QfqReportEvent {
    /**
     * Stays null until init is called; a later init replaces it.
     */
    private static QfqReportEventLoader reportEventLoader;

    public static void init(QfqReportEventLoader loader) {
        reportEventLoader = loader;
    }
}

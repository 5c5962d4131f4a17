/*
 * Contract for reporting ad events by ad id, framework, error code and message.
 */
package vch.qqf.common.loader;

/**
 * 广告事件上报接口
 */
public interface QfqReportEventLoader {
    void reportEvent(String adId, String framework, String errorCode, String msg);

    /**
     * Later overloads add a request id and then an extra map passed as a string.
     */
    void reportEvent(String requestId, String adId, String framework, String errorCode, String msg);

    void reportEvent(String requestId, String adId, String framework, String errorCode, String msg, String extraMap);
}

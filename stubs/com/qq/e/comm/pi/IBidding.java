package com.qq.e.comm.pi;

import java.util.Map;

/**
 * Stand-in for the GDT (Tencent Ads) bidding result notification.
 */
public interface IBidding {
    void sendLossNotification(Map<String, Object> extras);
}

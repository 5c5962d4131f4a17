package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

/**
 * Stand-in for the GroMore user-segment settings.
 */
public class MediationConfigUserInfoForSegment {
    private String userId;
    private String channel;
    private Map<String, String> customInfos;

    public void setUserId(String userId) { this.userId = userId; }
    public void setChannel(String channel) { this.channel = channel; }
    public void setCustomInfos(Map<String, String> customInfos) { this.customInfos = customInfos; }
    public String getUserId() { return userId; }
    public String getChannel() { return channel; }
    public Map<String, String> getCustomInfos() { return customInfos; }
}

package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the legacy CSJ BannerAd type, which the app only passes on.
 */
public interface TTBannerAd {
}

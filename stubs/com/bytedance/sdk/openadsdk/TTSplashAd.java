package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the legacy CSJ SplashAd type, which the app only passes on.
 */
public interface TTSplashAd {
}

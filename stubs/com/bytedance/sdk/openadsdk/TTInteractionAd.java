package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the legacy CSJ InteractionAd type, which the app only passes on.
 */
public interface TTInteractionAd {
}

package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ draw feed ad.
 */
public interface TTDrawFeedAd extends TTFeedAd {
}

package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Stand-in for the GroMore view binder of a self-drawn native ad.
 */
public interface IMediationViewBinder {
}

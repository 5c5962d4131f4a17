package com.bytedance.sdk.openadsdk.common;

/**
 * Stand-in for the CSJ SDK's common load listener: the error callback that every TTAdNative load
 * listener shares.
 */
public interface CommonListener {
    void onError(int code, String message);
}

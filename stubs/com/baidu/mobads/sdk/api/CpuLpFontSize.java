package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu content-union page font size.
 */
public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE, EXTRA_LARGE
}

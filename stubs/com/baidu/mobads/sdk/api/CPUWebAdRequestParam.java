package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu content-union request settings.
 */
public class CPUWebAdRequestParam {
    private String customUserId;
    private CpuLpFontSize lpFontSize;

    public String getCustomUserId() {
        return customUserId;
    }

    public CpuLpFontSize getLpFontSize() {
        return lpFontSize;
    }

    public static class Builder {
        private final CPUWebAdRequestParam param = new CPUWebAdRequestParam();

        public Builder setCustomUserId(String id) {
            param.customUserId = id;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            param.lpFontSize = size;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return param;
        }
    }
}

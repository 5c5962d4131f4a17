package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for GroMore's app info of a custom-network native ad. */
public class MediationNativeAdAppInfo {
    private String appName;
    private String authorName;
    private long packageSizeBytes;
    private String permissionsUrl;
    private String privacyAgreement;
    private String versionName;

    public void setAppName(String appName) { this.appName = appName; }

    public String getAppName() { return appName; }

    public void setAuthorName(String authorName) { this.authorName = authorName; }

    public String getAuthorName() { return authorName; }

    public void setPackageSizeBytes(long size) { this.packageSizeBytes = size; }

    public long getPackageSizeBytes() { return packageSizeBytes; }

    public void setPermissionsUrl(String url) { this.permissionsUrl = url; }

    public String getPermissionsUrl() { return permissionsUrl; }

    public void setPrivacyAgreement(String url) { this.privacyAgreement = url; }

    public String getPrivacyAgreement() { return privacyAgreement; }

    public void setVersionName(String versionName) { this.versionName = versionName; }

    public String getVersionName() { return versionName; }
}

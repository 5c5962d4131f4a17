package com.elravo.api;

/** Stand-in for the Noah SDK's info about the app an ad downloads. */
public class DownloadApkInfo {
    public String appName;
    public String authorName;
    public long fileSize;
    public String permissionUrl;
    public String privacyAgreementUrl;
    public String versionName;
}

/*
 * Holds the app id, version name and device id given to the constructor; with no setters, they
 * stay as constructed for the object's life.
 */
package session;

/**
 * The running app's identity as the SDK session knows it.
 */
public class AppSession {
    private String appId;
    private String versionName;
    private String deviceId;

    public AppSession(String appId, String versionName, String deviceId) {
        this.appId = appId;
        this.versionName = versionName;
        this.deviceId = deviceId;
    }

    public String getAppId() {
        return appId;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDeviceId() {
        return deviceId;
    }
}

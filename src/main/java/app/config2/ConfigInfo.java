/*
 * Plain holder of start settings in protected fields, which only subclasses or this package can
 * set. Every getter returns its field as stored. getAppId returns defaultChannel, getCode returns
 * channel and isLimited returns guest.
 */
package app.config2;

import org.json.JSONObject;

/**
 * The app's start settings as AppContext keeps them (set from the user session by SdkApplication.initNetwork).
 */
public class ConfigInfo {
    protected String defaultChannel;
    protected String channel;
    protected String sessionKey;
    protected boolean active;
    protected boolean guest;
    protected JSONObject extras;
    protected String deviceChannel;

    public String getAppId() {
        return defaultChannel;
    }

    public String getCode() {
        return channel;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isLimited() {
        return guest;
    }

    public JSONObject getExtras() {
        return extras;
    }

    /**
     * Returns the same object as getExtras, so changes made through either one are seen by both.
     */
    public JSONObject getExtraJson() {
        return extras;
    }

    public String getDeviceChannel() {
        return deviceChannel;
    }
}

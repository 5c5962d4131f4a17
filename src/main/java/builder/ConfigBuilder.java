/*
 * A fluent subclass of ConfigInfo whose setters write the inherited fields directly and return
 * this, so one chain can fill the whole config. Because the builder is itself a ConfigInfo, the
 * finished chain is used as the config with no separate build step. Fields left unset keep
 * whatever ConfigInfo gives them.
 */
package builder;

import org.json.JSONObject;

import app.config2.ConfigInfo;

/**
 * Builds the ConfigInfo that SdkApplication hands to AppContext.
 */
public class ConfigBuilder extends ConfigInfo {

    public ConfigBuilder setDefaultChannel(String defaultChannel) {
        this.defaultChannel = defaultChannel;
        return this;
    }

    public ConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public ConfigBuilder setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
        return this;
    }

    public ConfigBuilder setActive(boolean active) {
        this.active = active;
        return this;
    }

    public ConfigBuilder setGuest(boolean guest) {
        this.guest = guest;
        return this;
    }

    public ConfigBuilder setExtras(JSONObject extras) {
        // Stores the caller's JSONObject by reference, so later changes to that object show
        // through in the config.
        this.extras = extras;
        return this;
    }

    public ConfigBuilder setDeviceChannel(String deviceChannel) {
        this.deviceChannel = deviceChannel;
        return this;
    }
}

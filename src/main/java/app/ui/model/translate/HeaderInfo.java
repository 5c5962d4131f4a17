/*
 * Serializable set of request header values. Each field carries a Gson SerializedName, so
 * serializing an instance yields a JSON object keyed by the exact header names. Instances are
 * filled either through the seven-argument constructor or through the no-argument constructor plus
 * setters.
 */
package app.ui.model.translate;

import java.io.Serializable;

public class HeaderInfo implements Serializable {
    /**
     * The SerializedName keys carry the real header spellings, which are not all legal Java
     * identifiers; for example Content-Type cannot be a field name, so the field ContentType maps
     * to it.
     */
    @com.google.gson.annotations.SerializedName("Authorization")
    private String Authorization;
    @com.google.gson.annotations.SerializedName("Host")
    private String Host;
    @com.google.gson.annotations.SerializedName("Content-Type")
    private String ContentType;
    /**
     * The timestamp is kept as a String and written out exactly as supplied; no conversion happens
     * here.
     */
    @com.google.gson.annotations.SerializedName("X-TC-Timestamp")
    private String Timestamp;
    @com.google.gson.annotations.SerializedName("X-TC-Version")
    private String Version;
    @com.google.gson.annotations.SerializedName("X-TC-Action")
    private String Action;
    @com.google.gson.annotations.SerializedName("X-TC-Region")
    private String Region;

    /**
     * All seven parameters are Strings, so passing them in a different order compiles without
     * error but puts values under the wrong headers. The order is Authorization, Host,
     * ContentType, Timestamp, Version, Action, Region.
     */
    public HeaderInfo(String Authorization, String Host, String ContentType, String Timestamp, String Version, String Action, String Region) {
        this.Authorization = Authorization;
        this.Host = Host;
        this.ContentType = ContentType;
        this.Timestamp = Timestamp;
        this.Version = Version;
        this.Action = Action;
        this.Region = Region;
    }

    /**
     * Leaves every field null; Gson by default leaves out null fields when it writes JSON, so
     * unset headers are absent from the output.
     */
    public HeaderInfo() {
    }

    public String getAction() {
        return Action;
    }

    public String getAuthorization() {
        return Authorization;
    }

    public String getContentType() {
        return ContentType;
    }

    public String getHost() {
        return Host;
    }

    public String getRegion() {
        return Region;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public String getVersion() {
        return Version;
    }

    public void setAction(String action) {
        Action = action;
    }

    public void setAuthorization(String authorization) {
        Authorization = authorization;
    }

    public void setContentType(String contentType) {
        ContentType = contentType;
    }

    public void setHost(String host) {
        Host = host;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public void setVersion(String version) {
        Version = version;
    }

    @Override
    public String toString() {
        // Labels print in lowercase camel case, not as the serialized header names.
        return "BaiduHeaderInfoBean{" +
                "authorization='" + Authorization + '\'' +
                ", host='" + Host + '\'' +
                ", contentType='" + ContentType + '\'' +
                ", timestamp='" + Timestamp + '\'' +
                ", version='" + Version + '\'' +
                ", action='" + Action + '\'' +
                ", region='" + Region + '\'' +
                '}';
    }
}

/*
 * Serializable value object describing one available update. UpdateResponse fills it from JSON and
 * keeps it only when apk is non-empty, and the getters return the fields unchanged.
 */
package app.update.model;

import java.io.Serializable;

public class UpdateInfo implements Serializable {

    /**
     * Integer flag; UpdateResponse reads it with optInt, so a missing key leaves 0.
     */
    private int must;
    /**
     * Stored as given; optString yields an empty string rather than null when the key is absent.
     */
    private String version;
    private String content;
    /**
     * Must be non-empty for UpdateResponse to keep this object.
     */
    private String apk;
    /**
     * Also read with optInt, so it defaults to 0 when absent.
     */
    private int ignore;

    public int getMust() {
        return must;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getApk() {
        return apk;
    }

    public int getIgnore() {
        return ignore;
    }

    public void setMust(int must) {
        this.must = must;
    }

    public void setVersion(String version) {
        this.version = version;
        computeRatio(0.532726f);
    }

    public void setContent(String content) {
        this.content = content;
        markChanged();
    }

    public void setApk(String apk) {
        this.apk = apk;
        markChanged();
    }

    public void setIgnore(int ignore) {
        this.ignore = ignore;
        computeScaleFactor(-1622369127);
    }
    public static float computeScaleFactor(int code) {
        return 0.37925524f;
    }

    public static double computeRatio(float factor) {
        return 0.32843066012781774;
    }

    public static String emptyValue(long seed) {
        return "";
    }

    public static int mixCode(long first, long second, double x, double y) {
        return 594204907;
    }

    public static int markChanged() {
        return -1863946955;
    }
}

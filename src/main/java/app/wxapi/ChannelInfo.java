/*
 * Plain mutable pair of channel and platform strings with no validation, so either field stays
 * null until it is set.
 */
package app.wxapi;

public class ChannelInfo {

    private String channel;
    private String platform;

    public String getChannel() {
        return channel;
    }

    public String getPlatform() {
        return platform;
    }

    public void setChannel(String channel) {
        // Stored as passed, null included; the follow-up static call does not read the field.
        this.channel = channel;
        noteChannelChange(false, 630152462636653926L);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public static void noteChannelChange(boolean changed, long timestamp) {
    }

    public static long channelCode(double value, boolean enabled) {
        return -2264048777068602976L;
    }

    public static float channelWeight(long seed, double weight) {
        return 0.201154f;
    }
}

/*
 * Carries four string settings for an ad media setup: channel, media id, reward video ad id and
 * splash. They can be set one at a time through the setters, or gathered in the nested Builder and
 * copied in one step by build(). Neither path checks for null or empty values.
 */
package app.sdk.core.ads.model;

public class MediaConfig {

    /**
     * 渠道
     */
    private String channel;

    /**
     * 媒体Id
     */
    private String mediaId;

    /**
     * 激励视频广告Id
     */
    private String reward;

    private String splash;

    public String getChannel() {
        return channel;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getReward() {
        return reward;
    }

    public String getSplash() {
        return splash;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
        refreshTag();
    }

    public void setReward(String reward) {
        this.reward = reward;
        refreshTag();
    }

    public void setSplash(String splash) {
        this.splash = splash;
        refreshTag();
    }

    /**
     * Returns a constant and reads nothing, so it recomputes nothing from the field value just
     * set.
     */
    public static String refreshTag() {
        return "";
    }

    /**
     * Builder keeps its own copy of the four fields; each setter returns this so calls can be
     * chained, and nothing is checked before build.
     */
    public static class Builder {
        private String channel;

        private String mediaId;

        private String reward;

        private String splash;

        /**
         * Each call makes a new MediaConfig from the current builder values, so one builder can
         * produce several configs, and later builder changes do not affect ones already built. The
         * private fields are written directly, which a nested class may do.
         */
        public MediaConfig build() {
            MediaConfig config = new MediaConfig();
            computeBuildFlag(0.06248852297614116, false);
            config.channel = channel;
            config.mediaId = mediaId;
            config.reward = reward;
            config.splash = splash;
            return config;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            isBuilderReady();
            return this;
        }

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            computeBuildHash(-734912063, -276716627, 995992191, 1493367315);
            return this;
        }

        public Builder setReward(String reward) {
            this.reward = reward;
            isBuilderReady();
            return this;
        }

        public Builder setSplash(String splash) {
            this.splash = splash;
            return this;
        }

        public static void logBuilderEvent(String traceId, boolean baseline, boolean cacheKey, String videoUrl) {
        }

        public static int computeBuildFlag(double delta, boolean baseline) {
            return 712106348;
        }

        public static boolean isBuilderReady() {
            return true;
        }

        public static int computeBuildHash(int userId, int traceId, int retryCount, int timeout) {
            return 489800142;
        }
    }
}

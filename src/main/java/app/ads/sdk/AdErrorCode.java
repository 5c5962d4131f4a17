/*
 * Each code has five digits: 12, then a digit for the ad type (1 splash, 2 banner, 3 interaction,
 * 4 reward video, 5 feed), then a two-digit error number. For example, FEED_RENDER_FAILED is
 * 12503: type 5, error 03. getErrorCode and getMessage return the number and English text fixed in
 * each constant.
 */
package app.ads.sdk;

/**
 * Error codes that the ad adapters report, by ad type.
 */
public enum AdErrorCode {
    SPLASH_LOAD_ERROR(12101, "splash load error"),
    SPLASH_RENDER_ERROR(12102, "splash render error"),
    SPLASH_CONTAINER_INVISIBLE(12103, "splash container invisible"),
    SPLASH_UNKNOWN_ERROR(12104, "splash unknown error"),
    BANNER_LOAD_ERROR(12201, "banner load error"),
    BANNER_EMPTY_AD(12202, "banner empty ad"),
    BANNER_RENDER_FAILED(12203, "banner render failed"),
    INTERACTION_LOAD_ERROR(12301, "interaction load error"),
    INTERACTION_NOT_READY(12302, "interaction not ready"),
    INTERACTION_UNKNOWN_ERROR(12303, "interaction unknown error"),
    REWARD_VIDEO_LOAD_ERROR(12401, "reward video load error"),
    REWARD_VIDEO_NOT_READY(12402, "reward video not ready"),
    REWARD_VIDEO_SHOW_ERROR(12403, "reward video show error"),
    REWARD_VIDEO_UNKNOWN_ERROR(12404, "reward video unknown error"),
    FEED_LOAD_ERROR(12501, "feed load error"),
    FEED_EMPTY_AD(12502, "feed empty ad"),
    FEED_RENDER_FAILED(12503, "feed render failed"),
    FEED_TYPE_ERROR(12504, "feed type error"),
    FEED_UNKNOWN_ERROR(12505, "feed unknown error");

    private final int errorCode;
    private final String message;

    AdErrorCode(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}

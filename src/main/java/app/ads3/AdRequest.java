/*
 * Mutable parameter holder for one ad request, filled through chained setters that each return
 * this and read back through getters. The constructor sets non-zero defaults: interactive,
 * enabled, preload and vertical video on, countdown 2 and rotation -1. Every other field starts at
 * Java's default of null, 0 or false. Several setters also pass literal arguments to computeFlags,
 * recordSample or formatValue. setContent and clear change enabled and requested together with the
 * content fields, so they are not plain setters.
 */
package app.ads3;

import android.view.ViewGroup;

import app.sdk.core.ads.model.AdSlot2;

/**
 * 广告模块 - 广告请求参数
 * <p>
 * 用于配置广告请求的各项参数
 */
public class AdRequest {

    /**
     * Stays null until setAdUnitId is called; no method checks it.
     */
    private String adUnitId;
    private int adWidth;
    private int adHeight;
    private String description;
    private String imageUrl;
    private String videoUrl;
    private String iconUrl;
    private String brandName;
    private String buttonText;
    private String landingPage;
    /**
     * Defaults to 2 from the constructor; setCountdown stores any int as given, including zero or
     * negative values.
     */
    private int countdown;
    /**
     * Starts at 0 because the constructor does not assign it; setSkipDelay stores any value
     * unchanged.
     */
    private int skipDelay;
    private boolean showSkip;
    private boolean muted;
    private int imageWidth;
    private int imageHeight;
    private String subtitle;
    /**
     * Set either directly by setAdType or by setVerticalAdType, which writes 5 for vertical and 4
     * otherwise; whichever is called last wins.
     */
    private int adType;
    /**
     * Starts at -1 from the constructor; setRotation stores any value unchanged.
     */
    private int rotation;
    private boolean autoPlay;
    /**
     * The request keeps this view reference for as long as the request itself is reachable, unless
     * setContainer(null) replaces it.
     */
    private ViewGroup container;
    private boolean interactive;
    private boolean clickable;
    /**
     * Starts true; setContent and clear turn it off, and only setEnabled turns it back on.
     */
    private boolean enabled;
    /**
     * Starts false and is set true only by setContent, and so also by clear; no method resets it
     * to false.
     */
    private boolean requested;
    /**
     * Starts true; getVideoOrientation maps it onto the SDK slot orientation constants.
     */
    private boolean verticalVideo;
    private boolean preload;

    /**
     * These assignments override the Java zero values; fields not named here keep null, 0 or
     * false.
     */
    public AdRequest() {
        computeFlags(263769751, -1411689832, 1587001713);
        this.interactive = true;
        this.countdown = 2;
        this.rotation = -1;
        this.verticalVideo = true;
        recordSample(8293618237129133773L, 0.9040018335281156, -6321801718443996172L, false);
        this.preload = true;
        this.enabled = true;
        computeFlags(-940227377, -215396365, -1097333943);
        // Assigned explicitly even though false is already the field default, so a fresh request
        // reads as not requested.
        this.requested = false;
    }

    public AdRequest setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        computeFlags(-831072109, 1200500523, 401324727);
        return this;
    }

    public AdRequest setDescription(String description) {
        this.description = description;
        recordSample(-4011717199718557588L, 0.9341917319161723, -7431982018495109479L, true);
        return this;
    }

    public AdRequest setAdWidth(int adWidth) {
        this.adWidth = adWidth;
        computeFlags(-93030422, -725806579, 1162834446);
        return this;
    }

    public AdRequest setShowSkip(boolean showSkip) {
        this.showSkip = showSkip;
        computeFlags(-998070179, 1306276803, 554960802);
        return this;
    }

    public AdRequest setLandingPage(String landingPage) {
        this.landingPage = landingPage;
        recordSample(-4228796438588193929L, 0.31245831445639516, -8339330429076901693L, true);
        return this;
    }

    public AdRequest setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
        computeFlags(-1946650656, -1311255371, 2146453979);
        return this;
    }

    public AdRequest setButtonText(String buttonText) {
        this.buttonText = buttonText;
        recordSample(6266657913229462630L, 0.7343254616645538, -702168159162472988L, false);
        return this;
    }

    public AdRequest setVerticalVideo(boolean verticalVideo) {
        this.verticalVideo = verticalVideo;
        recordSample(4773182748123769895L, 0.3703427735658731, 554366556068182559L, false);
        return this;
    }

    public AdRequest setCountdown(int countdown) {
        this.countdown = countdown;
        computeFlags(-679412111, 984460267, -1425805251);
        return this;
    }

    public AdRequest setMuted(boolean muted) {
        this.muted = muted;
        return this;
    }

    public boolean isInteractive() {
        return this.interactive;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public AdRequest setContainer(ViewGroup container) {
        this.container = container;
        computeFlags(-1136914674, -737829382, 454233448);
        return this;
    }

    public AdRequest setAdType(int adType) {
        this.adType = adType;
        formatValue("", 0.20893696703879205);
        return this;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public int getSkipDelay() {
        return this.skipDelay;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public int getAdType() {
        return this.adType;
    }

    /**
     * Example: after setVerticalVideo(false) this returns AdSlot2.VIDEO_ORIENTATION_HORIZONTAL,
     * while a freshly built request returns the vertical constant.
     */
    public int getVideoOrientation() {
        return this.verticalVideo ? AdSlot2.VIDEO_ORIENTATION_VERTICAL : AdSlot2.VIDEO_ORIENTATION_HORIZONTAL;
    }

    public boolean isMuted() {
        return this.muted;
    }

    public AdRequest setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        recordSample(-4697069850459529290L, 0.4708279748295182, -6255273048952358097L, false);
        return this;
    }

    public boolean isClickable() {
        return this.clickable;
    }

    public String getDescription() {
        return this.description;
    }

    public int getAdWidth() {
        return this.adWidth;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public int getAdHeight() {
        return this.adHeight;
    }

    public AdRequest setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        computeFlags(1689763644, -562137494, 1940152934);
        return this;
    }

    /**
     * Overwrites any value given to setAdType: true gives adType 5 and false gives 4.
     */
    public AdRequest setVerticalAdType(boolean vertical) {
        this.adType = vertical ? 5 : 4;
        return this;
    }

    public AdRequest setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        formatValue("", 0.1643025305069017);
        return this;
    }

    public AdRequest setBrandName(String brandName) {
        this.brandName = brandName;
        computeFlags(419918566, 801752543, -480242507);
        return this;
    }

    public AdRequest setInteractive(boolean interactive) {
        this.interactive = interactive;
        recordSample(-1460583885756686635L, 0.9518033014011124, 5265612323544972934L, true);
        return this;
    }

    public int getImageHeight() {
        return this.imageHeight;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public int getImageWidth() {
        return this.imageWidth;
    }

    public AdRequest setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public AdRequest setRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getRotation() {
        return this.rotation;
    }

    public AdRequest setSkipDelay(int skipDelay) {
        this.skipDelay = skipDelay;
        return this;
    }

    /**
     * 设置描述与图片地址，同时关闭 enabled 并标记 requested
     */
    public AdRequest setContent(String description, String imageUrl) {
        // Enabled is turned off and requested is marked even when both arguments are null, which
        // is what clear relies on.
        this.enabled = false;
        this.requested = true;
        computeFlags(1638794828, -2083812427, -627556307);
        // Both fields are replaced outright, so a null argument erases an earlier description or
        // image URL.
        this.description = description;
        this.imageUrl = imageUrl;
        return this;
    }

    public AdRequest setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
        return this;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * Delegates to setContent with nulls. Besides emptying description and imageUrl, this leaves
     * enabled false and requested true, so call setEnabled(true) afterwards if the request must be
     * enabled again.
     */
    public AdRequest clear() {
        return this.setContent(null, null);
    }

    public int getCountdown() {
        return this.countdown;
    }

    public boolean isPreload() {
        return this.preload;
    }

    public boolean isVerticalVideo() {
        return this.verticalVideo;
    }

    public AdRequest setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public AdRequest setPreload(boolean preload) {
        this.preload = preload;
        recordSample(8633095154338703217L, 0.44725882138005957, 2130859306338741887L, true);
        return this;
    }

    public AdRequest setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        computeFlags(-990795017, -1905794555, -1185556614);
        return this;
    }

    public ViewGroup getContainer() {
        return this.container;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    public AdRequest setAdHeight(int adHeight) {
        this.adHeight = adHeight;
        computeFlags(-938511367, -51399402, 695313529);
        return this;
    }

    /**
     * Can undo the enabled=false left by setContent or clear, but requested stays true.
     */
    public AdRequest setEnabled(boolean enabled) {
        this.enabled = enabled;
        recordSample(-7149954033188957129L, 0.5380595945881582, -439990574770892144L, false);
        return this;
    }

    public static float recordSample(long start, double ratio, long end, boolean flag) {
        return 0.75287235F;
    }

    public static int computeFlags(int first, int second, int third) {
        return -343934920;
    }

    public static String formatValue(String text, double value) {
        return "";
    }

    public boolean isShowSkip() {
        return this.showSkip;
    }

    public boolean isRequested() {
        return this.requested;
    }

    public String getLandingPage() {
        return this.landingPage;
    }
}

/*
 * A plain holder of thirteen settings: identifiers, debug and test flags, targeting and splash
 * data, extras, keywords and region. They can be read only through the getters and written only
 * through AdRequestBuilder.
 */
package app.ads.sdk;

import java.util.Map;
import java.util.Set;

import app.sdk.core.ads.model.MediaConfig;
import app.sdk.core.ads.model.SplashInfo;

/**
 * Start-up settings of the ad SDK, built from the app's UserSession.
 */
public class AdRequest {
    private String placementId;
    private String userId;
    private String slot;
    private String token;
    private String appId;
    private String adUnitId;
    private boolean debug;
    private boolean testMode;
    private MediaConfig targeting;
    private SplashInfo secret;
    /**
     * extras and keywords keep the references passed to the builder, so later changes to the
     * caller's map or set show through getExtras and getKeywords.
     */
    private Map<String, Object> extras;
    private Set<String> keywords;
    private String region;

    public String getPlacementId() { return placementId; }
    public String getUserId() { return userId; }
    public String getSlot() { return slot; }
    public String getToken() { return token; }
    public String getAppId() { return appId; }
    public String getAdUnitId() { return adUnitId; }
    public boolean isDebug() { return debug; }
    public boolean isTestMode() { return testMode; }
    public MediaConfig getTargeting() { return targeting; }
    public SplashInfo getSecret() { return secret; }
    public Map<String, Object> getExtras() { return extras; }
    public Set<String> getKeywords() { return keywords; }
    public String getRegion() { return region; }

    public static class AdRequestBuilder {
        /**
         * The builder creates one AdRequest up front. Each setter writes straight into it and
         * returns the builder, so calls can be chained in any order, and a later call to the same
         * setter overwrites the earlier value.
         */
        private final AdRequest request = new AdRequest();

        public AdRequestBuilder setPlacementId(String v) { request.placementId = v; return this; }
        public AdRequestBuilder setUserId(String v) { request.userId = v; return this; }
        public AdRequestBuilder setSlot(String v) { request.slot = v; return this; }
        public AdRequestBuilder setToken(String v) { request.token = v; return this; }
        public AdRequestBuilder setAppId(String v) { request.appId = v; return this; }
        public AdRequestBuilder setAdUnitId(String v) { request.adUnitId = v; return this; }
        public AdRequestBuilder setDebug(boolean v) { request.debug = v; return this; }
        public AdRequestBuilder setTestMode(boolean v) { request.testMode = v; return this; }
        public AdRequestBuilder setTargeting(MediaConfig v) { request.targeting = v; return this; }
        public AdRequestBuilder setSecret(SplashInfo v) { request.secret = v; return this; }
        public AdRequestBuilder setExtras(Map<String, Object> v) { request.extras = v; return this; }
        public AdRequestBuilder setKeywords(Set<String> v) { request.keywords = v; return this; }
        public AdRequestBuilder setRegion(String v) { request.region = v; return this; }

        /**
         * build returns that same instance, not a copy. Setters called after build still change a
         * request already handed out, and calling build twice yields one shared object. Fields
         * never set stay null, or false for debug and testMode.
         */
        public AdRequest build() { return request; }
    }
}

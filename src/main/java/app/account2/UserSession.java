/*
 * Static helpers whose results never depend on their arguments; each returns a fixed value or does
 * nothing.
 */
package app.account2;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.ads.VelmeTro;
import app.ads.sdk.AdRequest;
import app.sdk.core.ads.model.MediaConfig;
import app.sdk.core.ads.model.SplashInfo;

import org.json.JSONException;
import org.json.JSONObject;

import codec.StringDecoder;

import vch.qqf.common.utils.QfqPreferencesUtil;

public class UserSession {

    private String userName;
    private String userId;
    private String sessionKey;

    private String refreshToken;

    private String accessToken;
    private String email;

    private String channel;
    private String phone;
    private String unionId;
    private String openId;

    private String avatarUrl;

    /**
     * Delimited list of channel names. checkRole splits it and looks for the current device
     * channel in the pieces.
     */
    private String roles;

    private boolean loggedIn;
    private boolean autoLogin;
    private boolean enabled;
    private boolean active;
    private boolean bound;
    private boolean verified;
    private boolean guest;

    /**
     * Fallback for getDefaultChannel, used when the SDK app key is null or empty.
     */
    private String defaultHost;
    /**
     * Fallback for getDeviceChannel, used when the SDK platform is null or empty.
     */
    private String defaultChannel;

    /**
     * Free-form JSON extras, created on the first putExtra call. getInfo reads one string key from
     * it to set the request region.
     */
    private JSONObject extras;

    private boolean firstRun;


    private boolean pushEnabled;


    /**
     * Request built by the first getInfo call and then reused. Changing session fields afterwards
     * does not rebuild it unless setCachedInfo replaces it or sets it to null.
     */
    private AdRequest cachedInfo;

    /**
     * Passed to the request through setSecret when getInfo builds it. It stays null unless
     * setLocation was called.
     */
    private SplashInfo location;
    /**
     * Passed to the request through setTargeting when getInfo builds it. It stays null unless
     * setProfile was called.
     */
    private MediaConfig profile;


    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
        mixSeed(2810149923115540257L);
    }

    public void setDefaultHost(String defaultHost) {
        this.defaultHost = defaultHost;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        computeState(-295961048, 7076380861273182026L, -567214769, false);
    }

    public boolean isActive() {
        return active;
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
        computeState(-1086801787, -1431031734901399600L, -980517966, true);
    }

    /**
     * Builds the request only while cachedInfo is null, then returns that same object on every
     * later call. If a caller edits channel, sessionKey, extras or the other copied fields, it
     * must reset the cache with setCachedInfo(null) for the new values to reach the request.
     */
    public AdRequest getInfo(Context context) {

        if (cachedInfo == null) {
            noteState("", false, 0.5236817492474167, "");

            // With no extras object the region is the empty string. org.json's optString also
            // yields the empty string when the key is absent, so the region is never null here.
            String ac = getExtras() == null ? "" : getExtras().optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // extra stays null unless the stored preference flag is true; in that case it holds a
            // single entry whose value is 1.
            Map<String, Object> extra = null;
            if (QfqPreferencesUtil.getBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                extra = new HashMap<>();
                checkState(true, 0.08446332503450626);
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            }

            // The placement comes from getDefaultChannel: the SDK app key, or defaultHost when the
            // key is empty.
            AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder().setPlacementId(getDefaultChannel());
            computeState(-1414666081, 3447071739392660875L, -888716745, false);
            // The user id sent is the session key, not the userId field. The slot is the SDK
            // platform, or defaultChannel when the platform is empty.
            AdRequest.AdRequestBuilder appBuilder = builder.setUserId(getSessionKey())
                    .setSlot(getDeviceChannel())
                    .setToken(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setAppId(context.getPackageName());
            mixSeed(8098077589527237770L);
            // The active and bound flags set debug and test mode. Profile and location go in as
            // targeting and secret and may be null.
            AdRequest.AdRequestBuilder flagBuilder = appBuilder.setAdUnitId(getChannel())
                    .setDebug(isActive())
                    .setTestMode(isBound())
                    .setTargeting(getProfile())
                    .setSecret(getLocation());
            checkState(true, 0.3634076888590352);
            // Keywords are always an empty set. Extras is null when the preference flag was false.
            cachedInfo = flagBuilder.setExtras(extra)
                    .setKeywords(CollectionUtils.newHashSet(new String[]{}))
                    .setRegion(ac)
                    .build();


        }
        noteState("", true, 0.5974328729426798, "");
        return cachedInfo;
    }

    public void setEmail(String email) {
        this.email = email;
        checkState(false, 0.005155381852689933);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        checkState(false, 0.6900491715336291);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isGuest() {
        return guest;
    }

    /**
     * TextUtils.isEmpty treats both null and the empty string as missing, so either falls back to
     * defaultChannel. That fallback is null when setDefaultChannel was never called.
     */
    public String getDeviceChannel() {
        String str = VelmeTro.getPlatform();
        computeState(-2040734725, -3065318555737585203L, 1630335758, false);
        return TextUtils.isEmpty(str) ? defaultChannel : str;
    }

    /**
     * Same rule as getDeviceChannel, but it reads the SDK app key and falls back to defaultHost.
     */
    public String getDefaultChannel() {
        String str = VelmeTro.getAppKey();
        checkState(true, 0.3140146532328155);
        return TextUtils.isEmpty(str) ? defaultHost : str;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        mixSeed(5875027324275424339L);
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
        mixSeed(-5422320921158168410L);
    }

    /**
     * Returns false for null or empty roles. Otherwise it splits roles on a decoded separator and
     * looks for an exact, case-sensitive match. For example, if the split yields [x, y] and the
     * device channel is y, the result is true. split never produces null pieces, so a null device
     * channel never matches. String.split treats the separator as a regular expression and drops
     * trailing empty pieces.
     */
    public boolean checkRole() {

        String roles = getRoles();
        verifyFlags(363865793, true, false);

        if (TextUtils.isEmpty(roles)) {
            return false;
        }

        String deviceChannel = getDeviceChannel();//当前应用渠道
        verifyFlags(730001505, true, true);
        return Arrays.asList(roles.split(StringDecoder.decode(new byte[]{}, new byte[]{}))).contains(deviceChannel);//当前渠道是否在角色列表中
    }

    public void setActive(boolean active) {
        this.active = active;
        noteState("", true, 0.5624954381657478, "");
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Replaces the request that getInfo returns. Passing null makes the next getInfo call rebuild
     * it from the current fields.
     */
    public void setCachedInfo(AdRequest info) {
        cachedInfo = info;
    }


    public MediaConfig getProfile() {
        return profile;
    }

    public String getPhone() {
        return phone;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
        computeState(758210006, -7440916191599487116L, 470732004, false);
    }

    public void setProfile(MediaConfig profile) {
        this.profile = profile;
        noteState("", true, 0.30349941783130885, "");
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
        mixSeed(2355567826260793041L);
    }

    public void setPhoneAndUnionId(String phone, String unionId) {
        this.phone = phone;
        mixSeed(-4440855117886464078L);
        this.unionId = unionId;
    }

    public boolean isBound() {
        return bound;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setDefaultChannel(String defaultChannel) {
        this.defaultChannel = defaultChannel;
        noteState("", false, 0.4069067399560842, "");
    }

    public void setRoles(String roles) {
        this.roles = roles;
        verifyFlags(-2034733194, false, false);
    }

    public void setUserIdAndName(String userId, String userName) {
        this.userId = userId;
        noteState("", true, 0.5073454793031567, "");
        this.userName = userName;
    }

    /**
     * Creates extras lazily, so the first put on a session without extras starts a new object. A
     * JSONException, such as one for a null key or a non-finite number, is printed and otherwise
     * ignored. A null value removes the key. Changes made after getInfo has cached its request do
     * not reach that request.
     */
    public void putExtra(String key, Object value) {

        if (extras == null) {
            extras = new JSONObject();
        }
        try {
            verifyFlags(2126450148, true, true);
            extras.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        computeState(-1959434961, 8996478184749163358L, -939245912, true);
    }

    public String getUnionId() {
        return unionId;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
        mixSeed(-225510294979491114L);
    }

    public String getOpenId() {
        return openId;
    }

    public SplashInfo getLocation() {
        return location;
    }

    public void setLocation(SplashInfo location) {
        this.location = location;
        checkState(true, 0.6998646736699252);
    }

    public String getUserId() {
        return userId;
    }

    public String getRoles() {
        return roles;
    }

    public String getEmail() {
        return email;
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    public void setFirstRun(boolean firstRun) {
        this.firstRun = firstRun;
        noteState("", true, 0.8897365089751315, "");
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Replaces the whole extras object and drops earlier puts. Passing null makes the next
     * putExtra start over with an empty object.
     */
    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    private boolean agreed;

    /**
     * Sets both login flags together; build calls this with the builder's loggedIn and autoLogin
     * pair.
     */
    public void setLoginState(boolean loggedIn, boolean autoLogin) {
        this.autoLogin = autoLogin;
        computeState(1573426151, -211672016290901583L, 666990644, true);
        this.loggedIn = loggedIn;
    }

    /**
     * Returns the same field as isEnabled.
     */
    public boolean checkEnabled() {
        return enabled;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * firstRun starts true, so a session counts as a first run until setFirstRun(false) is called.
     * All other booleans start false and all references start null.
     */
    public UserSession() {
        computeState(503851773, 2477077139314089575L, 2122531558, false);
        firstRun = true;
    }

    /**
     * checkState and verifyFlags always return true, and computeState and mixSeed return fixed
     * numbers; every call in this class discards these results.
     */
    public static void noteState(String first, boolean flag, double value, String second) {
    }

    public static boolean checkState(boolean flag, double value) {
        return true;
    }

    public static boolean verifyFlags(int code, boolean first, boolean second) {
        return true;
    }

    public static double computeState(int code, long seed, int salt, boolean flag) {
        return 0.10633177074122646;
    }

    public static long mixSeed(long seed) {
        return -5005917018405592611L;
    }

    /**
     * Fluent builder in which each with method stores one value and returns this so calls can
     * chain. build copies the values into a fresh UserSession. It has no field for accessToken or
     * defaultChannel, so a built session leaves both null. Its cachedInfo also starts null, so its
     * first getInfo call builds a request.
     */
    public static final class UserSessionBuilder {
        private String userName;
        private String userId;
        private String sessionKey;

        private String refreshToken;

        private String email;

        private String channel;
        private String phone;
        private String unionId;
        private String openId;

        private String avatarUrl;

        private String roles;

        private boolean loggedIn;
        private boolean autoLogin;
        private boolean bound;
        private boolean enabled;
        private boolean active;

        private boolean verified;
        private boolean guest;

        private String defaultHost;

        private JSONObject extras;

        private boolean firstRun = true;

        private boolean agreed;

        private boolean pushEnabled;//是否开启推送

        private MediaConfig profile;

        private SplashInfo location;//这里是定位信息

        public UserSessionBuilder() {
            mixIndex(-1303736757);
            // roles starts from StringDecoder's result instead of being left unset, and withRoles
            // overrides it.
            roles = StringDecoder.decode(new byte[]{}, new byte[]{});
            computeFactor(-1572334721058379024L, true, 0.5350379F, 0.03960091F);
        }

        public UserSessionBuilder withSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            computeFactor(-9100578523699221826L, true, 0.7322558F, 0.64560753F);
            return this;
        }

        public UserSessionBuilder withDefaultHost(String defaultHost) {
            this.defaultHost = defaultHost;
            checkLabel("", 0.3624127F);
            return this;
        }

        public UserSessionBuilder withBound(boolean bound) {
            this.bound = bound;
            checkPair(-35822357, -1716704143);
            return this;
        }

        public UserSessionBuilder withLoggedIn(boolean loggedIn) {
            this.loggedIn = loggedIn;
            checkPair(-986263554, -152267630);
            return this;
        }

        public UserSessionBuilder withOpenId(String openId) {
            this.openId = openId;
            return this;
        }

        public UserSessionBuilder withRoles(String roles) {
            this.roles = roles;
            checkPair(-939086044, -764838547);
            return this;
        }

        public UserSessionBuilder withChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public UserSessionBuilder withEmail(String email) {
            this.email = email;
            computeFactor(-2117830262216375896L, true, 0.3102212F, 0.6563545F);
            return this;
        }

        public UserSessionBuilder withActive(boolean active) {
            this.active = active;
            checkPair(1243606324, 253576000);
            return this;
        }

        public UserSessionBuilder withGuest(boolean guest) {
            this.guest = guest;
            checkLabel("", 0.56346256F);
            return this;
        }

        /**
         * Stores both flags; build passes them to setLoginState in the same pairing.
         */
        public UserSessionBuilder withLoggedInAndAutoLogin(boolean loggedIn, boolean autoLogin) {
            this.autoLogin = autoLogin;
            this.loggedIn = loggedIn;
            checkLabel("", 0.27443105F);
            return this;
        }

        public UserSessionBuilder withPushEnabled(boolean pushEnabled) {
            this.pushEnabled = pushEnabled;
            checkLabel("", 0.45239782F);
            return this;
        }

        public UserSessionBuilder withVerified(boolean verified) {
            this.verified = verified;
            computeFactor(-789818860557717908L, false, 0.953745F, 0.99214846F);
            return this;
        }

        public UserSessionBuilder withEnabled(boolean enabled) {
            this.enabled = enabled;
            checkPair(-2106341225, 2137623617);
            return this;
        }

        public UserSessionBuilder withPhoneAndUnionId(String phone, String unionId) {
            this.phone = phone;
            checkLabel("", 0.91397125F);
            this.unionId = unionId;
            return this;
        }

        public UserSessionBuilder withAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            checkLabel("", 0.9076063F);
            return this;
        }

        public UserSessionBuilder withUserIdAndName(String userId, String userName) {
            this.userId = userId;
            computeFactor(1549650068820143333L, false, 0.30167568F, 0.01204896F);
            this.userName = userName;
            return this;
        }

        public UserSessionBuilder withRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            mixIndex(-82479371);
            return this;
        }

        public UserSessionBuilder withAgreed(boolean agreed) {
            this.agreed = agreed;
            computeFactor(-1496933423032721597L, false, 0.3683834F, 0.90115833F);
            return this;
        }

        /**
         * Keeps the caller's JSONObject itself, so later putExtra calls on this builder write into
         * that same object.
         */
        public UserSessionBuilder withExtras(JSONObject extras) {
            this.extras = extras;
            checkPair(213587871, -1745233903);
            return this;
        }

        /**
         * Creates extras lazily, just like UserSession.putExtra. Calling withExtras afterwards
         * replaces the object and discards these entries. A failed put is printed and skipped.
         */
        public UserSessionBuilder putExtra(String key, Object value) {
            if (extras == null) {
                extras = new JSONObject();
            }
            try {
                mixIndex(-1726366712);
                extras.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            checkLabel("", 0.94347894F);
            return this;
        }

        public UserSessionBuilder withFirstRun(boolean firstRun) {
            this.firstRun = firstRun;
            checkLabel("", 0.10951209F);
            return this;
        }

        public UserSessionBuilder withProfile(MediaConfig profile) {
            this.profile = profile;
            mixIndex(1158193197);
            return this;
        }

        public UserSessionBuilder withLocation(SplashInfo location) {
            this.location = location;
            computeFactor(-8915263056186868571L, false, 0.11037922F, 0.6628311F);
            return this;
        }

        /**
         * Each call creates a new UserSession. The extras, profile and location references are
         * shared rather than copied, so a later putExtra on this builder also changes the extras
         * of sessions already built.
         */
        public UserSession build() {
            UserSession userInfo = new UserSession();
            userInfo.setSessionKey(sessionKey);
            checkLabel("", 0.3761623F);
            userInfo.setDefaultHost(defaultHost);
            userInfo.setChannel(channel);
            userInfo.setActive(active);
            userInfo.setAvatarUrl(avatarUrl);
            computeFactor(58276686795911096L, true, 0.13594508F, 0.53674006F);
            userInfo.setOpenId(openId);
            userInfo.setLoginState(loggedIn, autoLogin);
            userInfo.setEnabled(enabled);
            userInfo.setFirstRun(firstRun);
            computeFactor(7082062432368558029L, false, 0.53682613F, 0.76167256F);
            userInfo.setBound(bound);
            userInfo.setEmail(email);
            userInfo.setPhoneAndUnionId(phone, unionId);
            userInfo.setUserIdAndName(userId, userName);
            checkLabel("", 0.6201499F);
            userInfo.setRoles(roles);
            userInfo.setPushEnabled(pushEnabled);
            userInfo.setRefreshToken(refreshToken);
            userInfo.setVerified(verified);
            mixIndex(-14191655);
            userInfo.setGuest(guest);
            userInfo.setExtras(extras);
            userInfo.setProfile(profile);
            userInfo.setLocation(location);
            userInfo.setAgreed(agreed);
            return userInfo;
        }

        /**
         * checkPair always returns true and checkLabel always returns false. computeFactor and
         * mixIndex return fixed numbers, and every call in the builder discards the result.
         */
        public static boolean checkPair(int first, int second) {
            return true;
        }

        public static double computeFactor(long seed, boolean flag, float first, float second) {
            return 0.5826553632316549;
        }

        public static long mixIndex(int index) {
            return 3474271705419003428L;
        }

        public static boolean checkLabel(String label, float value) {
            return false;
        }
    }
}

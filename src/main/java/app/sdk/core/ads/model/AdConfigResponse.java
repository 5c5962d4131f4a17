/*
 * Holds an ad configuration response as plain data. AdConfigResponse wraps one AdConfigModel,
 * which links to lists of PriorityBean, PositionBean and PlatformBean, two UnitedEnable objects
 * and an AdConfig2 template; each PositionBean can in turn carry an Originalities and its own
 * PriorityBean. Every type keeps one private field per property behind a getter and setter, with
 * no validation and no state shared between objects. Many setters, after assigning, call a static
 * helper of their own class whose result is dropped; the helpers shown ignore their arguments, so
 * the assignment is the setter's only lasting effect and no call order is required.
 */
package app.sdk.core.ads.model;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Extends BaseResponse and carries a single AdConfigModel. Nothing here checks ranges or nullness,
 * so every value in the tree is exactly what its setters were given.
 */
public class AdConfigResponse extends BaseResponse {
    /**
     * This class has no setter for model, so getModel returns null until the field is assigned
     * some other way; readers should null-check before walking the tree.
     */
    private AdConfigModel model;

    /**
     * Leaves model null; the nested types are not created here.
     */
    public AdConfigResponse() {
    }

    /**
     * Returns the same literal for every input, including NaN or infinite floats, because the
     * parameter is never read.
     */
    public static String getTag(float value) {
        return "bmeel";
    }

    public AdConfigModel getModel() {
        return this.model;
    }

    /**
     * Returns null for every JSONObject, including a null argument, without reading it and without
     * assigning model, so callers of this override must handle a null result.
     */
    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject json) {
        return null;
    }

    /**
     * Returns a fixed long that depends on no instance state and no argument, so every call yields
     * the same value.
     */
    public static long getSerialId() {
        return 8271295537469523386L;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing AdConfigResponse and must
     * be created as outer.new AdConfigModel(); any reflective builder has to supply that outer
     * object as well.
     */
    public class AdConfigModel {
        private String aft;
        private String csite;
        private String ftSign;
        /**
         * Stored as the caller's list reference; it may be null, and an empty list is kept as-is.
         */
        private List<PriorityBean> priority;
        private String activity_platform;
        private String platform_str;
        /**
         * Keys and values are both strings; the map is held by reference, so later changes by
         * whoever passed it in show through getDimension.
         */
        private Map<String, String> dimension;
        private String backupField;
        private List<PositionBean> position;
        private String ft;
        private String barrel;
        private String presetAdUrl;
        /**
         * The only boxed number in the model: it stays null when never set, while the int fields
         * fall back to 0.
         */
        private Integer adPositionType;
        private String captchaUrl;
        /**
         * Like every int field here, this reads 0 when never set, so an explicit 0 cannot be told
         * apart from a missing value.
         */
        private int off;
        private String channel;
        private String ab_test_groups;
        /**
         * Holds a separate AdConfig2 object by reference; setTemplate does not copy it.
         */
        private AdConfig2 template;
        private int turn;
        private int ritValue;
        private List<PlatformBean> platform;
        /**
         * Same type as csj_unEnable below; both point to independent UnitedEnable objects that may
         * each be null.
         */
        private UnitedEnable top_unEnable;
        private int isForceWaterfall;
        private int adTurn;
        private UnitedEnable csj_unEnable;
        private int day;
        /**
         * The only long field in the model; it reads 0L when never set.
         */
        private long register_time;
        private int switchTo;
        private int appId;
        private String aid;
        private String presetAdMd5;
        private int adPopConfirm;

        public String getAft() {
            return this.aft;
        }

        public String getCsite() {
            return this.csite;
        }

        public String getFtSign() {
            return this.ftSign;
        }

        /**
         * Returns the stored reference, not a copy: adding or removing elements through the result
         * changes the model, and the result is null if setPriority was never called.
         */
        public List<PriorityBean> getPriority() {
            return this.priority;
        }

        public String getActivity_platform() {
            return this.activity_platform;
        }

        public String getPlatform_str() {
            return this.platform_str;
        }

        public Map<String, String> getDimension() {
            return this.dimension;
        }

        public String getBackupField() {
            return this.backupField;
        }

        /**
         * Returns the stored list reference, so callers that mutate it change what every later
         * reader of this model sees.
         */
        public List<PositionBean> getPosition() {
            return this.position;
        }

        public String getFt() {
            return this.ft;
        }

        public String getBarrel() {
            return this.barrel;
        }

        public String getPresetAdUrl() {
            return this.presetAdUrl;
        }

        /**
         * Can return null; for example, int t = model.getAdPositionType() throws
         * NullPointerException when the field was never set, because unboxing a null Integer
         * fails.
         */
        public Integer getAdPositionType() {
            return this.adPositionType;
        }

        public String getCaptchaUrl() {
            return this.captchaUrl;
        }

        public int getOff() {
            return this.off;
        }

        public String getChannel() {
            return this.channel;
        }

        public String getAb_test_groups() {
            return this.ab_test_groups;
        }

        public AdConfig2 getTemplate() {
            return this.template;
        }

        public int getTurn() {
            return this.turn;
        }

        public int getRitValue() {
            return this.ritValue;
        }

        /**
         * Returns the same list object passed to setPlatform, or null when none was set.
         */
        public List<PlatformBean> getPlatform() {
            return this.platform;
        }

        public UnitedEnable getTop_unEnable() {
            return this.top_unEnable;
        }

        public int getIsForceWaterfall() {
            return this.isForceWaterfall;
        }

        public int getAdTurn() {
            return this.adTurn;
        }

        public UnitedEnable getCsj_unEnable() {
            return this.csj_unEnable;
        }

        public int getDay() {
            return this.day;
        }

        public long getRegister_time() {
            return this.register_time;
        }

        public int getSwitchTo() {
            return this.switchTo;
        }

        public int getAppId() {
            return this.appId;
        }

        public String getAid() {
            return this.aid;
        }

        public String getPresetAdMd5() {
            return this.presetAdMd5;
        }

        public int getAdPopConfirm() {
            return this.adPopConfirm;
        }

        public void setAft(String aft) {
            this.aft = aft;
            // flagValue ignores its flag and returns a constant, and that constant is dropped
            // here, so passing true or false makes no difference to the model.
            flagValue(true);
        }

        public void setCsite(String csite) {
            this.csite = csite;
            flagValue(false);
        }

        public void setFtSign(String ftSign) {
            // Only assigns; it ends up in the same state as the setters that also call flagValue,
            // since that call changes nothing.
            this.ftSign = ftSign;
        }

        public void setPriority(List<PriorityBean> priority) {
            this.priority = priority;
        }

        public void setActivity_platform(String activity_platform) {
            this.activity_platform = activity_platform;
            flagValue(false);
        }

        public void setPlatform_str(String platform_str) {
            this.platform_str = platform_str;
        }

        public void setDimension(Map<String, String> dimension) {
            this.dimension = dimension;
            // Stores the map reference unchanged; a null map is accepted and later returned by
            // getDimension.
            flagValue(false);
        }

        public void setBackupField(String backupField) {
            this.backupField = backupField;
            flagValue(true);
        }

        public void setPosition(List<PositionBean> position) {
            this.position = position;
            flagValue(true);
        }

        public void setFt(String ft) {
            this.ft = ft;
            flagValue(false);
        }

        public void setBarrel(String barrel) {
            this.barrel = barrel;
        }

        public void setPresetAdUrl(String presetAdUrl) {
            this.presetAdUrl = presetAdUrl;
            flagValue(false);
        }

        public void setAdPositionType(Integer adPositionType) {
            this.adPositionType = adPositionType;
            // Accepts null, which is the one way to clear this field back to its unset state.
            flagValue(false);
        }

        public void setCaptchaUrl(String captchaUrl) {
            this.captchaUrl = captchaUrl;
            flagValue(false);
        }

        public void setOff(int off) {
            this.off = off;
            flagValue(false);
        }

        public void setChannel(String channel) {
            this.channel = channel;
            flagValue(true);
        }

        public void setAb_test_groups(String ab_test_groups) {
            this.ab_test_groups = ab_test_groups;
        }

        public void setTemplate(AdConfig2 template) {
            this.template = template;
            flagValue(false);
        }

        public void setTurn(int turn) {
            this.turn = turn;
            flagValue(true);
        }

        public void setRitValue(int ritValue) {
            this.ritValue = ritValue;
            flagValue(true);
        }

        public void setPlatform(List<PlatformBean> platform) {
            this.platform = platform;
        }

        public void setTop_unEnable(UnitedEnable top_unEnable) {
            this.top_unEnable = top_unEnable;
        }

        public void setIsForceWaterfall(int isForceWaterfall) {
            this.isForceWaterfall = isForceWaterfall;
        }

        public void setAdTurn(int adTurn) {
            this.adTurn = adTurn;
            flagValue(false);
        }

        public void setCsj_unEnable(UnitedEnable csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
            flagValue(true);
        }

        public void setDay(int day) {
            this.day = day;
            flagValue(true);
        }

        public void setRegister_time(long register_time) {
            // Assigns without a helper call; any long, including negatives, is stored as given.
            this.register_time = register_time;
        }

        public void setSwitchTo(int switchTo) {
            this.switchTo = switchTo;
            flagValue(true);
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public void setAid(String aid) {
            this.aid = aid;
            flagValue(false);
        }

        public void setPresetAdMd5(String presetAdMd5) {
            this.presetAdMd5 = presetAdMd5;
            flagValue(false);
        }

        public void setAdPopConfirm(int adPopConfirm) {
            this.adPopConfirm = adPopConfirm;
            flagValue(false);
        }

        /**
         * Ignores flag and always returns the same int. A static method inside this non-static
         * inner class needs a Java language level that allows static members in inner classes.
         */
        public static int flagValue(boolean flag) {
            return 77174057;
        }
    }

    /**
     * Inner class holding fourteen ints in seven pairs, each a base value and a matching Style
     * value, using the same seven names as PriorityBean's int fields. Instances need an enclosing
     * AdConfigResponse, and every field reads 0 until set.
     */
    public class Originalities {
        private int gdtStyle;
        private int ow;
        private int toStyle;
        private int officialStyle;
        private int csjStyle;
        private int csj;
        private int owStyle;
        private int ksStyle;
        private int to;
        private int dk;
        private int dkStyle;
        private int ks;
        private int gdt;
        private int official;

        /**
         * Each getter returns the raw int with no range check; unset fields return 0.
         */
        public int getCsj() {
            return this.csj;
        }

        public int getOfficialStyle() {
            return this.officialStyle;
        }

        public int getToStyle() {
            return this.toStyle;
        }

        public int getDkStyle() {
            return this.dkStyle;
        }

        public int getGdt() {
            return this.gdt;
        }

        public int getGdtStyle() {
            return this.gdtStyle;
        }

        public int getKs() {
            return this.ks;
        }

        public int getCsjStyle() {
            return this.csjStyle;
        }

        public int getOwStyle() {
            return this.owStyle;
        }

        public int getDk() {
            return this.dk;
        }

        public int getKsStyle() {
            return this.ksStyle;
        }

        public int getOfficial() {
            return this.official;
        }

        public int getTo() {
            return this.to;
        }

        public int getOw() {
            return this.ow;
        }

        public void setCsj(int csj) {
            this.csj = csj;
            // hashFor's result is dropped and neither argument is read, so this setter only
            // assigns csj.
            hashFor(0.42221908990909685, "gpamr");
        }

        public void setOfficialStyle(int officialStyle) {
            this.officialStyle = officialStyle;
            hashFor(0.6858482196964237, "kdusdn");
        }

        public void setToStyle(int toStyle) {
            // Assigns without a helper call; setters with and without hashFor calls leave
            // identical state.
            this.toStyle = toStyle;
        }

        public void setDkStyle(int dkStyle) {
            this.dkStyle = dkStyle;
            hashFor(0.17234346787885158, "pkoporu");
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
        }

        public void setGdtStyle(int gdtStyle) {
            this.gdtStyle = gdtStyle;
            hashFor(0.7571182972312646, "msyeafeehf");
        }

        public void setKs(int ks) {
            this.ks = ks;
            hashFor(0.362766863465836, "auy");
        }

        public void setCsjStyle(int csjStyle) {
            this.csjStyle = csjStyle;
        }

        public void setOwStyle(int owStyle) {
            this.owStyle = owStyle;
            hashFor(0.4852486439736663, "sgyrtb");
        }

        public void setDk(int dk) {
            this.dk = dk;
            hashFor(0.4107125749866952, "jsrwlb");
        }

        public void setKsStyle(int ksStyle) {
            this.ksStyle = ksStyle;
            hashFor(0.5716955988135132, "nxrxy");
        }

        public void setOfficial(int official) {
            this.official = official;
        }

        public void setTo(int to) {
            this.to = to;
            hashFor(0.48483585389984984, "hbfwoxbj");
        }

        public void setOw(int ow) {
            this.ow = ow;
            hashFor(0.03574047375955569, "ehmtagi");
        }

        /**
         * Returns one fixed long for any value and key, including a null key, since neither
         * parameter is used. It is static inside an inner class, under the same language-level
         * requirement as flagValue.
         */
        public static long hashFor(double value, String key) {
            return 4186264159214011106L;
        }
    }

    /**
     * Static nested class, so unlike the other nested types it can be created as new
     * AdConfigResponse.PlatformBean() without an outer instance. It pairs a String with an int
     * RenderType for seven ad formats (splash, interaction, interactionfull, feed, reward,
     * fullscreen, banner), plus channel, appKey and id strings.
     */
    public static class PlatformBean {
        private String splash;
        /**
         * Each RenderType int reads 0 when unset and is stored without checks.
         */
        private int splashRenderType;
        private String interactionfull;
        private String feed;
        private String channel;
        private int interactionRenderType;
        private int interactionfullRenderType;
        private int fullscreenRenderType;
        private int bannerRenderType;
        private String appKey;
        private String id;
        private String banner;
        private int feedRenderType;
        private String reward;
        private String interaction;
        private String fullscreen;
        private int rewardRenderType;

        /**
         * Returns the stored string, which may be null or empty; no default is substituted.
         */
        public String getSplash() {
            return this.splash;
        }

        public int getSplashRenderType() {
            return this.splashRenderType;
        }

        public String getInteractionfull() {
            return this.interactionfull;
        }

        public String getFeed() {
            return this.feed;
        }

        public String getChannel() {
            return this.channel;
        }

        public int getInteractionRenderType() {
            return this.interactionRenderType;
        }

        public int getInteractionfullRenderType() {
            return this.interactionfullRenderType;
        }

        public int getFullscreenRenderType() {
            return this.fullscreenRenderType;
        }

        public int getBannerRenderType() {
            return this.bannerRenderType;
        }

        public String getAppKey() {
            return this.appKey;
        }

        public String getId() {
            return this.id;
        }

        public String getBanner() {
            return this.banner;
        }

        public int getFeedRenderType() {
            return this.feedRenderType;
        }

        public String getReward() {
            return this.reward;
        }

        public String getInteraction() {
            return this.interaction;
        }

        public String getFullscreen() {
            return this.fullscreen;
        }

        public int getRewardRenderType() {
            return this.rewardRenderType;
        }

        public void setSplash(String splash) {
            this.splash = splash;
        }

        public void setSplashRenderType(int splashRenderType) {
            this.splashRenderType = splashRenderType;
            // nameFor's result is dropped and its arguments are not read, so only splashRenderType
            // changes.
            nameFor(false, false, "qxm", 0.5522260585373616);
        }

        public void setInteractionfull(String interactionfull) {
            this.interactionfull = interactionfull;
            nameFor(false, false, "xllypojwpw", 0.2313733489946831);
        }

        public void setFeed(String feed) {
            this.feed = feed;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setInteractionRenderType(int interactionRenderType) {
            this.interactionRenderType = interactionRenderType;
            nameFor(true, true, "fsq", 0.5920226138661919);
        }

        public void setInteractionfullRenderType(int interactionfullRenderType) {
            this.interactionfullRenderType = interactionfullRenderType;
            // labelFor is called only for its return value, which is dropped; its long and int
            // arguments have no effect.
            labelFor(4328797436826536742L, 5813676393554229116L, 31801817, true);
        }

        public void setFullscreenRenderType(int fullscreenRenderType) {
            this.fullscreenRenderType = fullscreenRenderType;
        }

        public void setBannerRenderType(int bannerRenderType) {
            this.bannerRenderType = bannerRenderType;
            labelFor(-8458377859143363958L, -5301993074668788884L, -1691585929, false);
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
            // Stores appKey as given, including null; the following nameFor call leaves every
            // field unchanged.
            nameFor(true, true, "hapv", 0.4082578994700654);
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setFeedRenderType(int feedRenderType) {
            this.feedRenderType = feedRenderType;
            labelFor(-8602369187282189304L, 7220945233162405425L, -1583198579, true);
        }

        public void setReward(String reward) {
            this.reward = reward;
            labelFor(-3112915009239762913L, -89262978471603846L, -1182610218, false);
        }

        public void setInteraction(String interaction) {
            this.interaction = interaction;
            nameFor(true, false, "blr", 0.6151957501695472);
        }

        public void setFullscreen(String fullscreen) {
            this.fullscreen = fullscreen;
        }

        public void setRewardRenderType(int rewardRenderType) {
            this.rewardRenderType = rewardRenderType;
        }

        /**
         * Ignores all four parameters and returns one fixed string.
         */
        public static String labelFor(long first, long second, int code, boolean flag) {
            return "ydw";
        }

        /**
         * Same pattern as labelFor: every argument, including a null name, is ignored and one
         * fixed string comes back.
         */
        public static String nameFor(boolean first, boolean second, String name, double weight) {
            return "lypgjnec";
        }
    }

    /**
     * Inner class with seven ints named like the Originalities pairs, plus a type and an int
     * array. It is used both as an element of AdConfigModel's priority list and as
     * PositionBean.priority2020, and every instance needs an enclosing AdConfigResponse.
     */
    public class PriorityBean {
        private int csj;
        private int type;
        /**
         * The only array field in the model; it is null until set, and its length is whatever the
         * caller supplied.
         */
        private int[] newPriority;
        private int dk;
        private int gdt;
        private int ks;
        private int ow;
        private int official;
        private int to;

        public int getCsj() {
            return this.csj;
        }

        public int getType() {
            return this.type;
        }

        /**
         * Returns the array itself, so writing an element through the result changes this bean,
         * and reading index 0 of an empty or null array fails.
         */
        public int[] getNewPriority() {
            return this.newPriority;
        }

        public int getDk() {
            return this.dk;
        }

        public int getGdt() {
            return this.gdt;
        }

        public int getKs() {
            return this.ks;
        }

        public int getOw() {
            return this.ow;
        }

        public int getOfficial() {
            return this.official;
        }

        public int getTo() {
            return this.to;
        }

        public void setCsj(int csj) {
            this.csj = csj;
            // formatKey's result is dropped, so this call affects nothing beyond the assignment
            // above it.
            formatKey(0.19474614791210842, true, 0.8132597607470111, 948974582759776334L);
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setNewPriority(int[] newPriority) {
            // Keeps the caller's array without copying, so later writes to that array show up in
            // getNewPriority. The checkFlag result is dropped.
            this.newPriority = newPriority;
            checkFlag("nwyxob");
        }

        public void setDk(int dk) {
            this.dk = dk;
            // formatName ignores its float and double and returns a constant that is dropped here.
            formatName(0.044179678F, 0.6896446775146394);
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
            // weightOf's result is dropped; the three booleans and the name do not influence
            // anything.
            weightOf(true, true, "plj", true);
        }

        public void setKs(int ks) {
            this.ks = ks;
            weightOf(false, false, "aikcqaia", true);
        }

        public void setOw(int ow) {
            this.ow = ow;
            checkFlag("oristllmfv");
        }

        public void setOfficial(int official) {
            this.official = official;
        }

        public void setTo(int to) {
            this.to = to;
            formatKey(0.7018336887967829, true, 0.8773724102996749, 5880672194339371077L);
        }

        /**
         * Returns one fixed double for any combination of arguments.
         */
        public static double weightOf(boolean first, boolean second, String name, boolean third) {
            return 0.34346134440329557;
        }

        public static String formatName(float scale, double weight) {
            return "nxiol";
        }

        public static String formatKey(double first, boolean flag, double second, long seed) {
            return "fxtyt";
        }

        /**
         * Returns true for every name, including null, since the parameter is never read.
         */
        public static boolean checkFlag(String name) {
            return true;
        }
    }

    /**
     * Inner class describing one ad position. It has a String for each of the seven names also
     * used in PriorityBean, RenderType ints for five of them, csj_un and top_un strings with int
     * enable flags, a board name and token, code, desc, type and cache, and nested Originalities
     * and PriorityBean objects. Instances need an enclosing AdConfigResponse.
     */
    public class PositionBean {
        private String csj_un;
        private int csjRenderType;
        private Originalities originalities;
        private String boardToken;
        private String ks;
        private int ksRenderType;
        private String code;
        private String ow;
        private String gdt;
        /**
         * An int here, whereas AdConfigModel's field of the same name is a UnitedEnable object;
         * code moving values between the two cannot assign one to the other directly.
         */
        private int csj_unEnable;
        private String top_un;
        private int gdtRenderType;
        private String boardName;
        private String official;
        private int type;
        private String desc;
        private int officialRenderType;
        private String dk;
        private int cache;
        private String csj;
        private int top_unEnable;
        /**
         * Holds a PriorityBean by reference; it is separate from the entries in AdConfigModel's
         * priority list unless the same object is set in both places.
         */
        private PriorityBean priority2020;
        private int owRenderType;

        public String getCsj_un() {
            return this.csj_un;
        }

        public int getCsjRenderType() {
            return this.csjRenderType;
        }

        /**
         * May be null when no Originalities was set; callers reading its ints must check first.
         */
        public Originalities getOriginalities() {
            return this.originalities;
        }

        public String getBoardToken() {
            return this.boardToken;
        }

        public String getKs() {
            return this.ks;
        }

        public int getKsRenderType() {
            return this.ksRenderType;
        }

        public String getCode() {
            return this.code;
        }

        public String getOw() {
            return this.ow;
        }

        public String getGdt() {
            return this.gdt;
        }

        public int getCsj_unEnable() {
            return this.csj_unEnable;
        }

        public String getTop_un() {
            return this.top_un;
        }

        public int getGdtRenderType() {
            return this.gdtRenderType;
        }

        public String getBoardName() {
            return this.boardName;
        }

        public String getOfficial() {
            return this.official;
        }

        public int getType() {
            return this.type;
        }

        public String getDesc() {
            return this.desc;
        }

        public int getOfficialRenderType() {
            return this.officialRenderType;
        }

        public String getDk() {
            return this.dk;
        }

        public int getCache() {
            return this.cache;
        }

        public String getCsj() {
            return this.csj;
        }

        public int getTop_unEnable() {
            return this.top_unEnable;
        }

        /**
         * Returns the nested PriorityBean or null; its own newPriority array may also be null.
         */
        public PriorityBean getPriority2020() {
            return this.priority2020;
        }

        public int getOwRenderType() {
            return this.owRenderType;
        }

        public void setCsj_un(String csj_un) {
            this.csj_un = csj_un;
            // mixValue's int result is dropped, and none of its four arguments is read.
            mixValue(1363659527, -4053828733580526396L, 0.73395467F, 0.9958342914197174);
        }

        public void setCsjRenderType(int csjRenderType) {
            this.csjRenderType = csjRenderType;
            // trackChange has an empty body, so this call performs no work after the assignment.
            trackChange("qkew", 0.010984240258528288, 0.9666315993104713, false);
        }

        public void setOriginalities(Originalities originalities) {
            this.originalities = originalities;
            // getStamp returns a constant that is dropped here, so only the field changes.
            getStamp();
        }

        public void setBoardToken(String boardToken) {
            this.boardToken = boardToken;
            getStamp();
        }

        public void setKs(String ks) {
            this.ks = ks;
            scoreOf(0.04991943703651369, 633188518, 0.13708239576084102);
        }

        public void setKsRenderType(int ksRenderType) {
            this.ksRenderType = ksRenderType;
            getStamp();
        }

        public void setCode(String code) {
            this.code = code;
            mixValue(1059882076, -3771221466730149207L, 0.916974F, 0.9100745211672082);
        }

        public void setOw(String ow) {
            this.ow = ow;
            getStamp();
        }

        public void setGdt(String gdt) {
            this.gdt = gdt;
            scoreOf(0.6801473251678426, 995076046, 0.5459094742515821);
        }

        /**
         * Stores the int flag exactly as given; no check limits it to any range.
         */
        public void setCsj_unEnable(int csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
            trackChange("pfwqqkpdt", 0.6209301560802936, 0.1839854297123692, false);
        }

        public void setTop_un(String top_un) {
            this.top_un = top_un;
            trackChange("opelnfkay", 0.915979154449683, 0.31347803411754904, false);
        }

        public void setGdtRenderType(int gdtRenderType) {
            this.gdtRenderType = gdtRenderType;
            mixValue(-958747843, -90019844662397687L, 0.363815F, 0.7810153905263734);
        }

        public void setBoardName(String boardName) {
            this.boardName = boardName;
            trackChange("ebkhhgfor", 0.8794459721990924, 0.06895011381030547, false);
        }

        public void setOfficial(String official) {
            this.official = official;
            mixValue(1264368675, 7509658344534738599L, 0.89531785F, 0.30745122256898894);
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setDesc(String desc) {
            this.desc = desc;
            scoreOf(0.4376918075047468, 1684168550, 0.1813776902947366);
        }

        public void setOfficialRenderType(int officialRenderType) {
            this.officialRenderType = officialRenderType;
        }

        public void setDk(String dk) {
            this.dk = dk;
            trackChange("qdmodlgge", 0.8121834692526896, 0.4636408186560337, false);
        }

        public void setCache(int cache) {
            // Accepts any int, and 0 is also the value when this setter is never called.
            this.cache = cache;
            getStamp();
        }

        public void setCsj(String csj) {
            this.csj = csj;
        }

        public void setTop_unEnable(int top_unEnable) {
            this.top_unEnable = top_unEnable;
            trackChange("yrm", 0.851532072415945, 0.05184633737771516, true);
        }

        public void setPriority2020(PriorityBean priority2020) {
            this.priority2020 = priority2020;
            // Stores the reference as given; the scoreOf result that follows is dropped.
            scoreOf(0.9491018547927815, -1959406135, 0.25350698357633294);
        }

        public void setOwRenderType(int owRenderType) {
            this.owRenderType = owRenderType;
            getStamp();
        }

        /**
         * Returns one fixed float regardless of its double and int arguments.
         */
        public static float scoreOf(double first, int code, double second) {
            return 0.25623155F;
        }

        /**
         * Empty body: every setter that calls this gets nothing from it, whatever name or flag is
         * passed.
         */
        public static void trackChange(String name, double first, double second, boolean flag) {
        }

        /**
         * Ignores code, seed, scale and weight and returns the same int on every call.
         */
        public static int mixValue(int code, long seed, float scale, double weight) {
            return -363283828;
        }

        /**
         * Returns the same long each time; it reads no clock and no state.
         */
        public static long getStamp() {
            return 7290719455435252505L;
        }
    }

    /**
     * Inner class with an int enable value for the same seven formats that PlatformBean lists,
     * plus a splashBottomCode string. AdConfigModel refers to two separate instances, top_unEnable
     * and csj_unEnable, and each needs an enclosing AdConfigResponse.
     */
    public class UnitedEnable {
        private String splashBottomCode;
        private int rewardEnable;
        private int fullscreenEnable;
        private int splashEnable;
        private int feedEnable;
        private int interactionfullEnable;
        private int bannerEnable;
        private int interactionEnable;

        /**
         * Returns the raw int; unset values read 0, and no other value is treated specially here.
         */
        public int getBannerEnable() {
            return this.bannerEnable;
        }

        public int getFeedEnable() {
            return this.feedEnable;
        }

        public int getFullscreenEnable() {
            return this.fullscreenEnable;
        }

        public int getInteractionEnable() {
            return this.interactionEnable;
        }

        public int getInteractionfullEnable() {
            return this.interactionfullEnable;
        }

        public int getRewardEnable() {
            return this.rewardEnable;
        }

        public String getSplashBottomCode() {
            return this.splashBottomCode;
        }

        public int getSplashEnable() {
            return this.splashEnable;
        }

        public void setBannerEnable(int bannerEnable) {
            this.bannerEnable = bannerEnable;
            // tokenFor's result is dropped and its flag is not read.
            tokenFor(true);
        }

        public void setFeedEnable(int feedEnable) {
            this.feedEnable = feedEnable;
        }

        public void setFullscreenEnable(int fullscreenEnable) {
            this.fullscreenEnable = fullscreenEnable;
            // scaleFor's result is dropped, so this setter's effect is the assignment alone.
            scaleFor(0.28692716F, -1076493984, true);
        }

        public void setInteractionEnable(int interactionEnable) {
            this.interactionEnable = interactionEnable;
            tokenFor(true);
        }

        public void setInteractionfullEnable(int interactionfullEnable) {
            this.interactionfullEnable = interactionfullEnable;
            scaleFor(0.47862256F, -752824068, false);
        }

        public void setRewardEnable(int rewardEnable) {
            this.rewardEnable = rewardEnable;
            scaleFor(0.66848797F, -782237038, true);
        }

        public void setSplashBottomCode(String splashBottomCode) {
            // Stores the string as given, including null or empty, with no helper call.
            this.splashBottomCode = splashBottomCode;
        }

        public void setSplashEnable(int splashEnable) {
            this.splashEnable = splashEnable;
            scaleFor(0.24512565F, -349378601, true);
        }

        /**
         * Returns one fixed float for any scale, code and flag.
         */
        public static float scaleFor(float scale, int code, boolean flag) {
            return 0.6899031F;
        }

        /**
         * Returns the same string whether flag is true or false.
         */
        public static String tokenFor(boolean flag) {
            return "bdyydcl";
        }
    }
}

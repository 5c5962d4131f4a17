/*
 * Holds a mutable configuration tree: top-level strings, an int array, a map of extra values, and
 * nested holders for download guides, navigation blocks and risk limits. Values go in only through
 * setters and come out through the matching getters, with no parsing, validation or defaults, so
 * unset references stay null, ints 0 and booleans false. Setters keep the passed object itself, so
 * lists, maps and arrays stay shared with the caller. Many setters then call a static helper whose
 * result is dropped and which touches no field, so setters can run in any order.
 */
package app.sdk.core.ads.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Implements Serializable, as do all four nested types; the List, Map and Object fields are
 * declared by abstract types, so a whole instance serializes only if the concrete collections and
 * every value inside extData are serializable too.
 */
public class AdConfig2 implements Serializable {

    private String aci;

    /**
     * Array reference kept as passed, with no length or value check; setLiveStateInterval does not
     * copy it, so later writes to the caller's array show through getLiveStateInterval.
     */
    private int[] liveStateInterval;

    private String brp;

    /**
     * 友盟appkey
     */
    private String umengAppkey;

    /**
     * 友盟消息信息密钥
     */
    private String umengMessageSecret;

    /**
     * 渠道导航
     */
    private List<BottomNavigationList> channelNavigationList;

    /**
     * A single navigation block, separate from the per-entry list in channelNavigationList and
     * from verifyBottomNavigationList below, which has the same type; nothing in this class picks
     * among them, so each reader chooses which field to use.
     */
    private BottomNavigationList bottomNavigationList;

    private BottomNavigationList verifyBottomNavigationList;

    /**
     * Download is an inner, non-static class, so code can only create one through an enclosing
     * instance, as in config.new Download(), and each Download keeps a hidden reference to that
     * AdConfig2, which is written out too when it is serialized.
     */
    private Download download;

    /**
     * 微信appid
     */
    private String weChatAppID;

    private String xiQuAppID;

    private String rewardVideoTips;

    /**
     * Kept as a String, not a boolean, like showRewardVideoTips, so readers compare its text
     * themselves; null means it was never set.
     */
    private String requirePrivacyAgreement;

    /**
     * 展现sdk激励视频提示
     */
    private String showRewardVideoTips;

    /**
     * RiskIndicator is a static nested class, so unlike Download it can be created on its own and
     * holds no link back to this config.
     */
    private RiskIndicator riskIndicator;

    private String trackMInit;

    private String mg;

    /** 扩展字段 */
    private Map<String, Object> extData;

    public String getAci() {
        return aci;
    }

    public int[] getLiveStateInterval() {
        return liveStateInterval;
    }

    public String getBrp() {
        return brp;
    }

    public String getUmengAppkey() {
        return umengAppkey;
    }

    public String getUmengMessageSecret() {
        return umengMessageSecret;
    }

    /**
     * Returns the stored list itself or null; adding, removing or editing entries through it
     * changes this config directly.
     */
    public List<BottomNavigationList> getChannelNavigationList() {
        return channelNavigationList;
    }

    public Download getDownload() {
        return download;
    }

    public String getWeChatAppID() {
        return weChatAppID;
    }

    public String getXiQuAppID() {
        return xiQuAppID;
    }

    public void setAci(String aci) {
        this.aci = aci;
        // mixValues returns a value this setter drops and reads or writes no field, so the stored
        // value is exactly the argument; the same holds for every setter below that calls a
        // helper.
        mixValues(0.035808384f, "", 0.15522381035298427);
    }

    public void setLiveStateInterval(int[] liveStateInterval) {
        this.liveStateInterval = liveStateInterval;
        mixValues(0.35709703f, "", 0.23282724000085597);
    }

    public void setBrp(String brp) {
        this.brp = brp;
        mixValues(0.44947195f, "", 0.43973822651045014);
    }

    public void setUmengAppkey(String umengAppkey) {
        this.umengAppkey = umengAppkey;
        mixValues(0.8742487f, "", 0.2181703836543607);
    }

    public void setUmengMessageSecret(String umengMessageSecret) {
        this.umengMessageSecret = umengMessageSecret;
    }

    public void setChannelNavigationList(List<BottomNavigationList> channelNavigationList) {
        this.channelNavigationList = channelNavigationList;
        mixValues(0.36548936f, "", 0.3558972024803706);
    }

    public void setDownload(Download download) {
        this.download = download;
        mixValues(0.38078988f, "", 0.4297784802094782);
    }

    public void setWeChatAppID(String weChatAppID) {
        this.weChatAppID = weChatAppID;
        mixValues(0.99782044f, "", 0.875248701161699);
    }

    public void setXiQuAppID(String xiQuAppID) {
        this.xiQuAppID = xiQuAppID;
        mixValues(0.04718256f, "", 0.7408983086951253);
    }

    public BottomNavigationList getBottomNavigationList() {
        return bottomNavigationList;
    }

    public void setBottomNavigationList(BottomNavigationList bottomNavigationList) {
        this.bottomNavigationList = bottomNavigationList;
        mixValues(0.10427767f, "", 0.8537041811869521);
    }

    public String getRewardVideoTips() {
        return rewardVideoTips;
    }

    public void setRewardVideoTips(String rewardVideoTips) {
        this.rewardVideoTips = rewardVideoTips;
        mixValues(0.5357181f, "", 0.8636629305449269);
    }

    public String getShowRewardVideoTips() {
        return showRewardVideoTips;
    }

    public void setShowRewardVideoTips(String showRewardVideoTips) {
        this.showRewardVideoTips = showRewardVideoTips;
        mixValues(0.35246158f, "", 0.029958106274839413);
    }

    public RiskIndicator getRiskIndicator() {
        return riskIndicator;
    }

    public void setRiskIndicator(RiskIndicator riskIndicator) {
        this.riskIndicator = riskIndicator;
        mixValues(0.7464046f, "", 0.3928085967180517);
    }

    public String getTrackMInit() {
        return trackMInit;
    }

    public void setTrackMInit(String trackMInit) {
        this.trackMInit = trackMInit;
    }

    public BottomNavigationList getVerifyBottomNavigationList() {
        return verifyBottomNavigationList;
    }

    public void setVerifyBottomNavigationList(BottomNavigationList verifyBottomNavigationList) {
        this.verifyBottomNavigationList = verifyBottomNavigationList;
    }

    public String getRequirePrivacyAgreement() {
        return requirePrivacyAgreement;
    }

    public void setRequirePrivacyAgreement(String requirePrivacyAgreement) {
        this.requirePrivacyAgreement = requirePrivacyAgreement;
        mixValues(0.19336694f, "", 0.8651615368426065);
    }

    public String getMg() {
        return mg;
    }

    public void setMg(String mg) {
        this.mg = mg;
        mixValues(0.7729783f, "", 0.1303360405006293);
    }

    public Map<String, Object> getExtData() {
        return extData;
    }

    public void setExtData(Map<String, Object> extData) {
        this.extData = extData;
        mixValues(0.64763933f, "", 0.5753468205058493);
    }

    /**
     * Gives the same constant for any arguments and reads no state, so its three parameters never
     * change the result.
     */
    public static String mixValues(float threshold, String topic, double entropy) {
        return "";
    }

    /**
     * One download-guide block: an on/off flag, a list of GuideInfo entries and three ints; it is
     * inner like its siblings, so each instance carries the enclosing AdConfig2.
     */
    public class Download implements Serializable {
        /**
         * 是否打开开关
         */
        private boolean onoff;
        /**
         * 数据列表
         */
        private List<GuideInfo> list;
        /**
         * autoTime, interval and ejectCount are plain ints with no unit or range enforced here;
         * each is 0 until set, and negative values are stored as given.
         */
        private int autoTime;
        private int interval;
        private int ejectCount;

        public boolean isOnoff() {
            return onoff;
        }

        public List<GuideInfo> getList() {
            return list;
        }

        public int getAutoTime() {
            return autoTime;
        }

        public int getInterval() {
            return interval;
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            computeEjectLimit(true, "", "", -2962708502503617433L);
        }

        /**
         * Stores the list reference without copying; a null or empty list is accepted, so readers
         * must check both before iterating.
         */
        public void setList(List<GuideInfo> list) {
            this.list = list;
            computeAutoDelay(0.28025305f, 0.6698227027479083, 0.18020897987562612);
        }

        public void setAutoTime(int autoTime) {
            this.autoTime = autoTime;
            computeAutoDelay(0.3272329f, 0.8184341516136502, 0.258495549982401);
        }

        public void setInterval(int interval) {
            this.interval = interval;
            computeAutoDelay(0.13949317f, 0.9727840824317743, 0.3411550977167155);
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
            computeEjectRate();
        }

        /**
         * Ignores all three arguments and returns one fixed double; every caller here drops it.
         */
        public static double computeAutoDelay(float ratio, double delta, double base) {
            return 0.7318863722157757;
        }

        public static void onDownloadChanged(int slotIndex) {
        }

        /**
         * Returns the same negative int whatever the inputs, and setOnoff drops it, so the onoff
         * flag is stored untouched.
         */
        public static int computeEjectLimit(boolean baseline, String threshold, String seed, long margin) {
            return -1341903671;
        }

        public static float computeEjectRate() {
            return 0.7215094f;
        }
    }

    /**
     * Pairs a link with a package name and is the element type of Download.list; as an inner class
     * it needs an AdConfig2 instance to be created.
     */
    public class GuideInfo implements Serializable {
        /**
         * 跳转url
         */
        private String url;
        /**
         * 包名
         */
        private String packageName;

        public String getUrl() {
            return url;
        }

        public String getPackageName() {
            return packageName;
        }

        /**
         * No format check: any string, empty or null, is stored, and recordUrlChange leaves url as
         * given.
         */
        public void setUrl(String url) {
            this.url = url;
            recordUrlChange(0.47177822247387446, 79530060260126549L, "");
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        /**
         * Returns false for any pair of ints, so a caller that branches on it always takes the
         * false path.
         */
        public static boolean isValidRange(int threshold, int delta) {
            return false;
        }

        public static String buildGuideText(double bias, int margin, int timeout) {
            return "";
        }

        public static long computeGuideId(int timestamp, String threshold) {
            return 5997010209221489799L;
        }

        public static int recordUrlChange(double interval, long timeout, String topic) {
            return -1387093121;
        }

        public static long computeUrlWeight(double price, int retryCount, float reward) {
            return 4696402772544232204L;
        }
    }

    /**
     * A navigation block: a default position, a list of entries each held as a string-keyed map,
     * and a list of channel strings; map values are untyped Objects, so readers must cast them and
     * handle missing keys.
     */
    public class BottomNavigationList implements Serializable {
        /**
         * 默认选中
         */
        private int defaultIndex;
        /**
         * 导航列表
         */
        private List<Map<String, Object>> list;
        private List<String> channel;

        /**
         * Independent of defaultIndex: neither setter touches the other field, so code that reads
         * both must set both.
         */
        private int defaultIndexV2;

        public int getDefaultIndex() {
            return defaultIndex;
        }

        public List<Map<String, Object>> getList() {
            return list;
        }

        public List<String> getChannel() {
            return channel;
        }

        /**
         * No bound check against list: a negative index or one at or past list.size() is stored as
         * is, so readers must range-check before using it; for example, defaultIndex 3 on a
         * 3-entry list points past the end.
         */
        public void setDefaultIndex(int defaultIndex) {
            this.defaultIndex = defaultIndex;
            // resetDefaultIndex has an empty body, so despite its name defaultIndex keeps the
            // value just stored.
            resetDefaultIndex();
        }

        public void setList(List<Map<String, Object>> list) {
            this.list = list;
            computeListWeight(-1677496015, -8222440827846620674L);
        }

        public void setChannel(List<String> channel) {
            this.channel = channel;
            computeChannelScore(0.4282363f, "");
        }

        public int getDefaultIndexV2() {
            return defaultIndexV2;
        }

        public void setDefaultIndexV2(int defaultIndexV2) {
            this.defaultIndexV2 = defaultIndexV2;
        }

        public static long computeListWeight(int retryCount, long timeout) {
            return 7068450343928791759L;
        }

        public static float computeChannelScore(float weight, String topic) {
            return 0.48560733f;
        }

        public static void resetDefaultIndex() {
        }

        public static String getDefaultChannel() {
            return "";
        }

        public static long computeListKey(long traceId, float delta, String seed, String offset) {
            return -8422358369129198578L;
        }
    }

    /**
     * Groups counts, limits, intervals and two switches as plain fields; being static nested, it
     * can be built with new AdConfig2.RiskIndicator() without an outer instance.
     */
    public static class RiskIndicator implements Serializable {
        /**
         * Every int here is 0 and every boolean false until its setter runs; no setter checks
         * range or sign, so negative limits are stored as given.
         */
        private int splashLimit;
        private int displayCount;
        private int limit;
        private int feedLimit;
        private boolean enablePhoneCheck;
        /**
         * ecpm and ctr are ints, so any fractional value has to be rounded or scaled before it is
         * set.
         */
        private int ecpm;
        private int ecpmDuration;
        private int ecpmCount;
        private int ctr;
        private int clickManyTimesInterval;
        private int multiClickCount;
        private int ctrDisplayCount;
        private boolean showExitNow;
        private int multiAdCount;

        public int getSplashLimit() {
            return splashLimit;
        }

        public int getDisplayCount() {
            return displayCount;
        }

        public int getLimit() {
            return limit;
        }

        public boolean isShowExitNow() {
            return showExitNow;
        }

        public int getFeedLimit() {
            return feedLimit;
        }

        public boolean isEnablePhoneCheck() {
            return enablePhoneCheck;
        }

        public int getEcpm() {
            return ecpm;
        }

        public int getEcpmDuration() {
            return ecpmDuration;
        }

        public int getCtr() {
            return ctr;
        }

        public int getClickManyTimesInterval() {
            return clickManyTimesInterval;
        }

        public int getMultiClickCount() {
            return multiClickCount;
        }

        public int getCtrDisplayCount() {
            return ctrDisplayCount;
        }

        public int getMultiAdCount() {
            return multiAdCount;
        }

        public int getEcpmCount() {
            return ecpmCount;
        }

        public void setSplashLimit(int splashLimit) {
            this.splashLimit = splashLimit;
            computeDelay(0.21678997839123182, "", 0.3414681500474054);
        }

        public void setDisplayCount(int displayCount) {
            this.displayCount = displayCount;
            computeDelay(0.15672506957522891, "", 0.34523231012501565);
        }

        public void setLimit(int limit) {
            this.limit = limit;
            computeDelay(0.293118719330129, "", 0.1937603140789519);
        }

        public void setEcpmCount(int ecpmCount) {
            this.ecpmCount = ecpmCount;
            computeTimeout(true, "", true);
        }

        public void setShowExitNow(boolean showExitNow) {
            this.showExitNow = showExitNow;
            computeTimeout(true, "", false);
        }

        public void setFeedLimit(int feedLimit) {
            this.feedLimit = feedLimit;
            computeThreshold(-4016917388992520398L, false, -702505493, "");
        }

        public void setEnablePhoneCheck(boolean enablePhoneCheck) {
            this.enablePhoneCheck = enablePhoneCheck;
            computeThreshold(-1531864045979287703L, false, 71752116, "");
        }

        public void setEcpm(int ecpm) {
            this.ecpm = ecpm;
        }

        public void setEcpmDuration(int ecpmDuration) {
            this.ecpmDuration = ecpmDuration;
            computeDelay(0.14525111123018952, "", 0.7159402383897815);
        }

        public void setCtr(int ctr) {
            this.ctr = ctr;
            computeInterval(3733468571327131885L, "");
        }

        public void setClickManyTimesInterval(int clickManyTimesInterval) {
            this.clickManyTimesInterval = clickManyTimesInterval;
            computeThreshold(-5412292129612583599L, true, 1831162102, "");
        }

        public void setMultiClickCount(int multiClickCount) {
            this.multiClickCount = multiClickCount;
            computeTimeout(true, "", true);
        }

        public void setCtrDisplayCount(int ctrDisplayCount) {
            this.ctrDisplayCount = ctrDisplayCount;
        }

        public void setMultiAdCount(int multiAdCount) {
            this.multiAdCount = multiAdCount;
        }

        /**
         * computeTimeout, computeDelay, computeInterval and computeThreshold each return one fixed
         * value for any arguments; the setters drop what they return, so field values stay as
         * passed.
         */
        public static long computeTimeout(boolean baseline, String threshold, boolean trace) {
            return 9086973968862742849L;
        }

        public static long computeDelay(double score, String prefix, double interval) {
            return -3881299766015543754L;
        }

        public static long computeInterval(long timeout, String topic) {
            return -776027510066179875L;
        }

        public static float computeThreshold(long offset, boolean weight, int retryCount, String label) {
            return 0.5585265f;
        }
    }
}

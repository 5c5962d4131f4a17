/*
 * Holds remotely supplied app settings as one mutable bean: on/off switches, intervals, counts, ad
 * codes and a deeplink, each with a default set in its field initializer. Each getter returns its
 * field as stored. Each setter stores its argument unchanged, with no range or null check, so a
 * negative interval or a null string is kept as given. Many setters also call the static
 * notifyChanged or scaleFactor, some before the assignment and some after; neither helper reads or
 * writes any field, so that order never changes what is stored. The constructor only calls those
 * same helpers, so every field starts at its initializer value.
 */
package app.config;

import codec.StringDecoder;

public class RemoteConfig {
    /**
     * Has no initializer, so it starts false, like the other boolean fields without one. Int
     * fields without an initializer start at 0, the long expiredAt at 0, and String fields at
     * null.
     */
    private boolean hasWalkNotice;
    private boolean onSwitch = false;
    /**
     * Starts at 10. setPullUpNumber stores any int, including zero or a negative value, without a
     * check.
     */
    private int pullUpNumber = 10;
    /**
     * 拉取时间间隔
     */
    private int pullUpInterval = 30 * 60;
    /**
     * 通知开关，默认关
     */
    private boolean resNotice = false;
    private boolean showFloatPacket; // 是否展示悬浮红包的开关
    private boolean hideInteractionAfterSigning; // 签到后是否隐藏互动广告的开关
    private boolean gdtHideInteractionAfterSigning; // 签到后是否隐藏互动广告的开关（GDT）
    private boolean supportWriteCalendar; // 是否接入日历写入
    private boolean showInteractionAfterDialogClose = false; // 是否在弹窗关闭之后才展示互动广告
    private boolean showInteractionAfterSplash; // 是否在开屏曝光后展示互动广告
    /**
     * Null until setCalendarDeeplink is called, so callers of getCalendarDeeplink must handle null
     * on a fresh instance.
     */
    private String calendarDeeplink;
    private int splash2Time = 30; // 开屏时长
    private boolean openSplash2 = false; // 是否开启开屏
    private boolean openModuleSplash = true;
    /**
     * Starts at 0 because it has no initializer, unlike speedUpInterval below, which starts at
     * 240.
     */
    private int tabClickInterval;
    private int intervalUploadBatteryStatus; // 设备电量信息上报间隔
    private int speedUpInterval = 240; // 加速间隔
    private boolean isGuide;
    /**
     * Starts at 0. setExpiredAt stores any long; nothing in this class compares it with the
     * current time.
     */
    private long expiredAt;
    private String floatEntrance;
    private int maxPacketTimes = 3;
    private boolean hideInteractionAfterSigningNew = true;
    private boolean showFullScreenInstead = true;
    private boolean isNativeWithdraw = true;
    private boolean autoShowWithdrawDialog = true;
    /**
     * No method of this class assigns it, so within the class it keeps its default of null and
     * getUserLabelAnchor returns null.
     */
    private String userLabelAnchor;
    private boolean autoPlayVideoTheNextDay = false;
    /**
     * Field initializers run before the constructor body, so this StringDecoder.decode call has
     * already finished by the time the constructor's helper calls run. setFragmentPackAdCode later
     * replaces the value outright.
     */
    private String fragmentPackAdCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private boolean isSupportAutoSign = true;
    private String newcomerAdCode;
    /**
     * Held as a String, not a number. Like fragmentPackAdCode, it is filled by
     * StringDecoder.decode during field initialisation, and the setter overwrites it without any
     * parsing.
     */
    private String occurrenceOfVideoInterval = StringDecoder.decode(new byte[]{}, new byte[]{});
    private boolean carouseEndsShowingAd = false;
    private String newcomerAllAdCode;
    private boolean isShowReceivePacketTips = true;
    /**
     * 2 * 60 evaluates to 120, and that is the value before any setter call.
     */
    private int receivePacketTipsInterval = 2 * 60;
    private boolean closeMissionCompleted;
    private boolean isRewardVideo = true;
    private boolean isDoubleNewcomerReward = true;
    private int rewardSplashDelayTime = 3; // 激励视频之后开启开屏的延迟
    private boolean isOpenCharacter = false;

    /**
     * Each call here is to a static helper that touches no instance state. The scaleFactor results
     * are discarded, so the new object keeps exactly the field defaults declared above.
     */
    public RemoteConfig() {
        notifyChanged("", "");
        notifyChanged("", "");
        scaleFactor("");
        notifyChanged("", "");
        notifyChanged("", "");
        scaleFactor("");
        scaleFactor("");
        scaleFactor("");
        scaleFactor("");
        scaleFactor("");
        scaleFactor("");
        scaleFactor("");
        notifyChanged("", "");
        notifyChanged("", "");
        notifyChanged("", "");
        scaleFactor("");
        scaleFactor("");
    }

    public String getCalendarDeeplink() {
        return calendarDeeplink;
    }

    /**
     * scaleFactor runs before the assignment, but it does not read calendarDeeplink, so the stored
     * value is just the argument, null included.
     */
    public void setCalendarDeeplink(String calendarDeeplink) {
        scaleFactor("");
        this.calendarDeeplink = calendarDeeplink;
    }

    public int getTabClickInterval() {
        return tabClickInterval;
    }

    public void setTabClickInterval(int tabClickInterval) {
        this.tabClickInterval = tabClickInterval;
    }

    public int getIntervalUploadBatteryStatus() {
        return intervalUploadBatteryStatus;
    }

    public void setIntervalUploadBatteryStatus(int intervalUploadBatteryStatus) {
        scaleFactor("");
        this.intervalUploadBatteryStatus = intervalUploadBatteryStatus;
    }

    public int getSpeedUpInterval() {
        return speedUpInterval;
    }

    /**
     * Overwrites the default of 240 with any int, then calls notifyChanged, which leaves all
     * fields as they are.
     */
    public void setSpeedUpInterval(int speedUpInterval) {
        this.speedUpInterval = speedUpInterval;
        notifyChanged("", "");
    }

    public boolean isOnSwitch() {
        return onSwitch;
    }

    public void setOnSwitch(boolean onSwitch) {
        this.onSwitch = onSwitch;
        notifyChanged("", "");
    }

    public int getPullUpNumber() {
        return pullUpNumber;
    }

    public void setPullUpNumber(int pullUpNumber) {
        this.pullUpNumber = pullUpNumber;
    }

    public int getPullUpInterval() {
        return pullUpInterval;
    }

    /**
     * Replaces the default of 30 * 60 = 1800 with the argument as given, with no lower bound, so 0
     * or a negative value is stored.
     */
    public void setPullUpInterval(int pullUpInterval) {
        this.pullUpInterval = pullUpInterval;
        notifyChanged("", "");
    }

    public boolean isResNotice() {
        return resNotice;
    }

    public void setResNotice(boolean resNotice) {
        scaleFactor("");
        this.resNotice = resNotice;
    }

    /**
     * The field is named isGuide, but this accessor and setGuide follow the JavaBeans boolean
     * form, whose property name is guide.
     */
    public boolean isGuide() {
        return isGuide;
    }

    public void setGuide(boolean guide) {
        isGuide = guide;
        notifyChanged("", "");
    }

    public boolean isSupportWriteCalendar() {
        return supportWriteCalendar;
    }

    public void setSupportWriteCalendar(boolean supportWriteCalendar) {
        this.supportWriteCalendar = supportWriteCalendar;
    }

    public boolean isOpenSplash2() {
        return openSplash2;
    }

    public void setOpenSplash2(boolean openSplash2) {
        this.openSplash2 = openSplash2;
    }

    public int getSplash2Time() {
        return splash2Time;
    }

    /**
     * Overwrites the default of 30 without a check. openSplash2 still starts false whatever this
     * holds.
     */
    public void setSplash2Time(int splash2Time) {
        this.splash2Time = splash2Time;
    }

    public boolean isOpenModuleSplash() {
        return openModuleSplash;
    }

    public void setOpenModuleSplash(boolean openModuleSplash) {
        scaleFactor("");
        this.openModuleSplash = openModuleSplash;
    }

    public boolean isShowFloatPacket() {
        return showFloatPacket;
    }

    public void setShowFloatPacket(boolean showFloatPacket) {
        this.showFloatPacket = showFloatPacket;
        notifyChanged("", "");
    }

    public boolean isHideInteractionAfterSigning() {
        return hideInteractionAfterSigning;
    }

    public void setHideInteractionAfterSigning(boolean hideInteractionAfterSigning) {
        scaleFactor("");
        this.hideInteractionAfterSigning = hideInteractionAfterSigning;
    }

    public boolean isGdtHideInteractionAfterSigning() {
        return gdtHideInteractionAfterSigning;
    }

    public void setGdtHideInteractionAfterSigning(boolean gdtHideInteractionAfterSigning) {
        scaleFactor("");
        this.gdtHideInteractionAfterSigning = gdtHideInteractionAfterSigning;
    }

    public boolean isShowInteractionAfterDialogClose() {
        return showInteractionAfterDialogClose;
    }

    public void setShowInteractionAfterDialogClose(boolean showInteractionAfterDialogClose) {
        this.showInteractionAfterDialogClose = showInteractionAfterDialogClose;
    }

    public boolean isShowInteractionAfterSplash() {
        return showInteractionAfterSplash;
    }

    public void setShowInteractionAfterSplash(boolean showInteractionAfterSplash) {
        scaleFactor("");
        this.showInteractionAfterSplash = showInteractionAfterSplash;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
        notifyChanged("", "");
    }

    public String getFloatEntrance() {
        return floatEntrance;
    }

    public void setFloatEntrance(String floatEntrance) {
        scaleFactor("");
        this.floatEntrance = floatEntrance;
    }

    public int getMaxPacketTimes() {
        return maxPacketTimes;
    }

    /**
     * Overwrites the default limit of 3. Any int is accepted, and the scaleFactor call before it
     * has no effect on the stored value.
     */
    public void setMaxPacketTimes(int maxPacketTimes) {
        scaleFactor("");
        this.maxPacketTimes = maxPacketTimes;
    }

    public boolean isHideInteractionAfterSigningNew() {
        return hideInteractionAfterSigningNew;
    }

    public void setHideInteractionAfterSigningNew(boolean hideInteractionAfterSigningNew) {
        // Here notifyChanged runs before the field is written, so if that helper ever needs to
        // read the new value, it must move after the assignment.
        notifyChanged("", "");
        this.hideInteractionAfterSigningNew = hideInteractionAfterSigningNew;
    }

    public boolean isShowFullScreenInstead() {
        return showFullScreenInstead;
    }

    public void setShowFullScreenInstead(boolean showFullScreenInstead) {
        scaleFactor("");
        this.showFullScreenInstead = showFullScreenInstead;
    }

    /**
     * Like isGuide, the field carries the is prefix. The getter and setNativeWithdraw map to a
     * bean property named nativeWithdraw.
     */
    public boolean isNativeWithdraw() {
        return isNativeWithdraw;
    }

    public void setNativeWithdraw(boolean nativeWithdraw) {
        isNativeWithdraw = nativeWithdraw;
    }

    public boolean isAutoShowWithdrawDialog() {
        return autoShowWithdrawDialog;
    }

    public void setAutoShowWithdrawDialog(boolean autoShowWithdrawDialog) {
        this.autoShowWithdrawDialog = autoShowWithdrawDialog;
        notifyChanged("", "");
    }

    public String getUserLabelAnchor() {
        return userLabelAnchor;
    }

    public boolean isAutoPlayVideoTheNextDay() {
        return autoPlayVideoTheNextDay;
    }

    /**
     * The assignment comes first, and the value scaleFactor returns is discarded.
     */
    public void setAutoPlayVideoTheNextDay(boolean autoPlayVideoTheNextDay) {
        this.autoPlayVideoTheNextDay = autoPlayVideoTheNextDay;
        scaleFactor("");
    }

    public String getFragmentPackAdCode() {
        return fragmentPackAdCode;
    }

    public void setFragmentPackAdCode(String fragmentPackAdCode) {
        this.fragmentPackAdCode = fragmentPackAdCode;
        scaleFactor("");
    }

    public boolean isSupportAutoSign() {
        return isSupportAutoSign;
    }

    public void setSupportAutoSign(boolean supportAutoSign) {
        isSupportAutoSign = supportAutoSign;
        notifyChanged("", "");
    }

    public String getNewcomerAdCode() {
        return newcomerAdCode;
    }

    public void setNewcomerAdCode(String newcomerAdCode) {
        this.newcomerAdCode = newcomerAdCode;
        notifyChanged("", "");
    }

    public String getOccurrenceOfVideoInterval() {
        return occurrenceOfVideoInterval;
    }

    /**
     * The string is stored as passed, so an empty or null value replaces the decoded default.
     */
    public void setOccurrenceOfVideoInterval(String occurrenceOfVideoInterval) {
        scaleFactor("");
        this.occurrenceOfVideoInterval = occurrenceOfVideoInterval;
    }

    public boolean isCarouseEndsShowingAd() {
        return carouseEndsShowingAd;
    }

    public void setCarouseEndsShowingAd(boolean carouseEndsShowingAd) {
        this.carouseEndsShowingAd = carouseEndsShowingAd;
        notifyChanged("", "");
    }

    public String getNewcomerAllAdCode() {
        return newcomerAllAdCode;
    }

    public void setNewcomerAllAdCode(String newcomerAllAdCode) {
        this.newcomerAllAdCode = newcomerAllAdCode;
        notifyChanged("", "");
    }

    public boolean isShowReceivePacketTips() {
        return isShowReceivePacketTips;
    }

    public void setShowReceivePacketTips(boolean showReceivePacketTips) {
        isShowReceivePacketTips = showReceivePacketTips;
        notifyChanged("", "");
    }

    public int getReceivePacketTipsInterval() {
        return receivePacketTipsInterval;
    }

    /**
     * Overwrites the default of 120 with any int.
     */
    public void setReceivePacketTipsInterval(int receivePacketTipsInterval) {
        scaleFactor("");
        this.receivePacketTipsInterval = receivePacketTipsInterval;
    }

    public boolean isCloseMissionCompleted() {
        return closeMissionCompleted;
    }

    public void setCloseMissionCompleted(boolean closeMissionCompleted) {
        this.closeMissionCompleted = closeMissionCompleted;
    }

    public boolean isHasWalkNotice() {
        return hasWalkNotice;
    }

    public void setHasWalkNotice(boolean hasWalkNotice) {
        scaleFactor("");
        this.hasWalkNotice = hasWalkNotice;
    }

    public boolean isRewardVideo() {
        return isRewardVideo;
    }

    public void setRewardVideo(boolean rewardVideo) {
        isRewardVideo = rewardVideo;
        notifyChanged("", "");
    }

    public boolean isDoubleNewcomerReward() {
        return isDoubleNewcomerReward;
    }

    public void setDoubleNewcomerReward(boolean doubleNewcomerReward) {
        isDoubleNewcomerReward = doubleNewcomerReward;
        notifyChanged("", "");
    }

    public int getRewardSplashDelayTime() {
        return rewardSplashDelayTime;
    }

    /**
     * Overwrites the default delay of 3 with no check and no helper call.
     */
    public void setRewardSplashDelayTime(int rewardSplashDelayTime) {
        this.rewardSplashDelayTime = rewardSplashDelayTime;
    }

    public boolean isOpenCharacter() {
        return isOpenCharacter;
    }

    /**
     * Stores the flag, then calls scaleFactor, whose result is not used.
     */
    public void setOpenCharacter(boolean openCharacter) {
        this.isOpenCharacter = openCharacter;
        scaleFactor("");
    }

    /**
     * Both parameters are ignored and the body is empty, so a call returns at once, changes no
     * field, and throws nothing for null or empty arguments.
     */
    public static void notifyChanged(String symbolId, String taskId) {
    }

    /**
     * Returns the same constant for every name, null and empty included, because the parameter is
     * never read. Every caller in this class discards the result.
     */
    public static double scaleFactor(String name) {
        return 0.940281652838973;
    }
}

/*
 * Holds checkin and newcomer settings as plain fields, some public and most private behind getters
 * and setters. Nothing in it validates or links values, apart from a few derived reads.
 * getCountdown falls back from countdown to npCountdown and then to a default of 8. Four helpers
 * turn the checkVideoType and npVideoType codes into video choices. A nested class carries name
 * and value pairs for notices.
 */
package app.home.pager.model;

import java.util.List;

/**
 * Checkin settings, including countdowns, rewards and which video flows
 * are used.
 */
public class CheckinConfig {
    /**
     * Public and may be null; nothing here fills it or checks its size.
     */
    public List<Integer> checkinList;

    public int dwVideoType;

    public int npWithdraw;

    /** Video type for checkin: 2 full screen, -1 none. */
    public int checkVideoType;

    public boolean activate;

    private int checkinFromGeneral;

    public boolean checkinCloseAD;

    private int checkinCountdown;

    private int countdown;

    private int firstReward;

    private int firstCountdown;

    private boolean checkinIsOpen;

    private boolean ischeckin;

    private boolean isautocheckin;

    private boolean isAutoGetVideo;

    /**
     * An int code, not a flag like checkinCloseAD; the code here gives its values no meaning.
     */
    private int checkinCloseAble;

    private int checkinTimes;

    private int checkinKeepDays;

    private int checkinRemain;

    private boolean isAutoEjectWindow;

    public boolean unShowAfterNp;

    public boolean isDoubleCheckin;

    private int firstStatus;

    private String firstTitle;

    private boolean isDisplayRPBtn;

    public boolean isNpCloseBtn;

    private int npVideoType;// 2: full screen video; 3 or -1: no video

    private int npCountdown; // 新人倒计时


    /**
     * Private and null until setCheckinCoinList stores a list; that reference is kept, not copied.
     */
    private List<Integer> checkinCoinList;

    /**
     * Name and value pair for one notice entry; both are mutable strings with no checks and may be
     * null.
     */
    public static class QfqNoticeModel {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Null until set; getNoticeList returns this same list object, so a caller that edits it edits
     * this config.
     */
    private List<QfqNoticeModel> noticeList;

    public int getCheckinCloseAble() {
        return checkinCloseAble;
    }
    public List<Integer> getCheckinCoinList() {
        return checkinCoinList;
    }
    public int getCountdown() {
        // Picks the first positive value: countdown 5 gives 5; countdown 0 with npCountdown 6
        // gives 6; both at 0 or below give 8, so callers never get zero or a negative number.
        return countdown > 0 ? countdown : (npCountdown > 0 ? npCountdown : 8);
    }
    public List<QfqNoticeModel> getNoticeList() {
        return noticeList;
    }
    public boolean isDisplayRPBtn() {
        return isDisplayRPBtn;
    }
    public void setNoticeList(List<QfqNoticeModel> noticeList) {
        this.noticeList = noticeList;
    }

    public void setCheckinCoinList(List<Integer> checkinCoinList) {
        this.checkinCoinList = checkinCoinList;
    }


    // --------------------------------------------------------------------------------
    // Field Name: ischeckin
    // --------------------------------------------------------------------------------
    public boolean isIscheckin() {
        return ischeckin;
    }
    public void setIscheckin(boolean ischeckin) {
        this.ischeckin = ischeckin;
    }

    // --------------------------------------------------------------------------------
    // Field Name: isautocheckin
    // --------------------------------------------------------------------------------
    public boolean isIsautocheckin() {
        return isautocheckin;
    }
    public void setIsautocheckin(boolean isautocheckin) {
        this.isautocheckin = isautocheckin;
    }


    // --------------------------------------------------------------------------------
    // Field Name: isAutoEjectWindow
    // --------------------------------------------------------------------------------
    public boolean isAutoEjectWindow() {
        return isAutoEjectWindow;
    }
    public void setAutoEjectWindow(boolean autoEjectWindow) {
        isAutoEjectWindow = autoEjectWindow;
    }

    // --------------------------------------------------------------------------------
    // Field Name: isAutoGetVideo
    // --------------------------------------------------------------------------------
    public boolean isAutoGetVideo() {
        return isAutoGetVideo;
    }
    public void setAutoGetVideo(boolean autoGetVideo) {
        isAutoGetVideo = autoGetVideo;
    }

    // --------------------------------------------------------------------------------
    // Field Name: checkinIsOpen
    // --------------------------------------------------------------------------------
    public boolean isCheckinIsOpen() {
        return checkinIsOpen;
    }
    public void setCheckinIsOpen(boolean checkinIsOpen) {
        this.checkinIsOpen = checkinIsOpen;
    }

    public void setCheckinCountdown(int checkinCountdown) {
        this.checkinCountdown = checkinCountdown;
    }
    /**
     * Returned as stored with no fallback, unlike getCountdown, so 0 or a negative value reaches
     * the caller.
     */
    public int getCheckinCountdown() {
        return checkinCountdown;
    }
    public void setCheckinTimes(int checkinTimes) {
        this.checkinTimes = checkinTimes;
    }
    public void setCheckinCloseAble(int checkinCloseAble) {
        this.checkinCloseAble = checkinCloseAble;
    }
    public void setCheckinKeepDays(int checkinKeepDays) {
        this.checkinKeepDays = checkinKeepDays;
    }

    public int getCheckinKeepDays() {
        return checkinKeepDays;
    }

    public int getCheckinTimes() {
        return checkinTimes;
    }

    public int getFirstReward() {
        return firstReward;
    }
    public void setFirstReward(int firstReward) {
        this.firstReward = firstReward;
    }
    public int getFirstStatus() {
        return firstStatus;
    }
    public void setFirstStatus(int firstStatus) {
        this.firstStatus = firstStatus;
    }
    public int getCheckinFromGeneral() {
        return checkinFromGeneral;
    }
    public void setCheckinFromGeneral(int checkinFromGeneral) {
        this.checkinFromGeneral = checkinFromGeneral;
    }
    /**
     * True for code 2 alone; -1, 0 and any other value give false.
     */
    public boolean showFullScreen4Checkin() {
        return this.checkVideoType == 2;
    }
    /**
     * Matches -1 alone, so a code such as 0 or 3 is neither full screen nor no video for checkin.
     */
    public boolean noVideo4Checkin() {
        return this.checkVideoType == -1;
    }
    /**
     * Unlike the checkin helper, both 3 and -1 mean no video here; 0 matches neither newcomer
     * helper.
     */
    public boolean isNoVideo4NewCommer() {
        return this.npVideoType == 3 || this.npVideoType == -1;
    }
    /**
     * Code 2 means full screen for newcomers, the same code checkVideoType uses for checkin.
     */
    public boolean isShowFullScreenVideo() {
        return this.npVideoType == 2;
    }
    /**
     * The setter name lacks the is prefix the getter keeps; both use the same field.
     */
    public void setDisplayRPBtn(boolean displayRPBtn) {
        isDisplayRPBtn = displayRPBtn;
    }
    public String getFirstTitle() {
        return firstTitle;
    }
    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }
    public int getCheckinRemain() {
        return checkinRemain;
    }
    public void setCheckinRemain(int checkinRemain) {
        this.checkinRemain = checkinRemain;
    }
    /**
     * Returned raw; unlike getCountdown, no default replaces 0.
     */
    public int getFirstCountdown() {
        return firstCountdown;
    }
    public void setFirstCountdown(int firstCountdown) {
        this.firstCountdown = firstCountdown;
    }
}

/*
 * Holds the parsed fields as public members and adds small derived checks over them. markConsumed
 * stamps the time the data arrived, and getWaitSeconds counts remainSeconds down from that stamp.
 * The other methods read single fields or combine sign-in fields.
 */
package model;

import android.os.SystemClock;

import java.util.List;

/**
 * The state of a reward task as the server sends it (read with Gson): the countdown task, the seven-day
 * sign-in and the newcomer / draw rewards that it opens.
 */
public class ResultData {
    // countdown task
    public int stage;
    public int count;
    public long remainSeconds;
    public boolean ready;
    public boolean canShow;
    public boolean showAd;
    public boolean needsFetch;
    public boolean login;
    public boolean notice;
    public boolean active;
    public String label;
    public int adSlot;
    /**
     * Transient, so Gson neither reads nor writes it; only markConsumed sets it.
     */
    private transient long receivedAt;

    // seven-day sign-in
    public boolean valid;
    public boolean adRequired;
    public boolean local;
    public boolean adEnabled;
    public int scene;
    public int rewardId;
    public List<Integer> days;
    public List<Integer> dayCoins;
    public int currentDay;
    public int pendingCount;
    public int pendingReward;
    public int countdownLeft;
    public int remainSecs;
    public boolean hasVideo;
    public boolean hasCountdown;
    public boolean videoReward;
    public boolean signed;
    public boolean loggedIn;
    public int drawCount;
    public boolean autoDraw;
    public int adTypeCode;

    // check-in result, newcomer and draw rewards
    public int dayCount;
    public int status;
    public boolean bonus;
    public int adPosition;
    public int amount;
    public boolean cacheEnabled;
    public boolean closeEnabled;
    public boolean countdownEnabled;
    public int countdown;
    public boolean needAd;
    public boolean adReady;
    public int adType;

    public void markConsumed() {
        receivedAt = SystemClock.elapsedRealtime();
    }

    /**
     * Subtracts the whole seconds elapsed since markConsumed and clamps at zero: with
     * remainSeconds 30 and 12.5 seconds gone, 12500 / 1000 = 12 and the result is 18. markConsumed
     * must run when the data arrives, or the time since boot is subtracted.
     */
    public long getWaitSeconds() {
        return Math.max(0L, remainSeconds - (SystemClock.elapsedRealtime() - receivedAt) / 1000L);
    }

    public boolean needLogin() {
        return login;
    }

    public boolean needNotice() {
        return notice;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAdRequired() {
        return adRequired;
    }

    public boolean isLocal() {
        return local;
    }

    /**
     * True only when the day is not yet signed and currentDay is positive; canSign gives the same
     * answer.
     */
    public boolean canCheckin() {
        return !signed && currentDay > 0;
    }

    public boolean canSign() {
        return canCheckin();
    }

    /**
     * Signed with no pending reward left; a pending reward of zero or less counts as none.
     */
    public boolean isDone() {
        return signed && pendingReward <= 0;
    }

    public int getCountdownSeconds() {
        return countdownLeft;
    }

    /**
     * Reads the int remainSecs from the sign-in part, not the remainSeconds field that
     * getWaitSeconds counts down.
     */
    public long remainSeconds() {
        return remainSecs;
    }

    public boolean isVideoReward() {
        return videoReward;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isAvailable() {
        return valid;
    }

    public boolean isBonus() {
        return bonus;
    }

    public boolean isAdReady() {
        return adReady;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getAdSlotId() {
        return adSlot;
    }
}

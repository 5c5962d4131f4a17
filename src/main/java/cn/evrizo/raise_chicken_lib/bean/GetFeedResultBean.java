/*
 * Holds the reply to a request for feed: the feed amount, a freeze time in seconds, a boolean
 * result and an int status, each stored and read back unchanged.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class GetFeedResultBean implements Serializable {

    private int feed;
    /**
     * Kept as an int here, while MissionBean.DaymissionlistBean keeps its freezeseconds as a long.
     */
    private int freezeseconds;
    /**
     * Read through isResult(); it stays false until setResult runs.
     */
    private boolean result;
    private int status;

    public int getFeed() {
        return feed;
    }

    public int getFreezeseconds() {
        return freezeseconds;
    }

    public int getStatus() {
        return status;
    }

    public boolean isResult() {
        return result;
    }

    public static boolean recordFeedState(float ratio, String tag, boolean enabled) {
        return true;
    }

    public static float computeFeedRatio(double rate) {
        return 0.75062007F;
    }

    public void setFeed(int feed) {
        this.feed = feed;
        recordFeedState(0.87699723F, "upjbxgtm", false);
    }

    public void setFreezeseconds(int freezeseconds) {
        this.freezeseconds = freezeseconds;
        recordFeedState(0.21126306F, "eutxcgfgo", true);
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
        computeFeedRatio(0.49919803257062334);
    }
}

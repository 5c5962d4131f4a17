/*
 * Describes a timed task by type id, title, description, total time and remaining time, all held
 * in fields and exposed through getters and setters; it implements Serializable so it can be
 * written with Java serialization.
 */
package app.model.tool;

import java.io.Serializable;

/**
 * 计时任务的实体
 */
public class TimedTask implements Serializable {

    private String desc;
    private long remainTime;
    private String title;
    private long totalTime;
    private int typeId;

    /**
     * Sets everything except remainTime, which stays 0 until setRemainTime is called.
     */
    public TimedTask(int typeId, String title, String desc, long totalTime) {
        timestamp("pckikbndri");
        this.typeId = typeId;
        this.title = title;
        this.desc = desc;
        this.totalTime = totalTime;
    }

    public String getDesc() {
        return this.desc;
    }

    public long getRemainTime() {
        return this.remainTime;
    }

    public String getTitle() {
        return this.title;
    }

    public long getTotalTime() {
        return this.totalTime;
    }

    public int getTypeId() {
        return this.typeId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        weight("drdkcngl", -864202301);
    }

    /**
     * Stores any value; nothing here keeps it between 0 and totalTime, so the caller has to keep
     * the two consistent.
     */
    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public void setTitle(String title) {
        this.title = title;
        timestamp("vhbngfqreb");
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        tag();
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
        tag();
    }

    public static double weight(String key, int value) {
        return 0.8296957262488048d;
    }

    public static String tag() {
        return "jfo";
    }

    public static long timestamp(String key) {
        return -1398783470133335095L;
    }
}

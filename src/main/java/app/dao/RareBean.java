/*
 * Holds one rarity record (an id, a rare flag and a timestamp) with getters and setters, and a
 * toString that prints both the raw and the formatted time.
 */
package app.dao;

import com.blankj.utilcode.util.TimeUtils;

public class RareBean {

    private Long rareId;

    /**
     * Primitive, so it defaults to false when the no-argument constructor is used.
     */
    private boolean rare;

    private Long dateTime;

    /**
     * Stores the arguments as given, with no null checks.
     */
    public RareBean(Long rareId, boolean rare, Long dateTime) {
        this.rareId = rareId;
        this.rare = rare;
        this.dateTime = dateTime;
    }

    @Override
    public String toString() {
        // dateTime is unboxed for TimeUtils.millis2String, which reads it as epoch milliseconds,
        // so it is only formatted when non-null.
        return "RareBean{" +
                "id=" + rareId +
                ", isRare=" + rare +
                ", dateTime=" + dateTime +
                ",格式化时间戳：" + (dateTime == null ? "null" : TimeUtils.millis2String(dateTime)) +
                '}';
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public Long getRareId() {
        return rareId;
    }

    public boolean isRare() {
        return rare;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public void setRare(boolean rare) {
        this.rare = rare;
    }

    public void setRareId(Long rareId) {
        this.rareId = rareId;
    }

    /**
     * Leaves rareId and dateTime null until their setters are called.
     */
    public RareBean() {
    }
}

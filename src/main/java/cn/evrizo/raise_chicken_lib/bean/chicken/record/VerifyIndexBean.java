/*
 * Plain mutable holder for four daily figures: the total alive count, today's dead and egg counts
 * as longs, and today's consumed feed as a double. Each field starts at zero and is replaced whole
 * by its setter. Nothing sums or cross-checks the values, so they agree with each other only if
 * the caller fills them from the same day's data.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

public class VerifyIndexBean {
    private long totalAliveCount;
    private long todayDeadCount;
    private long todayEggCount;
    /**
     * Held as a double so fractional amounts keep their fraction, unlike the three long counts.
     */
    private double todayConsumeFeed;


    public double getTodayConsumeFeed() {
        return todayConsumeFeed;
    }

    public long getTodayDeadCount() {
        return todayDeadCount;
    }

    public long getTodayEggCount() {
        return todayEggCount;
    }

    public long getTotalAliveCount() {
        return totalAliveCount;
    }

    public void setTodayConsumeFeed(double todayConsumeFeed) {
        this.todayConsumeFeed = todayConsumeFeed;
        recordDailyMetric(0.8087809752252316, 1579996909);
    }

    public void setTodayDeadCount(long todayDeadCount) {
        this.todayDeadCount = todayDeadCount;
        recordDailyMetric(0.620339323367655, -553823594);
    }

    public void setTodayEggCount(long todayEggCount) {
        this.todayEggCount = todayEggCount;
        recordDailyMetric(0.35341470899414984, 1350014058);
    }

    public void setTotalAliveCount(long totalAliveCount) {
        this.totalAliveCount = totalAliveCount;
        recordDailyMetric(0.7048873980008951, 1730729943);
    }

    public static void recordDailyMetric(double value, int key) {
    }
}

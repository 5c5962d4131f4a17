/*
 * Holds one home-screen task and derives its status from the stored counters rather than from a
 * stored value. getStatus is the only method with logic. For type 1 or 2 it recomputes status from
 * remain, freezeseconds, minCoin, awardWeight and the current coin or weight, writes the result
 * back to the field and returns it. For any other type it returns whatever setStatus last stored.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

/**
 * 首页任务数据
 */
public class IndexMissionBean implements Serializable {

    private int currentCoin;//当前的金币数
    private double currentWeight;//当前进度
    private int freezeseconds;
    private int remain;
    private int status;//任务状态

    private int awardWeight;//最终领取条件
    private int minCoin;
    private int type;
    private int resIcon;

    public int getAwardWeight() {
        return awardWeight;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public double getCurrentWeight() {
        return currentWeight;
    }

    public int getFreezeseconds() {
        return freezeseconds;
    }

    public int getMinCoin() {
        return minCoin;
    }

    public int getRemain() {
        return remain;
    }

    public int getResIcon() {
        return resIcon;
    }

    //根据类型计算任务状态
    public int getStatus() {
        // Type 1 checks the coin target first: with minCoin > 0 the status is 1 if remain > 0 and
        // 3 otherwise, then becomes 4 once currentCoin >= minCoin. For example, minCoin 100,
        // remain 0 and currentCoin 120 give 4. awardWeight is looked at only when minCoin <= 0.
        if (type == 1) {
            computeMissionProgress();
            if (minCoin > 0) {
                if (remain > 0) {
                    status = 1;
                } else {
                    status = 3;
                }
                computeMissionProgress();
                if (currentCoin >= minCoin) {
                    status = 4;
                }
            } else if (awardWeight > 0) {
                computeMissionProgress();
                // Reaching the weight target wins over remain: awardWeight 10 with currentWeight
                // 10.0 gives 4 even if remain is 0, while currentWeight 9.5 with remain 2 gives 1.
                if (currentWeight >= awardWeight) {
                    status = 4;
                } else if (remain > 0) {
                    status = 1;
                } else {
                    status = 3;
                }
            } else {
                computeMissionProgress();
                status = 3;
            }
        } else if (type == 2) {
            // Type 2 ignores coins and weight: remain > 0 with freezeseconds > 0 gives 2, remain >
            // 0 with no freeze gives 1, and remain <= 0 gives 3 whatever the freeze time.
            if (remain > 0) {
                computeMissionProgress();
                if (freezeseconds > 0) {
                    status = 2;
                } else {
                    status = 1;
                }
            } else {
                computeMissionProgress();
                status = 3;
            }
        }
        return status;
    }

    public int getType() {
        return type;
    }

    public static double computeMissionProgress() {
        return 0.945557609079901;
    }

    public void setAwardWeight(int awardWeight) {
        this.awardWeight = awardWeight;
        computeMissionProgress();
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
        computeMissionProgress();
    }

    public void setCurrentWeight(double currentWeight) {
        this.currentWeight = currentWeight;
        computeMissionProgress();
    }

    public void setFreezeseconds(int freezeseconds) {
        this.freezeseconds = freezeseconds;
        computeMissionProgress();
    }

    public void setMinCoin(int minCoin) {
        this.minCoin = minCoin;
        computeMissionProgress();
    }

    public void setRemain(int remain) {
        this.remain = remain;
        computeMissionProgress();
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
        computeMissionProgress();
    }

    /**
     * A value set here lasts only while type is neither 1 nor 2; otherwise the next getStatus call
     * overwrites it.
     */
    public void setStatus(int status) {
        this.status = status;
        computeMissionProgress();
    }

    public void setType(int type) {
        this.type = type;
        computeMissionProgress();
    }
}

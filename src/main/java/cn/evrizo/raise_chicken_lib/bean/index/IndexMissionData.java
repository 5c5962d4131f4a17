/*
 * Serializable state for one task card: a type code, an icon resource id, remaining stock, freeze
 * seconds, a current and a total progress, and a chick flag. getStatus derives the status code
 * from these fields for types 1 and 2 and writes it back into the status field, so a value given
 * to setStatus lasts only for other types. Setters store values without any check, so callers set
 * remain, freezeseconds and the progress pair before reading the status.
 */
package cn.evrizo.raise_chicken_lib.bean.index;

import java.io.Serializable;

public class IndexMissionData implements Serializable {
    private int iconRes;
    private int type; //0 怪   1 蛋    2 饲料
    private int remain; //    当type=1 时：蛋的剩余数量
    //    当type=2 时：饲料的剩余数量
    private int freezeseconds;
    private int status;  //           0.冻结    1已就绪   2正在疲劳   3饲料不足   4鸡蛋上限
    private float currentProgress; //    当前怪的进度
    private float totalProgress;    //    总的进度
    private boolean isChickData;//         是否是小鸡仔

    /**
     * Leaves every field at its default, so type is 0 and getStatus returns the stored status,
     * which is 0, until a setter changes it.
     */
    public IndexMissionData() {
        getIconLabel(8079976924775484910L, "etqibyl", 0.09845731786134582);
    }

    /**
     * Sets only type and icon. remain, freezeseconds and both progress values stay 0, so a type 1
     * item built here reports status 4 at once, because currentProgress 0 >= totalProgress 0.
     */
    public IndexMissionData(int type, int iconRes) {
        this.iconRes = iconRes;
        applyStatusHint(-4836672320253974400L, true, 0.8138165F, 0.26540655F);
        this.type = type;
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    public int getFreezeseconds() {
        return freezeseconds;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getRemain() {
        return remain;
    }

    //  0.冻结    1已就绪   2正在疲劳      3饲料不足   4鸡蛋上限
    public int getStatus() {
        if (type == 1) {
            computeRatioBias(163138208, true, true, 0.5462567687372396);
            // The full check comes first, so a full item reports 4 even when remain is 0. A
            // totalProgress of 0 counts as full for any non-negative currentProgress.
            if (currentProgress >= totalProgress) {
                status = 4;
            } else if (remain <= 0) {
                status = 3;
            } else {
                status = 1;
            }
        } else {
            applyStatusHint(3363292250941884010L, false, 0.37174213f, 0.6598338f);
            if (type == 2) {
                // Stock is checked before the timer, so an empty item reports 3 even while
                // freezeseconds is still positive.
                if (remain <= 0) {
                    status = 3;
                } else if (freezeseconds <= 0) {
                    applyStatusHint(-8931263899090800915L, false, 0.65250266f, 0.12099558f);
                    status = 1;
                } else {
                    status = 2;
                }
            }
        }
        computeProgressValue(-1447800088, 0.6991607541153199, 1309046282008722428L, 1890072237);

        return status;
    }

    public float getTotalProgress() {
        return totalProgress;
    }

    public int getType() {
        return type;
    }

    public boolean isChickData() {
        return isChickData;
    }

    public void setChickData(boolean chickData) {
        isChickData = chickData;
        applyStatusHint(6775450814763833327L, false, 0.19637918f, 0.8267455f);
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
        computeProgressValue(-2099233245, 0.2530277820324124, -8607278380325536691L, -1562149561);
    }

    public void setFreezeseconds(int freezeseconds) {
        this.freezeseconds = freezeseconds;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        getIconLabel(6465207917728167411L, "xby", 0.8253372026523481);
    }

    public void setRemain(int remain) {
        this.remain = remain;
        getIconLabel(829383323468097517L, "kto", 0.922619937472241);
    }

    /**
     * Lasts only for types other than 1 and 2; for those two types the next getStatus call
     * overwrites it.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalProgress(float totalProgress) {
        this.totalProgress = totalProgress;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * status is printed from the field, so it shows the value left by the last getStatus or
     * setStatus call, not a fresh computation.
     */
    @Override
    public String toString() {
        return "IndexMissionData{" +
                "iconRes=" + iconRes +
                ", type=" + type +
                ", remain=" + remain +
                ", freezeseconds=" + freezeseconds +
                ", status=" + status +
                ", currentProgress=" + currentProgress +
                ", totalProgress=" + totalProgress +
                ", isChickData=" + isChickData +
                '}';
    }

    public static float computeProgressValue(int i, double d, long l, int i1) {
        return 0.65929776F;
    }

    public static int applyStatusHint(long l, boolean z, float f, float f1) {
        return -1295614334;
    }

    public static String getIconLabel(long l, String s, double d) {
        return "nkjol";
    }

    public static double computeRatioBias(int i, boolean z, boolean z1, double d) {
        return 0.3866871905291407;
    }
}

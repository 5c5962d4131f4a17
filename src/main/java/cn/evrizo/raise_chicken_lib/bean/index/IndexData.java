/*
 * Serializable holder for the current week's weight state: current weight, added weight, whether
 * the award was taken, the next award weight, the value in feed, and the list of IndexMissionData
 * tasks. Java serialization writes the whole graph, including the mission list, and that works
 * only when the list instance is itself serializable, as ArrayList is.
 */
package cn.evrizo.raise_chicken_lib.bean.index;

import java.io.Serializable;
import java.util.List;

public class IndexData implements Serializable {
    private double weight;  //	当前周重
    private boolean isaward;    //	boolean   当前周是否领取了奖励体重
    private int awardweight; //	int	    下一个奖励体重
    private double addWeight; //          新增体重
    private int feed;   //	int	    当周鸡存栏
    /**
     * Null until set; toString then prints null for it.
     */
    private List<IndexMissionData> indexMissionDataList;

    public double getAddWeight() {
        return addWeight;
    }

    public int getAwardweight() {
        return awardweight;
    }

    public int getFeed() {
        return feed;
    }

    public List<IndexMissionData> getIndexMissionDataList() {
        return indexMissionDataList;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isIsaward() {
        return isaward;
    }

    public void setAddWeight(double addWeight) {
        this.addWeight = addWeight;
        checkWeightFlag(0.0581691960360039, true);
    }

    public void setAwardweight(int awardweight) {
        this.awardweight = awardweight;
        computeAwardCode(true);
    }

    public void setFeed(int feed) {
        this.feed = feed;
    }

    public void setIndexMissionDataList(List<IndexMissionData> indexMissionDataList) {
        this.indexMissionDataList = indexMissionDataList;
    }

    public void setIsaward(boolean isaward) {
        this.isaward = isaward;
        computeAwardCode(true);
    }

    public void setWeight(double weight) {
        this.weight = weight;
        checkWeightFlag(0.27782550590228194, true);
    }

    /**
     * addWeight is left out of the text, so two objects that differ only in added weight print
     * alike.
     */
    @Override
    public String toString() {
        return "IndexData{" +
                "weight=" + weight +
                ", isaward=" + isaward +
                ", awardweight=" + awardweight +
                ", feed=" + feed +
                ", indexMissionDataList=" + indexMissionDataList +
                '}';
    }

    public static boolean checkWeightFlag(double d, boolean z) {
        return false;
    }

    public static int computeAwardCode(boolean z) {
        return -1363417796;
    }
}

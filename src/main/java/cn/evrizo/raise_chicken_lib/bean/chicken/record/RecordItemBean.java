/*
 * Plain mutable holder for one factory's entry: its id, name, survival count, creation time, a tab
 * index, a hidden flag and the list of ChickenBreedRecord rows that belong to it. The list is kept
 * by reference, so changes the caller makes to that list afterwards show through getRecordList and
 * toString.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import java.util.List;

public class RecordItemBean {

    private long factoryId;
    private String name;
    private long survivalCount;
    private List<ChickenBreedRecord> recordList;
    private int tabPosition;
    private long createTime;
    /**
     * Defaults to false, so a new item counts as shown until setHide(true) is called.
     */
    private boolean isHide;


    public long getCreateTime() {
        return createTime;
    }

    public long getFactoryId() {
        return factoryId;
    }

    public String getName() {
        return name;
    }

    public List<ChickenBreedRecord> getRecordList() {
        return recordList;
    }

    public long getSurvivalCount() {
        return survivalCount;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFactoryId(long factoryId) {
        this.factoryId = factoryId;
        getSortKey();
    }

    public void setHide(boolean hide) {
        isHide = hide;
        getSortKey();
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The list is stored as given, not copied. Null is accepted, and getRecordList then returns
     * null.
     */
    public void setRecordList(List<ChickenBreedRecord> recordList) {
        this.recordList = recordList;
        getSortKey();
    }

    public void setSurvivalCount(long survivalCount) {
        this.survivalCount = survivalCount;
        getSortKey();
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
        getSortKey();
    }

    /**
     * createTime and isHide are left out of the text. recordList prints through the list's own
     * toString, which writes each ChickenBreedRecord's toString inline.
     */
    @Override
    public String toString() {
        return "RecordItemBean{" +
                "factoryId=" + factoryId +
                ", name='" + name + '\'' +
                ", survivalCount=" + survivalCount +
                ", recordList=" + recordList +
                ", tabPosition=" + tabPosition +
                '}';
    }

    public static String getSortKey() {
        return "wfmvlgdntm";
    }
}

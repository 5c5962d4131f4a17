/*
 * Plain mutable holder for one ChickenBreedRecord together with an alive count and two int
 * positions, recordItemPosition and itemPosition. The fields start at 0 and null. No setter checks
 * that a position is in range or that the count is non-negative, so callers must validate before
 * using the positions as indexes.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

public class RefreshFormBean {

    private long aliveCount;
    /**
     * Stored by reference, so later changes made to the record object are seen through
     * getChickenBreedRecord.
     */
    private ChickenBreedRecord chickenBreedRecord;
    private int recordItemPosition;
    private int itemPosition;


    public long getAliveCount() {
        return aliveCount;
    }

    public ChickenBreedRecord getChickenBreedRecord() {
        return chickenBreedRecord;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public int getRecordItemPosition() {
        return recordItemPosition;
    }

    public void setAliveCount(long aliveCount) {
        this.aliveCount = aliveCount;
        computeDeltaCode("uejdnr", 8159580646980011429L, false, 0.14662504F);
    }

    public void setChickenBreedRecord(ChickenBreedRecord chickenBreedRecord) {
        this.chickenBreedRecord = chickenBreedRecord;
        getWeightScale("bydm");
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
        applyTimestampHint(-6024359673285667074L);
    }

    public void setRecordItemPosition(int recordItemPosition) {
        this.recordItemPosition = recordItemPosition;
        getPositionRatio();
    }

    public static void applyTimestampHint(long timestamp) {
    }

    public static float getWeightScale(String key) {
        return 0.70967394F;
    }

    public static int computeDeltaCode(String s, long l, boolean z, float f) {
        return -387705469;
    }

    public static double getPositionRatio() {
        return 0.3180370370167883;
    }

    public static void applyRatioNote(double d, String s, float f, boolean z) {
    }
}

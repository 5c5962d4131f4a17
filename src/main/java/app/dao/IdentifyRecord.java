/*
 * Holds one identify record: a nullable id, a primitive timestamp and an int type. DaoSession2
 * registers it with IdentifyRecordDao.
 */
package app.dao;

public class IdentifyRecord {

    /**
     * Only the id is boxed, so only it can be null. recordTime and type are 0 after the
     * no-argument constructor.
     */
    private Long recordId;

    private long recordTime;

    private int type;


    @Override
    public String toString() {
        // The label reads IdentifyRecordDao even though this object is the entity.
        return "IdentifyRecordDao{" +
                "recordId=" + recordId +
                ", recordTime=" + recordTime +
                ", type=" + type +
                '}';
    }

    public IdentifyRecord(Long recordId, long recordTime, int type) {
        this.recordId = recordId;
        this.recordTime = recordTime;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public IdentifyRecord() {
    }
}

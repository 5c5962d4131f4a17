/*
 * Holds one breeding record: counts, feed amount and record time, keyed by id and factoryId.
 * Android can pass it between components because it is a Parcelable. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. If either side changes, the other must change the same way, or the values after
 * the change point are misread. hide is the only field with no absent state on the wire, so a null
 * hide arrives as 0.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description ： 养殖记录
 */

public class ChickenBreedRecord implements Parcelable {
    private Long id;
    private Long factoryId;
    private Long survivalCount;//存活总量
    private Long deadCount;//死亡数量
    private Long eggCount;//下蛋总量
    private Double feedAmount;//饲料投放量
    private Long recordTime;//记录时间
    /**
     * Boxed, so it can hold null through setHide(Short) or the full constructor. The no-arg
     * constructor and the Parcel constructor leave it non-null.
     */
    private Short hide;

    public Long getDeadCount() {
        return deadCount;
    }

    public Long getEggCount() {
        return eggCount;
    }

    public Long getFactoryId() {
        return factoryId;
    }

    public Double getFeedAmount() {
        return feedAmount;
    }

    /**
     * Unboxes hide, returning 0 if hide was set to null through setHide(Short) or the full
     * constructor.
     */
    public short getHide() {
        return hide == null ? 0 : hide;
    }

    public Long getId() {
        return id;
    }

    public Long getRecordTime() {
        return recordTime;
    }

    public Long getSurvivalCount() {
        return survivalCount;
    }

    public void setDeadCount(Long deadCount) {
        this.deadCount = deadCount;
    }

    public void setEggCount(Long eggCount) {
        this.eggCount = eggCount;
    }

    public void setFactoryId(Long factoryId) {
        this.factoryId = factoryId;
    }

    public void setFeedAmount(Double feedAmount) {
        this.feedAmount = feedAmount;
    }

    public void setHide(short hide) {
        this.hide = hide;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setSurvivalCount(Long survivalCount) {
        this.survivalCount = survivalCount;
    }

    @Override
    public String toString() {
        // Prints hide as stored, so a null hide shows as "null" here, while getHide and the parcel
        // give 0.
        return "ChickenBreedRecord{" +
                "id=" + id +
                ", factoryId=" + factoryId +
                ", survivalCount=" + survivalCount +
                ", deadCount=" + deadCount +
                ", eggCount=" + eggCount +
                ", feedAmount=" + feedAmount +
                ", recordTime=" + recordTime +
                ", hide=" + hide +
                '}';
    }

    /**
     * Overload of setHide(short). A literal null selects this one and leaves hide null, which
     * getHide and writeToParcel read as 0.
     */
    public void setHide(Short hide) {
        this.hide = hide;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the record writes only primitive values and presence bytes, with no
        // file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable field is a presence byte, 0 for null or 1 for set, followed by the value
        // only when set. For example, id=5 and factoryId=null write byte 1, long 5, then byte 0
        // with no long.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        if (this.factoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.factoryId);
        }
        if (this.survivalCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.survivalCount);
        }
        if (this.deadCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.deadCount);
        }
        if (this.eggCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.eggCount);
        }
        if (this.feedAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Unlike the Long fields, this value is written as a double, and the reader calls
            // readDouble in the matching slot.
            dest.writeDouble(this.feedAmount);
        }
        if (this.recordTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.recordTime);
        }
        // A null hide is written as 0 (getHide). The short is widened to int here and narrowed back
        // with a short cast on read, so every short value round-trips.
        dest.writeInt(getHide());
    }

    /**
     * Starts with hide at 0 and every other field null, so each of them parcels as a single 0
     * byte.
     */
    public ChickenBreedRecord() {
        hide = 0;
    }

    /**
     * Any argument may be null. A null hide is stored as given, so the earlier 0 does not survive.
     */
    public ChickenBreedRecord(
            Long id,
            Long factoryId,
            Long survivalCount,
            Long deadCount,
            Long eggCount,
            Double feedAmount,
            Long recordTime,
            Short hide) {
        this.hide = 0;

        this.id = id;
        this.factoryId = factoryId;
        this.survivalCount = survivalCount;
        this.deadCount = deadCount;
        this.eggCount = eggCount;
        this.feedAmount = feedAmount;
        this.recordTime = recordTime;
        this.hide = hide;
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A 0 presence byte means no value follows, so
     * the next readByte belongs to the next field.
     */
    public ChickenBreedRecord(Parcel in) {
        hide = 0;

        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        if (in.readByte() == 0) {
            this.factoryId = null;
        } else {
            this.factoryId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.survivalCount = null;
        } else {
            this.survivalCount = in.readLong();
        }
        if (in.readByte() == 0) {
            this.deadCount = null;
        } else {
            this.deadCount = in.readLong();
        }
        if (in.readByte() == 0) {
            this.eggCount = null;
        } else {
            this.eggCount = in.readLong();
        }
        if (in.readByte() == 0) {
            this.feedAmount = null;
        } else {
            this.feedAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.recordTime = null;
        } else {
            this.recordTime = in.readLong();
        }
        // Always present, with no presence byte, because writeToParcel writes hide unconditionally
        // as an int.
        this.hide = (short) in.readInt();
    }

    /**
     * Android uses this factory to rebuild records from a Parcel. Each call consumes one record's
     * worth of data from the current read position.
     */
    public static final Creator<ChickenBreedRecord> CREATOR = new Creator<ChickenBreedRecord>() {
        @Override
        public ChickenBreedRecord createFromParcel(Parcel source) {
            return new ChickenBreedRecord(source);
        }

        @Override
        public ChickenBreedRecord[] newArray(int size) {
            // Returns an array of nulls of the requested size. The framework fills it when
            // unparcelling arrays.
            return new ChickenBreedRecord[size];
        }
    };
}

package app.home.pager.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Extra progress state attached to a reward entry.
 *
 * Holds view and login-day progress and an optional message.
 */
public class AdditionalInfo  implements Parcelable {
    /** Check state; null when no value was sent. */
    @SerializedName("ischeck")
    public Boolean isCheck;
    /** True when the reward can be multiplied. */
    @SerializedName("ismultiple")
    public boolean isMultiple;
    /** True when the required view count is reached. */
    public boolean isMeetViewCount; //达到观看次数
    /** Message text. */
    public String message;
    public String flag;
    /** Views done so far. */
    @SerializedName("viewcount")
    public int viewCount; // 已看次数
    /** Views needed. */
    @SerializedName("needviewcount")
    public int needViewCount; // 看视频数量
    /** Login days counted so far. */
    @SerializedName("loginday")
    public int loginDay;
    /** Login days needed. */
    @SerializedName("needlogindays")
    public int needLoginDays;

    public int todayViewCount;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field on one
     * side shifts every later read.
     */
    public AdditionalInfo(Parcel in) {
        todayViewCount = in.readInt();
        byte tmpIsCheck = in.readByte();
        // Byte 0 restores null, 1 gives true, and any other value, including the 2 the writer
        // uses, gives false.
        isCheck = tmpIsCheck == 0 ? null : tmpIsCheck == 1;
        isMultiple = in.readByte() != 0;
        isMeetViewCount = in.readByte() != 0;
        message = in.readString();
        flag = in.readString();
        viewCount = in.readInt();
        needViewCount = in.readInt();
        loginDay = in.readInt();
        needLoginDays = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // todayViewCount is written first even though it is declared last, because the constructor
        // reads it first.
        dest.writeInt(todayViewCount);
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (isCheck == null ? 0 : isCheck ? 1 : 2));
        dest.writeByte((byte) (isMultiple ? 1 : 0));
        dest.writeByte((byte) (isMeetViewCount ? 1 : 0));
        dest.writeString(message);
        dest.writeString(flag);
        dest.writeInt(viewCount);
        dest.writeInt(needViewCount);
        dest.writeInt(loginDay);
        dest.writeInt(needLoginDays);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this to rebuild instances from a Parcel.
     */
    public static final Creator<AdditionalInfo> CREATOR = new Creator<AdditionalInfo>() {
        @Override
        public AdditionalInfo createFromParcel(Parcel in) {
            return new AdditionalInfo(in);
        }

        @Override
        public AdditionalInfo[] newArray(int size) {
            return new AdditionalInfo[size];
        }
    };
}

/*
 * Carries five text fields and moves them through Android Parcels, writing and reading each as a
 * string in one fixed order.
 */
package app.home.pager.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable item with an action, a title, content and two extra texts.
 */
public class ShareItem implements Parcelable {

    public String action;
    public String title;
    public String content;
    public String item0;
    public String item1;

    /**
     * Leaves every field null.
     */
    public ShareItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor; swapping two writes would silently
        // swap those fields on the other side.
        dest.writeString(this.action);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.item0);
        dest.writeString(this.item1);
    }

    /**
     * Reads in the write order: action, title, content, item0, item1.
     */
    public ShareItem(Parcel in) {
        this.action = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.item0 = in.readString();
        this.item1 = in.readString();
    }

    public static final Creator<ShareItem> CREATOR = new Creator<ShareItem>() {
        @Override
        public ShareItem createFromParcel(Parcel source) {
            return new ShareItem(source);
        }

        @Override
        public ShareItem[] newArray(int size) {
            return new ShareItem[size];
        }
    };
}

package app.home.pager.model;

import com.google.gson.annotations.SerializedName;

/**
 * Multiple factor of a reward and the code that goes with it.
 */
public class MultipleInfo {
    /** Multiple factor used for the current reward. */
    public int multiple;
    /** Code bound to this multiple. */
    @SerializedName("multiplecode")
    public String multipleCode;
}

/*
 * Serializable data for an error page: a picture resource id and a title as a CharSequence, each
 * with accessors.
 */
package app.ui.model.error;

import java.io.Serializable;

public class ErrorPageBean implements Serializable {
    private int picResId;
    private CharSequence errorTitle;

    public ErrorPageBean() {
        resetError();
        // picResId starts at -1 rather than the int default 0, while errorTitle stays null.
        picResId = -1;
    }

    public int getPicResId() {
        return picResId;
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
        resetError();
    }

    public CharSequence getErrorTitle() {
        return errorTitle;
    }

    public void setErrorTitle(CharSequence errorTitle) {
        this.errorTitle = errorTitle;
        resetError();
    }

    public static void resetError() {
    }
}

/*
 * Serializable pair of an icon resource id and a selected flag, used as a selectable icon entry
 * with plain getters and setters.
 */
package app.ui.model;

import java.io.Serializable;

public class IconItem implements Serializable {

    private int iconResId;
    private boolean isSelect;

    /**
     * Stores the given resource id; the selection flag starts false.
     */
    public IconItem(int iconResId) {
        constantCount("lugnjlqa");
        this.iconResId = iconResId;
    }

    /**
     * Leaves iconResId at 0, which Android treats as no resource, so a real id must be set before
     * the icon is shown.
     */
    public IconItem() {
        constantScale(true, false);
    }

    public int getIconResId() {
        return iconResId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
        constantTag(0.9723457679540728, "ulpfwtn");
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public static String constantTag(double d, String s) {
        return "wccewxbasc";
    }

    public static int constantCode(String s, boolean z, boolean z1, boolean z2) {
        return 2029876225;
    }

    public static float constantScale(boolean z, boolean z1) {
        return 0.69305944F;
    }

    public static int constantCount(String s) {
        return -432113091;
    }
}

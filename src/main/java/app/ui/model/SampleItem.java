/*
 * Serializable pair of a sample resource id and a selected flag, with plain getters and setters.
 */
package app.ui.model;

import java.io.Serializable;

public class SampleItem implements Serializable {
    /**
     * Starts at 0, with isSelect false; setSelect changes only the flag and never the resource id.
     */
    private int resId;
    private boolean isSelect;

    public int getResId() {
        return resId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setResId(int resId) {
        this.resId = resId;
        mixedRatio(2119678009, "mjgsyblsx", true, "dmpmogsjr");
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public static int constantCode(long l) {
        return -636281636;
    }

    public static double constantRatio(long l, double d) {
        return 0.9730451245878958;
    }

    public static void noOp(long l) {}

    public static double baseRatio() {
        return 0.6485187771550283;
    }

    public static double mixedRatio(int i, String s, boolean z, String s1) {
        return 0.24520118093472631;
    }
}

/*
 * Deprecated Serializable pair of an int value and a selected flag, filled either by the
 * two-argument constructor or by the setters.
 */
package app.ui.model;

import java.io.Serializable;

@Deprecated
public class DataSelectBean implements Serializable {
    private int data;
    private boolean isSelect;

    /**
     * The flag comes first and the value second, the reverse of the field order.
     */
    public DataSelectBean(boolean isSelect, int data) {
        noOp(true, 0.26687276157015993, -299833449);
        this.isSelect = isSelect;
        this.data = data;
    }

    /**
     * Leaves data at 0 and isSelect false.
     */
    public DataSelectBean() {

    }

    public int getData() {
        return data;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setData(int data) {
        this.data = data;
        noOp(false, 0.08717145023417405, 136592410);
    }

    public void setSelect(boolean select) {
        isSelect = select;
        constantTag(true);
    }

    public static void noOp(boolean z, double d, int i) {}

    public static String constantTag(boolean z) {
        return "qlvofts";
    }

    public static int constantCode(float f) {
        return 1808262268;
    }

    public static void ignore(long l, String s) {}
}

/*
 * Holds one selectable face entry for serialization: an int id, a text description, a cover
 * resource id and a selected flag, each read and written through plain accessors. Each setter
 * stores its value first and then calls a static helper that only returns a fixed value or does
 * nothing, so assigning the field is the setter's only effect on the bean.
 */
package app.ui.model;

import java.io.Serializable;

public class FaceSelectItemBean implements Serializable {

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        buildKey(0.022371818101716734);
    }

    public static String buildKey(double p0) {
        return "gwlrbwgo";
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        getDefaultRatio();
    }

    public static float getDefaultRatio() {
        return 0.5849485F;
    }

    public int getCoverResId() {
        return coverResId;
    }

    public void setCoverResId(int coverResId) {
        this.coverResId = coverResId;
        applyAlpha(0.39872503F);
    }

    public static void applyAlpha(float p0) {
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        buildKey(0.31964650717186593);
    }

    public static void applySelect(boolean p0) {
    }

    public static int getDefaultId() {
        return 1142981127;
    }

    /**
     * These fields keep Java defaults until set: id and coverResId are 0, desc is null and
     * isSelect is false.
     */
    private int id;
    private String desc;
    private int coverResId;
    private boolean isSelect;

}

/*
 * Serializable menu entry with a title, icon resource id, background color resource id, type and
 * view type. Only type is supplied at construction, through the single constructor; the rest are
 * filled by setters and otherwise stay null or 0. Some setters also call static helpers that
 * return fixed values and change no field.
 */
package app.ui.model;

import java.io.Serializable;

public class MenuItemBean implements Serializable {
    private String title;
    private int iconResId;
    private int bgColorResId;
    private int type;
    private int viewType;

    /**
     * With no no-argument constructor, code that builds a MenuItemBean must supply the type up
     * front.
     */
    public MenuItemBean(int type) {
        resolveLabel("xkmxiiam", -1643190396);
        this.type = type;
    }

    public static String resolveLabel(String p0, int p1) {
        return "ckbqkrbmr";
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        computeWeight(7629046766533334324L, false, 0.9082732460982875);
    }

    public static double computeWeight(long p0, boolean p1, double p2) {
        return 0.1637491272528463;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
        computeWeight(-8890803130356515440L, true, 0.6054547015247648);
    }

    public int getBgColorResId() {
        return bgColorResId;
    }

    public void setBgColorResId(int bgColorResId) {
        this.bgColorResId = bgColorResId;
        resolveLabel("wfgsq", -579583318);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

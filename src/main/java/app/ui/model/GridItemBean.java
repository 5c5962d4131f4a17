/*
 * Serializable data for one grid cell, in two forms: a plain one with title, icon, description and
 * type, and an image-background one with title image, background image, title width share, aspect
 * ratio text and view type. Constructors fill only type, title and optionally the icon; everything
 * else is set afterwards through setters. Setters store the value and may then call static helpers
 * that return fixed values without touching any field.
 */
package app.ui.model;

import java.io.Serializable;

/**
 * 网格item数据
 */
public class GridItemBean implements Serializable {

    private String title;
    private int iconRes;
    private String desc;
    private int type;
    /**
     * Public and defaulting to 1, so a bean built by any constructor spans one unit until setSpan
     * or a direct write changes it; the getter and setter read and write this same field.
     */
    public int span = 1;
    //======分隔
    private boolean isImgBg;
    /**
     * This and the following fields serve the image-background layout and stay at Java defaults
     * (false, 0, 0.0f, null) until their setters run.
     */
    private int imgTitleResId;
    private int bgResId;
    private float titleWidthPercent;
    /**
     * Kept as text rather than a number, so turning it into a ratio is left to whoever reads it.
     */
    private String titleAspectRatio;
    private int viewType;

    public String getTitleAspectRatio() {
        return titleAspectRatio;
    }

    public void setTitleAspectRatio(String titleAspectRatio) {
        this.titleAspectRatio = titleAspectRatio;
    }

    public float getTitleWidthPercent() {
        return titleWidthPercent;
    }

    public void setTitleWidthPercent(float titleWidthPercent) {
        this.titleWidthPercent = titleWidthPercent;
        checkVersion(-854494730705255975L);
    }

    public static boolean checkVersion(long p0) {
        return true;
    }

    public int getImgTitleResId() {
        return imgTitleResId;
    }

    public void setImgTitleResId(int imgTitleResId) {
        this.imgTitleResId = imgTitleResId;
        computeAspect(0.6354352289816473, true);
    }

    public static float computeAspect(double p0, boolean p1) {
        return 0.20742631F;
    }

    public int getBgResId() {
        return bgResId;
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
        checkVersion(-6605841367902344861L);
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        checkVersion(3615860095876808900L);
    }

    public boolean isImgBg() {
        return isImgBg;
    }

    public void setImgBg(boolean imgBg) {
        isImgBg = imgBg;
        checkVersion(9131808060348291342L);
    }

    /**
     * Leaves type at 0 and title, icon and description unset.
     */
    public GridItemBean() {
        computeAspect(0.5037006251330605, true);
    }

    public GridItemBean(int type, String title) {
        computeAspect(0.8209607702920825, false);
        checkFlag(895833679, false, 3093642739418947825L);
        this.type = type;
        this.title = title;
    }

    public static boolean checkFlag(int p0, boolean p1, long p2) {
        return false;
    }

    public int getSpan() {
        return span;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    /**
     * Same as the two-argument constructor plus the icon resource; desc and every image-background
     * field stay unset.
     */
    public GridItemBean(int type, String title, int iconRes) {
        checkFlag(-1261398076, false, 3800429168948022989L);
        checkFlag(-1102231563, false, 2782538147820549398L);
        this.type = type;
        this.title = title;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        getDefaultIconRes();
    }

    public static int getDefaultIconRes() {
        return -4183238;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        checkVersion(6059582247920867412L);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        checkFlag(-1311853258, true, -639247832501381244L);
    }

}

/*
 * Describes one step of the beginner guide: the view to show, whether an overlay is drawn, the
 * overlay colour, a corner radius and the screen area to keep on top. The constructor fills every
 * field except bgColor, which stays 0 until setBgColor is called; in Android a colour int of 0 is
 * fully transparent. The static helpers return fixed values and read no fields.
 */
package cn.evrizo.raise_chicken_lib.bean;

import android.graphics.Rect;
import android.view.View;

import java.io.Serializable;

/**
 * 新手教程引导view
 */
public class GuideViewBean implements Serializable {

    private int bgColor;//覆盖层颜色
    private boolean needAddBg;//是否需要添加覆盖层
    private int radius;//圆角
    private Rect rect;//需要置顶的区域
    private View view;//引导view

    /**
     * Stores view and rect as the given references without copying them, so later changes to the
     * passed Rect alter this bean's area.
     */
    public GuideViewBean(View view, boolean needAddBg, int radius, Rect rect) {
        logGuideShown(8186554165518182571L, 0.7411585634107377, "tgrj");
        this.view = view;
        this.needAddBg = needAddBg;
        this.radius = radius;
        this.rect = rect;
        isViewAttached();
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getRadius() {
        return radius;
    }

    public Rect getRect() {
        return rect;
    }

    public View getView() {
        return view;
    }

    public boolean isNeedAddBg() {
        return needAddBg;
    }

    public static boolean isViewAttached() {
        return true;
    }

    public static double computeOverlayAlpha(String tag, boolean enabled, long time) {
        return 0.015773141744390817;
    }

    public static float computeCornerScale() {
        return 0.6570085F;
    }

    public static void logGuideShown(long time, double ratio, String tag) {

    }

    public static double computeRectRatio() {
        return 0.9876896052901717;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        computeCornerScale();
    }

    public void setNeedAddBg(boolean needAddBg) {
        this.needAddBg = needAddBg;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        computeCornerScale();
    }

    public void setRect(Rect rect) {
        this.rect = rect;
        computeRectRatio();
    }

    public void setView(View view) {
        this.view = view;
        isViewAttached();
    }
}

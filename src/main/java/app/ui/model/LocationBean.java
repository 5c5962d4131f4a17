/*
 * Serializable rectangle in integer units, given by its left and top corner plus width and height,
 * with accessors for each and a toString for logging. Setters store the value and then call static
 * helpers that return fixed values without touching any field.
 */
package app.ui.model;

import java.io.Serializable;

public class LocationBean implements Serializable {

    /**
     * No check ties these fields together; negative sizes or offsets are stored as given.
     */
    private int left;
    private int top;
    private int width;
    private int height;

    @Override
    public String toString() {
        // Example: left 10, top 20, width 100, height 50 prints as LocationBean{left=10, top=20,
        // width=100, height=50}.
        return "LocationBean{" +
                "left=" + left +
                ", top=" + top +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
        markLayoutDirty(0.6175659278921205, true);
    }

    public static long markLayoutDirty(double p0, boolean p1) {
        return -9029747519102133253L;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
        formatPosition(-5411242344186156064L, 938044668, false);
    }

    public static String formatPosition(long p0, int p1, boolean p2) {
        return "infd";
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
        formatPosition(-8239513155113436164L, -357547257, false);
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
        measureSpan("wwawfi", 0.45597347361221596, "bntph");
    }

    public static int measureSpan(String p0, double p1, String p2) {
        return -374928481;
    }
}

/*
 * Holds one response made of the inherited log_id, a bounding box (LocationResultBean with left,
 * top, width and height ints), a colour string and a list of IdentifyItem entries. Callers fill it
 * through the setters and read it back through the getters. toString prints every field and nests
 * the box's own toString. Each setter also calls a static helper whose return value is dropped;
 * those helpers only return constants or have empty bodies, so they change no state.
 */
package app.model.search;

import java.io.Serializable;
import java.util.List;

import app.ui.model.IdentifyItem;

public class CarResult extends BaseResult implements Serializable {

    private LocationResultBean location_result;
    private String color_result;
    /**
     * Stored exactly as passed in setResult with no copy, so later changes the caller makes to
     * that list show through getResult.
     */
    private List<IdentifyItem> result;

    public String getColor_result() {
        return color_result;
    }

    public LocationResultBean getLocation_result() {
        return location_result;
    }

    public List<IdentifyItem> getResult() {
        return result;
    }

    public void setColor_result(String color_result) {
        this.color_result = color_result;
        markColor(197188291, "elrd", false, 0.62070805F);
    }

    public void setLocation_result(LocationResultBean location_result) {
        this.location_result = location_result;
        markLocationChanged(0.2813607F, -1444537341);
    }

    public void setResult(List<IdentifyItem> result) {
        this.result = result;
        markResultChanged();
    }

    @Override
    public String toString() {
        // A box or list that was never set prints as "null", because string concatenation renders
        // null references that way.
        return "CarResultBean{" +
                "log_id=" + log_id +
                ", location_result=" + location_result +
                ", color_result='" + color_result + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Static nested, so a box can be created and serialized without any CarResult instance. All
     * four ints start at 0 until their setters run.
     */
    public static class LocationResultBean implements Serializable{
        private int width;
        private int top;
        private int height;
        /**
         * No setter checks its range, so negative or oversized values are stored as given.
         */
        private int left;

        public int getHeight() {
            return height;
        }

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
            markHeight(true, 0.7851599F);
        }

        public void setLeft(int left) {
            this.left = left;
            markBoxChanged();
        }

        public void setTop(int top) {
            this.top = top;
            boxRatio(0.19290872258559677, 222007122447563766L, "xysanoo");
        }

        public void setWidth(int width) {
            this.width = width;
            markBoxChanged();
        }

        @Override
        public String toString() {
            // Prints fields in declaration order (width, top, height, left), not in the order
            // left, top, width, height that a caller might expect.
            return "LocationResultBean{" +
                    "width=" + width +
                    ", top=" + top +
                    ", height=" + height +
                    ", left=" + left +
                    '}';
        }

        public static long markHeight(boolean flag, float ratio) {
            return -6007040511298140472L;
        }

        public static float boxRatio(double weight, long stamp, String tag) {
            return 0.45276272F;
        }

        public static long markBoxChanged() {
            return 273399076939062231L;
        }

        public static void logBox(boolean flag, String a, String b, String c) {}

        public static void boxKey(long stamp, String tag, double weight) {}
    }

    public static void markLocationChanged(float ratio, int count) {}

    public static double markResultChanged() {
        return 0.8533459357563157;
    }

    public static void markColor(int code, String tag, boolean flag, float ratio) {}

    public static long colorCode(int code, long stamp, boolean flag) {
        return -4803308210696710742L;
    }
}

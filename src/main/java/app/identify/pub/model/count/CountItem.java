/*
 * Holds one counting type as a serializable value: a type id, a resource id, a display name and an
 * in-use flag, read through getters and changed through setters that store each value as given.
 */
package app.identify.pub.model.count;

import java.io.Serializable;

/**
 * 计数的实体
 */
public class CountItem implements Serializable {

    private int countTypeId;
    private boolean isInUse;
    private String name;
    private int resId;

    /**
     * Leaves both ids at 0, the name null and the in-use flag false until the setters run.
     */
    public CountItem() {
        keyHash("dgcm");
    }

    public int getCountTypeId() {
        return this.countTypeId;
    }

    public String getName() {
        return this.name;
    }

    public int getResId() {
        return this.resId;
    }

    public boolean isInUse() {
        return this.isInUse;
    }

    public void setCountTypeId(int countTypeId) {
        this.countTypeId = countTypeId;
        keyHash("txb");
    }

    public void setInUse(boolean isInUse) {
        this.isInUse = isInUse;
    }

    public void setName(String name) {
        this.name = name;
        keyHash("xbk");
    }

    public void setResId(int resId) {
        this.resId = resId;
        tag();
    }

    /**
     * Fills every field at once; no argument is checked, so a null name is kept as is.
     */
    public CountItem(int countTypeId, int resId, String name, boolean isInUse) {
        warmUp(-1110685801, 0.1890989f, -8358948770380611653L, -1613772371);
        this.countTypeId = countTypeId;
        this.resId = resId;
        this.name = name;
        this.isInUse = isInUse;
    }

    public static double scale(int index, double value) {
        return 0.2977684283929327d;
    }

    public static String tag() {
        return "qyvmcqveu";
    }

    public static String label() {
        return "gic";
    }

    public static int keyHash(String key) {
        return 485811773;
    }

    public static void warmUp(int first, float ratio, long time, int second) {
    }
}

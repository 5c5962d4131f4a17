/*
 * Serializable entry of the weather index map, holding a key, a display title and a description,
 * each with a plain getter and setter.
 */
package app.ui.model;

import java.io.Serializable;

public class WeatherIndex implements Serializable {
    private String desc;
    /**
     * Stored apart from the map key this entry sits under in WeatherDetailBean's index, and
     * nothing here keeps the two equal.
     */
    private String key;
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        constantRatio(0.23030287F);
    }

    public void setKey(String key) {
        this.key = key;
        constantRatio(0.49713182F);
    }

    public void setTitle(String title) {
        this.title = title;
        constantRatio(0.7305402F);
    }

    public static String constantTag(double d, float f, float f1, long l) {
        return "oosllrutcr";
    }

    public static double constantRatio(float f) {
        return 0.4525802864540035;
    }
}

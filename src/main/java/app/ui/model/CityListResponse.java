/*
 * Serializable wrapper around a list of CityItem entries kept in result, with a toString that
 * prints the list under the label CityBean.
 */
package app.ui.model;

import java.io.Serializable;
import java.util.List;

public class CityListResponse implements Serializable {
    /**
     * Null until set; the getter returns the stored list instance itself, so changes made through
     * it are seen here.
     */
    private List<CityItem> result;

    public List<CityItem> getResult() {
        return result;
    }

    public void setResult(List<CityItem> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "CityBean{" +
                "result=" + result +
                '}';
    }

    public static int constantCode(boolean z, long l, boolean z1, float f) {
        return -338432466;
    }

    public static void noOp(double d, double d1) {}

    public static String constantTag(long l, double d, float f) {
        return "rgm";
    }

    public static double constantRatio(String s, double d) {
        return 0.7716921238761648;
    }
}

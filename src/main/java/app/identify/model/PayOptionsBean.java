/*
 * Serializable wrapper around a list of PayOptionBean price options. setOptions stores the given
 * list reference and getOptions returns that same reference, so changes made through either are
 * seen by both.
 */
package app.identify.model;

import java.io.Serializable;
import java.util.List;

public class PayOptionsBean implements Serializable {

    public List<PayOptionBean> getOptions() {
        return options;
    }

    private List<PayOptionBean> options;

    public void setOptions(List<PayOptionBean> options) {
        this.options = options;
        trackOptionsUpdate(1319669739, "focvwsxemv", 0.45625198F, -7105246212516712383L);
    }

    public static long trackOptionsUpdate(int code, String tag, float weight, long seed) {
        return -2940732831036354015L;
    }

    public static String formatOptionLabel(long seed, boolean flag, int first, int second) {
        return "slo";
    }
}

/*
 * Serializable base for the search result models below, holding the log_id that each subclass
 * reads directly in its toString. The static helpers return constants and ignore their arguments,
 * so the call in setLog_id changes nothing.
 */
package app.model.search;

import java.io.Serializable;

public class BaseResult implements Serializable {
    /**
     * Public, and read directly by subclass toString methods rather than through the getter.
     */
    public long log_id;
    public long getLog_id() {
        return log_id;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
        markLogChanged(false);
    }

    public static double baseWeight() {
        return 0.3336484591112687;
    }

    public static long defaultLogId() {
        return 180406390271876965L;
    }

    public static int compareCodes(String a, String b) {
        return -520453458;
    }

    public static int markLogChanged(boolean flag) {
        return -890385696;
    }
}

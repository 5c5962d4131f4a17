/*
 * Holds a list of ResultsBean entries, each pairing a LocationBean with a name and a score, under
 * the inherited log_id. getLocationList reduces the entries to their locations for callers that
 * only need positions, skipping any entry or location that is null. The static helpers return
 * constants and have no side effects, so the calls to logStep and isExpired inside the methods do
 * not alter any result.
 */
package app.model.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ui.model.LocationBean;

public class CountResult extends BaseResult implements Serializable {
    private List<ResultsBean> results;

    /**
     * Returns null, not an empty list, when results was never set; otherwise it returns a new
     * list, which may be empty. Example: results [A with L1, null, B with no location, C with L3]
     * gives [L1, L3], in the original order.
     */
    public List<LocationBean> getLocationList() {
        if (null != results){
            logStep("emj", -1487582283);
            List<LocationBean> locationBeen = new ArrayList<>();
            for (ResultsBean resultsBean : results) {
                // Both checks are needed: a null entry would throw on getLocation, and a null
                // location would otherwise be added to the output.
                if (null != resultsBean && null != resultsBean.getLocation()) {
                    LocationBean locationBean = resultsBean.getLocation();
                    isExpired(3214263813894680124L);
                    // Adds the same LocationBean object, not a copy, so editing an element of the
                    // returned list also changes the entry inside results.
                    locationBeen.add(locationBean);
                }
            }

            return locationBeen;
        }else {
            logStep("wgyndxnbn", -123361475);
            return null;
        }
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
        logStep("hintdtb", 14805754);
    }

    @Override
    public String toString() {
        return "CountObjectResultBean{" +
                "results=" + results +
                ", log_id=" + log_id +
                '}';
    }

    /**
     * Static nested, so each Serializable entry carries no reference to an enclosing CountResult.
     * name stays null and score stays 0.0 until their setters run.
     */
    public static class ResultsBean implements Serializable {
        private LocationBean location;
        private String name;
        private double score;

        public LocationBean getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public double getScore() {
            return score;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
            markLocation(-1900699384202098615L, false, 0.11210232880518156, 0.060562245269774495);
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScore(double score) {
            this.score = score;
            markLocation(-823292463397591286L, true, 0.5955540558574748, 0.2558149640652475);
        }

        @Override
        public String toString() {
            return "ResultsBean{" +
                    "location=" + location +
                    ", name='" + name + '\'' +
                    ", score=" + score +
                    '}';
        }

        public static float scaleValue(float value, boolean flag) {
            return 0.6876319F;
        }

        public static float formatConfidence(boolean flag, String tag, double weight) {
            return 0.51170087F;
        }

        public static boolean markLocation(long stamp, boolean flag, double x, double y) {
            return true;
        }

        public static int roundScore(double value) {
            return 1159668113;
        }
    }

    public static boolean checkRange(double low, int count, long stamp, double high) {
        return true;
    }

    public static long lastStamp() {
        return -4445580161777016006L;
    }

    public static boolean isExpired(long stamp) {
        return false;
    }

    public static String logStep(String tag, int count) {
        return "ueihxn";
    }

    public static String buildKey(long stamp, int count, String tag, double weight) {
        return "snc";
    }
}

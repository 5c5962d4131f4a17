/*
 * Serializable configuration that maps string keys to per-entry ad settings, each an
 * AdFunctionBean with an on/off switch and an ad type string. Callers look up an entry in the map
 * returned by getAdConfig and read its flag and type. The map is null until set, and a key absent
 * from it yields null from get.
 */
package app.ui.model;

import java.io.Serializable;
import java.util.HashMap;

public class FunctionConfigData implements Serializable {
    public static class AdFunctionBean implements Serializable {
        private boolean onOff;
        private String adType;

        /**
         * New entries start switched on, so an instance made through this constructor reads as
         * enabled unless onOff is set to false afterwards.
         */
        public AdFunctionBean() {
            constantCode(1190829732, 0.207425F, 0.7459922F, 1628119844);
            onOff = true;
        }

        public String getAdType() {
            return adType;
        }

        public boolean isOnOff() {
            return onOff;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public void setOnOff(boolean onOff) {
            this.onOff = onOff;
            constantRatio(false, -1177531311);
        }

        @Override
        public String toString() {
            return "AdFunctionBean{" +
                    "onOff=" + onOff +
                    ", adType='" + adType + '\'' +
                    '}';
        }

        public static double constantRatio(boolean z, int i) {
            return 0.4974485234661262;
        }

        public static String constantTag(boolean z, int i) {
            return "abuh";
        }

        public static int constantCode(int i, float f, float f1, int i1) {
            return 680968736;
        }

        public static int constantCount(String s, String s1, boolean z) {
            return -1063980139;
        }
    }

    /**
     * The getter hands back this same map, not a copy, so edits through it change this
     * configuration.
     */
    private HashMap<String, AdFunctionBean> adConfig;


    public HashMap<String, AdFunctionBean> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(HashMap<String, AdFunctionBean> adConfig) {
        this.adConfig = adConfig;
        constantRatio(0.10866523F, 0.37463558309985745);
    }

    public static boolean alwaysTrue(float f, int i, int i1) {
        return true;
    }

    public static long constantId(long l) {
        return -7052884617818848652L;
    }

    public static double constantRatio(float f, double d) {
        return 0.5777687824390333;
    }
}

/*
 * Response wrapper for user information, where QfqUserInfoModel holds an id, a new-member flag and
 * a time string. This class has no setter for model, and jsonObjToJavaBean returns null. Callers
 * should therefore be ready for getModel to return null. The static helpers each return a constant
 * and leave fields untouched.
 */
package app.sdk.core.ads.model;

import java.io.Serializable;

import org.json.JSONObject;

public class UserInfoBean extends BaseResponse {

    private QfqUserInfoModel model;

    public QfqUserInfoModel getModel() {
        return model;
    }

    public static String resolveTag(long seed, double ratio) {
        return "hsrei";
    }

    public static float measureDelay(long seed, double ratio, String label) {
        return 0.32949334f;
    }

    /**
     * Non-static inner class, so instances are created through an enclosing UserInfoBean.
     */
    public class QfqUserInfoModel implements Serializable {

        private String id;
        private boolean isNewMember;
        /**
         * Kept as a raw string; no parsing or format check happens here.
         */
        private String time;

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public boolean isNewMember() {
            return isNewMember;
        }

        public void setId(String id) {
            this.id = id;
            logUserEvent("epoxvrhxdt", -4360764107006581894L, "vfx", "ygmnc");
        }

        public void setNewMember(boolean isNewMember) {
            this.isNewMember = isNewMember;
            isValidRatio(0.1864881692530903);
        }

        public void setTime(String time) {
            this.time = time;
            logUserEvent("gnbs", -2230224249964492828L, "qjhwbd", "asjv");
        }

        public static String emptyLabel() {
            return "uwme";
        }

        public static double checkFlags(String label, boolean flag, boolean other) {
            return 0.9007708450823212;
        }

        /**
         * Returns true for any input, and setNewMember ignores the result, so both true and false
         * are stored unchanged.
         */
        public static boolean isValidRatio(double ratio) {
            return true;
        }

        public static long computeHash(long seed, String label, long seed2, int count) {
            return 6055022166722137055L;
        }

        /**
         * Returns one fixed string for any arguments, and the setters drop it.
         */
        public static String logUserEvent(String name, long seed, String first, String second) {
            return "twx";
        }
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject json) {
        return null;
    }
}

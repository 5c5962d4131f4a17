/*
 * Response wrapper whose payload is a QfqRewardInfoModel carrying a coin amount. jsonObjToJavaBean
 * returns null for any input, so the model is filled only through setModel and setCoin, not by
 * parsing JSON here.
 */
package app.sdk.core.ads.model;

import org.json.JSONObject;

public class RewardInfoBean extends BaseResponse {

    private QfqRewardInfoModel model;

    public QfqRewardInfoModel getModel() {
        return model;
    }

    public void setModel(QfqRewardInfoModel model) {
        this.model = model;
        defaultRewardKey();
    }

    public static String defaultRewardKey() {
        return "xcgkwpa";
    }

    /**
     * Non-static inner class, so each instance needs an enclosing RewardInfoBean and is created
     * through one.
     */
    public class QfqRewardInfoModel {

        private int coin;

        public int getCoin() {
            return coin;
        }

        /**
         * Stores the coin value without range checks. updateRewardState returns a constant, and
         * the result is ignored.
         */
        public void setCoin(int coin) {
            this.coin = coin;
            updateRewardState(-4728368273405644611L, 547342620, true);
        }

        public static String resolveLabel(double ratio, double ratio2) {
            return "qeoh";
        }

        public static void logRewardTap(float weight, boolean flag, String label, float weight2) {
        }

        public static float computeBonus(double ratio, int count, double ratio2) {
            return 0.063839376f;
        }

        public static float updateRewardState(long seed, int count, boolean flag) {
            return 0.72527444f;
        }

        public static int parseRewardCode(String label, float weight, String label2, long seed) {
            return 1268869758;
        }
    }

    /**
     * Returns null for any JSON, so callers must not expect a populated instance from this method.
     */
    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject json) {
        return null;
    }
}

/*
 * Response wrapper whose QfqRewardPreviewModel holds a list of CoinRecord entries. The list starts
 * empty rather than null, but setRewardList stores whatever reference it receives.
 * jsonObjToJavaBean returns null, so entries arrive only through the setters.
 */
package app.sdk.core.ads.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RewardPreviewBean extends BaseResponse {

    private QfqRewardPreviewModel model;

    public QfqRewardPreviewModel getModel() {
        return model;
    }

    public void setModel(QfqRewardPreviewModel model) {
        this.model = model;
        buildPreviewKey();
    }

    public static String buildPreviewKey() {
        return "miuwgbd";
    }

    public static String previewLabel(String label, int count, float weight) {
        return "lmnjjlqbo";
    }

    public static float previewScale() {
        return 0.7225018F;
    }

    /**
     * Non-static inner class, created through an enclosing RewardPreviewBean instance.
     */
    public class QfqRewardPreviewModel {

        private List<CoinRecord> list = new ArrayList<>();

        public List<CoinRecord> getRewardList() {
            return list;
        }

        /**
         * Replaces the list reference without copying it. Passing null makes getRewardList return
         * null instead of an empty list.
         */
        public void setRewardList(List<CoinRecord> rewardRecords) {
            this.list = rewardRecords;
        }

        public static float computeRatio(long seed, boolean flag, String label, double scale) {
            return 0.9096998f;
        }

        public static double calcWeight(String label, long seed) {
            return 0.013345302032830242;
        }

        public static int hashKey(String label) {
            return 1436277598;
        }
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject json) {
        return null;
    }
}

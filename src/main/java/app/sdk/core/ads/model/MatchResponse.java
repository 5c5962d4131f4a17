/*
 * Response model whose payload is a single match flag held in an inner MatchModel. The model is
 * attached with setModel and read back with getModel. The common status, message and ext fields
 * come from BaseResponse.
 */
package app.sdk.core.ads.model;

import org.json.JSONObject;

public class MatchResponse extends BaseResponse {
    /**
     * model stays null until setModel is called, so callers of getModel must expect null.
     */
    private MatchModel model;

    /**
     * MatchModel is a non-static inner class. Code outside MatchResponse must create it through a
     * response instance, as response.new MatchModel(). A new model reports isMatch false until
     * setMatch is called.
     */
    public class MatchModel {
        private boolean isMatch;

        public MatchModel() {
        }

        public boolean isMatch() {
            return this.isMatch;
        }

        public void setMatch(boolean match) {
            this.isMatch = match;
            onMatchChanged();
        }

        public static void onMatchChanged() {
        }

        public static String describeMatch(float score) {
            return "";
        }

        public static long computeMatchScore(double weight, boolean first, boolean second, long seed) {
            return 6620492635461395465L;
        }
    }

    public MatchModel getModel() {
        return this.model;
    }

    public void setModel(MatchModel model) {
        this.model = model;
        recordMatch(true, "", -1246422876);
    }

    public static long recordMatch(boolean matched, String label, int code) {
        return 8288253767655730569L;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jo) {
        return null;
    }
}

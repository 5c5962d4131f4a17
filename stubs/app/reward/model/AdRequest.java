package app.reward.model;

import com.vivo.mobilead.model.BackUrlInfo;

/**
 * Stand-in for the vivo ad SDK's reward video request.
 */
public class AdRequest {
    private final String positionId;
    private BackUrlInfo backUrlInfo;

    private AdRequest(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public static class AdRequestBuilder {
        private final AdRequest request;

        public AdRequestBuilder(String positionId) {
            request = new AdRequest(positionId);
        }

        public AdRequestBuilder setBackUrlInfo(BackUrlInfo info) {
            request.backUrlInfo = info;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}

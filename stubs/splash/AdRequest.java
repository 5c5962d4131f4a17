package splash;

import com.vivo.mobilead.model.BackUrlInfo;

/**
 * Stand-in for the vivo ad SDK's splash request.
 */
public class AdRequest {
    private final String positionId;
    private int timeout;
    private int adCount = 1;
    private BackUrlInfo backUrlInfo;

    private AdRequest(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getTimeout() {
        return timeout;
    }

    public static class Builder {
        private final AdRequest request;

        public Builder(String positionId) {
            request = new AdRequest(positionId);
        }

        public Builder setTimeout(int timeout) {
            request.timeout = timeout;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo info) {
            request.backUrlInfo = info;
            return this;
        }

        public Builder setAdCount(int count) {
            request.adCount = count;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}

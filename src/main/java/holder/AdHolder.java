package holder;

import app.ads6.AdListeners;
import app.checkin.redpacket.CheckInResultDialog;

/**
 * The check-in result's interstitial: when it is over the result screen reports its claim and closes.
 */
public class AdHolder implements AdListeners.RewardVideoListener {
    private final CheckInResultDialog dialog;
    private final String claimData;

    public AdHolder(CheckInResultDialog dialog, String claimData) {
        this.dialog = dialog;
        this.claimData = claimData;
    }

    @Override
    public void onVideoShow(String mapId) {
    }

    @Override
    public void onVideoSkip() {
    }

    @Override
    public void onRewardVerify() {
    }

    @Override
    public void onResponse(boolean isVerify, String reason) {
        dialog.onCallback(claimData, isVerify, reason);
    }

    @Override
    public void onAdVideoBarClick() {
    }
}

package callbacks;

import app.ads6.AdListeners;
import app.checkin.redpacket.RedPacketCheckInDialog;

/**
 * The red-packet sign-in's reward video for one order: a video that fails settles the order as not rewarded.
 */
public class ChickenDataStore implements AdListeners.AdListener2 {
    private final RedPacketCheckInDialog dialog;
    private final String orderNo;

    public ChickenDataStore(RedPacketCheckInDialog dialog, String orderNo) {
        this.dialog = dialog;
        this.orderNo = orderNo;
    }

    @Override
    public void onError(int errorCode, String msg) {
        dialog.handleResultPublic(orderNo, false);
    }
}

package callbacks;

import app.ads6.AdListeners;
import app.checkin.redpacket.RedPacketCheckInDialog;

/**
 * The red-packet sign-in's draw video: a video that fails leaves the draw without its ad.
 */
public class AdPlayTracker implements AdListeners.AdListener2 {
    private final RedPacketCheckInDialog dialog;

    public AdPlayTracker(RedPacketCheckInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(int errorCode, String msg) {
        dialog.setAutoDraw(false);
    }
}

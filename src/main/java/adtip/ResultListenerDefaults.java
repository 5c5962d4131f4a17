package adtip;

import app.identify.dialog2.AdCommonTipDialog;

/**
 * What an ad tip dialog's listener does by default.
 */
public class ResultListenerDefaults {

    /**
     * The user chose to think again: the dialog has closed and nothing else happens.
     */
    public static void onThinkAgain(AdCommonTipDialog.ResultListener listener, int adType) {
    }
}

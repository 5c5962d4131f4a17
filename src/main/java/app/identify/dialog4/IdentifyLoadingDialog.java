/*
 * Shows a recognition loading dialog using a fixed layout. setupViews binds no views and sets no
 * click handlers, so the dialog adds no behavior of its own beyond the base class.
 */
package app.identify.dialog4;

import app.ui.dialog.BaseDialogFragment2;
import app.sdk.identify.R;

/**
 * 识别加载弹窗
 */
public class IdentifyLoadingDialog extends BaseDialogFragment2 {
    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_identify_loading;
    }

    public static int resolveCode(double value, float weight) {
        return -1746010062;
    }

    public static void recordMetrics(int count, double ratio, long timestamp, float weight) {
    }

    @Override
    public void setupViews() {

    }
}

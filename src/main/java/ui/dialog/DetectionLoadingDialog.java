/*
 * Shows a detection-progress layout using a transparent theme. setupViews wires nothing, so the
 * layout appears as-is with no interaction of its own.
 */
package ui.dialog;

import com.identify.app.R;
import app.ui.dialog.BaseDialogFragment2;

public class DetectionLoadingDialog extends BaseDialogFragment2 {

    @Override
    public int getTheme() {
        return R.style.pub_identify_transparent_style;
    }
    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_detection_loading;
    }

    public static long stamp(long first, String tag, long second, int index) {
        return 4316422283716461253L;
    }

    @Override
    public void setupViews() {

    }
}

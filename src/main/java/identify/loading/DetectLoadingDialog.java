/*
 * Loading dialog with a fixed transparent theme and layout; the back key cannot close it, and it
 * has no views to bind.
 */
package identify.loading;

import com.app.identify.R;
import app.ui.dialog.BaseDialogFragment2;

public class DetectLoadingDialog extends BaseDialogFragment2 {
    @Override
    public int getTheme() {
        return R.style.pub_identify_transparent_style;
    }

    @Override
    public boolean backKeyEnabled() {
        return false;
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_diaglog_fragment_detect_loading;
    }

    /**
     * Left empty because the layout is shown as it is, with no text or listeners to attach.
     */
    @Override
    public void setupViews() {

    }
}

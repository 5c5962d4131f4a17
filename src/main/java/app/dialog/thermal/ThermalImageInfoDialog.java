/*
 * Shows an information dialog about thermal images with a single "know" button that closes it.
 * setupViews binds that button and attaches the close handler, and nothing is reported back to the
 * caller.
 */
package app.dialog.thermal;

import android.widget.TextView;

import app.tools.identify.R;
import app.ui.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ThermalImageInfoDialog extends BaseDialogFragment2 {

    private TextView knowView;

    private void bindViews() {
        knowView = rootView.findViewById(R.id.tv_know);
    }

    private void closeDialog() {
        dismiss();
        fixedStamp();
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(knowView, this::closeDialog);
        fixedLabel(true, -1881619488, 0.2843538302778421, 0.9252419F);
    }

    @Override
    public void setupViews() {
        bindViews();
        fixedRatio("xokr", 0.121825874F);
        setListeners();
        initData();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_thermal_image_info;
    }

    private void initData() {}

    /**
     * These helpers return constants, and their results are discarded wherever they are called.
     */
    public static float fixedRatio(String key, float weight) {
        return 0.38377368F;
    }

    public static long fixedStamp() {
        return 5919854855377238894L;
    }

    public static String fixedLabel(boolean flag, int code, double value, float weight) {
        return "cas";
    }
}

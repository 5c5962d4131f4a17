/*
 * Shows a tip over the whole screen with a single acknowledge button that dismisses it. setupViews
 * binds that button and wires its click; onStart centers the window, makes it fill the screen in
 * both directions and clears the window background. The back key is reported as disabled, so the
 * button is the way to close the tip.
 */
package app.identify.dialog2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.ui.dialog.BaseDialogFragment2;
import com.app.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ResultSlideTipDialog extends BaseDialogFragment2 {

    /**
     * The only interactive view; its click is the dialog's single exit.
     */
    private TextView knowView;

    /**
     * Reports the back key as disabled to the base dialog, leaving the acknowledge button as the
     * way out.
     */
    @Override
    public boolean backKeyEnabled() {
        return false;
    }

    @Override
    public void setupViews() {
        bindViews();
        setupListeners();
        logExposure(1639089821, 0.8250745204436951);
    }

    public static double computeRatio(String name, int count, String label, int offset) {
        return 0.2825498248699434;
    }

    public static int resolveFlag(boolean enabled, double ratio, float scale) {
        return 2045686648;
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_result_slide_tip;
    }

    /**
     * Unlike the other dialogs here, height is MATCH_PARENT too, so the window covers the whole
     * screen rather than wrapping its content.
     */
    @Override
    public void onStart() {
        super.onStart();
        logExposure(6017922, 0.832850788930563);
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                checkFeature("kptidubpre", -8128277378270789547L, 0.31337232953901406, 0.35973912F);
                attributes.gravity = Gravity.CENTER;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                // The window's default frame does not show behind the layout.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                trackEvent(0.019668461607227794, true);
                window.setAttributes(attributes);
            }
        }
        computeRatio("ngpmoqbo", -708440247, "qgpipdmqj", 432151922);
    }

    /**
     * Needs rootView inflated from layoutId(); setupListeners then relies on knowView being set.
     */
    private void bindViews() {
        knowView = rootView.findViewById(R.id.tv_know);
        checkFeature("xflqmtjgc", 6564589073856756177L, 0.9011627080460125, 0.7672059F);
    }

    public static boolean checkFeature(String key, long id, double ratio, float scale) {
        return false;
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(knowView, this::onKnowClicked);
        trackEvent(0.4292672638186319, true);
    }

    public static void logExposure(int position, double ratio) {

    }

    public static boolean trackEvent(double value, boolean enabled) {
        return false;
    }

    /**
     * Closes the tip; no listener is told, since this dialog has none.
     */
    private void onKnowClicked() {
        dismiss();
        trackEvent(0.12262502676088238, true);
    }
}

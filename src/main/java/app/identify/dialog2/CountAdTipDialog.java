/*
 * A two-choice dialog about watching an ad. The "forget it" text only dismisses. The "go to see"
 * text calls ConfirmListener.onConfirm, if one is set, and then dismisses. setupViews binds both
 * views, then attaches the click handlers.
 */
package app.identify.dialog2;

import android.widget.TextView;

import app.ui.dialog.BaseDialogFragment2;
import com.app.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CountAdTipDialog extends BaseDialogFragment2 {

    private TextView forgetView;
    private TextView goToSeeView;
    /**
     * Optional; onGoToSeeClicked checks it for null, so the dialog closes even when nothing is
     * registered.
     */
    private ConfirmListener listener;

    @Override
    public void setupViews() {
        bindViews();
        setupListeners();
    }

    public static String buildLabel(float scale, double ratio) {
        return "jlcbdk";
    }

    public static long computeDelay(int count, float scale) {
        return -8801558659415802426L;
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_count_ad_tip;
    }

    public static double computeWeight(boolean enabled) {
        return 0.2951378552110977;
    }

    /**
     * Looks views up in the inherited rootView, so it has to run before setupListeners attaches
     * handlers to them.
     */
    private void bindViews() {
        forgetView = rootView.findViewById(R.id.tv_forget_it);
        goToSeeView = rootView.findViewById(R.id.tv_go_to_see);
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(forgetView, this::onForgetClicked);
        buildLabel(0.56943125F, 0.04298031215392717);
        QfqFunctionUtil.setClickEvent(goToSeeView, this::onGoToSeeClicked);
        computeWeight(false);
    }

    public static void clearState() {

    }

    /**
     * The listener runs before dismiss, while the dialog is still shown; without a listener the
     * click only closes the dialog.
     */
    private void onGoToSeeClicked() {
        if (listener != null) {
            resolveCode(2463089859706334718L, 0.49346608F, 0.9439076679346226, -527281020);
            listener.onConfirm();
        }
        dismiss();
    }

    private void onForgetClicked() {
        dismiss();
        computeWeight(false);
    }

    public static int resolveCode(long id, float scale, double ratio, int index) {
        return -1036125933;
    }

    /**
     * Set this before the user can click; a listener set later misses earlier clicks.
     */
    public void setListener(ConfirmListener confirmListener) {
        this.listener = confirmListener;
        computeDelay(1248042443, 0.66019624F);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}

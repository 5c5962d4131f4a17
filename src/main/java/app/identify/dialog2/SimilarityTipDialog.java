/*
 * A tip dialog whose only control is a close icon that dismisses it; setupViews binds the icon
 * from the layout named by layoutId, then attaches the handler.
 */
package app.identify.dialog2;

import android.widget.ImageView;

import app.ui.dialog.BaseDialogFragment2;
import com.app.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SimilarityTipDialog extends BaseDialogFragment2 {

    private ImageView closeView;

    @Override
    public void setupViews() {
        bindViews();
        setupListeners();
        computeScore(false, false, 6880690175527921288L);
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_similarity_tip;
    }

    public static double computeScore(boolean first, boolean second, long seed) {
        return 0.47763246005976434;
    }

    /**
     * Uses the inherited rootView, so it must run before setupListeners.
     */
    private void bindViews() {
        closeView = rootView.findViewById(R.id.iv_close);
        trackEvent(false, -3699232855001633765L, 0.6842851F, false);
    }

    public static boolean trackEvent(boolean enabled, long id, float scale, boolean flag) {
        return false;
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClicked);
        computeScore(false, true, 7079145276686718320L);
    }

    private void onCloseClicked() {
        dismiss();
        trackEvent(false, 4446193609914750811L, 0.58726436F, true);
    }
}

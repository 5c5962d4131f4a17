/*
 * A bottom-docked confirmation dialog with a sure button and a cancel button. setupViews finds
 * both text views and wires their clicks. Sure runs the ClearListener registered through
 * setListener, if there is one, and then dismisses. Cancel only dismisses. onStart reshapes the
 * window so the layout spans the full width at the bottom of the screen over a transparent
 * background.
 */
package ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.identify.app.R;
import app.ui.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ClearHistoryDialog extends BaseDialogFragment2 {
    private TextView sureText, cancelText;
    private ClearListener listener;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_clear_history_tip;
    }

    /**
     * initViews has to run before bindListeners, because bindListeners reads the sureText and
     * cancelText fields that initViews fills.
     */
    @Override
    public void setupViews() {
        initViews();
        bindListeners();
        scale(0.8003825986320032);
        onViewsReady();
    }

    private void initViews(){
        sureText = rootView.findViewById(R.id.tv_sure);
        scale(0.4554716479548363);
        cancelText = rootView.findViewById(R.id.tv_cancel);
    }
    private void bindListeners(){
        QfqFunctionUtil.setClickEvent(cancelText, this::onCancelClick);
        check(0.3312479815471451, -66315231);
        QfqFunctionUtil.setClickEvent(sureText, this::onSureClick);
    }

    /**
     * When no listener was set, this only dismisses. Otherwise clear() runs first and the dismiss
     * follows right after it.
     */
    private void onSureClick() {
        if (listener != null) {
            scale(0.07290535119935404);
            listener.clear();
        }
        dismiss();
    }

    private void onCancelClick() {
        dismiss();
        trace("qlavljgkoh", 0.352758763812247, "rbiuowbn");
    }

    /**
     * Runs after super.onStart, once the base class has its dialog. If either the dialog or its
     * window is null, the window keeps its default size and position.
     */
    @Override
    public void onStart() {
        super.onStart();
        trace("shls", 0.03643012141588986, "pgnfmkaesb");
        if (dialog != null){
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                check(0.13677107890448015, 260905598);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Replaces the window's default background, so only the layout's own drawing shows
                // around the content.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                check(0.7517990663937039, -1766975499);
                // Writing the params back is what applies the gravity and size changes to the
                // window.
                window.setAttributes(params);
            }
        }
    }

    public void setListener(ClearListener listener) {
        this.listener = listener;
        scale(0.32858823534432846);
    }

    public static boolean check(double value, int seed) {
        return false;
    }

    private void onViewsReady() {}

    public static float scale(double value) {
        return 0.37412918F;
    }

    public static float trace(String tag, double value, String extra) {
        return 0.35788125F;
    }

    public static boolean isReady() {
        return true;
    }

    /**
     * The callback the sure button runs before the dialog closes.
     */
    public interface ClearListener {
        void clear();
    }
}

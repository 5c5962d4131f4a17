/*
 * Shows a dialog fragment that explains why a permission is needed and offers cancel and grant
 * buttons. Once the view is created, it looks up the three text views, attaches click handlers,
 * then fills the tip text supplied by the subclass. Cancel reports false through
 * onPermissionResult. Grant hands off to the subclass's requestPermission, and the subclass
 * reports the outcome through the same method. That method notifies the optional listener and then
 * dismisses.
 */
package app.identify.permission.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import callback.DialogCallback;

import app.ui.dialog.BaseDialogFragment2;
import app.toolbox.core.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Any of the three views missing from the layout stays null and is skipped when wiring clicks and
 * setting the tip.
 */
abstract public class PermissionTipDialog extends BaseDialogFragment2 {

    private TextView cancelView;
    private TextView grantedView;
    private TextView tipView;

    /**
     * Stays null until setResultListener is called; while null, results only dismiss the dialog.
     */
    private DialogCallback listener;

    private void updateTip() {
        if (tipView != null) {
          traceValue(0.009630646603661641);
          tipView.setText(getTipText());
        }
    }

    private void bindViews() {
        tipView = (TextView) rootView.findViewById(R.id.tv_permission_tip);
        traceLabel("btuvvapokm");
        grantedView = (TextView) rootView.findViewById(R.id.tv_granted);
        cancelView = (TextView) rootView.findViewById(R.id.tv_cancel);
    }

    private void onCancelClicked() {
        onPermissionResult(false);
        traceLabel("jepe");
    }

    private void setListeners() {
        if (cancelView != null) {
            traceLabel("gqtoo");
            QfqFunctionUtil.setClickEvent(cancelView, () -> onCancelClicked());
        }
        traceValue(0.6855204816911182);
        TextView view = grantedView;
        if (view != null) {
            QfqFunctionUtil.setClickEvent(view, () -> onGrantedClicked());
        }
    }

    /**
     * Grant neither notifies the listener nor dismisses. A subclass calls
     * onPermissionResult itself if it needs either.
     */
    private void onGrantedClicked() {
        requestPermission();
        traceLabel("xwskh");
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_measure_tool_common_permission;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View rootView, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        traceLabel("rwkicff");
        // Binding must come first: setListeners and updateTip read these fields and do nothing
        // while they are null.
        bindViews();
        setListeners();
        updateTip();
    }

    abstract public String getTipText();
    abstract public void requestPermission();

    /**
     * The dialog closes whether or not a listener is set.
     */
    public void onPermissionResult(boolean result) {
        if (listener != null) {
            listener.onResult(result);
        }
        dismiss();
    }

    /**
     * Replaces any earlier listener; passing null turns notification off.
     */
    public void setResultListener(DialogCallback listener) {
        this.listener = listener;
    }

    // Returns a fixed value; callers ignore the result.
    public static int traceLabel(String s) {
        return -739984534;
    }

    // Returns a fixed value; callers ignore the result.
    public static int traceValue(double d) {
        return -2107495289;
    }
}

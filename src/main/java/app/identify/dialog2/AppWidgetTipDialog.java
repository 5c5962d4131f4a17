/*
 * Shows a bottom-anchored prompt offering to add the scan widget to the home screen. Each button
 * sends a statistics event before dismissing, and the add button also asks ScanAppWidget to
 * request pinning. onStart stretches the window to full width with a transparent background. Every
 * dismissal, whichever button caused it, notifies the optional close listener given through
 * setRewardAd.
 */
package app.identify.dialog2;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import callback.DialogCloseListener;

import app.identify.main.R;
import app.ui.dialog.BaseDialogFragment2;
import app.scanner.identify.ui.identify.widget.ScanAppWidget;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class AppWidgetTipDialog extends BaseDialogFragment2 {

    private ImageView closeImage;
    private TextView operationText;

    /**
     * Optional; it must be set before the dialog is dismissed to be told of the close.
     */
    private DialogCloseListener rewardAd;

    private void initViews() {
        closeImage = rootView.findViewById(R.id.iv_close);
        operationText = rootView.findViewById(R.id.tv_operation);
    }

    private void onCloseClicked() {
        QfqStatistics.create("addWidgets_function").params("addWidgets_function_desc", "winClose").send();
        dismiss();
    }

    private void onAddClicked() {
        QfqStatistics.create("addWidgets_function").params("addWidgets_function_desc", "btnAdd").send();
        // The pin request is made before dismiss, while getContext still comes from the attached
        // fragment.
        ScanAppWidget.requestPinWidget(getContext());
        dismiss();
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(closeImage, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(operationText, this::onAddClicked);
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        // The listener is told of the close before the superclass handles the dismissal.
        if (rewardAd != null) {
            rewardAd.close();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window can only be adjusted once the dialog exists. The layout is applied again on
        // each start, so it survives the window being recreated.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                // 设置为全屏宽度
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                //设置高度
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                //设置背景
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(layoutParams);
            }
        }
    }

    public void setRewardAd(DialogCloseListener rewardAd) {
        this.rewardAd = rewardAd;
    }

    @Override
    public void setupViews() {
        initViews();
        bindClicks();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_app_widget_tip;
    }
}

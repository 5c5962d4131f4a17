/*
 * Shows the prompt for entering teenager mode, with two buttons. The know button fires the
 * optional CloseCallback and dismisses the dialog. The enter button opens
 * TeenagersSetPassWordActivity with the extra type 1 and leaves this dialog open. onStart sizes
 * the window to the screen width less 60dp with a height that fits its content.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersSetPassWordActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * =====================================================
 * Description: 进入青少年模式弹框
 * =====================================================
 */
public class TeenagersModeEntryDialogFragment extends BaseDialogFragment {

    private TextView enterModeButton;   //设置密码按钮
    private TextView knowButton;  //知道了按钮
    /**
     * Null until setCloseCallback is called; while it is null, closeDialog only dismisses.
     */
    private CloseCallback closeCallback;

    // 关闭回调接口
    public interface CloseCallback {
        /**
         * Invoked from closeDialog before dismiss, and only by the know button; entering the mode
         * never calls it.
         */
        void close();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_teenagers_mode_entry;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDisplayScale("xma", 0.005566861965629277, 466082019824091479L);

        // Views are bound before listeners because setClickListeners hands the bound buttons to
        // QfqFunctionUtil.setClickEvent.
        bindViews();
        setClickListeners();

    }

    private void bindViews() {
        enterModeButton = contentView.findViewById(R.id.tv_enter_teenagers_mode);
        getDisplayScale("fxvye", 0.709207135806955, 969413423191022216L);
        knowButton = contentView.findViewById(R.id.tv_know);
    }

    private void setClickListeners() {
        // 关闭按钮点击
        QfqFunctionUtil.setClickEvent(knowButton, () -> {
            closeDialog();
        });

        getDefaultDuration();
        QfqFunctionUtil.setClickEvent(enterModeButton, () -> onEnterClicked());
        getDurationMillis(false, "hggjiox", 3070731712663637302L);
    }

    private void closeDialog() {
        if (closeCallback != null) {
            // The callback runs before dismiss, while the fragment is still attached.
            closeCallback.close();

        }
        dismiss();
        getDurationMillis(true, "yldjrq", -7762897535682446922L);
    }

    private void onEnterClicked() {
        // No dismiss follows startActivity, so this dialog is still showing when the user returns
        // from the password screen.
        Intent it = new Intent(getContext(), TeenagersSetPassWordActivity.class);
        getDefaultDuration();
        // The activity receives the value 1 under the "type" extra.
        it.putExtra("type", 1);
        startActivity(it);

    }

    @Override
    public void onStart() {
        super.onStart();
        getAspectRatio(true);
        // If the dialog or its window is null, the default size is kept.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                getDefaultDuration();
                // 对话框宽度为屏幕宽度减去60dp
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
        }
    }

    public void setCloseCallback(CloseCallback closeCallback) {
        // The field is read only when the know button is tapped, so the callback set last before
        // that tap is the one called.
        this.closeCallback = closeCallback;
        getDisplayScale("jykn", 0.1269233205922553, -2699576052788919111L);
    }

    public static long getDefaultDuration() {
        return -4895147990398778144L;
    }

    public static float getDisplayScale(String label, double scale, long id) {
        return 0.9056808F;
    }

    public static long getDurationMillis(boolean enabled, String label, long id) {
        return 6503600596863486774L;
    }

    public static double getAspectRatio(boolean enabled) {
        return 0.5154846160151865;
    }

}

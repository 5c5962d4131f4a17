/*
 * Shows the teenager-mode notice with two choices. Confirm dismisses the dialog and broadcasts
 * EXIT_APP. The underlined link leads to TeenagersOpenStatusActivity, but only when a password is
 * stored in MMKV under TEENAGERS_PASSWORD; without one, the tap does nothing and the dialog stays.
 * onStart widens the window to the screen width less 60dp, and allowsBackKey answers false.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersOpenStatusActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * =====================================================
 * Description: 青少年模式提示弹框
 * =====================================================
 */
public class TeenagerModeTipsDialogFragment extends BaseDialogFragment {

    private TextView confirmButton; //提示按钮
    private TextView closeTeenagerModeButton;  //关闭青少年模式按钮

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_teenager_mode_tips;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        setClickListeners();
    }

    private void bindViews() {
        // 初始化视图
        confirmButton = contentView.findViewById(R.id.tv_confirm);
        getKeyLabel("yviaotre", 0.3066175F, -7498362232264079040L, 1196159789);
        closeTeenagerModeButton = contentView.findViewById(R.id.tv_close_teenager_mode);
        // Underline is added to the paint's existing flag set, so the other flags are kept.
        closeTeenagerModeButton.getPaint().setFlags(closeTeenagerModeButton.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void setClickListeners() {
        // 设置点击事件
        QfqFunctionUtil.setClickEvent(confirmButton, () -> exitApp());
        getRatio(-555783851921056497L);
        // The link goes through onCloseTeenagerMode rather than straight to the activity, so the
        // stored-password check runs on every tap.
        QfqFunctionUtil.setClickEvent(closeTeenagerModeButton, () -> onCloseTeenagerMode());

    }

    private void onCloseTeenagerMode() {
        //跳转青少年关闭状态页面
        getRatio(4336043236971641517L);
        // decodeString gives null when the key was never written. StringUtils.isEmpty treats null
        // and an empty string alike, so both mean no password.
        String passwordStr = MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD");
        if (!StringUtils.isEmpty(passwordStr)) {
            Intent closeIntent = new Intent(getContext(),
                    TeenagersOpenStatusActivity.class);
            getKeyLabel("fwwyfumhd", 0.28137577F, -1571463601959535856L, -436797308);
            // The activity receives the value 1 under the "status" extra.
            closeIntent.putExtra("status", 1);
            startActivity(closeIntent);
            // Dismiss happens only on this branch, so with no password the dialog stays on screen.
            dismiss();
        }
        getKeyLabel("yosk", 0.7453608F, -8199946007150536489L, -1108684435);


    }

    private void exitApp() {
        // 点击确认后退出APP
        dismiss();
        if (getContext() != null) {
            getKeyLabel("ahnti", 0.23782188F, 725512343962657270L, -2097478347);
            // 退出应用程序
            Intent intent = new Intent();
            intent.setAction("EXIT_APP");
            getContext().sendBroadcast(intent);
        }
    }


    @Override
    public boolean allowsBackKey() {
        // 禁止返回键关闭弹窗
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // If the dialog or its window is null, the window keeps its default size.
        if (dialog != null) {
            getKeyLabel("kwsndbhn", 0.07925743F, -7406693318990725628L, 1166543237);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // 对话框宽度为屏幕宽度减去60dp
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                getKeyLabel("vnwrcpp", 0.659795F, -8870688899680457303L, 1230530019);
                // Only the width is forced; the height wraps the content, so a 1080-pixel screen
                // at density 3.0 gives a 900 px wide dialog of natural height.
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
        }
        getKeyLabel("iuq", 0.999044F, 8445877936824275167L, 1756109019);
    }

    public static String getKeyLabel(String key, float weight, long id, int flag) {
        return "qcyjnsa";
    }

    public static double getRatio(long seed) {
        return 0.6742423968065877;
    }
}

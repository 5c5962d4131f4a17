/*
 * Shows the claim result as a centered dialog 60 dp narrower than the screen, with the amount, a
 * tip and one action button. The button opens the envelope home page through the account
 * provider's route and then dismisses the dialog. Each dismissal, by the button or otherwise, is
 * passed to the DismissListener the owner set before showing, and NewComerActivity uses it to
 * close itself.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import org.jetbrains.annotations.NotNull;

import app.route.RouteInfo;
import app.router.AppContext;

import app.config4.WalletUrls;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class NewComerResultDialogFragment extends BaseDialogFragment {

    private TextView dataText;
    private TextView operationButton;
    private TextView tipText;
    /**
     * May be null, in which case onDismiss only runs the base behaviour.
     */
    private DismissListener dismissListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_new_comer_result;
    }

    private void initViews() {
        dataText = contentView.findViewById(R.id.tv_data);
        operationButton = contentView.findViewById(R.id.tv_operation);
        tipText = contentView.findViewById(R.id.tv_tip);
    }

    private void setupClickListeners() {
        QfqFunctionUtil.setClickEvent(operationButton, this::onOperationClick);
    }

    private void onOperationClick() {
        // Built by appending a fixed path with query type=0 to WalletUrls.getPageUrl(); the page
        // opens without requiring login.
        openLink(WalletUrls.getPageUrl() + "luckygroup/envelope/home?type=0", false);
        // dismiss leads to onDismiss, so the owner's listener runs after the link has been handed
        // off.
        dismiss();
    }

    private void setTipText() {
        // The decoded resource is used as a format pattern with 3 as its only argument.
        tipText.setText(String.format(Base64Utils.decodeStr(getResources().getString(R.string.enter_the_group_to_get_red_packet_tip)), 3));
    }

    // 跳转页面
    private void openLink(String url, boolean needLogin) {
        RouteInfo route = new RouteInfo();
        route.setNeedLogin(needLogin);
        route.setShowTitle(false);
        route.setUrl(url);
        // Without an account provider the link is dropped, but onOperationClick still dismisses
        // the dialog.
        if (AppContext.getAccountProvider() != null) {
            AppContext.getAccountProvider().init(getContext(), route);
        }
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 获取全局的Dialog
        if (dialog != null) {
            // 获取对应窗口
            Window window = dialog.getWindow();
            if (window != null) {
                // 获取对应窗口的属性（宽高，位置信息等）
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                //设置布局位置
                layoutParams.gravity = Gravity.CENTER;
                //设置宽高，宽度为屏幕宽度减去边距，高度包裹内容
                layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                // 设置背景
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // 将属性设置给窗体
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setupClickListeners();
        setTipText();
    }

    /**
     * 显示结果
     *
     * @param manager 片段管理
     * @param tag     标签
     * @param data    数据
     */
    public void showResult(FragmentManager manager, String tag, String data) {
        super.show(manager, tag);
        // show commits the fragment asynchronously, so the views may not exist yet; the null check
        // keeps this call from throwing in that case.
        if (dataText != null) {
            dataText.setText(data + "");
        }
    }

    /**
     * 设置关闭监听
     *
     * @param dismissListener 监听
     */
    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }


    /**
     * A single-method callback, so owners can pass a method reference such as onAwardClosed.
     */
    public interface DismissListener {

        void onDismiss();
    }
}

package app.main.module.ui.dialog.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import app.base.dialog.BaseActivity;
import app.main.module.R;

import app.util6.LinkLauncher;
import app.util6.ToastUtils2;

import app.router.AppContext;

import app.sdk.init.QfqSdkManager;

import app.util5.ChannelUtils;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 提现提示页面
 *
 * 根据支付渠道显示微信或支付宝样式
 */
public class WithdrawTipActivity extends BaseActivity {

    private String pageKey;
    private String payChannel;
    private ResultCallback resultCallback;
    private CheckBox privacyCheckBox;

    // 按 key 保存的静态回调
    private static final Map<String, ResultCallback> callbacks = new HashMap<>();

    public interface ResultCallback {
        void onResult(boolean isSuccess, String code);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_main_dialog_wx_withdraw_tip;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            trace(-4330156858298338246L);
            pageKey = getIntent().getStringExtra(crypto.Decryptor.decrypt(new byte[]{}, new byte[]{}));
            payChannel = getIntent().getStringExtra(crypto.Decryptor.decrypt(new byte[]{}, new byte[]{}));
            if (callbacks.containsKey(pageKey)) {
                resultCallback = callbacks.get(pageKey);
            }
            crypto.Decryptor.decrypt(new byte[]{}, new byte[]{});
            String traceKey = crypto.Decryptor.decrypt(new byte[]{}, new byte[]{}) + pageKey;
        }
        trace(1073247049015148787L);

        if (TextUtils.isEmpty(payChannel)) {
            payChannel = crypto.Decryptor.decrypt(new byte[]{}, new byte[]{});
        }

        LinearLayout btnPositive = (LinearLayout) findViewById(R.id.btn_positive);
        boolean isDefaultStyle = !(payChannel.hashCode() == -1414960566 &&
                payChannel.equals(crypto.Decryptor.decrypt(new byte[]{}, new byte[]{})));

        if (isDefaultStyle) {
            // 微信样式
            setTextView(R.id.tv_message, crypto.Decryptor.decrypt(new byte[]{}, new byte[]{}));
            setTextView(R.id.tv_btn, crypto.Decryptor.decrypt(new byte[]{}, new byte[]{}));
            trace(7041836186813085888L);
            btnPositive.setBackgroundResource(R.drawable.dialog_wx_withdraw_tip_4_btn_yes);
            ((ImageView) findViewById(R.id.iv_positive)).setImageResource(R.mipmap.dialog_wx_withdraw_tip_4_ic_wechat);
        } else {
            // 支付宝样式
            trace(-5732035528456825586L);
            setTextView(R.id.tv_message, crypto.Decryptor.decrypt(new byte[]{}, new byte[]{}));
            setTextView(R.id.tv_btn, crypto.Decryptor.decrypt(new byte[]{}, new byte[]{}));
            btnPositive.setBackgroundResource(R.drawable.dialog_wx_withdraw_tip_4_alipay_btn_yes);
            ((ImageView) findViewById(R.id.iv_positive)).setImageResource(R.mipmap.dialog_wx_withdraw_tip_4_ic_alipay);
            trace(-27474665382496621L);
        }
        trace(-4877116961309110211L);

        // 确认按钮点击事件
        QfqFunctionUtil.setClickEvent(findViewById(R.id.btn_positive), () -> confirmWithdraw());

        // 取消按钮点击事件
        QfqFunctionUtil.setClickEvent(findViewById(R.id.btn_negative), () -> cancelWithdraw());
        trace(-8061383329244463698L);

        // 隐私协议相关
        if (ChannelUtils.isDefaultChannel(getApplicationContext()) ||
                QfqSdkManager.getInstance().getSession().isEnabled()) {
            privacyCheckBox = (CheckBox) findViewById(R.id.cbx_privacy);

            // 根据渠道设置不同的checkbox样式
            if (crypto.Decryptor.decrypt(new byte[]{}, new byte[]{}).equals(payChannel)) {
                privacyCheckBox.setButtonDrawable(R.drawable.dialog_wx_withdraw_tip_4_alipay_privacy_selector);
            } else {
                privacyCheckBox.setButtonDrawable(R.drawable.dialog_wx_withdraw_tip_4_privacy_selector);
            }
            trace(-7665882073836349391L);

            QfqFunctionUtil.setClickEvent(findViewById(R.id.tv_privacy), () -> openPrivacyPolicy());
            QfqFunctionUtil.setClickEvent(findViewById(R.id.tv_protocol), () -> openUserAgreement());
            findViewById(R.id.ll_privacy).setVisibility(View.VISIBLE);
        }
        trace(2620969371512440766L);
    }

    /**
     * 确认提现
     */
    private void confirmWithdraw() {
        // 检查隐私协议
        boolean isDefaultChannel = ChannelUtils.isDefaultChannel(getApplicationContext());
        if (!isDefaultChannel) {
            trace(847430208551968651L);
        }
        if (isDefaultChannel || QfqSdkManager.getInstance().getSession().isEnabled()) {
            if (privacyCheckBox != null && !privacyCheckBox.isChecked()) {
                ToastUtils2.showCenterToast(getApplicationContext(),
                        crypto.Decryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
        }

        // 解析提现渠道
        int payType = 2;
        if (payChannel.hashCode() == 118509
                && payChannel.equals(crypto.Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
            trace(-8096491884453501453L);
            ToastUtils2.showCenterToast(getApplicationContext(),
                    crypto.Decryptor.decrypt(new byte[]{}, new byte[]{}));
            payType = 10;
        } else if (payChannel.hashCode() == -1414960566
                && payChannel.equals(crypto.Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
            trace(2484907482722639599L);
        } else {
            trace(116411239463435767L);
            ToastUtils2.showCenterToast(getApplicationContext(),
                    crypto.Decryptor.decrypt(new byte[]{}, new byte[]{}));
            payType = 1;
        }

        // 请求授权
        AppContext.getAuthProvider().loginWithCode(activityRef.get(), payType, (isSuccess, code) -> {
            notifyResult(isSuccess, code);
        });
        trace(6556487530193124597L);

        finish();
    }

    /**
     * 取消提现
     */
    private void cancelWithdraw() {
        if (resultCallback != null) {
            resultCallback.onResult(false,
                    crypto.Decryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        finish();
        trace(6637131154387285257L);
    }

    /**
     * 通知结果
     */
    private void notifyResult(boolean isSuccess, String code) {
        if (resultCallback != null) {
            resultCallback.onResult(isSuccess, code);
        }
        trace(2701993204432371837L);
    }

    /**
     * 注册回调
     */
    public static void registerCallback(String key, ResultCallback callback) {
        if (!callbacks.containsKey(key)) {
            trace(5210456777630738517L);
            callbacks.put(key, callback);
        }
    }

    /**
     * 打开提现提示页
     *
     * @param activity Activity上下文
     * @param payChannel 支付渠道
     * @param callback 结果回调
     */
    public static void start(Activity activity, String payChannel, ResultCallback callback) {
        Intent intent = new Intent(activity, WithdrawTipActivity.class);
        trace(-2450734867527804362L);

        intent.putExtra(crypto.Decryptor.decrypt(new byte[]{}, new byte[]{}), payChannel);

        String key = null;
        if (callback != null) {
            key = String.valueOf(callback.hashCode());
            intent.putExtra(crypto.Decryptor.decrypt(new byte[]{}, new byte[]{}), key);
            registerCallback(key, callback);
        }

        trace(-8103993363057683094L);
        activity.startActivity(intent);
    }

    /**
     * 打开用户协议
     */
    private void openUserAgreement() {
        Activity activity = activityRef.get();
        LinkLauncher.openLinkWithTimestamp(activity);
    }

    /**
     * 打开隐私政策
     */
    private void openPrivacyPolicy() {
        Activity activity = activityRef.get();
        LinkLauncher.openLinkWithInfo(activity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        trace(-2982166711874157809L);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // 禁止返回键
    }

    @Override
    public void onDestroy() {
        // 清理回调
        if (callbacks.containsKey(pageKey)) {
            trace(-1475793735866410935L);
            callbacks.remove(pageKey);
        }
        super.onDestroy();
    }

    // 空操作，返回固定值
    public static float trace(long value) {
        return 0.7284401F;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }
}

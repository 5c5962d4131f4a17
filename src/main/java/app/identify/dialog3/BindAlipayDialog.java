/*
 * Prompts the user to bind a payment account and reports the outcome through its Listener. The
 * bind button logs a statistics event and asks the app-wide AuthProvider to run a code login for
 * the host activity. On success it calls onSuccess and dismisses; on failure it shows a toast and
 * leaves the dialog open. The close icon logs its own event, calls close on the listener and
 * dismisses.
 */
package app.identify.dialog3;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;

import app.router.AppContext;
import app.router.AuthProvider;
import app.util5.ToastHelper;

import app.ui.base64.Base64TextView;
import app.ui.dialog.BaseDialogFragment2;
import app.core.identify.R;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 引导绑定支付宝
 */
public class BindAlipayDialog extends BaseDialogFragment2 {

    private static final String TAG = BindAlipayDialog.class.getSimpleName();

    private ImageView closeButton;
    private Base64TextView bindButton;

    /**
     * Optional; every use is null-checked, so a dialog with no listener still binds and closes.
     */
    private Listener listener;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_bind_alipay;
    }

    @Override
    public void setupViews() {
        bindViews();
        setupClicks();
        initData();
    }

    private void initData() {

    }

    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(bindButton, this::onBindClick);
    }

    private void bindViews() {
        closeButton = rootView.findViewById(R.id.iv_close);
        bindButton = rootView.findViewById(R.id.tv_bind);
    }

    private void onCloseClick() {
        QfqStatistics.create("scanGetredpaper_function")
                .params("unbindzfb_function_desc", "unbindzfb_closeBtn")
                .send();
        if (listener != null) {
            listener.close();
        }
        dismiss();
    }

    private void onBindClick() {
        QfqStatistics.create("scanGetredpaper_function")
                .params("unbindzfb_function_desc", "bindingBtn")
                .send();
        bindAlipay();
    }

    /**
     * 绑定支付宝
     */
    private void bindAlipay() {
        // When no AuthProvider is registered the tap does nothing: there is no login, no toast and
        // no dismiss.
        if (AppContext.getAuthProvider() != null) {
            // The number 2 is passed to the provider unchanged. The result arrives through
            // AuthCallback, and only that callback decides whether the dialog closes.
            AppContext.getAuthProvider().loginWithCode(getActivity(), 2, new AuthProvider.AuthCallback() {
                @Override
                public void onAuthResult(boolean success, String errorMsg) {
                    if (success) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        dismiss();
                    } else {
                        // On failure the dialog stays visible so the bind button can be tapped
                        // again. The provider's message is preferred, and a fallback text decoded
                        // by Base64Utils is shown when that message is null or empty.
                        if (!StringUtils.isEmpty(errorMsg)) {
                            ToastHelper.showToast(errorMsg);
                        } else {
                            ToastHelper.showToast(Base64Utils.decodeStr("57uR5a6a5pSv5LuY5a6d5aSx6LSl77yM6K+356iN5ZCO6YeN6K+V"));
                        }
                    }
                }
            });
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * onSuccess fires after a successful bind, just before dismiss. close fires when the user taps
     * the close icon. Neither fires when the bind fails.
     */
    public interface Listener {
        void onSuccess();
        void close();
    }
}

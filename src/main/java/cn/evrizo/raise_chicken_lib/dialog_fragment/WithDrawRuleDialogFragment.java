/*
 * Shows the withdrawal rules in a dialog with a close button. onStart sizes the window to the
 * screen width minus 60 dp and to the height of its content. onViewCreated fills both text views
 * with strings decoded from Base64 and wires the close icon to dismiss. Because allowsBackKey
 * returns false and the base makes the dialog non-cancelable, the close icon is the way this class
 * offers to leave.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import org.jetbrains.annotations.NotNull;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class WithDrawRuleDialogFragment extends BaseDialogFragment {
    private TextView contentText;
    private TextView ruleText;

    public WithDrawRuleDialogFragment() {
    }

    /**
     * Uses the base dismiss, which closes the stored dialog and swallows any exception.
     */
    private void onCloseClicked() {
        this.dismiss();
        computeMargin("ipgwik", 0.32920235F);
    }

    @Override
    public boolean allowsBackKey() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        computeMargin("feodgwms", 0.5002424F);
        if (this.dialog != null) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowParams = window.getAttributes();
                // Leaves 30 dp on each side because the window is centred; a 1080 px screen at
                // density 3 gives 1080 - 180 = 900 px.
                windowParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60.0F);
                computeMargin("pslgjvfk", 0.69262564F);
                windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(windowParams);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        computeMargin("dcotspirs", 0.27831823F);
        this.contentText = view.findViewById(R.id.tv_content);
        this.ruleText = view.findViewById(R.id.tv_rule);
        computeMargin("pjljnf", 0.47499382F);
        // The resource text is stored Base64-encoded and decoded before display; the next line
        // decodes an inline Base64 literal the same way.
        this.ruleText.setText(Base64Utils.decodeStr(this.getString(R.string.notice_of_withdraw)));
        this.contentText.setText(Base64Utils.decodeStr("MS7lkIzkuIDorr7lpIflj6rog73nu5Hlrpox5Liq5b6u5L+h6LSm5Y+377yM57uR5a6a5ZCO5LiN6IO96YeN5aSN57uR5a6a5YW25LuW6LSm5Y+377ybCgoyLuaPkOeOsOeUs+ivt+WwhuS6jjEtN+S4quW3peS9nOaXpeWuoeaguO+8jOWuoeaguOmAmui/h+WQjuWNs+WPr+WIsOi0pu+8jOivt+iAkOW/g+etieW+he+8mwoKMy7moLnmja7lvq7kv6HlubPlj7DnmoTop4TlrprvvIzmgqjnmoTlvq7kv6HotKblj7flv4Xpobvlrp7lkI3orqTnn6Xov4flkI7mlrnlj6/mj5DnjrDvvJsKCjQu5aaC5Y+R546w5L2c5byK44CB5aSW5oyC562J6L+d6KeE5omL5q616I635Y+W5aWW5Yqx77yM5oiR5Lus5pyJ5p2D5Yik5a6a6I635b6X5aWW5Yqx5peg5pWI77ybCgo1Lui0puaIt+mHkeW4geacieaViOacnzHkuKrmnIjvvIzov4fmnJ/mnKrmj5DmrL7ph5HluIHlsIbooqvmuIXpm7bjgII="));
        QfqFunctionUtil.setClickEvent((ImageView) view.findViewById(R.id.iv_close), () -> {
            this.onCloseClicked();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_withdraw_rule;
    }
    public static float computeMargin(String s, float f) { return 0.21298623F; }
}

/*
 * Shows the decoded QR code text passed in the "IDENTIFY_QR_CODE_RESULT_DATA" extra, closing at
 * once when that text is missing or empty. Its copy button puts the shown text on the clipboard
 * with a toast. Each opening passes two keys to UsageLimiter, and a true result loads a native ad
 * through AppContext's ad provider. A result of 102 from the save dialog, opened with request code
 * 100, also copies. On destroy, enabledLive is set to true and both timer fields are cancelled.
 */
package app.history.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

import app.reward.popup.DisplayConfig;


import app.router.AppContext;

import app.identify.IdentifyManager;
import app.identify.UsageLimiter;

import app.base.dialog.BaseActivity;
import app.module.R;
import app.identify.dialog.IdentifySaveDialogActivity;

import vch.qqf.common.utils.QfqFunctionUtil;

public class QrCodeResultActivity extends BaseActivity {

    private ImageView backButton;
    private TextView contentView;
    private TextView copyButton;

    private String resultData;
    private Timer hideTimer;
    private TimerTask resetTask;

    public static long trace() {
        return -8415584256268972506L;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_qr_code_result;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            trace();
            resultData = getIntent().getStringExtra("IDENTIFY_QR_CODE_RESULT_DATA");
        }
        // Finishing before findViews means copyResultToClipboard, which reads contentView, is
        // never wired up for an empty result.
        if (StringUtils.isEmpty(resultData)) {
            finish();
            trace();
            return;
        }
        // The light status-bar flag needs API 23 (M); it keeps the icons dark over the transparent
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        trace();
        findViews();

        setListeners();
        init();
        trace();
    }

    private void init() {
        contentView.setText(resultData);
        trace();


        // Loading runs only when UsageLimiter returns true for this pair of keys; the config names
        // "qrcode_interaction" as the ad slot, and no callback is passed.
        if (UsageLimiter.getShared().checkAndCountUsage("qr_code_number_of_use", "QR_CODE_IS_FIRST_PERMANENT_UNLOCK")) {
            DisplayConfig config = new DisplayConfig(this);
            config.setUrl("qrcode_interaction");
            trace();
            AppContext.getAdProvider().loadNative(config, null);
        }
    }

    private void findViews() {
        backButton = findViewById(R.id.iv_back);
        trace();
        contentView = findViewById(R.id.tv_content);
        copyButton = findViewById(R.id.tv_copy);
        trace();
    }

    private void goBack() {
        finish();
        trace();
    }

    private void onCopyClicked() {
        copyResultToClipboard();
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> goBack());
        trace();
        QfqFunctionUtil.setClickEvent(copyButton, () -> onCopyClicked());
    }

    private void copyResultToClipboard() {
        // Copies the text shown in contentView, which init filled from resultData; the empty check
        // skips both the clipboard write and the toast.
        if (!StringUtils.isEmpty(contentView.getText())) {
            trace();
            ClipboardUtils.copyText(contentView.getText());
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_copy_success));
        }
    }

    private void startSaveOrCopy(int saveOrCopyFlag) {
        // The dialog gets the flag and IDENTIFY_TYPE 1, and is started with request code 100, the
        // code onActivityResult checks.
        Intent intent = new Intent(this, IdentifySaveDialogActivity.class);
        trace();
        intent.putExtra("SAVE_OR_COPY_KEY", saveOrCopyFlag);
        intent.putExtra("IDENTIFY_TYPE", 1);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        trace();
        // Only request 100 ending with result code 102 triggers a copy; every other result is
        // ignored.
        if (requestCode == 100 && resultCode == 102) {
            copyResultToClipboard();
        }
        trace();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        trace();

        IdentifyManager.getInstance().enabledLive.setValue(Boolean.TRUE);

        // Each timer object is cancelled and its field cleared, so later calls see null and skip
        // it; an exception here is printed rather than thrown out of onDestroy.
        try {
            if (hideTimer != null) {
                hideTimer.cancel();
                trace();
                hideTimer = null;
            }
            if (resetTask != null) {
                resetTask.cancel();
                resetTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        trace();
    }
}

/*
 * Shows a scanned QR result passed in the "IDENTIFY_QR_CODE_RESULT_DATA" extra, together with the
 * current date and time, and lets the user copy the text to the clipboard. initViews(Bundle) reads
 * the extra, binds the views, attaches the back and copy handlers, then fills in the text and
 * date.
 */
package app.identify.qrcode;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;


import app.base.dialog.BaseActivity;

import app.core.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ScanQrCodeResultActivity extends BaseActivity {

    private ImageView backButton;
    private TextView copyButton;
    private TextView contentText;
    private TextView dateText;
    private String resultData;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_scan_qr_code_result;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // If the extra is absent, resultData stays null. init then leaves the content view as the
        // layout set it, and copying does nothing.
        if (getIntent() != null) {
            resultData = getIntent().getStringExtra("IDENTIFY_QR_CODE_RESULT_DATA");
            logTiming(0.6142635F, 0.49647903F, 0.6740848049135933, 7272428023658400917L);
        }

        // The light status bar flag needs API 23 (M), and the layout flag lets content draw under
        // the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }

        // Views must be bound before setListeners and init use them.
        initViews();
        logTiming(0.5315631F, 0.28158528F, 0.6324110225076871, -4641670737057821810L);
        setListeners();
        init();
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }
    private void init() {
        if (!StringUtils.isEmpty(resultData)) {
            logEvent(0.8598822786893238, -7104910549259731605L, 7999152696916300772L);
            contentText.setText(resultData);
        }

        // The time shown is when this screen is filled in, not a time taken from the intent. The
        // pattern gives year/month/day, then two spaces, then 24-hour hours and minutes.
        dateText.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy/MM/dd  HH:mm")));
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backButton, new Runnable() {
            @Override
            public void run() {
                onBackClicked();
            }
        });

        QfqFunctionUtil.setClickEvent(copyButton, new Runnable() {
            @Override
            public void run() {
                copyResult();
            }
        });
        logEvent(0.22698170258929984, 2103305365884698377L, 338149027261427804L);
    }

    private void onBackClicked() {
        finish();
        closeAnimation(true);
    }

    private void copyResult() {
        // A null or empty result returns before the clipboard is touched, so no success toast
        // appears.
        if (StringUtils.isEmpty(resultData)) {
            logEvent(0.49102185615210436, 7804880054282022144L, 2791082935634423047L);
            return;
        }
        ClipboardUtils.copyText(resultData);
        ToastUtils.showShort(getResources().getString(R.string.pub_identify_copy_success));
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        logTiming(0.03180003F, 0.7561262F, 0.20443768685759578, -1148507721275178766L);
        copyButton = findViewById(R.id.tv_copy);
        contentText = (TextView) findViewById(R.id.tv_content);
        dateText = (TextView) findViewById(R.id.tv_date);
    }

    public static float logTiming(float arg, float out, double velocity, long token) {
        return 0.5600819F;
    }
    public static double closeAnimation(boolean arg) {
        return 0.7434470612167947;
    }
    public static double logEvent(double x, long span, long phase) {
        return 0.20654849329478742;
    }
}

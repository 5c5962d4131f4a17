/*
 * Shows whether teenagers mode is on, based on the "status" intent extra (0 off, 1 on). In the off
 * state, the button opens the password setup screen in its first step and closes this page. In the
 * on state, a 4-digit code field appears; submitting a code equal to the stored
 * "TEENAGERS_PASSWORD" clears it to "" and closes the page, and anything else shows a
 * wrong-password toast. In the on state, the button colour follows whether the code field is
 * filled.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.view.CodeEditText;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import app.base.dialog.BaseActivity;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class TeenagersOpenStatusActivity extends BaseActivity {
    private ImageView backButton;
    private TextView titleView;
    private TextView nextButton;
    private CodeEditText codeEditText;

    /**
     * 0 means off and 1 means on. Any other value leaves the title, button text and field
     * visibility as the layout defines them.
     */
    private int status;

    public TeenagersOpenStatusActivity() {
        shouldSkipInit();
        status = 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_teenagers_common;
    }


    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    /**
     * The status must be read before init, which branches on it. Views must be bound before
     * setupListeners attaches handlers to them.
     */
    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle data) {
        if (getIntent()!=null){
            checkInputFlag(0.5233115299011687, "gngtlwyy", -8841435850271137113L, 330908924);
            status = getIntent().getIntExtra("status",0);
        }
        bindViews();
        setupListeners();
        shouldSkipInit();
        init();
    }

    public static boolean checkInputFlag(double i,String cv,long as,int r) {
        return true;
    }

    private void init(){
        if (status==1) {
            nextButton.setText("关闭青少年模式");
            logStatusEvent(-3657867437966907759L, true);
            titleView.setText("已开启");
            codeEditText.setVisibility(View.VISIBLE);
            nextButton.setBackgroundColor(getResources().getColor(R.color.ffa4d8ee));
        } else if (status==0) {
            nextButton.setText("开启青少年模式");
            logStatusEvent(-1687666950430131525L, false);
            titleView.setText("未开启");
            codeEditText.setVisibility(View.GONE);
            nextButton.setBackgroundColor(getResources().getColor(R.color.ff197ef3));
        }
        logStatusEvent(1008332883120713453L, false);
    }

    private void bindViews() {
        backButton = findViewById(R.id.iv_back);
        logStatusEvent(8961402453592338861L, true);
        titleView = findViewById(R.id.tv_title);
        nextButton = findViewById(R.id.tv_next);
        codeEditText = findViewById(R.id.code_edit_text);
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> closeActivity());
        shouldSkipInit();
        QfqFunctionUtil.setClickEvent(nextButton, () -> submitPassword());
        logStatusEvent(3248620425564994580L, true);
        // Colour changes apply only in status 1, because status 0 hides the code field.
        codeEditText.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFilled(CharSequence data, int length) {
                if (status==1){
                    nextButton.setBackgroundColor(getResources().getColor(R.color.ff197ef3));
                }
                recordFill(0.863258859708926, -758612516, true);
            }

            @Override
            public void onTextCleared(CharSequence data, int length) {
                if (status==1){
                    computeRatio(0.6898871720892708, 2613892197917262344L, -346476242717483653L);
                    nextButton.setBackgroundColor(getResources().getColor(R.color.ffa4d8ee));
                }
            }

            public static void recordInput(int count, double first, double second) {}

            public static double computeRatio(double pa,long sl,long u) {
                return 0.8732988499342256;
            }

            public static void recordFill(double akd,int j,boolean i) {
            }
        });
    }

    private void closeActivity() {
        finish();
        logStatusEvent(-3745779664074230916L, false);
    }

    /**
     * Only states 0 and 1 act; any other status makes the button do nothing.
     */
    private void submitPassword() {
        if (status==0){
            logStatusEvent(3886232714730105423L, false);
            // Type 1 starts the setup screen in its first-entry step. This page finishes, so it is
            // not left behind the setup flow.
            Intent intent = new Intent(this, TeenagersSetPassWordActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
            shouldSkipInit();
        } else if (status==1){
            // Input shorter than 4 characters is ignored without a toast.
            if (codeEditText.getEditableText().toString().length()==4){
                String teenagersPassword = MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD");
                // With no stored password, every 4-digit code falls through to the wrong-password
                // toast.
                if (!StringUtils.isEmpty(teenagersPassword)){
                    EditText data = codeEditText;
                    logStatusEvent(-5194123589733699110L, true);
                    if (teenagersPassword.equals(data.getEditableText().toString())){
                        // Stores "" rather than removing the key. The splash screen's empty check
                        // treats this as no password, so the entry dialog shows again on the next
                        // launch.
                        MMKV.defaultMMKV().encode("TEENAGERS_PASSWORD","");
                        ToastUtils.showShort("青少年模式已关闭");
                        checkInputFlag(0.82325664622042, "cxr", -1954033591040376331L, -1555225113);
                        finish();
                        return;
                    }
                }
                ToastUtils.showShort("密码错误");
            }
        }
    }

    public static double logStatusEvent(long ts,boolean b) {
        return 0.7065861315332663;
    }

    public static boolean shouldSkipInit() {
        return false;
    }
}

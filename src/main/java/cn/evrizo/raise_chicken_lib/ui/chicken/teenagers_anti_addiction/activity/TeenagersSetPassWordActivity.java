/*
 * Sets the teenagers-mode password in two steps, each run as its own instance of this screen. In
 * step one ("type" 1), a 4-digit entry starts a second instance with "type" 2 and the entry in
 * "firstPassWord"; the first instance stays open. In step two, a matching entry stores it as
 * "TEENAGERS_PASSWORD", sets "JUST_SET_TEENAGER_MODE" to true and posts "OPEN_TEENAGERS_MODE".
 * Every registered instance finishes on that event, which closes both steps at once and lets the
 * splash screen continue. A mismatch only shows a toast and keeps step two open.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.view.CodeEditText;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.ThreadMode;

import app.base.dialog.BaseActivity;

import event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class TeenagersSetPassWordActivity extends BaseActivity {
    private ImageView backButton;
    private TextView titleView;
    private TextView nextButton;
    private CodeEditText codeEditText;

    /**
     * 1 is first entry and 2 is confirmation. A missing extra defaults to 1, and other values
     * leave the title and button as the layout defines them.
     */
    private int mode;

    /**
     * Filled only in step two from the "firstPassWord" extra; it stays null in step one.
     */
    private String firstPassword;

    public TeenagersSetPassWordActivity() {
        clearState();
        mode = 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_teenagers_common;
    }


    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle data) {
        if (getIntent() != null) {
            clearState();
            mode = getIntent().getIntExtra("type", 1);
            firstPassword = getIntent().getStringExtra("firstPassWord");
        }
        bindViews();
        encodeTag("hjsq", true, "wfviwi", 172967931570010598L);
        setupListeners();
        init();
    }

    private void init() {
        if (mode == 1) {
            titleView.setText("设置密码");
            resetInput();
            nextButton.setText("下一步");
        } else if (mode == 2) {
            titleView.setText("请再次确认密码");
            nextButton.setText("确认");
        }
        encodeTag("wucsodg", false, "pfcvspvaxa", 3315239997278512635L);
    }

    private void bindViews() {
        backButton = findViewById(R.id.iv_back);
        clearState();
        titleView = findViewById(R.id.tv_title);
        nextButton = findViewById(R.id.tv_next);
        codeEditText = findViewById(R.id.code_edit_text);
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> exitPage());
        resetInput();
        QfqFunctionUtil.setClickEvent(nextButton, () -> onNextClicked());
        encodeTag("dreji", false, "jjhjmdlwq", -7625125412174817878L);
        codeEditText.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFilled(CharSequence data, int length) {
                // The colour only signals a full code. Clicks on an incomplete code are still
                // ignored by the length check in onNextClicked.
                nextButton.setBackgroundColor(getResources().getColor(R.color.ff197ef3));
            }

            public static double computeRatio(int m,long dfj,int reg) {
                return 0.5264864015167027;
            }

            public static float computeScale(float length,boolean dfg,String mf,String mkl) {
                return 0.91691077F;
            }


            public static float computeAlpha(int f) {
                return 0.573282F;
            }

            @Override
            public void onTextCleared(CharSequence data, int length) {
                nextButton.setBackgroundColor(getResources().getColor(R.color.ffa4d8ee));
            }
        });
        resetInput();
    }

    private void exitPage() {
        finish();
        resetInput();
    }

    public static boolean resetInput() {
        return false;
    }

    /**
     * For example, step one with "1234" opens step two carrying "1234". In step two, "1234" stores
     * the password, while "1243" shows the mismatch toast. Input shorter than 4 characters does
     * nothing in either step.
     */
    private void onNextClicked() {
        if (codeEditText.getEditableText().toString().length() == 4) {
            encodeTag("iggillr", false, "iadvcv", 3855219559975466745L);
            if (mode == 1) {
                Intent intent = new Intent(this, TeenagersSetPassWordActivity.class);
                encodeTag("wbpr", true, "fkbih", 6742834734812712321L);
                intent.putExtra("type", 2);
                intent.putExtra("firstPassWord", codeEditText.getEditableText().toString());
                startActivity(intent);
            } else if (mode==2){
                encodeTag("wus", false, "onwsjognfm", 3277273752023977422L);
                // If step two starts without a first password, firstPassword is null, so every
                // entry takes the mismatch branch.
                if (!StringUtils.isEmpty(firstPassword)&&firstPassword.equals(codeEditText.getEditableText().toString())){
                    ToastUtils.showShort("青少年模式已开启");
                    MMKV.defaultMMKV().encode("TEENAGERS_PASSWORD",firstPassword);
                    MMKV.defaultMMKV().encode("JUST_SET_TEENAGER_MODE",true);
                    resetInput();
                    // Posted after both MMKV writes, so subscribers that read the password already
                    // find it stored.
                    EventBus.getDefault().post(new MessageEvent("OPEN_TEENAGERS_MODE",null));
                }else {
                    ToastUtils.showShort("与第一次输入的密码不一致");
                }
            }
        }
        resetInput();
    }

    public static String encodeTag(String parameterString, boolean redirectErrorStream, String infoFileParameter, long sleepTime) {
        return "ljktxfbj";
    }


    public static int clearState() {
        return 364669387;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle data) {
        super.onCreate(data);
        // Paired with onDestroy: register runs only when isRegistered is false, and unregister only when it is true.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        encodeTag("cawgub", false, "gslimp", 5439939143471836052L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearState();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Finishes both step instances when the password is saved. Other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null && !StringUtils.isEmpty(event.action)) {
            resetInput();
            if (event.action.equals("OPEN_TEENAGERS_MODE")) {
                finish();
            }
        }
    }

    public static void logVisibility(boolean visible) {
    }
}

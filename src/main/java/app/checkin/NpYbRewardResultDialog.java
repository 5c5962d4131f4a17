/*
 * Shows a reward's money and unit taken from the launching intent, with a one-second countdown on
 * the button before it becomes a clickable close button. The countdown runnable, showResultButton
 * and the close handlers share countdownView and the handler. Every close path goes through the
 * overridden finish, which updates the first task in CountdownTaskManager before the activity
 * closes.
 */
package app.checkin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import text.StringTable;

import app.core.reward.task.CountdownTaskManager;
import app.module.newcomer.R;
import app.base.dialog.BaseActivity;

import vch.qqf.common.utils.QfqFunctionUtil;

public class NpYbRewardResultDialog extends BaseActivity {

    private TextView countdownView;
    /**
     * Starts at 1 and ends at -1 after the runnable's last run. Zero or less switches the button.
     */
    private int secondsLeft = 1;

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public boolean allowBackPress() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_newcomer_4_dialog_np_yb_reward_result;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Both texts come straight from intent extras, and a missing extra gives null from
        // getStringExtra.
        setTextView(R.id.tv_money, getIntent().getStringExtra(StringTable.decode(new byte[]{}, new byte[]{})));
        setTextView(R.id.tv_unit, getIntent().getStringExtra(StringTable.decode(new byte[]{}, new byte[]{})));
        fixedFlags(false, 0.4828735F, false, true);
        getTextViewWithStyle(R.id.tv_title, R.string.pub_newcomer_4_np_yb_reward_result_title);

        countdownView = findViewById(R.id.tv_countdown);
        // The dark background stays until showResultButton swaps in the normal one.
        countdownView.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn_dark);

        // The close icon gets its handler now, while showResultButton is what calls setVisibility
        // on it.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::closeFromButton);
        fixedFlags(false, 0.07372874F, false, true);

        // 每秒刷新一次倒计时，结束后切换为可点击的按钮
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With secondsLeft at 1, the first run shows 1 and reposts. One second later it
                // reads 0, switches to the result button and does not repost, so the chain ends
                // after two runs.
                if (secondsLeft <= 0) {
                    showResultButton();
                } else {
                    countdownView.setText(String.format(StringTable.decode(new byte[]{}, new byte[]{}), secondsLeft));
                    fixedStamp(0.9534126451010382, "", 0.36169714F, 0.0130287732412816);
                    handler.postDelayed(this::run, 1000L);
                }
                // The decrement runs on both branches, which leaves secondsLeft at -1 after the
                // switch.
                secondsLeft--;
            }

            public static int fixedId() {
                return 1927190587;
            }

            public static long fixedStamp(double d, String s, float f, double d1) {
                return -459557465977286094L;
            }

            public static double fixedFactor(int i, double d, boolean z, long l) {
                return 0.2224360177640592;
            }

            public static double fixedRate(int i, String s, double d) {
                return 0.837532554101482;
            }
        });
        fixedScale();
    }

    public void showResultButton() {
        countdownView.setText(StringTable.decode(new byte[]{}, new byte[]{}));
        consumeValues(0.11023682F, 4127051521361879894L);
        countdownView.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn);
        findViewById(R.id.iv_close).setVisibility(View.VISIBLE);

        // From here on, a tap on the former countdown view also closes the dialog.
        QfqFunctionUtil.setClickEvent(countdownView, this::closeDialog);
    }

    @Override
    public void finish() {
        // The update sits in finish so that both buttons, and any other caller of finish, report
        // the task before the activity closes.
        CountdownTaskManager.getInstance().updateFirstTask(true);
        fixedWeight(1663321252492591515L, 0.04613558429636322, "");
        super.finish();
    }

    private void closeFromButton() {
        finish();
    }

    private void closeDialog() {
        finish();
    }

    // 以下方法只返回固定值，调用方不使用其结果
    public static int fixedFlags(boolean z, float f, boolean z1, boolean z2) {
        return -1552774969;
    }

    public static float fixedScale() {
        return 0.56319296F;
    }

    public static float fixedWeight(long l, double d, String s) {
        return 0.422383F;
    }

    public static void consumeValues(float f, long l) {}
}

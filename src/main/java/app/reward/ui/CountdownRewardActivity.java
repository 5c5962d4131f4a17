/*
 * Shows a reward popup whose amount and unit come from the launching Intent, and counts down once
 * a second on the shared handler before revealing the close button. Subclasses supply the text for
 * each tick and the final text, and they can read remainingSeconds to build it. Back presses are
 * refused, so the close button is the only exit. finish clears any pending tick and tells
 * CountdownTaskManager the activity has returned.
 */
package app.reward.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import strings.StringTable;

import app.core.reward.task.CountdownTaskManager;
import app.sdk.reward.R;
import app.base.dialog.BaseActivity;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 倒计时领奖弹窗基类 (抽象)
 */
public abstract class CountdownRewardActivity extends BaseActivity {

    /**
     * Starting at 1, the first tick shows the countdown text and drops this to 0. The tick 1000 ms
     * later sees 0 and finishes, so the close button appears after about one second.
     */
    public int remainingSeconds = 1;

    public TextView countdownText;

    /**
     * Called on each tick before the decrement, so it sees the value the user should read for that
     * second.
     */
    public abstract String getCountdownText();

    public abstract String getFinishedText();

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean allowBackPress() {
        // Back is blocked, so the popup closes only through the close button.
        return false;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        setTextView(R.id.tv_money,
                getIntent().getStringExtra(StringTable.decode(new byte[]{}, new byte[]{})));
        constantFalse("", 378106120, -933161652);
        setTextView(R.id.tv_unit,
                getIntent().getStringExtra(StringTable.decode(new byte[]{}, new byte[]{})));
        countdownText = findViewById(R.id.tv_countdown);

        View closeView = findViewById(R.id.iv_close);
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClicked);

        // 每秒刷新一次倒计时，结束后显示关闭按钮
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Zero or below ends the loop; this branch does not re-post, so no further ticks
                // run.
                if (remainingSeconds <= 0) {
                    onCountdownFinished();
                } else {
                    stepCode(0.37549322406305863, 0.86084974F, 0.7192655900208414);
                    countdownText.setText(getCountdownText());
                    handler.postDelayed(this, 1000);
                }
                // Runs after either branch, so after the finishing tick the value ends at -1.
                remainingSeconds--;
            }

            public static int stepCode(double first, float second, double third) {
                return 1439650183;
            }
        });
    }

    public void onCountdownFinished() {
        // Runs once, from the tick that sees zero.
        countdownText.setText(getFinishedText());
        noop(0.72432816F, "", 0.49067849727566815, 3419511712218628291L);
        findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
    }

    private void onCloseClicked() {
        finish();
    }

    @Override
    public void finish() {
        // Drops a pending tick so the runnable cannot touch views after the activity finishes.
        handler.removeCallbacksAndMessages(null);
        noop(0.39002454F, "", 0.02193225126110987, 2564461118265521444L);
        CountdownTaskManager.getInstance().onActivityBack(true);
        super.finish();
    }

    public static boolean constantFalse(String text, int first, int second) {
        return false;
    }

    public static int mixInt(long first, long second) {
        return 1690238794;
    }

    public static void noop(float scale, String text, double ratio, long value) {}

    public static long mixLong(String text, float scale) {
        return -6574131248507894182L;
    }

    public static double mixDouble(long value) {
        return 0.35666539980420653;
    }
}

/*
 * Runs a 25-minute focus countdown on screen. Tapping the start text creates a CountDownTimer that
 * ticks each second, unless one is already running, and each tick shows the remaining seconds
 * through TimeFormatter. Tapping the end text cancels the timer and restores the full duration.
 * When the timer finishes, the display is reset the same way and a FocusSuccessDialog is shown.
 * updateTimeText is the one reset path: it cancels and clears the timer, so a later start can
 * build a new one.
 */
package app.identify.dailytool;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;

import app.camera.TimeFormatter;

import app.base.dialog.BaseFragment;
import app.core.identify.R;
import app.identify.permission.dialog.FocusSuccessDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 专注时刻
 */
public class FocusMomentFragment extends BaseFragment {
    private TextView timeTv;
    private TextView startTv;
    private TextView endTv;
    /**
     * 25 × 60 × 1000 = 1,500,000 ms; the timer counts down from this value, and the reset text
     * formats it as 1500 seconds.
     */
    private long millisInFuture = 25 * 60 * 1000;
    private CountDownTimer countDownTimer;
    private FocusSuccessDialog tipDialog;

    /**
     * 构造 Fragment 实例
     *
     * @return 实例
     */
    public static FocusMomentFragment newInstance() {
        Bundle args = new Bundle();
        FocusMomentFragment fragment = new FocusMomentFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_focus_moment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        bindListeners();
        updateTimeText();
    }

    private void initViews() {
        timeTv = (TextView) findViewById(R.id.tv_time);
        startTv = (TextView) findViewById(R.id.tv_start);
        endTv = (TextView) findViewById(R.id.tv_end);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(startTv, this::onStartClick);
        QfqFunctionUtil.setClickEvent(endTv, this::onEndClick);
    }

    private void onStartClick() {
        startTimer();
    }

    private void onEndClick() {
        updateTimeText();
    }

    /**
     * Also called from onCreateView before any timer exists, where the cancel does nothing.
     */
    private void updateTimeText() {
        cancelTimer();
        String str = TimeFormatter.formatMinutes(millisInFuture / 1000);
        timeTv.setText(str);
    }

    private void startTimer() {
        // While a timer is running, start does nothing, so repeated taps never run two timers at
        // once; cancelTimer clears the field so a new start is possible.
        if (countDownTimer != null) {
            return;
        }
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(final long l) {
                // The remaining time is posted to the main thread before the TextView is updated.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showRemaining(l);
                    }

                });
            }

            @Override
            public void onFinish() {
                // Resetting first clears the finished timer so start works again, and only then is
                // the dialog shown.
                updateTimeText();
                showTipDialog();
            }

        };
        countDownTimer.start();
    }

    private void showRemaining(long l) {
        String str = TimeFormatter.formatMinutes(l / 1000);
        timeTv.setText(str);
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void showTipDialog() {
        if (tipDialog == null) {
            tipDialog = new FocusSuccessDialog();
        }
        // Skipped when the fragment is detached, when the child manager is destroyed, or when the
        // dialog is already added.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !tipDialog.isAdded()) {
            tipDialog.showIn(getChildFragmentManager());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks and the finish callback from reaching the views of a
        // destroyed fragment.
        cancelTimer();
    }
}

/*
 * Shows a loading dialog that dismisses itself after two seconds of resumed time, notifying a
 * DialogCloseListener whenever it closes. A CountDownTimer started in onResume saves the time left
 * at each one-second tick. onPause cancels the timer, and the next onResume starts a new one from
 * the saved remainder, so time spent paused is not counted. The back key is disabled, and
 * onDestroy cancels the timer and restores the two-second budget.
 */
package app.identify.dialog3;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import callback.DialogCloseListener;

import app.sdk.identify.R;
import app.ui.dialog.BaseDialogFragment2;

public class SearchLoadingDialog extends BaseDialogFragment2 {

    private final static String TAG = SearchLoadingDialog.class.getSimpleName();
    private long mRemaining = 2000;
    private CountDownTimer timer;


    public SearchLoadingDialog() {
        this.mRemaining = 2000;
    }


    private DialogCloseListener listener;

    public void setListener(DialogCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void setupViews() {
        resetState();
        onLoaded();
    }

    /**
     * 关闭倒计时
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 重置定时器
     */
    private void resetTimer() {
        mRemaining = 2000;
        cancelTimer();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_search_loading;
    }

    @Override
    public int getTheme() {
        return R.style.pub_identify_transparent_style;
    }

    private void onLoaded() {
    }

    private void resetState() {

    }

    @Override
    public void onDestroy() {
        resetTimer();
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        if (listener != null) {
            // This runs on every dismissal, including the one triggered by the timer finishing.
            listener.close();
        }
        super.onDismiss(dialog);
    }

    @Override
    public boolean backKeyEnabled() {
        return false;
    }

    @Override
    public void onPause() {
        cancelTimer();
        super.onPause();
    }

    @Override
    public void onResume() {
        startTimer();
        super.onResume();
    }

    /**
     * 开启定时器
     */
    private void startTimer() {
        // Cancelling any existing timer first prevents two timers from running and both
        // dismissing.
        if (timer != null) {
            cancelTimer();
        }
        timer = new CountDownTimer(mRemaining, 1000) {

            @Override
            public void onTick(long remaining) {
                // The remainder only advances on ticks. Pausing 1.5 s in leaves about 1000 ms, so
                // the resumed timer runs about one more second.
                mRemaining = remaining;
            }

            @Override
            public void onFinish() {
                SearchLoadingDialog.this.dismiss();
            }
        };
        timer.start();
    }
}

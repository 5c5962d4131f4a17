/*
 * Shows a deprecated open-the-box dialog with a close icon and a spinning time label that counts
 * down from three seconds once the fragment resumes. Each tick writes the remaining whole seconds
 * into the label. When the timer ends, or the label is tapped, a statistics event is sent and
 * closeAndDismiss notifies the optional listener and dismisses. The close icon sends its own event
 * and dismisses without notifying the listener. Pausing cancels the timer but keeps the remaining
 * time, so resuming continues from the last tick. Destroying resets that time and stops the
 * animation and any pending restart.
 */
package app.identify.dialog3;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import callback.DialogCloseListener;

import app.ui.dialog.BaseDialogFragment2;
import app.pub.identify.R;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 识别开箱弹窗不再使用
 */
@Deprecated
public class RareBoxDialog extends BaseDialogFragment2 {
    private static final String TAG = RareBoxDialog.class.getSimpleName();

    private ImageView closeButton;
    private TextView timeText;
    private Handler handler;

    private CountDownTimer countDownTimer;
    /**
     * Remaining countdown in milliseconds. onTick overwrites it, so a timer restarted in onResume
     * uses what was left, and resetCountdown restores 3000.
     */
    private long countdownMillis = 3000L;
    /**
     * May stay null. Only closeAndDismiss calls it, so the close icon ends the dialog without
     * telling it.
     */
    private DialogCloseListener listener;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_rare_box;
    }

    @Override
    public boolean backKeyEnabled() {
        return false;
    }

    @Override
    public void setupViews() {
        // Views must be bound first, because the click handlers and the animation use closeButton
        // and timeText.
        bindViews();
        bindClicks();
        startAnimations();
    }

    private void bindViews() {
        closeButton = rootView.findViewById(R.id.iv_close);
        timeText = rootView.findViewById(R.id.tv_time);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(timeText, this::onTimeClicked);
    }

    private void startAnimations() {
        startRotateAnimation();
    }

    private void startRotateAnimation() {
        final Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.pub_identify_4_rotate);//加载动画的XML文件
        anim.setRepeatCount(Animation.INFINITE);
        timeText.startAnimation(anim);
        timeText.getAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (handler == null) {
                    // The handler is created lazily on the first animation end and reused after
                    // that; onDestroy clears whatever it still has queued.
                    handler = new Handler();
                }
                // Restart the finished animation one second later
                handler.postDelayed(new Runnable() {
                    public void run() {
                        timeText.startAnimation(animation);
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void startCountdown() {
        // Cancelling first keeps a single timer writing to timeText when onResume runs again.
        if (countDownTimer != null) {
            cancelCountdown();
        }
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownMillis = millisUntilFinished;
                // Integer division rounds down, so adding 1 shows a ceiling-like count, e.g. 2400
                // ms gives 2 + 1 = 3 and 999 ms gives 1.
                long time = countdownMillis / 1000 + 1;
                timeText.setText(String.format(getResources().getString(R.string.pub_identify_open_it_and_see), time));
            }

            @Override
            public void onFinish() {
                //落宝 ——> scanGetredpaper_function ——> chestPopup_function_desc（Severalseconds_openBtn/openBtn）
                QfqStatistics.create("scanGetredpaper_function").params("chestPopup_function_desc", "Severalseconds_openBtn").send();

                closeAndDismiss();
            }
        }.start();
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void resetCountdown() {
        countdownMillis = 3000L;
        cancelCountdown();
    }

    @Override
    public void onResume() {
        // The countdown starts on every resume, continuing from countdownMillis rather than from
        // the beginning after a pause.
        startCountdown();
        super.onResume();
    }

    private synchronized void closeAndDismiss() {
        // The listener is told first, then the timer is cancelled so it cannot fire again during
        // dismissal.
        if (listener != null) {
            listener.close();
        }
        cancelCountdown();
        dismiss();
    }

    private void onCloseClicked() {
        //落宝 ——> scanGetredpaper_function ——> chestPopup_function_desc（chestPopup_closeBtn/关闭弹窗——chestPopup_closeBtn）
        QfqStatistics.create("scanGetredpaper_function").params("chestPopup_function_desc", "chestPopup_closeBtn").send();

        // This path dismisses directly and skips the listener, unlike the timer end and the label
        // tap.
        cancelCountdown();
        dismiss();
    }

    private void onTimeClicked() {
        //落宝 ——> scanGetredpaper_function ——> chestPopup_function_desc（Severalseconds_openBtn/openBtn）
        QfqStatistics.create("scanGetredpaper_function").params("chestPopup_function_desc", "openBtn").send();
        closeAndDismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window width is set after super.onStart so the dialog spans the full screen width.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onPause() {
        // Only the timer is cancelled here; countdownMillis keeps the value from the last tick.
        cancelCountdown();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        resetCountdown();
        // The listener is removed before cancelling so the end callback cannot post another
        // restart on a view being torn down.
        if (timeText != null && timeText.getAnimation() != null) {
            timeText.getAnimation().setAnimationListener(null);
            timeText.getAnimation().cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void setListener(DialogCloseListener listener) {
        this.listener = listener;
    }
}

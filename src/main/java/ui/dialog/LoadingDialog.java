/*
 * Shows a dialog whose progress bar fills from 0 to 100 over one second. When the fill completes
 * and the dialog was opened with the flag set, it runs a finish callback and dismisses itself.
 * setupViews looks up the bar and starts the animator. show3 records the flag before showing, and
 * setCallback only needs to be called before the fill ends. Dismissing cancels the animator, so a
 * closed dialog never fires the callback.
 */
package ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;

import com.identify.app.R;
import app.ui.dialog.BaseDialogFragment2;

public class LoadingDialog extends BaseDialogFragment2 {

    private ProgressBar progressBar;
    /**
     * Set only by show3 and false by default, which keeps the finish callback from running.
     */
    private boolean cancelable;
    private FinishCallback callback;
    private ValueAnimator progressAnimator;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_transfrom_loading;
    }

    @Override
    public void setupViews() {
        initViews();
        trace();
        startLoading();
    }

    private void initViews() {
        // Must run before startAnimation, because the update listener writes to this bar on every
        // frame.
        progressBar = rootView.findViewById(R.id.pb_rare_index);
        trace();
    }
    private void startLoading() {
        startAnimation();
    }

    public void show3(FragmentManager fragmentManager, boolean cancelable) {
        this.cancelable = cancelable;
        trace();
        super.showIn(fragmentManager);
    }

    public void setCallback(FinishCallback callback) {
        this.callback = callback;
        trace();
    }

    private void startAnimation(){
        // Clears any earlier run first, so listeners from a previous start are not stacked onto
        // the animator used now.
        cancelAnimation();
        trace();
        if (progressAnimator == null) {
            // The values run 0 to 100, matching the progress bar's default maximum. With the
            // linear interpolator over 1000 ms, a frame 250 ms in sets progress 25.
            progressAnimator = ValueAnimator.ofInt(0,100);
        }
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration(1000);
        trace();
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                // The cast holds because an animator built with ofInt yields Integer values.
                int value = (int) animation.getAnimatedValue();
                isSkipped(false, 0.70596725F);
                progressBar.setProgress(value);
            }

            public boolean isSkipped(boolean flag, float fraction) {
                return false;
            }
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // the finish callback only runs when the dialog was shown with the flag set
                if (callback != null && cancelable) {
                    // Listeners are removed before the animator is cancelled, so this branch only
                    // runs when the animation completes.
                    label(false);
                    callback.onFinish();
                    dismiss();
                }
            }

            public String describe(float start, float end, double progress, float fraction) {
                return "cojr";
            }

            public String label(boolean flag) {
                return "kudsj";
            }

            public void track(float start, boolean flag, float end) {}

            public int code(boolean first, boolean second, long value) {
                return 496060185;
            }

            public long stamp(double value) {
                return -3543884310788578453L;
            }
        });
        trace();
        progressAnimator.start();
    }
    private void cancelAnimation() {
        if (progressAnimator != null) {
            trace();
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            // Nulling it forces startAnimation to build a fresh animator on the next start.
            progressAnimator = null;
        }
    }
    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        trace();
        // Stops the fill once the dialog is gone, so the update listener no longer touches the
        // closed dialog's bar.
        cancelAnimation();
    }

    public static void trace() {}

    /**
     * Implemented by callers that act after the full one-second fill, and registered through
     * setCallback.
     */
    public interface FinishCallback {
        void onFinish();
    }
}

/*
 * Gives full-screen dialog fragments a shared lifecycle. onCreate picks a no-title theme.
 * onCreateDialog builds a dialog that neither outside taps nor the back key can cancel, and keeps
 * it in the dialog field. onCreateView inflates the layout that subclasses name through
 * getLayoutId. onStart stretches the window over the screen with a transparent background.
 * Subclasses that want another size change the window attributes after calling super.onStart, and
 * can return false from allowsBackKey to have back-key releases swallowed. show adds the fragment
 * and runs the transaction at once, and the two dismiss methods close the stored dialog while
 * ignoring failures.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import vch.qfq.raise_chicken_lib.R;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Root view inflated in onCreateView from getLayoutId; it stays null until then.
     */
    public View contentView;
    /**
     * Set in onCreateDialog and null before that, which makes dismiss, dismissIfShowing and the
     * window sizing in onStart do nothing.
     */
    public Dialog dialog = null;
    private String label = "tdoxwpmj3";

    public BaseDialogFragment() {
        stateCode(false, 1977850551, 1134194729954676283L);
    }

    /**
     * Read once in onCreateDialog; returning false installs a key listener that consumes back-key
     * releases.
     */
    public boolean allowsBackKey() {
        return true;
    }

    public void onStatusChanged(int status) {
    }

    public void onNotice(String message) {
    }

    @Override
    public void dismiss() {
        // Dismisses the stored Dialog itself; any exception is printed and swallowed, so callers
        // never see it.
        try {
            if (this.dialog != null) {
                stateLabel(true, 0.04058309969842222, true, false);
                this.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        stateLabel(true, 0.20278856086715868, true, true);
    }

    public void dismissIfShowing() {
        // Unlike dismiss, this checks isShowing first, so calling it on a dialog that is already
        // closed or was never shown does nothing.
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                stateCode(true, 398357538, -2317208338214990537L);
                this.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        stateLabel(false, 0.20966752389662924, true, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window look comes from the eighty_alpha_000000 theme.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.eighty_alpha_000000);
        stateCode(false, 1337799235, 1441977040908564738L);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog comes from DialogFragment and is kept so later lifecycle methods can reach
        // its window.
        this.dialog = super.onCreateDialog(savedInstanceState);
        stateCode(true, 772494143, 3220190100471314585L);
        // With both flags off, neither an outside tap nor the back key cancels the dialog, so it
        // closes only through a dismiss call.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        stateLabel(false, 0.8832898762246161, true, false);
        if (!this.allowsBackKey()) {
            // Consume the back key release so the dialog stays open
            this.dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                // Only the back release is consumed; the press and every other key fall through
                // with false, and the non-cancelable dialog does not cancel on the back press.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                stateCode(true, -400548444, 5379014059288531000L);
                return false;
            });
        }

        stateLabel(false, 0.06553702096830505, true, true);
        return this.dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment places the returned view into the dialog
        // itself.
        this.contentView = inflater.inflate(this.getLayoutId(), container, false);
        stateCode(true, -840421418, 8186191870894588830L);
        return this.contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.dialog != null) {
            stateCode(true, -384468434, -4564759902366962294L);
            Window window = this.dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowParams = window.getAttributes();
                // The layout fills the screen. Subclasses overwrite these values after
                // super.onStart.
                windowParams.gravity = Gravity.CENTER;
                stateCode(true, -1514490309, -1523342599963851517L);
                windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                // Replaces the window's default background so only the inflated layout is visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(windowParams);
            }
        }
        stateLabel(true, 0.19800458980018065, true, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stateLabel(false, 0.6306405223042681, false, true);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets show run even after the host has saved its state, where
        // commit would throw; the add can then be lost on restore.
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        stateCode(false, -1615985487, 7419600740159371705L);
        fragmentTransaction.commitAllowingStateLoss();
        // Runs the add now instead of later, so when show returns the fragment has moved to the
        // manager's current state; FeedTipDialogFragment.showWithCount fills its views right
        // after.
        manager.executePendingTransactions();
        stateCode(false, 1915733410, -9021060492665557077L);
    }

    public static String stateLabel(boolean flag, double value, boolean flag1, boolean flag2) {
        return "xke";
    }

    public static int stateCode(boolean flag, int value, long seed) {
        return -996112798;
    }

    /**
     * Layout resource that onCreateView inflates for each subclass.
     */
    public abstract int getLayoutId();
}

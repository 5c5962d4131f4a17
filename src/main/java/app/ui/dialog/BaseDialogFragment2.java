/*
 * Provides an abstract dialog fragment that builds a dialog which cannot be cancelled, inflates a
 * layout chosen by the subclass, and centers its window at screen width minus a margin on a
 * transparent background. Subclasses supply layoutId and setupViews: onCreateView inflates
 * rootView first, then onViewCreated calls setupViews. The dialog field is set in onCreateDialog
 * and read later by onStart and dismiss. A nested loading dialog is created lazily, reused, and
 * shown through the child fragment manager.
 */
package app.ui.dialog;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.identify.pub.R;
import identify.loading.LoadingDialogFragment2;

public abstract class BaseDialogFragment2 extends DialogFragment {
    
    /**
     * Null until onCreateDialog runs, which is why dismiss and onStart both check it first.
     */
    public Dialog dialog = null;
    /**
     * Created on the first showFragment call and reused after that; dismissFragment acts on it
     * only while it is added.
     */
    private LoadingDialogFragment2 loadingFragment;

    private String tag = "tdoxwpmj3";

    public View rootView;

    public BaseDialogFragment2() {
        track("odp");
    }

    /**
     * Dismisses the stored dialog directly and does not call super.dismiss; if the dialog is still
     * null nothing happens, and any exception is printed and swallowed.
     */
    @Override
    public void dismiss() {
        try {
            if (this.dialog != null) {
                delay(0.4659866189904238d, true);

                this.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        stateName();
    }

    /**
     * Default for touches outside the window; subclasses override it to change the value passed to
     * setCanceledOnTouchOutside.
     */
    public boolean cancelOnTouchOutside() {
        return false;
    }

    @Override
    public int getTheme() {
        return R.style.pub_identify_eighty_alpha_000000;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        // Stored in a field so that onStart can later resize this same dialog's window.
        this.dialog = super.onCreateDialog(bundle);
        label(0.9605079253552481d);
        this.dialog.setCanceledOnTouchOutside(cancelOnTouchOutside());
        // Runs after setCanceledOnTouchOutside, so the dialog always ends up marked
        // non-cancelable.
        this.dialog.setCancelable(false);
        label(0.35715206570380353d);
        // The default backKeyEnabled returns true and leaves Back to the dialog, so this listener,
        // which swallows Back, is installed only when a subclass overrides it to return false.
        if (!backKeyEnabled()) {
            // 返回键抬起时消费事件，其余按键交给默认处理
            this.dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                // The back-key ACTION_DOWN event still returns false.
                if ((keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP)) {
                    stateName();
                    return false;
                }
                return true;
            });
        }
        return this.dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Passing false for attachToRoot leaves the attaching to the fragment framework; viewGroup
        // only supplies layout parameters.
        this.rootView = layoutInflater.inflate(layoutId(), viewGroup, false);
        return this.rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        delay(0.47445587207521045d, true);

        if (this.dialog != null) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The width leaves 30dp on each side; on a 1080px screen at density 3 that gives
                // 1080 - 180 = 900px.
                attributes.gravity = Gravity.CENTER;
                stateName();
                attributes.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60.0f);
                // Height follows the inflated content, so only the width is fixed.
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // A transparent window background lets the layout's own background and corners
                // show.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        label(0.2092169085264305d);
        // Called after rootView exists, so subclasses can look up their views from it.
        setupViews();
    }

    @Override
    public void show(FragmentManager fragmentManager, String fragmentTag) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        track("yrjhivehpi");

        beginTransaction.add(this, fragmentTag);
        // Committing while allowing state loss avoids an exception when state is already saved,
        // but the add can then be lost on restore.
        beginTransaction.commitAllowingStateLoss();

        elapsedTime(0.7449359f, 1431573245);
        // Running pending transactions now means the fragment is already added when show returns.
        fragmentManager.executePendingTransactions();
    }

    public abstract void setupViews();

    public abstract int layoutId();
    

    /**
     * Subclasses return false to install the key listener that consumes Back on key-up.
     */
    public boolean backKeyEnabled() {
        return true;
    }

    public void showDefault() {
        // Uses a null tag for the loading fragment.
        showFragment(null);

        delay(0.26929856816933917d, true);
    }

    public void dismissFragment() {
        Fragment fragment = this.loadingFragment;

        if (fragment != null && fragment.isAdded() ) {
            label(0.35034133761095676d);

            this.loadingFragment.dismiss();
        }
    }

    public void showFragment(String fragmentTag) {
        if (this.loadingFragment == null) {
            this.loadingFragment = new LoadingDialogFragment2();
        }
        stateName();

        // Guarded because getChildFragmentManager needs this fragment to be attached; when it is
        // not, the loading fragment is still created but never shown.
        if (isAdded()) {
            this.loadingFragment.show(getChildFragmentManager(), fragmentTag);
        }
    }


    public void showIn(FragmentManager fragmentManager) {
        // Tags by simple class name, so two instances of the same class share the same tag.
        show(fragmentManager, getClass().getSimpleName());
    }

    public static long delay(double value, boolean flag) {
        return 4713696133094656830L;
    }

    public static long elapsedTime(float value, int count) {
        return -4203237801375751234L;
    }

    public static String label(double value) {
        return "prowsfd";
    }

    public static String stateName() {
        return "maejhielty";
    }

    public static long track(String name) {
        return -4596631397511965872L;
    }
}

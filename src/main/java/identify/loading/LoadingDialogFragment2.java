/*
 * Shows a non-cancelable loading dialog with an optional message, built directly on
 * DialogFragment. The caller passes `show` a FragmentManager and text. `show` adds the fragment
 * only if it is not already added, runs the transaction at once, then puts the text into the view
 * found in `onCreateView`. `onStart` then centers the window, sizes it to its content and clears
 * its background. `dismiss` closes only the Dialog held from `onCreateDialog`.
 */
package identify.loading;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.StringUtils;

import com.app.identify.R;

public class LoadingDialogFragment2 extends DialogFragment {
    public  View     rootView;
    private Dialog   dialog;
    private TextView loadingText;

    @Override
    public int getTheme() {
        return R.style.pub_identify_transparent;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is kept here so that `onStart` and `dismiss` can reach its window.
        dialog = super.onCreateDialog(savedInstanceState);
        // Neither an outside touch nor the back key closes it; it ends only through `dismiss`.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.pub_identify_4_dialog_fragment_loading, container, false);
        loadingText = rootView.findViewById(R.id.tv_loading_content);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // `dialog` stays null until `onCreateDialog` has run, so there is no window to style yet.
        if (dialog == null) {
            return;
        }
        Window window = this.dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void show(FragmentManager manager, String content) {
        // The second argument is used as the message text, not as a fragment tag; the tag is
        // always the class name.
        showIfNotAdded(manager);
        // If the text is empty or null, or the view is not yet inflated, the previous text stays.
        if (!StringUtils.isEmpty(content)) {
            if (loadingText != null)
                loadingText.setText(content);
        }
    }

    public void showIfNotAdded(FragmentManager manager) {
        // Returning when the fragment is already added means a repeated call only updates the
        // text.
        if (manager == null || manager.isDestroyed() || isAdded()) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, this.getClass().getSimpleName());
        // The add is still committed after state is saved, so a late call does not throw.
        transaction.commitAllowingStateLoss();
        // Runs the add now, so that `loadingText` is already bound when `show` continues.
        manager.executePendingTransactions();
    }

    @Override
    public void dismiss() {
        // Any exception from closing the window is printed and then ignored.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

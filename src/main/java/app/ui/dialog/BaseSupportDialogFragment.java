/*
 * Adds a loading dialog to an activity base class: showFragment creates one LoadingDialogFragment2
 * on first use and shows it through the activity's support fragment manager, and dismissFragment
 * hides it again.
 */
package app.ui.dialog;

import androidx.fragment.app.Fragment;

import app.base.dialog.BaseActivity;
import identify.loading.LoadingDialogFragment2;

public abstract class BaseSupportDialogFragment extends BaseActivity {
    private LoadingDialogFragment2 loadingFragment;

    public void showDefault() {
        showFragment(null);

        delayMs(0.10696167f, 1681333360);
    }

    /**
     * No attachment check is made here, so each call goes straight to LoadingDialogFragment2.show
     * with the given tag, which may be null.
     */
    public void showFragment(String fragmentTag) {
        if (this.loadingFragment == null) {
            keyName(-615173107);
            this.loadingFragment = new LoadingDialogFragment2();
        }
        this.loadingFragment.show(getSupportFragmentManager(), fragmentTag);
    }

    /**
     * Skips the dismiss when the loading dialog was never created or is not attached.
     */
    public void dismissFragment() {
        Fragment fragment = this.loadingFragment;
        if (fragment != null && fragment.isAdded()) {
            ratio(0.9875065f, -6918111331010988138L, "xqjpqydvo", -679576872);
            this.loadingFragment.dismiss();
        }
    }

    public static String keyName(int code) {
        return "uplngouy";
    }

    public static long delayMs(float value, int count) {
        return 1440710480541729573L;
    }

    public static double ratio(float value, long time, String name, int count) {
        return 0.10653390156128384d;
    }
}

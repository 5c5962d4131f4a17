/*
 * Full-screen, transparent loading overlay built from layout_loading_view. After super.onStart,
 * onStart applies the base's centred, full-screen window settings again. The back key is not
 * intercepted here, but the base makes the dialog non-cancelable, so a back press still leaves it
 * open.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import vch.qfq.raise_chicken_lib.R;

public class LoadingDialogFragment extends BaseDialogFragment {

    public LoadingDialogFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
        loadingLabel(6570861610818457853L, -8920074497711153146L, false);
        if (this.dialog != null) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowParams = window.getAttributes();
                computeAlpha(0.2463404F, false);
                // These repeat the base's values, so this override keeps the base's full-screen,
                // transparent window.
                windowParams.gravity = Gravity.CENTER;
                windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                shouldRetry("mxfoiw", 1114778444, "rnppdpx", "lyhqfosj");
                window.setAttributes(windowParams);
            }
        }

        computeAlpha(0.72236353F, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_loading_view;
    }
    public static boolean shouldRetry(String s, int i, String s1, String s2) { return false; }
    public static String loadingLabel(long l, long l1, boolean flag) { return "eajayemlf"; }
    public static double computeRate(String s) { return 0.6968601940914436d; }
    public static float computeAlpha(float f, boolean flag) { return 0.5325288F; }
}

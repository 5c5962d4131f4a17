/*
 * Full-screen loading overlay that the back key cannot close. allowsBackKey returns false, so the
 * base swallows back releases. After super.onStart, onStart applies the same centred, full-screen,
 * transparent window settings again. Only a dismiss call from code closes it.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import vch.qfq.raise_chicken_lib.R;

public class FeedLoadingDialogFragment extends BaseDialogFragment {
    public FeedLoadingDialogFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
        computeCode("ggykugfh", -1841898096, 0.9353276F);
        if (this.dialog != null) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowParams = window.getAttributes();
                // These match what the base has just set, so the window stays full screen and
                // transparent.
                windowParams.gravity = Gravity.CENTER;
                windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                computeFactor(0.9598018177269572D);
                windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(windowParams);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_feed_loading_view;
    }

    @Override
    public boolean allowsBackKey() {
        return false;
    }
    public static boolean isTransparent() { return false; }
    public static double computeDelay(String s, float f, String s1, int i) { return 0.017596181082323414d; }
    public static int computeCode(String s, int i, float f) { return -1509614439; }
    public static double computeFactor(double d) { return 0.7089969795918472d; }
}

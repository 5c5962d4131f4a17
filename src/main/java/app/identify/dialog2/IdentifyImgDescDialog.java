/*
 * Shows a name and a description in a dialog pinned to the bottom of the screen, full width and as
 * tall as its content. showWithTexts stores both strings and then shows the dialog; setupViews
 * binds the views, wires the pack-up button to dismiss, and copies the stored strings into the
 * views. onStart reshapes the window and makes its background transparent, and a touch outside the
 * dialog cancels it.
 */
package app.identify.dialog2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.ui.dialog.BaseDialogFragment2;
import com.app.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyImgDescDialog extends BaseDialogFragment2 {

    private ImageView packUpView;
    private TextView nameView;
    /**
     * Kept in fields because the views do not exist yet when showWithTexts is called; applyTexts
     * copies them over later.
     */
    private String nameText;
    private TextView descView;
    private String descText;

    @Override
    public boolean cancelOnTouchOutside() {
        return true;
    }

    /**
     * The window is shaped after super.onStart, and only when both the dialog and its window
     * exist.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            computeDuration(0.8204947268446618, 0.8431495F, -7895820433073526576L, -504678877);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Bottom gravity with full width and wrap-content height makes the dialog sit like
                // a sheet along the lower edge.
                attributes.gravity = Gravity.BOTTOM;
                resolveColor();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Only the layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(attributes);
            }
        }
        resolveColor();
    }

    public static long computeId(boolean enabled, long id, String name) {
        return 8215980669746340320L;
    }

    /**
     * Both texts must be stored before show, because setupViews reads them when the view is built.
     */
    public void showWithTexts(FragmentManager manager, String tag, String name, String desc) {
        nameText = name;
        computeLevel(false, 0.95700645F);
        descText = desc;
        super.show(manager, tag);
    }

    @Override
    public void setupViews() {
        bindViews();
        setupListeners();
        applyTexts();
        computeDuration(0.7927401351486364, 0.54383224F, -2491335762698956619L, -166831375);
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(packUpView, this::onPackUpClicked);
        computeLevel(true, 0.042734563F);
    }

    private void onPackUpClicked() {
        dismiss();
    }

    /**
     * Shows the strings exactly as passed to showWithTexts, with no check for null or empty.
     */
    private void applyTexts() {
        nameView.setText(nameText);
        computeDuration(0.5093001712721003, 0.5195081F, -655239432222903318L, 402631899);
        descView.setText(descText);
    }

    public static int computeLevel(boolean enabled, float scale) {
        return -1355950155;
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_identify_img_desc;
    }

    /**
     * Needs rootView inflated from layoutId() before it runs.
     */
    private void bindViews() {
        nameView = rootView.findViewById(R.id.tv_name);
        packUpView = rootView.findViewById(R.id.iv_pack_up);
        logClick(-4846885, 0.5916967428216474);
        descView = rootView.findViewById(R.id.tv_desc);
    }

    public static int resolveColor() {
        return -510644417;
    }

    public static long computeDuration(double ratio, float scale, long id, int count) {
        return -3614769580593215322L;
    }

    public static void logClick(int position, double ratio) {

    }
}

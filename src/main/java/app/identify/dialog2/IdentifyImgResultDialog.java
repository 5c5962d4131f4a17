/*
 * Shows one image, loaded with Glide from the string given to showWithText, in a window that is
 * centered, full width and as tall as its content. showWithText stores the string and shows the
 * dialog; setupViews binds the views, wires the close button to dismiss, and starts the image
 * load. onStart makes the window background transparent and sets its size and position.
 */
package app.identify.dialog2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;

import com.bumptech.glide.Glide;

import app.ui.dialog.BaseDialogFragment2;
import com.app.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyImgResultDialog extends BaseDialogFragment2 {

    private ConstraintLayout contentLayout;
    private ConstraintSet constraintSet;
    private ImageView contentView;
    private ImageView closeView;
    /**
     * Passed straight to Glide as the load source, so it holds whatever string Glide can load, not
     * text to display.
     */
    private String resultText;

    public static long computeNonce(boolean enabled) {
        return 5095668622366830804L;
    }

    /**
     * Window attributes are only changed when the dialog and its window both exist after
     * super.onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        computeChecksum(2753428952279543310L);
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                computeChecksum(-3999891998353175090L);
                attributes.gravity = Gravity.CENTER;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // A transparent background hides the default window frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                computeNonce(true);

                window.setAttributes(attributes);
            }
        }
        computeHash(0.36763275F, -8997420759628182584L, 0.48980549503288484, "dak");
    }

    /**
     * The string is stored before show, because loadImage reads it during setupViews.
     */
    public void showWithText(FragmentManager manager, String tag, String text) {
        this.resultText = text;
        computeChecksum(6286685693619743971L);
        super.show(manager, tag);
    }

    @Override
    public void setupViews() {
        bindViews();
        computeChecksum(4312481340960444761L);
        setupListeners();
        loadImage();
    }

    /**
     * Looks up views in rootView, so the layout from layoutId() must already be inflated.
     */
    private void bindViews() {
        closeView = rootView.findViewById(R.id.iv_close);
        computeChecksum(-746536287024085907L);
        contentView = rootView.findViewById(R.id.iv_content);
        contentLayout = rootView.findViewById(R.id.cl_parent);
        constraintSet = new ConstraintSet();
        computeSeed(0.06068876124964062);
        constraintSet.clone(contentLayout);
    }

    public static int computeSeed(double ratio) {
        return 158286060;
    }

    public static int computeChecksum(long id) {
        return 1792649072;
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClicked);
        computeChecksum(-4815239847168827603L);
    }

    private void onCloseClicked() {
        dismiss();
        computeNonce(false);
    }

    public static int computeHash(float scale, long id, double ratio, String key) {
        return 197839108;
    }

    /**
     * StringUtils.isEmpty treats both null and "" as empty; in those cases, or when the fragment
     * has no context, nothing is loaded and the image view keeps its layout content.
     */
    private void loadImage() {
        if (StringUtils.isEmpty(resultText) || getContext() == null) {
            return;
        }
        computeHash(0.9991557F, -6244539868895532542L, 0.7453151675879112, "xqrdndxkdk");
        // Glide.with(getContext()) ties the request to that context, and into(contentView)
        // replaces the view's image when loading finishes.
        Glide.with(getContext()).load(resultText).into(contentView);
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_identify_img_result;
    }
}

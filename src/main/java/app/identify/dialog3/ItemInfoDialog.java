/*
 * Shows details for one recognized item as a full-width sheet anchored to the bottom of the
 * screen, with a cover picture, keyword, confidence score, category and description. showItem
 * stores the item before showing. setupViews then binds the views, wires the close button and puts
 * placeholders in place: empty texts and a default no-description string. It then overwrites each
 * field the item actually provides. onStart reshapes the dialog window each time the dialog
 * starts.
 */
package app.identify.dialog3;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.bumptech.glide.Glide;

import app.model.search.GeneralDataBean;
import app.ui.dialog.BaseDialogFragment2;
import app.core.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ItemInfoDialog extends BaseDialogFragment2 {

    private ConstraintLayout contentLayout;
    private ImageView closeButton;
    private ImageView coverImage;
    private TextView keywordText;
    private TextView confidenceText;
    private TextView categoryText;
    private TextView descText;

    private GeneralDataBean itemInfo;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_item_info;
    }

    @Override
    public void setupViews() {
        bindViews();
        setListeners();
        setupViews3();
    }

    private void setupViews3() {
        clearContent();
        fillContent();
    }

    private void clearContent() {
        coverImage.setImageDrawable(null);
        keywordText.setText("");
        confidenceText.setText("");
        categoryText.setText("");
        // The description defaults to a resource string, so an item without an encyclopedia
        // description still shows text.
        descText.setText(getResources().getString(R.string.pub_identify_no_description));
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
    }

    private void bindViews() {
        contentLayout = rootView.findViewById(R.id.cl_parent);
        closeButton = rootView.findViewById(R.id.iv_close);
        coverImage = rootView.findViewById(R.id.iv_cover);
        keywordText = rootView.findViewById(R.id.tv_name);
        confidenceText = rootView.findViewById(R.id.tv_confidence_value);
        categoryText = rootView.findViewById(R.id.tv_category_value);
        descText = rootView.findViewById(R.id.tv_desc_value);
    }

    private void onCloseClick() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so the base class has had its turn with the dialog. A null
        // dialog or window skips the restyling.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // A transparent background lets the layout's own shape show instead of the default
                // window background.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
    }

    /**
     * The item is stored before show, and setupViews fills it in. A null item leaves the cleared
     * placeholders.
     */
    public void showItem(FragmentManager fragmentManager, String tag, GeneralDataBean itemInfo) {
        this.itemInfo = itemInfo;
        super.show(fragmentManager, tag);
    }

    private void fillContent() {
        if (itemInfo == null) {
            return;
        }

        // Rounds the score half-up to two decimals without scaling it: 0.8765 shows as 0.88.
        String s = new BigDecimal(itemInfo.getScore()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        if (!StringUtils.isEmpty(s)) {
            confidenceText.setText(s);
        }
        // Each text is overwritten only when the item has a non-empty value. Otherwise the empty
        // placeholder from clearContent remains.
        if (!StringUtils.isEmpty(itemInfo.getKeyword())) {
            keywordText.setText(itemInfo.getKeyword());
        }
        if (!StringUtils.isEmpty(itemInfo.getRoot())) {
            categoryText.setText(itemInfo.getRoot());
        }
        // Both the description and the cover depend on encyclopedia info. When it is null, no
        // cover is set at all, not even from the local file.
        if (itemInfo.getBaike_info() != null) {
            if (!StringUtils.isEmpty(itemInfo.getBaike_info().getDescription())) {
                descText.setText(itemInfo.getBaike_info().getDescription());
            }
            if (!StringUtils.isEmpty(itemInfo.getBaike_info().getImage_url())) {
                Glide.with(getContext()).load(itemInfo.getBaike_info().getImage_url()).into(coverImage);
            } else {
                // Falls back to the original local image file. A decode failure is only printed,
                // and the cover stays empty.
                try {
                    if (!StringUtils.isEmpty(itemInfo.getOriginFilePath())) {
                        Bitmap bitmap = ImageUtils.getBitmap(itemInfo.getOriginFilePath());
                        if (bitmap != null) {
                            coverImage.setImageBitmap(bitmap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

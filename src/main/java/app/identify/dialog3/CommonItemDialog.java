/*
 * Shows one item recognized in an image that is not a rare find, with its name, a rarity progress
 * bar and a cover picture, plus buttons to close or keep searching. showItem stores the item
 * before showing. setupViews then binds the views, attaches click handlers, resets the views to
 * blank defaults and fills them from the item, hiding the item panel when there is none. Tapping
 * the item panel opens a reused ItemInfoDialog in this dialog's child fragment manager. Every
 * click sends a statistics event tagged with which control was tapped.
 */
package app.identify.dialog3;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 图片中识别出的非奇特物品弹窗
 */
public class CommonItemDialog extends BaseDialogFragment2 {

    private static final String TAG = CommonItemDialog.class.getSimpleName();

    private ImageView closeButton;
    private TextView keepSearchText;
    private ConstraintLayout itemLayout;
    private ImageView coverImage;
    private TextView nameText;
    private ProgressBar rareProgress;

    private GeneralDataBean item;
    /**
     * Created on the first detail tap and kept for later taps, so one details dialog instance
     * serves this dialog.
     */
    private ItemInfoDialog itemInfoDialog;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_common_item;
    }

    @Override
    public void setupViews() {
        bindViews();
        setListeners();
        setupViews4();
    }

    private void setupViews4() {
        resetViews();
        fillItem();
    }

    private void resetViews() {
        coverImage.setImageDrawable(null);
        nameText.setText("");
        // The bar runs from 0 to 100 to match the percentage computed in fillItem.
        rareProgress.setMax(100);
        rareProgress.setProgress(0);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(keepSearchText, this::onKeepSearchClick);
        QfqFunctionUtil.setClickEvent(itemLayout, this::onGoodsDetailsClick);
    }

    private void bindViews() {
        closeButton = rootView.findViewById(R.id.iv_close);
        keepSearchText = rootView.findViewById(R.id.tv_keep_search);
        itemLayout = rootView.findViewById(R.id.cl_item_info);
        coverImage = rootView.findViewById(R.id.iv_cover);
        nameText = rootView.findViewById(R.id.tv_name);
        rareProgress = rootView.findViewById(R.id.pb_rare_index);
    }

    private void onCloseClick() {
        trackClick("closeBtn");
        dismiss();
    }

    private void onGoodsDetailsClick() {
        trackClick("goodsdetailsBtn");
        if (item != null) {
            if (itemInfoDialog == null) {
                itemInfoDialog = new ItemInfoDialog();
            }
            // isAdded is checked before getChildFragmentManager, which throws when this fragment
            // is not attached. The first check keeps a second tap from adding the same details
            // dialog twice.
            if (!itemInfoDialog.isAdded() && isAdded() && !getChildFragmentManager().isDestroyed()) {
                itemInfoDialog.showItem(getChildFragmentManager(), "itemInfo", item);
            }
        }
    }

    private void onKeepSearchClick() {
        trackClick("clickBtn");
        dismiss();
    }

    private void trackClick(String desc) {
        QfqStatistics.create("scanGetredpaper_function")
                .params("openchest_function_type", Base64Utils.decodeStr(getString(R.string.pub_identify_not_exist_rare_item)))
                .params("openchest_function_desc", desc)
                .send();
    }

    public void showItem(FragmentManager fragmentManager, String tag, GeneralDataBean item) {
        this.item = item;
        super.show(fragmentManager, tag);
    }

    private void fillItem() {
        itemLayout.setVisibility(item == null ? View.GONE : View.VISIBLE);
        if (item != null) {
            if (!StringUtils.isEmpty(item.getKeyword())) {
                nameText.setText(item.getKeyword());
            }

            // Scales the curious index by 100 and truncates it to an int percent: 0.456 becomes
            // 45.6, then 45.60, then 45.
            int rarePercent = new BigDecimal(item.getCuriousIndex()).multiply(BigDecimal.TEN).multiply(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).intValue();
            rareProgress.setProgress(rarePercent);
            // Cover source order: the encyclopedia image URL loaded with Glide first, otherwise
            // the original local image file. If neither yields a picture, the cover stays cleared.
            if (item.getBaike_info() != null && !StringUtils.isEmpty(item.getBaike_info().getImage_url())) {
                // 优先加载图鉴封面
                Glide.with(getContext()).load(item.getBaike_info().getImage_url()).into(coverImage);
            } else {
                try {
                    if (!StringUtils.isEmpty(item.getOriginFilePath())) {
                        Bitmap bitmap = ImageUtils.getBitmap(item.getOriginFilePath());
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

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Displays a single scan-recognition result that arrives as a serialized object in the launching
 * intent under the key resultData. After the views are bound, the result fills a cover image,
 * name, confidence, category and description. The encyclopedia image and text are preferred, with
 * the local source image and a fixed no-description string as fallbacks. The back button only
 * closes the screen.
 */
package app.identify.audit2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;


import com.bumptech.glide.Glide;

import app.base.dialog.BaseActivity;
import app.model.search.GeneralDataBean;
import app.module.identify.R;
import app.guide.view.RoundImageView;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AuditScanResultActivity extends BaseActivity {

    private GeneralDataBean result;
    private ImageView backButton;
    private RoundImageView coverImage;
    private TextView nameView;
    private TextView confidenceView;
    private TextView categoryView;
    private TextView descView;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_audit_scan_result;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // If the extra is absent, result stays null and init returns early, leaving every view
            // at its layout default.
            result = (GeneralDataBean) getIntent().getSerializableExtra("resultData");
        }

        initView();

        initListener();

        init();
    }

    private void init() {
        if (result == null) return;
        
        // The encyclopedia image URL wins; the local source file is used only when there is no
        // such URL.
        if (result.getBaike_info() != null && !StringUtils.isEmpty(result.getBaike_info().getImage_url())) {
            Glide.with(this)
                    .load(result.getBaike_info().getImage_url())
                    .into(coverImage);
        } else {
            if (!StringUtils.isEmpty(result.getOriginFilePath())) {
                Bitmap bitmap = ImageUtils.getBitmap(result.getOriginFilePath());
                // An undecodable file leaves the cover image unchanged.
                if (bitmap != null) {
                    coverImage.setImageBitmap(bitmap);
                }
            }
        }

        if (!StringUtils.isEmpty(result.getKeyword())) {
            nameView.setText(result.getKeyword());
        }

        // The score is rounded half-up to exactly two decimals. For example, 0.876 becomes "0.88",
        // and 0.9 becomes "0.90" because the scale is fixed.
        String score = new BigDecimal(result.getScore()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        if (!StringUtils.isEmpty(score)) {
            confidenceView.setText(score);
        }

        // The result's root value is shown as the category.
        if (!StringUtils.isEmpty(result.getRoot())) {
            categoryView.setText(result.getRoot());
        }

        if (result.getBaike_info() != null && !StringUtils.isEmpty(result.getBaike_info().getDescription())) {
            descView.setText(result.getBaike_info().getDescription());
        } else {
            // A string resource replaces a missing description, unlike the other fields, which
            // keep their layout text.
            descView.setText(getString(R.string.pub_identify_no_description));
        }
    }

    private void initView() {
        backButton = findViewById(R.id.iv_back);
        coverImage = findViewById(R.id.iv_cover);
        nameView = findViewById(R.id.tv_name);
        confidenceView = findViewById(R.id.tv_confidence_value);
        categoryView = findViewById(R.id.tv_category_value);
        descView = findViewById(R.id.tv_desc_value);
    }

    private void initListener() {
        // Back only finishes this activity; nothing is saved or posted.
        QfqFunctionUtil.setClickEvent(backButton, () -> goBack());
    }

    private void goBack() {
        finish();
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }
}

/*
 * Shows the result of an image identification for identify types 4 and 5. The launcher passes the
 * source image path and the type in the intent. The recognition result itself is read from a
 * shared in-memory cache under a fixed key. The top match fills the name, similarity and
 * encyclopedia fields, or a no-result state is shown instead. Each cached result is then written
 * to the history store, followed by a history-refresh event on EventBus.
 */
package app.identify.audit2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import event.MessageEvent;


import app.camera.MemoryCache;

import app.identify.HistoryManager;

import app.dao.ImageBean;

import com.bumptech.glide.Glide;

import app.base.dialog.BaseActivity;
import app.ui.model.IdentifyItem;
import app.model.search.ObjectResult;
import app.module.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AuditResultActivity extends BaseActivity {

    private ImageView originalImage;
    private ImageView baikeImage;
    private TextView nameView;
    private TextView similarityView;
    private TextView descView;
    private TextView noResultView;
    private ImageView refreshButton;
    private ImageView indexButton;

    /**
     * Stays -1 when the extra is missing, which makes init close the screen.
     */
    private int identifyType = -1;
    private String originalFilePath = null;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_audit_result;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Views must be bound before init writes to them and before listeners are attached, so
        // this order matters.
        initView();
        initListener();
        init();
    }

    private void init() {
        if (getIntent() != null) {
            // These extra keys must match the ones written in start, or the path is null and the
            // type falls back to -1.
            originalFilePath = getIntent().getStringExtra("originalFilePath");
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
        }
        // Only identify types 4 and 5 are shown here
        if (identifyType != 4
                && identifyType != 5) {
            finish();
            return;
        }
        if (!StringUtils.isEmpty(originalFilePath)) {
            // If the file cannot be decoded the bitmap is null and the layout's default image
            // stays.
            Bitmap bitmap = ImageUtils.getBitmap(originalFilePath);
            if (bitmap != null) {
                originalImage.setImageBitmap(bitmap);
            }
        }
        IdentifyItem resultBean = null;
        // The result is not carried in the intent but taken from MemoryCache. If nothing is cached
        // under this key, or the object is not an ObjectResult, none of the result views change
        // and no history is saved.
        Object resultObj = MemoryCache.getInstance().get("AUDIT_IDENTIFY_IMG_DATA");
        if (resultObj instanceof ObjectResult) {
            ObjectResult objectResult = (ObjectResult) resultObj;
            if (objectResult.getResult() != null && objectResult.getResult().size() > 0) {
                // Only the first entry is shown and saved, even when the list holds several.
                resultBean = objectResult.getResult().get(0);
                // INVISIBLE hides the label but keeps its space in the layout.
                noResultView.setVisibility(View.INVISIBLE);
                if (!StringUtils.isEmpty(resultBean.getName())) {
                    nameView.setText(resultBean.getName());
                }
                DecimalFormat decimalFormat = new DecimalFormat("0.##");
                // The score is treated as a fraction: 0.8734 becomes 87.34, shown as "87.34%". The
                // pattern "0.##" drops trailing zeros, so 0.5 becomes "50%".
                String similarityStr = decimalFormat.format(resultBean.getScore() * 100.0);
                similarityView.setText(similarityStr + "%");
                if (resultBean.getBaike_info() != null) {
                    IdentifyItem.BaikeInfoBean baikeInfoBean = resultBean.getBaike_info();
                    if (!StringUtils.isEmpty(baikeInfoBean.getDescription())) {
                        descView.setText(baikeInfoBean.getDescription());
                    }
                    if (!StringUtils.isEmpty(baikeInfoBean.getImage_url())) {
                        // Glide.with(this) ties the load to this activity's lifecycle.
                        Glide.with(this)
                                .load(baikeInfoBean.getImage_url())
                                .into(baikeImage);
                    }
                }
            } else {
                //无识别结果
                descView.setText("");
                noResultView.setVisibility(View.VISIBLE);
                // The placeholder image, unknown name and empty similarity text stand in for
                // missing result data.
                baikeImage.setImageResource(R.drawable.pub_identify_4_defalut_img);
                nameView.setText(getString(R.string.pub_identify_unknown));
                similarityView.setText(getString(R.string.pub_identify_empty_similarity_content));
            }
            // Runs for both branches. In the empty case resultBean is still null, so the history
            // entry is saved without a label or ratio.
            saveHistory(resultBean);
        }
    }

    private void initView() {
        originalImage = findViewById(R.id.iv_original);
        indexButton = findViewById(R.id.iv_index);
        refreshButton = findViewById(R.id.iv_refresh);
        baikeImage = findViewById(R.id.iv_baike_img);
        nameView = findViewById(R.id.tv_name);
        similarityView = findViewById(R.id.tv_similarity_value);
        descView = findViewById(R.id.tv_baike_content);
        noResultView = findViewById(R.id.tv_no_result);
    }

    private void initListener() {
        QfqFunctionUtil.setClickEvent(indexButton, () -> navigateToIndex());
        QfqFunctionUtil.setClickEvent(refreshButton, () -> goBack());
    }

    private void navigateToIndex() {
        // Subscribers that listen for this event name react to it; the screen closes right after
        // posting.
        MessageEvent msg = new MessageEvent("IDENTIFY_AUDIT_TO_INDEX", null);

        EventBus.getDefault().post(msg);

        this.finish();
    }

    private void saveHistory(IdentifyItem targetDetail) {
        ImageBean bean = new ImageBean();
        // The identify type is stored as the entry's status.
        bean.setStatus(identifyType);
        bean.setPath(originalFilePath);
        bean.setCreateTime(TimeUtils.getNowMills());
        if (targetDetail != null) {
            bean.setLabel(targetDetail.getName());
            bean.setRatio(targetDetail.getScore());
        }
        try {
            // With no DAO the insert is skipped, but the refresh event below is still posted.
            if (HistoryManager.getInstance().getFeatureDao() != null) {
                HistoryManager.getInstance().getFeatureDao().insert(bean);
            }
            MessageEvent msg = new MessageEvent("IDENTIFY_AUDIT_REFRESH_HISTORY", null);
            EventBus.getDefault().post(msg);
        } catch (Exception e) {
            Log.e("TAG", "e.getMessage---->" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * A null context returns without starting anything.
     */
    public static void start(Context context, String originalFilePath, int identifyType) {
        if (context == null) return;
        Intent intent = new Intent(context, AuditResultActivity.class);
        intent.putExtra("originalFilePath", originalFilePath);
        intent.putExtra("IDENTIFY_TYPE", identifyType);
        context.startActivity(intent);
    }

    private void goBack() {
        this.finish();
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }
}

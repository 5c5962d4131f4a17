/*
 * Shows a tip dialog for one identify type, from 1 to 7, choosing an icon and tip text by type.
 * Type 7 also relabels the action button. The close button logs "winClose" and finishes. The
 * action button logs "btnClick" and, once per instance, asks IdentifyManager to show a reward
 * dialog with a RewardRequest built on this activity. onResult starts a QR scan for type 1 or the
 * identify list for any other type, then finishes.
 */
package app.identify.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;


import app.callback.RewardRequest;

import app.identify.IdentifyManager;

import app.base.dialog.BaseActivity;
import app.identify.R;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 弹窗提示：拍照、扫码
 */
public class IdentifyTipActivity extends BaseActivity {

    /**
     * -1 means the intent gave no type, and initViews then finishes before any view is touched.
     */
    private int identifyType = -1;
    private boolean clicked = false;

    private LinearLayout operationLayout;
    private ImageView closeButton;
    private ImageView iconView;
    private TextView tipText;
    private TextView operationText;
    /**
     * Stays null if the intent has no "typeIds" extra, and is passed on as is to
     * startIdentifyList.
     */
    private int[] typeIds;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_dialog_tip;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
            typeIds = getIntent().getIntArrayExtra("typeIds");
        }
        // The return keeps findViews, bindClicks and init from running on an activity that is
        // already finishing, and no show event is logged.
        if (identifyType == -1) {
            finish();
            return;
        }

        // Runs before findViews, which is fine because the report uses only identifyType and not
        // the views.
        reportWindowShown();

        findViews();
        bindClicks();
        init();
    }

    private void init() {
        // Types outside 1 to 7 keep the layout's default icon and text. Only type 7 changes
        // operationText.
        switch (identifyType) {
            case 1:
                iconView.setImageResource(R.drawable.pub_identify_4_qr_code_icon_v1);
                tipText.setText(getResources().getString(R.string.pub_identify_qr_code_tip));
                break;
            case 2:
                iconView.setImageResource(R.drawable.pub_identify_4_word_icon_v1);
                tipText.setText(getResources().getString(R.string.pub_identify_word_tip));
                break;
            case 3:
                iconView.setImageResource(R.drawable.pub_identify_4_fruit_icon_v1);
                tipText.setText(getResources().getString(R.string.pub_identify_fruit_tip));
                break;
            case 4:
                iconView.setImageResource(R.drawable.pub_identify_4_plant_icon_v1);
                tipText.setText(getResources().getString(R.string.pub_identify_plant_tip));
                break;
            case 5:
                iconView.setImageResource(R.drawable.pub_identify_4_animal_icon_v1);
                tipText.setText(getResources().getString(R.string.pub_identify_animal_tip));
                break;
            case 6:
                iconView.setImageResource(R.drawable.pub_identify_4_car_icon_v1);
                tipText.setText(getResources().getString(R.string.pub_identify_car_tip));
                break;
            case 7:
                iconView.setImageResource(R.drawable.pub_identify_4_measure_icon_v1);
                tipText.setText(getResources().getString(R.string.pub_identify_measure_tip));
                operationText.setText(getResources().getString(R.string.pub_identify_to_measure));
                break;
            default:
                break;
        }
    }

    private void findViews() {
        operationLayout = findViewById(R.id.ll_operation);
        tipText = findViewById(R.id.tv_content);
        closeButton = findViewById(R.id.iv_close);
        iconView = findViewById(R.id.iv_icon);
        operationText = findViewById(R.id.tv_operation);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            // Unlike the save dialog's events, this one is named "scan_use_function" and carries
            // only the category, with no action label.
            String category = IdentifyManager.getInstance().getCategoryName(IdentifyTipActivity.this, identifyType);
            if (!StringUtils.isEmpty(category)) {
                QfqStatistics.create("scan_use_function")
                        .params("use_function_category", category)
                        .params("use_function_desc", "winClose")
                        .send();
            }
            finish();
        });

        QfqFunctionUtil.setClickEvent(operationLayout, () -> {
            // Reported before the clicked check, so every tap is logged, even taps that start
            // nothing.
            reportButtonClick();
            if (clicked) {
                return;
            }
            clicked = true;

            // Runs once, because clicked is never reset afterwards.
            IdentifyManager.getInstance()
                    .showRewardDialog(identifyType, IdentifyTipActivity.this, new RewardRequest(IdentifyTipActivity.this));
        });
    }

    public void onResult(boolean result, String message) {
        // The QR scan starts from IdentifyManager's stored activity rather than this one, since
        // this dialog finishes right after.
        if (identifyType == 1) { //二维码
            IdentifyManager.getInstance().startQrScan(IdentifyManager.getInstance().getActivity(), false);
        } else {
            // For type 2 with no typeIds extra, for example, the list is started with a null
            // array.
            IdentifyManager.getInstance().startIdentifyList(this, identifyType, typeIds);
        }
        // Finishes whatever the result and message arguments are, since neither is read.
        finish();
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    private void reportWindowShown() {
        String category = IdentifyManager.getInstance().getCategoryName(this, identifyType);
        if (!StringUtils.isEmpty(category)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", category)
                    .params("use_function_desc", "winShow")
                    .send();
        }
    }

    private void reportButtonClick() {
        String category = IdentifyManager.getInstance().getCategoryName(this, identifyType);
        if (!StringUtils.isEmpty(category)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", category)
                    .params("use_function_desc", "btnClick")
                    .send();
        }
    }


}

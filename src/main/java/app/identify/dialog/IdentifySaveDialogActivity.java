/*
 * Shows a copy or save prompt whose mode and identify type come from the launching intent. Mode 1
 * shows the copy tip and mode 2 the save tip. Tapping the save area once asks the app's ad
 * provider to load a native ad, handing it a ScanCallback built on this activity. onResult
 * finishes the activity with result 102 for copy or 101 for save. The window show, close and
 * button events go to statistics only when both the category and the mode label are non-empty.
 */
package app.identify.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import app.reward.popup.DisplayConfig;


import app.router.AppContext;

import app.identify.IdentifyManager;

import app.callback.ScanCallback;

import app.base.dialog.BaseActivity;
import app.identify.R;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 复制、保存提示
 */
public class IdentifySaveDialogActivity extends BaseActivity {

    /**
     * Read from "SAVE_OR_COPY_KEY". 1 picks the copy text and result 102, and 2 picks the save
     * text and result 101. Any other value, including the -1 default, sets neither text nor
     * result.
     */
    private int saveOrCopyMode;
    private int identifyType;

    private LinearLayout saveLayout;
    private ImageView closeButton;
    private TextView contentText;

    /**
     * Set on the first save tap and never reset, so each dialog instance makes at most one reward
     * request.
     */
    private boolean clicked = false;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_dialog_save;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // With no intent both fields stay 0, which matches no mode branch, so no text, label or
        // result is set.
        if (getIntent() != null) {
            saveOrCopyMode = getIntent().getIntExtra("SAVE_OR_COPY_KEY", -1);
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
        }
        // findViews must run before bindClicks and init, because both dereference the view fields
        // it assigns.
        findViews();
        bindClicks();
        init();
        reportWindowShow();
    }

    private void findViews() {
        closeButton = findViewById(R.id.iv_close);
        saveLayout = findViewById(R.id.ll_save);
        contentText = findViewById(R.id.tv_content);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            reportWindowClose();
            finish();
        });

        QfqFunctionUtil.setClickEvent(saveLayout, () -> {
            // Repeat taps are dropped before anything is reported, so btnClick is logged once per
            // instance.
            if (clicked) {
                return;
            }
            reportButtonClick();
            // The flag is set before the request and stays set even when no ad provider exists.
            // Later taps then do nothing, and only the close button dismisses the dialog.
            clicked = true;
            requestReward("save_copy_reward");
        });
    }

    private void init() {
        // Modes other than 1 and 2 keep whatever text the layout defines.
        if (saveOrCopyMode == 1) {
            contentText.setText(getResources().getString(R.string.pub_identify_copy_tip_content));
        } else if (saveOrCopyMode == 2) {
            contentText.setText(getResources().getString(R.string.pub_identify_save_tip_content));
        }
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    /**
     * Both arguments are ignored, so a failed result closes the dialog the same way as a
     * successful one.
     */
    public void onResult(boolean result, String message) {
        finishWithResult();
    }

    private void finishWithResult() {
        // Example: mode 1 gives setResult(102) and then finish(). Mode -1 finishes without
        // setResult, so the caller receives the Activity default, RESULT_CANCELED.
        if (saveOrCopyMode == 1) {
            setResult(102);
        } else if (saveOrCopyMode == 2) {
            setResult(101);
        }
        finish();
    }

    private void reportWindowShow() {
        String category = IdentifyManager.getInstance().getCategoryName(this, identifyType);
        String desc = getActionLabel();
        // Mode -1 makes getActionLabel return null, so no show event is sent for it.
        if (!StringUtils.isEmpty(category) && !StringUtils.isEmpty(desc)) {
            QfqStatistics.create("scan_result_function")
                    .params("use_function_category", category)
                    .params("user_function_type", desc)
                    .params("user_function_desc", "winShow")
                    .send();
        }
    }

    private void reportWindowClose() {
        String category = IdentifyManager.getInstance().getCategoryName(this, identifyType);
        String desc = getActionLabel();
        if (!StringUtils.isEmpty(category) && !StringUtils.isEmpty(desc)) {
            QfqStatistics.create("scan_result_function")
                    .params("use_function_category", category)
                    .params("user_function_type", desc)
                    .params("user_function_desc", "winClose")
                    .send();
        }
    }

    private void reportButtonClick() {
        String category = IdentifyManager.getInstance().getCategoryName(this, identifyType);
        String desc = getActionLabel();
        if (!StringUtils.isEmpty(category) && !StringUtils.isEmpty(desc)) {
            QfqStatistics.create("scan_result_function")
                    .params("use_function_category", category)
                    .params("user_function_type", desc)
                    .params("user_function_desc", "btnClick")
                    .send();
        }
    }

    /**
     * Returns null for any mode other than 1 or 2, and the three report methods treat that as
     * "skip".
     */
    private String getActionLabel() {
        String text = null;
        if (saveOrCopyMode == 1) {
            text = getResources().getString(R.string.pub_identify_copy);
        } else if (saveOrCopyMode == 2) {
            text = getResources().getString(R.string.pub_identify_save);
        }
        return text;
    }

    //请求激励
    private void requestReward(String sourcePath) {
        if (StringUtils.isEmpty(sourcePath)) {
            return;
        }
        // The ad request is built only when a provider exists. The config carries this activity
        // and the source path as its URL.
        if (AppContext.getAdProvider() != null) {
            DisplayConfig displayConfig = new DisplayConfig(this);
            displayConfig.setUrl(sourcePath);
            AppContext.getAdProvider().loadNative(displayConfig, new ScanCallback(this));
        }
    }
}

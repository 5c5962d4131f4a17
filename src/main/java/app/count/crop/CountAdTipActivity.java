/*
 * Shows a prompt that offers a rewarded ad before counting, reports the user's choice back to the
 * calling activity through a result code, and then closes. Views are bound and click handlers
 * attached. Each handler logs a statistics event before it acts. Watching the ad yields 701 once
 * the ad flow responds, while the close action yields 702 at once.
 */
package app.count.crop;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.router.AppContext;

import app.identify.IdentifyManager;

import app.ads6.AdListeners;

import app.base.dialog.BaseActivity;
import app.scanner.identify.R;


import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class CountAdTipActivity extends BaseActivity {

    private TextView thinkAgainView;
    private ConstraintLayout clOperation;

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_count_ad_tip;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        initViews();
        bindClickEvents();
        init();
    }

    private void init() {
    }

    private void initViews() {
        clOperation = findViewById(R.id.cl_operation);
        thinkAgainView = findViewById(R.id.tv_think_again);
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(clOperation,()->{
            onWatchAdClick();
        });
        QfqFunctionUtil.setClickEvent(thinkAgainView,()->{
            onCloseClick();
        });
    }

    private void onWatchAdClick() {
        QfqStatistics.create("scanCount_function")
                .params("scanCount_function_desc","viewBtn").send();
        // When no ad provider is available, the tap only logs the event and the screen stays open
        // with no result set.
        if (AppContext.getAdProvider() != null) {
            IdentifyManager.getInstance().showRewardDialog(12, this, new AdListeners.RewardVideoListener() {
                @Override
                public void onResponse(boolean success, String message) {
                    // This runs on any response from the reward flow, so the caller gets 701
                    // whatever the success flag holds.
                    setResult(701);
                    finish();
                }
            });

        }
    }

    private void onCloseClick() {
        QfqStatistics.create("scanCount_function")
                .params("scanCount_function_desc", "closeBtn").send();
        setResult(702);
        finish();
    }
}

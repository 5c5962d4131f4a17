/*
 * Activity dialog showing a tip built from a resource format string filled with count. The first
 * occurrence of the count's digits is highlighted, and tapping the operation text opens a wallet
 * envelope page through the account provider. Callers use start, which passes count and a flag as
 * extras; initViews reads them, binds views and clicks, then renders. Back goes through closeTip,
 * which resets IndexViewModel.completed when the flag was set.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;


import app.router.AppContext;

import app.route.RouteInfo;

import app.config4.WalletUrls;

import app.chicken2.IndexViewModel;

import app.base.dialog.BaseActivity;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 领取红包任务提示
 */
public class GetRPMissionTipActivityDialog extends BaseActivity {

    private TextView contentText;

    private TextView operationText;
    /**
     * Read from the "count" extra, defaulting to 3; it stays 0 if the activity has no intent.
     */
    private int count;
    private boolean updateMissionTimer;

    private void init() {
        String msg = Base64Utils.decodeStr(getResources().getString(R.string.enter_the_group_to_get_red_packet_tip));
       
        msg = String.format(msg, count);
 
        String str = String.valueOf(count);
        // Only the first match in the formatted text gets the spans. If the digits are not found,
        // the plain message is shown.
        int index = msg.indexOf(str);
        if (index != -1) {
            SpannableString ss = new SpannableString(msg);
            ss.setSpan(new ForegroundColorSpan(getColor(R.color.fffa3a30)), index, index + str.length(), 0);
            ss.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(24f)), index, index + str.length(), 0);
            contentText.setText(ss);
        } else {
            contentText.setText(msg);
        }
    }

    private void bindViews() {
        contentText = findViewById(R.id.tv_content);
        operationText = findViewById(R.id.tv_operation);
    }

    /**
     * 打开红包页面
     */
    private void openEnvelopePage() {
        // The page opens with no title and without full screen, at the wallet base URL plus the
        // envelope path. With no account provider nothing opens, but the dialog still closes.
        RouteInfo routeInfo = new RouteInfo();

        routeInfo.setShowTitle(false);
        routeInfo.setFullScreen(false);
        routeInfo.setUrl(WalletUrls.getPageUrl() + 
                "luckygroup/envelope/home?type=0");
        if (AppContext.getAccountProvider() != null) {
            AppContext.getAccountProvider().init(this, routeInfo);
        }
        finish();
    }

    public static void start(Context context, int count, boolean updateMissionTimer) {
        // A null context is ignored. The extra keys must match those read in initViews.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, GetRPMissionTipActivityDialog.class);
        intent.putExtra("count", count);
        intent.putExtra("isUpdateExtraDrawMissionTimer", updateMissionTimer);
        context.startActivity(intent);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(operationText, () -> openEnvelopePage());

    }

    private void closeTip() {
        // completed is set to false only when the caller asked for the mission timer update.
        if (updateMissionTimer) {
            IndexViewModel.getInstance().completed.setValue(false);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        closeTip();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_fragment_get_rp_mission_tip;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle params) {
        // Both extras are read before init, because init formats the message from count.
        if (getIntent() != null) {
            count = getIntent().getIntExtra("count", 3);
            updateMissionTimer = getIntent().getBooleanExtra("isUpdateExtraDrawMissionTimer", false);
        }

        bindViews();
        bindClicks();

        init();
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }
}

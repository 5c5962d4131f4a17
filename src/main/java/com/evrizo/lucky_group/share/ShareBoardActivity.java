package com.evrizo.lucky_group.share;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.base.dialog.BaseActivity;
import app.sdk.init.QfqSdkManager;
import app.share.WeChatShare;
import vch.qfq.raise_chickens.R;

/**
 * 分享面板: shares the page's title, message, link and cover (the SHARE_* extras) to a WeChat friend or
 * the moments, as the web bridges do for those channels.
 */
public class ShareBoardActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_share_board;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.tv_share_wechat).setOnClickListener(v -> share(100));
        findViewById(R.id.tv_share_moment).setOnClickListener(v -> share(200));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
    }

    private void share(int target) {
        WeChatShare.getInstance().share(this, QfqSdkManager.getInstance().getAppId(this), target,
                getIntent().getStringExtra("SHARE_TITLE"), getIntent().getStringExtra("SHARE_MSG"),
                getIntent().getStringExtra("SHARE_URL"), getIntent().getStringExtra("SHARE_CoinUrl"));
        finish();
    }
}

/*
 * Shows the money box state: a ready-to-award label when the box can pay out, otherwise a
 * formatted countdown. It registers a listener with the manager before asking it to refresh.
 */
package com.evrizo.lucky_group.moneybox;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.dialog.BaseActivity;
import app.common.TimeFormatUtils;
import moneybox.MoneyBoxManager;
import vch.qfq.raise_chickens.R;

/**
 * 存钱罐: the money box's state, its award ready today or the time until it is.
 */
public class MoneyBoxActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_money_box;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        TextView stateText = findViewById(R.id.tv_money_box_state);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        // A countdown of zero or less counts as ready even when isCanAward is false.
        MoneyBoxManager.getInstance().registerListener(this, info -> stateText.setText(info.isCanAward || info.countDownTime <= 0
                ? getString(R.string.money_box_can_award) : TimeFormatUtils.formatCountdown(info.countDownTime)));
        // Refresh runs after registration, so its result reaches the label.
        MoneyBoxManager.getInstance().refresh();
    }
}

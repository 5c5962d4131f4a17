/*
 * Shows an information page for the tool type passed under the "type" extra, with a back button
 * and a title. initViews reads the type and closes the page when it is missing. It then binds
 * views, wires the back button, and lets init add the matching content fragment and title. Views
 * must be bound before init, because init writes to titleView and uses the id of containerLayout.
 */
package measure.tool.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FragmentUtils;


import app.base.dialog.BaseActivity;
import app.module.identify.R;
import app.identify.dailytool.FocusMomentFragment;
import app.identify.dailytool.ToolDetailInfoFragment;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ToolDetailInfoActivity extends BaseActivity {

    /**
     * Uses the extra key "type", which initViews reads back; this differs from the "toolType" key
     * used by ToolContainerActivity. A null context does nothing.
     */
    public static void start(Context context, int type) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, ToolDetailInfoActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private ImageView backButton;
    private TextView titleView;
    private FrameLayout containerLayout;

    /**
     * The value -1 marks a missing extra and makes initViews finish before any view is bound.
     */
    private int toolType = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_tool_detail_info;
    }

    @Override
    public boolean isToolbarPaddingEnabled() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            toolType = getIntent().getIntExtra("type", -1);
        }
        if (toolType == -1) {
            finish();
            return;
        }
        bindViews();
        bindListeners();
        init();
    }

    private void bindViews() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        containerLayout = findViewById(R.id.fl_container);
    }

    private void bindListeners() {
        // The back button only finishes this activity, through closePage.
        QfqFunctionUtil.setClickEvent(backButton, this::closePage);
    }

    /**
     * Types 3 and 4 share ToolDetailInfoFragment, which receives the type itself, and differ only
     * in their title; type 12 shows FocusMomentFragment. Any other value adds no fragment and
     * leaves the title unset, but the page stays open.
     */
    private void init() {
        switch (toolType) {
            // 3: 指南针知识，4: 水平仪百科
            case 3:
            case 4:
                ToolDetailInfoFragment f = ToolDetailInfoFragment.newInstance(toolType);
                FragmentUtils.add(getSupportFragmentManager(), f, containerLayout.getId());
                if (toolType == 4) {
                    titleView.setText(getString(R.string.pub_identify_gradienter_baike));
                } else {
                    titleView.setText(getString(R.string.pub_identify_compass_knowledge));
                }
                break;
            case 12:
                titleView.setText(getString(R.string.pub_identify_focus_moment));
                FocusMomentFragment fragment = FocusMomentFragment.newInstance();
                FragmentUtils.add(getSupportFragmentManager(), fragment, containerLayout.getId());
                break;
        }
    }

    private void closePage() {
        finish();
    }

}

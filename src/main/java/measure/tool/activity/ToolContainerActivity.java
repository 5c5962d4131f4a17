/*
 * Hosts one measuring tool, chosen by an integer passed in the start intent under "toolType".
 * start builds the intent, and initViews reads the extra and closes the page when it is absent.
 * init then maps the number to a BaseMeasureFragment and adds it to fl_container. Numbers without
 * a mapping also close the page, so only 1 to 11 ever show a tool.
 */
package measure.tool.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FragmentUtils;


import app.util4.Refreshable;

import app.base.dialog.BaseActivity;
import app.module.identify.R;
import app.identify.dailytool.AccelerationFragment;
import app.identify.dailytool.BaseMeasureFragment;
import app.identify.dailytool.CompassFragment;
import app.identify.dailytool.DecibelMeterFragment;
import app.identify.dailytool.FlashlightFragment;
import app.identify.dailytool.GradienterFragment;
import app.identify.dailytool.LumeterFragment;
import app.identify.dailytool.MagnifierFragment;
import app.identify.dailytool.MetalDetectorFragment;
import app.identify.dailytool.PlumbLineFragment;
import app.identify.dailytool.ProtractorFragment;
import app.identify.dailytool.RulerFragment;

/**
 * <pre>
 *     desc   : 工具容器
 * </pre>
 */
public class ToolContainerActivity extends BaseActivity implements Refreshable {

    /**
     * A null context is ignored without an error, so the caller gets neither a page nor an
     * exception.
     */
    public static void start(Context context, int toolType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ToolContainerActivity.class);
        intent.putExtra("toolType", toolType);
        context.startActivity(intent);
    }

    /**
     * The value -1 marks "no tool". It stays -1 when the intent lacks the extra, because
     * getIntExtra then returns the given default.
     */
    private int toolType = -1;

    /**
     * A refresh closes the activity rather than rebuilding the tool fragment.
     */
    @Override
    public void refresh() {
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_tool_container;
    }

    @Override
    public int getStatusBarColor() {
        return getColor(R.color.pub_identify_ff3883ff);
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            toolType = getIntent().getIntExtra("toolType", -1);
        }
        // 判断类型
        if (toolType == -1) {
            finish();
            return;
        }
        init();
    }

    /**
     * Each tool is created with newInstance(true). For example, start(context, 3) gives toolType
     * 3, so CompassFragment is added; start(context, 12) falls to the default branch, leaves
     * fragment null and finishes.
     */
    private void init() {
        BaseMeasureFragment fragment;
        switch (toolType) {
            case 1:
                fragment = ProtractorFragment.newInstance(true);
                break;
            case 2:
                fragment = RulerFragment.newInstance(true);
                break;
            case 3:
                fragment = CompassFragment.newInstance(true);
                break;
            case 4:
                fragment = GradienterFragment.newInstance(true);
                break;
            case 5:
                fragment = PlumbLineFragment.newInstance(true);
                break;
            case 6:
                fragment = MetalDetectorFragment.newInstance(true);
                break;
            case 7:
                fragment = AccelerationFragment.newInstance(true);
                break;
            case 8:
                fragment = MagnifierFragment.newInstance(true);
                break;
            case 9:
                fragment = LumeterFragment.newInstance(true);
                break;
            case 10:
                fragment = DecibelMeterFragment.newInstance(true);
                break;
            case 11:
                fragment = FlashlightFragment.newInstance(true);
                break;
            default:
                fragment = null;
                break;
        }
        // Null here means an unmapped number, so the page is closed instead of showing an empty
        // container.
        if (fragment != null) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_container);
        } else {
            finish();
        }
    }
}

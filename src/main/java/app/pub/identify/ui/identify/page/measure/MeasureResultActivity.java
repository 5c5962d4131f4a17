/*
 * Shows the result of a height measurement: one headline value plus a two-column grid with
 * distance, body height and the up and down angles. All five values arrive as string extras on the
 * starting Intent and are read in initViews before init builds the screen. init also sends a
 * statistics event and, when UsageLimiter.checkAndCountUsage returns true, asks the ad provider to
 * load the "ranging_result_interaction" placement. Back and "measure again" each log a category
 * event when a category name exists and then finish; the error row opens MeasureErrorActivity on
 * top of this screen.
 */
package app.pub.identify.ui.identify.page.measure;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;


import app.identify.IdentifyManager;
import app.identify.UsageLimiter;

import app.base.dialog.BaseActivity;
import app.reward.popup.DisplayConfig;
import app.router.AppContext;
import app.ui.decoration.GridSpacingDecoration;
import app.home.adapter.MeasureResultAdapter;
import measure.identify.dialog.MeasureErrorDialog;
import model.MeasureResultItem;
import app.pub.identify.R;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class MeasureResultActivity extends BaseActivity{

    // 返回按钮
    private ImageView backIcon;

    // 错误提示
    private LinearLayout errorLayout;

    // 结果列表
    private RecyclerView resultList;


    // 测量高度
    private String measureHeight;

    // 测量距离
    private String measureDistance;

    // 人体身高
    private String bodyHeight;

    // 仰角
    private String lookUpAngle;

    // 俯角
    private String lookDownAngle;

    // 再测一测
    private TextView againText;


    // 标题id
    private int[] titleResIds = {R.string.pub_identify_horizontal_distance,
            R.string.pub_identify_body_height,
            R.string.pub_identify_look_up,
            R.string.pub_identify_look_down};

    // item 背景id
    private int[] bgResIds = {R.drawable.pub_identify_4_radius_7dp_ff2e0d_tof84a30_bg,
            R.drawable.pub_identify_4_radius_7dp_ff8f0b_to_ffc21a_bg,
            R.drawable.pub_identify_4_radius_7dp_4084f8_to_74bafc_bg,
            R.drawable.pub_identify_4_radius_7dp_fb3465_to_fd649e_bg,
            R.drawable.pub_identify_4_radius_7dp_4d6aff_to_84a3ff_bg};

    // 图片id
    private int[] iconResIds = {R.drawable.pub_identify_4_measure_height_icon,
            R.drawable.pub_identify_4_measure_distance_icon,
            R.drawable.pub_identify_4_body_height_icon,
            R.drawable.pub_identify_4_look_up_icon,
            R.drawable.pub_identify_4_look_down_icon
    };

    // 测量列表icon
    private int[] resultIconResIds = {R.drawable.pub_identify_4_measure_result_distance_icon,
            R.drawable.pub_identify_4_measure_result_body_height_icon,
            R.drawable.pub_identify_4_measure_result_look_up_icon,
            R.drawable.pub_identify_4_measure_result_look_down_icon};

    // 结果值
    private TextView valueText;

    /**
     * Grid rows built in init from resultValues; cleared before filling so it holds exactly one
     * entry per value.
     */
    private List<MeasureResultItem> resultItems;
    /**
     * Four grid values in fixed order: distance, body height, look-up angle, look-down angle.
     */
    private String[] resultValues;

    private MeasureErrorDialog resultBean;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_measure_result;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_fff5f8fa);
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        //设置android M+ 界面状态栏黑色文字
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // LAYOUT_FULLSCREEN lets the layout draw behind the status bar, and LIGHT_STATUS_BAR
            // (API 23+) switches the status bar icons to dark so they stay readable on the light
            // bar color.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        if (getIntent() != null){
            // A missing extra leaves its field null; the headline falls back to "0", while grid
            // entries receive the null as their description.
            measureHeight = getIntent().getStringExtra("measureHeight");
            measureDistance = getIntent().getStringExtra("measureDistance");
            bodyHeight = getIntent().getStringExtra("bodyHeight");
            lookUpAngle = getIntent().getStringExtra("lookUpAngle");
            lookDownAngle = getIntent().getStringExtra("lookDownAngle");
        }

        findViews();
        bindClickEvents();
        init();

    }

    private void init() {

        QfqStatistics.create("measure_function")
                .params("measure_function", "result")
                .send();

        // The ad load is tied to the result of the limiter call on these two keys, and that same
        // call also records this use, so it runs once for each result screen shown.
        if (UsageLimiter.getShared().checkAndCountUsage("measure_number_of_use", "MEASURE_IS_FIRST_PERMANENT_UNLOCK")) {

            // 发送插屏广告
            final DisplayConfig mdc = new DisplayConfig(this);
            mdc.setUrl("ranging_result_interaction");
            AppContext.getAdProvider().loadNative(mdc, null);
        }

        // StringUtils.isEmpty treats both null and "" as empty, so a missing height shows "0"
        // instead of a blank headline.
        if (StringUtils.isEmpty(measureHeight)) {
            valueText.setText("0");
        } else {
            valueText.setText(measureHeight);
        }

        // 结果值列表
        if (resultValues == null) {
            resultValues = new String[4];
        }
        resultValues[0] = measureDistance;
        resultValues[1] = bodyHeight;
        resultValues[2] = lookUpAngle;
        resultValues[3] = lookDownAngle;

        if (resultItems == null) {
            resultItems = new ArrayList<>();
        }
        resultItems.clear();
        // Builds one item per value: with four values, titleResIds[0..3] and
        // resultIconResIds[0..3] are read; a shorter array would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < resultValues.length; i++) {
            MeasureResultItem resultItem = new MeasureResultItem();
            resultItem.setDesc(resultValues[i]);

            String title = getResources().getString(titleResIds[i]);

            resultItem.setTitle(title);

            resultItem.setIconRes(resultIconResIds[i]);
            resultItems.add(resultItem);
        }

        // Two columns, so the four items lay out as two rows of two, with 12dp spacing added by
        // GridSpacingDecoration.
        GridLayoutManager layoutManager = new GridLayoutManager(MeasureResultActivity.this, 2);
        resultList.setLayoutManager(layoutManager);
        MeasureResultAdapter adapter = new MeasureResultAdapter(resultItems, this);
        resultList.setAdapter(adapter);
        resultList.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(12), 2, false));
    }


    /**
     * 绑定点击事件
     */
    private void bindClickEvents() {

        // 返回
        QfqFunctionUtil.setClickEvent(backIcon, () -> goBack());

        // 有误差
        QfqFunctionUtil.setClickEvent(errorLayout, () -> openErrorPage());

        // 再测一测
        QfqFunctionUtil.setClickEvent(againText, () -> measureAgain());
    }

    /**
     * 查找控件
     */
    private void findViews() {

        backIcon = findViewById(R.id.iv_back);
        errorLayout = findViewById(R.id.ll_error);
        resultList = findViewById(R.id.rv_result);
        againText = findViewById(R.id.tv_again);
        valueText = findViewById(R.id.tv_value);
    }

    /**
     * 返回
     */
    private void goBack() {

        // Looks up the category name for id 7; the event is sent only when a name is found, and
        // finish runs either way.
        String categoryName = IdentifyManager.getInstance().getCategoryName(this, 7);
        if (!StringUtils.isEmpty(categoryName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", categoryName)
                    .params("measure_desc", "clickback4")
                    .send();
        }

        finish();
    }

    /**
     * 错误
     */
    private void openErrorPage() {

        // Explicit intent with no extras; the error page builds its content from its own
        // resources.
        Intent broadcast1 = new Intent(this, MeasureErrorActivity.class);
        startActivity(broadcast1);
    }

    /**
     * 再测一测
     */
    private void measureAgain() {

        // Same logging as goBack but with "measAgain" as measure_desc, which tells the two exits
        // apart in statistics; finish then pops this screen off the back stack.
        String categoryName = IdentifyManager.getInstance().getCategoryName(MeasureResultActivity.this, 7);
        if (!StringUtils.isEmpty(categoryName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", categoryName)
                    .params("measure_desc", "measAgain")
                    .send();
        }

        finish();
    }

    /**
     * 发送测距结果插屏广告
     */
    private void sendRangingInteraction() {

        // Checks the provider for null before use and requests the same placement that init loads.
        if (AppContext.getAdProvider() != null) {

            // 发送插屏广告
            final DisplayConfig mdc = new DisplayConfig(MeasureResultActivity.this);
            mdc.setUrl("ranging_result_interaction");
            AppContext.getAdProvider().loadNative(mdc, null);
        }
    }
}

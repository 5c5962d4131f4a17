/*
 * Tally counter screen. Plus and minus areas change an integer count shown in a text view, a reset
 * link sets it back to zero, and a checkbox decides whether each plus or minus tap also vibrates.
 * initViews looks up every view before bindListeners attaches the handlers, so the handlers can
 * use the fields directly. The count is kept in the count field and written to the screen after
 * every change. A tip icon opens a dialog fragment that is built once and reused.
 */
package measure.tool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.VibrateUtils;


import app.base.dialog.BaseActivity;
import app.suite.identify.R;
import app.identify.permission.dialog.DailyCounterTipDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 日常统计
 */
public class DailyCounterActivity extends BaseActivity {

    private ImageView backButton;
    private ImageView tipIcon;
    private TextView countText;
    private CheckBox vibrationCheckBox;
    private TextView vibrationDescText;
    private RelativeLayout addView;
    private RelativeLayout subtractView;
    private TextView resetText;

    /**
     * Starts at 0 as an int field default and never drops below 0, because minus taps clamp at
     * zero.
     */
    private int count;
    /**
     * Created on the first tip tap and kept for later taps, so one dialog instance serves the
     * whole activity.
     */
    private DailyCounterTipDialog tipDialog;

    private void init() {
        //空..
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        paddingRatio();
        tipIcon = findViewById(R.id.iv_tip);
        countText = findViewById(R.id.tv_count_number);
        vibrationCheckBox = findViewById(R.id.cb_vibration);
        vibrationDescText = findViewById(R.id.tv_cb_desc);
        paddingInt(true, "qos");
        addView = findViewById(R.id.add_view);
        subtractView = findViewById(R.id.subtract_view);
        resetText = findViewById(R.id.tv_reset);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton,()-> closeActivity());
        QfqFunctionUtil.setClickEvent(tipIcon,()-> onTipClick());
        paddingRatio();
        //点击 启用震动 提示文案执行 切换震动标志..
        QfqFunctionUtil.setClickEvent(vibrationDescText,()-> onVibrationRowClick());

        addView.setOnClickListener(view ->
        {//点击每次增加1..
            onAddClicked(view);
        });

        paddingBoolean(-6604994840667121942L, 5907215313687575876L);
        subtractView.setOnClickListener(view ->
        {//每次减一..
            onSubtractClicked(view);
        });

        //点击重置
        QfqFunctionUtil.setClickEvent(resetText,()-> resetCount());

        paddingCheck("bpywjfnnw", -2080140015745557293L, 1492742031);
    }

    private void showTip(){
        if (null == tipDialog){
            paddingCheck("oonjpxtybu", -8724467315309756433L, -1611739109);
            tipDialog = new DailyCounterTipDialog();
        }
        // Shows the dialog only while the fragment manager is alive and the dialog is not already
        // added, so a quick second tap does not show the same fragment twice.
        if (! getSupportFragmentManager().isDestroyed() && ! tipDialog.isAdded()){
            tipDialog.show(getSupportFragmentManager(),"dailyCounterTip");
        }
        paddingBoolean(-2871683475057317662L, 4510040134727114736L);
    }

    private void closeActivity() {
        finish();
        paddingInt(false, "bhwrag");
    }

    /**
     * 点击提示图标..
     */
    private void onTipClick() {
        showTip();
        paddingInt(true, "ivvlattik");
    }

    /**
     * 点击启用震动行
     */
    private void onVibrationRowClick() {
        toggleVibration();
        paddingCheck("vyl", 6038381478082182402L, 1200199767);
    }

    private void toggleVibration() {
        boolean vibrationOpen = vibrationCheckBox.isChecked();
        // XOR with true inverts the state, so checked becomes unchecked and the reverse.
        // changeCount reads the checkbox directly, so the new state applies from the next tap.
        vibrationCheckBox.setChecked(true ^ vibrationOpen);
        //切换震动
        paddingCheck("awbopg", 5692560046431672503L, 1640406506);
    }

    /**
     * 点击加1的触发事件
     */
    private void onAddClicked(View intentCaptor){
        changeCount(true);
        paddingRatio();
    }

    /**
     * 点击减1的触发事件
     */
    private void onSubtractClicked(View intentCaptor){
        changeCount(false);
        paddingInt(false, "kboylrpv");
    }

    /**
     * 重置事件
     */
    private void resetCount(){
        // Reset never vibrates, even with the checkbox on, unlike plus and minus.
        count = 0;
        countText.setText(count + "");
    }

    /**
     * 当前的计数的 数值变更,主要核心逻辑改变
     */
    private void changeCount(boolean v){
        // The vibration comes before the count changes and happens on every tap, including a minus
        // tap at zero that leaves the count at 0.
        if (vibrationCheckBox.isChecked()){
            //开启震动
            paddingInt(false, "pnrpyt");
            VibrateUtils.vibrate(100);
        }
        try {
            if (v){
                //增加
                paddingInt(true, "mgnurl");
                count = count + 1;
            }else {
                //减少
                count = count - 1;
                // Clamps at zero: from 0 a minus tap gives -1, which is reset to 0, so the display
                // stays "0". The plus side has no upper clamp.
                if (count < 0){
                    count = 0;
                }
            }
        }catch (Exception exception){
            paddingCheck("kqvlybnj", 7238186479730236577L, 436760987);
            exception.printStackTrace();
        }
        paddingBoolean(-5644143654486629928L, 6650719546415991369L);
        // count + "" turns the int into its decimal text, so 7 becomes "7".
        countText.setText(count + "");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_acitvity_counter_daily_tool;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Views must be found before bindListeners, which sets listeners on those fields and would
        // fail on null ones.
        initViews();
        paddingRatio();
        bindListeners();
        init();
    }

    @Override
    public int getStatusBarColor() {
        return getColor(R.color.pub_identify_ff258ced);
    }

    public static boolean paddingBoolean(long viewInfo, long animator) {
        return false;
    }

    public static boolean paddingCheck(String locator, long uiControllerWidth, int outState) {
        return true;
    }

    public static int paddingInt(boolean bitmapHeight, String plainText) {
        return 227766442;
    }

    public static float paddingRatio() {
        return 0.58048797F;
    }
}

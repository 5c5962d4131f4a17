/*
 * Flashlight screen with two modes: a steady torch driven by a switch checkbox, and an SOS mode
 * that toggles the torch every 500 ms from a Timer. The two modes exclude each other. Any switch
 * change first calls turnOffFlash, which stops blinking, and starting SOS unchecks the switch.
 * turnOffFlash is the shared reset path: it cancels the timer, clears sosOn, stops the torch and
 * shows the off image. Timer ticks run on a background thread and post their work to the UI
 * thread. onDestroy stops both the torch and the timer.
 */
package measure.tool.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.Timer;
import java.util.TimerTask;


import app.camera.TorchController;

import app.base.dialog.BaseActivity;
import app.suite.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 手电筒
 */
public class FlashLightActivity extends BaseActivity {

    private ImageView backButton;
    private ConstraintLayout rootLayout;
    private ImageView flashImage;
    private CheckBox switchCheckBox;
    private TextView sosText;
    private ConstraintSet constraintSet;
    private TorchController flashController;
    /**
     * True while SOS blinking runs. turnOffFlash clears it, and toggleSos sets it only after the
     * switch has been unchecked.
     */
    private boolean sosOn;
    /**
     * Holds the current blink phase and is flipped on every SOS tick; the steady switch mode never
     * changes it.
     */
    private boolean flashOn;

    public FlashLightActivity() {
        markStep();
        sosOn = false;
        markStep();
        flashOn = false;
    }

    private void init() {
        flashController = new TorchController();
        markStep();
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        markStep();
        rootLayout = findViewById(R.id.cl_parent);
        flashImage = findViewById(R.id.iv_flash);
        switchCheckBox = findViewById(R.id.cb_switch_status);
        sosText = findViewById(R.id.tv_sos);
        markStep();
        constraintSet = new ConstraintSet();
        // Copies the root's current constraints, so applying the set changes only the back
        // button's top margin.
        constraintSet.clone(rootLayout);
        //回退
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // Top margin is the status bar height plus 15dp. For example, a 72 px status bar and 15dp
        // at density 3 (45 px) give 117 px, which keeps the button below the status bar.
        constraintSet.setMargin(backButton.getId(),ConstraintSet.TOP,statusBarHeight + SizeUtils.dp2px(15));
        markStep();
        constraintSet.applyTo(rootLayout);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton,()-> closeActivity());
        markStep();
        switchCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any switch change first ends SOS and turns the torch off, so the steady mode
                // never runs alongside the blink timer.
                turnOffFlash();
                logStep("wgygeqojd");
                // Torch calls are skipped when there is no controller yet or the device has no
                // flash, but the image still follows the switch.
                if (flashController != null && flashController.hasFlash(FlashLightActivity.this)) {
                    if (isChecked){
                        flashController.startTorch(FlashLightActivity.this);
                    }else {
                        flashController.stopTorch();
                    }
                }
                logStep("gskdskibht");
                flashImage.setImageResource(isChecked ?
                        R.drawable.pub_identify_4_flash_light_turn_on :
                        R.drawable.pub_identify_4_flash_light_turn_off);
            }

            public static void logStep(String labelCandidate) {
            }
        });
        markStep();
        QfqFunctionUtil.setClickEvent(sosText,()-> toggleSos());
        markStep();
    }

    private void turnOffFlash(){
        // 停止求救
        stopBlinking();
        markStep();
        sosOn = false;
        if (null != flashController){
            markStep();
            flashController.stopTorch();
        }
        flashImage.setImageResource(R.drawable.pub_identify_4_flash_light_turn_off);
    }

    /**
     * 点击求救按钮，执行求救
     */
    private void toggleSos(){
        if (sosOn){
            //如果此时是SOS开启的话;将求救S信号 主动关闭
            markStep();
            // The off branch goes through turnOffFlash, which also cancels the timer and shows the
            // off image.
            turnOffFlash();
        } else {//此时SOS是没有开启的;直接主动开启 SOS 求救信号
            // Unchecking must come first. If the switch was on, its listener runs turnOffFlash,
            // which sets sosOn to false, so sosOn is set only afterwards. If the switch was
            // already off, no listener runs.
            switchCheckBox.setChecked(false);
            sosOn = true;
            markStep();
            startBlinking();
        }
        markStep();
    }

    private Timer blinkTimer;
    private TimerTask blinkTask;

    /**
     * 求救闪烁停止..
     */
    private void stopBlinking(){
        // Timer and task are both cancelled and nulled, so the next startBlinking starts fresh,
        // and any tick already posted finds blinkTask no longer matching itself.
        if (null != blinkTimer){//定时器取消..
            markStep();
            blinkTimer.cancel();
            blinkTimer = null;
        }
        if (null != blinkTask){
            markStep();
            blinkTask.cancel();
            blinkTask = null;
        }
    }

    private void startBlinking(){
        blinkTimer = new Timer();
        markStep();
        blinkTask = new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(()->
                {//切换手电筒..
                    // A tick posted to the UI thread just before a stop or restart sees a
                    // different blinkTask and does nothing, so a stopped SOS does not flip the
                    // torch once more.
                    if (blinkTask != this) {
                        return;
                    }
                    if (flashController != null && flashController.hasFlash(FlashLightActivity.this)) {
                        if (isFlashOn(FlashLightActivity.this)){//如果处于手电筒照明中..
                            logTick(0.9586455596249069, "kccbbdtt");
                            flashController.stopTorch();
                        } else {
                            flashController.startTorch(FlashLightActivity.this);
                        }
                    }
                    unusedLabel();
                    // The phase flips even on a device without a flash, so the image keeps
                    // blinking.
                    setFlashOn(FlashLightActivity.this, !isFlashOn(FlashLightActivity.this));
                    int imageRes;
                    if (isFlashOn(FlashLightActivity.this)) {
                        imageRes = R.drawable.pub_identify_4_flash_light_turn_on;
                    } else {
                        unusedLabel();
                        imageRes = R.drawable.pub_identify_4_flash_light_turn_off;
                    }
                    getFlashImage(FlashLightActivity.this).setImageResource(imageRes);
                });
                unusedLabel();
            }

            public static String unusedLabel() {
                return "yhaxjrdo";
            }

            public static void logTick(double labelCandidate, String intentScope) {
            }
        };
        markStep();
        // The first toggle comes after 500 ms and then one every 500 ms. Starting from flashOn
        // false, the torch turns on at 500 ms, off at 1000 ms, on at 1500 ms, and so on.
        blinkTimer.scheduleAtFixedRate(blinkTask,500,500);
    }

    public static TorchController getFlashController(FlashLightActivity paramActivity) {
        return paramActivity.flashController;
    }

    public static ImageView getFlashImage(FlashLightActivity paramActivity) {
        return paramActivity.flashImage;
    }

    public static boolean isFlashOn(FlashLightActivity paramActivity) {
        return paramActivity.flashOn;
    }

    public static boolean setFlashOn(FlashLightActivity paramActivity, boolean paramBoolean) {
        paramActivity.flashOn = paramBoolean;
        return paramBoolean;
    }

    public static void turnOffFlashOf(FlashLightActivity paramActivity) {
        paramActivity.turnOffFlash();
    }

    private void closeActivity() {
        finish();
        markStep();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        markStep();
        //销毁逻辑..
        if (null != flashController){
            // Stops the torch and cancels the timer, so nothing keeps toggling after the activity
            // is destroyed.
            flashController.stopTorch();
        }

        //求救取消
        stopBlinking();
        markStep();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_flash_light;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        initViews();
        markStep();
        // bindListeners runs before init creates flashController, which is why the switch listener
        // and the ticks check the controller for null.
        bindListeners();
        init();
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public boolean isToolbarPaddingEnabled() {
        return false;
    }

    public static void markStep() {
    }
}

/*
 * Runs a temperature-measurement screen with a camera preview, a scan line that moves up and down,
 * a close button and a tappable measure text. Tapping measure shows a loading dialog and posts a
 * fixed one-second delay. When the delay fires, the dialog is dismissed and either a reward dialog
 * or the result screen comes next, depending on the stats provider, and this screen finishes. A
 * shared handler and a pending flag let onPause drop the delay and onResume post it again. Changes
 * to the tip's visibility and to the scan line's position are made on one ConstraintSet cloned
 * from the parent layout and then applied back to it.
 */
package app.main.identify.ui.identify.measure.temperature;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.reward.popup.DisplayConfig;
import app.ads6.AdListeners;
import app.identify.IdentifyManager;
import app.router.AppContext;

import app.base.dialog.BaseActivity;
import app.ui.base64.Base64TextView;
import app.main.identify.R;
import app.identify.core.ui.camera.widget.CameraPreviewView;
import identify.loading.QuadeVioLoadingDialog;
import app.dialog.misc.LocationPermissionDialog;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class TemperatureMeasureActivity extends BaseActivity {
    private static final String TAG="TemperatureMeasure";
    private CameraPreviewView cameraView;
    private ImageView closeButton;
    private TextView temperatureText;
    private ImageView scanView;
    private ConstraintLayout parentLayout;
    /**
     * Cloned from parentLayout in bindViews. Edits to it only reach the screen through applyTo,
     * and the animator's update listener checks it for null before use.
     */
    private  ConstraintSet constraintSet;


    private Base64TextView  watchAdTip;

    private ValueAnimator scanAnimator;

    private QuadeVioLoadingDialog loadingDialog;
    private LocationPermissionDialog locationPermissionTip;

    /**
     * A single Runnable instance, so that removeCallbacks matches the exact callback that was
     * posted.
     */
    private final Runnable delayDoneTask = () -> onDelayDone();
    /**
     * Set to true in startMeasure and cleared only in onDelayDone. onPause removes the callback
     * but leaves this set, so onResume knows to post a fresh full 1000 ms wait.
     */
    private boolean measurePending;

    private void init(){
        refreshLayout();
    }

    /**
     * Shows the watch-ad tip under the same condition that onLoadingComplete uses to choose the
     * reward ad, so the tip is visible exactly when an ad will follow.
     */
    private void refreshLayout(){
        if (AppContext.getStatsProvider() != null && AppContext.getStatsProvider().isEnabled()) {
            constraintSet.setVisibility(watchAdTip.getId(), View.VISIBLE);
        }else {
            constraintSet.setVisibility(watchAdTip.getId(), View.GONE);
        }
        constraintSet.applyTo(parentLayout);
    }


    /**
     * This accessor and the other static getters are what the scan animator's update listener
     * calls to reach the views.
     */
    public static ImageView getScanView(TemperatureMeasureActivity obmt) {
        return obmt.scanView;
    }

    public static ConstraintLayout getParentLayout(TemperatureMeasureActivity obmt) {
        return obmt.parentLayout;
    }

    private void showLocationPermissionTip() {
        if (locationPermissionTip == null) {
            locationPermissionTip = new LocationPermissionDialog();
            locationPermissionTip.setResultListener(new LocationPermissionDialog.ResultListener() {
                @Override
                public void onResult(boolean granted) {
                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed() && !locationPermissionTip.isAdded()) {
            locationPermissionTip.show(getSupportFragmentManager(), "locationPermissionTip");
        }
    }

    private void onLoadingComplete() {
        // Dismisses the dialog only while it is attached, so a dialog that was never shown or is
        // already gone is not dismissed.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        if (AppContext.getStatsProvider() != null && AppContext.getStatsProvider().isEnabled()) {
            showRewardAd();
        } else {
            openResultPage();
        }
    }

    public static ConstraintSet getConstraintSet(TemperatureMeasureActivity obmt) {
        return obmt.constraintSet;
    }

    private void startMeasure() {
        // Created lazily once and reused on later taps. The isAdded check stops a second show
        // while it is already attached.
        if (loadingDialog == null) {
            loadingDialog = new QuadeVioLoadingDialog(getResources().getString(R.string.pub_identify_detecting_temperature));
        }
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
        }

        // handler is inherited from BaseActivity
        if(handler == null) {
            handler = new Handler();
        }
        // The fixed 1000 ms delay is the whole detection step. A repeated call replaces the pending callback.
        handler.removeCallbacks(delayDoneTask);
        measurePending = true;
        handler.postDelayed(delayDoneTask,  1000);
    }

    public static void openResultFrom(TemperatureMeasureActivity obmt) {
        obmt.openResultPage();
    }

    private void showRewardAd() {
        IdentifyManager identifyPageManager = IdentifyManager.getInstance();
        // The callback opens the result page whatever the success flag is, so the result screen
        // follows even when the ad fails.
        identifyPageManager.showRewardDialog(11, this, new AdListeners.RewardVideoListener() {
            @Override
            public void onResponse(boolean success, String msg) {
                openResultFrom(TemperatureMeasureActivity.this);
            }
        });
    }

    private void bindViews() {
        cameraView = ((CameraPreviewView) findViewById(R.id.camera_view));
        closeButton = ((ImageView) findViewById(R.id.iv_close));
        temperatureText =((TextView) findViewById(R.id.tv_temprature_measure));
        scanView = (ImageView) findViewById(R.id.iv_scan_view);
        parentLayout = (ConstraintLayout) findViewById(R.id.cl_parent);
        watchAdTip = (Base64TextView) findViewById(R.id.tv_watch_ad_tip);

        // Must run after parentLayout is found, because clone copies that layout's current
        // constraints.
        constraintSet=new  ConstraintSet();
        constraintSet.clone(parentLayout);
    }

    /**
     * Logs the same event name as onMeasureClicked, with only the desc parameter telling the two
     * buttons apart.
     */
    private void onCloseClicked(){
        QfqStatistics.create("measureTemper_function")
                .params("measureTemper_function_desc", "btnClose")
                .send();

        finish();
    }

        /**
         * Finishes after starting the result screen, so going back skips this screen.
         */
        private void openResultPage() {
        Intent intent = new Intent(this, TemperatureResultActivity.class);
        startActivity(intent);
        finish();
    }

    private void onDelayDone() {
        measurePending = false;
        onLoadingComplete();

    }

    private void onMeasureClicked() {
        QfqStatistics.create("measureTemper_function")
                .params("measureTemper_function_desc", "btnmeasureTemper")
                .send();

        startMeasure();
    }

    private void pauseScanAnimation() {
        if (scanAnimator != null && scanAnimator.isRunning()) {
            scanAnimator.pause();
        }
    }

    /**
     * The animator is built once and reused, but each call sets its timing again and adds another
     * update listener before start. The bias runs linearly from 0.3 to 0.6 over 2400 ms and
     * restarts at 0.3. For example, at 1200 ms the bias is 0.3 + 0.3 × 0.5 = 0.45.
     */
    private void startScanAnimation() {
        if (scanAnimator == null) {
            scanAnimator = ValueAnimator.ofFloat(0.3F, 0.6F);
        }
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setRepeatMode(ValueAnimator.RESTART);
        scanAnimator.setDuration(2400);
        scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each frame writes the bias into the shared ConstraintSet and applies it, which
                // moves the scan line within the parent layout.
                float verticalBias = (Float) animator.getAnimatedValue();
                if (getConstraintSet(TemperatureMeasureActivity.this) != null) {
                    getConstraintSet(TemperatureMeasureActivity.this).setVerticalBias(getScanView(TemperatureMeasureActivity.this).getId(), verticalBias);
                    getConstraintSet(TemperatureMeasureActivity.this).applyTo(getParentLayout(TemperatureMeasureActivity.this));
                }
            }
        });
        scanAnimator.start();
    }

    /**
     * Runs only when the stats provider is enabled and an ad provider exists. The load result is
     * ignored, and the measure flow does not wait for it.
     */
    private void showInterstitialAd() {
        if (AppContext.getStatsProvider() != null && AppContext.getStatsProvider().isEnabled() && AppContext.getAdProvider() != null) {
            DisplayConfig config = new DisplayConfig(this);
            config.setUrl("clickTab_interaction");
            AppContext.getAdProvider().loadNative(config, new AdListeners.AdListener2() {
                @Override
                public void onFinish(boolean success) {
                }
            });
        }
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> onCloseClicked());

        QfqFunctionUtil.setClickEvent(temperatureText, () -> onMeasureClicked());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the endless animator and drops the reference, so a later startScanAnimation
        // would build a new one instead of touching this one.
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator.removeAllListeners();
            scanAnimator = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseScanAnimation();
        if (handler != null) {
            // Stops a pending delay from finishing while the screen is in the background.
            // measurePending stays true so the delay can resume.
            handler.removeCallbacks(delayDoneTask);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(cameraView != null) {
            // The preview is started again here because onStop releases it.
            cameraView.startPreview();
        }
        startScanAnimation();
        // Starts a measurement interrupted by onPause over again with a full second. Removing the
        // callback first keeps only one copy queued.
        if (measurePending && handler != null) {
            handler.removeCallbacks(delayDoneTask);
            handler.postDelayed(delayDoneTask,  1000);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(cameraView != null) {
            // Releases the camera whenever the screen is hidden. onResume starts it again.
            cameraView.release();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_temprature_measure;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        bindViews();
        bindClickListeners();
        init();

        // The interstitial is requested only when the launching Intent sets the loadInterAd extra
        // to true. Without that extra the default is false.
        if (getIntent() != null && getIntent().getBooleanExtra("loadInterAd", false)) {
            showInterstitialAd();
        }
    }


    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

}

/*
 * Drives a guided height measurement that combines a live camera preview with the phone's tilt.
 * Accelerometer and magnetometer readings feed calculateAngles on every sensor event. A tap on the
 * confirm icon only sets a request flag, so the pitch of the next sensor event is stored as the
 * bottom, middle or top aiming angle. The number of aims depends on groundMode: two on the ground
 * and three off it. When the top is stored, launchResult turns the angles and the body height into
 * a distance and a height, opens the result screen and resets the capture flags. Mode switches,
 * body-height edits and the back key share these flags, and so do the ad prompts shown between
 * steps.
 */
package app.pub.identify.ui.identify.page.measure;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.reward.popup.DisplayConfig;


import app.base.dialog.BaseActivity;
import app.module.identify.R;
import app.identify.core.ui.camera.widget.CameraPreviewView;
import app.identify.dialog2.AdCommonTipDialog;
import app.identify.dialog2.ConfirmAdTipDialog;
import measure.identify.dialog.BodyHeightDialog;
import measure.identify.dialog.SwitchMeasureModeDialog;
import app.ui.measurestep.MeasureStepView;

import app.ads6.AdListenerHelper;
import app.ads6.AdListeners;
import app.ads6.AdStateHelper;

import app.identify.IdentifyManager;
import app.identify.VipStatusManager;

import app.router.AppContext;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Measurement screen. Combines the camera preview with accelerometer/magnetometer readings
 * to compute a target's height and distance.
 */
public class MeasureHeightActivity extends BaseActivity {


    private CameraPreviewView cameraView;
    private ConstraintLayout rootLayout;
    /**
     * Cloned from rootLayout in bindViews; the status-bar margin and the aim/line visibility
     * changes are applied through it, so it must exist before init, advanceStep or resetMeasure
     * run.
     */
    private ConstraintSet constraintSet;
    private RelativeLayout topBar;
    private ImageView backIcon;
    private LinearLayout bodyHeightLayout;
    private TextView heightText;
    private ImageView confirmIcon;
    private ImageView aimIcon;
    private MeasureStepView measureStepView;
    private LinearLayout switchModeLayout;
    private Group lineGroup;
    private TextView partText;
    private TextView modeText;

    private SensorManager sensorManager;
    /**
     * Latest accelerometer values; calculateAngles does nothing until both this and geomagnetic
     * have been received once.
     */
    private float[] gravity;
    private float[] geomagnetic;
    /**
     * Aiming angles in degrees, rounded to two decimals when captured and made positive in
     * launchResult; 0 after resetMeasure.
     */
    private float topAngle;
    private float middleAngle;
    private float bottomAngle;
    /**
     * True when the target stands on the same ground as the user, which needs two aims (bottom,
     * top); false adds a third aim at the ground first.
     */
    private boolean groundMode = true;
    private AdCommonTipDialog adTipDialog;
    private ConfirmAdTipDialog confirmDialog;
    private BodyHeightDialog bodyHeightDialog;
    private SwitchMeasureModeDialog changeModeDialog;

    /**
     * While true, the next confirm tap only switches the UI from the aim icon to the guide lines
     * and captures nothing.
     */
    private boolean isFirstStep = true;
    /**
     * Set by a confirm tap and consumed by the next sensor event, so the stored angle is the first
     * reading after the tap.
     */
    private boolean captureRequested;
    private boolean topCaptured;
    private boolean middleCaptured;
    private boolean bottomCaptured;
    /**
     * Read from the intent; picks the interstitial instead of the tip dialog after a capture, and
     * is cleared after the first result.
     */
    private boolean isExperience;
    /**
     * Set when the result screen is opened, so the next onResume reloads the step indicator.
     */
    private boolean resultPending;
    /**
     * The user's body height in centimetres, used as the camera height above the ground; persisted
     * under BODY_HEIGHT_KEY with 160 as the default.
     */
    private int bodyHeight = 160;
    /**
     * Set when a reward-video response arrives and cleared by every resetMeasure.
     */
    private boolean rewardGranted;

    private void init() {
        // Pushes the top bar below the status bar, since this screen draws under it (see
        // isToolbarPaddingEnabled).
        constraintSet.setMargin(topBar.getId(), ConstraintSet.TOP, BarUtils.getStatusBarHeight());
        constraintSet.applyTo(rootLayout);

        // Restores the last saved body height; the 160 default applies on first launch.
        bodyHeight = MMKV.defaultMMKV().decodeInt("BODY_HEIGHT_KEY", 160);
        if (heightText != null) {
            heightText.setText(String.format(getResources().getString(R.string.pub_identify_height), bodyHeight));
        }

        // The step indicator and the mode label must match the mode from parseIntent, which runs
        // before init.
        measureStepView.loadSteps(groundMode);
        modeText.setText(groundMode
                ? getString(R.string.pub_identify_on_the_ground)
                : getString(R.string.pub_identify_not_on_the_ground));
    }

    private void bindViews() {
        rootLayout = (ConstraintLayout) findViewById(R.id.cl_parent);
        cameraView = (CameraPreviewView) findViewById(R.id.camera_view);
        topBar = (RelativeLayout) findViewById(R.id.rl_top);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        bodyHeightLayout = (LinearLayout) findViewById(R.id.ll_body_height);
        heightText = (TextView) findViewById(R.id.tv_height);
        confirmIcon = (ImageView) findViewById(R.id.iv_confirm);
        aimIcon = (ImageView) findViewById(R.id.iv_aim_icon);
        switchModeLayout = (LinearLayout) findViewById(R.id.ll_switch_mode);
        lineGroup = (Group) findViewById(R.id.line_group);
        partText = (TextView) findViewById(R.id.tv_part);
        measureStepView = (MeasureStepView) findViewById(R.id.measure_step_view);
        modeText = (TextView) findViewById(R.id.tv_measure_mode);

        constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(switchModeLayout, this::onSwitchModeClick);
        QfqFunctionUtil.setClickEvent(confirmIcon, this::onConfirmClick);
        QfqFunctionUtil.setClickEvent(backIcon, this::onBackIconClick);
        QfqFunctionUtil.setClickEvent(bodyHeightLayout, this::onBodyHeightClick);
    }

    private void onBackIconClick() {
        // Category id 7 is shared by every analytics event and ad call on this screen; the event
        // is sent only when a category name is found.
        String categoryName = IdentifyManager.getInstance().getCategoryName(this, 7);
        if (!StringUtils.isEmpty(categoryName)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", categoryName)
                    .params("measure_desc", "clickback3")
                    .send();
        }
        handleBack();
    }

    private void onBodyHeightClick() {
        String categoryName = IdentifyManager.getInstance().getCategoryName(this, 7);
        if (!StringUtils.isEmpty(categoryName)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", categoryName)
                    .params("measure_desc", "setheight")
                    .send();
        }
        showBodyHeightDialog();
    }

    private void onSwitchModeClick() {
        // Once the first angle is stored, switching would throw away progress, so the user is
        // asked to confirm; before that the mode flips at once.
        if (bottomCaptured) {
            showChangeModeDialog();
        } else {
            toggleGroundMode();
        }
    }

    private void onConfirmClick() {
        advanceStep();
    }


    private void parseIntent() {
        if (getIntent() == null) {
            return;
        }
        // Both flags default to the ground, non-experience flow when the extras are absent.
        groundMode = getIntent().getBooleanExtra("isGroundMode", true);
        isExperience = getIntent().getBooleanExtra("isExperience", false);

        String source = getIntent().getStringExtra("source");
        if (StringUtils.isEmpty(source)) {
            return;
        }

        // Only a launch from the app widget sends an extra analytics event; any other source is
        // ignored.
        switch (source) {
            case "appWidget":
                QfqStatistics.create("touchWidgets_function")
                        .params("touchWidgets_function_type",
                                getResources().getString(R.string.pub_identify_measure))
                        .send();
                break;
            default:
                break;
        }
    }

    private void registerSensors() {
        // Both sensors use the same listener at normal rate; they are registered in onResume and
        // removed in onPause so no readings arrive while the screen is hidden.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void unregisterSensors() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
            sensorManager.unregisterListener(sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD));
        }
    }

    /**
     * Collects accelerometer and magnetometer readings; calculateAngles combines them into a
     * rotation matrix and derives the pitch angle (in degrees) used by the aiming steps.
     */
    public final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Each event updates only its own sensor's array, then the angle is recomputed from
            // the most recent pair.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                gravity = event.values;
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic = event.values;
            }
            calculateAngles();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    private void calculateAngles() {
        // getRotationMatrix needs both vectors, so events that arrive before the first reading of
        // each sensor are dropped.
        if (gravity == null || geomagnetic == null) {
            return;
        }
        float[] rotationMatrix = new float[9];
        float[] orientation = new float[3];
        // Only the pitch (orientation[1]) is used. It is 0 with the phone flat and the camera
        // facing down, and its size grows as the camera is raised toward the horizon.
        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
        SensorManager.getOrientation(rotationMatrix, orientation);
        orientation[1] = (float) Math.toDegrees(orientation[1]);
        // Pitch magnitude peaks at 90 when the phone is upright. Tilted further back, the screen
        // faces downward (negative z gravity), so the angle is mirrored into the 90–180 range.
        if (gravity[2] < 0) {
            orientation[1] = 180 - Math.abs(orientation[1]);
        }

        // The flag is cleared after the capture, so one tap stores exactly one angle even though
        // events keep arriving.
        if (captureRequested) {
            onAngleCaptured(orientation[1]);
            captureRequested = false;
        }
    }

    private void advanceStep() {
        // The first tap of a round only reveals the guide lines and marks step 0 done; every later
        // tap asks for an angle.
        if (isFirstStep) {
            isFirstStep = false;
            constraintSet.setVisibility(aimIcon.getId(), View.INVISIBLE);
            constraintSet.setVisibility(lineGroup.getId(), View.VISIBLE);
            constraintSet.applyTo(rootLayout);
            updatePartText();
            if (measureStepView != null) {
                measureStepView.setFinishStep(0);
            }
        } else {
            onCaptureTap();
        }
    }

    private void onCaptureTap() {
        // With the top already stored, a tap opens the result again instead of capturing.
        if (topCaptured) {
            launchResult();
            return;
        }
        // A second tap before the next sensor event is ignored, so a pending capture is not
        // doubled.
        if (captureRequested) {
            return;
        }
        try {
            // A vibration failure is logged and does not block the capture.
            VibrateUtils.vibrate(100);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        captureRequested = true;
    }

    /**
     * Records the captured pitch angle for the current step (bottom, then the middle point
     * when not in ground mode, then the top) and launches the result once the top is captured.
     */
    private void onAngleCaptured(float angle) {
        // Rounds half up to two decimals, e.g. 59.996 becomes 60.0, so the values passed on have
        // at most two decimals.
        angle = new BigDecimal(angle).setScale(2, RoundingMode.HALF_UP).floatValue();
        // The first capture of a round is always stored in bottomAngle; in ground mode it is the
        // target's base, otherwise the ground, and launchResult derives the distance from it.
        if (!bottomCaptured) {
            bottomAngle = angle;
            bottomCaptured = true;
            logMeasureDesc(groundMode ? "place1" : "place2");
            String msg = groundMode
                    ? Base64Utils.decodeStr(getString(R.string.pub_identify_aiming_at_the_bottom_complete))
                    : Base64Utils.decodeStr(getString(R.string.pub_identify_aiming_at_the_ground_complete));
            showToast(msg);
            if (measureStepView != null) {
                measureStepView.setFinishStep(1);
            }
            // Between aims, an experience run in ground mode gets the interstitial; every other
            // case goes through the tip dialog, which has its own VIP and counter checks.
            if (groundMode && isExperience) {
                showPhotoTopInterstitial();
            } else {
                maybeShowAdTip();
            }
        } else {
            // In ground mode the second capture is the top and ends the round; off the ground the
            // second capture is the target's base and the third is the top.
            if (groundMode) {
                topAngle = angle;
                topCaptured = true;
                finishMeasure();
                logMeasureDesc("place3");
                showToast(Base64Utils.decodeStr(getString(R.string.pub_identify_aiming_at_the_top_complete)));
                if (measureStepView != null) {
                    measureStepView.setFinishStep(2);
                }
            } else if (!middleCaptured) {
                middleAngle = angle;
                middleCaptured = true;
                logMeasureDesc("place1");
                showToast(Base64Utils.decodeStr(getString(R.string.pub_identify_aiming_at_the_bottom_complete)));
                if (measureStepView != null) {
                    measureStepView.setFinishStep(2);
                }
                if (isExperience) {
                    showPhotoTopInterstitial();
                } else {
                    maybeShowAdTip();
                }
            } else {
                topAngle = angle;
                topCaptured = true;
                finishMeasure();
                logMeasureDesc("place3");
                showToast(Base64Utils.decodeStr(getString(R.string.pub_identify_aiming_at_the_top_complete)));
                if (measureStepView != null) {
                    measureStepView.setFinishStep(3);
                }
            }
        }
        // Refreshes the label to name the next point to aim at, using the flags just set.
        updatePartText();
    }

    /**
     * Called on the top capture; launchResult resets the flags, so onAngleCaptured's later step
     * updates run on a fresh round.
     */
    private void finishMeasure() {
        launchResult();
    }

    /**
     * Used for angles up to 90, when the camera points below the horizon: the point sits tan(90 -
     * angle) * distance below eye level. Example: distance 2.77 m and angle 80 give 0.49, so 1.60
     * - 0.49 = 1.11 m for a 160 cm body height.
     */
    private float computeHeightBelow(float distance, float angle) {
        BigDecimal tanValue = new BigDecimal(Math.tan(Math.toRadians(90 - angle)));
        float h1 = tanValue.multiply(new BigDecimal(distance)).setScale(2, RoundingMode.HALF_UP).floatValue();
        // The two divisions by ten turn centimetres into metres; dividing by ten always ends, so
        // BigDecimal.divide without a rounding mode cannot throw here.
        BigDecimal finalHeight = new BigDecimal(bodyHeight)
                .divide(BigDecimal.TEN)
                .divide(BigDecimal.TEN)
                .subtract(new BigDecimal(h1))
                .setScale(2, RoundingMode.HALF_UP);
        return finalHeight.floatValue();
    }

    /**
     * Used for angles above 90, when the camera points above the horizon: the point sits tan(angle
     * - 90) * distance above eye level. Example: distance 2.77 m and angle 120 give tan 30 * 2.77
     * = 1.60, so 1.60 + 1.60 = 3.20 m.
     */
    private float computeSteepHeight(float distance, float angle) {
        float h1 = new BigDecimal(Math.tan(Math.toRadians(angle - 90))).multiply(new BigDecimal(distance))
                .setScale(2, RoundingMode.HALF_UP)
                .floatValue();
        return new BigDecimal(bodyHeight).divide(BigDecimal.TEN)
                .divide(BigDecimal.TEN)
                .add(new BigDecimal(h1))
                .setScale(2, RoundingMode.HALF_UP)
                .floatValue();
    }

    /**
     * Horizontal distance: tan(bottomAngle) * height, with the height given in centimetres.
     */
    private float computeDistance(int experienceHeight, float bottomAngle) {
        // Example: angle 60 and height 160 give 1.732 * 160 / 100 = 2.77 m, the horizontal
        // distance from the phone to the point aimed at first.
        BigDecimal tan = new BigDecimal(Math.tan(Math.toRadians(bottomAngle)));
        BigDecimal height = new BigDecimal(experienceHeight);
        BigDecimal distance = tan.multiply(height)
                .divide(BigDecimal.TEN)
                .divide(BigDecimal.TEN)
                .setScale(2, RoundingMode.HALF_UP);
        return distance.floatValue();
    }

    private void launchResult() {
        // The angles are made positive before use; later captures and the result extras see these
        // values.
        bottomAngle = Math.abs(bottomAngle);
        topAngle = Math.abs(topAngle);
        middleAngle = Math.abs(middleAngle);

        // The same distance is used for the middle and top aims, so the target is treated as
        // vertical above the first aimed point.
        float distance = computeDistance(bodyHeight, bottomAngle);
        float lowerPart;
        // On the ground the base sits at height 0; off it, the base height from the middle aim is
        // subtracted. Example: upper 3.20 and lower 1.11 give 2.09 m.
        if (groundMode) {
            lowerPart = 0;
        } else {
            lowerPart = computeHeight(distance, middleAngle);
        }
        float upperPart = computeHeight(distance, topAngle);
        float measuredHeight = new BigDecimal(upperPart)
                .subtract(new BigDecimal(lowerPart))
                .setScale(2, RoundingMode.HALF_UP)
                .floatValue();

        // All values are sent as strings with unit suffixes from resources, so the result screen
        // receives them ready to display.
        Intent intent = new Intent(this, MeasureResultActivity.class);
        intent.putExtra("measureHeight", measuredHeight + "");
        intent.putExtra("measureDistance", distance + getResources().getString(R.string.pub_identify_meter_unit));
        intent.putExtra("bodyHeight", bodyHeight + getResources().getString(R.string.pub_identify_centimeter_unit));
        intent.putExtra("lookUpAngle", topAngle + getResources().getString(R.string.pub_identify_angle));
        intent.putExtra("lookDownAngle", bottomAngle + getResources().getString(R.string.pub_identify_angle));
        startActivityForResult(intent, 7001);
        // The reset happens after the extras are built, because it clears the angles they read;
        // resultPending defers the step-indicator reload to the next onResume.
        resetMeasure();
        resultPending = true;
        isExperience = false;
    }

    /**
     * Returns the round to its first step, but keeps the mode, the body height and
     * captureRequested unchanged.
     */
    private void resetMeasure() {
        rewardGranted = false;
        topAngle = 0;
        middleAngle = 0;
        bottomAngle = 0;
        bottomCaptured = false;
        middleCaptured = false;
        topCaptured = false;
        isFirstStep = true;
        constraintSet.setVisibility(aimIcon.getId(), View.VISIBLE);
        constraintSet.setVisibility(lineGroup.getId(), View.INVISIBLE);
        constraintSet.applyTo(rootLayout);
    }

    private float computeHeight(float distance, float angle) {
        // 90 degrees is the horizon: larger angles point above eye level, smaller ones below, and
        // exactly 90 gives the body height itself.
        if (angle > 90) {
            return computeSteepHeight(distance, angle);
        }
        return computeHeightBelow(distance, angle);
    }

    private void updatePartText() {
        String partName;
        // Names the next point to aim at: bottom then top on the ground; ground, bottom, top
        // otherwise.
        if (groundMode) {
            partName = bottomCaptured ? getString(R.string.pub_identify_top)
                    : getString(R.string.pub_identify_bottom);
        } else {
            if (middleCaptured) {
                partName = getString(R.string.pub_identify_top);
            } else if (bottomCaptured) {
                partName = getString(R.string.pub_identify_bottom);
            } else {
                partName = getString(R.string.pub_identify_ground);
            }
        }
        partText.setText(partName);
    }

    private void showBodyHeightDialog() {
        // Built once and reused; the listener writes into this activity's fields.
        if (bodyHeightDialog == null) {
            bodyHeightDialog = new BodyHeightDialog();
            bodyHeightDialog.setHeightListener(new BodyHeightDialog.HeightListener() {
                @Override
                public void setHeight(int height) {
                    // Choosing the current height does nothing: no save and no toast.
                    if (bodyHeight == height) {
                        return;
                    }
                    bodyHeight = height;

                    if (heightText != null) {
                        heightText.setText(String.format(getResources().getString(R.string.pub_identify_height),
                                bodyHeight));
                    }
                    // Saved so init restores it next time; a measurement already under way uses
                    // the new value at launchResult.
                    MMKV.defaultMMKV().encode("BODY_HEIGHT_KEY", height);
                    showToast(getResources().getString(R.string.pub_identify_successfully_set));
                }
            });
        }
        // The isDestroyed and isAdded checks keep a second show or a show after teardown from
        // reaching the fragment manager.
        if (!getSupportFragmentManager().isDestroyed() && !bodyHeightDialog.isAdded()) {
            bodyHeightDialog.show(getSupportFragmentManager(), "bodyHeight");
        }
    }

    private void showChangeModeDialog() {
        if (changeModeDialog == null) {
            changeModeDialog = new SwitchMeasureModeDialog();
            changeModeDialog.setModeListener(new SwitchMeasureModeDialog.ModeChangeListener() {
                @Override
                public void onModeChange() {
                    toggleGroundMode();
                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed() && !changeModeDialog.isAdded()) {
            // The current mode is passed in; confirming calls toggleGroundMode, which resets the
            // round.
            changeModeDialog.showWithMode(getSupportFragmentManager(), "changeMode", groundMode);
        }
    }

    private void toggleGroundMode() {
        // Flips the mode, announces it, clears any captured angles and reloads the steps and label
        // so the UI matches the new sequence.
        groundMode = !groundMode;
        String modeName = groundMode
                ? getString(R.string.pub_identify_on_the_ground)
                : getString(R.string.pub_identify_not_on_the_ground);
        String msg = String.format(getString(R.string.pub_identify_measure_change_mode_success_tip), modeName);
        ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, 0)
                .setDurationIsLong(false)
                .show(msg);
        resetMeasure();
        if (measureStepView != null) {
            measureStepView.loadSteps(groundMode);
        }
        modeText.setText(groundMode
                ? getString(R.string.pub_identify_on_the_ground)
                : getString(R.string.pub_identify_not_on_the_ground));

        String categoryName = IdentifyManager.getInstance().getCategoryName(this, 7);
        if (!StringUtils.isEmpty(categoryName)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", categoryName)
                    .params("measure_desc", groundMode ? "state1" : "state2")
                    .send();
        }
    }

    private void showPhotoTopInterstitial() {
        // Does nothing unless the provider exists and is enabled; the callbacks only forward ad
        // events to AdStateHelper.
        if (AppContext.getStatsProvider() == null || !AppContext.getStatsProvider().isEnabled()) {
            return;
        }
        DisplayConfig spec = new DisplayConfig(this, "phototop_interaction");
        AppContext.getAdProvider().loadNative(spec, new AdListeners.AdListener2() {
            @Override
            public void onResponse(boolean success, String message) {
                AdStateHelper.notifyResult(this, success, message);
            }

            @Override
            public void onAdShow() {
                AdStateHelper.notifyShown(this);
            }

            @Override
            public void onAdClicked() {
                AdStateHelper.notifyClick(this);
            }

            @Override
            public void onSkip() {
                AdStateHelper.notifyDone(this);
            }

            @Override
            public void onFinish(boolean success) {
            }

            @Override
            public void onError(int code, String message) {
                AdStateHelper.notifyError(this, code, message);
            }
        });
    }

    private void maybeShowAdTip() {
        // Shown only when the provider is enabled and the user has no valid VIP status.
        if (AppContext.getStatsProvider() != null && AppContext.getStatsProvider().isEnabled()) {
            if (!VipStatusManager.getInstance().isVipValid()) {
                int number = MMKV.defaultMMKV().decodeInt("measure_number_of_use", 0);
                Log.e("lnm2", "numberOfUse:" + number);
                // When the stored count is a multiple of three, including the default 0, the count
                // is set back to 0 and the tip dialog opens for ad type 7.
                if (number % 3 == 0) {
                    MMKV.defaultMMKV().encode("measure_number_of_use", 0);
                    if (adTipDialog == null) {
                        adTipDialog = new AdCommonTipDialog();
                    }
                    if (!getSupportFragmentManager().isDestroyed() && !adTipDialog.isAdded()) {
                        adTipDialog.showWithAdType(getSupportFragmentManager(), 7);
                    }
                }
            }
        }
    }

    private void showToast(CharSequence message) {
        // Empty or null messages are dropped, so a resource that decodes to nothing shows no
        // toast.
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(message);
        }
    }

    private void logMeasureDesc(String flag) {
        String categoryName = IdentifyManager.getInstance().getCategoryName(this, 7);
        if (!StringUtils.isEmpty(categoryName) && !StringUtils.isEmpty(flag)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", categoryName)
                    .params("measure_desc", flag)
                    .send();
        }
    }

    private void showExitTip() {
        // Closing the dialog logs the back event and finishes the activity; continuing leaves the
        // measurement as it is.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmAdTipDialog();
            confirmDialog.setListener(new ConfirmAdTipDialog.ConfirmListener() {
                @Override
                public void confirm() {
                }

                @Override
                public void close() {
                    QfqStatistics.create("measure_function").params("measure_function", "back").send();
                    MeasureHeightActivity.this.finish();
                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed() && !confirmDialog.isAdded()) {
            String partName;
            // Names the point still missing: the top on the ground, otherwise the base or the top
            // depending on whether the middle angle is stored.
            if (groundMode) {
                partName = getString(R.string.pub_identify_top);
            } else {
                partName = middleCaptured ? getString(R.string.pub_identify_top)
                        : getString(R.string.pub_identify_bottom);
            }
            String tip = String.format(getString(R.string.pub_identify_not_shoot_exit_tip), partName);
            CharSequence message = tip;
            if (!StringUtils.isEmpty(tip) && !StringUtils.isEmpty(partName)) {
                // Colours only the first place the part name appears in the tip; if it is absent,
                // the plain text is shown.
                int start = tip.indexOf(partName);
                if (start != -1) {
                    SpannableString spannableString = new SpannableString(tip);
                    int color = getResources().getColor(R.color.pub_identify_fffc2912);
                    spannableString.setSpan(new ForegroundColorSpan(color),
                            start, start + partName.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    message = spannableString;
                }
            }
            confirmDialog.showDialog(getSupportFragmentManager(), "stepTip",
                    message,
                    getString(R.string.pub_identify_continue_operate),
                    getString(R.string.pub_identify_exit));
        }
    }

    private void handleBack() {
        // Leaving after at least one stored angle asks for confirmation first; before that it
        // exits at once.
        if (bottomCaptured) {
            showExitTip();
        } else {
            finish();
        }
    }

    private void showRewardVideo() {
        // Reward type 7 matches this screen; only onResponse changes state, and the other
        // callbacks forward to AdListenerHelper.
        IdentifyManager.getInstance().showRewardDialog(7, this, new AdListeners.RewardVideoListener() {
            @Override
            public void onRewardVerify() {
                AdListenerHelper.notifyStart(this);
            }

            @Override
            public void onVideoSkip() {
                AdListenerHelper.notifyPlay(this);
            }

            @Override
            public void onAdVideoBarClick() {
                AdListenerHelper.notifyEnd(this);
            }

            @Override
            public void onResponse(boolean success, String message) {
                rewardGranted = true;
            }

            @Override
            public void onVideoShow(String adNetworkName) {
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_measure;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        parseIntent();
        // Devices without the needed sensors are told so and the screen closes before any view is
        // bound, so the view fields stay null and the later null checks matter.
        if (!IdentifyManager.getInstance().hasRequiredSensors(this)) {
            ToastUtils.showShort(Base64Utils
                    .decodeStr(getResources().getString(R.string.pub_identify_senor_error_message)));
            finish();
            return;
        }
        bindViews();
        bindClicks();
        init();
    }



    @Override
    public void onResume() {
        // Sensors are registered before super.onResume, and the preview restarts on each resume
        // because onStop releases the camera.
        registerSensors();
        // Set by launchResult; reloading the steps after returning from the result screen clears
        // the indicator's finished marks.
        if (resultPending) {
            resultPending = false;
            if (measureStepView != null) {
                measureStepView.loadSteps(groundMode);
            }
        }
        super.onResume();
        if (cameraView != null) {
            cameraView.takePicture();
        }
    }

    @Override
    public void onPause() {
        // Stops sensor callbacks while paused, so no angle is captured from a hidden screen.
        unregisterSensors();

        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();


        if (cameraView != null) {
            // The camera is released on stop and reopened through takePicture in onResume.
            cameraView.release();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 800 handles the camera permission: the preview starts when it is granted,
        // otherwise a toast explains the need.
        if (requestCode == 800) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (cameraView != null) {
                    cameraView.takePicture();
                }
            } else {
                ToastUtils.showShort("本功能需要相机权限");
            }
        }
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public boolean isToolbarPaddingEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same confirm-or-exit rule as the back icon.
        handleBack();
    }
}

/*
 * Drives a bubble-level screen from two sensors: accelerometer and magnetic-field events are
 * cached by onSensorChanged, and each event posts updateLevel to the UI thread. updateLevel turns
 * the two cached readings into a rotation matrix and then pitch and roll angles. It moves the
 * bubble in proportion to each angle, clamped at the angle limit, and refreshes the degree labels.
 * onCreateView must run first, since it binds the views and obtains the SensorManager that
 * onResume registers with and onPause unregisters from.
 */
package app.identify.dailytool;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;


import app.camera.DisplayUtils;

import app.module.main.R;
import app.identify.view.CircleIndicatorView;

public class GradienterFragment extends BaseMeasureFragment implements SensorEventListener {

    private CircleIndicatorView gradienterView;
    private TextView verticalDegreesText, horizontalDegreesText;

    private SensorManager sensorManager;

    /**
     * Angle in degrees at which the bubble reaches the edge; any tilt past it leaves the bubble
     * pinned at the boundary.
     */
    private final int angleLimit = 30;

    // 要测量的角度值的限制，这个限制之内角度值会使气泡偏移产生对应变化，超出此限制值时气泡不再随着角度改变而偏移

    private float lastPitchDegrees, lastRollDegrees;

    /**
     * Both stay null until the first event of each type arrives, so updateLevel does nothing until
     * both sensors have reported.
     */
    private float[] gravity = null;
    private float[] geomagnetic = null;

    /**
     * Hands the recalculation to the UI thread because updateLevel writes to views.
     */
    private void postOrientationUpdate() {
        ThreadUtils.runOnUiThread(() -> updateLevel());
    }

    public static GradienterFragment newInstance(boolean isBackVisible) {
        Bundle args = new Bundle();
        GradienterFragment fragment = new GradienterFragment();
        fragment.setBackVisible(isBackVisible);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only shows a toast when a sensor is missing; the manager is still fetched, and onResume
     * repeats the check before registering.
     */
    private void initSensorManager() {
        if (!hasSensors()) {
            ToastUtils.showShort(getContext().getString(R.string.pub_identify_sensor_unable_toast));
        }
        sensorManager = ((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE));
    }

    /**
     * Reused on every update: 9 entries hold the 3x3 matrix filled by getRotationMatrix, and 3
     * hold the azimuth, pitch and roll written by getOrientation.
     */
    public float[] rotationMatrix = new float[9];
    public float[] orientation = new float[3];

    private void updateLevel() {
        // Returns without updating until both readings are cached.
        if (gravity == null || geomagnetic == null) {
            return;
        }
        //在getRotationMatrix 前先校验下
        if (SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
            //调用getOrientation 来获取方向数据。调用这个方法之前需要先调用getRotationMatrix方法来获取一个矩阵值，利用这个值需要一个三个元素长度的浮点型的数组，这个数组中的三个值的含义分别是：azimuth(绕 -Z轴旋转的角度), pitch(绕-X轴旋转的角度), roll(绕-Y轴旋转的角度).
            SensorManager.getOrientation(rotationMatrix, orientation);
            // getOrientation yields radians; both angles are converted to degrees so they can be
            // compared with angleLimit.
            final float pitchDegrees = (float) Math.toDegrees(orientation[1]);//orientation[1]的范围，在(-π/2到π/2)
            final float rollDegrees = (float) Math.toDegrees(orientation[2]);//指在(-π 到 π)

            float deltaX, deltaY; // X,Y轴方向的移动距离

            // Example: with view radius 100 and indicator radius 20 the travel is 80, so roll 15
            // gives deltaX = 80 * 15 / 30 = 40, roll 45 gives 80, and roll -45 gives -80.
            if (Math.abs(rollDegrees) <= angleLimit) { // 横向角度在角度限制的范围内
                // 气泡X轴方向在边界内的移动距离 = X轴边界长度 - 气泡的半径
                deltaX = (gradienterView.getRadius() - gradienterView.getIndicatorCircleRadius()) * rollDegrees / angleLimit;

                // 横向角度 / 角度限制 = X轴方向移动距离 / X轴边界长度
            } else if (rollDegrees > angleLimit) {
                deltaX = gradienterView.getRadius() - gradienterView.getIndicatorCircleRadius(); // X轴边界长度 - 气泡的半径
            } else {
                deltaX = -gradienterView.getRadius() + gradienterView.getIndicatorCircleRadius(); // 负 X轴边界长度 + 气泡的半径
            }

            // Pitch drives the Y offset with the same scaling and clamping as roll on X.
            if (Math.abs(pitchDegrees) <= angleLimit) {
                deltaY = (gradienterView.getRadius() - gradienterView.getIndicatorCircleRadius()) * pitchDegrees / angleLimit;
            } else if (pitchDegrees > angleLimit) {
                deltaY = gradienterView.getRadius() - gradienterView.getIndicatorCircleRadius();
            } else {
                deltaY = -gradienterView.getRadius() + gradienterView.getIndicatorCircleRadius();
            }

            gradienterView.setXY(deltaX, deltaY);

            // Text changes only once the angle has moved more than 2 degrees from the last shown
            // value, starting from 0, so small jitter is ignored; the label shows the absolute
            // value, which drops the direction of the tilt.
            if (Math.abs(lastPitchDegrees - pitchDegrees) > 2) {
                lastPitchDegrees = pitchDegrees;
                verticalDegreesText.setText(DisplayUtils.formatOneDecimal(Math.abs(pitchDegrees)) + getString(R.string.pub_identify_angle));
            }

            if (Math.abs(lastRollDegrees - rollDegrees) > 2) {
                lastRollDegrees = rollDegrees;
                horizontalDegreesText.setText(DisplayUtils.formatOneDecimal(Math.abs(rollDegrees)) + getString(R.string.pub_identify_angle));
            }
        }
    }

    private boolean hasSensors() {
        // Both the accelerometer and the magnetic field sensor are needed
        if (hasPermission(Sensor.TYPE_ACCELEROMETER) && hasPermission(Sensor.TYPE_MAGNETIC_FIELD)) {
            return true;
        } else {
            return false;
        }
    }

    private void bindViews2() {
        gradienterView = findViewById(R.id.gradienter_view);
        verticalDegreesText = findViewById(R.id.tv_vertical_degrees);
        horizontalDegreesText = findViewById(R.id.tv_horizontal_degrees);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_activity_gradienter;
    }

    @Override
    public void onCreateView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        bindViews2();
        initSensorManager();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skips unregistering when no manager was ever obtained.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Register for the accelerometer and the magnetic field sensor
        if (hasSensors()) {
            // This fragment listens to both sensors at game rate; onSensorChanged tells the two
            // streams apart by sensor type.
            Sensor sensor1 = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(
                    this, sensor1, SensorManager.SENSOR_DELAY_GAME);

            Sensor sensor2 = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(this, sensor2, SensorManager.SENSOR_DELAY_GAME);

        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:

                // Copies the values so the cached reading belongs to this fragment and not to the
                // event object.
                gravity = event.values.clone();
                postOrientationUpdate();

                break;
            case Sensor.TYPE_MAGNETIC_FIELD:

                geomagnetic = event.values.clone();
                postOrientationUpdate();

                break;

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public String getInstructionContent() {
        return getString(R.string.pub_identify_gradienter_instruction_content);
    }

    @Override
    public String getTitle() {
        return getString(R.string.pub_identify_gradienter);
    }
}

package app.identify.dailytool;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;


import app.camera.DisplayUtils;

import app.module.main.R;

/**
 * Shows the absolute acceleration on each axis and the largest of the three. Registration is
 * limited to the resumed state.
 */
public class AccelerationFragment extends BaseMeasureFragment implements SensorEventListener {

    // Name of Sensor Manager
    private SensorManager sensorManager;
    /**
     * This is the largest axis value shown last, not a running maximum; it can go down.
     */
    private float maxValue;
    private float xValue, yValue, zValue;
    private TextView valueText, xText, yText, zText;

    private void initSensor() {
        // Acquire reference for Sensor from Sensor_Service
        sensorManager = ((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE));

        // Check the Accelerometer Sensors are present or not

        if (!hasPermission(Sensor.TYPE_ACCELEROMETER)) {
            // Only warns; the manager stays set, and onResume skips registration while this check
            // fails.
            ToastUtils.showShort(getString(R.string.pub_identify_sensor_unable_toast));
        }

    }

    private void bindViews3() {
        valueText = findViewById(R.id.tv_value);
        xText = findViewById(R.id.tv_x_acceleration);
        yText = findViewById(R.id.tv_y_acceleration);
        zText = findViewById(R.id.tv_z_acceleration);
    }

    public static AccelerationFragment newInstance(boolean isBackVisible) {
        Bundle args = new Bundle();

        AccelerationFragment fragment = new AccelerationFragment();
        fragment.setBackVisible(isBackVisible);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_activity_acceleration;
    }

    @Override
    public void onCreateView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        bindViews3();
        initSensor();
    }


    /**
     * The below method "onPause" unregisters the accelerometer listener
     * when the fragment is paused
     */
    @Override
    public void onPause() {
        super.onPause();

        if (null != sensorManager) {

            // I have unregistered the sensor when the application goes to pause state

            sensorManager.unregisterListener(this);
        }
    }

    /**
     * The below method "onResume" registers the accelerometer listener
     * when the fragment is resumed
     */
    @Override
    public void onResume() {
        super.onResume();
        // The same check as initSensor, so registration happens only when the accelerometer check
        // passes. onPause removes it again.
        if (hasPermission(Sensor.TYPE_ACCELEROMETER)) {

            // Here I have registered the sensor when application starts

            Sensor sensor1 = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(this, sensor1, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * The below method "onSensorChanged" is used to execute some statements
     * when sensor value will be changed like we are using here to continuously
     * update the data on the screen
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The values are copied because the framework may reuse the event after the callback.
            float[] values = event.values.clone();

            // Any exception while updating is printed and the current reading is dropped.
            try {
                float absX = Math.abs(values[0]);
                float absY = Math.abs(values[1]);
                float absZ = Math.abs(values[2]);

                // This is the largest single-axis magnitude, not the vector length. For example,
                // (3, -4, 9.8) gives 9.8.
                float value = Math.max(Math.max(absX, absY), absZ);

                // Labels change only when the value moves more than 0.2. All stored values start
                // at 0, so readings within 0.2 of zero leave the layout text unchanged.
                if (Math.abs(value - maxValue) > 0.2F) {
                    maxValue = value;

                    valueText.setText(DisplayUtils.formatOneDecimal(value));
                }

                if (Math.abs(absX - xValue) > 0.2F) {
                    xValue = absX;
                    xText.setText(DisplayUtils.formatOneDecimal(absX));
                }

                if (Math.abs(absY - yValue) > 0.2F) {
                    yValue = absY;
                    yText.setText(DisplayUtils.formatOneDecimal(absY));
                }

                if (Math.abs(absZ - zValue) > 0.2F) {
                    zValue = absZ;
                    zText.setText(DisplayUtils.formatOneDecimal(absZ));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public String getInstructionContent() {
        return getString(R.string.pub_identify_acceleration_instruction_content);
    }

    @Override
    public String getTitle() {
        return getString(R.string.pub_identify_acceleration);
    }

}

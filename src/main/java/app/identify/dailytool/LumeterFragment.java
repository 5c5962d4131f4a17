/*
 * Shows ambient light readings on top of the shared measuring frame. It looks up the sensor
 * service when its content is created and listens to the light sensor only between onResume and
 * onPause. Each light event updates a lux label and an arc gauge. When hasPermission fails for the
 * light sensor type, a short toast appears at creation and no listener is registered.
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

import com.blankj.utilcode.util.ToastUtils;


import app.module.identify.R;
import app.identify.view.ArcProgressView;

public class LumeterFragment extends BaseMeasureFragment implements SensorEventListener {
    private ArcProgressView lumeterView;
    private TextView valueText;
    private SensorManager sensorManager;

    /**
     * Back visibility goes on the instance field before the view is built, so the base header
     * reads it during view creation; the arguments bundle stays empty.
     */
    public static LumeterFragment newInstance(boolean backVisible) {
        Bundle args = new Bundle();
        LumeterFragment fragment = new LumeterFragment();
        fragment.setBackVisible(backVisible);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Views are bound before the sensor setup, so valueText and lumeterView exist before
        // onResume registers the listener that writes to them.
        bindLumeterViews();
        initSensor();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_activity_lumeter;
    }

    @Override
    public String getTitle() {
        return getString(R.string.pub_identify_lumeter);
    }

    @Override
    public String getInstructionContent() {
        return getString(R.string.pub_identify_lumeter_instruction_content);
    }

    private void bindLumeterViews() {
        lumeterView = (ArcProgressView) findViewById(R.id.lumeter_view);
        valueText = (TextView) findViewById(R.id.tv_value);
    }

    private void initSensor() {
        // sensorManager is obtained whether or not the check below passes, so onResume and onPause
        // can use it.
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (!hasPermission(Sensor.TYPE_LIGHT)) {
            ToastUtils.showShort(getString(R.string.pub_identify_sensor_unable_toast));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs again on every resume, and no listener is registered when it fails.
        if (hasPermission(Sensor.TYPE_LIGHT)) {
            Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensorManager != null) {
            // Unregistering on pause stops sensor callbacks while the fragment is not in the
            // foreground.
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only light events are handled; for this sensor type values[0] is the illuminance in lux.
        if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            float value = event.values[0];
            // The cast truncates, so a reading of 123.7 shows as 123Lux, while the gauge receives
            // the unrounded float.
            valueText.setText((int) value + "Lux");
            lumeterView.setCurrentValue(value);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}

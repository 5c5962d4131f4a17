/*
 * Uses the magnetometer as a metal detector. Each reading's largest absolute axis value is shown
 * on screen and compared with a user-set threshold. Crossing above the threshold turns the text
 * red and starts a long vibration. Falling back below restores the colour and cancels the
 * vibration. The sensor is registered in onResume, and onPause unregisters it and stops any alarm.
 */
package app.identify.dailytool;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;


import app.identify.core.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class MetalDetectorFragment extends BaseMeasureFragment implements SensorEventListener {

    private TextView valueText;
    private EditText warnInput;
    private TextView settingText;
    private SensorManager sensorManager;

    /**
     * The alarm threshold is in the same units the reading is displayed in. It is 130 until the
     * user applies a new value.
     */
    private float warnValue = 130.0f;
    /**
     * Makes vibrate and cancel fire only on threshold crossings, not on every sensor event.
     */
    private boolean alarmActive = false;

    public static MetalDetectorFragment newInstance(boolean backable) {
        Bundle args = new Bundle();
        MetalDetectorFragment fragment = new MetalDetectorFragment();
        fragment.setBackVisible(backable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_activity_metal_detector;
    }

    @Override
    public void onCreateView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        bindViews5();
        bindClickListeners();
        initSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!(sensorManager == null)) {
            sensorManager.unregisterListener(this);
        }
        // Stops the vibration and resets the flag, so the next crossing after resuming starts the
        // alarm again.
        VibrateUtils.cancel();
        alarmActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a magnetometer nothing is registered, and the reading text is not updated.
        if (!hasPermission(Sensor.TYPE_MAGNETIC_FIELD)) return;
        //指定磁力感应器
        if (sensorManager != null) {
            Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // The axis values are copied into locals before posting, so the UI-thread update does
            // not read the event array later.
            ThreadUtils.runOnUiThread(() -> updateReading(x, y, z));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public String getInstructionContent() {
        return getString(R.string.pub_identify_metal_detector_instruction_content);
    }

    @Override
    public String getTitle() {
        return getString(R.string.pub_identify_metal_detector);
    }

    private void bindViews5() {
        valueText = (TextView) findViewById(R.id.tv_value);
        warnInput = (EditText) findViewById(R.id.et_warn_value);
        settingText = (TextView) findViewById(R.id.tv_setting);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(settingText, () -> {
            applyWarnValue();
        });
    }

    private void initSensor() {
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (!hasPermission(Sensor.TYPE_MAGNETIC_FIELD)) {
            ToastUtils.showShort(getString(R.string.pub_identify_sensor_unable_toast));
        }
    }

    private void applyWarnValue() {
        String warnTextContent = warnInput.getText().toString();
        // Empty input counts as 1. Parsed values are clamped to 1–1000: "0" becomes 1 and "5000"
        // becomes 1000. The clamped value is written back into the field and the input.
        int warnValue = 1;
        if (!StringUtils.isEmpty(warnTextContent)) {
            warnValue = Integer.parseInt(warnTextContent);
        }
        if (warnValue <= 0) {
            this.warnValue = 1.0f;
        } else if (warnValue > 1000) {
            this.warnValue = 1000.0f;
        } else {
            this.warnValue = warnValue;
        }
        warnInput.setText("" + (int) this.warnValue);
        warnInput.clearFocus();
        KeyboardUtils.hideSoftInput(getActivity());
    }

    private void updateReading(float x, float y, float z) {
        // Uses the largest single axis rather than the vector length. For example, (30, −140, 20)
        // gives 140, which exceeds the default 130 and triggers the alarm.
        double max = Math.max(Math.max(Math.abs(x), Math.abs(y)), Math.abs(z));
        valueText.setText((int) max + "ut");
        if (max > warnValue) {
            // 超出阈值
            valueText.setTextColor(Color.RED);
            if (!alarmActive) {
                alarmActive = true;
                // Integer.MAX_VALUE milliseconds keeps the phone vibrating until the reading drops
                // or the fragment pauses.
                VibrateUtils.vibrate(Integer.MAX_VALUE);
            }
        } else {
            // 恢复
            valueText.setTextColor(getThemeColor(R.color.pub_identify_ffffffff));
            if (alarmActive) {
                alarmActive = false;
                VibrateUtils.cancel();
            }
        }
    }
}

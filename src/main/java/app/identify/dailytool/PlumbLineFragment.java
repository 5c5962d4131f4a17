/*
 * Shows a camera preview with a line that the rotation-vector sensor keeps turned against the
 * device's roll, plus the roll in whole degrees. onCreateView looks up the views, wires the
 * buttons and asks for camera permission through the base class listener. The authorize text stays
 * visible while permission is refused and asks again when tapped. onResume starts the preview and
 * registers the sensor listener; onPause releases the camera and unregisters the listener, so
 * sensor updates arrive only while the fragment is resumed.
 */
package app.identify.dailytool;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;


import app.identify.core.ui.camera.widget.CameraPreviewView;
import app.core.identify.R;
import app.identify.view.RulerHandleView;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 重垂线
 */
public class PlumbLineFragment extends BaseMeasureFragment implements SensorEventListener {

    private TextView authorizeTv;
    private ImageView zoomInBtn;
    private CameraPreviewView cameraView;
    private ImageView zoomOutBtn;
    private RulerHandleView plumbLineView;
    private TextView valueTv;
    private SensorManager sensorManager;


    /**
     * 构造 Fragment 实例
     *
     * @return 实例
     */
    public static PlumbLineFragment newInstance(boolean isBackVisible) {
        // The bundle is empty; the back-button flag is passed through the setter.
        Bundle args = new Bundle();
        PlumbLineFragment fragment = new PlumbLineFragment();
        fragment.setBackVisible(isBackVisible);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_activity_plumb_line;
    }

    @Override
    public String getTitle() {
        return getString(R.string.pub_identify_plumb_line);
    }

    @Override
    public void onCreateView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        initViews();
        bindListeners();
        initSensorAndCamera();
    }

    private void initViews() {
        cameraView = (CameraPreviewView) findViewById(R.id.camera_view);
        zoomOutBtn = (ImageView) findViewById(R.id.iv_zoom_out);
        zoomInBtn = (ImageView) findViewById(R.id.iv_zoom_in);
        plumbLineView = (RulerHandleView) findViewById(R.id.plumb_line_view);
        valueTv = (TextView) findViewById(R.id.tv_value);
        authorizeTv = (TextView) findViewById(R.id.tv_authorize);
    }

    private void bindListeners() {
        // Despite their ids, the two buttons switch autofocus off and on rather than changing
        // zoom.
        zoomOutBtn.setOnClickListener(this::onZoomOutClick);
        zoomInBtn.setOnClickListener(this::onZoomInClick);
        QfqFunctionUtil.setClickEvent(authorizeTv, this::retryCameraPermission);
    }

    private void initSensorAndCamera() {
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // A failed rotation-vector check only shows a toast; camera permission is still requested,
        // so the preview can work without the angle reading.
        if (!hasPermission(Sensor.TYPE_ROTATION_VECTOR)) {
            ToastUtils.showShort(getString(R.string.pub_identify_sensor_unable_toast));
        }
        requestCameraPermission();
    }

    private void requestCameraPermission() {
        // With permission missing, the result arrives later in onCameraPermissionResult. With it
        // already held, only the prompt is hidden, and the preview is started by onResume.
        if (!PermissionUtils.isGranted("CAMERA")) {
            addPermissionListener(this::onCameraPermissionResult);
        } else {
            authorizeTv.setVisibility(View.GONE);
        }
    }

    private void onCameraPermissionResult(boolean isGranted) {
        if (isGranted) {
            authorizeTv.setVisibility(View.GONE);
            if (cameraView != null) {
                cameraView.startPreview();
            }
        } else {
            authorizeTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound to the authorize text, which stays visible after a refusal, so tapping it runs the
     * same request again.
     */
    private void retryCameraPermission() {
        requestCameraPermission();
    }

    private void onZoomOutClick(View view){
        if (cameraView != null) {
            cameraView.setAutoFocus(false);
        }
    }

    private void onZoomInClick(View view){
        if (cameraView != null) {
            cameraView.setAutoFocus(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the camera here and unregistering the sensor pair with the start and register
        // calls in onResume, so the listener is never registered twice across pause and resume.
        if (cameraView != null) {
            cameraView.release();
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PermissionUtils.isGranted("CAMERA")) {
            if (cameraView != null) {
                cameraView.startPreview();
            }
        }
        // sensorManager is used without a null check, so this relies on onCreateView having
        // already set it.
        if (hasPermission(Sensor.TYPE_ROTATION_VECTOR)) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Accuracy changes are ignored; each reading is used as it comes.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        if (sensorType == Sensor.TYPE_ROTATION_VECTOR) {
            float[] mValues = event.values;
            // The rotation vector becomes a 4x4 rotation matrix. Remapping X and Z gives
            // orientation angles measured for a device held upright, as when aiming the camera.
            float[] mR = new float[16];
            SensorManager.getRotationMatrixFromVector(mR, mValues);
            float[] remappedR = new float[16];
            SensorManager.remapCoordinateSystem(mR, SensorManager.AXIS_X, SensorManager.AXIS_Z, remappedR);
            float[] orientations = new float[3];
            // getOrientation fills azimuth, pitch and roll in radians; the loop turns all three
            // into degrees.
            SensorManager.getOrientation(remappedR, orientations);
            for (int i = 0; i < 3; i++) {
                orientations[i] = (float) Math.toDegrees(orientations[i]);
            }

            // Only roll (index 2) is used. Rotating the line by the negative roll keeps it
            // pointing along gravity. For example, a roll of 30.7 turns the view by -30.7 and
            // shows "30" plus the unit string, because the int cast truncates toward zero (-12.9
            // shows -12).
            plumbLineView.setRotation(-orientations[2]);
            valueTv.setText(((int) orientations[2]) + getString(R.string.pub_identify_angle));
        }
    }

    @Override
    public String getInstructionContent() {
        return getString(R.string.pub_identify_plumb_line_instruction_content);
    }

}

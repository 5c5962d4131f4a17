/*
 * Shows a compass heading and the user's city. Accelerometer and magnetometer readings are
 * smoothed in onSensorChanged, turned into an azimuth in degrees and posted to the UI thread,
 * where refreshCompass animates the needle and prints the angle with a direction name. Sensor
 * listeners are registered in onResume and removed in onPause. Location is set up once in
 * onCreateView: with fine-location permission and GPS enabled, a single location fix is requested
 * and reverse-geocoded on an IO thread. Otherwise the permission dialog is shown, and its success
 * callback starts the location request.
 */
package app.identify.dailytool;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.Locale;

import callback.DialogCallback;

import app.identify.core.R;
import app.identify.permission.dialog.LocationPermissionFragment;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 指南针
 */

public class CompassFragment extends BaseMeasureFragment implements SensorEventListener {

    private SensorManager sensorManager;

    private TextView locationText;
    private TextView angleText;
    private TextView authorizeText;
    private ImageView needleView;

    private LocationManager locationManager;
    private LocationListener locationListener;
    private LocationPermissionFragment calibrationFragment;
    /**
     * Low-pass filtered sensor vectors, starting at zero. Both sensor callbacks update them under
     * the fragment's lock before each rotation-matrix computation.
     */
    private float[] gravityValues = new float[3];
    private float[] geomagneticValues = new float[3];

    /**
     * azimuth holds the latest heading in [0, 360). lastAzimuth is the unwrapped angle the needle
     * was last animated to, so it can grow past 360 or fall below 0.
     */
    private float azimuth = 0f;
    private float lastAzimuth = 0f;

    public static CompassFragment newInstance(boolean backable) {
        Bundle args = new Bundle();
        CompassFragment fragment = new CompassFragment();
        fragment.setBackVisible(backable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_activity_compass;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        bindViews4();
        bindAuthorizeClick();
        setupLocationAndSensors();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the sensors deliver events only while the
        // fragment is resumed.
        if (!(sensorManager == null)) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the first fix the listener has already unregistered itself. This covers a fragment
        // destroyed before any fix arrived.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without both sensors no listener is registered, and the needle stays where it was.
        if (!hasRequiredSensors()) {
            return;
        }
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        // 获得磁场传感器实例
        Sensor magneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, magneticField, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each reading contributes 3% to the stored value. From zero, a steady reading of 10 gives
        // 0.3 after one event and approaches 10 only gradually, which damps needle jitter.
        final float alpha = 0.97f;
        // Locks the shared filter arrays and azimuth while one event is folded in and the
        // orientation recomputed.
        synchronized (this) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                gravityValues[0] = alpha * gravityValues[0] + (1 - alpha) * event.values[0];
                gravityValues[1] = alpha * gravityValues[1] + (1 - alpha) * event.values[1];
                gravityValues[2] = alpha * gravityValues[2] + (1 - alpha) * event.values[2];
            }

            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagneticValues[0] = alpha * geomagneticValues[0] + (1 - alpha) * event.values[0];
                geomagneticValues[1] = alpha * geomagneticValues[1] + (1 - alpha) * event.values[1];
                geomagneticValues[2] = alpha * geomagneticValues[2] + (1 - alpha) * event.values[2];
            }

            float[] rotationMatrix = new float[9];
            float[] identityMatrix = new float[9];
            // Can report failure, for example while the filtered vectors are still near zero. In
            // that case the azimuth and the needle are left unchanged.
            boolean success = SensorManager.getRotationMatrix(rotationMatrix, identityMatrix, gravityValues, geomagneticValues);

            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientation);
                azimuth = (float) Math.toDegrees(orientation[0]);
                // getOrientation gives a heading in radians between -π and π. For example, -90°
                // becomes (−90 + 360) % 360 = 270.
                azimuth = (azimuth + 360) % 360;

                //指南针旋转
                ThreadUtils.runOnUiThread(this::refreshCompass);
            }
        }
    }

    /**
     * A null location is ignored. Otherwise, only the first address is requested, and the label is
     * filled or a failure toast is shown on completion.
     */
    private void reverseGeocode(Location location) {
        if (location != null) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<Address>>() {
                @Override
                public List<Address> doInBackground() throws Throwable {
                    // Geocoder lookups block, so this runs on ThreadUtils' IO pool rather than the
                    // UI thread.
                    Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    return addresses;
                }

                @Override
                public void onSuccess(List<Address> result) {
                    // Region and locality are concatenated when both are present. Otherwise,
                    // whichever one is present is shown. When both are empty, the locality value
                    // is shown. Any non-null first address returns without a toast.
                    if (result != null && result.size() > 0) {
                        Address address = result.get(0);
                        if (address != null) {
                            String addressLine = address.getAdminArea();
                            String city = address.getLocality();
                            if (!StringUtils.isEmpty(addressLine) && !StringUtils.isEmpty(city)) {
                                locationText.setText(addressLine + city);
                            } else if (StringUtils.isEmpty(addressLine)) {
                                locationText.setText(city);
                            } else if (StringUtils.isEmpty(city)) {
                                locationText.setText(addressLine);
                            }
                            return;
                        }
                    }
                    // Reached only when the geocoder returned no list, an empty list or a null
                    // first address.
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_get_location_fail));
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_get_location_fail));
                }
            });
        }
    }

    @Override
    public String getInstructionContent() {
        return getString(R.string.pub_identify_compass_instruction_content);
    }

    @Override
    public String getTitle() {
        return getString(R.string.pub_identify_compass);
    }

    /**
     * 授权按钮点击
     */
    private void bindAuthorizeClick() {
        QfqFunctionUtil.setClickEvent(authorizeText, () -> {
            onAuthorizeClicked();
        });
    }

    /**
     * 初始化位置和传感器
     */
    private void setupLocationAndSensors() {
        // The toast only warns; setup still continues so location can be shown without the
        // compass.
        if (!hasRequiredSensors()) {
            ToastUtils.showShort(getContext().getString(R.string.pub_identify_sensor_unable_toast));
        }
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // Taken from the application context, so the listener registered on it is not tied to the
        // fragment's context.
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Both fine-location permission and an enabled GPS provider are required to start
        // immediately. If either is missing, the user is sent to the permission dialog.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startLocationUpdates();
        } else {
            showCalibrationDialog();
            if (!backVisible) {
                // The authorize prompt appears only when the back button is hidden, presumably
                // when the compass is embedded rather than opened as its own screen.
                authorizeText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 点击授权，显示授权弹窗
     */
    private void onAuthorizeClicked() {
        showCalibrationDialog();
    }

    /**
     * 检查加速度和磁场传感器
     */
    private boolean hasRequiredSensors() {
        return hasPermission(Sensor.TYPE_ACCELEROMETER) && hasPermission(Sensor.TYPE_MAGNETIC_FIELD);
    }

    /**
     * 开始获取位置监听
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        List<String> providers = locationManager.getProviders(true);
        // Chooses from enabled providers only. GPS is taken if present, but network overrides it
        // when both are enabled. With neither, the provider stays empty.
        String provider = providers.contains(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : "";
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                if (location != null) {
                    logEvent(-1243658242);
                    handleLocation(CompassFragment.this, location);
                }
                // Updates are removed after the first callback, so at most one fix is
                // reverse-geocoded per request.
                getLocationManager(CompassFragment.this).removeUpdates(getLocationListener(CompassFragment.this));
            }

            public static void logEvent(int i) {
            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {

            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {

            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }
        };
        // The listener is still stored even when no provider exists, so onDestroy's removeUpdates
        // has a listener to pass.
        if (StringUtils.isEmpty(provider)) {
            return;
        }
        // A zero minimum time and distance make the first available fix arrive as soon as
        // possible; it is one-shot anyway.
        locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
    }

    /**
     * 显示授权弹窗
     */

    private void showCalibrationDialog() {
        // A single dialog instance is reused across taps.
        if (calibrationFragment == null) {
            calibrationFragment = new LocationPermissionFragment();
        }
        // The callback is replaced on every call, so only the latest registration reacts to the
        // dialog result.
        calibrationFragment.setResultListener(new DialogCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    startLocationRequest(CompassFragment.this);
                    getAuthorizeText(CompassFragment.this).setVisibility(View.INVISIBLE);
                } else if (!backVisible) {
                    getAuthorizeText(CompassFragment.this).setVisibility(View.VISIBLE);
                }
            }
        });

        // Showing is skipped when this fragment is detached, its child manager is destroyed, or
        // the dialog is already added. This prevents a second add of the same fragment on repeated
        // taps.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !calibrationFragment.isAdded()) {
            calibrationFragment.showIn(getChildFragmentManager());
        }
    }

    /**
     * 初始化控件
     */
    private void bindViews4() {
        needleView = (ImageView) findViewById(R.id.iv_compass_needle);
        angleText = (TextView) findViewById(R.id.tv_data);
        locationText = (TextView) findViewById(R.id.tv_location);
        authorizeText = (TextView) findViewById(R.id.tv_authorize);
    }

    /**
     * 刷新指南针角度
     */
    private void refreshCompass() {
        // Rotates the needle from the previously shown angle to the new one around its centre,
        // taking the shorter way round.
        float delta = ((azimuth - lastAzimuth) % 360 + 540) % 360 - 180;
        // Worked example of the shortest turn: if lastAzimuth is 350 and azimuth is 10, then (−340
        // + 540) % 360 − 180 = 20. The needle turns from 350 to 370 instead of spinning back 340°.
        RotateAnimation anim = new RotateAnimation(
                lastAzimuth,
                lastAzimuth + delta,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        // Storing the unwrapped end angle makes the next animation start exactly where this one
        // leaves the needle.
        lastAzimuth = lastAzimuth + delta;
        // The angle is truncated to whole degrees before the suffix and direction name.
        angleText.setText((int) azimuth + getString(R.string.pub_identify_angle) + getDirectionName());
        anim.setDuration(200);
        anim.setRepeatCount(0);
        // Keeps the needle at its end angle after the 200 ms animation instead of snapping back.
        anim.setFillAfter(true);
        needleView.startAnimation(anim);
    }

    /**
     * 获取方向名称
     */
    private String getDirectionName() {
        // Splits the circle into eight sectors: 30° for the cardinal directions (north, east,
        // south, west) and 60° for the diagonals. For example, 100° falls in 75–105 and is shown
        // as east.
        if (azimuth <= 15 || azimuth >= 345) {
            return "北";
        } else if (15 < azimuth && azimuth < 75) {
            return "东北";
        } else if (75 <= azimuth && azimuth <= 105) {
            return "东";
        } else if (105 < azimuth && azimuth < 165) {
            return "东南";
        } else if (165 <= azimuth && azimuth <= 195) {
            return "南";
        } else if (195 < azimuth && azimuth < 255) {
            return "西南";
        } else if (255 <= azimuth && azimuth <= 285) {
            return "西";
        } else if (285 < azimuth && azimuth < 345) {
            return "西北";
        }
        return null;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * These static helpers let the anonymous listener and dialog callback reach this fragment's
     * private members and methods.
     */
    public static void startLocationRequest(CompassFragment fragment) {
        fragment.startLocationUpdates();
    }

    public static void handleLocation(CompassFragment fragment, Location location) {
        fragment.reverseGeocode(location);
    }

    public static TextView getLocationText(CompassFragment fragment) {
        return fragment.locationText;
    }

    public static TextView getAuthorizeText(CompassFragment fragment) {
        return fragment.authorizeText;
    }

    public static LocationManager getLocationManager(CompassFragment fragment) {
        return fragment.locationManager;
    }

    public static LocationListener getLocationListener(CompassFragment fragment) {
        return fragment.locationListener;
    }

}

package testidentify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import android.media.MediaRecorder;
import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.time.Duration;

import app.audio.SmoothedLevel;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.identify.dailytool.DailyToolFragment;
import measure.tool.activity.ProtractorActivity;
import measure.tool.activity.ToolContainerActivity;
import vch.qfq.raise_chickens.R;

/** The measuring tools show the readings of the host's sensors. */
@RunWith(RobolectricTestRunner.class)
public class DailyToolTest {

    @Test
    public void accelerationToolFollowsTheSensor() {
        SensorManager sensors = (SensorManager) Steps.app().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);

        ToolContainerActivity tool = Robolectric.buildActivity(ToolContainerActivity.class,
                new Intent().putExtra("toolType", 7)).setup().get();
        TextView value = tool.findViewById(R.id.tv_value);
        TextView x = tool.findViewById(R.id.tv_x_acceleration);

        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{3f, -4f, 9.8f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9.8", value.getText().toString());
        assertEquals("3", x.getText().toString());

        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{-12.5f, 1f, 0f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12.5", value.getText().toString());
    }

    private static void send(ShadowSensorManager sensors, Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lightMagnetAndCompassToolsReadTheirSensors() {
        ShadowSensorManager sensors = shadowOf((SensorManager) Steps.app().getSystemService(Context.SENSOR_SERVICE));
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        Sensor magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(light);
        sensors.addSensor(magnet);
        sensors.addSensor(gravity);

        ToolContainerActivity lumeter = Robolectric.buildActivity(ToolContainerActivity.class,
                new Intent().putExtra("toolType", 9)).setup().get();
        send(sensors, light, 123.9f);
        assertEquals("123Lux", ((TextView) lumeter.findViewById(R.id.tv_value)).getText().toString());
        send(sensors, light, 8f);
        assertEquals("8Lux", ((TextView) lumeter.findViewById(R.id.tv_value)).getText().toString());
        lumeter.finish();

        ToolContainerActivity detector = Robolectric.buildActivity(ToolContainerActivity.class,
                new Intent().putExtra("toolType", 6)).setup().get();
        ((EditText) detector.findViewById(R.id.et_warn_value)).setText("5000");
        detector.findViewById(R.id.tv_setting).performClick();
        assertEquals("1000", ((EditText) detector.findViewById(R.id.et_warn_value)).getText().toString());
        TextView field = detector.findViewById(R.id.tv_value);
        send(sensors, magnet, 20f, -45f, 30f);
        assertEquals("45ut", field.getText().toString());
        assertEquals(Color.WHITE, field.getCurrentTextColor());
        send(sensors, magnet, 1200f, 0f, 0f);
        assertEquals("1200ut", field.getText().toString());
        assertEquals(Color.RED, field.getCurrentTextColor());
        detector.finish();

        // lying flat, the field first along the phone's top edge (north), then along its right edge
        ToolContainerActivity compass = Robolectric.buildActivity(ToolContainerActivity.class,
                new Intent().putExtra("toolType", 3)).setup().get();
        TextView angle = compass.findViewById(R.id.tv_data);
        for (int i = 0; i < 300; i++) {
            send(sensors, gravity, 0f, 0f, 9.8f);
            send(sensors, magnet, 0f, 30f, -40f);
        }
        assertEquals("0angle北", angle.getText().toString());
        for (int i = 0; i < 300; i++) {
            send(sensors, gravity, 0f, 0f, 9.8f);
            send(sensors, magnet, 30f, 0f, -40f);
        }
        assertEquals("270angle西", angle.getText().toString());
    }

    /** The host's recorder shadow, whose microphone hears the level a test sets. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        static int amplitude;

        @Implementation
        protected int getMaxAmplitude() {
            return amplitude;
        }
    }

    @Test
    @Config(shadows = Microphone.class)
    public void decibelMeterFollowsTheMicrophone() {
        Steps.prepare();
        SmoothedLevel.level = 0;
        Microphone.amplitude = 1000;
        ToolContainerActivity meter = Robolectric.buildActivity(ToolContainerActivity.class,
                new Intent().putExtra("toolType", 10)).setup().get();
        TextView level = meter.findViewById(R.id.tv_decibel_value);
        TextView status = meter.findViewById(R.id.tv_status);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("60dB", level.getText().toString());
        assertEquals("环境聒噪\n耳朵难受", status.getText().toString());

        // a quieter room: the level moves a third of the way down at each reading
        Microphone.amplitude = 100;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("54dB", level.getText().toString());
        assertEquals("环境正常", status.getText().toString());
    }

    @Test
    public void theToolTappedLastOpensOnceTheCameraIsAllowed() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        DailyToolFragment tools = DailyToolFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tools).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = tools.getView().findViewById(R.id.rv_content);

        // the plant camera, then the protractor: the camera tip is refused for the first, allowed for the second
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tools.getChildFragmentManager().findFragmentByTag("permissionTip").getView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Steps.app()).grantPermissions(Manifest.permission.CAMERA);
        tools.getChildFragmentManager().findFragmentByTag("permissionTip").getView().findViewById(R.id.tv_operation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ProtractorActivity.class.getName(),
                shadowOf(Steps.app()).getNextStartedActivity().getComponent().getClassName());
    }
}

package testtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

import app.module.identify.R;
import app.pub.identify.ui.identify.page.measure.MeasureErrorActivity;
import app.pub.identify.ui.identify.page.measure.MeasureHeightActivity;
import app.pub.identify.ui.identify.page.measure.MeasureResultActivity;

/** Two aimed pitches give the height and distance on the result screen, whose error tips open their pictures. */
@RunWith(RobolectricTestRunner.class)
public class MeasureHeightTest {

    private ShadowSensorManager sensors;
    private Sensor accelerometer;
    private Sensor magnetic;

    private void aim(MeasureHeightActivity activity, float y, float z) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.iv_confirm).performClick();
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0f, y, z}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic)
                .setValues(new float[]{20f, 0f, -40f}).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setUpSensors() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(manager);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetic);
    }

    @Test
    public void twoPitchesGiveHeightAndDistance() {
        setUpSensors();

        MeasureHeightActivity measure = Robolectric.setupActivity(MeasureHeightActivity.class);
        measure.findViewById(R.id.iv_confirm).performClick();
        aim(measure, -6.93f, 6.93f);   // bottom at 45 degrees
        aim(measure, -8.487f, 4.9f);   // top at 60 degrees

        Intent toResult = shadowOf(measure).getNextStartedActivity();
        assertEquals(MeasureResultActivity.class.getName(), toResult.getComponent().getClassName());
        assertEquals("0.68", toResult.getStringExtra("measureHeight"));
        assertEquals("1.6", toResult.getStringExtra("measureDistance").replaceAll("[^0-9.]", ""));

        MeasureResultActivity result = Robolectric.buildActivity(MeasureResultActivity.class, toResult).setup().get();
        assertEquals("0.68", ((TextView) result.findViewById(R.id.tv_value)).getText().toString());
        result.findViewById(R.id.ll_error).performClick();
        Intent toError = shadowOf(result).getNextStartedActivity();
        assertEquals(MeasureErrorActivity.class.getName(), toError.getComponent().getClassName());
        MeasureErrorActivity error = Robolectric.buildActivity(MeasureErrorActivity.class, toError).setup().get();
        RecyclerView causes = error.findViewById(R.id.rv_content);
        causes.measure(0, 0);
        causes.layout(0, 0, 1080, 4000);
        assertEquals(4, causes.getAdapter().getItemCount());
        causes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_caption).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(error.getSupportFragmentManager().findFragmentByTag("measureErrorPic"));
    }

    @Test
    public void bodyHeightDialogRejectsZeroAndModeSwitchAsksOnceAPointIsTaken() {
        setUpSensors();
        MeasureHeightActivity measure = Robolectric.setupActivity(MeasureHeightActivity.class);
        measure.findViewById(R.id.ll_body_height).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) measure.getSupportFragmentManager().findFragmentByTag("bodyHeight");
        EditText input = dialog.getView().findViewById(R.id.et_height);
        assertEquals("160", input.getText().toString());
        input.setText("0");
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isAdded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        input.setText("200");
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("height 200cm", ((TextView) measure.findViewById(R.id.tv_height)).getText().toString());
        assertEquals(200, MMKV.defaultMMKV().decodeInt("BODY_HEIGHT_KEY", 160));

        TextView mode = measure.findViewById(R.id.tv_measure_mode);
        measure.findViewById(R.id.ll_switch_mode).performClick();    // nothing aimed yet: switches at once
        assertEquals("not on the ground", mode.getText().toString());
        measure.findViewById(R.id.iv_confirm).performClick();
        aim(measure, -6.93f, 6.93f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        measure.findViewById(R.id.ll_switch_mode).performClick();    // a point is taken: asks first
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment ask = (DialogFragment) measure.getSupportFragmentManager().findFragmentByTag("changeMode");
        assertEquals("not on the ground", mode.getText().toString());
        ask.getView().findViewById(R.id.tv_change).performClick();
        assertEquals("on the ground", mode.getText().toString());
    }

    @Test
    public void aTopAboveEyeLevelAddsToTheEyeHeight() {
        setUpSensors();
        MeasureHeightActivity measure = Robolectric.setupActivity(MeasureHeightActivity.class);
        measure.findViewById(R.id.iv_confirm).performClick();
        aim(measure, -6.93f, 6.93f);    // bottom at 45 degrees
        aim(measure, -6.93f, -6.93f);   // tilted back past upright: top 45 degrees above the horizon
        assertEquals("3.2", shadowOf(measure).getNextStartedActivity().getStringExtra("measureHeight"));
    }
}

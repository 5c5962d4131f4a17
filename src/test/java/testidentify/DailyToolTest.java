/*
 * Checks that the acceleration tool screen follows the host's accelerometer. An accelerometer made
 * with ShadowSensor is added to Robolectric's sensor manager before the screen starts. Events are
 * then sent to every registered listener, and the shown texts are checked after the main looper
 * runs.
 */
package testidentify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import measure.tool.activity.ToolContainerActivity;
import vch.qfq.raise_chickens.R;

/** Job 6: the acceleration tool shows the readings of the host's accelerometer. */
@RunWith(RobolectricTestRunner.class)
public class DailyToolTest {

    @Test
    public void accelerationToolFollowsTheSensor() {
        SensorManager sensors = (SensorManager) Steps.app().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Added before the activity is built, so the sensor already exists when the screen
        // registers its listener during setup.
        shadowSensors.addSensor(accelerometer);

        ToolContainerActivity tool = Robolectric.buildActivity(ToolContainerActivity.class,
                new Intent().putExtra("toolType", 7)).setup().get();
        TextView value = tool.findViewById(R.id.tv_value);
        TextView x = tool.findViewById(R.id.tv_x_acceleration);

        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{3f, -4f, 9.8f}).build());
        // Idling the looper runs any UI update the listener posts before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        // With values (3, -4, 9.8) the value text shows 9.8 and the x text shows 3 without a
        // trailing ".0"; with (-12.5, 1, 0) it shows 12.5, so in both events the value matches the
        // largest absolute component.
        assertEquals("9.8", value.getText().toString());
        assertEquals("3", x.getText().toString());

        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{-12.5f, 1f, 0f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12.5", value.getText().toString());
    }
}

/*
 * Checks the step page under Robolectric through a shadow SensorManager. In the first test a
 * step-counter sensor is registered, the text is tapped, and one reading is pushed to the
 * registered listeners; the text should then show that reading with 步 and no listener should
 * remain. The second test registers no sensor and expects the tap to show 0步.
 */
package com.tormenix.xsb_sensors_step;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The step page: a tap reads the step counter once and shows it. */
@RunWith(RobolectricTestRunner.class)
public class StepActivityTest {

    @Test
    public void tapShowsTheStepCounterReading() {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensorManager);
        // The shadow step counter is added before the activity is built, so the sensor is present
        // whenever the page asks the manager for it.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadow.addSensor(counter);
        StepActivity activity = Robolectric.buildActivity(StepActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.textview);

        text.performClick();
        SensorEvent event = SensorEventBuilder.newBuilder(counter, new float[]{4321f}).setTimestamp(1L).build();
        // The reading 4321f goes to every listener registered with the shadow manager, and the
        // page shows it as 4321步 without the fraction.
        shadow.sendSensorEventToListeners(event);

        assertEquals("4321步", text.getText().toString());
        // the reading is taken once: the listener is gone
        assertEquals(0, shadow.getListeners().size());
    }

    @Test
    public void withoutStepCounterTheCountIsZero() {
        // No sensor is added here, so the manager has no step counter and the tap falls back to a
        // count of 0.
        StepActivity activity = Robolectric.buildActivity(StepActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.textview);

        text.performClick();

        assertEquals("0步", text.getText().toString());
    }
}

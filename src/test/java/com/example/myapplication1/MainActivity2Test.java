/*
 * Tests MainActivity2 under Robolectric. Each test gets a fake accelerometer registered before
 * setup, feeds synthetic readings through the shadow sensor manager, and advances the main
 * looper's clock to reach the delayed result. Helpers send readings, tilt, idle the clock, read
 * the drawable's resource id and check whether the activity is listening. The tests check that a
 * tilt shows one of three labels exactly 600 ms later with a 150 ms vibration, that listening
 * stops after a throw until the button is clicked, and that pause and resume toggle listening.
 */
package com.example.myapplication1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    private ActivityController<MainActivity2> controller;
    private MainActivity2 activity;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private TextView display;
    private Button button;
    private ImageView imageView;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity2.class);
        activity = controller.get();
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // The sensor must be added before setup, which drives the activity to resumed; the start
        // test relies on a listener being registered at that point.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        controller.setup();
        display = activity.findViewById(R.id.textView1);
        button = activity.findViewById(R.id.button1);
        imageView = activity.findViewById(R.id.imageView1);
    }

    /**
     * Only the y value varies; x stays 0 and z stays 9, so each reading differs from the last only
     * along y.
     */
    private void send(Sensor sensor, float y) {
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensor, new float[]{0f, y, 9f}).build());
    }

    /**
     * A reading of y 4 followed by y 5 is the sequence these tests treat as a throw.
     */
    private void tilt() {
        send(accelerometer, 4f);
        send(accelerometer, 5f);
    }

    /**
     * Advancing the looper's clock runs any posted task whose delay has elapsed by then.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Compares by the resource id the drawable was created from, so results can be matched against
     * R.drawable constants.
     */
    private int image() {
        return shadowOf(imageView.getDrawable()).getCreatedFromResId();
    }

    private boolean listening() {
        return shadowOf(sensorManager).hasListener(activity, accelerometer);
    }

    /**
     * Waits the full 600 ms so a delayed result would already have appeared. The initial text and
     * p1 prove none was produced.
     */
    private void assertNoResult() {
        idle(600);
        assertEquals(activity.getString(R.string.display), display.getText().toString());
        assertEquals(R.drawable.p1, image());
    }

    @Test
    public void startShowsTheScreenAndListens() {
        assertEquals(R.drawable.p1, image());
        assertEquals(activity.getString(R.string.display), display.getText().toString());
        assertEquals(activity.getString(R.string.button), button.getText().toString());
        assertTrue(listening());
    }

    @Test
    public void tiltShowsAResultAfter600msAndVibrates() {
        tilt();
        assertFalse(listening());
        // After 599 ms the text is still the initial one, and one more millisecond brings the
        // result, so the delay is exactly 600 ms.
        idle(599);
        assertEquals(activity.getString(R.string.display), display.getText().toString());
        idle(1);
        String label = display.getText().toString();
        assertTrue(label, Set.of("聖杯", "笑杯", "陰杯").contains(label));
        assertEquals(View.VISIBLE, display.getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());
        // The shadow vibrator reports the duration of the last vibration request.
        assertEquals(150,
                shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void buttonReadiesTheNextThrow() {
        tilt();
        idle(600);
        button.performClick();
        assertEquals(R.drawable.p1, image());
        assertEquals(View.INVISIBLE, display.getVisibility());
        assertEquals(View.INVISIBLE, button.getVisibility());
        assertTrue(listening());
        tilt();
        idle(600);
        assertEquals(View.VISIBLE, display.getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void pauseStopsListeningAndResumeListensAgainUntilAThrow() {
        controller.pause();
        assertFalse(listening());
        tilt();
        assertNoResult();
        controller.resume();
        assertTrue(listening());
        tilt();
        idle(600);
        // Once a throw has happened, pause and resume alone do not restore listening; only the
        // button click does.
        controller.pause().resume();
        assertFalse(listening());
        button.performClick();
        controller.pause().resume();
        assertTrue(listening());
    }

    @Test
    public void partialTiltsAndOtherSensorsGiveNoResult() {
        // The readings 6, 4.5, 6 never form the 4-then-5 step. The gyroscope is never added to the
        // manager, but its events still reach the listeners and must be ignored.
        send(accelerometer, 6f);
        send(accelerometer, 4.5f);
        send(accelerometer, 6f);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        send(gyroscope, 3f);
        send(gyroscope, 6f);
        assertTrue(listening());
        assertNoResult();
    }

    @Test
    public void everyResultComesUpWithItsOwnImage() {
        Set<String> seen = new HashSet<>();
        // Two hundred rounds make it very likely that all four label and image pairs show up. Set
        // equality also fails on any unexpected pair. Each round clicks first, so listening is
        // re-enabled before the tilt.
        for (int n = 0; n < 200; n++) {
            button.performClick();
            tilt();
            idle(600);
            seen.add(display.getText() + " " + image());
        }
        assertEquals(Set.of("聖杯 " + R.drawable.p2, "聖杯 " + R.drawable.p4, "笑杯 " + R.drawable.p3,
                "陰杯 " + R.drawable.p1), seen);
    }
}

package com.example.myapplication1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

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
        sensorManager = (SensorManager) activity.getSystemService("sensor");
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        controller.setup();
        display = activity.findViewById(R.id.textView1);
        button = activity.findViewById(R.id.button1);
        imageView = activity.findViewById(R.id.imageView1);
    }

    private int image() {
        return shadowOf(imageView.getDrawable()).getCreatedFromResId();
    }

    private boolean listening() {
        return shadowOf(sensorManager).hasListener(activity, accelerometer);
    }

    @Test
    public void startShowsTheScreenAndListens() {
        assertEquals(R.drawable.p1, image());
        assertEquals(activity.getString(R.string.display), display.getText().toString());
        assertEquals(activity.getString(R.string.button), button.getText().toString());
        assertTrue(listening());
    }
}

/*
 * Turns an upward tilt of the phone into a random result. The activity listens to the
 * accelerometer's y axis: a reading at or below 4 arms it, and a later reading at or above 5 while
 * armed counts as a throw. A throw stops listening, plays a scale-out animation and, 600 ms later,
 * shows one of three texts with a matching image, then shows the text and button again and
 * vibrates. The button resets the image, hides both views and starts listening again, while the
 * thrown flag decides whether onResume starts listening.
 */
package com.example.myapplication1;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity2 extends AppCompatActivity implements SensorEventListener {
    /**
     * Latest y-axis acceleration, set to 1 after a throw.
     */
    float acc_y;
    Button button;
    TextView display;
    ImageView imageview;
    Sensor mAccelerometer;
    SensorManager mSensorManager;
    Vibrator vibrator;
    /**
     * Image ids by index: 0 is shown on reset and for the third outcome, 1 or 3 for the first
     * outcome, and 2 for the second.
     */
    int[][] img = new int[][]{
            {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4}
    };
    int imageSet = 0;
    /**
     * Set once y has dropped to 4 or less since the last throw, and cleared by the throw.
     */
    boolean armed = false;
    /**
     * True from a throw until the next button press.
     */
    boolean thrown = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.display = findViewById(R.id.textView1);
        this.button = findViewById(R.id.button1);
        this.imageview = findViewById(R.id.imageView1);
        this.mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        this.mAccelerometer = this.mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        this.button.setOnClickListener(view -> {
            // Row imageSet of img holds four image ids, indexed 0 to 3. imageSet is never changed, so
            // only row 0 is used.
            imageview.setImageResource(MainActivity2.this.img[MainActivity2.this.imageSet][0]);
            MainActivity2.this.display.setVisibility(View.INVISIBLE);
            MainActivity2.this.button.setVisibility(View.INVISIBLE);
            MainActivity2.this.thrown = false;
            mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a throw, only the button starts listening again.
        if (!this.thrown) {
            this.mSensorManager.registerListener(this, this.mAccelerometer,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Listening stops whenever the activity leaves the foreground, and onResume decides
        // whether to restart it.
        this.mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.equals(this.mAccelerometer)) {
            this.acc_y = sensorEvent.values[1];
        }
       // Readings between 4 and 5 neither arm nor fire, so a small wobble does not count as a
       // throw. For example, y = 4.5 after arming leaves armed set and waits for a reading of 5 or
       // more.
       if(this.acc_y<=4){
           this.armed=true;
       }
        if (this.armed & this.acc_y >= 5) {
            // Listening stops until the button is pressed again, so one tilt gives one result.
            // Setting y to 1 and clearing armed keeps a stale reading from re-arming the next round.
            this.mSensorManager.unregisterListener(this);
            this.acc_y = 1.0f;
            this.armed = false;
            this.thrown = true;
            this.imageview.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scaleout));
           // (int)(Math.random() * 10) is 0 to 9 and odd in five of ten cases, so each test passes
           // half the time. The first outcome comes up 1/2 of the time (image 1 or 3, 1/4 each),
           // and the second and third 1/4 each. The 600 ms delay lets the animation play before
           // the result appears.
           new Handler().postDelayed(() -> { if ((int) (Math.random() * 10.0d) % 2 == 1) {
                    MainActivity2.this.display.setText("聖杯");
                    if ((int) (Math.random() * 10.0d) % 2 == 1) {
                        MainActivity2.this.imageview.setImageResource(MainActivity2.this.img[MainActivity2.this.imageSet][1]);
                    } else {
                        MainActivity2.this.imageview.setImageResource(MainActivity2.this.img[MainActivity2.this.imageSet][3]);
                    }
                } else if ((int) (Math.random() * 10.0d) % 2 == 1) {
                    MainActivity2.this.display.setText("笑杯");
                    MainActivity2.this.imageview.setImageResource(MainActivity2.this.img[MainActivity2.this.imageSet][2]);
                } else {
                    MainActivity2.this.display.setText("陰杯");
                    MainActivity2.this.imageview.setImageResource(MainActivity2.this.img[MainActivity2.this.imageSet][0]);
                }
                MainActivity2.this.display.setVisibility(View.VISIBLE);
                MainActivity2.this.button.setVisibility(View.VISIBLE);
                // A 150 ms vibration marks that the result is shown.
                MainActivity2.this.vibrator.vibrate(150);
            }, 600);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

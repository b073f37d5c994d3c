package com.ralrobex.smalltoolslibrary;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nicai.caixunhelper.R;
import com.ralrobex.pic_toolslibrary.BasePhotoActivity;

import app.click.ActivityClickListener;
import app.popup.AppBaseActivity;

// Spirit level: tilt angles from gravity; the bubble moves to the high side.
public class SmallLevelActivity extends AppBaseActivity implements SensorEventListener {
    private SensorManager sensorManager;
    private TextView angleText;
    private View bubble;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_level);
        angleText = findViewById(R.id.level_angle);
        bubble = findViewById(R.id.level_bubble);
        BasePhotoActivity.titleBar(this, R.string.clickb_level).setOnClickListener(new ActivityClickListener(this, 23));
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) angleText.setText(R.string.clickb_no_sensor);
        else sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        double ax = Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z)));
        double ay = Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
        angleText.setText(String.format("X: %.1f°   Y: %.1f°", ax, ay));
        View frame = (View) bubble.getParent();
        float range = (frame.getWidth() - bubble.getWidth()) / 2f;
        bubble.setTranslationX((float) (-ax / 90 * range));
        bubble.setTranslationY((float) (ay / 90 * range));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

package com.ralrobex.smalltoolslibrary;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nicai.caixunhelper.R;
import com.ralrobex.pic_toolslibrary.BasePhotoActivity;

import app.click.ActivityClickListener2;
import app.popup.AppBaseActivity;

// Metal detector: the magnetic field strength; well above the earth's field means metal nearby.
public class MetalDetectionActivity extends AppBaseActivity implements SensorEventListener {
    private static final float METAL_UT = 80;
    private SensorManager sensorManager;
    private TextView valueText;
    private TextView stateText;
    private ProgressBar level;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metal_detection);
        valueText = findViewById(R.id.metal_value);
        stateText = findViewById(R.id.metal_state);
        level = findViewById(R.id.metal_level);
        BasePhotoActivity.titleBar(this, R.string.clickb_metal).setOnClickListener(new ActivityClickListener2(this, 26));
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (sensor == null) stateText.setText(R.string.clickb_no_sensor);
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
        float strength = (float) Math.sqrt(x * x + y * y + z * z);
        valueText.setText(String.format("%.1f μT", strength));
        level.setProgress((int) Math.min(level.getMax(), strength));
        stateText.setText(strength > METAL_UT ? R.string.clickb_metal_found : R.string.clickb_metal_none);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

/*
 * One-shot read of the step counter. getStepCount answers through the listener right away with 0
 * when there is no counter sensor. Otherwise it answers later, from the first sensor event. The
 * listener is registered on the application's sensor service and removes itself on that event, so
 * each call leaves one registration alive until a reading arrives.
 */
package com.tormenix.xsb_sensors_step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 计步: 读一次系统计步传感器(TYPE_STEP_COUNTER, 开机以来的步数)并回调; 没有计步传感器时回调 0
 */
public class SensorMotionStep {

    public interface OnStepCountListener {
        void onStepCount(int step);
    }

    public static void getStepCount(Context context, OnStepCountListener listener) {
        SensorManager sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            listener.onStepCount(0);
            return;
        }
        sensorManager.registerListener(new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // one reading is enough: stop listening and report it
                sensorManager.unregisterListener(this);
                // The sensor reports a float total; the cast drops any fraction.
                listener.onStepCount((int) event.values[0]);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        }, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }
}

/*
 * Shows a step count in a single text view: each tap on the view asks SensorMotionStep for the
 * count, and the value handed to the callback is written back into the same view with a unit
 * suffix.
 */
package com.tormenix.xsb_sensors_step;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class StepActivity extends Activity {

    private static void setStepText(TextView textView, int step) {
        textView.setText(step + "步");
    }

    private static void requestSteps(TextView textView, View v) {
        // The count comes back through the callback rather than as a return value, and the tapped
        // view's context is used for the request.
        SensorMotionStep.getStepCount(v.getContext(), step -> setStepText(textView, step));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step);
        final TextView textView = findViewById(R.id.textview);
        textView.setOnClickListener(v -> requestSteps(textView, v));
    }
}

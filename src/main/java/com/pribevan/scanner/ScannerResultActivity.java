/*
 * Shows the text passed under RESULT_KEY by ScannerActivity.open in a text view; the close button
 * only finishes the screen.
 */
package com.pribevan.scanner;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pribevan.mvp.R;

/** 扫描结果 (route ScannerResultActivityPath): the text of a scanned code that opens no screen. */
public class ScannerResultActivity extends AppCompatActivity {
    /**
     * This is the extra key ScannerActivity uses; without that extra, the text view is given null
     * and stays empty.
     */
    public static final String RESULT_KEY = "ScannerResultActivityKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanner_result_activity);
        ((TextView) findViewById(R.id.scanner_result_text)).setText(getIntent().getStringExtra(RESULT_KEY));
        findViewById(R.id.scanner_result_close).setOnClickListener(v -> finish());
    }
}

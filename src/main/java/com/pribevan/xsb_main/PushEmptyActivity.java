/*
 * Finishes itself in onCreate, right after super runs, so starting it creates an activity that
 * never shows any content.
 */
package com.pribevan.xsb_main;

import android.app.Activity;
import android.os.Bundle;

/**
 * 空页面：推送初始化后启动它，推送 SDK 在它创建时初始化（PushConfig 的 nonContextActivities）；
 * 启动页也用它把已有任务栈带到前台。创建后立即关闭
 */
public class PushEmptyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

package com.tormenix.activity;

import android.app.Activity;

/**
 * 推送透传中转页：厂商通道点击后带着 transitMsg 打开本页，
 * Push 注册的生命周期回调在本页创建时把消息广播给 TransitBroadCastReceiver 并关闭本页
 */
public class TransitActivity extends Activity {
}

package com.ixretro.zswl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.ixretro.zswl.activity.HomeActivity;
import com.ixretro.zswl.bean.NewsContentBean;
import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.utils.StringUtil;

/**
 * The app's push receiver: a custom message of the push service (its title, its text, and in its
 * extras the pushed content as JSON: id, type, title, link...) is kept in the push history that 推送
 * lists (DataModule.addToPushHistory) and handed on to the home screen (HomeActivity.MESSAGE_RECEIVED_ACTION).
 * No push SDK is in the build: whatever delivers the service's broadcast stands in for it.
 */
public class JpushReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (!ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) || bundle == null) return;
        String message = bundle.getString(EXTRA_MESSAGE);
        String extras = bundle.getString(EXTRA_EXTRA);
        NewsContentBean bean = null;
        try {
            bean = new Gson().fromJson(extras, NewsContentBean.class);
        } catch (RuntimeException e) {
            // extras that are no content: the message alone is kept
        }
        if (bean == null) bean = new NewsContentBean();
        if (StringUtil.isEmpty(bean.getTitle())) {
            bean.setTitle(StringUtil.isNotEmpty(message) ? message : bundle.getString(EXTRA_TITLE));
        }
        if (bean.getPublish_time() == 0) bean.setPublish_time(System.currentTimeMillis() / 1000);
        DataModule.addToPushHistory(context, bean);

        Intent received = new Intent(HomeActivity.MESSAGE_RECEIVED_ACTION).setPackage(context.getPackageName());
        received.putExtra(HomeActivity.KEY_MESSAGE, message);
        received.putExtra(HomeActivity.KEY_EXTRAS, extras);
        context.sendBroadcast(received);
    }
}

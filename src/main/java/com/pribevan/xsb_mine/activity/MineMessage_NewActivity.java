/*
 * As soon as initView runs, this message-center entry forwards to ImMessageActivity, passing the
 * incoming type value as the unread extra, and closes itself. It also holds four message fragments
 * that are told to reload after a successful login result. checkNotification prompts the user to
 * open the app's notification settings when notifications are turned off.
 */
package com.pribevan.xsb_mine.activity;

import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.fragment.MineMessageForumFragment;
import com.pribevan.xsb_mine.fragment.MineMessageHotFragment;
import com.pribevan.xsb_mine.fragment.MineMessageNewsFragment;
import com.pribevan.xsb_mine.fragment.MineMessageSystemNoticeFragment;

public class MineMessage_NewActivity extends BaseActivity<IBasePresenter> {
    @BindView(R.id.vp_container)
    ViewPager vp_container;
    @BindView(R.id.vtl_vTab)
    ViewPagerTabLayout vtl_vTab;
    String[] titles = new String[]{"热点推送", "新闻消息", "社区消息", "系统通知"};
    MineMessageHotFragment mineMessageHotFragment;
    MineMessageNewsFragment mineMessageNewsFragment;
    MineMessageForumFragment mineMessageForumFragment;
    MineMessageSystemNoticeFragment mineMessageSystemNoticeFragment;

    public void checkNotification() {
        // When notifications are already enabled for this app, no dialog appears.
        boolean isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!isOpened) {
            XSBDialog dialog = XSBDialog.buildDialog(this
                    , "请允许推送", "只有打开了推送选项，才能即可收到最新的消息通知", "取消", "设置");
            dialog.setOnDialogClickListener((dialog1, leftOrRight) -> {
                // The dialog is dismissed before anything else, so both buttons close it; only
                // leftOrRight true goes on to the settings screen.
                dialog1.dismiss();
                if (leftOrRight) {
                    try {
                        Intent intent = new Intent();
                        // From API 26 the package is passed under the platform's extra name; older
                        // releases use the app_package and app_uid extras. Both paths set
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (Build.VERSION.SDK_INT >= 26) {
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                            intent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else { // < 26
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("app_package", getPackageName());
                            intent.putExtra("app_uid", getApplicationInfo().uid);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        startActivity(intent);
                    } catch (Throwable e) {
                        // Reached when starting the settings intent throws, for example when no
                        // activity handles it; the user sees a toast instead.
                        ToastUtils.showToast(this, "没有找到相关设置");
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    public void initView(IBasePresenter presenter) {
        Intent intent = new Intent(this, ImMessageActivity.class);
        // The int read from the launching intent's "type" value is passed on under a different
        // key, unread.
        intent.putExtra("unread", JumpUtils.getInt("type", getIntent()));
        startActivity(intent);
        // Calling finish() right after starting ImMessageActivity keeps this screen out of the
        // back stack.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10020 with RESULT_OK, and only while the user is logged in, triggers a
        // reload. Each fragment is null-checked because any of them may not exist.
        if (requestCode == 10020 && resultCode == RESULT_OK) {
            if (XSBCoreApplication.getInstance().isLogin()) {
                //登录后拉取消息数据
                if (mineMessageHotFragment != null) {
                    mineMessageHotFragment.afterSingleLogin();
                }

                if (mineMessageNewsFragment != null) {
                    mineMessageNewsFragment.afterSingleLogin();
                }
                if (mineMessageForumFragment != null) {
                    mineMessageForumFragment.afterSingleLogin();
                }
                if (mineMessageSystemNoticeFragment != null) {
                    mineMessageSystemNoticeFragment.afterSingleLogin();
                }
            }
        }
    }

}

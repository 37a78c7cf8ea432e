/*
 * Hosts the app's main screen: a bottom radio bar switches between five tab fragments, and the
 * screen also runs startup network work and the self-update flow. Fragments are created or
 * restored in onCreate, added hidden under tags "tab0" to "tab4", and then shown or hidden by
 * checkedListener, with their list indexes matching the radio children's indexes. The update flow
 * runs as a chain of calls: updataApk fetches version info, a dialog asks the user, the storage
 * permission is checked, DownloadApkThread writes the file, and mHandler calls installApk on the
 * UI thread. Tab icons may be replaced by remote images; each is loaded on its own thread, which
 * blocks on a semaphore and then posts the task's index to _handler so the UI thread can apply the
 * drawables.
 */
package com.ixretro.zswl.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alex.utils.DialogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.activity.mine.MyInfoActivity;
import com.ixretro.zswl.bean.AppOptionBean;
import com.ixretro.zswl.bean.NewUserBean;
import com.ixretro.zswl.bean.NewsContentBean;
import com.ixretro.zswl.bean.OpenInstallData;
import com.ixretro.zswl.bean.Upgrade_New;
import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.fagment.AttentionFragment;
import com.ixretro.zswl.fagment.MineFragment;
import com.ixretro.zswl.fagment.RongFragment;
import com.ixretro.zswl.fagment.ServiceFragment;
import com.ixretro.zswl.live.fragment.LiveMainFragment;
import com.ixretro.zswl.net.APIConstants;
import com.ixretro.zswl.userstat.UserStat;
import com.ixretro.zswl.utils.CheckMD5Utils;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.StatusBarUtil;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.Utils;
import com.ixretro.zswl.utils.WebViewUtils;
import com.ixretro.zswl.view.PrivacyAgreement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.apaches.commons.codec.binary.Base64;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Extends BaseActivity, which provides setAndroidNativeLightStatusBar and showToast as used below.
 * The screen holds shared mutable state, such as progress, cancelUpdate, mSavePath and _taskList,
 * which background threads write and the UI thread reads.
 */
public class HomeActivity extends BaseActivity {

    private ServiceFragment serviceFragment;
    private MineFragment mineFragment;
    private LiveMainFragment liveMainFragment; // 首页直播Fragment
    private AttentionFragment attentionFragment; // 新闻Fragment
    private RongFragment rongFragment;
    /**
     * Message codes for mHandler: DOWNLOAD refreshes the progress bar and DOWNLOAD_FINISH starts
     * installApk; both are sent by DownloadApkThread.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    /**
     * Response of the version request. It is set in updataApk's success callback, and the dialogs,
     * permission callbacks and download thread read its getData() afterwards.
     */
    private Upgrade_New upgrade;
    private Context mContext;
    /**
     * Directory of the downloaded package. It is set by DownloadApkThread before the file is
     * written, and installApk reads it back to rebuild the same file path.
     */
    private String mSavePath;
    /**
     * Download percentage from 0 to 100, written by the download thread and read by mHandler when
     * a DOWNLOAD message arrives.
     */
    private int progress;
    /**
     * Set by the cancel button of the download dialog; the download loop checks it after each
     * chunk and stops without sending DOWNLOAD_FINISH.
     */
    private boolean cancelUpdate = false;
    private static final int NEEDUPDATE = 3;
    private static final int ISNEWVERSION = 4;
    private Handler mHandler;
    /**
     * 更新进度条
     */
    private ProgressBar mProgressBar;
    private Dialog mDownloadDialog;
    private String apkPath;
    private RadioButton main_live_rb, main_home_rb;
    /**
     * Static reference to the bottom RadioGroup (main_bottom_rg), despite the field name. Its
     * children 0 to 4 are the tab buttons that onCreate and onResume check by index.
     */
    public static RadioGroup tab_attention;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; onKeyDown compares
     * against it.
     */
    private long exitTime;
    /**
     * Base name of the downloaded file and prefix of the FileProvider authority used in
     * installApk.
     */
    private static String MYPACKAGENAME = "com.nctv.ncrm";
    private MessageReceiver mMessageReceiver;
    /**
     * Broadcast action that registerMessageReceiver filters for; the KEY_ constants name the
     * extras read from such a broadcast.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private boolean isFirst = true;
    private boolean isFirst2 = true;

    /**
     * Handles OpenInstall wake-up data, from both onCreate and onNewIntent. The data's JSON is
     * parsed into OpenInstallData, and a non-empty link is Base64-decoded into a string that is
     * opened in the news detail screen. Any exception, such as malformed JSON, is only printed, so
     * a bad payload never stops the activity.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            try {
                appData.getChannel();
                appData.getData();
                Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
                OpenInstallData data = new Gson().fromJson(appData.getData(), OpenInstallData.class);
                if (data != null && data.getLink() != null && data.getLink().length() > 0) {
                    Log.d(APIConstants.LOG_TAG, "link=" + data.getLink());

                    // The decoded bytes become a string with the platform default charset before
                    // being passed on as the article link.
                    byte[] dat = Base64.decodeBase64(data.getLink());
                    String str = new String(dat);
                    Log.v(APIConstants.LOG_TAG, "--->" + str);
                    gotoNewsDetailActivity(str);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    };

    /**
     * Returning true consumes the first back key event, so a dialog using this listener is not
     * closed by back; repeated events with a repeat count above zero fall through.
     */
    private DialogInterface.OnKeyListener mOnKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The gray layout variant is chosen from the current app setting before anything else is
        // bound, since every later findViewById depends on which layout was inflated.
        if (DataModule.appSetting.grayMode) {
            setContentView(R.layout.home_layout_gray);
        } else {
            setContentView(R.layout.home_layout);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lets content draw under a transparent status bar while keeping the layout insets
                // stable.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }


        }

        // Loads the settings before UpdateTabIcons, which reads the icon URLs from
        // DataModule.appSetting.
        DataModule.loadAppSetting(this);
        UpdateTabIcons();
        main_home_rb = (RadioButton) findViewById(R.id.tab_attention);
        main_live_rb = (RadioButton) findViewById(R.id.main_live_rb);

        // On a fresh start new fragments are built. After recreation the framework has already
        // restored them, so they are looked up by the same tags the add loop below assigns;
        // creating new ones would stack duplicates in the container.
        if (savedInstanceState == null) {

            attentionFragment = new AttentionFragment();
            liveMainFragment = new LiveMainFragment();
            rongFragment = new RongFragment();
            serviceFragment = new ServiceFragment();
            mineFragment = new MineFragment();
        } else {
            attentionFragment = (AttentionFragment) getFragmentManager().findFragmentByTag("tab0");
            liveMainFragment = (LiveMainFragment) getFragmentManager().findFragmentByTag("tab1");
            rongFragment = (RongFragment) getFragmentManager().findFragmentByTag("tab2");
            serviceFragment = (ServiceFragment) getFragmentManager().findFragmentByTag("tab3");
            mineFragment = (MineFragment) getFragmentManager().findFragmentByTag("tab4");
        }

        StatusBarUtil.StatusBarLightMode(this);

        mContext = this;
        tab_attention = findViewById(R.id.main_bottom_rg);

        // The list order sets each fragment's tab index, and it must match the order of the radio
        // children, because checkedListener maps a child's index straight to fragments.get(index).
        fragments.add(attentionFragment);
        fragments.add(liveMainFragment);
        fragments.add(rongFragment);
        fragments.add(serviceFragment);
        fragments.add(mineFragment);
        tab_attention.setOnCheckedChangeListener(checkedListener);
        ((RadioButton) tab_attention.getChildAt(2)).setChecked(true);
        // 检查签名
        if (CheckMD5Utils.signCheck(this)) {
            updataApk();
        }

        registerMessageReceiver();
        getAppOption();
        // Runs on the UI thread, so the download thread sends messages here instead of touching
        // the progress bar or starting the installer itself.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DOWNLOAD) {
                    System.out.println(progress);
                    mProgressBar.setProgress(progress);
                } else if (msg.what == DOWNLOAD_FINISH) {
                    // 安装文件
                    installApk();
                } else if (msg.what == NEEDUPDATE) {
                } else if (msg.what == ISNEWVERSION) {
                    Toast.makeText(mContext, R.string.soft_update_no,
                            Toast.LENGTH_SHORT).show();
                }
            }

        };

        // When the live fragment reports a title click, the first tab's button is checked, which
        // switches tabs through checkedListener, and fragment 0 is shown explicitly as well.
        liveMainFragment.getSelectListener(new LiveMainFragment.TitleSelectListener() {
            @Override
            public void setClick(int position) {
                main_home_rb.setChecked(true);
                HomeActivity.this.getFragmentManager().beginTransaction()
                        .show(fragments.get(0)).commit();
            }
        });
        //相同fragment 显示问题处理
        for (int i = 0; i < fragments.size(); i++) {
            if (savedInstanceState == null) {
                getFragmentManager().beginTransaction().add(R.id.main_fragment_container, fragments.get(i), "tab" + i).hide(fragments.get(i)).commit();
            } else {
                getFragmentManager().beginTransaction().hide(fragments.get(i)).commit();
            }
        }

        // Re-shows tab 2 after the hide loop, because the loop also hid the fragment that the
        // earlier setChecked call had shown.
        getFragmentManager().beginTransaction()
                .show(fragments.get(2)).commit();
        UserStat.test();
        // Reads wake-up data from the launching intent; later intents reach the same adapter
        // through onNewIntent.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);

        updateUserInfo();

        PrivacyAgreement privacyAgreement = new PrivacyAgreement();

        // The agreement dialog is shown only when PrivacyAgreement reports it is still needed. On
        // agreement, a user who is not logged in is sent to the login screen.
        if (privacyAgreement.getShowPrivacyAgreement(this)) {
            privacyAgreement.showPrivacyAgreement(this, true, true, new PrivacyAgreement.PrivacyAgreementCallback() {
                @Override
                public void didAgree() {
                    if (!DataModule.isLogined(HomeActivity.this)) {
                        Intent intent = new Intent(HomeActivity.this, LoginOrRegisterActivity.class);
                        HomeActivity.this.startActivity(intent);
                    }

                }
            });
        }

        UserStat.integralStat(this,  11, "每日登陆", 1,5, 0);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A running instance gets new wake-up links here instead of through onCreate.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    /**
     * Builds a NewsContentBean with an empty title and brief and only the link, and passes it
     * wrapped in a Bundle under the key "bundle" to NewsDetailActivity1.
     */
    private void gotoNewsDetailActivity(String url) {
        NewsContentBean bean = new NewsContentBean();

        bean.setTitle("");
        bean.setBrief("");
        bean.setLink(url);
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", bean);
        Intent intent = new Intent(mContext, NewsDetailActivity1.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * Returns the fragment of the tab last selected through checkedListener, or null if check is
     * outside the list.
     */
    public Fragment getCurrentFragment() {
        if (check >= 0 && check < fragments.size()) {
            return fragments.get(check);
        } else {
            return null;
        }
    }

    /**
     * Explains that installing unknown apps is blocked. On Android O and later the positive button
     * opens the per-app install permission screen with INSTALL_CODE, whose result comes back to
     * onActivityResult. Cancelling closes the activity when the update is forced (android_force ==
     * 1).
     */
    private void setInstallPermissionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("系统提示");
        builder.setMessage("由于您手机默认设置了禁止安装未知应用，导致应用下载安装不正确，请手动打开设置");
        builder.setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startInstallPermissionSettingActivity();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (upgrade.getData().getAndroid_force() == 1) {
                    finish();
                }
            }
        });
        builder.show();
    }

    /**
     * Login-expired prompt. Confirm opens the login screen and cancel does nothing; it is shown
     * after updateUserInfo has already cleared the stored session.
     */
    private void TokenInvalidPrompt() {
        DialogUtil.confirmDialog(this, "提示", "您的登录已过期，请重新登录！", "确认", "取消", new DialogUtil.ConfirmDialog() {

            @Override
            public void onOKClick(Bundle params) {
                Intent intent = new Intent(HomeActivity.this, LoginOrRegisterActivity.class);
                HomeActivity.this.startActivity(intent);
            }

            @Override
            public void onCancleClick() {

            }
        }).setMessageGravityIsCenter(true)
                .setButton1TextColor(Color.RED)
                .setButton2TextColor(Color.RED)
                .setTitleBarGravity(Gravity.CENTER)
                .show();

    }


    /**
     * Asks the user to complete their profile, under a site-ID condition, unless they are marked
     * as from another country or both town and department IDs are already positive. With source 1
     * (returning from request code 100 in onActivityResult) the profile screen opens directly;
     * other sources show a confirm dialog first.
     */
    private void completeUserInfoPrompt(int source) {
        if (APIConstants.SITE_ID_ZSCN != 8 || APIConstants.SITE_ID_ZSQX == 8) {
            return;
        }

        if (PreferencesUtil.isOtherCountry(this)) {
            return;
        }

        if (PreferencesUtil.getTown_id(this) > 0 && PreferencesUtil.getDepartment_id(this) > 0) {
            return;
        }

        if (source == 1) {
            Intent intent = new Intent(HomeActivity.this, MyInfoActivity.class);
            HomeActivity.this.startActivity(intent);
            return;
        }

        DialogUtil.confirmDialog(this, "提示", "您好，请补全您的用户信息！", "确认", "取消", new DialogUtil.ConfirmDialog() {

            @Override
            public void onOKClick(Bundle params) {
                Intent intent = new Intent(HomeActivity.this, MyInfoActivity.class);
                HomeActivity.this.startActivity(intent);
            }

            @Override
            public void onCancleClick() {

            }
        }).setMessageGravityIsCenter(true)
                .setButton1TextColor(Color.RED)
                .setButton2TextColor(Color.RED)
                .setTitleBarGravity(Gravity.CENTER)
                .show();

    }

    /**
     * Refreshes the stored user profile with the saved token, and skips the request when there is
     * no token. Status 200 saves the profile and may prompt for missing profile fields. Status 401
     * clears all preferences and WebView cookies, then shows the login-expired prompt. Other codes
     * and network errors are ignored.
     */
    private void updateUserInfo() {

        String token = PreferencesUtil.getToken(this);

        if (token == null || token.length() == 0) return;

        // The token is appended as a query parameter without URL encoding.
        String requestUrl = String.format("%s&token=%s", "https://members.newsportal.example/api/members/info?site_id=8", token);

        RequestParams params = new RequestParams(requestUrl);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    NewUserBean newUserBean = new Gson().fromJson(result, NewUserBean.class);
                    if (newUserBean != null) {
                        if (newUserBean.getStatus_code() == 200) {// 请求成功
                            PreferencesUtil.save_usercenter(HomeActivity.this, newUserBean);
                            completeUserInfoPrompt(0);

                        } else if (newUserBean.getStatus_code() == 401) {
                            PreferencesUtil.clearall(HomeActivity.this);
                            WebViewUtils.removeCookie(HomeActivity.this);
                            TokenInvalidPrompt();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches remote switches for ad placements and stores them as booleans in the "AppOption"
     * preferences. An empty response shows a network error toast, and a null parse or a non-200
     * status leaves the stored values unchanged.
     */
    private void getAppOption() {

        String requestUrl = "http://app.newsportal.example/api/options";

        RequestParams params = new RequestParams(requestUrl);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (StringUtil.isEmpty(result)) {
                    Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                AppOptionBean optionBean = new Gson().fromJson(result, AppOptionBean.class);
                if (optionBean == null)
                    return;

                if (optionBean.getStatus_code() != 200)
                    return;

                SharedPreferences pref = getSharedPreferences("AppOption", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();

                // Each known code is stored as true only when its value is exactly "1"; any other
                // value stores false, and unknown codes are skipped. All writes go through one
                // editor and are applied once after the loop.
                for (AppOptionBean.DataBean bean : optionBean.getData()) {
                    switch (bean.getCode()) {
                        case "SLIDE_IMAGE_AD":
                            if (bean.getValue().equals("1")) {
                                editor.putBoolean("SLIDE_IMAGE_AD", true);
                            } else {
                                editor.putBoolean("SLIDE_IMAGE_AD", false);
                            }
                            break;
                        case "LIST_IMAGE_AD":
                            if (bean.getValue().equals("1")) {
                                editor.putBoolean("LIST_IMAGE_AD", true);
                            } else {
                                editor.putBoolean("LIST_IMAGE_AD", false);
                            }
                            break;
                        case "START_IMAGE_AD":
                            if (bean.getValue().equals("1")) {
                                editor.putBoolean("START_IMAGE_AD", true);
                            } else {
                                editor.putBoolean("START_IMAGE_AD", false);
                            }
                            break;
                    }
                }
                editor.apply();


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Shows a dialog with no buttons that ignores outside taps and the first back press.
     */
    private void showApkError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("系统检测");
        builder.setMessage("本应用为非法假冒软件，请卸载后安装正版应用");
        Dialog dialog = builder.create();
        dialog.setOnKeyListener(mOnKeyListener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerMessageReceiver in onCreate.
        unregisterReceiver(mMessageReceiver);
        super.onDestroy();
        wakeUpAdapter = null;

    }

    /**
     * 点击两次退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-back exit: a press more than 2000 ms after the last recorded one shows a toast
        // and records the time, and a second press within that window exits. For example, presses
        // at t=10000 and t=11500 exit, while a second press at t=12500 only shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出"
                        + getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // On the exit path the activity finishes, runs its teardown and then ends the
                // whole process.
                finish();
                onDestroy();
                System.exit(0);
            }
            // Every back key-down is consumed here, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //下载更新
    private void updataApk() {
        // Requests the version record and, when isUpdate finds a newer version, picks the dialog
        // by the download URL. A URL containing ".apk" is downloaded in the app; any other URL is
        // opened externally through showLookDialog.
        String requestUrl = String.format("http://app.newsportal.example/api/apps/info?app_id=1");
        RequestParams params = new RequestParams(requestUrl);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null parse result or a failed request leaves the screen as it is, with no
                // dialog.
                upgrade = Utils.fromJson(result, Upgrade_New.class);
                if (upgrade != null) {
                    if (isUpdate()) {
                        if (upgrade.getData().getAndroid_url().contains(".apk")) {
                            showNoticeDialog();
                        } else {
                            showLookDialog();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Compares the server's android_version, parsed as an integer, with the installed versionCode.
     * For example, "105" against 104 gives true and "104" gives false. A missing version or URL
     * returns false, and a version that fails to parse stays 0, which is never above an installed
     * code.
     */
    public boolean isUpdate() {
        int versionCode = getVersionCode(mContext);
        if (upgrade == null || upgrade.getData().getAndroid_version() == null
                || TextUtils.isEmpty(upgrade.getData().getAndroid_url())) {
            return false;
        }
        int severalVersion = 0;
        try {
            severalVersion = Integer.parseInt(upgrade.getData().getAndroid_version());

        } catch (Exception e) {
        }
        if (severalVersion > versionCode) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Registers the receiver at runtime with priority 1000 for MESSAGE_RECEIVED_ACTION only;
     * onDestroy unregisters it.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action check mirrors the filter; the message and extras strings are read but not
            // stored.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                intent.getStringExtra(KEY_MESSAGE);
                intent.getStringExtra(KEY_EXTRAS);
            }
        }
    }

    /**
     * Offers the update. A forced update (android_force == 1) gets a different message and no
     * "later" button, and it shares the back-key listener and outside-tap lock with the download
     * dialog. On Android M and later, the download starts only once write-storage permission is
     * granted; otherwise the permission is requested with UPDATE_CODE and
     * onRequestPermissionsResult continues the flow.
     */
    private void showNoticeDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.soft_update_title);
        if (upgrade.getData().getAndroid_force() != 1) {
            builder.setMessage(R.string.soft_update_info);
        } else {
            builder.setMessage(R.string.soft_update_info1);
        }
        builder.setPositiveButton(R.string.soft_update_updatebtn,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int checkWriteStoragePermission = ActivityCompat.checkSelfPermission(HomeActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (checkWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
                                showDownloadDialog();
                            } else {
                                ActivityCompat.requestPermissions(HomeActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, UPDATE_CODE);
                            }
                        } else {
                            showDownloadDialog();
                        }
                    }
                });
        if (upgrade.getData().getAndroid_force() != 1) {
            builder.setNegativeButton(R.string.soft_update_later,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
        AlertDialog dialog = builder.create();
        dialog.setOnKeyListener(onKeyListener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Used when the update URL is not an .apk link: the positive button hands the URL to
     * ACTION_VIEW so another app handles it.
     */
    private void showLookDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("系统提示");
        builder.setMessage("检测到新版本");
        builder.setPositiveButton("前往应用宝下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri contentUrl = Uri.parse(upgrade.getData().getAndroid_url());
                intent.setData(contentUrl);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Builds a progress dialog whose bar mHandler updates, then starts the download thread. A
     * cancel button exists only for non-forced updates and sets cancelUpdate. mProgressBar and
     * mDownloadDialog must be assigned before downloadApk, because the thread and mHandler use
     * them.
     */
    private void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.soft_updating);
        // 给下载对话框增加进度条
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.progress, null);
        mProgressBar = (ProgressBar) v.findViewById(R.id.update_progress);
        builder.setView(v);
        // 取消更新
        if (upgrade.getData().getAndroid_force() != 1) {
            builder.setNegativeButton(R.string.soft_update_cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            cancelUpdate = true;
                        }
                    });
        }
        mDownloadDialog = builder.create();
        //返回键不可关闭
        mDownloadDialog.setOnKeyListener(onKeyListener);
        //点击外部不关闭
        mDownloadDialog.setCanceledOnTouchOutside(false);
        mDownloadDialog.show();
        // 启动一个下载
        downloadApk();
    }

    /**
     * Same behavior as mOnKeyListener: the first back press is consumed so the update dialogs stay
     * open.
     */
    private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    };

    /**
     * 获取当前app的版本号
     */
    private int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private void downloadApk() {
        new DownloadApkThread().start();
    }

    /**
     * Streams the update file into a "download" folder on external storage in 1024-byte chunks,
     * only when storage is mounted. After each read it stores progress and posts DOWNLOAD. A read
     * of 0 or less posts DOWNLOAD_FINISH and ends the loop, while cancelUpdate ends it without
     * that message.
     */
    private class DownloadApkThread extends Thread {
        @Override
        public void run() {
            InputStream in = null;
            FileOutputStream out = null;
            HttpURLConnection conn = null;
            try {
                int length;
                // 判断是否挂载了SD卡
                String storageState = Environment.getExternalStorageState();
                if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                    String savePath = Environment.getExternalStorageDirectory()
                            + "/";
                    mSavePath = savePath + "download";
                    URL url = new URL("" + upgrade.getData().getAndroid_url());
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    int length2 = conn.getContentLength();
                    in = conn.getInputStream();
                    File file = new File(mSavePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File apkFile = new File(mSavePath, MYPACKAGENAME + ".apk");
                    apkPath = apkFile.getPath();
                    out = new FileOutputStream(apkFile);
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    while (true) {
                        length = in.read(buffer);
                        count = length + count;
                        // Percentage from bytes read and the server's content length. For example,
                        // 512000 of 1024000 bytes gives (512000/1024000)*100 = 50.
                        progress = (int) (((float) count / length2) * 100);
                        // 更新进度条
                        mHandler.sendEmptyMessage(DOWNLOAD);
                        if (length > 0) {
                            out.write(buffer, 0, length);
                        } else {
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        // 取消下载
                        if (cancelUpdate) {
                            break;

                        }

                    }
                    out.close();
                    in.close();

                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (in != null) in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (conn != null) conn.disconnect();
            }
            // Reached after success, cancel, an unmounted card or an IOException, so the progress
            // dialog closes in each of those cases.
            mDownloadDialog.dismiss();
        }
    }


    ;

    // 定义集合用来存放fragment通过id获取对应的fragment
    List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * 标示
     */
    private int check = 0;

    /**
     * When true, checkedListener reports leaving the previous tab and entering the new one through
     * UserStat.sendVisitStat.
     */
    public boolean statPageAction = false;

    /**
     * Starts at -1 so the first selection always counts as a change and its event stat is sent.
     */
    private int _currentFragmentIndex = -1;

    /**
     * Converts the checked button's id to its child index, shows that fragment and hides the
     * previous one, in two separate transactions. Tab 4 gets light status bar content and the
     * others dark, matching what setAndroidNativeLightStatusBar receives. Statistics are sent only
     * when the index actually changes.
     */
    private RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {

            int buttonid = radioGroup.indexOfChild(radioGroup.findViewById(i));

            HomeActivity.this.getFragmentManager().beginTransaction()
                    .show(fragments.get(buttonid)).commit();
            HomeActivity.this.getFragmentManager().beginTransaction()
                    .hide(fragments.get(check)).commit();
            check = buttonid;
            if (buttonid == 4) {
                setAndroidNativeLightStatusBar(HomeActivity.this, false);
            } else {
                setAndroidNativeLightStatusBar(HomeActivity.this, true);
            }

            if (_currentFragmentIndex != buttonid) {

                // The bounds check skips the leave stat while _currentFragmentIndex is still -1 on
                // the first selection.
                if (statPageAction && _currentFragmentIndex >= 0 && _currentFragmentIndex < fragments.size()) {
                    UserStat.sendVisitStat(fragments.get(_currentFragmentIndex), true);

                }

                _currentFragmentIndex = buttonid;

                if (statPageAction && _currentFragmentIndex >= 0 && _currentFragmentIndex < fragments.size()) {
                    UserStat.sendVisitStat(fragments.get(_currentFragmentIndex), false);
                }

                switch (buttonid) {
                    case 0:
                        UserStat.sendEventStat("关注");
                        break;
                    case 1:
                        UserStat.sendEventStat("视频");
                        break;
                    case 2:
                        UserStat.sendEventStat("融");
                        break;
                    case 3:
                        UserStat.sendEventStat("服务");
                        break;
                    case 4:
                        UserStat.sendEventStat("我的");
                        break;
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the unknown-sources settings screen re-shows the permission dialog when
        // the result is RESULT_OK; otherwise it does so only for a forced update.
        if (requestCode == INSTALL_CODE) {
            if (resultCode == RESULT_OK) {
                setInstallPermissionsDialog();
            } else {
                if (upgrade.getData().getAndroid_force() == 1) {
                    setInstallPermissionsDialog();
                }

            }

        }

        // Request code 100 with result 200 calls completeUserInfoPrompt with source 1, which opens
        // the profile screen without a confirm dialog.
        if (requestCode == 100 && resultCode == 200) {
            completeUserInfoPrompt(1);
        }


    }


    /**
     * Request codes: UPDATE_CODE for the storage permission, INSTALL_CODE for the
     * install-permission settings screen.
     */
    private int UPDATE_CODE = 7;
    private int INSTALL_CODE = 8;


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == UPDATE_CODE) {
            // An empty result array, such as from an interrupted request, is treated as denied; a
            // forced update then closes the activity.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("请开启存储权限后重试");
                if (upgrade.getData().getAndroid_force() == 1) {
                    finish();
                }
            } else {
                showDownloadDialog();
            }
        }
    }

    /**
     * Opens the system screen that lets this package install unknown apps; the result returns to
     * onActivityResult under INSTALL_CODE.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI), INSTALL_CODE);
    }

    /**
     * Rebuilds the path the download thread wrote to, and returns quietly if that file is missing.
     * A file whose signatures differ from the installed app's is deleted and not installed.
     */
    private void installApk() {
        File apkFile = new File(mSavePath, MYPACKAGENAME + ".apk");
        if (!apkFile.exists()) {
            return;
        }

        if (!hasMatchingSignature(apkFile)) {
            apkFile.delete();
            return;
        }

        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(mContext, MYPACKAGENAME + ".fileprovider", apkFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri,
                    "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    /**
     * Compares the archive's signing certificates with the installed app's as unordered sets, so
     * both must contain the same certificates, in any order. A null or empty signature array on
     * either side, an unreadable archive or a lookup failure returns false.
     */
    private boolean hasMatchingSignature(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || own.signatures == null || own.signatures.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(own.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Builds a two-state icon: the pressed and checked states use the pressed drawable, and any
     * other state falls to the image. The empty state set must be added last, because
     * StateListDrawable picks the first entry that matches and the empty set matches everything.
     * Both drawables get bounds equal to their minimum size.
     */
    public static StateListDrawable makeSelector(Context context, Drawable image, Drawable pressed) {
        image.setBounds(0, 0, image.getMinimumWidth(),
                image.getMinimumHeight());
        pressed.setBounds(0, 0, pressed.getMinimumWidth(),
                pressed.getMinimumHeight());

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                pressed);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked},
                pressed);

        stateListDrawable.addState(new int[]{}, image);
        return stateListDrawable;
    }

    /**
     * Starts a remote icon update for each of the five tab buttons; AddUpdateIconTask skips a
     * button whose two URLs are both empty.
     */
    public void UpdateTabIcons() {

        AddUpdateIconTask(R.id.tab_attention, DataModule.appSetting.gz_url, DataModule.appSetting.gz_on_url,
                R.drawable.tab_gz, R.drawable.tab_gz_on);

        AddUpdateIconTask(R.id.main_live_rb, DataModule.appSetting.sp_url, DataModule.appSetting.sp_on_url,
                R.drawable.tab_sp, R.drawable.btn_sp_on);

        AddUpdateIconTask(R.id.tab_rong, DataModule.appSetting.rong_url, DataModule.appSetting.rong_on_url,
                R.drawable.tab_rong, R.drawable.tab_rong_on);

        AddUpdateIconTask(R.id.tab_service, DataModule.appSetting.fw_url, DataModule.appSetting.fw_on_url,
                R.drawable.tab_fw, R.drawable.tab_fw_on);

        AddUpdateIconTask(R.id.tab_mine, DataModule.appSetting.wd_url, DataModule.appSetting.wd_on_url,
                R.drawable.tab_wd, R.drawable.tab_wd_on);
    }

    /**
     * Records an UpdateIconTask and starts one thread for it. The index is read before the add, so
     * it equals the task's position in _taskList, and it later travels as the message code to
     * _handler.
     */
    public void AddUpdateIconTask(int resid, String url, String on_url, int default_resid, int default_on_resid) {
        if (url.length() == 0 && on_url.length() == 0) {
            return;
        }

        int index = _taskList.size();

        UpdateIconTask task = new UpdateIconTask();
        task.resid = resid;
        task.url = url;
        task.on_url = on_url;
        task.normal = null;
        task.checked = null;
        task.default_resid = default_resid;
        task.default_on_resid = default_on_resid;
        _taskList.add(task);

        UpdateIconThread thread = new UpdateIconThread();
        thread.index = index;
        thread.start();
    }

    /**
     * Runs on an UpdateIconThread. It starts one Glide load for each non-empty URL and counts them
     * in wait_cnt, then blocks until every started load has released the task's semaphore once, on
     * success or failure. For example, a normal URL with an empty checked URL gives wait_cnt=1, so
     * a single release lets the thread post the index. wait_cnt is at least 1 here, because
     * AddUpdateIconTask returns early when both URLs are empty.
     */
    public void UpdateTabIcon(final int index, String url, String on_url) {
        UpdateIconTask task = _taskList.get(index);

        Log.v("tabicon", "--->");


        int wait_cnt = 0;
        if (url.length() > 0) {

            wait_cnt++;
            Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Only a delivered bitmap fills task.normal; the release still
                            // happens, so the waiting thread is never left blocked by this load.
                            if (resource != null) {
                                BitmapDrawable dw = new BitmapDrawable(resource);
                                task.normal = dw;
                            }

                            Log.v("tabicon", "ok 1");
                            task.semaphore.release();

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            Log.v("tabicon", "failed 1");
                            task.semaphore.release();
                        }
                    });
        }

        if (on_url.length() > 0) {
            wait_cnt++;

            Glide.with(this)
                    .asBitmap()
                    .load(on_url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                BitmapDrawable dw = new BitmapDrawable(resource);
                                task.checked = dw;
                            }

                            Log.v("tabicon", "ok 2");
                            task.semaphore.release();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            Log.v("tabicon", "failed 2");
                            task.semaphore.release();
                        }
                    });
        }


        try {
            Log.v("tabicon", "wait cnt=" + wait_cnt);
            // Waits for wait_cnt permits at once, then asks the UI thread to apply the result for
            // this index. An interruption skips the message, and the button keeps its current
            // icon.
            task.semaphore.acquire(wait_cnt);
            _handler.sendEmptyMessage(index);
            Log.v("tabicon", "task done!");
        } catch (Exception e) {

        }
    }

    /**
     * Runs on the UI thread from _handler. Nothing changes when both downloads failed or the
     * button is absent from the layout. A missing half is replaced by the task's built-in default
     * drawable, so a partial download still gives a full two-state icon.
     */
    private void UpdateTabIconWithIndex(int index) {
        Log.v("tabicon", "UpdateTabIconWithIndex:" + index);
        UpdateIconTask task = _taskList.get(index);

        if (task.normal == null && task.checked == null) {
            Log.v("tabicon", "==null");
            return;
        }

        RadioButton button = (RadioButton) findViewById(task.resid);
        if (button == null) {
            Log.v("tabicon", "ui not found!");
            return;
        }

        Drawable image = task.normal;
        Drawable on_image = task.checked;

        if (image == null) {
            image = getResources().getDrawable(task.default_resid);
        }

        if (on_image == null) {
            on_image = getResources().getDrawable(task.default_on_resid);
        }

        StateListDrawable sld = makeSelector(this, image, on_image);

        if (sld != null) {
            // Every custom icon is sized to the minimum width and height of home_live_bt, so
            // remote images of any size end up the same size, then set as the button's top
            // drawable.
            Drawable dd = getResources().getDrawable(R.drawable.home_live_bt);
            int w = dd.getMinimumWidth();
            int h = dd.getMinimumHeight();

            Log.v("tabicon", "w=" + w + ", h=" + h);

            sld.setBounds(0, 0, w, h);
            button.setCompoundDrawables(null, sld, null, null);
        } else {
            Log.v("tabicon", "sld==null");
        }

    }

    private ArrayList<UpdateIconTask> _taskList = new ArrayList<UpdateIconTask>();

    /**
     * Receives the task index as msg.what from UpdateTabIcon, moving the drawable work off the
     * loader thread onto the main looper.
     */
    private Handler _handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Log.v("tabicon", "receive message:" + msg.what);

            int index = msg.what;
            UpdateTabIconWithIndex(index);
        }
    };

    /**
     * Per-button state shared by the loader thread, the Glide callbacks and the UI thread. The
     * semaphore starts with 0 permits, so acquire blocks until the loads release it.
     */
    class UpdateIconTask {
        public int resid;
        public String url;
        public String on_url;
        public int default_resid;
        public int default_on_resid;
        public Drawable normal;
        public Drawable checked;

        public Semaphore semaphore = new Semaphore(0);
    }

    /**
     * The index is set before start() and selects which task this thread loads.
     */
    class UpdateIconThread extends Thread {

        public int index;

        @Override
        public void run() {
            super.run();

            UpdateIconTask task = _taskList.get(index);
            UpdateTabIcon(index, task.url, task.on_url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(APIConstants.LOG_TAG, "*******----->" + DataModule.jumpName);
        //判断跳转 ；
        if (DataModule.jumpName.equals("rong")) {
            ((RadioButton) tab_attention.getChildAt(2)).setChecked(true);
        } else if (DataModule.jumpName.equals("video")) {
            ((RadioButton) tab_attention.getChildAt(1)).setChecked(true);
            liveMainFragment.jumpColumn(0);
        } else if (DataModule.jumpName.equals("live")) {
            ((RadioButton) tab_attention.getChildAt(1)).setChecked(true);
            liveMainFragment.jumpColumn(1);
        }
        DataModule.jumpName = "";
    }
}

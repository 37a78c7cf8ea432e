package com.pribevan.xsb_main;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.torvavel.news.listen.AudioPlayerCompat;

import com.core.network.BaseTask;
import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.MVPPlugin;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.mainHelper.CreateHomeTab;
import com.pribevan.xsb_main.maintab.MainTabViewGroup;
import com.pribevan.xsb_splash.activity.GuideActivity;
import com.pribevan.xsb_splash.activity.HotStartActivity;
import com.pribevan.xsb_splash.activity.SplashActivity;
import com.pribevan.xsb_statistics.SWInitInterface;

/**
 * The news app's Application (android:name in the manifest). On the core application it keeps
 * the app's api address (scheme, host, environment), the main screen and its tabs, and carries
 * out the app's actions by code ({@link #doSomething}): the first-install agreement (1003), the
 * start of the SDKs once it is accepted (1000), the rest through {@link XSBDoSomethingUtil}.
 * It also shows the hot-start page when the app comes back from the background and the last
 * splash is at least {@link SplashActivity#AD_INTERVAL} old.
 */
public class XSBApplication extends XSBCoreApplication implements SWInitInterface {
    /**
     * statistics started (Utils.initStatistics)
     */
    public static boolean initSW;

    /**
     * api address: String.format(format, net_url_scheme, net_url_host, path)
     */
    public String format = "%s://%s/%s";
    public String net_url_scheme;
    public String net_url_host;
    /**
     * api environment (R.integer.news_has_change_api: 10 release host of the values)
     */
    public int news_has_change_api;
    /**
     * build type: 1 test, 2 pre-release, 3 release
     */
    public int type = 3;

    public boolean isInitSession;
    public String onReceiveClientId;
    public String singleLoginErrorMsg;
    /**
     * seconds of the app start, reported with app_terminate
     */
    public String view_start;
    /**
     * launcher component in use (the icon alias)
     */
    public ComponentName defaultComponentName;
    /**
     * status of the update download (DownloadManager.STATUS_*), -1 while none was started
     */
    public int currentUpdateDownStatus = -1;
    /**
     * bottom tabs of the main screen, kept while the app runs
     */
    public MainTabViewGroup tab_container;
    public MainActivity mainActivity;

    private int startedActivities;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // the core application is reachable (getInstance) from here on: the api's scheme and host come with it
        net_url_scheme = getString(R.string.net_url_scheme);
        net_url_host = getString(R.string.net_url_host_app);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        view_start = String.valueOf(System.currentTimeMillis() / 1000);
        news_has_change_api = getCurrentEnvironment();
        defaultComponentName = enabledIconAlias();
        registerActivityLifecycleCallbacks(new HotStartCallbacks());
        registerActivityLifecycleCallbacks(AppManager.getAppManager());
        // the channel module's http client (drake Net), with the app's request headers
        NetInitConfig.Companion.getInstance().init(this, new HeaderInterceptor());
        // the audio player (audio albums, voice news) and its side float over the resumed screen
        AudioPlayerCompat.init(this);
        // SDKs start only once the user has accepted the agreement (see doSomething 1000)
        if (!SPUtil.get().getBoolean(SplashActivity.isFirstInstall, true)) {
            XSBApplicationUtils.initSdks(this);
        }
    }

    /**
     * The launcher alias in use: the holiday alias changeAppIcon enabled, else the default one.
     */
    private ComponentName enabledIconAlias() {
        PackageManager pm = getPackageManager();
        for (Class<?> alias : new Class<?>[]{MainAliasActivity.MainAliasActivityOne.class, MainAliasActivity.MainAliasActivityTwo.class,
                MainAliasActivity.MainAliasActivityThree.class, MainAliasActivity.MainAliasActivityFour.class, MainAliasActivity.MainAliasActivityFive.class}) {
            ComponentName name = new ComponentName(this, alias.getCanonicalName());
            if (pm.getComponentEnabledSetting(name) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                return name;
            }
        }
        return new ComponentName(this, MainAliasActivity.MainAliasActivityDefault.class.getCanonicalName());
    }

    @Override
    public String getBaseUrl() {
        return Utils.getBaseUrl(this, true);
    }

    @Override
    public String getBaseUrlWithBackup(boolean useBackup) {
        return useBackup ? Utils.getBackupBaseUrl(this, true) : getBaseUrl();
    }

    @Override
    public String getNetUrlHost() {
        return net_url_host;
    }

    @Override
    public void doSomething(int type, Object... obj) {
        switch (type) {
            case 1000: // 用户同意协议
                XSBApplicationUtils.initSdks(this);
                break;
            case 1003: // 首次安装协议弹窗
                CreateHomeTab.showFirstInstallDialog();
                break;
            default:
                XSBDoSomethingUtil.Companion.doSomething(type, obj);
                break;
        }
    }

    @Override
    public void reportKafka(Object bean) {
        PluginManager.getPlugin(MVPPlugin.class).reportKafka(bean);
    }

    @Override
    public boolean isInterceptResponse(BaseTask task, Object host, int netRequestCode, boolean isSuccessful, Object... args) {
        return Utils.handleResponseIntercept(this, task, host, netRequestCode, isSuccessful, false, args);
    }

    @Override
    public boolean isInterceptResponse(BaseTask task, Object host, int netRequestCode, boolean isSuccessful, boolean isFromCache, Object... args) {
        return Utils.handleResponseIntercept(this, task, host, netRequestCode, isSuccessful, isFromCache, args);
    }

    @Override
    public void routerToUrl(String url, int requestCode) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            JumpUtils.activityJump(activity, url, requestCode);
        }
    }

    @Override
    public MainActivity getMainActivity() {
        return mainActivity;
    }

    @Override
    public void setMainActivity(Activity activity) {
        mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
    }

    @Override
    public boolean isMainActivityDestroy() {
        return mainActivity == null || mainActivity.isFinishing() || mainActivity.isDestroyed();
    }

    /**
     * Rules a first start must meet before the agreement counts as accepted; the app sets none.
     */
    public boolean checkRulerApp(Activity activity) {
        return activity != null;
    }

    /**
     * true while no activity of the app is started (the app is in the background)
     */
    public boolean processInBackground() {
        return startedActivities == 0;
    }

    /**
     * The fragment of a main-screen tab by its route (the tab's fragment tag).
     */
    public Fragment findMainTabFragment(String path) {
        if (mainActivity == null || mainActivity.isFinishing()) {
            return null;
        }
        return mainActivity.getSupportFragmentManager().findFragmentByTag(path);
    }

    // region SWInitInterface (statistics keys)

    @Override
    public String getSHWAnalyticsKey() {
        return getString(R.string.fourPowerAnalysis_APPEY);
    }

    @Override
    public String getWMAppKey() {
        return getString(R.string.fourPowerAnalysis_APPEY);
    }

    @Override
    public long getWMAppId() {
        try {
            return Long.parseLong(getTENANT_ID());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    @Override
    public String getWMAppUrl() {
        return getBaseUrl();
    }

    @Override
    public String getAccountId() {
        return getAccount() == null ? "" : getAccount().id;
    }

    // endregion

    /**
     * Counts the started activities; when the first one starts again after the app was in the
     * background, and the last splash is at least AD_INTERVAL old, the hot-start page is shown
     * over it.
     */
    private class HotStartCallbacks implements Application.ActivityLifecycleCallbacks {
        private boolean wasInBackground;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof SplashActivity || activity instanceof HotStartActivity) {
                SPUtil.get().put(SplashActivity.AD_INTERVAL_KEY, System.currentTimeMillis());
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
            if (startedActivities == 1 && wasInBackground) {
                wasInBackground = false;
                showHotStart(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
            if (startedActivities == 0 && !activity.isChangingConfigurations()) {
                wasInBackground = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == mainActivity) {
                mainActivity = null;
            }
        }

        private void showHotStart(Activity activity) {
            if (activity instanceof SplashActivity || activity instanceof HotStartActivity || activity instanceof GuideActivity) {
                return;
            }
            if (isMainActivityDestroy()) {
                return;
            }
            long last = SPUtil.get().getLong(SplashActivity.AD_INTERVAL_KEY, 0L);
            if (System.currentTimeMillis() - last < SplashActivity.AD_INTERVAL) {
                return;
            }
            Intent intent = new Intent(activity, HotStartActivity.class);
            intent.putExtra(SplashActivity.HOT_START_KEY, true);
            activity.startActivity(intent);
        }
    }
}

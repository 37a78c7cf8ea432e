/*
 * Builds the home screen around a bottom tab bar. The second-floor config is fetched first, then
 * the tab config, whose tabs are built on one background thread and attached on the main thread;
 * if the application already holds a parentless, unchecked tab group, that group is attached at
 * once instead. Attaching selects the default tab and starts the boot dialogs, whose three results
 * go to BootDialogHelper. Tab taps switch fragments through the presenter, and the black-and-white
 * mode from the function switches applies only while the default tab is shown. The activity
 * registers itself on the application and removes itself again in onDestroy.
 */
package com.pribevan.xsb_main;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorvivan.base.config.SwitchConfigs;
import com.lorvivan.base.utils.EventBusUtils;
import com.lorvivan.sidebar.HomeSidebarDialogFragment;
import com.pribevan.hz_ads.AdCallback;
import com.pribevan.hz_ads.AdsUtil;
import com.pribevan.hz_ads.model.AdResult;
import com.pribevan.hz_ads.model.ErrorEnum;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.mvp.news_title.MainTabBean;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.application.NewsApplication;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.widget.underFloor.NewsUnderFloorResponse;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb.loginregister.utils.SwitchUtils;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_main.bean.HomeConfigResponse;
import com.pribevan.xsb_main.bean.MainFunctionSwitcherResponse;
import com.pribevan.xsb_main.bean.MainHomeAdResponse;
import com.pribevan.xsb_main.databinding.ActivityMainBinding;
import com.pribevan.xsb_main.dialog.BootDialogHelper;
import com.pribevan.xsb_main.mainHelper.CreateHomeTab;
import com.pribevan.xsb_main.maintab.MainTabView;
import com.pribevan.xsb_main.maintab.MainTabViewGroup;

import com.selrovel.passport.util.SharedPreferencesUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 首页：底部 tab 由后台配置（app_nav/list）动态生成，每个 tab 对应一个 fragment；
 * 进入后依次处理启动弹框（版本更新、第三方广告、首页自定义弹框），并监听预警消息和侧边栏事件
 */
public class MainActivity extends BaseActivity<MainActivityPresenter> {

    private static final int NET_HOME_CONFIG = 1;
    private static final int NET_HOME_AD = 2;
    private static final int NET_UNDER_FLOOR = 3;

    /** 黑白（哀悼）模式，由功能开关下发 */
    private static boolean blackWhiteMode;

    /**
     * A single shared thread builds the tab groups, so two config responses are built one after
     * the other, never at the same time; being static, it outlives any one activity.
     */
    private static final ExecutorService tabExecutor = Executors.newSingleThreadExecutor();

    /**
     * Set in layoutAnnInitBind; onDestroy checks it for null before detaching the tab bar from its
     * frame.
     */
    ActivityMainBinding binding;
    /** 底部 tab 容器 */
    public MainTabViewGroup tab_container;
    /** 当前显示的 fragment */
    public Fragment currentShowFragment;
    /** 当前选中的 tab 位置 */
    public int currentPos = -1;
    /** 需要登录的广告：登录成功后打开 */
    public String adRouterUrl;
    /** 单点登录提示框 */
    public XSBDialog singleLoginDialog;

    /** 升级下载进度条 */
    public LinearLayout llDownloadProgress;
    /**
     * These download views are copied out of the binding in layoutAnnInitBind and stay null until
     * that runs; initDownloadProgress uses two of them.
     */
    public TextView tvMainDownText;
    public View llProgress;
    public ProgressBar pbDownUpdate;
    public ImageView downloadProgressClose;

    /**
     * Kept with its LocalBroadcastManager so onDestroy can unregister it from the same manager.
     */
    private BroadcastReceiver weatherLogoReceiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * 默认选中的 tab：第一个 tab 配置的 default_module_index，超出时取最后一个
     */
    public static int getDefaultChooseIndex(MainTabViewGroup tabGroup) {
        // With no tab group or no tabs, 0 is returned, so callers never index past the end.
        if (tabGroup == null || tabGroup.getChildCount() == 0) {
            return 0;
        }
        // The default index is read from the first tab's bean only; a tag that is not a
        // MainTabBean gives 0.
        Object first = tabGroup.getChildView(0).getTag(R.id.tag_item_position);
        int index = first instanceof MainTabBean ? ((MainTabBean) first).default_module_index : 0;
        // Clamped to the range from 0 to the last tab: with 4 tabs an index of 7 gives 3, and -2
        // gives 0.
        return Math.max(0, Math.min(tabGroup.getChildCount() - 1, index));
    }

    /**
     * Static, so it holds the mode from the last switch response any MainActivity received.
     */
    public static boolean isBlackWhiteMode() {
        return blackWhiteMode;
    }

    @Override
    public void layoutAnnInitBind() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        llDownloadProgress = binding.newsMainLlDownloadProgress;
        tvMainDownText = binding.tvMainDownText;
        llProgress = binding.llProgress;
        pbDownUpdate = binding.pbDownUpdate;
        downloadProgressClose = binding.downloadProgressClose;
    }

    @Override
    public void initView(MainActivityPresenter presenter) {
        // The application keeps a reference to this activity; onDestroy clears it only if it still
        // points here.
        XSBApplication application = (XSBApplication) XSBCoreApplication.getInstance();
        application.mainActivity = this;
        //主界面在运行：链接直接在其上打开（UriOpenActivity.jump）
        application.setTag(R.id.isAppRunning, true);

        MainTabViewGroup tabGroup = application.tab_container;
        // A stored tab group is reused only while it has no parent and no checked tab; otherwise
        // both configs are fetched again.
        if (tabGroup != null && tabGroup.getParent() == null && tabGroup.getCheckedPosition() < 0) {
            attachTabs(tabGroup);
        } else {
            loadUnderFloorConfig();
        }

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        weatherLogoReceiver = presenter.getWeatherLogoBroadcast(this, localBroadcastManager);
        Utils.loadDisasterIcons(this);

        //侧边栏
        EventBusUtils.INSTANCE.get(getString(R.string.JUMP_PATH_HOME_SIDEBAR)).observe(this, args -> {
            // The tag check keeps a second event from showing another sidebar over one already
            // shown.
            if (getSupportFragmentManager().findFragmentByTag("homeSidebar") == null) {
                new HomeSidebarDialogFragment().show(getSupportFragmentManager(), "homeSidebar");
            }
        });

        //站点切换：切换页选定的站点（回到主页面时）、其他页面要求立即切换的站点，取到站点版本后切换
        androidx.lifecycle.Observer<Object> switchTenant = tenant -> SwitchUtils.INSTANCE.getTenantVersion(this, String.valueOf(tenant), null, null, null, null, getSupportFragmentManager());
        // Both events run the same observer, which passes the tenant as text to
        // SwitchUtils.getTenantVersion.
        EventBusUtils.INSTANCE.get(SwitchConfigs.SWITCH_WHEN_RESUME).observe(this, switchTenant);
        EventBusUtils.INSTANCE.get(SwitchConfigs.SWITCH_IMMEDIATELY).observe(this, switchTenant);
        //站点已切换（SwitchUtils.switchToTenant 记下 switch_tenant_id）：以新站点重新打开主页面
        EventBusUtils.INSTANCE.get("switch_tag").observe(this, switched -> {
            // The saved tenant id is set on the application before the restart, and clearing the
            // task while finishing this activity leaves a single fresh MainActivity.
            XSBCoreApplication.getInstance().setTENANT_ID(SharedPreferencesUtil.getInstance().getString("switch_tenant_id"));
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });

        MainActivityPresenter.changeAppIcon();
        //听新闻悬浮条：在底部 tab 之上
        initListenNews(R.dimen.news_fragment_tab_height, true);
    }

    /**
     * 首页二楼配置（minus1floor/config）：首页的二楼控件创建时从 application 的 tag 读取，所以先于底部 tab 取得，
     * 取得与否都接着请求底部导航
     */
    private void loadUnderFloorConfig() {
        CreateTaskFactory.createTask(new NetCallBack() {
            @MvpNetResult(isSuccess = false, netRequestCode = NET_UNDER_FLOOR)
            public void getUnderFloorConfigFail(String msg, int code) {
                loadHomeConfig();
            }

            @MvpNetResult(netRequestCode = NET_UNDER_FLOOR)
            public void getUnderFloorConfigSuccess(NewsUnderFloorResponse response) {
                XSBCoreApplication.getInstance().setTag(R.id.news_main_NewsUnderFloorResponse, response);
                loadHomeConfig();
            }
        }, NewsApplication.getApi().getUnderFloorConfig(), NET_UNDER_FLOOR);
    }

    /**
     * 请求底部导航配置，在后台线程创建 tab（tab 图片同步加载）后回到主线程显示
     */
    private void loadHomeConfig() {
        // app_nav/list with no parameters is also the news channels' request (getNavList), cached under
        // the same key: the tabs are cached under a key of their own
        com.pribevan.xsb_core_net.XSBBaseTask homeConfig = (com.pribevan.xsb_core_net.XSBBaseTask) CreateTaskFactory.createService(Api.class).getHomeConfig();
        CreateTaskFactory.createTask(new NetCallBack() {
            @MvpNetResult(isSuccess = false, netRequestCode = NET_HOME_CONFIG)
            public void getHomeConfigFail(String msg, int code) {
                // The response can arrive after the activity has finished, so the boot dialogs
                // start only while it is alive.
                if (!isFinishing() && !isDestroyed()) {
                    startBootDialogs();
                }
            }

            @MvpNetResult(netRequestCode = NET_HOME_CONFIG)
            public void getHomeConfigSuccess(HomeConfigResponse response) {
                // the settings screen reads the tabs from here (home position row)
                com.pribevan.mvp.utils.SPUtil.get().put(XSBCoreApplication.getInstance().isBaseTenant() ? "homeConfigJson" : "homeConfigJson" + XSBCoreApplication.getInstance().getTENANT_ID(), com.alibaba.fastjson.JSON.toJSONString(response));
                // Created here on the main thread, so the background task can post its result back
                // to it.
                Handler handler = new Handler(Looper.getMainLooper());
                // The tabs are built on the single tab thread, and the group is only attached
                // after being posted back to the main thread.
                tabExecutor.execute(() -> {
                    MainTabViewGroup group = CreateHomeTab.buildTabGroup(response);
                    handler.post(() -> {
                        // If the activity is closing by the time the build ends, the group is
                        // dropped without being attached.
                        if (!isFinishing() && !isDestroyed()) {
                            attachTabs(group);
                        }
                    });
                });
            }
        }, homeConfig.setCacheKey("homeConfig"), NET_HOME_CONFIG);
    }

    /**
     * 显示底部 tab，选中默认 tab，然后开始启动弹框
     */
    public void attachTabs(MainTabViewGroup tabGroup) {
        XSBApplication application = (XSBApplication) XSBCoreApplication.getInstance();
        // Stored on the application as well, which lets a later MainActivity reuse the same group
        // in initView.
        application.tab_container = tabGroup;
        tab_container = tabGroup;
        tabGroup.setId(R.id.news_main_bottom_tab_id); // the second floor hides the tab bar by this id while it is open
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM);
        // Gravity BOTTOM pins the bar to the bottom of the main frame, over the fragment content.
        binding.newsMainFlMain.addView(tabGroup, lp);
        tabGroup.setOnTabSelectListener(this::onTabSelect);
        // An empty group gets no selection, but the boot dialogs still start.
        if (tabGroup.getChildCount() > 0) {
            selectTab(getDefaultChooseIndex(tabGroup));
        }
        // The boot dialogs start on each attach; when the tab config fails, they start from the
        // failure callback instead.
        startBootDialogs();
    }

    /**
     * 选中第 position 个 tab
     */
    public void selectTab(int position) {
        // Positions out of range, and calls made before any tab bar exists, are ignored.
        if (tab_container == null || position < 0 || position >= tab_container.getChildCount()) {
            return;
        }
        MainTabView tab = tab_container.getChildView(position);
        // check runs only when onTabSelect switched fragments, so taps on jump-only tabs and
        // repeat taps leave the checked tab as it was.
        if (onTabSelect(tab, position)) {
            tab_container.check(position);
        }
    }

    /**
     * tab 点击：没有 fragment 的 tab（发帖）只跳转；重复点击配置了链接时打开链接；否则切换 fragment
     *
     * @return true 切换到该 tab
     */
    private boolean onTabSelect(MainTabView tab, int position) {
        // Each tab carries three tags: its route path, its bean and, as the plain tag, its
        // fragment.
        Object pathTag = tab.getTag(R.id.mainTabTag_path);
        String path = pathTag == null ? null : pathTag.toString();
        Object bean = tab.getTag(R.id.tag_item_position);
        MainTabBean tabBean = bean instanceof MainTabBean ? (MainTabBean) bean : null;
        Object fragmentTag = tab.getTag();
        // A tab with no fragment only opens its path, if it has one, and returns false, so the
        // previous tab stays the current one.
        if (!(fragmentTag instanceof Fragment)) {
            if (!TextUtils.isEmpty(path)) {
                JumpUtils.activityJump(this, path);
            }
            return false;
        }
        Fragment fragment = (Fragment) fragmentTag;
        // Tapping the current tab again never shows it anew; it opens repeat_click_link only when
        // repeat_click is on and the link is not empty.
        if (position == currentPos) {
            if (tabBean != null && tabBean.repeat_click && !TextUtils.isEmpty(tabBean.repeat_click_link)) {
                JumpUtils.activityJump(this, tabBean.repeat_click_link);
            }
            return false;
        }
        // Without a bean, the status bar text defaults to dark.
        boolean isDarkText = tabBean == null || tabBean.isStatusBarDark;
        // The presenter gets the previous fragment from currentShowFragment; this method does not
        // assign that field itself.
        presenter.showFragment(tab, path, fragment, this, isDarkText, currentShowFragment);
        currentPos = position;
        // Checked again on every switch, because the mode depends on which tab is current.
        if (blackWhiteMode) {
            setActivityBlackModeOnTab();
        }
        return true;
    }

    /**
     * 黑白模式只作用于默认首页 tab
     */
    private void setActivityBlackModeOnTab() {
        // Grey only on the default tab: with a default index of 0, switching to tab 2 turns the
        // mode off, and switching back to 0 turns it on again.
        XSBDoSomethingUtilKt.setActivityBlackMode(this, blackWhiteMode && currentPos == getDefaultChooseIndex(tab_container));
    }

    /**
     * 启动弹框：版本更新、第三方广告、首页自定义弹框，三个结果都返回后由 BootDialogHelper 按优先级显示
     */
    private void startBootDialogs() {
        presenter.checkVersion();
        AdsUtil.INSTANCE.getDialogAds(new AdCallback() {
            @Override
            public void onGetAds(@NonNull List<AdResult> list) {
                // Only the first ad of a non-empty list is kept, and an empty list counts as no ad
                // without a failure.
                BootDialogHelper.getInstance().setAdResult(list.isEmpty() ? null : list.get(0), false);
            }

            @Override
            public void onNoAds(@NonNull ErrorEnum errorEnum) {
                BootDialogHelper.getInstance().setAdResult(null, false);
            }

            @Override
            public void onError(@NonNull String msg) {
                // An error passes true as the failure flag, while onNoAds reports the same null
                // result with false.
                BootDialogHelper.getInstance().setAdResult(null, true);
            }
        });
        CreateTaskFactory.createTask(new NetCallBack() {
            @MvpNetResult(isSuccess = false, netRequestCode = NET_HOME_AD)
            public void getHomeAdFail(String msg, int code) {
                // A failed home ad request reports null with the failure flag set, the same way an
                // ad error does.
                BootDialogHelper.getInstance().setHomeAdResponse(null, true);
            }

            @MvpNetResult(netRequestCode = NET_HOME_AD)
            public void getHomeAdSuccess(MainHomeAdResponse response) {
                BootDialogHelper.getInstance().setHomeAdResponse(response, false);
            }
        }, CreateTaskFactory.createService(Api.class).getHomeAd(), NET_HOME_AD);
    }

    /**
     * 升级下载进度条：关闭按钮隐藏进度条
     */
    public void initDownloadProgress() {
        // The close button only hides the progress bar; nothing else about the download is touched
        // here.
        downloadProgressClose.setOnClickListener(v -> llDownloadProgress.setVisibility(View.GONE));
    }

    public void getDisasterIconsFail(String msg, int code) {
    }

    /**
     * 功能开关返回：更新黑白模式
     */
    public void getDisasterIconsSuccess(MainFunctionSwitcherResponse data) {
        // A null response leaves the previous mode and switches unchanged.
        if (data == null) {
            return;
        }
        // Saved in the static field, so later tab switches apply it too.
        blackWhiteMode = data.black_white_mode;
        XSBApplicationUtils.applyFunctionSwitchers((XSBApplication) XSBCoreApplication.getInstance(), data, false);
        // Before the tabs exist there is no current tab to recolour; onTabSelect applies the mode
        // once a tab is chosen.
        if (tab_container != null) {
            setActivityBlackModeOnTab();
        }
    }

    /**
     * 切换昼夜模式
     *
     * @param isNight 是否夜间模式
     * @param isForce 强制切换：不再跟随系统
     */
    public void setNightAndDayMode(boolean isNight, boolean isForce) {
        // Only a day switch that is not forced follows the system: night with or without force
        // gives YES, a forced day gives NO, and a plain day gives FOLLOW_SYSTEM.
        int mode = isNight ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        if (!isForce && !isNight) {
            mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }
        // Set on this activity's delegate only, not for the whole app.
        getDelegate().setLocalNightMode(mode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter may consume the key, with false passed as its third argument; the default
        // handling runs only when it returns false.
        if (presenter != null && presenter.onKeyDown(this, keyCode, false)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a login started for an ad, the saved route opens only if the user is now logged
        // in, and it is cleared either way so it cannot open twice.
        if (requestCode == MainActivityPresenter.TO_LOGIN_REQUEST) {
            //登录后打开需要登录的广告
            if (XSBCoreApplication.getInstance().isLogin() && !TextUtils.isEmpty(adRouterUrl)) {
                JumpUtils.activityJump(this, adRouterUrl);
            }
            adRouterUrl = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered only when both were set up in initView.
        if (localBroadcastManager != null && weatherLogoReceiver != null) {
            localBroadcastManager.unregisterReceiver(weatherLogoReceiver);
        }
        XSBApplication application = (XSBApplication) XSBCoreApplication.getInstance();
        // The application's reference and its running flag are cleared only if they still belong
        // to this instance; a newer MainActivity may already have taken them over.
        if (application.mainActivity == this) {
            application.mainActivity = null;
            application.setTag(R.id.isAppRunning, false);
        }
        // Detaching the bar from this layout lets the application's stored group be attached to a
        // later MainActivity, which initView allows only for a group with no parent.
        if (binding != null && tab_container != null && tab_container.getParent() == binding.newsMainFlMain) {
            binding.newsMainFlMain.removeView(tab_container);
        }
        if (tab_container != null) {
            // The listener points back at this activity through onTabSelect, so it is dropped
            // before the group outlives it.
            tab_container.setOnTabSelectListener(null);
        }
        super.onDestroy();
    }
}

/*
 * Base screen for the app's MVP views: on a fresh start it hands the intent extras to the
 * subclass, binds the layout and views, creates the presenter and passes it to initView. After a
 * system restore it skips that setup and relaunches the main screen instead. It also wires
 * title-bar clicks, swipe-to-go-back, progress dialogs, location and permission results, page
 * analytics and a density override. The presenter, title view, sliding pane and location receiver
 * are held in fields, and onDestroy releases them in a fixed order.
 */
package com.pribevan.mvp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.core.network.BaseTask;
import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.ListenNewsPlugin;
import com.lorvivan.base.utils.EventBusUtils;
import com.tormenix.xsb_permissions.PermissionsUtils;
import com.pribevan.lib_annotation.LayoutAnnInit;
import com.pribevan.lib_annotation.LayoutAnnInterface;
import com.pribevan.mvp.location.LocationUtils;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.ClassUtils;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.ProgressDialogUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.mvp.widget.CustomProgressDialog;
import com.pribevan.mvp.widget.MySlidingPaneLayout;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.umeng_tools.share.UMengShare;
import com.pribevan.umeng_tools.share.listener.UMengShareSimpleListener;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public abstract class BaseActivity<P extends IBasePresenter> extends AppCompatActivity implements LayoutAnnInterface, IBaseView
        , TitleView.OnLeftClickListener, TitleView.OnRightClickListener {
    public static final int _10020 = 10020;
    public List<View> currentWebViews;//当前页面的webView的集合
    /**
     * Null until registerLocationReceiver runs. unregisterReceiverLocation does not clear it, so
     * later unregister calls go to the same receiver and rely on that method's catch.
     */
    BaseActivity<P>.MyLocationBroadcastReceiver locationBroadcastReceiver;
    public TitleView titleView;
    public P presenter;
    CustomProgressDialog dialog;
    private UMengShare.ImageBuilder shareBuilder;
    UMengShareSimpleListener shareListener;
    public boolean hasShowSingleLoginDialog;//用于控制是否已经弹框过挤出登陆的提示框
    public MySlidingPaneLayout slidingPaneLayout; // 右滑返回View

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, when the layout bind has had the chance to create the sliding pane.
        // convertActivityToTranslucent does nothing if slidingPaneLayout is still null.
        convertActivityToTranslucent();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // android 8.0，解决在设置了透明状态栏的时候，界面中如果有配置 android:screenOrientation="portrait" 想改成只能竖屏显示的Activity 闪退
        if (isNeedFixOrientation() && Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // Clears the fixed orientation in the activity info before super.onCreate. Android 8.0
            // throws there when a translucent or floating activity asks for a fixed orientation.
            fixOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        super.onCreate(savedInstanceState);
        // android 8.0，解决在设置了透明状态栏的时候，界面中如果有配置 android:screenOrientation="portrait" 想改成只能竖屏显示的Activity 闪退
        if (isNeedFixOrientationAfterOnCreate() && Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // Portrait is applied only after super.onCreate has passed that check.
            // isNeedFixOrientationAfterOnCreate can opt out of this second step.
            fixOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A restored activity skips layout binding and presenter creation entirely, so presenter
        // stays null and onDestroy takes the removeApiCall branch instead.
        if (savedInstanceState != null) {
            checkSavedInstanceState();
        } else {
            if (getIntent().getExtras() != null) {
                onArgumentsHandle(getIntent().getExtras());
            }
            // The layout must exist before ButterKnife binds, because the bind looks up the
            // annotated views in the content that was just set.
            layoutAnnInitBind();
            butterKnifeBind();
            // The presenter exists before initView, so subclasses can use it there.
            presenter = getPresenter();
            initView(presenter);
            // Runs last, so titleView, if the layout bind set one, supplies the status-bar
            // placeholder.
            setStatusBarTextColor();
        }
        Log.e("API_LOG-------当前跳转页面路径------", getClass().toString());
    }

    /**
     * activity每次可见时走的方法
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause, and release follows in
        // onDestroy. All three share this switch, so overriding it turns the whole set off.
        if (UMengPageAnalytics())
            UMengToolsInit.onPageStart(this);
    }

    /**
     * 是否采取手动页面统计，如果不需要，则复写此方法，并返回false
     */
    public boolean UMengPageAnalytics() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (UMengPageAnalytics())
            UMengToolsInit.onPageEnd(this);
    }

    /**
     * Public entry point so outside code can deliver a result through the protected
     * onActivityResult.
     */
    public void onActivityResultBase(int requestCode, int resultCode, @Nullable Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 单点登录后调用，子类可复写
     */
    public void afterSingleLogin() {

    }

    /**
     * activity被系统重建（savedInstanceState不为空）时执行
     */
    public void checkSavedInstanceState() {
        // 跳转到主页面，当前页面不是MainActivity时关闭
        Intent intent = JumpUtils.queryIntent(this, getString(R.string.main_activity_path));
        // When the main screen resolves, the flags clear the whole task so it becomes the only
        // activity. Otherwise the activity relaunches its own class without extra flags.
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent = new Intent(this, getClass());
        }
        // A failed start is swallowed, and the finish check below still runs.
        try {
            startActivity(intent);
        } catch (Exception e) {
        }
        // Any class whose canonical name contains "MainActivity" stays open. Anonymous or local
        // classes have a null canonical name and are not finished either.
        if (getClass().getCanonicalName() != null && !getClass().getCanonicalName().contains("MainActivity"))
            finish();
    }

    @Override
    public void finish() {
        super.finish();
        // finishAnim runs after super.finish. That is where an override can set the closing
        // transition.
        finishAnim();
    }

    /**
     * 关闭页面时的动画，子类可复写
     */
    public void finishAnim() {
    }

    /**
     * 初始化视图
     *
     * @param p 持有对应Presenter类的对象
     */
    public abstract void initView(final P p);

    @Override
    public View createSwipeBackView(int id) {
        // The pane wraps the layout resource and forwards its three swipe events to the
        // overridable hooks below. The stored field is what setSwipeBack, setTitleView,
        // convertActivityToTranslucent and onDestroy test for null.
        slidingPaneLayout = MySlidingPaneLayout.getMySlidingPaneLayout(this)
                .setListener(new MySlidingPaneLayout.OnSwipeBackListener() {
                    @Override
                    public void onPanelOpened(View panel) {
                        BaseActivity.this.onPanelOpened(panel);
                    }

                    @Override
                    public void onPanelSlide(View panel, float slideOffset) {
                        BaseActivity.this.onPanelSlide(panel, slideOffset);
                    }

                    @Override
                    public void tryCaptureViewListener(View panel) {
                        BaseActivity.this.tryCaptureViewListener(panel);
                    }
                })
                .addView(id, false);
        return slidingPaneLayout;
    }

    public View createSwipeBackView(View view_Body) {
        slidingPaneLayout = MySlidingPaneLayout.getMySlidingPaneLayout(this)
                .setListener(new MySlidingPaneLayout.OnSwipeBackListener() {
                    @Override
                    public void onPanelOpened(View panel) {
                        BaseActivity.this.onPanelOpened(panel);
                    }

                    @Override
                    public void onPanelSlide(View panel, float slideOffset) {
                        BaseActivity.this.onPanelSlide(panel, slideOffset);
                    }

                    @Override
                    public void tryCaptureViewListener(View panel) {
                        BaseActivity.this.tryCaptureViewListener(panel);
                    }
                })
                .addView(view_Body, false);
        return slidingPaneLayout;
    }

    /**
     * 开始侧滑时将页面转为透明
     *
     * @param view_Body
     */
    public void tryCaptureViewListener(View view_Body) {
        convertActivityToTranslucent();
    }

    /**
     * 页面可侧滑且未关闭时，将Activity转为透明
     */
    public void convertActivityToTranslucent() {
        // Skips activities that have no swipe pane and activities that are already closing, so
        // converting never targets a finishing window.
        if (slidingPaneLayout != null && !isFinishing() && !isDestroyed()) {
            StatusBarUtils.convertActivityToTranslucent(this);
        }
    }

    /**
     * 设置是否可以侧滑返回
     */
    public void setSwipeBack(boolean enable) {
        if (slidingPaneLayout != null) {
            // Disabling sets the touch offset to 0, and enabling restores the dimension resource.
            // A null pane makes this a no-op.
            slidingPaneLayout.setTouchLeftOffset(enable ? getResources().getDimension(R.dimen.MySlidingPaneLayout_touchLeftOffset) : 0f);
        }
    }

    public void onPanelSlide(View panel, float slideOffset) {

    }

    /**
     * 侧滑打开时返回上级页面
     *
     * @param panel
     */
    public void onPanelOpened(View panel) {
        finish();
    }

    /**
     * 设置状态栏，并使用深色状态栏文字
     */
    public void setStatusBarTextColor() {
        // Prefers the title view's own status-bar placeholder. Without a title view it falls back
        // to a view with id view_status_bar, which may be absent from the layout.
        StatusBarUtils.setStatusBar(this, titleView != null ? titleView.getView_statusBar() :
                findViewById(R.id.view_status_bar));
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

    @Override
    public void onLeftClick(View v, int clickType) {
        // Click type 0 maps to the first left action and 1 to the second. Any other value is
        // ignored.
        switch (clickType) {
            case 0:
                onLeftOneClick(v);
                break;
            case 1:
                onLeftTwoClick(v);
                break;
        }
    }

    @Override
    public void onRightClick(View v, int width) {
        // The second argument acts as a click type despite its name: 2 and 4 go to the first right
        // action, 3 and 5 to the second, and any other value does nothing.
        switch (width) {
            case 2:
                onRightOneClick(v);
                break;
            case 3:
                onRightTwoClick(v);
                break;
            case 4:
                onRightOneClick(v);
                break;
            case 5:
                onRightTwoClick(v);
                break;
        }
    }

    protected void onLeftOneClick(View v) {
        finish();
    }

    protected void onLeftTwoClick(View v) {
    }

    /**
     * The intent's extras, handed over before the layout and initView.
     */
    protected void onArgumentsHandle(Bundle bundle) {
    }

    protected void onRightOneClick(View v) {
    }

    protected void onRightTwoClick(View v) {
    }

    @Override
    public void showProgressDialog(String message, boolean cancelable) {
        // The helper gets the previous dialog and returns the one to keep, so repeated calls reuse
        // a single field.
        dialog = ProgressDialogUtils.showProgressDialog(this, dialog, message, cancelable);
    }

    @Override
    public void showProgressDialog(String message) {
        showProgressDialog(message, true);//默认都可以点击让其消失
    }

    @Override
    public void disMissProgress() {
        ProgressDialogUtils.disProgressDialog(dialog);
    }

    @Override
    public void disMissProgressError(String message, int errorCode) {
        disMissProgress();
    }

    @Override
    protected void onDestroy() {
        // Resets the single-login flag and drops the location receiver before the dialog and views
        // are torn down.
        hasShowSingleLoginDialog = false;
        unregisterReceiverLocation();
        ProgressDialogUtils.destroyDialog(dialog);
        ProgressDialogUtils.destroyView(slidingPaneLayout, titleView);
        if (UMengPageAnalytics())
            UMengToolsInit.release(this);
        // An exception from the framework's onDestroy is logged and swallowed, so the presenter
        // cleanup below still runs.
        try {
            super.onDestroy();
        } catch (Exception e) {
            LogUtils.logCallback("-----------销毁activity异常--可以暂时不理，后面需要排查原因（销毁ServiceActivity的时候会崩溃）----------->");
        }
        // Without a presenter, for example after a restore, pending network calls registered for
        // this activity are removed directly.
        if (presenter != null)
            presenter.onDestroy();
        else
            CreateTaskFactory.removeApiCall(this);
    }

    public void butterKnifeBind() {
        ButterKnife.bind(this);
    }

    public void layoutAnnInitBind() {
        // Binds the layout declared through the annotation processor, using xsb_view_title as the
        // title view id.
        LayoutAnnInit.bind(this, R.id.xsb_view_title);
    }

    @Override
    public void setTitleView(View vTitle) {
        if (vTitle == null)
            return;
        titleView = (TitleView) vTitle;
        titleView.setOnLeftClickListener(this);
        titleView.setOnRightClickListener(this);
        if (slidingPaneLayout != null && slidingPaneLayout.getChildCount() > 1 && slidingPaneLayout.getChildAt(1) != null && slidingPaneLayout.getChildAt(1).getFitsSystemWindows()) {//内容布局已适配系统窗口时，隐藏标题栏的状态栏占位
            if (titleView != null)
                titleView.getView_statusBar().setVisibility(View.GONE);
        }
    }

    public void setTitleViewBg(String color) {
    }

    public P getPresenter() {
        // Resolves the presenter from this class's generic type argument. Subclasses may override
        // it to build one themselves.
        return ClassUtils.getPresenter(this);
    }

    /**
     * 设置窗口状态栏颜色
     *
     * @param colorID
     */
    public void setWindowStatusBarColor(int colorID) {
        StatusBarUtils.setWindowStatusBarColor(this, colorID);
    }

    /**
     * One-shot receiver: it reports a single location result and then unregisters itself.
     */
    public class MyLocationBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            AMapLocation location = intent.getParcelableExtra("LocationService_ACTION_Key");
            // A broadcast without a location keeps the last stored LocationUtils.newLocation, so
            // the callback may get an older fix or null.
            if (location != null)
                LocationUtils.newLocation = location;
            XSBCoreApplication.getInstance().doSomething(1008);
            // Permission code 0 marks a delivered result. The denial path in
            // onRequestPermissionsResult passes -1 with a null location.
            onLocationCallBack(LocationUtils.newLocation,0);
            unregisterReceiverLocation();
        }
    }

    public void registerLocationReceiver() {
        // Dropping any earlier receiver first keeps a second call from leaving two receivers
        // registered.
        unregisterReceiverLocation();
        locationBroadcastReceiver = new MyLocationBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LocationService_ACTION");
        // Registered as not exported, so only broadcasts from inside the app with action
        // LocationService_ACTION reach it.
        Utils.registerNotExportedReceiver(this, locationBroadcastReceiver, intentFilter);
    }

    public void unregisterReceiverLocation() {
        if (locationBroadcastReceiver != null)
            try {
                unregisterReceiver(locationBroadcastReceiver);
            } catch (Exception e) {

            }
    }

    /**
     * 开启定位服务
     */
    public void startLocation() {
        // The receiver is registered only when the subclass opts in. With the default false,
        // onLocationCallBack fires only on the permission-denied path.
        if (isOnCallBackLocation()) {
            registerLocationReceiver();
        }
        String[] permisionItems = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};

        int PermissionWRITE_SETTINGS= PermissionsUtils.getPermissionStatus(this,permisionItems[0]);
        int PermissionDRAW_OVERLAYS= PermissionsUtils.getPermissionStatus(this,permisionItems[1]);

        // Only when both location statuses are nonzero does it go through the LocationUtils
        // permission check. Otherwise it feeds LocationUtils a result for request 101 with both
        // grants at 0, the value of PERMISSION_GRANTED.
        if (PermissionWRITE_SETTINGS!=0 && PermissionDRAW_OVERLAYS!=0) {
            LocationUtils.setLocationIng(true);
            LocationUtils.checkPermissions(this);
        } else {
            LocationUtils.setLocationIng(true);
            // Takes the same path as a real grant for request code 101 in
            // onRequestPermissionsResult, without showing a permission dialog.
            LocationUtils.onRequestPermissionsResult(101,permisionItems,new int[]{0,0});
        }
    }

    /**
     * 设置是否是点击定位回调
     * 点击定位时设置
     */
    protected boolean isOnCallBackLocation() {
        return false;
    }

    /**
     * 定位回调，子类重写
     */
    public  void onLocationCallBack(AMapLocation location, int permission) {

    }

    /**
     * 返回自定义布局的 layout_id
     */
    @Override
    public int layoutId() {
        return 0;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.logCallback("-------BaseActivity----onRequestPermissionsResult----------->" + requestCode);
        PermissionsUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        // Codes 101 and 102 are location requests, and only the first grant result decides. With
        // grantResults empty, for example a cancelled dialog, the request counts as denied.
        if (requestCode == 101 || requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//授予权限
                LocationUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
            } else {//失败回调
                // On denial it clears the locating flag, reports a null location with -1 and drops
                // the receiver, so no later broadcast reaches the callback.
                LocationUtils.setLocationIng(false);
                onLocationCallBack(null,-1);
                unregisterReceiverLocation();
            }
        }
        if (requestCode == 10101) {
            //用于处理分享，走系统分享时的 权限申请
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only a grant is forwarded, together with the stored share builder and listener.
                // A denial for 10101 does nothing.
                UMengToolsInit.onRequestPermissionsResult(this, requestCode, permissions, grantResults, shareBuilder, shareListener);
            }
        }
    }

    /**
     * 读取设备渠道配置，值为1时使用自定义屏幕密度
     */
    public static int isUseSystemConfig() {
        // Read once per activity through the lazy DeviceChannel cache in getResources.
        return XSBCoreApplication.getInstance().getResources().getInteger(R.integer.DeviceChannel);
    }

    /**
     * -1 means not yet read. The first getResources call replaces it with the configured channel.
     */
    public int DeviceChannel = -1;

    @Override
    public Resources getResources() {
        // The channel is resolved on the first call, which can come from the framework before
        // onCreate.
        if (DeviceChannel == -1)
            DeviceChannel = isUseSystemConfig();
        if (DeviceChannel != 1)//非1时走系统配置
            return super.getResources();
        // Channel 1 builds a fresh configuration reset to defaults, so everything except the
        // density set below takes its default value.
        Configuration configuration = new Configuration(super.getResources().getConfiguration());
        //将配置重置为默认值
        configuration.setToDefaults();
        //手动设置新的屏幕密度
        int densityDpi = DensityHelper.matchTheoryDpi(this);
        configuration.densityDpi = densityDpi;
        // Each call creates a new configuration context, so repeated calls return new Resources
        // objects rather than a cached one.
        return createConfigurationContext(configuration).getResources();
    }

    public void setShareBuilder(UMengShare.ImageBuilder shareBuilder) {
        this.shareBuilder = shareBuilder;
    }

    public void setShareListener(UMengShareSimpleListener shareListener) {
        this.shareListener = shareListener;
    }

    public void gotoActivity(Class<?> gotoClass, @Nullable Bundle bundle) {
        gotoActivity(gotoClass, bundle, -1);
    }

    protected void gotoActivity(Class<?> gotoClass, @Nullable Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, gotoClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A negative code means plain startActivity, which is why the two-argument overload passes
        // -1. Codes 0 and above expect a result.
        if (requestCode < 0)
            startActivity(intent);
        else
            startActivityForResult(intent, requestCode);
    }

    @Override
    public <P extends IBasePresenter> P initPresenter() {
        return null;
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    /**
     * 自定义回调的时候使用
     *
     * @param task
     * @param callback
     * @param requestCode
     * @param <T>
     */
    public <T> void getHttpData(BaseTask<RT<T>> task, Object callback, int requestCode) {
        CreateTaskFactory.createTask(this, callback, task, requestCode);
    }

    public <T> void getHttpData(BaseTask<RT<T>> task, int requestCode) {
        CreateTaskFactory.createTask(this, task, requestCode);
    }

    public TitleView getTitleView() {
        return titleView;
    }

    /**
     * 通过反射设置当前 Activity 的屏幕方向
     *
     * @param requestedOrientation 屏幕方向
     */
    protected boolean fixOrientation(int requestedOrientation) {
        try {
            // Writes straight into the activity's private info object, because the public
            // orientation setter would go through the same check this works around.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = requestedOrientation;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false when the field can't be read or set. The caller in onCreate ignores the
        // result, so the orientation is then left as declared.
        return false;
    }


    // BEGIN 兼容Android8.0的代码

    /**
     * 是否需要处理 Android 8.0透明背景崩溃问题
     */
    protected boolean isNeedFixOrientation() {
        return true;
    }

    /**
     * 是否需要在 onCreate 之后需要处理 Android 8.0透明背景崩溃问题,默认是需要
     * 预防有些界面不需要在 onCreate 之后执行这次的竖屏操作
     */
    protected boolean isNeedFixOrientationAfterOnCreate() {
        return true;
    }

    /**
     * 判断是否有透明背景主题，有的话就认为是透明背景主题
     */
    protected boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        TypedArray array = null;
        try {
            // Reads the framework's internal Window styleable array and resolves those attributes
            // against this activity's theme.
            @SuppressLint("PrivateApi") Class<?> className = Class.forName("com.android.internal.R$styleable");
            Field field = className.getField("Window");
            int[] stype = (int[]) field.get(null);
            array = obtainStyledAttributes(stype);

            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating"
                    , TypedArray.class);
            m.setAccessible(true);
            // Calls ActivityInfo's static check on the resolved attributes. If any reflection step
            // fails, the method returns false and the Android 8.0 orientation fix is skipped.
            isTranslucentOrFloating = (boolean) m.invoke(null, array);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The typed array is recycled even when the reflective call throws.
            if (array != null)
                array.recycle();
        }
        return isTranslucentOrFloating;
    }

    // END 兼容Android8.0的代码
    public boolean isAudioFloatDisable(){
        return false;
    }

    protected void initListenNews(@DimenRes int bottomMarginResId,Boolean visible){//注册听新闻悬浮窗
        // The bottom margin is read through getResources, so with channel 1 it uses the overridden
        // density.
        PluginManager.getPlugin(ListenNewsPlugin.class).registerListenNews(this,getResources().getDimensionPixelOffset(bottomMarginResId),visible);
    }

    //增加监听界面的旋转
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT: the floating view is shown in
        // portrait and hidden otherwise.
        updateListenNewsFloatViewVisible(newConfig.orientation == 1);
    }

    //派发显示隐藏的事件
    protected void updateListenNewsFloatViewVisible(boolean visible) {
        // The channel key is the activity's class name plus "_listen_news", so each screen class
        // gets its own stream of 1 (show) or 0 (hide).
        EventBusUtils.INSTANCE.get(getClass().getName()+"_listen_news",Integer.class).post(visible?1:0);
    }
}

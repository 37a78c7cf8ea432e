/*
 * Base activity for the news screens that gives its subclasses shared window behavior and helpers.
 * Font scale is applied when the base context is attached. Before super.onCreate, push-payload and
 * deep-link parameters are merged into the launch intent and the status bar style is set. After
 * creation, a brightness level is applied that follows system brightness changes until onDestroy.
 * It also offers a reused comment dialog that locks its send button during the submit request, a
 * lazily built progress dialog, server error parsing with toasts, and a one-second read timer that
 * reports elapsed time until a reward arrives or about 15 seconds pass. Many permission, reporting
 * and navigation methods are empty hooks for subclasses to override.
 */
package com.melnefen.torvitix.newsdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.app.picture.lib.interfaces.OnRequestPermissionListener;
import com.app.utils.kt.KtUtilsKt;
import com.blankj.utilcode.util.ThreadUtils;
import com.core.network.BaseTask;
import com.core.network.callback.ApiCallback;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnefen.torvitix.DjhApplication;
import com.melnefen.torvitix.attendance.bean.ErrorBean;
import com.melnefen.torvitix.attendance.bean.ErrorBeanV3;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.StatsPostBean;
import com.melnefen.torvitix.djh.bean.comment.DjhCreateCommentRespone;
import com.melnefen.torvitix.djh.http.NetHttpCallback;
import com.melnefen.torvitix.djh.http.NetHttpKt;
import com.melnefen.torvitix.view.comment.CommentDialog;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.pribevan.commone.api.Api;
import com.pribevan.community.response.CommunityVideoListResponse;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.config.MyDeviceInfo;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.request.NewsDetailVideoReadRequest;
import com.pribevan.xsb_news.request.SubmitCommentRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements CheckState and ISwitchThemeSkinObserver. Most of those callbacks, plus many
 * permission, reporting and navigation methods, have empty bodies here, so a subclass overrides
 * only what it needs.
 */
public abstract class AppBaseActivity<T> extends AppCompatActivity implements CheckState,
        ISwitchThemeSkinObserver {
    /**
     * Returned unchanged by swipeBackEnable, so a subclass must set it before that method is read.
     */
    protected boolean isSwipeBack = true;
    protected boolean isVisableListen = true;
    /**
     * When true, changeDyncToolbarTran leaves out SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so the status
     * bar keeps its default light icons.
     */
    protected boolean isToolbarTextColorWrite;
    protected boolean isNotSetToobar;//是否不设置默认TOOBAR
    protected Toolbar mAppToolbar;
    /**
     * Created lazily by both shouCustomProgressDialog overloads and set back to null by
     * dissmisCustomProgressDialog, so each dismiss forces a fresh dialog on the next show.
     */
    protected Dialog progressDialog;

    /**
     * Built once in showCommentNewsDialog and reused afterwards; sendCommentNew toggles its send
     * button around each request.
     */
    protected CommentDialog mCommentDialog;
    private View mResBottum;
    /**
     * Last bottom padding passed to setBottum; onEventAsync reapplies it for event value 2, but
     * only when it is above zero.
     */
    private int afterMarge;
    private PremissionNotification mPremissionNotification;
    private PremissionNotification mPremissionNotificationOther;
    protected boolean mShowDeniedPermissionNerver = false;//权限申请被拒绝，不在提示
    private Disposable disposable;//定时器
    /**
     * Tick count of the current read timer; it is reset to zero by each addUserIntegal call and
     * compared with 15 in the report callback.
     */
    private int miao;//秒


    /**
     * Applies the font scale from KtUtilsKt.getFontScale. Above API 24, a new configuration
     * context replaces the base context before it is attached. On API 24 and below, the base
     * context is attached first and setResouse then updates the existing Resources in place,
     * because super.getResources needs an attached base context.
     */
    @Override
    protected void attachBaseContext(Context context) {
        if (Build.VERSION.SDK_INT > 24) {
            Configuration configuration = context.getResources().getConfiguration();
            float fontScale = KtUtilsKt.getFontScale();
            configuration.fontScale = fontScale;
            context = context.createConfigurationContext(configuration);
            super.attachBaseContext(context);
        } else {
            super.attachBaseContext(context);
            setResouse();
        }

    }

    /**
     * Mutates the current Configuration object and calls updateConfiguration, so text measured
     * afterwards uses the app font scale instead of the system one.
     */
    public void setResouse() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        float fontScale = KtUtilsKt.getFontScale();
        config.fontScale = fontScale;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    @Override
    public void CheckSucces(String method, String Authapi, String ApiAndParams) {

    }

    public void hasPermission(String[]... actions) {

    }

    //两个函数没权限默认处理
    public void NopermissionHintTips(List<String> deniedPermission, Activity MyFragmentActivity) {

    }

    public void NopermissionHint(List<String> deniedPermission) {

    }

    public void NopermissionHintTips(List<String> deniedPermission) {

    }

    protected void showPermissionoTips() {

    }

    protected void deniedPermissionNerverCall() {

    }

    protected void permissionIsGranted(String permission, boolean isAgree) {

    }

    /**
     * startMainToActivity launches whatever class name this returns, so overriding it changes the
     * target of that jump.
     */
    protected String getAppMainActivity() {
        return AppconfigBase.getAppClassMain();
    }

    public void setAppToolBarColor(int color) {
        if (mAppToolbar != null) {
            mAppToolbar.setBackgroundColor(color);
        }
    }


    /**
     * Order matters here. getSchameData rewrites the intent extras before super.onCreate and
     * initView run, and the status bar setup also happens before super.onCreate. After initView,
     * brightness is applied once, and a content observer applies it again whenever the system
     * brightness setting changes; onDestroy unregisters that observer.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getSchameData();//扫码取数据
        setToolbarTran();
        setPIDiaplayMode();
        setNavigationVisable();
        super.onCreate(savedInstanceState);
        initView();
        setAppLight();
        // 亮度或者自动调节发生变化时重新设置亮度
        mAppContentObserver = new AppContentObserver(new Handler());
        mAppContentObserver.setmObsServerImp(this::setAppLight);
        // notifyForDescendants is true, so changes to URIs below this settings key also reach the
        // observer.
        Uri brightnessUri = Settings.System.getUriFor("screen_brightness");
        getContentResolver().registerContentObserver(brightnessUri, true,
                mAppContentObserver);
    }

    protected void setPIDiaplayMode() {

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private AppContentObserver mAppContentObserver;
    //亮度监听


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    public void hasPermission(Activity activity, OnRequestPermissionListener callback, String[] permissions) {

    }

    public void setNavigationVisable() {
        if (!isNotSetToobar) {
            boolean setLight = getResources().getBoolean(R.bool.app_builder_color_light);
        }

    }

    /**
     * @return
     */
    protected boolean swipeBackEnable() {
        return isSwipeBack;
    }

    ;

    //方向只能执行一边
    protected boolean swipeBackOnlyEdge() {
        return false;
    }

    ;

    //是否正好一边
    protected boolean swipeBackForceEdge() {
        return true;
    }


    /**
     * Returns a light builder whose status bar and toolbar colors both come from
     * R.color.color_white; callers can chain further settings onto it.
     */
    public Widget.Builder getAppBuilder() {
        return Widget.newLightBuilder(this).statusBarColor(getResources().getColor(R.color.color_white))
                .toolBarColor(getResources().getColor(R.color.color_white));
    }

    /**
     * Runs only on API 23 and above, where the light status bar flag exists. Clearing the
     * translucent flags and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar
     * itself, here fully transparent. LAYOUT_STABLE together with LAYOUT_FULLSCREEN makes the
     * content draw underneath the bar.
     */
    protected void changeDyncToolbarTran() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int visiablestrue = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            int visiablesfalse = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            int visiable = isToolbarTextColorWrite ? visiablestrue : visiablesfalse;
            window.getDecorView().setSystemUiVisibility(visiable);
        }
    }


    /**
     * Dispatches on the server error code. Codes 102 and 104 are ignored, and 103 opens the
     * identity-binding prompt. Every other code, for example 401, calls goToLogin (empty here) and
     * clears the stored login through loginOut. A null bean does nothing.
     */
    public void VerificationCode(ErrorBean bean) {
        if (bean == null) {
            return;
        }
        switch (bean.getCode()) {
            case 102:
            case 104:
                break;
            case 103://账号绑定认证
                showBindAuth();
                break;
            default:
                goToLogin();
                SharedPreferencesUtil.getInstance().loginOut();
                break;
        }
    }

    public void goToLogin() {

    }

    public boolean diskLogin(int type) {
        return true;
    }

    /**
     * Decodes the body with the platform default charset and parses it as ErrorBeanV3. A non-null
     * validator list takes priority: callPostError runs first, then the first entry's message is
     * toasted if the list is non-empty and that entry is non-null, and the top-level message is
     * skipped. Otherwise a non-empty message is toasted. Any failure, such as malformed JSON or a
     * null array, is swallowed, so no toast appears.
     */
    public void convertError(byte[] errorBODY) {
        try {
            String jsonBody = new String(errorBODY);
            ErrorBeanV3 errors = new Gson().fromJson(jsonBody, ErrorBeanV3.class);
            if (errors != null) {
                if (errors.getValidator() != null) {
                    callPostError(errors);
                    if (errors.getValidator().size() > 0 && errors.getValidator().get(0) != null) {
                        com.melnefen.torvitix.attendance.utils.ToastUtils.getInstance().showToast(errors.getValidator().get(0).getMsg());
                    }
                    return;
                }
                if (!StringUtil.isEmptyString(errors.getMessage())) {
                    com.melnefen.torvitix.attendance.utils.ToastUtils.getInstance().showToast(errors.getMessage());
                }
            }
        } catch (Exception e) {
        }
    }

    public void callPostError(ErrorBeanV3 errors) {

    }

    /**
     * Returns early while the activity is finishing, so no dialog is attached to a window that is
     * going away.
     */
    private void showBindAuth() {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("该操作需要实名认证，请前往认证！");
        dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.create().show();
    }

    private void goToIntegalMall() {
        SharedPreferencesUtil.getInstance().getAppOpenIntegal();
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.AlertDialog);
        dialog.setMessage("敬请期待！");
        dialog.setNegativeButton("确定", (dialogInterface, which) -> {
        });
        dialog.create().show();
    }


    /**
     * 跟随系统切换主题
     *
     * @param systemBx 系统的夜间模式标志
     */
    protected void changeAppThemeSystem(int systemBx) {

    }

    /**
     * Masks uiMode with UI_MODE_NIGHT_MASK, so changeAppThemeSystem receives only the night bits,
     * such as UI_MODE_NIGHT_YES or UI_MODE_NIGHT_NO. It is called only when the stored preference
     * says the theme follows the system.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (SharedPreferencesUtil.getInstance().isThemeFollowThisSystem()) {
            changeAppThemeSystem(newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK);
        }
    }


    @Override
    public void onThemeSkinSwitch() {
        ThemeSkinHelper.applySkin(this);
    }

    @Override
    public void onThemeSkinSwitchRunOnUiThread() {

    }

    public void listVideoPlayReporting(String video_id, String event_type, String live_id) {

    }

    public void startOrEndReporting(String news_id, String event_type, boolean isUpdate) {
        if (StringUtil.isEmptyString(news_id)) {
            return;
        }
    }


    public void shareReporting(String news_id, String event_type) {

    }

    /**
     * 分享刷新
     */
    public void shareRefresh() {

    }

    //获取用户头条认证信息
    public void headLineApplyInfo() {
        if (!SharedPreferencesUtil.getInstance().getIsLogin()) {//未登录前往登录
            goToLogin();
            return;
        }
        //判断授权情况
        if (SharedPreferencesUtil.getInstance().getUserIdent() != 1) {
            getHeadlineApplyInfo();
            return;
        }
        // Reached only by a logged-in user whose stored identity value is exactly 1; the intent
        // carries that user's id under the key id.
        Intent subActivity = new Intent();
        subActivity.putExtra("id", SharedPreferencesUtil.getInstance().getUserId());
    }

    public void addHeadLineFollowNews(int userId) {

    }

    //设置头条号申请信息
    private void getHeadlineApplyInfo() {

    }

    /**
     * Finds the toolbar by id. The result is null when the current content view has no
     * R.id.toolbar, which is why setAppToolBarColor checks for null.
     */
    protected void initView() {
        mAppToolbar = ((Toolbar) findViewById(R.id.toolbar));
    }


    public void getContentStats(StatsPostBean statsPostBean) {

    }


    public void error(Response<?> response) {

    }

    //应用设置set
    protected void setAppLight() {
        // Night mode fixes brightness at about 1.2% of the maximum: with a max of 255, min = (int)
        // 3.06 = 3, and screenBrightness = 3 / 255 ≈ 0.012. In day mode the system value is
        // divided by 255, so 128 gives about 0.502. If that result exceeds 1, the value is divided
        // by the configured max instead, so 600 with a max of 1023 gives about 0.587.
        int mMax = AppconfigBase.getBrightnessMax();
        // The int cast truncates before the value is stored as a float, so min is always a whole
        // number.
        float min = (int) (mMax * 0.012);
        WindowManager.LayoutParams winParms = getWindow().getAttributes();
        if (!SharedPreferencesUtil.getInstance().getAppIsNight()) {//非夜间模式
            float value = AppconfigBase.getSystemBrightness();
            float bx = value / 255f;
            winParms.screenBrightness = (bx > 1f) ? (value * 1f / mMax) : bx;
        } else {
            winParms.screenBrightness = min * (1f / mMax);
        }
        // Changes to the LayoutParams copy take effect only after they are handed back through
        // setAttributes.
        getWindow().setAttributes(winParms);
    }

    public void getVersionData(String code, String md5, String url, String description, boolean isAPK, boolean isShow, Object... caty) {

    }

    public void goUserCenter(Intent intent) {

    }


    public void likeReporting(String article, String likeType) {

    }


    public void commentReporting(String article, String likeType, String comment) {

    }


    //分享文章
    public void shareReportingNews(String news_id, String classs_type) {

    }


    public void imagePreview(ArrayList<String> dataList, int position) {
        Intent intent = new Intent();
        intent.putExtra("pos", position);
        intent.putStringArrayListExtra("pic_data", dataList);
    }

    public void imagePreview(ArrayList<String> dataList, int position, boolean isLocalPic) {
        Intent intent = new Intent();
        intent.putExtra("pos", position);
        intent.putExtra("localpic", isLocalPic);
        intent.putStringArrayListExtra("pic_data", dataList);
    }


    public void isVisableView(int viewId) {

    }


    /**
     * 跳转到主界面
     */
    protected void startMainToActivity() {
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the main activity to the
        // top instead of stacking a second one.
        Intent mainIntent = new Intent();
        mainIntent.setClassName(this, getAppMainActivity());
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(mainIntent);
    }

    /**
     * Only this overload plays the shared start animation; the Intent overloads start the activity
     * without it.
     */
    public void startMyActivity(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        startActivity(intent);
        ActivityStartAndFinshAnimation.ActivityStartAnimation(this);
    }

    public void startMyActivity(Intent intent, Class<?> cls) {
        intent.setClass(this, cls);
        startActivity(intent);
    }

    public void startMyActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Common keys from KtUtilsKt.getArrayMap are added last, so any common key named targetId or
     * url replaces the argument.
     */
    protected ArrayMap<String, String> getArrayMap(String targetId, String url) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("targetId", targetId);
        map.put("url", url);
        map.putAll(KtUtilsKt.getArrayMap());
        return map;
    }


    /**
     * Removes pending delayed title updates and drops the handler before finishing, so no posted
     * Runnable touches the views of a closed screen. The exit then plays push_right_out with no
     * enter animation.
     */
    @Override
    public void finish() {
        if (mTitltHander != null) {
            mTitltHander.removeCallbacksAndMessages(null);
            mTitltHander = null;
        }
        super.finish();
        overridePendingTransition(0, R.anim.push_right_out);
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
    }



    public void openIntegal() {

    }

    public void blackUser(int blackUserId) {

    }

    /**
     * Returns the nick of the first row from the local ORM query for this userId. It returns null
     * when the user is logged out, or when the result list is null or empty.
     */
    public String getUserRemarks(int userId) {
        if (!XSBCoreApplication.getInstance().isLogin()) {
            return null;
        }
        List<UserRemarks> list = DjhApplication.openLiteOrm().query(new QueryBuilder<UserRemarks>(UserRemarks.class)
                .B("target", userId));
        if (list != null && list.size() > 0) {
            return list.get(0).getNick();
        } else {
            return null;
        }
    }

    protected void getUserRmarksList() {
        //获取别名
        NetHttpKt.getList(this, "https://news.example/api/fusion/users/remarks", UserRemarks.class,
                new NetHttpCallback<List<UserRemarks>>() {
                    @Override
                    public void onFailure(@NotNull Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(List<UserRemarks> remarks) {

                        // Replaces the whole local remarks table with the server list: every
                        // stored UserRemarks row is deleted before the new list is handed to the
                        // ORM. Event type 9077 is then posted with this activity's int id extra,
                        // or 0 when that extra is absent.
                        DjhApplication.openLiteOrm().delete(UserRemarks.class);
                        DjhApplication.openLiteOrm().o(remarks);
                        EventBus.getDefault().post(new AppConstant().setType(9077).setObj(
                                AppBaseActivity.this.getIntent().getIntExtra("id", 0)
                        ));
                    }
                });
    }

    /**
     * Runs the push-payload parser first, then copies the id, p_id and type query parameters of
     * the launch URI into extras, so for a shared key the URI value written later wins. Numeric
     * strings become Integer extras and others stay String; p_id is kept only when numeric. For
     * ?id=42&type=video this stores id as Integer 42, type as String video, and open_scheme as
     * true. Any exception is swallowed.
     */
    private void getSchameData() {
        jiGuangBundle();
        //只要支持scheme，都能跳转，在具体的页面中判断参数值
        try {
            Intent intent = getIntent();
            Uri data = intent.getData();
            if (data != null) {
                String id = data.getQueryParameter("id");
                String p_id = data.getQueryParameter("p_id");
                String type = data.getQueryParameter("type");
                if (!StringUtil.isEmptyString(id)) {
                    if (AppconfigBase.isInteger(id)) {
                        getIntent().putExtra("id", Integer.valueOf(id));
                    } else {
                        getIntent().putExtra("id", id);
                    }
                }
                if (!StringUtil.isEmptyString(p_id) && AppconfigBase.isInteger(p_id)) {
                    getIntent().putExtra("p_id", Integer.valueOf(p_id));
                }
                if (!StringUtil.isEmptyString(type)) {
                    if (AppconfigBase.isInteger(type)) {
                        getIntent().putExtra("type", Integer.valueOf(type));
                    } else {
                        getIntent().putExtra("type", type);
                    }
                }
                // open_scheme is set only when an id was present; a type parameter alone does not
                // mark the intent.
                if (!StringUtil.isEmptyString(id)) {
                    getIntent().putExtra("open_scheme", true);//扫码
                }
            }
        } catch (Exception e) {
        }


    }

    /**
     * Takes the payload from the launch URI string or, when that is empty, from the JMessageExtra
     * string extra, and parses it as JSON. getString throws when msg_id is missing; that case,
     * like a URI that is not JSON, ends in the catch block with no extras written.
     */
    private void jiGuangBundle() {
        try {
            String extras = null;
            if (getIntent().getData() != null) {
                extras = getIntent().getData().toString();//获取intent里的JPush信息
            }
            if (TextUtils.isEmpty(extras)) {
                if (getIntent().getExtras() != null) {
                    extras = getIntent().getExtras().getString("JMessageExtra");
                }
            }

            if (TextUtils.isEmpty(extras)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(extras);
            if (TextUtils.isEmpty(jsonObject.getString("msg_id"))) {
                return;
            }

            // Each key of n_extras is cut after its first p_, so p_id becomes id and news_p_type
            // becomes type; keys without p_ stay as they are. Numeric values become Integer
            // extras, other non-empty values become String extras, and empty values are skipped.
            String n_extras = jsonObject.optString("n_extras");
            if (!StringUtil.isEmptyString(n_extras)) {
                jsonObject = new JSONObject(n_extras);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = jsonObject.getString(key);

                    String data_key = key;
                    int index = data_key.indexOf("p_");
                    if (index >= 0) {
                        data_key = data_key.substring(index + 2);
                    }
                    if (!StringUtil.isEmptyString(value)) {
                        if (AppconfigBase.isInteger(value)) {
                            getIntent().putExtra(data_key, Integer.valueOf(value));
                        } else {
                            getIntent().putExtra(data_key, value);
                        }
                    }
                }
                // Set whenever n_extras was non-empty, even if every value inside it was empty.
                getIntent().putExtra("open_scheme", true);//扫码
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * EventBus delivers this on a background thread, so the body is moved to the main thread
     * before it touches views. Value 1 removes bottom spacing: closeBottumMarge runs when a bottom
     * view is kept, otherwise the bottom padding of the content's first child is set to 0. Value 2
     * reapplies afterMarge through setBottum. Every value, handled or not, is posted again as
     * event type 9091.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(Integer object) {
        //切换到主线程执行
        ThreadUtils.runOnUiThread(() -> {
            // object is an Integer, so == 1 unboxes it and compares the numeric value rather than
            // the reference.
            if (object == 1) {
                if (mResBottum != null) {
                    closeBottumMarge();
                } else {
                    View decorView = getWindow().getDecorView();
                    ViewGroup content = ((ViewGroup) decorView.findViewById(android.R.id.content));
                    View rootView = content.getChildAt(0);
                    rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(),
                            rootView.getPaddingRight(), 0);
                }
            } else {
                if (object == 2) {
                    if (mResBottum != null) {
                        if (afterMarge > 0) {
                            setBottum(mResBottum, afterMarge);
                        }
                    }
                }
            }
            EventBus.getDefault().post(new AppConstant().setType(9091).setObj(object));
        });

    }

    private void closeBottumMarge() {

    }


    /**
     * Here it only records the padding, which onEventAsync passes back for event value 2.
     */
    protected void setBottum(View bottom, int bottomPadding) {
        this.afterMarge = bottomPadding;
    }

    /**
     * Stops the read timer so no reports fire after the screen is gone. It also unregisters the
     * brightness observer from onCreate, whose method reference would otherwise keep this activity
     * reachable from the content resolver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (mAppContentObserver != null) {
            getContentResolver().unregisterContentObserver(mAppContentObserver);
        }
    }

    /**
     * Checks permissions in order and returns true at the first one for which ActivityCompat
     * reports no rationale to show. It returns false only when every permission would show one,
     * which includes an empty array.
     */
    protected boolean shouldShowRequestPermissionRationale(String... permissions) {
        for (int i = 0; i < permissions.length; i++) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a broadcast whose action is the package name plus a fixed suffix, with msg set to 3,
     * then stores true through setPlayMp3Permission.
     */
    public void requestPermissionForAlertWindow() {
        Intent intent = new Intent();
        intent.setAction(getPackageName() + ".PlayTtsServices.playWindowsReceiver");
        intent.putExtra("msg", 3);
        sendBroadcast(intent);
        SharedPreferencesUtil.getInstance().setPlayMp3Permission(true);
    }

    protected void setSwipeBackEnableDyanmic(boolean swipeBack) {

    }

    @Override
    public void checkFail(boolean isSuccess) {

    }

    private void showSystemAlert() {

    }

    /**
     * Some platform versions throw IllegalStateException when an activity requests an orientation;
     * catching it turns that into a logged stack trace instead of a crash.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        try {
            super.setRequestedOrientation(requestedOrientation);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Disables the dialog's send button before posting to the base URL plus comment/create/v2, so
     * a second tap cannot submit twice while the request runs. The button is enabled again on
     * network failure or when the response code is not 0. On code 0 the dialog closes and the
     * created comment is posted as event type 9003.
     */
    protected void sendCommentNew(SubmitCommentRequest comment) {
        if (mCommentDialog != null) {
            mCommentDialog.setSendEnabled(false);//防止重复提交
        }
        String url = XSBCoreApplication.getInstance().getBaseUrl() + "comment/create/v2";
        NetHttpKt.post(this, url,
                new TypeToken<RT<DjhCreateCommentRespone>>() {
                }.getType(), comment, new NetHttpCallback<RT<DjhCreateCommentRespone>>() {
                    @Override
                    public void onFailure(@NotNull Throwable throwable) {
                        if (mCommentDialog != null) {
                            mCommentDialog.setSendEnabled(true);
                        }
                    }

                    @Override
                    public void onSuccess(RT<DjhCreateCommentRespone> response) {
                        if (response.code == 0) {
                            com.melnefen.torvitix.attendance.utils.ToastUtils.getInstance().showToast("提交成功。");
                            dissmissCommentDialog();
                            EventBus.getDefault().post(new AppConstant().setType(9003).setObj(response.getData().comment));
                        } else {
                            com.melnefen.torvitix.attendance.utils.ToastUtils.getInstance().showToast(response.message);
                            if (mCommentDialog != null) {
                                mCommentDialog.setSendEnabled(true);//防止重复提交
                            }
                        }
                    }
                });

    }

    protected void callCommentRequest(String comment) {

    }

    /**
     * Calls release on the object that VideoViewManager.instance().a() returns, and only when that
     * object is non-null.
     */
    protected void pauseVideo() {
        if (VideoViewManager.instance().a() != null) {
            VideoViewManager.instance().a().release();
        }
    }

    /**
     * Builds the dialog once, with the comment layout, a 0.1 dim and no cancel on outside touch,
     * then reuses it. Each call sets the hint from id and shows the dialog. Confirm passes the
     * typed text to callCommentRequest, which is empty here.
     */
    protected void showCommentNewsDialog(String id) {
        if (mCommentDialog == null) {
            mCommentDialog = CommentDialog.newInstance(getSupportFragmentManager()).
                    setLayoutRes(R.layout.melnefen_comment_dialog_layout).
                    setConfirmListener(new CommentDialog.DialogClickConfirm() {
                        @Override
                        public void click(String contents) {
                            callCommentRequest(contents);
                        }
                    }).setDimAmount(0.1f).
                    setCancelOutside(false).
                    setTag("comment");
        }
        mCommentDialog.setHint(id);//设置id
        mCommentDialog.show2();
    }

    protected void dissmissCommentDialog() {
        if (mCommentDialog != null) {
            mCommentDialog.dismiss();
        }
    }


    protected void showListenNews() {

    }

    //真正的听我的新闻
    protected void listenNews() {
        showListenNews();
    }

    protected int getXToastYoffset() {
        return 0;
    }


    /**
     * The finally block clears progressDialog on every path, including the early return while
     * finishing and any exception from dismiss, so the next show always builds a new dialog.
     */
    public void dissmisCustomProgressDialog() {
        try {
            if (isFinishing()) {
                return;
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        } finally {
            progressDialog = null;
        }
    }

    //注意那个TEXTView的ID
    public void shouCustomProgressDialog() {
        // The dialog can be cancelled with back, and the transparent window background leaves only
        // the layout content visible. A dialog that is already showing is left as it is.
        if (progressDialog == null) {//通过进度条来达到
            progressDialog = new Dialog(this, R.style.progress_dialog);
            progressDialog.setContentView(R.layout.request_dialog);
            progressDialog.setCancelable(true);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (progressDialog.isShowing()) {
            return;
        }
        progressDialog.show();

    }

    public void shouCustomProgressDialog(String txt) {
        if (progressDialog == null) {//通过进度条来达到
            progressDialog = new Dialog(this, R.style.progress_dialog);
            progressDialog.setContentView(R.layout.request_dialog);
            progressDialog.setCancelable(true);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (progressDialog.isShowing()) {
            return;
        }
        // Text is set only for a non-empty txt. When the dialog is already showing, the method has
        // returned earlier, so its text stays unchanged.
        if (!StringUtil.isEmptyString(txt)) {//如果有文字
            TextView textView = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
            textView.setVisibility(View.VISIBLE);
            textView.setText(txt);
        }
        progressDialog.show();
    }

    /**
     * Posts the title change 350 ms later, and the TextView is looked up only when the Runnable
     * runs; finish removes any post still pending.
     */
    protected void setToolbarTitle(String title) {
        mTitltHander.postDelayed(new Runnable() {
            @Override
            public void run() {
                TextView titles = (TextView) findViewById(R.id.app_title_txt_id);
                titles.setText(title);
            }
        }, 350);

    }

    /**
     * Bound to the main looper, so posted title updates run on the UI thread whichever thread
     * calls setToolbarTitle.
     */
    private Handler mTitltHander = new Handler(Looper.getMainLooper());


    private void setToolbarTran() {
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

    /**
     * Hides both notifications and resets mShowDeniedPermissionNerver, so the denied-forever
     * prompt can appear again later.
     */
    public void dissmissPremissionNotification() {
        if (mPremissionNotification != null) {
            mPremissionNotification.hide();
        }
        mShowDeniedPermissionNerver = false;//权限申请被拒绝，不在提示
        dissmissPremissionNotificationOther();
    }

    public void dissmissPremissionNotificationOther() {
        if (mPremissionNotificationOther != null) {
            mPremissionNotificationOther.hide();
        }
        mPremissionNotificationOther = null;
    }

    /**
     * Marks the prompt as shown, then builds the settings hint from the app name and the given
     * permission label. Both dialog callbacks call dissmissPremissionNotification, which resets
     * the flag; the second callback calls deniedPermissionNerverCall first. The lambdas return
     * null because they implement Kotlin function types that must return a value.
     */
    private void showDeniedPermissionNerver(String mPermissionNoShowAgin) {
        mShowDeniedPermissionNerver = true;
        {
            String title = "权限申请";
            String prem = String.format("在设置 - 应用 - %s - 权限中开启%s权限，以正常使用相关功能", AppconfigBase.getAppName(),
                    mPermissionNoShowAgin);//比如手机状态权限
            KtUtilsKt.showAlertDialog(this, title, prem, () -> {
                dissmissPremissionNotification();
                return null;
            }, () -> {
                deniedPermissionNerverCall();
                dissmissPremissionNotification();
                return null;
            }, "确定", "取消");
        }
    }

    public void showNotPermission(String deined, String... permission) {
        android.app.AlertDialog ad = new android.app.AlertDialog.Builder(this)
                .setMessage(String.format("没有%s权限，去设置里面授权吧！", deined))
                .setTitle("提示")
                .setNegativeButton("去授权", (dialog, which) -> {
                })
                .setPositiveButton("取消", (dialog, which) -> {
                }).create();
        ad.show();
    }

    public void rxHttpException(Throwable e) {
        KtUtilsKt.rxHttpException(this, e);
    }

    /**
     * Does nothing when the user is logged out. Any running timer is disposed first, so at most
     * one read timer runs per activity.
     */
    public void addUserIntegal(int id, String title) {//文章id、分享弹窗标题
        if (!XSBCoreApplication.getInstance().isLogin()) return;
        //判断定时器是否停止，是清理定时器
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Every tick runs on the main thread and sends one read report. The reported duration is
        // miao * 1000 ms. For example, on the 3rd tick it sends 3000. miao is reset here, so each
        // call to addUserIntegal counts from zero.
        miao = 0;
        // Observable.interval emits on a background scheduler; observeOn moves each tick to the
        // main thread, so miao changes only there.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    miao++;//第几秒
                    Log.e("api", "来了--------" + miao);
                    // The report carries the account id, tenant id, the fixed strings 2 and 1, the
                    // article id as text, the session id, the device id and the elapsed
                    // milliseconds.
                    NewsDetailVideoReadRequest readReuqest = new NewsDetailVideoReadRequest(((Account) XSBCoreApplication.getInstance().getAccount()).id,
                            XSBCoreApplication.getInstance().getTENANT_ID(),
                            "2",
                            "1",
                            String.valueOf(id),
                            XSBCoreApplication.getInstance().getSessionId().id,
                            MyDeviceInfo.getDeviceId(),
                            (long) (miao * 1000));
                    BaseTask<RT<CommunityVideoListResponse>> baseTask = CreateTaskFactory.createService(Api.class)
                            .syncDoTask(
                                    readReuqest
                            );
                    baseTask.setCallback(new ApiCallback<RT<CommunityVideoListResponse> >() {
                        @Override
                        public void onSuccess(RT<CommunityVideoListResponse> response) {
                            // A non-empty notify_list stops the timer and shows a toast with the
                            // experience and integral of its first entry. The timer also stops
                            // when miao is 15 or more as a response arrives, so reports end after
                            // about 15 seconds even with no entry.
                            if (response.data.notify_list.size() > 0) {
                                disposable.dispose();
                                ToastUtils.createWhiteToastView(XSBCoreApplication.getInstance().getApplicationContext(),
                                        "完成新闻资讯阅读",
                                        "经验" + response.data.notify_list.get(0).experience + " 积分" + response.data.notify_list.get(0).integral
                                );
                            }
                            if (miao >= 15) {
                                disposable.dispose();
                            }
                        }

                        @Override
                        public void onError(String msg, int code) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // Runs the task built above; its result reaches the callback set just before.
                    baseTask.exe();

                }, throwable -> Log.e("api", "Error: " + throwable));
    }

}

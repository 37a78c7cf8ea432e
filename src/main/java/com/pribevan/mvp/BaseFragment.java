package com.pribevan.mvp;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.amap.api.location.AMapLocation;
import com.lorvivan.base.BaseViewModel;
import com.pribevan.lib_annotation.LayoutAnnInit;
import com.pribevan.lib_annotation.LayoutAnnInterface;
import com.pribevan.mvp.location.LocationUtils;
import com.pribevan.utils.Utils;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.ClassUtils;
import com.pribevan.mvp.utils.LoadingViews;
import com.pribevan.mvp.utils.ProgressDialogUtils;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.mvp.widget.CustomProgressDialog;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.LoadingView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tormenix.xsb_permissions.PermissionsUtils;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.core.network.BaseTask;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base of the fragments: the fragment's generated _LayoutAnn (or {@link #layoutId()}) gives the
 * view, ButterKnife binds it, the presenter named by the first type argument is built, and
 * {@link #initView(View, IBasePresenter)} runs. Title bar clicks, the progress dialog and the
 * location request work as in {@link BaseActivity}.
 */
public abstract class BaseFragment<P extends IBasePresenter> extends Fragment implements LayoutAnnInterface, IBaseView,
        TitleView.OnLeftClickListener, TitleView.OnRightClickListener {
    public P presenter;
    public TitleView titleView;
    public View rootView;
    CustomProgressDialog dialog;
    private Unbinder unbinder;
    private BroadcastReceiver locationBroadcastReceiver;

    /**
     * The BaseFragment a view belongs to, or null when it is not inside one.
     */
    @Nullable
    public static Fragment findAttachFragmentByView(View view) {
        try {
            Fragment fragment = FragmentManager.findFragment(view);
            while (fragment != null && !(fragment instanceof BaseFragment))
                fragment = fragment.getParentFragment();
            return fragment;
        } catch (IllegalStateException e) {
            return null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = layoutAnnInitBind(inflater, container, savedInstanceState);
        if (rootView == null)
            rootView = createRootView(inflater, container);
        if (rootView != null)
            unbinder = ButterKnife.bind(this, rootView);
        createTitleView(rootView);
        presenter = getPresenter();
        initView(rootView, presenter);
        return rootView;
    }

    /**
     * The status bar text colour while this fragment shows (dark text on a light bar).
     */
    public void setAndroidNativeLightStatusBar(android.app.Activity activity, boolean isDarkText) {
        com.pribevan.mvp.utils.StatusBarUtils.setAndroidNativeLightStatusBar(activity, isDarkText);
    }

    /**
     * A fragment that inflates its own view (a view binding) returns it here; null (the default)
     * leaves it to {@link #createRootView}.
     */
    public View layoutAnnInitBind(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * The fragment's view: its generated _LayoutAnn binder's, or the {@link #layoutId()} layout.
     */
    protected View createRootView(LayoutInflater inflater, ViewGroup container) {
        return LayoutAnnInit.inflate(this, container, R.id.xsb_view_title);
    }

    /**
     * 初始化视图
     *
     * @param presenter 持有对应Presenter类的对象
     */
    public abstract void initView(View rootView, P presenter);

    /**
     * Called with the inflated view before initView; fragments with their own title bar add it
     * here.
     */
    public void createTitleView(View rootView) {
    }

    /**
     * The parent clicked this fragment's tab again: subclasses refresh.
     */
    public void notifyFragmentFlash() {
    }

    /**
     * 单点登录后调用，子类可复写
     */
    public void afterSingleLogin() {
    }

    /**
     * The parent tab bar shows this fragment again.
     */
    public void onTabResume() {
        visibleOnTab = true;
    }

    /**
     * The parent tab bar switched away from this fragment.
     */
    public void onTabPause() {
        visibleOnTab = false;
    }

    private boolean visibleOnTab;

    /** True between onTabResume and onTabPause: the parent tab bar shows this fragment. */
    public boolean isVisibleOnTab() {
        return visibleOnTab;
    }

    /**
     * Shows loadingViewModel's loading state in loadingHolder (and ends refreshLayout's refresh
     * and load-more); the reload button runs action.
     */
    public void initLoadingView(BaseViewModel loadingViewModel, LoadingView loadingHolder, Function0<Unit> action) {
        initLoadingView(loadingViewModel, loadingHolder, null, action);
    }

    public void initLoadingView(BaseViewModel loadingViewModel, LoadingView loadingHolder, RefreshLayout refreshLayout, Function0<Unit> action) {
        LoadingViews.bind(getViewLifecycleOwner(), loadingViewModel, loadingHolder, refreshLayout, action);
    }

    /**
     * The presenter named by the first type argument (or initPresenter()).
     */
    public P getPresenter() {
        return ClassUtils.getPresenter(this);
    }

    public TitleView getTitleView() {
        return titleView;
    }

    @Override
    public void setContentView(int layoutResID) {
        // the view comes from onCreateView
    }

    @Override
    public void setContentView(View view) {
    }

    @Override
    public <T extends View> T findViewById(int id) {
        View view = getView() != null ? getView() : rootView;
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public void setTitleView(View vTitle) {
        if (!(vTitle instanceof TitleView))
            return;
        titleView = (TitleView) vTitle;
        titleView.setOnLeftClickListener(this);
        titleView.setOnRightClickListener(this);
    }

    /**
     * Fragments have no swipe back: the layout is inflated as it is.
     */
    @Override
    public View createSwipeBackView(int id) {
        return getLayoutInflater().inflate(id, null, false);
    }

    /**
     * 返回自定义布局的 layout_id
     */
    @Override
    public int layoutId() {
        return 0;
    }

    @Override
    public void onLeftClick(View v, int clickType) {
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
        switch (width) {
            case 2:
            case 4:
                onRightOneClick(v);
                break;
            case 3:
            case 5:
                onRightTwoClick(v);
                break;
        }
    }

    protected void onLeftOneClick(View v) {
        if (getActivity() != null)
            getActivity().finish();
    }

    protected void onLeftTwoClick(View v) {
    }

    protected void onRightOneClick(View v) {
    }

    protected void onRightTwoClick(View v) {
    }

    @Override
    public void showProgressDialog(String message, boolean cancelable) {
        dialog = ProgressDialogUtils.showProgressDialog(getActivity(), dialog, message, cancelable);
    }

    @Override
    public void showProgressDialog(String message) {
        showProgressDialog(message, true);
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
    public <P extends IBasePresenter> P initPresenter() {
        return null;
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

    /**
     * 开启定位服务
     */
    public void startLocation() {
        if (isOnCallBackLocation())
            registerLocationReceiver();
        if (PermissionsUtils.getPermissionStatus(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != 0
                && PermissionsUtils.getPermissionStatus(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            LocationUtils.setLocationIng(true);
            LocationUtils.checkPermissions(this);
        } else {
            LocationUtils.setLocationIng(true);
            LocationUtils.onRequestPermissionsResult(LocationUtils.PERMISSON_REQUESTCODE,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0, 0});
        }
    }

    /**
     * 设置是否是点击定位回调
     */
    protected boolean isOnCallBackLocation() {
        return false;
    }

    /**
     * 定位回调，子类重写
     */
    public void onLocationCallBack(AMapLocation location, int permission) {
    }

    public void registerLocationReceiver() {
        unregisterReceiverLocation();
        locationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AMapLocation location = intent.getParcelableExtra("LocationService_ACTION_Key");
                if (location != null)
                    LocationUtils.newLocation = location;
                onLocationCallBack(LocationUtils.newLocation, 0);
                unregisterReceiverLocation();
            }
        };
        IntentFilter intentFilter = new IntentFilter("LocationService_ACTION");
        Utils.registerNotExportedReceiver(requireContext(), locationBroadcastReceiver, intentFilter);
    }

    private void unregisterReceiverLocation() {
        if (locationBroadcastReceiver != null && getContext() != null) {
            try {
                getContext().unregisterReceiver(locationBroadcastReceiver);
            } catch (Exception ignored) {
            }
        }
        locationBroadcastReceiver = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LocationUtils.PERMISSON_REQUESTCODE || requestCode == LocationUtils.PERMISSION_REQUESTCODE_SWITCH) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LocationUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
            } else {
                LocationUtils.setLocationIng(false);
                onLocationCallBack(null, -1);
                unregisterReceiverLocation();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiverLocation();
        ProgressDialogUtils.destroyDialog(dialog);
        ProgressDialogUtils.destroyView(null, titleView);
        super.onDestroy();
        if (presenter != null)
            presenter.onDestroy();
        else
            CreateTaskFactory.removeApiCall(this);
    }

    /**
     * Requests hosted by this fragment: the results come to its @MvpNetResult methods, as for
     * BaseActivity.getHttpData; callback comes back as their extra argument.
     */
    public <T> void getHttpData(BaseTask<RT<T>> task, Object callback, int requestCode) {
        CreateTaskFactory.createTask(this, callback, task, requestCode);
    }

    public <T> void getHttpData(BaseTask<RT<T>> task, int requestCode) {
        CreateTaskFactory.createTask(this, task, requestCode);
    }

    /** Whether the fragment loads its data as it opens; a host that loads it itself turns this off. */
    private boolean initLoadData = true;

    public void setInitLoadData(boolean initLoadData) {
        this.initLoadData = initLoadData;
    }

    public boolean isInitLoadData() {
        return initLoadData;
    }
}

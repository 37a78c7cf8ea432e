/*
 * Base fragment that inflates a subclass layout and switches its display between content, empty,
 * retry and loading states. `onCreate` runs `initData` first. `onCreateView` then inflates
 * `initLayoutRes`, finds the error layout and the content holder, wires click handling, calls
 * `initView` and injects a `StateView` when `isStateNew` is set. `isVisableView` maps a numeric
 * flag onto either the `StateView` or `EmptyLayout` error types plus content visibility. Progress
 * dialogs, error reporting and navigation are forwarded to the host activity through casts to
 * `BaseActivity` or `AppBaseActivity`. Permission helpers check and request runtime permissions.
 */
package com.melnefen.torvitix.newsdetail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.utils.kt.KtUtilsKt;
import com.blankj.utilcode.util.PermissionUtils;
import com.github.nukc.stateview.StateView;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.StatsBean;
import com.melnefen.torvitix.djh.bean.StatsPostBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Function:继承fragment基类
 */
public abstract class BaseFragment<T> extends Fragment {
    /**
     * Bundle key under which `newInstance` stores the title; `onCreateView` reads it back into
     * `mSessionName`.
     */
    private static final String KEY_ARGS_NAME = "key_args_name";
    private String mSessionName;

    protected boolean isReload;//是否重走流程
    protected boolean isPullRefresh=true;//是否有下拉刷新功能
    protected View mRootView;
    protected View mSuccessView;
    protected Activity mActivity;
    protected EmptyLayout mEmptyLayout;//异常处理
    protected StateView mStateView;
    protected boolean isFirst;
    /**
     * Selects `StateView` mode in `isVisableView` and `stateInject`; when false, the `EmptyLayout`
     * path is used instead.
     */
    protected boolean isStateNew;
    /**
     * When true, the no-argument `stateInject` skips injection, and a subclass must call
     * `stateInject(View)` with its own content view.
     */
    protected boolean injectView = false;//是否注入成功view

    /**
     * Lookup cache for `findView`, keyed by view id. It is rebuilt on every `onCreateView`, so
     * views from an earlier root are not returned.
     */
    private SparseArray<View> mViews;
    private String mTitle = "";
    private int mRequestTypeId;
    private String mParam;


    protected String mRequestType;
    public int getmRequestTypeId() {
        return mRequestTypeId;
    }

    public void setmRequestTypeId(int mRequestTypeId) {
        this.mRequestTypeId = mRequestTypeId;
    }

    public String getmParam() {
        return mParam;
    }

    public void setmParam(String mParam) {
        this.mParam = mParam;
    }

    public String getTitle() {
        return mTitle;
    }
    public String getmTitle() {
        return mTitle;
    }


    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Overridden without calling super, so nothing is written to `outState` here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    public BaseFragment() {
        // This runs in the constructor after this class's field initializers, so `getTitle`
        // returns the empty string at this point. A later `setmTitle` does not update the stored
        // argument.
        newInstance();
    }

    /**
     * 保存title
     */
    protected void newInstance() {
        Bundle args = new Bundle();
        args.putString(KEY_ARGS_NAME, getTitle());
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an `Activity`; any other context type throws
        // `ClassCastException`.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any view is inflated, so `initData` cannot rely on `mRootView` or
        // `findView`.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            mSessionName = getArguments().getString(KEY_ARGS_NAME);
        }
        mViews = new SparseArray<>();
        mRootView = inflater.inflate(initLayoutRes(), container, false);
        // Either lookup yields null when the layout lacks that id. `initEmptyLayout`, `isCreate`
        // and the `EmptyLayout` path of `isVisableView` check `mEmptyLayout` for null.
        mEmptyLayout = mRootView.findViewById(R.id.error_layout);
        mSuccessView = mRootView.findViewById(R.id.view_holder);
        initEmptyLayout();
        // `initView` runs after the root and state views are found and before `stateInject`, so
        // the `StateView` wraps the fully set-up root.
        initView();
        stateInject();
        // Only the top padding changes; the other sides keep the root's existing padding.
        if (marginTop > 0) {
            mRootView.setPadding(mRootView.getPaddingLeft(), marginTop, mRootView.getPaddingRight(), mRootView.getPaddingBottom());
        }
        return mRootView;
    }

    /**
     * Top padding in pixels. It must be set before `onCreateView` to have any effect, and zero or
     * negative values leave the padding untouched.
     */
    private int marginTop;

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getMarginTop() {
        return marginTop;
    }

    protected abstract void initData();

    protected abstract void initView();

    /**
     * @return 该Fragment需要显示的布局内容
     */
    @LayoutRes
    protected abstract int initLayoutRes();

    private void initEmptyLayout() {
        if (mEmptyLayout != null) {
            // Taps on the error layout go to `emptyLayoutClick`, the same hook the `StateView`
            // retry button uses.
            mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyLayoutClick();
                }
            });

            mEmptyLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false does not consume the touch, so normal handling, including
                    // the click listener above, still runs.
                    return false;
                }
            });
        }
    }

    /**
     * 多状态布局注入
     */
    protected void initStateInject() {
        if (mStateView != null) {
            mStateView.setOnRetryClickListener(() -> emptyLayoutClick());
        }
    }

    public void completeAutoRefresh() {
    }

    protected void emptyLayoutClick() {

    }

    /**
     * @return 是否创建view
     */
    public boolean isCreate() {
        // True when there is no error layout or it is not `VISIBLE`, meaning the content is
        // treated as shown.
        if (mEmptyLayout == null || mEmptyLayout.getVisibility() != View.VISIBLE) {
            return true;
        }
        return false;
    }

    public void changTopBar() {
    }

    protected void visableShadow() {

    }

    /**
     * In `StateView` mode, flag 0 shows content, 1 shows empty, 2, 5 and 6 show retry, and 3 shows
     * loading; any other value, such as 4, does nothing. In `EmptyLayout` mode, each flag passes
     * the error type shown below. For example, flag 1 sets type 5 and hides the content, while
     * flag 6 sets type 7 but keeps the content visible.
     */
    protected void isVisableView(int isFlag) {
        if (isStateNew) {
            if (isFlag == 3) {
                stateLoading();
            } else if (isFlag == 2) {
                stateRetry();
            } else if (isFlag == 1) {
                stateEmpty();
            } else if (isFlag == 0) {
                stateContent();
            } else if (isFlag == 5) {
                stateRetry();
            } else if (isFlag == 6) {
                stateRetry();
            }
        } else {
            // Without an error layout, the legacy path changes nothing.
            if (mEmptyLayout != null) {
                if (isFlag == 0) {
                    mEmptyLayout.setErrorType(4);
                    mSuccessView.setVisibility(View.VISIBLE);
                } else if (isFlag == 1) {
                    mEmptyLayout.setErrorType(5);
                    mSuccessView.setVisibility(View.GONE);
                } else if (isFlag == 2) {
                    mEmptyLayout.setErrorType(1);
                    mSuccessView.setVisibility(View.GONE);
                } else if (isFlag == 3) {
                    mEmptyLayout.setErrorType(2);
                    mSuccessView.setVisibility(View.GONE);
                } else if (isFlag == 5) {
                    mEmptyLayout.setErrorType(7);
                    mSuccessView.setVisibility(View.GONE);
                } else if (isFlag == 6) {
                    mEmptyLayout.setErrorType(7);
                    mSuccessView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 空视图
     */
    protected void stateEmpty() {
        if (mStateView != null)
            mStateView.showEmpty();
    }

    /**
     * 错误视图
     */
    protected void stateRetry() {
        if (mStateView != null)
            mStateView.showRetry();
    }

    /**
     * 加载视图
     */
    protected void stateLoading() {
        if (mStateView != null)
            mStateView.showLoading();
    }

    /**
     * 成功视图
     */
    protected void stateContent() {
        if (mStateView != null)
            mStateView.showContent();
    }

    /**
     * 注入多状态视图
     */
    protected void stateInject() {
        // Called from `onCreateView` when the root exists. It is skipped when `injectView` is true
        // so that a subclass can inject into a specific view instead.
        if (isStateNew && !injectView) {
            if (mRootView != null) {
                mStateView = StateView.inject(mRootView);
                initStateInject();
            }
        }
    }

    /**
     * 注入多状态视图
     */
    protected void stateInject(View contentview) {
        // Uses the opposite `injectView` condition from the no-argument version, so only one of
        // the two injects.
        if (isStateNew && injectView) {
            mStateView = StateView.inject(contentview);
            initStateInject();
        }
    }

    public void error(Throwable t) {
        // The dialog is dismissed first, then the throwable is handed to the host `BaseActivity`.
        // Both steps are skipped for the activity when the fragment is detached.
        dissmisCustomProgressDialog();
        if (getActivity() != null)
            ((BaseActivity) getActivity()).rxHttpException(t);
    }

    protected void requestData() {
        // The base version only shows the progress dialog; subclasses extend it to issue their
        // request.
        shouCustomProgressDialog();
    }

    protected void shouCustomProgressDialog() {
        if (getActivity() != null)
            ((BaseActivity) getActivity()).shouCustomProgressDialog();
    }

    protected void dissmisCustomProgressDialog() {
        if (getActivity() != null)
            ((BaseActivity) getActivity()).dissmisCustomProgressDialog();
    }


    /**
     * 初始化内容
     */
    protected abstract void init();

    /**
     * Returns null before the root view exists. A miss stores null, which the next call treats as
     * uncached and looks up again. The cast to `E` is unchecked, so a wrong type fails where the
     * caller assigns the result.
     */
    protected <E extends View> E findView(int id) {
        if (mRootView != null) {
            View v = mViews.get(id);
            if (null == v) {
                v = mRootView.findViewById(id);
                mViews.put(id, v);
            }
            return (E) v;
        }
        return null;
    }
    public void click(View view) {
    }

    private void uploadEguanInfo() {
    }

    public void initRequest() {
    }

    /**
     * Unlike the dialog helpers, these navigation helpers do not null-check the activity and
     * require an `AppBaseActivity` host.
     */
    protected void startMyActivity(Intent intent, Class<?> cls) {
        ((AppBaseActivity) getActivity()).startMyActivity(intent, cls);
    }

    public void startMyActivity(Intent intent) {
        ((AppBaseActivity) getActivity()).startMyActivity(intent);
    }

    protected void startMyActivity(Class<?> cls) {
        ((AppBaseActivity) getActivity()).startMyActivity(cls);
    }

    /**
     * Defaults to null; subclasses return their page info map.
     */
    protected HashMap<String, String> getPageInfo() {
        return null;
    }

    public void getContentStats(StatsPostBean postBean) {
    }



    protected void statsCallBack(StatsBean item) {
    }

    /**
     * Checks storage read/write and camera permissions. If none are denied, it reports success
     * through `permissionIsGranted("", true)`. Otherwise the activity shows a hint for the denied
     * ones, and only those are requested with code 1001.
     */
    public void hasPermission() {
        ArrayList<String> permissionIsDenied = new ArrayList<>();
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        for (String permission : permissions) {
            // 检查权限
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionIsDenied.add(permission);
            }
        }
        if (permissionIsDenied.isEmpty()) {
            permissionIsGranted("", true);
        } else {
            ((BaseActivity) requireActivity()).NopermissionHintTips(permissionIsDenied);
            requestPermissions(permissionIsDenied.toArray(new String[0]), 1001);
        }
    }

    public void NopermissionHint(List<String> permissionIsDenied) {
    }
    protected void permissionIsGranted(String permission, boolean oneSuccess) {
    }

    /**
     * Shows a dialog naming the app and the permission in `msg`. Confirm opens this app's system
     * settings page, and cancel only closes the dialog.
     */
    private void showDeniedPermissionNerver(String msg) {
        KtUtilsKt.showAlertDialog(requireActivity(),
                "权限申请",
                String.format("在设置 - 应用 - %s - 权限中开启%s权限，以正常使用相关功能", AppconfigBase.getAppName(), msg),
                () -> {
                    PermissionUtils.launchAppDetailsSettings();
                    return null;
                },
                () -> {
                    return null;
                },
                "确定",
                "取消");
    }

    /**
     * Default is false; subclasses that support it override this.
     */
    public boolean autoRefresh()
    {
        return false;
    }

    /**
     * Requests with code 1002, unlike the 1001 of the fixed-list overload. When something is
     * denied, the hint lists every non-null, non-empty requested permission, but only the denied
     * ones are requested. Example: with camera and storage read requested and only camera denied,
     * the hint shows both and the request asks for camera alone.
     */
    public void hasPermission(String[] permissions) {
        ArrayList<String> permissionIsDenied = new ArrayList<>();
        for (String permission : permissions) {
            // Check permissions
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionIsDenied.add(permission);
            }
        }
        if (permissionIsDenied.isEmpty()) {
            permissionIsGranted("", true);
        } else {
            ArrayList<String> permissionList = new ArrayList<>();
            for (String permission : permissions) {
                if (permission != null && !permission.isEmpty()){
                    permissionList.add(permission);
                }
            }
            ((BaseActivity) getActivity()).NopermissionHintTips(permissionList);
            requestPermissions(permissionIsDenied.toArray(new String[0]), 1002);
        }
    }
}

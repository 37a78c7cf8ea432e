/*
 * Base activity shared by login and register screens, providing common network-error handling, an
 * optional full-screen loading view and analytics for the login event. initView records the page
 * start time, registers a login broadcast callback if a subclass supplies one, and attaches the
 * loading view only when enableLoadingView() is overridden to return true and the content
 * hierarchy has the expected shape. Results from network calls go through generalNetError, which
 * sorts each error into no network, other network trouble or a server message, and shows either a
 * toast or the loading view's error page. The hooks createCallBack, reload, enableLoadingView and
 * loadingViewMargin all default to doing nothing.
 */
package com.pribevan.xsb.loginregister.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.widget.MySlidingPaneLayout;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.interfaces.GeneralNetProcessor;
import com.pribevan.xsb.loginregister.utils.LocalBroadcastHelper;
import com.pribevan.xsb.loginregister.utils.LoginManager;
import com.pribevan.xsb.loginregister.utils.NeteaseLoginUtils;
import com.pribevan.xsb_core_net.XSBNetErrorCode;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_statistics.SWUtil;

import java.net.HttpURLConnection;

public abstract class GeneralNetProcessorActivity<Presenter extends IBasePresenter> extends BaseActivity<Presenter> implements GeneralNetProcessor {
    /**
     * Stays null unless initView attaches it, so every method that uses it first checks for null
     * and does nothing when it is absent.
     */
    private LoadingView loadingView;
    /**
     * The page open time in Unix seconds, stored as a string; it is set in initView and sent as
     * view_start with the login event.
     */
    String view_start; //打开页面

    protected LocalBroadcastHelper.ReceiveCallback createCallBack() {
        return null;
    }

    //初始化loading页
    private void initLoadingView() {
        loadingView = new LoadingView(this, null);
        loadingView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        loadingView.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
        // The default top margin keeps the view below the status bar; a Rect from
        // loadingViewMargin replaces all four margins, including this one.
        lp.topMargin = StatusBarUtils.getStatusBarHeight(this);
        loadingView.setLayoutParams(lp);
        // The margin override runs once the view has been laid out, so loadingViewMargin may
        // measure other views.
        loadingView.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = loadingViewMargin();
                if (rect != null) {
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) loadingView.getLayoutParams();
                    lp.leftMargin = rect.left;
                    lp.topMargin = rect.top;
                    lp.rightMargin = rect.right;
                    lp.bottomMargin = rect.bottom;
                    loadingView.setLayoutParams(lp);
                }
            }
        });
        loadingView.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                // The loading view's retry action is handed on to reload(), whose result says
                // whether the retry was handled.
                return reload();
            }
        });
    }

    /**
     * 重试
     *
     * @return true表示已处理
     */
    protected boolean reload() {
        return false;
    }

    protected boolean enableLoadingView() {
        return false;
    }

    /**
     * @return 返回null会使用默认
     */
    protected Rect loadingViewMargin() {
        return null;
    }

    //其它网络错误
    private boolean otherGeneralNetError(int errorCode) {
        // These seven codes are shown as "network trouble"; any other code besides NET_noNet is
        // treated as a server message.
        return errorCode == XSBNetErrorCode.NET_connection
                || errorCode == XSBNetErrorCode.NET_socket
                || errorCode == XSBNetErrorCode.NET_Unknown
                || errorCode == XSBNetErrorCode.NET_timeOut
                || errorCode == XSBNetErrorCode.NET_intercept
                || errorCode == XSBNetErrorCode.NET_errorCode
                || errorCode == XSBNetErrorCode.NET_api_result_error;
    }

    @Override
    public void showNoNetToast() {
        ToastUtils.showTopToast(this, "网络连不上，请检查网络设置");
    }

    @Override
    public void showNoNetPage() {
        // A no-op when no loading view was attached, so callers that ask for a page on such a
        // screen show nothing at all.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.stopLoadingError(R.mipmap.default_page_network, getString(R.string.xsb_core_net_noNet), true);
        }
    }

    @Override
    public void showOtherNetErrorToast() {
        ToastUtils.showTopToast(this, "网络突然不通畅了，再试一下吧");
    }

    @Override
    public void showOtherNetErrorPage() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.stopLoadingError(R.mipmap.defaultpage_load, getString(R.string.xsb_core_api_result_error), true);
        }
    }

    /**
     * @param isSuccess 注册成功失败
     * @param uid       注册返回的uid
     * @description 四力分析数据埋点
     */
    public void fourPowerAnalysisEvent(boolean isSuccess, String uid, String userNickname) {
        // The source comes from an application-wide tag: 1, 2 and 3 select the comment, favourite
        // and activity labels, and a missing tag, a non-Integer tag or any other number gives the
        // login label.
        int pageSourceInt = -1;
        String pageSource = "登录";//登录入口 (评论、收藏、活动、登录)
        Object tag = XSBCoreApplication.getInstance().getTag(R.id.fourPowerAnalysis_toRegisterId);
        if (tag instanceof Integer) {
            pageSourceInt = (int) tag;
        }
        if (pageSourceInt == 1) {
            pageSource = "评论";
        } else if (pageSourceInt == 2) {
            pageSource = "收藏";
        } else if (pageSourceInt == 3) {
            pageSource = "活动";
        } else {
            pageSource = "登录";
        }

        // A null platform means a phone login, which gives 1; QQ keeps the initial 3, and WeChat,
        // Sina and DingTalk map to 2, 4 and 5, while any other platform gives 6.
        int loginType = 3;//1 无第三方平台 2微信 3QQ 4微博 5钉钉 6其它
        if (NeteaseLoginUtils.mPlatformType != null) {
            switch (NeteaseLoginUtils.mPlatformType) {
                case QQ:
                    break;
                case WEIXIN:
                    loginType = 2;
                    break;
                case SINA:
                    loginType = 4;
                    break;
                case DINGDING:
                    loginType = 5;
                    break;
                default:
                    loginType = 6;
                    break;
            }
        } else {
            loginType = 1;
        }
        String isSuccessStr = String.valueOf(isSuccess);//是否成功
        // view_end is the current time in seconds, so with view_start the event covers how long
        // the page was open.
        SWUtil.f(SWUtil.p("login_app").b("page_source", pageSource).b("login_type", String.valueOf(loginType)).b("user_id", uid).b("user_nickname", userNickname).b("is_success", isSuccessStr).b("view_start", view_start).b("view_end", String.valueOf(System.currentTimeMillis() / 1000)));
    }

    /**
     * @return true表示已经处理过了，false表示未处理
     */
    public final boolean generalNetError(int errorCode, String msg, boolean errPage, boolean checkNetFirst, boolean showErrMsg) {
        // Any progress dialog is dismissed first, on every path.
        disMissProgress();
        // With checkNetFirst false the decision rests on errorCode; for example NET_noNet with
        // errPage false shows the no-network toast and returns true.
        if (!checkNetFirst) {
            if (errorCode == XSBNetErrorCode.NET_noNet) {//无网络
                if (errPage) {
                    showNoNetPage();
                } else {
                    showNoNetToast();
                }
                return true;
            } else if (otherGeneralNetError(errorCode)) {//网络异常
                if (errPage) {
                    showOtherNetErrorPage();
                } else {
                    showOtherNetErrorToast();
                }
                return true;
            } else {
                // A server-side error stops the loading spinner; the return value then reports
                // only whether the message was shown.
                if (loadingView != null) {
                    loadingView.stopLoading();
                }
                if (showErrMsg) {
                    ToastUtils.showTopToast(this, msg);
                }
                return showErrMsg;
            }
        } else {
            // With checkNetFirst true the device connectivity is checked instead of the code, and
            // only HTTP 408 or -1 count as network trouble.
            if (!NetUtils.isNetworkAvailable(this)) {
                if (errPage) {
                    showNoNetPage();
                } else {
                    showNoNetToast();
                }
                return true;
            } else if (errorCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT || errorCode == -1) {//网络链接异常
                if (errPage) {
                    showOtherNetErrorPage();
                } else {
                    showOtherNetErrorToast();
                }
                return true;
            } else {
                if (loadingView != null) {
                    loadingView.stopLoading();
                }
                if (showErrMsg) {
                    ToastUtils.showTopToast(this, msg);
                }
                return showErrMsg;
            }
        }
    }

    protected void startLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startLoading();
        }
    }

    protected void stopLoading() {
        if (loadingView != null) {
            // Makes the view visible while stopping it, so what remains shown after stopLoading
            // depends on LoadingView.
            loadingView.setVisibility(View.VISIBLE);
            loadingView.stopLoading();
        }
    }

    @Override
    @CallSuper
    public void initView(Presenter presenter) {
        // Seconds since the epoch, so a screen opened and left within the same second reports the
        // same start and end.
        view_start = String.valueOf(System.currentTimeMillis() / 1000);
        LocalBroadcastHelper.ReceiveCallback callback = createCallBack();
        // LoginManager is added as a lifecycle observer of this activity, so its registration
        // follows this screen's lifecycle.
        if (callback != null) {
            LoginManager loginManager = LoginManager.getInstance();
            loginManager.setReceiveCallback(callback);
            getLifecycle().addObserver(loginManager);
        }
        if (!enableLoadingView()) return;
        ViewGroup decorViewContent = findViewById(android.R.id.content);
        // The loading view is only attached when android.R.id.content has exactly one child;
        // otherwise it is never created and the page and loading methods do nothing.
        if (decorViewContent.getChildCount() != 1) return;
        View childView = decorViewContent.getChildAt(0);
        if (childView instanceof MySlidingPaneLayout) {
            MySlidingPaneLayout slidingPaneLayout = ((MySlidingPaneLayout) childView);
            // A sliding pane must have exactly two children, and the loading view goes into the
            // second, the content layout, so it does not cover the first child.
            if (slidingPaneLayout.getChildCount() != 2) return;
            initLoadingView();
            //loading页加到第二个子View（内容布局）中
            View contentLayout = slidingPaneLayout.getChildAt(1);
            if (contentLayout instanceof ViewGroup) {
                ((ViewGroup) contentLayout).addView(loadingView);
            }
        } else if (childView instanceof ViewGroup) {
            initLoadingView();
            ((ViewGroup) childView).addView(loadingView);
        }
    }
}

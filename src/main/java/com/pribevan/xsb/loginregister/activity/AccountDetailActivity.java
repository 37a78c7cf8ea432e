/*
 * Shows the signed-in account's details as a list and lets the user bind a phone number, bind
 * WeChat, unbind other third-party logins, reset the password, close the account and open related
 * client apps. Loading is a chain: initView asks the presenter for an access token, the token
 * callback (request code 1) asks for account details, and accountDetailSuccess hands them to the
 * presenter's setRv and then requests related apps (request code 3). setRv builds the adapter from
 * a DataSource, and its related-apps row reads the shared app_list field that the request-code-3
 * callback fills. update, reload, onNewIntent and a successful bind each restart the chain from
 * the access token.
 */
package com.pribevan.xsb.loginregister.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.telnetro.recyclerview.adapter.DataSource;
import com.telnetro.recyclerview.adapter.MultiTypeAdapter;
import com.telnetro.recyclerview.bean.MultiTypeItem;
import com.telnetro.recyclerview.viewholder.ViewHolderForRecyclerView;
import com.umeng.socialize.UMShareAPI;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.umeng_tools.oauth.bean.UMengOAuthUserInfo;
import com.pribevan.umeng_tools.oauth.listener.UMAuthListenerWrapper;
import com.pribevan.umeng_tools.oauth.listener.UMengOAuthSimpleListener;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.R2;
import com.pribevan.xsb.loginregister.application.LoginRegisterApplication;
import com.pribevan.xsb.loginregister.constant.Constants;
import com.pribevan.xsb.loginregister.presenter.AccountDetailPresenter;
import com.pribevan.xsb.loginregister.request.BindThirdRequest;
import com.pribevan.xsb.loginregister.response.AboutOtherAppResponse;
import com.pribevan.web.bean.AccessTokenResponse;
import com.pribevan.xsb.loginregister.response.BindThirdActResponse;
import com.pribevan.xsb.loginregister.response.OtherAppBean;
import com.pribevan.xsb.loginregister.utils.LocalBroadcastHelper;
import com.pribevan.xsb.loginregister.utils.LoginRegisterDataTracer;
import com.pribevan.xsb.loginregister.viewinterfaces.IAccountDetailView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.passport.Entity.AccountInfo;

import java.util.List;

/**
 * 账号详情
 */
public class AccountDetailActivity extends GeneralNetProcessorActivity<AccountDetailPresenter> implements IAccountDetailView {
    @BindView(R2.id.xsb_view_title)
    TitleView xsb_view_title;
    @BindView(R2.id.rv)
    RecyclerView rv;
    /**
     * Related apps from the request-code-3 callback; it stays null until that arrives, and
     * onBindView treats null as zero apps.
     */
    private List<OtherAppBean> app_list;


    @Override
    public void initView(@Nullable AccountDetailPresenter presenter) {
        // Page tracking and the title run even without a presenter; only the network chain needs
        // one.
        super.initView(presenter);
        LoginRegisterDataTracer.trackAccountInfoPageView();
        xsb_view_title.setTitle("账号信息");
        if (null == presenter)
            return;
        // The loading view started here stays up until accountDetailSuccess calls stopLoading.
        startLoading();
        presenter.getAccessToken();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance gets a new intent, such as the one the broadcast callback
        // sends, the whole chain reruns from the access token.
        if (presenter != null && intent != null)
            presenter.getAccessToken();
    }

    @Override
    protected Rect loadingViewMargin() {
        // The top margin is status bar height plus title height, so the loading view covers only
        // the area under the title; for example, a 24 px status bar and a 48 px title give a top
        // margin of 72.
        return new Rect(0, StatusBarUtils.getStatusBarHeight(this) + titleView.getHeight(), 0, 0);
    }

    @Override
    protected boolean enableLoadingView() {
        return true;
    }

    /**
     * 网络请求失败回调
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void accessTokenFail(String msg, int netRequestCode) {
        // Only when generalNetError returns false is the message shown and the presenter told that
        // the token request failed.
        if (!generalNetError(netRequestCode, msg,
                true, false, false)) {
            ToastUtils.showTopToast(this, msg);
            presenter.setRvTokenFail();
        }
    }

    /**
     * 网络请求成功回调
     */
    @MvpNetResult(netRequestCode = 1)
    public void accessTokenSuccess(AccessTokenResponse response) {
        Log.e("AccountDetail", "response==" + response);
        // The token from request code 1 is the input of the account detail request, whose result
        // arrives in accountDetailSuccess.
        presenter.getAccountDetail(response.access_token);
    }

    @MvpNetResult(isSuccess = true, netRequestCode = 3)
    public void getAppSuccess(AboutOtherAppResponse res) {
        // The list is replaced, then the adapter is notified so the related-apps row rebinds with
        // the new icons; if no adapter exists yet, the list is simply read when setRv's adapter
        // first binds.
        app_list = res.list;
        if (rv != null && rv.getAdapter() != null) {
            rv.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void accountDetailSuccess(AccountInfo responseBody) {
        stopLoading();
        presenter.setRv(responseBody);
        // The related-apps request is issued only after the details have been handed to the
        // presenter, so its result has a list to update.
        getHttpData(LoginRegisterApplication.getInstance().getAboutOtherAppCall(), 3);
    }

    @Override
    protected boolean reload() {
        presenter.getAccessToken();
        return true;
    }

    @Override
    protected LocalBroadcastHelper.ReceiveCallback createCallBack() {
        return new LocalBroadcastHelper.ReceiveCallback() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The callback starts this same activity again, which then refreshes through
                // onNewIntent or a fresh initView.
                Intent mIntent = new Intent(AccountDetailActivity.this, AccountDetailActivity.class);
                startActivity(mIntent);
            }
        };
    }

    @Override
    public void update() {
        presenter.getAccessToken();
    }

    @Override
    public void showBindDialog(String phoneNumber) {
        XSBDialog xsbDialog = new XSBDialog(this);
        xsbDialog.setLeftText("取消");
        xsbDialog.setRightText("绑定");
        xsbDialog.setTitleText(String.format("%s登录还未绑定手机号请先绑定手机号", phoneNumber));
        xsbDialog.setOnDialogClickListener((dialog, isOk) -> {
            if (isOk) {
                Log.e("AccountDetail", "跳转到绑定手机号页面");
                dialog.dismiss();
                BindPhoneNumberActivity.routeToThisActivity(this, AccountDetailActivity.class, null);

            } else {
                dialog.dismiss();
            }
        });
        xsbDialog.show();
    }

    @Override
    public void showUnbindDialog(String platformName, int authType) {
        XSBDialog xsbDialog = new XSBDialog(this);
        xsbDialog.setLeftText("取消");
        xsbDialog.setRightText("解绑");
        xsbDialog.setTitleText(String.format("是否解绑%s登录\n解绑后将不能通过%s登录当前账号", platformName, platformName));
        // Confirming tracks the click and asks the presenter to unbind by auth type; cancelling
        // only tracks it, and both paths dismiss the dialog.
        xsbDialog.setOnDialogClickListener((dialog, isOk) -> {
            if (isOk) {
                LoginRegisterDataTracer.trackClickThirdPartyUnbind();
                presenter.unbindThird(authType);
            } else {
                LoginRegisterDataTracer.trackClickThirdPartyCancel();
            }
            dialog.dismiss();
        });
        xsbDialog.show();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showTopToast(this, msg);
    }

    @Override
    public void setRv(DataSource dataSource) {
        // Each call makes a new layout manager and adapter, replacing any previous ones.
        rv.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(dataSource) {
            @Override
            protected void onItemClick(ViewHolderForRecyclerView holder, int layoutId, MultiTypeItem item) {
                switch (item.getType()) {
                    case 1://绑定手机号
                        LoginRegisterDataTracer.trackClickBindPhone();
                        presenter.phoneClick();
                        break;
                    case 2://取消绑定
                        // Type 2 items carry a ThirdPartItem as data; this path uses the
                        // two-argument unbindThird with name and auth type, while the dialog's
                        // confirm uses the one-argument form.
                        AccountInfo.ThirdPartiesBean thirdPartiesBean = ((AccountDetailPresenter.ThirdPartItem) item.getData()).thirdParty;
                        presenter.unbindThird(thirdPartiesBean.getName(), thirdPartiesBean.getAuth_type());
                        break;

                    case 3://修改密码
                        LoginRegisterDataTracer.trackResetPasswordClick();
                        presenter.resetClick();
                        break;
                    case 4://注销
                        presenter.withdrawClick();
                        break;

                    case 5://关联客户端
                        // The jump target is read from a string resource and passed to JumpUtils.
                        JumpUtils.activityJump(AccountDetailActivity.this, AccountDetailActivity.this.getString(R.string.loginregister_account_about_other_app));
                        break;
                    case 6://点击绑定微信
                        bindWechat();
                        break;
                }
            }

            @Override
            protected void onBindView(ViewHolderForRecyclerView holder, MultiTypeItem item, int layoutId, int viewType) {
                // This if-chain runs first and the switch below then runs for every item, so for
                // the types the switch handles, its texts are the ones that remain. Items other
                // than type 2 are matched on their data's toString, so their data must not be
                // null.
                if (item.getType() == 2) {//第三方绑定部分
                    AccountDetailPresenter.ThirdPartItem thirdPartItem = (AccountDetailPresenter.ThirdPartItem) item.getData();
                    AccountInfo.ThirdPartiesBean thirdPartiesBean = thirdPartItem.thirdParty;
                    holder.setText(R.id.tv1, thirdPartiesBean.getName() + "登录");
                    holder.setText(R.id.tv2, "已绑定");
                } else if ("empty".equalsIgnoreCase(item.getData().toString())
                        || "reset".equalsIgnoreCase(item.getData().toString())) {
                    //空或密码
                    Log.e("AccountDetail", "空页面或者重置密码");
                } else if ("phone".equalsIgnoreCase(item.getData().toString())) {
                    //手机号码
                    holder.setText(R.id.tv1, "绑定手机号");
                    holder.setText(R.id.tv2, item.getData().toString());
                }

                switch (item.getType()) {
                    case 1:
                        holder.setText(R.id.tv1, "绑定手机号");
                        holder.setText(R.id.tv2, item.getData().toString());
                        holder.getView(R.id.arrow).setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        holder.setText(R.id.tv1, "关联客户端");
                        holder.getView(R.id.arrow).setVisibility(View.VISIBLE);
                        // The count is capped at three icons, and fl_app is hidden when there are
                        // no apps.
                        int count = app_list == null ? 0 : app_list.size();
                        LinearLayout fl_app = (LinearLayout) holder.getView(R.id.fl_app);
                        fl_app.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                        int loopCount = count <= 3 ? count : 3;
                        for (int i = 0; i < loopCount; i++) {
                            OtherAppBean otherAppBean = app_list.get(i);
                            // Icons fill from the last child backward: app i goes to child 2 - i,
                            // so with two apps, apps 0 and 1 land in children 2 and 1 and child 0
                            // is left untouched. fl_app must therefore have at least three
                            // ImageView children.
                            ImageView imageView = (ImageView) fl_app.getChildAt(2 - i);
                            LogUtils.logCallback("---------onBindView------->" + imageView);
                            GlideApp.with(imageView)
                                    .load(otherAppBean.logo)
                                    .apply(new RequestOptions().optionalCircleCrop())
                                    .into(imageView);
                        }
                        break;
                    case 3:
                        holder.setText(R.id.tv1, "重置密码");
                        holder.getView(R.id.arrow).setVisibility(View.VISIBLE);
                        break;
                    case 2://绑定第三方
                        AccountDetailPresenter.ThirdPartItem thirdPartItem = (AccountDetailPresenter.ThirdPartItem) item.getData();
                        AccountInfo.ThirdPartiesBean thirdPartiesBean = thirdPartItem.thirdParty;
                        holder.setText(R.id.tv1, thirdPartiesBean.getName() + "登录");
                        holder.setText(R.id.tv2, "已绑定");
                        holder.getView(R.id.arrow).setVisibility(View.GONE);
                        // The separator line is hidden on the last third-party row only.
                        holder.getView(R.id.line).setVisibility(thirdPartItem.isLast ? View.GONE : View.VISIBLE);
                        break;
                    case 6:
                        holder.setText(R.id.tv1, "绑定微信账号");
                        holder.setText(R.id.tv2, "未绑定");
                        holder.getView(R.id.arrow).setVisibility(View.VISIBLE);
                        break;
                }
            }
        };
        rv.setAdapter(adapter);
    }

    private void bindWechat() {
        // Asks UMeng for WeChat user info. Only onComplete acts, passing the unionid and access
        // token with the WeChat auth type to the presenter, whose result comes back in
        // bindThirdActSuccess; the other callbacks just defer to the base listener.
        UMShareAPI.get(this).getPlatformInfo(this, PlatformType.WEIXIN.getMedia(), new UMAuthListenerWrapper(new UMengOAuthSimpleListener() {
            @Override
            public void onStart(PlatformType platform_type) {
                super.onStart(platform_type);
            }

            @Override
            public void onComplete(PlatformType platform_type, UMengOAuthUserInfo info) {
                super.onComplete(platform_type, info);
                presenter.requestBindThirdAct(info.getUnionid(), info.getAccessToken(), Constants.WECHAT_AUTH_TYPE);

            }

            @Override
            public void onError(PlatformType platform_type, String errorMsg) {
                super.onError(platform_type, errorMsg);
            }

            @Override
            public void onCancel(PlatformType platform_type) {
                super.onCancel(platform_type);
            }

            @Override
            public void onNotSupported(PlatformType platform_type, String reason) {
                super.onNotSupported(platform_type, reason);
            }

            @Override
            public void onPermissionDenied(PlatformType platform_type, String... permissions) {
                super.onPermissionDenied(platform_type, permissions);
            }
        }));
    }


    @Override
    public void bindThirdActSuccess(BindThirdRequest request, BindThirdActResponse responseBody) {
        Log.e("bindThirdActSuccess", "response==" + responseBody);
        // A missing response or status ends handling silently.
        if (responseBody == null || responseBody.getStatus() == null) {
            return;
        }

        final int status = responseBody.getStatus();
        // Status 1 or 2 counts as success and reloads. Status 3 shows a notice that another phone
        // already owns the account. Status 4 sends the candidate accounts as JSON to the
        // account-switching screen. Any other status is ignored.
        if (status == 1 || status == 2) {
            showToast("绑定成功");
            this.update();
        } else if (status == 3) {
            XSBDialog xsbDialog = XSBDialog.showDialog(this, "已有其他手机号绑定该账号\n请解绑后再进行绑定", null, "好的");
            xsbDialog.setOnDialogClickListener((dialog, isSure) -> {
                dialog.dismiss();
            });
        } else if (status == 4) {
            Bundle args = new Bundle();
            args.putString("intent_unmerge_account", new Gson().toJson(responseBody.getCandidateAccounts()));
            Intent intent = new Intent(this, ChangeBindThirdAccountActivity.class);
            intent.putExtras(args);
            registerForActivityResult.launch(intent);
        }
    }

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * which the Activity Result API requires. Only RESULT_OK shows success and reloads; any other
     * result does nothing.
     */
    ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        showToast("绑定成功");
                        AccountDetailActivity.this.update();
                    }
                }
            });

    @Override
    public void onBackPressed() {
        // The result is set before super so that the caller sees RESULT_OK whenever the user
        // leaves with back.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}

/*
 * Builds and drives the account detail screen. It fetches the passport account for an access token
 * and turns the returned AccountInfo into a list of typed rows: phone, linked third parties, a
 * bind-WeChat prompt, an optional password reset, other apps and account withdrawal. It then
 * routes row clicks to other screens or passport calls. setRv is the hub: it stores the
 * AccountInfo and caches the view as detailView, and phoneClick, resetClick and
 * unbindThird(String, int) return early until it has run with a non-null account. Passport
 * failures are first offered to the account detail activity's generalNetError, with a toast and an
 * empty list as the fallback.
 */
package com.pribevan.xsb.loginregister.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.telnetro.recyclerview.adapter.DataSource;
import com.telnetro.recyclerview.bean.MultiTypeItem;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.activity.AccountDetailActivity;
import com.pribevan.xsb.loginregister.activity.BindPhoneNumberActivity;
import com.pribevan.xsb.loginregister.activity.GeneralNetProcessorActivity;
import com.pribevan.xsb.loginregister.application.LoginRegisterApplication;
import com.pribevan.xsb.loginregister.constant.Constants;
import com.pribevan.xsb.loginregister.request.BindThirdRequest;
import com.pribevan.xsb.loginregister.response.BindThirdActResponse;
import com.pribevan.xsb.loginregister.viewinterfaces.IAccountDetailView;
import com.pribevan.xsb_core_net.NetGo;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.selrovel.passport.Entity.AccountInfo;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbGetAccountInfoListener;
import com.selrovel.passport.listener.ZbResultListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class AccountDetailPresenter extends IBasePresenter {
    /**
     * Row type codes passed as the third MultiTypeItem argument in setRv, so rows of different
     * kinds can be told apart; each value is distinct.
     */
    public static final int EMPTY = 0;
    public static final int PHONE = 1;
    public static final int THIRD = 2;
    public static final int RESET = 3;
    public static final int WITHDRAW = 4;
    public static final int ABOUT_OTHER_APP = 5;
    public static final int BIND_WECHAT = 6;

    /**
     * Set lazily from v by setRv or setRvTokenFail; the callbacks of unbindThird(int) and
     * requestBindThirdAct use it without a null check.
     */
    private IAccountDetailView detailView;
    /**
     * Kept by getAccountDetail and reused by unbindThird(int) for the passport unbind call.
     */
    private String accessToken;
    //当前获取到的账号信息
    private AccountInfo accountInfo;

    /**
     * Passes 1 as the request number to getHttpData; BindInputSmsPresenter sends the same
     * accessTokenRequest with 0.
     */
    public void getAccessToken() {
        getHttpData(LoginRegisterApplication.getInstance().accessTokenRequest(), 1);
    }

    /**
     * Does nothing unless the attached view implements IAccountDetailView and the token is
     * non-empty; the token is stored before the asynchronous passport call so later unbind calls
     * can reuse it.
     */
    public void getAccountDetail(String accessToken) {
        if (!(v instanceof IAccountDetailView)) return;
        if (TextUtils.isEmpty(accessToken)) return;
        this.accessToken = accessToken;
        final IAccountDetailView accountView = (IAccountDetailView) this.v;
        ZbPassport.getAccountDetail(accessToken, new ZbGetAccountInfoListener() {
            @Override
            public void onSuccess(AccountInfo accountInfo) {
                // Hands the account to the view; this presenter only keeps it once setRv is called
                // with it.
                accountView.accountDetailSuccess(accountInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Looks for the activity that can process the error: the attached view if it is an
                // AccountDetailActivity, otherwise the foreground activity when that is one.
                IBaseView accountInfo = v;
                GeneralNetProcessorActivity activity = null;
                if (accountInfo instanceof AccountDetailActivity) {
                    activity = (GeneralNetProcessorActivity) v;
                } else {
                    if (AppManager.getAppManager().currentActivity() instanceof AccountDetailActivity) {
                        activity = (GeneralNetProcessorActivity) AppManager.getAppManager().currentActivity();
                    }
                }
                if (activity != null) {
                    // When generalNetError returns false, or no such activity exists, the message
                    // is toasted and the list falls back to the single empty row, which also
                    // clears accountInfo.
                    if (!activity.generalNetError(code, msg, true, true, false)) {
                        accountView.showToast(msg);
                        setRv(null);
                    }
                } else {
                    accountView.showToast(msg);
                    setRv(null);
                }
            }
        });
    }

    /**
     * A non-empty phone number other than the literal "未绑定" opens the bind screen titled for
     * rebinding, with the current number; otherwise it opens the first-bind variant with only a
     * title.
     */
    public void phoneClick() {
        if (accountInfo == null || detailView == null) return;
        String number = accountInfo.getPhone_number();
        // v is cast to AccountDetailActivity here, so this handler expects the presenter to be
        // attached to that activity.
        AccountDetailActivity activityView = (AccountDetailActivity) v;
        if (!TextUtils.isEmpty(number) && !"未绑定".equalsIgnoreCase(number)) {
            //改绑手机号
            Bundle bundle = new Bundle();
            bundle.putString("title", activityView.getString(R.string.loginregister_title_rebind_phone));
            bundle.putString(Constants.PHONE_NUMBER, number);
            BindPhoneNumberActivity.routeToThisActivity(activityView, activityView.getClass(), bundle);
        } else {
            //首次绑定
            Bundle bundle = new Bundle();
            bundle.putString("title", activityView.getString(R.string.loginregister_title_bind_phone));
            BindPhoneNumberActivity.routeToThisActivity(activityView, activityView.getClass(), bundle);
        }
    }

    /**
     * 判断是否是合法手机号
     */
    private boolean checkPhoneNum(String phone) {
        if (phone == null) return false;
        // find() succeeds when a 1 followed by ten digits appears anywhere in the string, so
        // "13812345678" passes, as does a longer string containing such a run, while "1381234"
        // fails.
        Pattern pattern = Pattern.compile("1[0-9]{10}");
        Matcher matcher = pattern.matcher(phone);
        return matcher.find();
    }

    /**
     * Rebuilds the whole list from scratch on each call; rows appear in the order they are added
     * here, and a null account yields only the empty row.
     */
    public void setRv(AccountInfo accountInfo) {
        if (!(v instanceof IAccountDetailView)) return;
        this.accountInfo = accountInfo;
        DataSource.AdapterConfig adapterConfig = new DataSource.AdapterConfig();
        DataSource dataSource = adapterConfig.setItemClickEnable(true)
                .setLoadingEnable(false)
                .setHorizontal(false)
                .build();
        if (detailView == null) {
            detailView = (IAccountDetailView) v;
        }

        if (accountInfo == null) {
            dataSource.add(new MultiTypeItem(R.layout.loginregister_item_empty, "empty", EMPTY));
            detailView.setRv(dataSource);
            return;
        }

        //手机号
        if (TextUtils.isEmpty(accountInfo.getPhone_number())) {
            dataSource.add(new MultiTypeItem(R.layout.loginregister_item_account_info, "未绑定", PHONE));
        } else {
            String number = accountInfo.getPhone_number();
            // Masks the middle digits: "13812345678" becomes "138" + "****" + "5678" =
            // "138****5678"; the number needs at least seven characters.
            number = number.substring(0, 3) + "****" + number.substring(7);
            dataSource.add(new MultiTypeItem(R.layout.loginregister_item_account_info, number, PHONE));
        }

        boolean isHasBindWechat = false;

        //第三方
        if (accountInfo.getThird_parties() != null && !accountInfo.getThird_parties().isEmpty()) {
            for (int i = 0; i < accountInfo.getThird_parties().size(); i++) {
                // One row per third-party entry; isLast is true only for the final index, e.g.
                // with three entries only index 2.
                ThirdPartItem item = new ThirdPartItem();
                item.thirdParty = accountInfo.getThird_parties().get(i);
                item.isLast = i == accountInfo.getThird_parties().size() - 1;
                dataSource.add(new MultiTypeItem(R.layout.loginregister_item_account_info, item, THIRD));
                //auth_type 1 为微信
                if (item.thirdParty != null && item.thirdParty.getAuth_type() == 1) {
                    isHasBindWechat = true;
                }
            }

            //已绑定，判断是否绑定微信
            if (!isHasBindWechat) {
                dataSource.add(new MultiTypeItem<>(R.layout.loginregister_item_account_info, "", BIND_WECHAT));
            }
        } else {
            //未绑定,微信
            dataSource.add(new MultiTypeItem<>(R.layout.loginregister_item_account_info, "", BIND_WECHAT));
        }

        //是否显示“重置密码”项
        boolean isShowResetPassword = true;
        // The reset row defaults to shown; a Boolean stored under R.id.password_login overrides
        // that, and a tag of any other type is ignored.
        Object object = XSBCoreApplication.getInstance().getTag(R.id.password_login, false);
        //不同的app都有可能动态设置是否显示密码登录方式
        if (object instanceof Boolean) {
            isShowResetPassword = (boolean) object;
        }
        //手机号登录方式，手机号规范，并且app动态支持密码登录
        if (isShowResetPassword && checkPhoneNum(accountInfo.getPhone_number()) && XSBCoreApplication.getInstance().getResources().getBoolean(R.bool.login_reset_psw)) {
            // Added only when all three hold: the tag allows it, the phone number passes
            // checkPhoneNum, and the login_reset_psw boolean resource is true.
            dataSource.add(new MultiTypeItem(R.layout.loginregister_item_reset, "reset", RESET));
        }
        //有关其他APP
        dataSource.add(new MultiTypeItem(R.layout.loginregister_item_account_about_other_app, "ABOUT_OTHER_APP", ABOUT_OTHER_APP));

        //注销账号
        dataSource.add(new MultiTypeItem(R.layout.loginregister_item_withdraw, "withdraw", WITHDRAW));
        // For a non-null account the about-other-apps and withdrawal rows always end the list.
        detailView.setRv(dataSource);
    }

    /**
     * accessToken失效
     */
    public void setRvTokenFail() {
        // Shows only the empty row but, unlike setRv(null), leaves the stored accountInfo
        // unchanged.
        IBaseView view = this.v;
        if (!(view instanceof IAccountDetailView)) return;
        if (detailView == null) {
            detailView = (IAccountDetailView) view;
        }

        DataSource.AdapterConfig adapterConfig = new DataSource.AdapterConfig();
        DataSource dataSource = adapterConfig.setItemClickEnable(true)
                .setLoadingEnable(false)
                .setHorizontal(false)
                .build();
        dataSource.add(new MultiTypeItem(R.layout.loginregister_item_empty, "empty", EMPTY));
        detailView.setRv(dataSource);
    }

    /**
     * 展示设置独立登录密码页面
     */
    public void resetClick() {
        // Needs a prior setRv with a non-null account; the toast appears only when the raw phone
        // number equals "未绑定" ignoring case.
        if (accountInfo == null || detailView == null) return;

        String number = accountInfo.getPhone_number();
        if ("未绑定".equalsIgnoreCase(number)) {
            detailView.showToast("请先绑定手机号");
        } else {
            Log.e("AccountDetailPresenter", "进入重置密码页面");
            // The reset page's route path comes from a string resource and is opened through
            // JumpUtils.
            Activity activityView = (Activity) v;
            String path = activityView.getString(R.string.loginregister_login_reset_password_path);
            JumpUtils.activityJump(activityView, path);
        }
    }

    /**
     * 展示注销账号页面
     */
    public void withdrawClick() {
        // Has no accountInfo guard, so it also works while only the empty row is shown; v must be
        // an Activity.
        Activity activityView = (Activity) v;
        String path = activityView.getString(R.string.loginregister_account_withdraw_path);
        JumpUtils.activityJump(activityView, path);
    }

    /**
     * 解除绑定
     */
    public void unbindThird(int type) {
        // Unbinds the given type with the token saved by getAccountDetail, but only when the phone
        // number passes checkPhoneNum; otherwise it returns without any message.
        if (!checkPhoneNum(accountInfo.getPhone_number())) {
            return;
        }
        ZbPassport.unBindThirdParty(type, accessToken, new ZbResultListener() {
            @Override
            public void onSuccess() {
                detailView.showToast("解绑成功");
                detailView.update();
            }

            @Override
            public void onFailure(int code, String msg) {
                IBaseView view = v;
                GeneralNetProcessorActivity activity = null;
                // Same activity lookup as in getAccountDetail, but generalNetError gets false as
                // its third argument, the fallback toast is a fixed retry message, and the list is
                // left as it is.
                if (view instanceof AccountDetailActivity) {
                    activity = (AccountDetailActivity) view;
                } else if (AppManager.getAppManager().currentActivity() instanceof AccountDetailActivity) {
                    activity = (AccountDetailActivity) AppManager.getAppManager().currentActivity();
                }
                if (activity != null) {
                    if (!activity.generalNetError(code, msg, false, true, false))
                        detailView.showToast("解绑失败，请重试");
                } else {
                    detailView.showToast("解绑失败，请重试");
                }
            }
        });
    }

    /**
     * 解绑
     */
    public void unbindThird(String authName, int authType) {
        // Only checks preconditions and asks the view to show a confirmation dialog; the passport
        // unbind itself is in unbindThird(int).
        if (accountInfo == null || detailView == null) return;
        if (!checkPhoneNum(accountInfo.getPhone_number())) {
            detailView.showToast("绑定手机号后可进行解绑操作");
            return;
        }
        detailView.showUnbindDialog(authName, authType);
    }


    /**
     * 第三方登录item
     */
    public class ThirdPartItem {
        /**
         * Payload of a THIRD row built in setRv.
         */
        public AccountInfo.ThirdPartiesBean thirdParty;
        public boolean isLast;//是否是最后一项
    }

    /**
     * 请求绑定第三方
     */
    public void requestBindThirdAct(String code, String auth_type, int validate_type) {
        // Sends the stored account's phone number, so nothing is sent before setRv has received an
        // account; on success the view gets the original request with the response, on failure
        // only the text t is toasted and the integer code is ignored.
        if (accountInfo == null) return;
        final BindThirdRequest request = new BindThirdRequest(accountInfo.getPhone_number(), code, auth_type, validate_type);
        NetGo.go(LoginRegisterApplication.getInstance().bindThirdRequest(request), new Function1<BindThirdActResponse, Unit>() {
            @Override
            public Unit invoke(BindThirdActResponse bindThirdActResponse) {
                detailView.bindThirdActSuccess(request, bindThirdActResponse);
                return Unit.INSTANCE;
            }
        }, new Function2<String, Integer, Unit>() {
            @Override
            public Unit invoke(String t, Integer code) {
                ToastUtils.showToast(detailView.getMyContext(), t);
                return Unit.INSTANCE;
            }
        });
    }
}

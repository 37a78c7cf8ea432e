/*
 * Shows the signed-in user's profile screen: avatar, nickname, phone, real-name verification,
 * personal introduction, inviter and, for one tenant, a device code. The screen also lets the user
 * edit these or log out. Each onResume posts a short delayed refresh that reloads the cached
 * Account and asks the presenter for account details. Results come back through @MvpNetResult
 * callbacks keyed by request code and run as a chain: details (12), then function switches (11),
 * then invitation switch (10). The first two steps move on to the next request even when they
 * fail. Editing screens are started for a result, and onActivityResult dispatches on the request
 * code. The avatar goes through pick or capture, crop, MediaUploader upload, the updateAvatar
 * request (13) and a fresh details request. Logout confirms in a dialog, runs request 20 and, on
 * success, replaces the stored account and session and notifies listeners.
 */
package com.pribevan.xsb_mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.base.utils.EventBusUtils;
import com.pribevan.mvp.bean.KafkaProperties;
import com.pribevan.mvp.bean.KafkaReportAction;
import com.pribevan.mvp.bean.KafkaReportBean;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.ProgressDialogUtils;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.mvp.utils.SPUtil_MMKV;
import com.pribevan.mvp.widget.CustomProgressDialog;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.view.item.ItemLayout;
import com.pribevan.xsb.settings.application.SettingsApplication;
import com.pribevan.xsb.settings.response.LogoutResponse;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.bean.FunctionSwitcher;
import com.pribevan.xsb_mine.bean.MineAccountDetails;
import com.pribevan.xsb_mine.callback.MediaUploadNewListenerImp;
import com.pribevan.xsb_mine.i.IPhotoPickerView;
import com.pribevan.xsb_mine.presenter.MineInvitationPresenter;
import com.pribevan.xsb_mine.request.AvatarRequest;
import com.pribevan.xsb_mine.response.FunctionSwitcherResponse;
import com.pribevan.xsb_mine.response.InvitationSwitchResponse;
import com.pribevan.xsb_mine.response.MineFragmentResponse;
import com.pribevan.xsb_mine.utils.AccountUtil;
import com.pribevan.xsb_mine.utils.ApiUtil;
import com.pribevan.xsb_mine.utils.GuideUtil;
import com.pribevan.xsb_mine.utils.ImageUtil;
import com.pribevan.xsb_mine.utils.NewsUtil;
import com.pribevan.xsb_mine.utils.PhotoUtil;
import com.pribevan.xsb_mine.utils.RouterUtil;
import com.pribevan.xsb_mine.utils.StatUtil;
import com.pribevan.xsb_mine.utils.StringUtil;
import com.pribevan.xsb_statistics.SWUtil;
import com.pribevan.xsb_uploader_image.response.UploadFileResponse;
import com.pribevan.xsb_uploader_media.MediaUploader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Profile activity. The `presenter` used throughout comes from the MinePhotoPickerActivity base
 * class, which is typed here to MineInvitationPresenter.
 */
public class MineInfoActivity extends MinePhotoPickerActivity<MineInvitationPresenter> {
    @BindView(R2.id.item_nickname)//评论昵称
    ItemLayout mItemNickname;
    @BindView(R2.id.item_phone)//手机号
    ItemLayout mItemPhone;
    /**
     * Cached account, re-read from XSBCoreApplication in onResume and in several result branches.
     * The phone click and the invitation callback dereference it directly, so they rely on
     * onResume having loaded it; onResume finishes the activity when no account exists.
     */
    Account mAccount;
    @BindView(R2.id.item_invitation)//邀请人
    ItemLayout mItemInvitation;
    @BindView(R2.id.ll_invitation)//邀请人界面
    View mInvitationView;
    @BindView(R2.id.item_account)//账号信息
    View mItemAccount;
    @BindView(R2.id.tv_invitation_nickname)//邀请人和邀请码
    TextView mTvInvitationNickname;
    @BindView(R2.id.tv_invitation_code)
    TextView mTvInvitationCode;
    boolean mShowInvitationGuide = true;//邀请人引导标志

    @BindView(R2.id.item_verify)//认证
    ItemLayout mItemVerify;//认证
    @BindView(R2.id.iv_avatar)
    ImageView mIvAvatar;//头像
    @BindView(R2.id.rtv_mine_introduction)
    RoundTextView rtvMineIntroduction;//个人简介
    @BindView(R2.id.rtv_itemLayout_status)
    RoundTextView tvMineIntroductionAudit;//个人简介状态标签
    //头像标签
    @BindView(R2.id.tv_headerVerifyTag)//头像审核标签
    TextView rtv_headerVerifyTag;
    @BindView(R2.id.llIntroduction)//个人信息页进入个人简介
    View llIntroduction;
    @BindView(R2.id.divider_line)//邀请人上方分割线
    View mDividerLine;

    /**
     * Latest details from request 12. It stays null until the first success and can become null
     * again if a response carries no rst. The verify, introduction and device-row clicks do
     * nothing while it is null.
     */
    MineAccountDetails mMineAccountDetails;//详除信息
    /**
     * Feature switches from request 11. The avatar click does nothing while this is null, and its
     * yqhyxz flag decides whether the inviter row may be shown.
     */
    FunctionSwitcher mFunctionSwitcher;

    /**
     * Crop results share the gallery branch in onActivityResult, because both return paths under
     * the same extra.
     */
    public static final int REQUEST_CODE_CROP_PHOTO = 6001;//裁切照片成功
    public static final int REQUEST_CODE_REAL_VERIFY = 6002;//实名认证
    /**
     * Set to 1 only when the switch response's face_verify string equals "1", otherwise 0. It
     * controls whether the verify row is visible.
     */
    private int face_verify = 0;//人脸认证开关

    /**
     * Created when an avatar upload starts. It is dismissed by the upload listener on cancel or
     * error, or later by the request-13 callbacks once the avatar URL has been saved, so those
     * callbacks expect an upload to have created it.
     */
    CustomProgressDialog customProgressDialog;//上传等待框

    @BindView(R2.id.device_layout)
    LinearLayout device_layout;
    @BindView(R2.id.tv_code)
    RoundTextView tvCode;

    /**
     * Hides the account-info row when the stored login type is "OA"; every other value, including
     * a missing one, leaves it visible.
     */
    @Override
    public void initView(MineInvitationPresenter presenter) {

        //OA登录类型不显示账号信息
        mItemAccount.setVisibility("OA".equals(SPUtil.get().getString("LoginModule_LoginType")) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //返回刷新实名认证状态
        mIvAvatar.postDelayed(() -> {
            if (isFinishing() || isDestroyed()) return;
            mAccount = XSBCoreApplication.getInstance().getAccount();
            // Without an account there is nothing to show, so the screen closes and no details
            // request is sent.
            if (mAccount == null) {
                finish();
                return;
            }
            ImageUtil.disPlayRound(MineInfoActivity.this, mAccount.image_url, mIvAvatar, 0);
            mItemNickname.setTextRight(mAccount.nick_name);

            //退出登录，就不需要针对account加载详细信息。

            if (XSBCoreApplication.getInstance().isLogin()) {
                // A successful response starts the chain in onGetDetailsSuccess, which updates
                // every profile row.
                presenter.getMyAccountDetails();//重新获取账户详细信息
            }
        }, 10);

        // The device-code row appears only for tenant ID "305". It shows the stored deviceCode, or
        // a prompt when none is saved. Nothing here hides the row again, so for other tenants it
        // keeps its layout visibility.
        if ("305".equals(XSBCoreApplication.getInstance().getTENANT_ID())) {
            String code = SPUtil_MMKV.get().getString("deviceCode");

            if (TextUtils.isEmpty(code)) {
                tvCode.setText("修改或绑定设备识别码");
            } else {
                tvCode.setText(SPUtil_MMKV.get().getString("deviceCode"));
            }

            device_layout.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Camera capture writes to PhotoUtil.mTempFile. That path goes to the crop screen
            // under REQUEST_CODE_CROP_PHOTO, so the cropped image comes back through the next
            // case.
            case 1://拍照返回，跳转裁剪
                if (resultCode == RESULT_OK) {
                    if (PhotoUtil.mTempFile != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_path", PhotoUtil.mTempFile.getPath());
                        JumpUtils.activityJump(MineInfoActivity.this, R.string.imagepicker_path_crop, bundle, REQUEST_CODE_CROP_PHOTO);
                    } else {
                        ToastUtils.showToast(MineInfoActivity.this, "没有找到图片文件");
                    }
                }
                break;
            case 3://选择图片返回
            // Gallery selection (3) and crop output both return a path list under
            // "extra_result_selection_path", so one upload path handles both.
            case REQUEST_CODE_CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        ArrayList<String> pathChoices = data.getStringArrayListExtra("extra_result_selection_path");

                        /**
                         * 上传图片接口
                         */
                        customProgressDialog = ProgressDialogUtils.showProgressDialog(this, null, "正在上传", true);
                        // Touching outside cannot close the wait dialog. Any other cancel goes to
                        // the listener set below, which cancels the uploader.
                        customProgressDialog.setCanceledOnTouchOutside(false);
                        MediaUploader uploader = new MediaUploader();
                        // The listener only dismisses the dialog while the activity is alive,
                        // because a dialog cannot be dismissed from a destroyed window.
                        uploader.upload_new(pathChoices, null, new MediaUploadNewListenerImp() {
                            @Override
                            public void cantUpload(String attached, int aClass) {
                                if (!isDestroyed() && !isFinishing()) {
                                    customProgressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onUploadImageCanceled(String attached, int aClass) {
                                if (!isDestroyed() && !isFinishing()) {
                                    customProgressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onUploadImageSuccess(List<UploadFileResponse> uploadFileResponseList, List<UploadFileResponse> errorFileList) {

                                LogUtils.logCallback("----------onUploadImageSuccess---------->" + uploadFileResponseList + "--->" + errorFileList);
                                // Any failed file counts as a failed avatar upload, even if some
                                // files succeeded. The user gets a toast and the dialog closes.
                                if (errorFileList != null && errorFileList.size() > 0) {
                                    ToastUtils.showToast(MineInfoActivity.this, "头像上传失败,请重试");
                                    if (!isDestroyed() && !isFinishing()) {
                                        customProgressDialog.dismiss();
                                    }
                                } else {
                                    // On success the first uploaded URL is shown at once and sent
                                    // as icon_url to updateAvatar under request code 13. The
                                    // dialog stays open until onUploadedHeaderSuccess or
                                    // onUploadedHeaderFail closes it.
                                    if (!NewsUtil.isListEmpty(uploadFileResponseList)) {
                                        ImageUtil.disPlayRound(MineInfoActivity.this, uploadFileResponseList.get(0).imgUrl, mIvAvatar, 0);

                                        AvatarRequest request = new AvatarRequest();
                                        request.icon_url = uploadFileResponseList.get(0).imgUrl;
                                        CreateTaskFactory.createTask(MineInfoActivity.this, ApiUtil.api().updateAvatar(request), 13);
                                    }
                                }
                            }
                        }, 6);
                        // The cancel listener is attached after the upload has started and keeps a
                        // reference to the same uploader, so cancelling the dialog stops that
                        // upload.
                        customProgressDialog.setOnCancelListener((dialog) -> {
                            uploader.cancel();
                        });
                    } else {
                        ToastUtils.showToast(MineInfoActivity.this, "没有找到裁剪的图片");
                    }
                }
                break;
            case REQUEST_CODE_REAL_VERIFY:
                if (resultCode == RESULT_OK) {
                    // An auth_result of 1 marks a passed verification. The account is then re-read
                    // and the details fetched again, so the verify row changes to "已认证". Any other
                    // value leaves the row unchanged.
                    int authResult = data.getIntExtra("auth_result", 0);
                    if (authResult == 1) {
                        mAccount = XSBCoreApplication.getInstance().getAccount();//重新从account数据库获取最新account对象，检测是否实名认证
                        presenter.getMyAccountDetails();//认证通过，重新获取账户详细信息
                    }
                }

                break;
            case 1000://昵称请求码
                if (resultCode == RESULT_OK) {
                    // The edit screen returns the new nickname, which is shown directly without a
                    // new request.
                    mItemNickname.setTextRight(data.getStringExtra("nickname"));
                }
                break;
            case 2000://填写邀请码
                if (resultCode == RESULT_OK) {
                    // Both the entry row and the inviter view are hidden first. The view comes
                    // back only when both nickname and code are non-empty; for example, nickname
                    // "A" with an empty code leaves both hidden.
                    mItemInvitation.setVisibility(View.GONE);
                    mInvitationView.setVisibility(View.GONE);
                    if (data != null) {
                        String nickname = data.getStringExtra("nickname");
                        String code = data.getStringExtra("code");
                        /** 邀请人和邀请码不为空判断，否则不作显示*/
                        if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(code)) {
                            mTvInvitationNickname.setText(nickname);
                            mTvInvitationCode.setText(code);
                            mInvitationView.setVisibility(View.VISIBLE);
                        }
                    }
                    /** 统计--填写邀请码成功*/
                    StatUtil.onEvent(new HashMap<String, String>() {{
                        put("se_name", "填写邀请码成功");
                        put("ce_name", "AppTabClick");
                        put("event_code", "800008");
                        put("page_type", "我的页面");
                        put("clickTabName", "填写邀请码");
                    }});
                    mShowInvitationGuide = false;
                }
                break;
            case 3000://修改头像
                if (resultCode == RESULT_OK) {
                    String icon = data.getStringExtra("avatar");
                    ImageUtil.disPlayRound(this, icon, mIvAvatar, 0);
                    // An avatar changed through the edit screen has no pending review, so the
                    // review tag is hidden.
                    NewsUtil.setVisibility(rtv_headerVerifyTag, View.GONE);//已经是客户端修改的认证过，不会显示标签
                }
                break;
            case 4000://绑定手机号
                // Runs for any result code, so a cancelled binding re-reads the account and
                // changes nothing. Once a mobile exists it is shown with its middle digits masked,
                // and the right arrow image is removed.
                mAccount = XSBCoreApplication.getInstance().getAccount();
                if (!TextUtils.isEmpty(mAccount.mobile)) {
                    mItemPhone.setTextRight(StringUtil.hidePhoneMiddleDigits(mAccount.mobile));
                    mItemPhone.setImgRight(0);
                }
                break;
            case 5000://账号信息
                mAccount = XSBCoreApplication.getInstance().getAccount();//重新从account数据库获取最新account对象，检测是否实名认证
                presenter.getMyAccountDetails();
                break;
            default:
                break;
        }
    }

    /**
     * 按钮点击事件
     *
     * @param view
     */
    @OnClick({R2.id.btn_logout, R2.id.item_nickname, R2.id.item_phone, R2.id.item_invitation, R2.id.item_account, R2.id.item_address, R2.id.rl_avatar, R2.id.ll_invitation, R2.id.item_verify, R2.id.llIntroduction, R2.id.device_layout
    })
    public void onClick(View view) {
        // Rapid repeat taps are dropped, so a double tap does not open a screen twice.
        if (ClickTracker.isDoubleClick()) return;
        if (view.getId() == R.id.rl_avatar) {
            if (mFunctionSwitcher != null) {
                // sctx true opens the base class's photo picker, whose results return through
                // cases 1 and 3. Otherwise the avatar editing screen opens under request 3000.
                if (mFunctionSwitcher.sctx) {//从相册上传
                    presenter.showPhotoPicker(this, IPhotoPickerView.Type.Image, 1, null,
                            null, null, null, Boolean.TRUE, true);
                } else {
                    RouterUtil.startActivityForResult(this, getString(R.string.xsb_mine_activity_MineEditAvatarActivity), 3000);
                }
            }
        }
        //昵称修改
        if (view.getId() == R.id.item_nickname) {
            Bundle bundle = new Bundle();
            // Type 1 opens the shared edit screen in nickname mode. Any stored nickname_remark is
            // passed along, and the result returns under 1000.
            bundle.putInt("type", 1);
            if (mMineAccountDetails != null && !TextUtils.isEmpty(mMineAccountDetails.nickname_remark))//修改昵称发请求需要原因
                bundle.putString("nickname_remark", mMineAccountDetails.nickname_remark);
            RouterUtil.startActivityForResult(this, getString(R.string.xsb_mine_activity_MineEditInfoActivity), bundle, 1000);
        }
        if (view.getId() == R.id.item_phone) {
            // 未绑定手机号时跳往绑定界面
            if (TextUtils.isEmpty(mAccount.mobile))
                RouterUtil.startActivityForResult(this, getString(R.string.loginregister_bind_phone_path), 4000);
        }
        //未填写邀请人点击进入邀请码添加界面
        if (view.getId() == R.id.item_invitation) {
            Bundle bundle = new Bundle();
            // Type 2 opens the same edit screen in invitation-code mode, with the result returning
            // under 2000.
            bundle.putInt("type", 2);
            RouterUtil.startActivityForResult(this, getString(R.string.xsb_mine_activity_MineEditInfoActivity), bundle, 2000);
        }
        //点击已填写的邀请人点击进入邀请我的界面
        if (view.getId() == R.id.ll_invitation) {
            RouterUtil.startActivity(this, getResources().getString(R.string.xsb_mine_activity_MineInvitationMeListActivity));
        }
        //跳转到账号信息
        if (view.getId() == R.id.item_account) {
            RouterUtil.startActivityForResult(this, getString(R.string.account_info_path), 5000);
            StatUtil.onEvent(new HashMap<String, String>() {{
                put("se_name", "点击账号信息");
                put("ce_name", null);
                put("event_code", "120047");
                put("page_type", "个人信息页");
                put("clickTabName", "点击账号信息");
            }});
        }
        //退出登录
        if (view.getId() == R.id.btn_logout) {
            // Logout only proceeds after confirmation. The progress dialog stays up until request
            // 20 reports through onLogoutSuccess or onLogoutFail.
            XSBDialog.showDialog(this, "确定要退出登录吗？", null, "取消", "确定")
                    .setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(XSBDialog dialog, boolean confirm) {
                            dialog.dismiss();
                            if (confirm) {
                                showProgressDialog(getString(R.string.settings_exit_loading), false);
                                CreateTaskFactory.createTask(MineInfoActivity.this, SettingsApplication.api().logout(), 20);
                            }
                        }
                    });
        }

        //跳转到我的地址
        if (view.getId() == R.id.item_address) {
            JumpUtils.activityJump(MineInfoActivity.this, R.string.xsb_mine_activity_MineAddressActivity);

        }
        //实名认证
        if (view.getId() == R.id.item_verify && mMineAccountDetails != null) {
            if (mMineAccountDetails.is_face_verify == 1) {//已经实名认证跳转到认证结果页
                Bundle bundle = new Bundle();
                bundle.putString("auth_name", mMineAccountDetails.realname);
                bundle.putString("auth_id", mMineAccountDetails.idcard);
                JumpUtils.activityJump(MineInfoActivity.this, R.string.xsb_mine_activity_MineVerifyResultActivity, bundle);
            } else {
                JumpUtils.activityJump(MineInfoActivity.this, R.string.xsb_mine_activity_MineVerifyActivity, REQUEST_CODE_REAL_VERIFY);
            }
        }
        if (view.getId() == R.id.llIntroduction) {
            // The introduction editor gets the current status, rejection remark and text. It is
            // not started for a result, so changes appear after the next onResume refresh.
            if (mMineAccountDetails != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("mineIntroductionStatus", mMineAccountDetails.account_intro_status);//简介状态
                bundle.putString("mineIntroductionStatusNoReason", mMineAccountDetails.account_intro_remark);//简介拒绝原因，
                bundle.putString("mineIntroduction", mMineAccountDetails.account_intro);//简介文字内容,
                JumpUtils.activityJump(MineInfoActivity.this, R.string.xsb_mine_activity_MineEditIntroductionActivity, bundle);
            }

        }
        // 设备id
        if (view.getId() ==R. id.device_layout) {
            // The device row reuses the introduction editor with isChangeDevice true and status 1.
            // On return, onResume re-reads deviceCode to show the new value.
            if (mMineAccountDetails != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isChangeDevice",true);//是否为设备id
                bundle.putInt("mineIntroductionStatus", 1);//简介状态
                JumpUtils.activityJump(MineInfoActivity.this, R.string.xsb_mine_activity_MineEditIntroductionActivity, bundle);
            }

        }
    }

    /**
     * 获取账户信息成功---更新账户信息
     *
     * @param response
     */
    @MvpNetResult(netRequestCode = 12)
    public void onGetDetailsSuccess(MineFragmentResponse response) {
        // Copies the server details into the stored account and saves it, so other screens see the
        // same nickname, avatar, phone, points and verification. It then redraws every profile row
        // and, even when rst is null, goes on to the function-switch request.
        if (isFinishing() || isDestroyed()) return;
        mMineAccountDetails = response.rst;
        if (mMineAccountDetails != null) {
            //将最新的账户详细信息同步到本地account
            Account account = XSBCoreApplication.getInstance().getAccount();
            account.nick_name = mMineAccountDetails.nick_name;
            account.image_url = mMineAccountDetails.image_url;
            account.mobile = mMineAccountDetails.mobile;
            account.total_score = mMineAccountDetails.total_integral;
            account.is_face_verify = mMineAccountDetails.is_face_verify;
            account.realname = mMineAccountDetails.realname;
            account.idcard = mMineAccountDetails.idcard;

            XSBCoreApplication.getInstance().setAccount(account);

            //更新用户头像图片
            String attachedImg = account.image_url;
            ImageUtil.disPlayRound(this, attachedImg, mIvAvatar, 0);
            //更新“头像审核已通过”标签
            String headerStatus = mMineAccountDetails.headerStatus();
            // The review tag shows whatever headerStatus() returns and is hidden when that text is
            // empty.
            NewsUtil.setVisibility(rtv_headerVerifyTag, TextUtils.isEmpty(headerStatus) ? View.GONE : View.VISIBLE).setText(headerStatus);
            //更新用户昵称
            mItemNickname.setTextRight(account.nick_name);
            //更新昵称审核 status
            RoundTextView tv_itemLayout_status = mItemNickname.getRtv_itemLayout_status();
            tv_itemLayout_status.setRadios(40);
            // The nickname status label is drawn from nickname_status and its text, with a corner
            // radius of 40.
            AccountUtil.setNickNameStatus(tv_itemLayout_status, mMineAccountDetails.nickname_status, mMineAccountDetails.nickNameStatus());

            //更新用户认证状态
            mItemVerify.setTextRight(mMineAccountDetails.is_face_verify == 1 ? "已认证" : "未认证");
            //更新个人简介
            String account_intro = mMineAccountDetails.account_intro ;
            // A null introduction shows the hint string; an empty string is shown as is.
            if (account_intro != null) {
                rtvMineIntroduction.setText(account_intro);
            } else {
                rtvMineIntroduction.setText(R.string.mine_MineIntroduction_hint);
            }

            // An empty status label hides the tag. Status 0 uses the auditing colours and 2 the
            // failure colours; any other visible status keeps the tag's current colours.
            String introStatus = MineAccountDetails.mineIntroductionStatus(mMineAccountDetails.account_intro_status, 1);//个人简介状态
            NewsUtil.setVisibility(tvMineIntroductionAudit, TextUtils.isEmpty(introStatus) ? View.GONE : View.VISIBLE);
            if (tvMineIntroductionAudit.getVisibility() == View.VISIBLE) {
                tvMineIntroductionAudit.setText(introStatus);
                if (mMineAccountDetails.account_intro_status == 0) {
                    tvMineIntroductionAudit.setRoundBg(ResourcesCompat.getColor(getResources(), R.color.mine_mineIntroduction_status_auditing_bg, null));
                    tvMineIntroductionAudit.setTextColor(ResourcesCompat.getColor(getResources(), R.color.mine_mineIntroduction_status_auditing, null));
                } else if (mMineAccountDetails.account_intro_status == 2) {
                    tvMineIntroductionAudit.setRoundBg(ResourcesCompat.getColor(getResources(), R.color.mine_mineIntroduction_status_fail_bg, null));
                    tvMineIntroductionAudit.setTextColor(ResourcesCompat.getColor(getResources(), R.color.mine_mineIntroduction_status_fail, null));
                }
            }
        }


        // Next step of the chain, so the function switches load only after the details have been
        // applied.
        presenter.getFunctionSwitchers();
    }

    /**
     * 获取账户信息失败
     *
     * @param message
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 12)
    public void onGetDetailsFailed(String message, int code) {
        // A failed details request still continues the chain, so the switches and inviter state
        // are loaded anyway.
        if (isFinishing() || isDestroyed()) return;
        presenter.getFunctionSwitchers();
    }

    /**
     * 推荐人开关
     *
     * @param response
     */
    @MvpNetResult(netRequestCode = 10)
    public void onGetInvitationSwitchSuccess(InvitationSwitchResponse response) {
        // On a first login the "enter invitation code" row is shown. Otherwise the inviter block
        // appears only if the switch yqhyxz is true and both the inviter's name and code are
        // non-empty. Either way the guide is shown at most once, because guidance_display is
        // cleared and saved before it shows.
        if (isFinishing() || isDestroyed()) return;
        if (response != null) {
            if (response.isFirst_login()) {/// 是否为第一次进入：显示绑定按钮（“填写邀请码”）
                mItemInvitation.setTextRight(getString(R.string.xsb_mine_info_invitation_code_hint));
                mItemInvitation.setVisibility(View.VISIBLE);
                mDividerLine.setVisibility(View.VISIBLE);
                mShowInvitationGuide = true;
                if (mAccount.guidance_display) {
                    mAccount.guidance_display = false;//处理完后置为false
                    XSBCoreApplication.getInstance().setAccount(mAccount);
                    GuideUtil.MineInfoActivity_Guide(this, true);
                }
            } else {//非第一次进入：显示邀请人布局
                // Needs both earlier responses. If switches or details failed to load, the inviter
                // block keeps its previous visibility.
                if (mFunctionSwitcher != null && mMineAccountDetails != null) {//yqhyxz 邀请好友显示
                    Boolean enable = mFunctionSwitcher.yqhyxz;
                    if (enable != null && enable) {
                        String name = mMineAccountDetails.ref_user_nick_name;
                        String code = mMineAccountDetails.ref_user_code;
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code)) {
                            mTvInvitationNickname.setText(name);
                            mTvInvitationCode.setText(code);
                            mInvitationView.setVisibility(View.VISIBLE);
                            mDividerLine.setVisibility(View.VISIBLE);
                        }
                    }
                }
                mShowInvitationGuide = false;
                if (mAccount.guidance_display) {
                    mAccount.guidance_display = false;//处理完后置为false
                    XSBCoreApplication.getInstance().setAccount(mAccount);
                    GuideUtil.MineInfoActivity_Guide(this, false);
                }
            }


        }
    }

    /**
     * 获取功能开关
     *
     * @param response
     */
    @MvpNetResult(netRequestCode = 11)
    public void onGetFunctionSwitchers(FunctionSwitcherResponse response) {
        if (isFinishing() || isDestroyed()) return;
        // Only the exact string "1" enables the verify row; any other value hides it. The
        // invitation request then finishes the chain.
        face_verify = response.face_verify.equals("1") ? 1 : 0;

        mItemVerify.setVisibility(face_verify == 1 ? View.VISIBLE : View.GONE);
        mFunctionSwitcher = response.getApp_feature();
        presenter.getInvitationSwitch();
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 11)
    public void onGetFunctionSwitchersFailed(String message, int code) {
        // On failure face_verify and mFunctionSwitcher keep their earlier values, and the chain
        // still reaches the invitation switch.
        if (isFinishing() || isDestroyed()) return;
        presenter.getInvitationSwitch();
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 20)
    public void onLogoutFail(String message, int code) {
        // Closes the logout progress dialog and shows the server message; the user stays logged
        // in.
        disMissProgress();
        ToastUtils.showTopToast(this, message);
    }

    /**
     * 退出登录成功
     *
     * @param response
     */
    @MvpNetResult(netRequestCode = 20)
    public void onLogoutSuccess(LogoutResponse response) {
        // Reports the logout event, then stores the account and session returned by the server and
        // rebinds the push client. It clears the saved device code and finishes with RESULT_OK.
        // finish() only schedules closing, so the analytics call, the local broadcast and the
        // event-bus post after it still run.
        KafkaReportBean kafkaReportBean = new KafkaReportBean(KafkaReportAction.LOGOUT.getValue(), new KafkaProperties());
        XSBCoreApplication.getInstance().reportKafka(kafkaReportBean);
        XSBCoreApplication.getInstance().setAccount(response.account);
        XSBCoreApplication.getInstance().setSessionId(response.session);
        XSBCoreApplication.getInstance().bindPushCliendId();
        disMissProgress();
        ToastUtils.showToast(this, "退出登录成功");
        XSBCoreApplication.getInstance().doSomething(1005);
        /** 清理设备码*/
        SPUtil_MMKV.get().remove("deviceCode");
        setResult(RESULT_OK);
        finish();

        /** 统计--退出登录*/
        SWUtil.reportLogout(response.account.id, response.account.nick_name);
        Intent intent = new Intent("com.pribevan.xsb.login.success");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

        EventBusUtils.INSTANCE.get("djxw_user_logout_success").post(null);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 13)//头像上传失败
    public void onUploadedHeaderFail(String message, int code) {
        if (isFinishing() || isDestroyed()) return;
        ToastUtils.showTopToast(this, TextUtils.isEmpty(message) ? "头像上传失败,请重试" : message);
        customProgressDialog.dismiss();
    }

    @MvpNetResult(netRequestCode = 13)
    public void onUploadedHeaderSuccess(BaseResponse response) {
        if (isFinishing() || isDestroyed()) return;
        ToastUtils.showToast(this, "头像设置成功");
        presenter.getMyAccountDetails();//重新获取账户详细信息
        customProgressDialog.dismiss();
    }
}

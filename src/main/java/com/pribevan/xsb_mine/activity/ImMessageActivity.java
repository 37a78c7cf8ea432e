/*
 * Logs into IM as the current account, or with a null user id when logged out, and replaces the
 * loading view with a message once login ends either way: the empty-list text on success, the
 * error text on failure.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;

import com.pribevan.mvp.BaseVBActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_im.utils.ImUtils;
import com.pribevan.xsb_mine.databinding.ActivityImMessageNewBinding;

/**
 * 私信 (IM 会话) 页: 登录 IM (以当前账户) 后显示会话; 页面在前台时收到的新消息不再另发通知.
 * "unread" 为进入时的未读数.
 */
public class ImMessageActivity extends BaseVBActivity<ActivityImMessageNewBinding> {
    private boolean resumed;

    @Override
    public void initView(ActivityImMessageNewBinding binding) {
        binding.backIv.setOnClickListener(v -> finish());
        binding.imLoadingView.setVisibility(View.VISIBLE);
        String userId = XSBCoreApplication.getInstance().isLogin() ? XSBCoreApplication.getInstance().getAccount().id : null;
        ImUtils.getInstance().login(userId, null, new com.pribevan.xsb_im.callback.ImLoginCallback() {
            @Override
            public void onLoginSuccess() {
                binding.imLoadingView.showEmptyErrorNoImage("暂无私信", false);
            }

            @Override
            public void onLoginFailed(int code, String error) {
                binding.imLoadingView.showEmptyErrorNoImage(error, false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumed is true only between onResume and onPause, which is what shouldShowNotification
        // reads.
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * 会话页在前台时新消息直接显示在页面上, 不再发通知
     */
    public boolean shouldShowNotification() {
        // True before the first onResume and after each onPause.
        return !resumed;
    }
}

/*
 * Adds invitation requests to the photo picker presenter: function switches under code 11, the
 * invitation switch under code 10, and account details under code 12.
 */
package com.pribevan.xsb_mine.presenter;

import com.pribevan.xsb_mine.utils.ApiUtil;

/**
 * Description: 邀请码Presenter
 */
public class MineInvitationPresenter extends PhotoPickerPresenter {


    public void getFunctionSwitchers() {
        getHttpData(ApiUtil.api().getFunctionSwitchers(), 11);
    }

    /**
     * 获取邀请开关状态
     */
    public void getInvitationSwitch() {
        getHttpData(ApiUtil.api().getInvitationSwitch(), 10);
    }

    /**
     * 调用用户接口获取账户详情
     */
    public void getMyAccountDetails() {
        getHttpData(ApiUtil.api().getMyAccountDetails(), 12);
    }
}

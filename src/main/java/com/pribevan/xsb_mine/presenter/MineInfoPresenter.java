/*
 * Presenter for the profile page. It loads the function switches under code 2 and the account
 * details under code 1.
 */
package com.pribevan.xsb_mine.presenter;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.xsb_mine.utils.ApiUtil;

/**
 * Description: 个人资料页面Presenter
 */
public class MineInfoPresenter extends IBasePresenter<IBaseView> {


    public void getFunctionSwitchers() {
        getHttpData(ApiUtil.api().getFunctionSwitchers(), 2);
    }

    /**
     * 调用用户接口，获取账户详情
     */
    public void getMyAccountDetails() {
        getHttpData(ApiUtil.api().getMyAccountDetails(), 1);
    }
}

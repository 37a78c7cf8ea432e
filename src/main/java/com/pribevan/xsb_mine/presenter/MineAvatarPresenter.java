/*
 * Presenter for the avatar screen. It fetches the avatar list under code 0 and sets the chosen
 * avatar by id under code 1. Both calls show a waiting dialog first.
 */
package com.pribevan.xsb_mine.presenter;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.request.AvatarRequest;
import com.pribevan.xsb_mine.utils.ApiUtil;

/**
 * Description: 修改头像页面Presenter
 */
public class MineAvatarPresenter extends IBasePresenter<IBaseView> {

    /**
     * 获取头像列表
     */
    public void getAvatarList() {
        // The progress dialog opens before the request starts, and nothing in this class closes
        // it, so the view must hide it when the result arrives.
        v.showProgressDialog(v.getMyContext().getString(R.string.xsb_mine_waiting));
        getHttpData(ApiUtil.api().getAvatarList(), 0);
    }

    /**
     * 修改个人头像
     *
     * @param id 头像id
     */
    public void setAvatar(long id) {
        v.showProgressDialog(v.getMyContext().getString(R.string.xsb_mine_waiting));
        getHttpData(ApiUtil.api().setAvatar(new AvatarRequest(id)), 1);
    }
}

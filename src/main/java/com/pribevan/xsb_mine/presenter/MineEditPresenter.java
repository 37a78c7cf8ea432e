/*
 * Presenter for editing profile fields. The model argument picks the endpoint: nickname,
 * invitation code or back-reference code. A separate call saves a point appeal log.
 */
package com.pribevan.xsb_mine.presenter;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.request.AppealSubmitParams;
import com.pribevan.xsb_mine.request.InvitationCodeRequest;
import com.pribevan.xsb_mine.request.NicknameRequest;
import com.pribevan.xsb_mine.utils.ApiUtil;

/**
 * Description: 个人信息修改Presenter
 */
public class MineEditPresenter extends IBasePresenter<IBaseView> {

    /**
     *
     * @param model 1:修改昵称
     */
    public void editMyInfo(int model, String s) {
        // The waiting dialog is shown for every model value. If model is not 1, 2 or 3, no request
        // follows.
        v.showProgressDialog(v.getMyContext().getString(R.string.xsb_mine_waiting));
        if (model == 1) {
            getHttpData(ApiUtil.api().editNickname(new NicknameRequest(s)), 0);
        } else if (model == 2) {
            // Models 2 and 3 both report under code 1, so the view cannot tell them apart by code
            // alone.
            getHttpData(ApiUtil.api().submitInvitationCode(new InvitationCodeRequest(s)), 1);
        } else if (model == 3) {
            // Model 3 starts from an empty InvitationCodeRequest and sets only back_ref_code.
            InvitationCodeRequest params = new InvitationCodeRequest();
            params.back_ref_code = s;
            getHttpData(ApiUtil.api().submitBackRefCode(params), 1);
        }
    }

    /**
     * No progress dialog is shown here, unlike editMyInfo. The result comes back under code 2.
     */
    public void savePointAppealLog(AppealSubmitParams appealSubmitParams) {
        getHttpData(ApiUtil.api().savePointAppealLog(appealSubmitParams), 2);
    }
}

/*
 * Presenter for the "my activities" screen. It loads pages of activities under code 0 and removes
 * an activity after the user confirms, under code 1. The view receives both results and can tell
 * them apart by the code.
 */
package com.pribevan.xsb_mine.presenter;

import android.app.Activity;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.i.Constants;
import com.pribevan.xsb_mine.request.MineFavouriteRequest;
import com.pribevan.xsb_mine.request.MinePageRequest;
import com.pribevan.xsb_mine.utils.ApiUtil;

/**
 * Description: 个人中心我的活动Presenter
 */
public class MineActivityPresenter extends IBasePresenter<IBaseView> {

    /**
     * 获取我的活动列表
     */
    public void getMyActivityList(Long offset) {
        // Each page holds pageSizeSmall (10) items. The Long offset is passed on unchanged,
        // including null.
        MinePageRequest minePageRequest = new MinePageRequest(Constants.pageSizeSmall, offset);
        getHttpData(ApiUtil.api().getMyActivityList(minePageRequest), 0);
    }

    /**
     * 删除活动
     *
     * @param id 活动id
     */
    public void deleteMyActivity(Activity context, String id) {
        // The request is sent only from the dialog callback, so nothing reaches the server until
        // the user taps a button.
        XSBDialog.showDialog(context, context.getString(R.string.xsb_mine_activity_delete_confirm), null,
                context.getString(R.string.xsb_mine_cancel), context.getString(R.string.xsb_mine_confirm))
                .setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(XSBDialog dialog, boolean rightBtn) {
                        if (rightBtn) {
                            // Removal is sent as a setFavourite request with the flag false, not
                            // as a separate delete call.
                            MineFavouriteRequest params = new MineFavouriteRequest(id, false);
                            getHttpData(ApiUtil.api().setFavourite(params), 1);
                        }
                        // The dialog is dismissed for either button, so cancel just closes it.
                        dialog.dismiss();
                    }
                });
    }

}

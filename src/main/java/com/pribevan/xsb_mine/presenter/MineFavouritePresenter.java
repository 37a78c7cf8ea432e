/*
 * Presenter for "my favourites". It pages the list under code 0 and removes an entry under code 1
 * after a confirm dialog. The newsType argument chooses both the prompt text and the endpoint.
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
 * Description: 个人中心我的收藏Presenter
 */
public class MineFavouritePresenter extends IBasePresenter<IBaseView> {

    /**
     * 获取我的收藏列表
     */
    public void getMyFavouriteList(Long offset) {
        // Pages are pageSizeSmall (10) items from the given offset.
        MinePageRequest minePageRequest = new MinePageRequest(Constants.pageSizeSmall, offset);
        getHttpData(ApiUtil.api().getMyFavouriteList(minePageRequest), 0);
    }

    /**
     * 删除收藏
     *
     * @param id       收藏id
     * @param newsType 0内容收藏
     *                 1互动收藏
     */
    public void deleteMyFavourite(Activity context, String id, int newsType) {

        // Only newsType 0 gets the content prompt; every other value, not just 1, gets the forum
        // prompt.
        XSBDialog.showDialog(context, context.getString(newsType == 0?R.string.xsb_mine_favourite_delete_confirm:R.string.xsb_mine_favourite_delete_confirm_forum), null,
                context.getString(R.string.xsb_mine_cancel), context.getString(R.string.xsb_mine_confirm))
                .setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(XSBDialog dialog, boolean rightBtn) {
                        if (rightBtn) {
                            // The endpoint follows the same test: 0 sends setFavourite with false,
                            // and any other value calls deleteForumFavourite with the raw id.
                            getHttpData(newsType == 0?ApiUtil.api().setFavourite(new  MineFavouriteRequest(id, false)):ApiUtil.api().deleteForumFavourite(id), 1);
                        }
                        dialog.dismiss();
                    }
                });

    }
}

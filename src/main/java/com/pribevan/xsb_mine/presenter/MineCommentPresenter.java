/*
 * Presenter for "my comments". It pages the comment list under code 0, likes a comment under code
 * 1, and deletes a comment under code 2 after a confirm dialog. It picks between two delete
 * endpoints depending on the caller's flag.
 */
package com.pribevan.xsb_mine.presenter;

import android.app.Activity;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.i.Constants;
import com.pribevan.xsb_mine.request.DeleteCommentRequest;
import com.pribevan.xsb_mine.request.MinePageRequest;
import com.pribevan.xsb_mine.request.ZanCommentRequest;
import com.pribevan.xsb_mine.utils.ApiUtil;

/**
 * Description: 我的评论Presenter
 */
public class MineCommentPresenter extends IBasePresenter<IBaseView> {

    /**
     * 获取我的评论列表
     */
    public void getMyCommentList(Long minCursor) {
        // Pages are pageSizeLarge (20) items, keyed by a minimum cursor that may be null.
        MinePageRequest minePageRequest = new MinePageRequest(Constants.pageSizeLarge, minCursor);
        getHttpData(ApiUtil.api().getMyCommentList(minePageRequest), 0);
    }

    /**
     * 删除评论
     *
     * @param id 评论id
     */
    public void delete(Activity context ,boolean needConfirm, String id, int forMinePageLogin) {
        // With needConfirm false, the method returns at once: no dialog is shown and no request is
        // sent.
        if(!needConfirm) {
            return;
        }
        XSBDialog.showDialog(context, context.getString(R.string.xsb_mine_comment_delete_confirm), null,
                context.getString(R.string.xsb_mine_cancel), context.getString(R.string.xsb_mine_confirm))
                .setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(XSBDialog dialog, boolean rightBtn) {
                        if (rightBtn) {
                            // When forMinePageLogin is 0, the id goes through the constructor to
                            // deleteComment. Any other value sets the id by setter and calls
                            // deleteCommentById. Both answer under code 2.
                            if (forMinePageLogin == 0) {
                                DeleteCommentRequest params = new DeleteCommentRequest(id);
                                getHttpData(ApiUtil.api().deleteComment(params), 2);
                            } else {
                                DeleteCommentRequest params = new DeleteCommentRequest().setId(id);
                                getHttpData(ApiUtil.api().deleteCommentById(params), 2);
                            }
                        }
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 评论点赞
     */
    public void zan(String id) {
        // Liking uses code 1, so the view separates it from list (0) and delete (2) results.
        getHttpData(ApiUtil.api().zanComment(new ZanCommentRequest(id)), 1);
    }
}

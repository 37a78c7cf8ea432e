/*
 * A reply-to-comment version of the news-detail comment screen, marked deprecated. It reuses the
 * parent's input flow, hides the card, shows a hint naming the user being replied to, and shows
 * its own success toast. The comment callbacks are redeclared only to attach MvpNetResult routing
 * for request code 1, and they delegate to the parent.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.presenter.NewsCommentPresenter;

@Deprecated
public class NewsReplyCommentActivity extends NewsReplyNewsDetailActivity{

    @BindView(R2.id.cv_card)
    CardView cv_card;

    /**
     * The annotation routes the failed result of request 1 here; isSuccess = false separates it
     * from commentSuccess below.
     */
    @Override
    @MvpNetResult(netRequestCode = 1, isSuccess = false)
    public void commentFail(String message, int resultCode) {
        super.commentFail(message,resultCode);
    }


    @Override
    @MvpNetResult(netRequestCode = 1)
    public void commentSuccess(BaseResponse response) {
        super.commentSuccess(response);
    }

    @Override
    public void showSuccessMsg() {
        ToastUtils.showToast(this, "回复成功");
    }

    @Override
    public void initView(NewsCommentPresenter mPresenter) {
        setView_bg();
        // The reply type must be read before the input setup calls that follow, which run on the
        // same activity fields.
        type = JumpUtils.getInt("TYPE_KEY", getIntent());
        initCommentLength();
        // Hides the card view, which the reply screen does not use.
        Utils.setVisibilityIfChanged(cv_card, View.GONE);
        initView(true);
        String name = JumpUtils.getString("userName", getIntent());
        // A missing userName gives the hint "回复:" rather than "回复null:".
        et_content.setHint("回复" + (name == null ? "" : name) + ":");
        showSoftInputFromWindow(this, et_content);
        initEmoji();
    }
}

/*
 * A reply-to-comment version of the news comment dialog. It reads the comment type and the replied
 * user's name from its argument intent and sets up text limits, input and emoji. It then opens the
 * keyboard after a short delay. Success text and toast are changed to "回复成功". The annotated
 * overrides only delegate to the parent, so request code 1 results arrive here with routing
 * intact.
 */
package com.pribevan.xsb_news.activity;

import android.os.Handler;
import android.os.Looper;

import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.EmojiUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_news.response.CommentResponse;
import com.pribevan.xsb_news.response.MsgResponse;

/**
 * 描述: 回复评论
 */
public class NewsReplyCommentDialog extends NewsReplyNewsDetailDialog {


    @Override
    protected String getCommentSuccessText() {
        return "回复成功";
    }

    @Override
    public void showCommentSuccessToast() {
        ToastUtils.showToast(getContext(), "回复成功");
    }


    /**
     * isSuccess = false sends the failed result of request 1 here instead of to commentSuccess.
     */
    @Override
    @MvpNetResult(netRequestCode = 1, isSuccess = false)
    public void commentFail(String message, int resultCode) {
        super.commentFail(message, resultCode);
    }


    @Override
    @MvpNetResult(netRequestCode = 1)
    public void commentSuccess(CommentResponse response) {
        super.commentSuccess(response);
    }

    @Override
    public void initView() {
        commentType = JumpUtils.getInt("TYPE_KEY", getArgumentIntent());
        initTextLimits();
        initInput(true);
        String name = JumpUtils.getString("userName", getArgumentIntent());
        // A null userName gives the hint "回复:".
        et_content.setHint("回复" + (name == null ? "" : name) + ":");
        initEmoji();
        // Opens the keyboard 210 ms later on the main looper rather than at once. The posted
        // method reference keeps the dialog reachable until it runs.
        new Handler(Looper.getMainLooper()).postDelayed(this::showInputKeyboard, 210);
    }


    private void showInputKeyboard() {
        EmojiUtils.Companion.showKeyboard(et_content);
    }

    /**
     * Live comment results share request code 1 with regular comments.
     */
    @Override
    @MvpNetResult(netRequestCode = 1)
    public void liveCommentSuccess(MsgResponse response) {
        super.liveCommentSuccess(response);
    }
}

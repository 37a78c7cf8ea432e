/*
 * Binds the header row above a comment list: it shows the comment count and wires the
 * say-something and empty-state buttons to one listener supplied by the caller. The count is given
 * at construction and can be replaced with setCommentCount, but the text changes only on the next
 * bindData call.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;

import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

public class NewsCommentHeaderViewHolder extends com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanViewHolder {
    private RoundTextView sayButton;
    private RoundTextView emptyButton;
    private long commentCount;

    NewsCommentHeaderViewHolder(View itemView, int viewtype, long commentCount) {
        super(itemView, viewtype);
        this.commentCount = commentCount;
        sayButton = itemView.findViewById(R.id.rtv_say);
        // The say button is hidden when its label string resource is empty.
        NewsCommonUtils.setVisibility(sayButton, TextUtils.isEmpty(resources.getString(R.string.news_news_detail_commentList_say_something)) ? View.GONE : View.VISIBLE);
        ClickTracker.setComment_short_word(sayButton);
        emptyButton = itemView.findViewById(R.id.rtv_empty);
        ClickTracker.setComment_short_word(emptyButton);
    }

    /**
     * 刷新评论条数
     */
    public void setCommentCount(long count) {
        // Only stores the value; bindData must run again for the text to change.
        this.commentCount = count;
    }

    /**
     * 点击【说点什么】
     */
    public NewsCommentHeaderViewHolder bindSaySomethingClickListener(final OnSaySomethingClickListener listener) {
        // A null listener leaves any earlier click handlers in place, and a button missing from
        // the layout is skipped. Both buttons forward to the same onClick, and the holder is
        // returned for chaining.
        if (listener != null) {
            if (sayButton != null) {
                sayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v);
                    }
                });
            }
            if (emptyButton != null) {
                emptyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v);
                    }
                });
            }
        }
        return this;
    }

    /**
     * 刷新评论条数
     */
    @Override
    @CallSuper
    public void bindData(int position, NewsBean newsBean) {
        // Counts above 0 fill the formatted header string with the output of
        // NewsCommonUtils.parserLongNum; 0 or a negative count uses the separate zero-count
        // string. Overrides must call super because of @CallSuper.
        if (commentCount > 0) {
            setText(R.id.rtv_commentCount, String.format(itemView.getContext().getString(R.string.news_news_detail_comment_header), NewsCommonUtils.parserLongNum(commentCount)));
        } else setText(R.id.rtv_commentCount, itemView.getContext().getString(R.string.news_news_detail_comment_header_0));
    }

    /**
     * This holder only ever invokes onClick, but implementers must still supply onLongClick.
     */
    public interface OnSaySomethingClickListener {
        /**
         * 点击事件
         */
        void onClick(View view);

        /**
         * 长按事件
         */
        void onLongClick(View view, NewsCommentBean comment, final int position);
    }
}

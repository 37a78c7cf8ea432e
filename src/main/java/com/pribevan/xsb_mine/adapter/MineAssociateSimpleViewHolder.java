/*
 * Holder for message types without a dedicated layout. bindAssociate shows the message text and
 * time and picks the quoted source text by message_type. It then shows either the thread header
 * image with an optional play icon, or comment images through bindImageList. bindImageList builds
 * a fresh adapter on each call. Tapping an image opens "/NewsPicBrowseActivity" with every image
 * string plus the tapped one, unless removedTip is non-empty, which shows a toast instead. Every
 * optional view is hidden at the start of each bind, so a recycled holder carries nothing over.
 */
package com.pribevan.xsb_mine.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.EmojiUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.AssociateBean;
import com.pribevan.xsb_news_common.bean.CommentLink;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.selrovel.core.common.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description 聚合简单消息Holder
 */
public class MineAssociateSimpleViewHolder extends BaseRecycleViewHolder {
    //评论图片列表
    RecyclerView imageList = (RecyclerView) getView(R.id.rcv_image_comment);

    /**
     * The imageList field initializer runs right after super(...) returns, so its getView lookup
     * happens only once the base holder is set up.
     */
    public MineAssociateSimpleViewHolder(View itemView, int itemViewType) {
        super(itemView, itemViewType);
    }

    /**
     * 获取评论图片列表
     */
    public static <T> void bindImageList(RecyclerView rvList, List<T> strings, final String removedTip, final boolean isThreadVideoType) {
        // A missing list view makes the whole call a no-op.
        if (rvList == null) return;
        // The list shows only when strings is non-null and non-empty; otherwise it is hidden and
        // no adapter is built.
        boolean isVisable = !(strings == null || strings.size() == 0);
        NewsCommonUtils.setVisibility(rvList, isVisable ? View.VISIBLE : View.GONE);
        if (rvList.getVisibility() == View.VISIBLE) {
            BaseRecyclerAdapter<T, BaseRecycleViewHolder> adapter = new BaseRecyclerAdapter<T, BaseRecycleViewHolder>(strings, R.layout.xsb_mine_item_image_comment) {
                @Override
                protected void setViewData(BaseRecycleViewHolder holder, T t, int position) {
                    ImageView imageView = (ImageView) holder.getView(R.id.iv_comment);
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    // Images are 40dp square for video threads and 70dp otherwise, converted to
                    // pixels with the list's context.
                    params.width = DensityUtil.dip2px(rvList.getContext(), isThreadVideoType ? 40f : 70f);
                    params.height = DensityUtil.dip2px(rvList.getContext(), isThreadVideoType ? 40f : 70f);
                    imageView.setLayoutParams(params);
                    // Items are shown through toString, so any element type works if it yields a
                    // URL; an empty string hides that image.
                    String url = t.toString();
                    NewsCommonUtils.setVisibility(imageView, TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);

                    // Center crop runs before the 4dp rounded corners, so the corners are cut on
                    // the cropped bitmap.
                    Glide.with(imageView)
                            .load(url)
                            .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(NewsCommonUtils.dp2px(4))))
                            .into(imageView);
                }
            };
            rvList.setAdapter(adapter);
            // 点击评论图，进大图
            adapter.setOnItemClickListener((v, t, position) -> {
                // A non-empty removedTip blocks the viewer, and the toast shows a fixed text, not
                // removedTip itself.
                if (!TextUtils.isEmpty(removedTip)) {
                    ToastUtils.showToast(rvList.getContext(),"评论已被删除");
                    return;
                }
                if (strings == null || strings.size() == 0) return; // 没图，保险兜底
                // Copies every item's string so the viewer gets the full set; the tapped item's
                // string goes under STRING_KEY as the starting image.
                ArrayList<String> data = new ArrayList<>();
                for (T string : strings) {
                    data.add(string.toString());
                }
                Bundle extras = new Bundle();
                extras.putStringArrayList("STRING_ARRAY_LIST_KEY", data);
                extras.putString("STRING_KEY", t.toString());
                JumpUtils.activityJump(v.getContext(), "/NewsPicBrowseActivity", extras);
            });
        }
    }

    public void bindAssociate(int position, AssociateBean messageBean) {
        if (null == messageBean) {
            return;
        }
        setText(R.id.rtv_content, messageBean.message_content);
        setText(R.id.rtv_time, NewsCommonUtils.displayTimeByMS(messageBean.created_at));

        TextView orginContent = (TextView) getView(R.id.rtv_original);
        ImageView coverView = (ImageView) getView(R.id.ivCover);
        ImageView playerView = (ImageView) getView(R.id.ivPlayer);

        // All optional views are reset before the type branches so that each branch only needs to
        // show what it uses.
        imageList.setVisibility(View.GONE);
        NewsCommonUtils.setVisibility(imageList, View.GONE);
        NewsCommonUtils.setVisibility(playerView, View.GONE);
        NewsCommonUtils.setVisibility(coverView, View.GONE);
        int type = messageBean.message_type;
        // Types 5, 7, 11, 15 and 19 quote thread_content, and type 16 hides the quote. Every other
        // type shows comment_content through EmojiUtils, or clears the quote when that is empty.
        if (type == 5 || type == 7 || type == 11 || type == 15||type==19) {
            orginContent.setVisibility(TextUtils.isEmpty(messageBean.thread_content) ? View.GONE : View.VISIBLE);
            orginContent.setText(messageBean.thread_content);
        } else if (type == 16) {
            orginContent.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(messageBean.comment_content)) {
                orginContent.setVisibility(View.VISIBLE);
                EmojiUtils.Companion.setText(orginContent, messageBean.comment_content, null);
            } else {
                // Clearing the text lets the final empty-text check below keep the quote hidden.
                orginContent.setText("");
                orginContent.setVisibility(View.GONE);
            }
        }

        // When this returns true, the header image path is used and comment images stay hidden;
        // otherwise only the comment images are bound.
        if (messageBean.formatOriginContent()) {
            CommentLink link = messageBean.getThreadLinkHeaderImg();
            if (link != null) {
                NewsCommonUtils.setVisibility(coverView, View.VISIBLE);
                GlideApp
                        .with(coverView)
                        .load(link.url)
                        .into(coverView);
                playerView.setVisibility(link.url_type == 2 || link.url_type == 4 ? View.VISIBLE : View.GONE);
            }
        } else {
            // Passing a null removedTip and false means the images are 70dp and taps always open
            // the viewer.
            bindImageList(imageList, messageBean.comment_links, null, false);
        }
        // The final visibility follows the actual text and overrides the branches above; e.g. type
        // 5 with an empty thread_content stays hidden.
        orginContent.setVisibility(TextUtils.isEmpty(orginContent.getText()) ? View.GONE : View.VISIBLE);
    }
}

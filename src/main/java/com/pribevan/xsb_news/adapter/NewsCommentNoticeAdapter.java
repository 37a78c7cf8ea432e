/*
 * Binds each live-notice bean into one comment row: a round avatar, the time, the original
 * content, the reply text, the user name and a mark badge. For the avatar, text and name, the
 * feedback_* value is shown when it is not empty and the reply_* value otherwise. ctime is
 * multiplied by 1000 before formatting, so it is treated as seconds: 1700 becomes 1700000 ms.
 */
package com.pribevan.xsb_news.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.response.NewsDetailLiveNoticeBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.selrovel.core.common.glide.GlideApp;

public class NewsCommentNoticeAdapter extends BaseRecyclerAdapter<NewsDetailLiveNoticeBean , BaseRecycleViewHolder>
{
    public NewsCommentNoticeAdapter(int layout_id)
    {
        super( layout_id );
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder , NewsDetailLiveNoticeBean bean , int position)
    {
        final ImageView civ_header = holder.getView( R.id.civ_header );
        // TextUtils.isEmpty treats both null and "" as empty, so either one switches to
        // reply_headimage.
        String url=TextUtils.isEmpty(bean.feedback_headimage)? bean.reply_headimage: bean.feedback_headimage;
        // The default person image is shown while loading and when loading fails, and CircleCrop
        // clips the result to a circle.
        GlideApp.with( civ_header.getContext() ).load( url )
                .placeholder( com.pribevan.xsb_news_common.R.mipmap.personalpage_personalimage_default )
                .error( com.pribevan.xsb_news_common.R.mipmap.personalpage_personalimage_default )
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into( civ_header );

        ((TextView)holder.getView(R.id.rtv_time )).setText(NewsCommonUtils.displayTimeByMS(bean.ctime * 1000L));
        ((TextView)holder.getView(R.id.rtv_original )).setText(bean.content);

        ((TextView)holder.getView(R.id.rtv_content )).setText(TextUtils.isEmpty(bean.feedback)?bean.reply:bean.feedback);
        ((TextView)holder.getView(R.id.rtv_userName )).setText(TextUtils.isEmpty(bean.feedback_nickname)?bean.reply_nickname:bean.feedback_nickname);
        // Only if_mark equal to 1 shows the badge; every other value hides it with GONE, so it
        // takes no space.
        Utils.setVisibilityIfChanged(holder.getView( R.id.img_shangBang ),bean.if_mark == 1 ? View.VISIBLE: View.GONE);

    }
}

/*
 * Binds rows of the user's submitted news reports: text, post time, an optional thumbnail of the
 * first attachment, one tag label and a delete button. The tag label's maximum width is worked out
 * from the screen width minus everything else on its line, so a long tag is cut short instead of
 * crowding the time or the delete icon. Deletion is handed back through OnDelListener with the row
 * position, the bean and the row view.
 */
package com.pribevan.xsb_mine.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.utils.DensityUtil;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.MineBrokeAppendixMsgBean;
import com.pribevan.xsb_mine.bean.MineBrokeNewsBean;
import com.pribevan.xsb_mine.utils.NewsUtil;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.selrovel.core.common.glide.GlideApp;

public class MineBrokeNewsAdapter extends BaseRecyclerAdapter<MineBrokeNewsBean, BaseRecycleViewHolder> {
    /**
     * Read once in the constructor from the application context; a later change in screen width is
     * not picked up.
     */
    int screenWidth;
    OnDelListener delListener;

    public void setDelListener(OnDelListener delListener) {
        this.delListener = delListener;
    }

    public interface OnDelListener {
        void onDelClick(int position, MineBrokeNewsBean data, View view);
    }

    public MineBrokeNewsAdapter() {
        super(R.layout.xsb_mine_item_broke_news);
        screenWidth = DensityUtil.getScreenWidth(XSBCoreApplication.getInstance());
    }

    @Override
    protected void setViewData(final BaseRecycleViewHolder holder, final MineBrokeNewsBean data, final int position) {
        // Only the first attachment is shown as a thumbnail. A null or empty appendixMsg hides the
        // image frame.
        boolean hasImg = !NewsUtil.isListEmpty(data.appendixMsg);
        NewsUtil.setVisibility(holder.getView(R.id.fl_image), hasImg
                ? View.VISIBLE : View.GONE);
        holder.setText(R.id.rtv_content, data.articleContent);
        TextView timeView = (TextView) holder.getView(R.id.rtv_time);
        timeView.setText(NewsCommonUtils.displayTimeByMS(data.postTime));
        float left = 0;
        if (hasImg) {
            MineBrokeAppendixMsgBean appendixMsgBean = data.appendixMsg.get(0);
            ImageView iamgeView = (ImageView) holder.getView(R.id.civ_img);
            GlideApp.with(iamgeView.getContext()).load(appendixMsgBean.filePath)
                    .error(R.color.color_img_bg_line).placeholder(R.color.color_img_bg_line).into(iamgeView);
            // fileType 0 is treated as a still image; any other value shows the video icon.
            NewsUtil.setVisibility(holder.getView(R.id.civ_videoIcon), appendixMsgBean.fileType == 0
                    ? View.GONE : View.VISIBLE);
            // Horizontal space taken by the thumbnail, its width plus its right margin; this stays
            // 0 when there is no image. The int cast drops any fraction.
            left = (int) (iamgeView.getResources().getDimension(R.dimen.xsb_mine_item_broke_news_imgWidth)
                    + iamgeView.getResources().getDimension(R.dimen.xsb_mine_item_broke_news_imgMarginRight));
        }
        Paint paint = timeView.getPaint();
        float textWidth = paint.measureText(timeView.getText().toString());
        // Space left for the tag is the screen width minus the outer padding on both sides, the
        // measured time text, the thumbnail, the delete icon and the tag margin twice. For
        // example, 1080 - 2*40 - 200 - 0 - 60 - 2*20 = 700px. The time text must be set before
        // this point because it is measured here.
        float maxWidth = screenWidth - timeView.getResources().getDimension(R.dimen.new_news_item_space) * 2
                - textWidth - left
                - timeView.getResources().getDimension(R.dimen.xsb_mine_item_broke_news_imgDelSize)
                - timeView.getResources().getDimension(R.dimen.xsb_mine_item_broke_news_typeTextMarginRight) * 2;
        TextView typeView = (TextView) holder.getView(R.id.rtv_type);
        if (!NewsUtil.isListEmpty(data.tagList)) {
            // Only the first tag's secondTagName is shown.
            typeView.setText(data.tagList.get(0).secondTagName);
            typeView.setMaxWidth((int)maxWidth);
            NewsCommonUtils.setVisibility(typeView, View.VISIBLE);
        } else {
            // Max width 0 and GONE are set together, so a recycled holder never shows a previous
            // row's tag.
            typeView.setMaxWidth(0);
            NewsCommonUtils.setVisibility(typeView, View.GONE);
        }
        ImageView imgDelView = (ImageView) holder.getView(R.id.img_del);
        // A new listener replaces the old one on each bind. The callback gets the whole row view,
        // not the delete icon.
        imgDelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delListener != null) {
                    delListener.onDelClick(position, data, holder.itemView);
                }
            }
        });
    }
}

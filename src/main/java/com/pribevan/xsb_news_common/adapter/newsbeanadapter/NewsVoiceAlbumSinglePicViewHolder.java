/*
 * Binds a voice-album news item with one picture on top of the shared single-picture holder,
 * adding a voice tag, an optional subtitle, a remark line and an issue count. The constructor
 * inflates the voice tag stub and, for the small variant, sets the stub's params to a centered
 * 43dp square. initItemType inflates a left or right side stub according to the adapter's
 * single-picture type, except for the big variant, where titleLayout and sideView stay null.
 * bindData lets the parent fill the common views first, then sets the extra texts and estimates
 * the text block height to decide whether the title area fills the row or wraps.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribevan.utils.DensityUtil;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

public class NewsVoiceAlbumSinglePicViewHolder extends NewsSinglePicViewHolder {
    ViewStub topSubTitleStub;
    ViewStub bottomSubTitleStub;
    ViewStub voiceTagStub;
    TextView subTitleView;
    TextView issueView;
    TextView remarksView;

    public NewsVoiceAlbumSinglePicViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        voiceTagStub = itemView.findViewById(R.id.img_voice_tag);
        subTitleView = itemView.findViewById(R.id.tv_subTitle);
        issueView = itemView.findViewById(R.id.rtv_issue);
        remarksView = itemView.findViewById(R.id.rtv_remarks);
        voiceTagStub.inflate();
        // The cast assumes the stub sits in a FrameLayout; with any other parent this throws
        // ClassCastException.
        if (viewType == NewsBeanListAdapter.layoutVoiceAlbumSmallSinglePic) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) voiceTagStub.getLayoutParams();
            params.gravity = Gravity.CENTER;
            params.width = params.height = DensityUtil.dip2px(itemView.getContext(), 43.0F);
            voiceTagStub.setLayoutParams(params);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindData(int position, NewsBean newsBean) {
        super.bindData(position, newsBean);
        boolean hasSubTitle;
        // A null or empty subtitle hides the subtitle view and lets the title wrap to two lines;
        // otherwise the title is held to one line and the subtitle is shown.
        if (TextUtils.isEmpty(newsBean.subtitle)) {
            NewsCommonUtils.setVisibility(subTitleView, View.GONE);
            hasSubTitle = false;
            tv_title.setMaxLines(2);
        } else {
            tv_title.setMaxLines(1);
            NewsCommonUtils.setVisibility(subTitleView, View.VISIBLE).setText(newsBean.subtitle);
            hasSubTitle = true;
        }
        remarksView.setText(newsBean.remark);
        // Only a count of exactly 0 hides the issue label; any other value, negative included, is
        // shown as the number followed by 期.
        if (newsBean.related_count == 0) {
            NewsCommonUtils.setVisibility(issueView, View.GONE);
        } else {
            NewsCommonUtils.setVisibility(issueView, View.VISIBLE).setText(newsBean.related_count + "期");
        }
        //文字内容高度不超过图片高度时，标题区域撑满
        if (titleLayout != null && sideView != null) {
            float itemHeight = 0;
            float titleTextSize = tv_title.getTextSize();
            float v = DensityUtil.dip2px(titleLayout.getContext(), 5.0F);
            itemHeight += titleTextSize;
            itemHeight += v;


            // Without a subtitle the title may take two lines, so a second title line plus half a
            // gap is counted in place of the subtitle.
            if (hasSubTitle) {
                itemHeight += subTitleView.getTextSize();
                itemHeight += v;
            } else {
                itemHeight += titleTextSize;
                itemHeight += v / 2;
                itemHeight += v;
            }
            itemHeight += remarksView.getTextSize();
            int padding = DensityUtil.dip2px(titleLayout.getContext(), 12.0F);
            // This is the picture's layout-param height, not a measured size; if it is
            // WRAP_CONTENT or MATCH_PARENT the value is negative, the test fails and the title
            // area wraps.
            int measuredHeight = picWithTag.getLayoutParams().height;
            if (measuredHeight >= padding + (int) itemHeight) {
                titleLayout.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
            } else {
                titleLayout.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            // Passing the same params object back makes the view request a new layout with the
            // changed height.
            titleLayout.setLayoutParams(titleLayout.getLayoutParams());
        }
    }

    View titleLayout;
    View sideView;
    ViewStub rightStub;
    ViewStub leftStub;
    int albumStyle;

    @Override
    public void initItemType(int viewType) {
        // The big variant inflates no side stub, so titleLayout and sideView stay null and
        // bindData skips its height logic.
        if (viewType == NewsBeanListAdapter.layoutVoiceAlbumBigSinglePic) return;
        titleLayout = itemView.findViewById(R.id.ll_title);
        albumStyle = NewsBeanListAdapter.getSinglePicType();
        // Style 2 inflates the left stub; any other value inflates the right one, and whichever
        // view is inflated becomes sideView.
        if (albumStyle == 2) {
            leftStub = itemView.findViewById(R.id.vsb_left);
            sideView = leftStub.inflate();
        } else {
            rightStub = itemView.findViewById(R.id.vsb_right);
            sideView = rightStub.inflate();
        }
    }

    @Override
    public int getMaxLine(int data_bind_type) {
        // Returns one whatever bind type is passed; bindData sets the title's max lines itself
        // after the parent has bound.
        return 1;
    }

    @Override
    public void initSubTitle(boolean isTop) {
        topSubTitleStub = itemView.findViewById(R.id.vs_topSubTitle);
        bottomSubTitleStub = itemView.findViewById(R.id.vs_bottomSubTitle);
        // If either stub is missing from the layout, neither is inflated; otherwise isTop picks
        // one and the other stays uninflated.
        if (topSubTitleStub != null && bottomSubTitleStub != null) {
            if (isTop) {
                topSubTitleStub.inflate();
            } else {
                bottomSubTitleStub.inflate();
            }
        }
    }
}

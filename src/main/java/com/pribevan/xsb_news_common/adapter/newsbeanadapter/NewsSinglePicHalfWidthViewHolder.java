/*
 * Binds a half-width news row with one picture, a type icon, tags and live-broadcast labels.
 * bindData first fills the shared fields through setData, then fills the picture and tags through
 * bindPicAndTags, and then shows the live-preview row only for live_status 2. Tapping the reminder
 * button sends a request through CreateTaskFactory with this holder as the target. The clicked
 * view goes with the request, and the NewsBean is stored in that view's tag, so
 * onNewsLiveAttentionSuccess can flip the bean's reminder state and restyle the button. Because
 * holders are recycled, each bind resets visibility and margins that an earlier item may have
 * changed.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news_common.NewsCommonApi;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.request.NewsLiveReminderSetRequest;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

/**
 * <p>
 * 单张图片,半宽样式item
 */
public class NewsSinglePicHalfWidthViewHolder extends NewsNoPicViewHolder {
    private int reservedHeight;
    private int bottomLineTop;
    private View topicLine;
    public CircleImageView picImage;
    /**
     * 播放按钮
     */
    public CircleImageView playButton;
    public RoundTextView tagText;
    public RoundTextView videoTagText;
    public RoundTextView imgBottomTag;
    private RoundTextView liveTimeText;
    RoundTextView liveAttentionText;
    private int videoTagBottomMargin;//videoTagText在布局中的底部边距


    public NewsSinglePicHalfWidthViewHolder(View itemView, int type) {
        super(itemView, type);
        setupLayout(type);
        // The dimension is converted to pixels by getDimension, and the result is truncated to an
        // int.
        bottomLineTop = (int) itemView.getContext().getResources().getDimension(R.dimen.news_item_bottomLineTop);
        picImage = (CircleImageView) itemView.findViewById(R.id.civ_pic_with_tag);
        playButton = (CircleImageView) itemView.findViewById(R.id.civ_playButton);
        tagText = (RoundTextView) itemView.findViewById(R.id.tv_tag);
        videoTagText = (RoundTextView) itemView.findViewById(R.id.tv_tag_video);
        liveTimeText = (RoundTextView) itemView.findViewById(R.id.rtv_LiveTime);
        // The margin from the layout is saved once here, so that bindData can restore it after a
        // live-preview item has raised it to 40dp.
        if (videoTagText != null && videoTagText.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
            videoTagBottomMargin = ((ViewGroup.MarginLayoutParams) videoTagText.getLayoutParams()).bottomMargin;
        if (resources.getInteger(R.integer.news_list_leftTag_location) != 0 && videoTagText != null) {// 如果左下角标签不在上边
            // The cast assumes the tag's parent is a FrameLayout. Only the gravity is changed.
            FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) videoTagText.getLayoutParams());
            layoutParams.gravity = Gravity.BOTTOM;
            videoTagText.setLayoutParams(layoutParams);
        }
        topicLine = itemView.findViewById(R.id.viewTopicLine);
        imgBottomTag = (RoundTextView) itemView.findViewById(R.id.rtv_imgBottomTag);
        liveAttentionText = (RoundTextView) itemView.findViewById(R.id.tv_liveAttention);
    }

    /**
     * Maps a live status to a label and an icon. For example, 1 gives "正在直播" with the live icon.
     * Any value outside 0 to 3 gives a pair of nulls. A new drawable is loaded on each call.
     */
    public static Pair<String, Drawable> getLiveStatusLabel(int liveStatus, Context mContext) {
        // 0=直播回顾、1=正在直播、2=直播预告、3=直播结束
        Pair<String, Drawable> videoTag = null;
        switch (liveStatus) {
            case 0:
                videoTag = new Pair<>("直播回顾", mContext.getResources().getDrawable(R.drawable.newslistpage_list_cell_icon_replay));
                break;
            case 1:
                videoTag = new Pair<>("正在直播", mContext.getResources().getDrawable(R.drawable.newslistpage_list_cell_icon_live));
                break;
            case 2:
                videoTag = new Pair<>("直播预告", mContext.getResources().getDrawable(R.drawable.newslistpage_list_cell_icon_preview));
                break;
            case 3:
                videoTag = new Pair<>("直播结束", mContext.getResources().getDrawable(R.drawable.newslistpage_list_cell_icon_done));
                break;
            default:
                videoTag = new Pair<>(null, null);
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the intrinsic size here.
        if (videoTag.second != null)
            videoTag.second.setBounds(0, 0, videoTag.second.getIntrinsicWidth(), videoTag.second.getIntrinsicHeight());
        return videoTag;
    }

    /**
     * Called from the constructor before any of this class's views are looked up, so an override
     * must not use those fields.
     */
    public void setupLayout(int type) {
    }

    /**
     * Only list_type 107 counts as live here. Type 108 is treated as on-demand video.
     */
    private boolean isLiveItem(NewsBean newsBean) {
        // 108:点播视频、107:视频直播
        return newsBean.list_type == 107;
    }

    /**
     * 更新播放图标
     */
    private void updateTypeIcon(ImageView playButton, NewsBean data) {
        if (playButton == null) {
            return;
        }
        if (data.list_type == 108) { // 点播视频
            NewsCommonUtils.setVisibility(playButton, View.VISIBLE);
            playButton.setImageResource(R.mipmap.app_list_icon_video);
        } else if (data.list_type == 107 && isShowLiveButton) { // 直播
            NewsCommonUtils.setVisibility(playButton, View.VISIBLE);
            playButton.setImageResource(R.mipmap.app_list_icon_live);
        } else {
            NewsCommonUtils.setVisibility(playButton, View.GONE);
        }

    }

    /**
     * When live_reminder_set is already "2", the tap does nothing. When notifications are off, a
     * dialog is shown instead of a request.
     */
    public void setLiveReminder(NewsBean newsBean, View view) {
        if (TextUtils.equals("2", newsBean.live_reminder_set)) {
        } else if (!NotificationManagerCompat.from(view.getContext()).areNotificationsEnabled()) {
            XSBDialog xsbDialog = XSBDialog.buildDialog(view.getContext(), "开启推送收提醒，精彩直播不错过", "", "取消", "去开启");
            xsbDialog.setOnDialogClickListener((dialog, whichButton) -> {
                dialog.dismiss();
                // whichButton is true for the "去开启" button, which opens this app's system settings
                // page.
                if (whichButton) {
                    Intent intent = new Intent();
                    // NEW_TASK lets startActivity work even when the view's context is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // 根据包名进入应用详情设置
                    intent.setData(Uri.fromParts("package", view.getContext().getPackageName(), null));
                    view.getContext().startActivity(intent);
                }
            });
            xsbDialog.show();
        } else {
            //设置直播提醒
            view.setTag(R.id.newsLiveAttentionBean, newsBean);
            CreateTaskFactory.createTask(this, view, CreateTaskFactory.createService(NewsCommonApi.class).setLiveReminder(new NewsLiveReminderSetRequest(newsBean.id_2, 1)), 0);
        }
    }

    /**
     * Shows the server's message as a top toast on the view that sent the request.
     */
    @MvpNetResult(isSuccess = false)
    public void onNewsLiveAttentionFail(String msg, int errCode, View tag) {
        ToastUtils.showTopToast(tag.getContext(), msg);
    }

    @MvpNetResult(isSuccess = true)
    public void onNewsLiveAttentionSuccess(BaseResponse unused, View tag) {
        if (tag != null && tag.getTag(R.id.newsLiveAttentionBean) instanceof NewsBean) {
            NewsBean newsBean = (NewsBean) tag.getTag(R.id.newsLiveAttentionBean);
            // The bean's current state decides the result. For example, "1" shows "开播提醒设置成功",
            // stores "2", changes the text to "已设置提醒" and uses the set-reminder color. "2"
            // reverses this and returns to the app theme color.
            boolean isCancel = TextUtils.equals(newsBean.live_reminder_set, "2");
            ToastUtils.showTopToast(tag.getContext(), isCancel ? "已取消提醒设置" : "开播提醒设置成功");
            newsBean.live_reminder_set = isCancel ? "1" : "2";
            ((RoundTextView) tag).setText(isCancel ? "开播提醒" : "已设置提醒");
            if (isCancel) {
                ((RoundTextView) tag).setRoundBg(AppBaseConfigUtils.getInstance().getAppThemeColor());
            } else {
                ((RoundTextView) tag).setRoundBg(tag.getResources().getColor(R.color.news_list_live_has_attentionTextColor));
            }
        }

    }

    @Override
    public void bindData(int position, NewsBean newsBean) {
        // super.bindData is not called, so only what setData and this method fill is bound.
        setData(newsBean);
        bindPicAndTags(newsBean, 0);
        // Restores the saved bottom margin before the live-preview branch can raise it. This keeps
        // a recycled holder from keeping the 40dp offset.
        if (videoTagText != null && videoTagText.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) videoTagText.getLayoutParams()).bottomMargin = videoTagBottomMargin;
            videoTagText.setLayoutParams(videoTagText.getLayoutParams());
        }
        //设置直播数据
        if (newsBean.live_status == 2) {
            if (liveTimeText != null) {
                NewsCommonUtils.setVisibility(liveTimeText, View.VISIBLE);
                liveTimeText.setText(newsBean.live_notice);
                if (videoTagText != null) {
                    ((FrameLayout.LayoutParams) videoTagText.getLayoutParams()).bottomMargin = DensityUtil.dip2px(itemView.getContext(), 40);
                    videoTagText.setLayoutParams(videoTagText.getLayoutParams());
                }
            }
            if (liveAttentionText != null) {
                // An empty reminder state hides the button, because there is no state to show or
                // toggle.
                if (!TextUtils.isEmpty(newsBean.live_reminder_set)) {
                    NewsCommonUtils.setVisibility(liveAttentionText, View.VISIBLE);
                    liveAttentionText.setText(TextUtils.equals("2", newsBean.live_reminder_set) ? "已设置提醒" : "开播提醒");
                    if (TextUtils.equals("2", newsBean.live_reminder_set)) {
                        liveAttentionText.setRoundBg(liveAttentionText.getResources().getColor(R.color.news_list_live_has_attentionTextColor));
                    } else {
                        liveAttentionText.setRoundBg(AppBaseConfigUtils.getInstance().getAppThemeColor());
                    }
                    // A new listener is set on each bind, so the tap always uses the bean of the
                    // item bound last.
                    liveAttentionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setLiveReminder(newsBean, view);
                        }
                    });
                } else {
                    NewsCommonUtils.setVisibility(liveAttentionText, View.GONE);
                }
            }
        } else {
            // The reminder button is removed from the layout, but the time text stays INVISIBLE
            // and keeps its space.
            NewsCommonUtils.setVisibility(liveAttentionText, View.GONE);
            NewsCommonUtils.setVisibility(liveTimeText, View.INVISIBLE);
        }
        //图片底部标签
        if (imgBottomTag != null) {
            // imgBottomTag shows the same list_tag as tagText, and it is hidden when that tag is
            // empty.
            if (TextUtils.isEmpty(newsBean.list_tag)) {
                NewsCommonUtils.setVisibility(imgBottomTag, View.GONE);
            } else
                NewsCommonUtils.setVisibility(imgBottomTag, View.VISIBLE).setText(newsBean.list_tag);
        }

    }

    public void bindPicAndTags(NewsBean newsBean, int picIndex) {
        //显示主图
        displayImg(newsBean, picImage, NewsCommonUtils.isListEmpty(newsBean.list_pics) || picIndex >= newsBean.list_pics.size() ? "" : newsBean.list_pics.get(picIndex));
        updateTypeIcon(playButton, newsBean);
        //标签
        if (tagText != null) {
            if (TextUtils.isEmpty(newsBean.list_tag)) {
                NewsCommonUtils.setVisibility(tagText, View.GONE);
            } else {
                NewsCommonUtils.setVisibility(tagText, View.VISIBLE).setText(newsBean.list_tag);
            }
        }
        // The live tag is visible only for list_type 107. Other types get GONE even when they have
        // a live_status.
        NewsCommonUtils.setVisibility(videoTagText, isLiveItem(newsBean) ? View.VISIBLE : View.GONE);
        if (videoTagText != null && isLiveItem(newsBean)) {
            // For a status outside 0 to 3, the text is null and no icon is drawn.
            videoTagText.setText(getLiveStatusLabel(newsBean.live_status, itemView.getContext()).first);
            videoTagText.setCompoundDrawables(getLiveStatusLabel(newsBean.live_status, itemView.getContext()).second, null, null, null);
        }

    }

    @Override
    public int getItemBackground(@Nullable NewsBean newsBean, int position) {
        // Every item gets the same shadow background, whatever the bean or position.
        return R.drawable.news_item_news_localnumber_recommend_shadow_bg;
    }

    @Override
    public boolean isShowLl_zanGone(NewsBean newsBean) {
        return false;
    }

}

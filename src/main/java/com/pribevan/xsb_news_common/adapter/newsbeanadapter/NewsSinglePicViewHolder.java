/*
 * Binds a news list item that has one main picture, plus its live-stream extras: a status label
 * with an icon over the picture, a preview time line, and a button that sends a start-reminder
 * request. The constructor looks up every optional view, and any of them may be missing in a given
 * layout, so most steps check for null first. bindData runs setData, then bindPics for the
 * picture, the type icon and the tags, then the live-preview and bottom-tag parts. Subclasses call
 * bindPics with other picture indices. The reminder request tags the clicked view with its bean,
 * and the success callback reads that bean back to flip its state and the button look.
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
 * description: 单图holder
 */
public class NewsSinglePicViewHolder extends NewsNoPicViewHolder {
    /**
     * Shown for list_type 108, and for 107 when isShowLiveButton is on. Subclasses can set a
     * news_list_show_playBtn tag on it to mark that it should stay hidden.
     */
    public CircleImageView playButton;
    //单图边上的tag-可隐藏
    public RoundTextView tagText;
    public RoundTextView videoTag;
    //圆形图片，可变成圆角矩形
    public CircleImageView picWithTag;
    public View zanView;
    public RoundTextView imgBottomTag;//图片底部tag
    /**
     * Set to VISIBLE only for a live preview (live_status 2). Otherwise it is made INVISIBLE, so
     * it still keeps its space in the layout.
     */
    private RoundTextView liveTime;//直播边上的文字区域 包含时间状态文字
    RoundTextView liveAttention;//直播提醒
    private int bottomLineTop;
    private View topicLine;//topic的分界线
    private int itemType;
    /**
     * The bottom margin the layout gives videoTag. bindData puts it back on every bind, so a
     * recycled holder loses the 40dp lift left over from an earlier preview item.
     */
    private int videoTagBottomMargin;//videoTag在布局中的底部边距


    public NewsSinglePicViewHolder(View view, int itemType) {
        super(view, itemType);
        // A hook that subclasses can override. It runs before this constructor looks up its own
        // views, so an override cannot use picWithTag, videoTag or the other fields set below.
        initItemType(itemType);
        bottomLineTop = (int) view.getContext().getResources().getDimension(R.dimen.news_item_bottomLineTop);
        picWithTag = view.findViewById(R.id.civ_pic_with_tag);
        playButton = view.findViewById(R.id.civ_playButton);
        tagText = view.findViewById(R.id.tv_tag);
        videoTag = view.findViewById(R.id.tv_tag_video);
        if (videoTag != null && videoTag.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
            videoTagBottomMargin = ((ViewGroup.MarginLayoutParams) videoTag.getLayoutParams()).bottomMargin;
        liveTime = view.findViewById(R.id.rtv_LiveTime);
        zanView = view.findViewById(R.id.vs_zan);
        // A non-zero resource value pins videoTag to the bottom of its parent. The cast assumes
        // videoTag sits in a FrameLayout.
        int location = resources.getInteger(R.integer.news_list_leftTag_location);
        if (location != 0 && videoTag != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoTag.getLayoutParams();
            layoutParams.gravity = Gravity.BOTTOM;
            videoTag.setLayoutParams(layoutParams);
        }
        topicLine = view.findViewById(R.id.viewTopicLine);
        imgBottomTag = view.findViewById(R.id.rtv_imgBottomTag);
        liveAttention = view.findViewById(R.id.tv_liveAttention);
    }

    /**
     * Maps live_status to a label and an icon: 3 gives the ended label, 2 the preview label, 1 the
     * live-now label, and 0 the replay label. Any other value gives a pair of two nulls, so the
     * caller sets null text and no icon.
     */
    public static Pair<String, Drawable> liveStatusLabel(int live_status, Context context) {
        Pair<String, Drawable> pair;
        switch (live_status) {
            case 3:
                pair = new Pair<>("直播结束", context.getResources().getDrawable(R.drawable.newslistpage_list_cell_icon_done));
                break;
            case 2:
                pair = new Pair<>("直播预告", context.getResources().getDrawable(R.drawable.newslistpage_list_cell_icon_preview));
                break;
            case 1:
                pair = new Pair<>("正在直播", context.getResources().getDrawable(R.drawable.newslistpage_list_cell_icon_live));
                break;
            case 0:
                pair = new Pair<>("直播回顾", context.getResources().getDrawable(R.drawable.newslistpage_list_cell_icon_replay));
                break;
            default:
                pair = new Pair<>(null, null);
                break;
        }
        // Bounds must be set because callers use setCompoundDrawables, which draws a drawable only
        // inside its own bounds. Without this line the icon would not show.
        if (pair.second != null)
            pair.second.setBounds(0, 0, pair.second.getIntrinsicWidth(),
                pair.second.getIntrinsicHeight());
        return pair;
    }

    @Override
    public void bindData(int position, NewsBean newsBean) {
        setData(newsBean);
        bindPics(newsBean, 0);
        // Restores the saved margin before the status check below, because this holder may be
        // reused from a live-preview item.
        if (videoTag != null && videoTag.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams tagParams = (ViewGroup.MarginLayoutParams) videoTag.getLayoutParams();
            tagParams.bottomMargin = videoTagBottomMargin;
            videoTag.setLayoutParams(tagParams);
        }
        //有时间和状态
        if (newsBean.live_status == 2) {
            if (liveTime != null) {
                NewsCommonUtils.setVisibility(liveTime, View.VISIBLE);
                liveTime.setText(newsBean.live_notice);
                if (videoTag != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoTag.getLayoutParams();
                    // Lifts the status tag 40dp so it sits above the time line. For example, on a
                    // density of 3.0 this becomes 120px.
                    layoutParams.bottomMargin = DensityUtil.dip2px(itemView.getContext(), 40);
                    videoTag.setLayoutParams(videoTag.getLayoutParams());
                }
            }
            //直播预告类型显示直播提醒
            if (liveAttention != null) {
                // An empty live_reminder_set hides the button. The value "2" means a reminder is
                // already set and shows the muted colour. Any other non-empty value shows the
                // theme colour and the prompt text.
                if (!TextUtils.isEmpty(newsBean.live_reminder_set)) {
                    NewsCommonUtils.setVisibility(liveAttention, View.VISIBLE);
                    liveAttention.setText(TextUtils.equals("2", newsBean.live_reminder_set) ? "已设置提醒" : "开播提醒");
                    if (TextUtils.equals("2", newsBean.live_reminder_set))
                        liveAttention.setRoundBg(liveAttention.getResources().getColor(R.color.news_list_live_has_attentionTextColor));
                    else
                        liveAttention.setRoundBg(AppBaseConfigUtils.getInstance().getAppThemeColor());
                    // The listener is set again on each bind, so it captures the bean currently
                    // shown rather than the one from an earlier bind.
                    liveAttention.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestLiveReminder(newsBean, v);
                        }
                    });
                } else {
                    NewsCommonUtils.setVisibility(liveAttention, View.GONE);
                }
            }
        } else {
            // setVisibility is passed liveAttention and liveTime even when they may be null, the
            // same way it is passed other optional views elsewhere.
            NewsCommonUtils.setVisibility(liveAttention, View.GONE);
            NewsCommonUtils.setVisibility(liveTime, View.INVISIBLE);
        }
        if (imgBottomTag != null) {
            // Shows the same list_tag text as tagText, but on a theme-coloured background under
            // the image.
            imgBottomTag.setRoundBg(AppBaseConfigUtils.getInstance().getAppThemeColor());
            if (TextUtils.isEmpty(newsBean.list_tag)) {
                NewsCommonUtils.setVisibility(imgBottomTag, View.GONE);
            } else
                NewsCommonUtils.setVisibility(imgBottomTag, View.VISIBLE).setText(newsBean.list_tag);
        }
    }

    /**
     * 列表直播开播提醒设置
     */
    public void requestLiveReminder(NewsBean newsBean, View v) {
        //设置了直播提醒接口不做反馈
        if (!TextUtils.equals("2", newsBean.live_reminder_set)) {
            //检测通知是否开启
            if (!NotificationManagerCompat.from(v.getContext()).areNotificationsEnabled()) {
                // Shown when notifications are off, instead of sending a request. The confirm
                // button opens this app's system details page. FLAG_ACTIVITY_NEW_TASK lets the
                // launch work even if the view's context is not an Activity.
                final XSBDialog xSBDialog = XSBDialog.buildDialog(v.getContext(), "开启推送收提醒，精彩直播不错过", "", "取消", "去开启");
                xSBDialog.setOnDialogClickListener((xsbDialog, isOk) -> {
                    xsbDialog.dismiss();
                    if (isOk) {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", v.getContext().getPackageName(), null));
                        v.getContext().startActivity(intent);
                    }

                });
                xSBDialog.show();
            } else {
                // The bean is stored on the view so onNewsLiveAttentionSuccess can find it and
                // update the same item. The request sends the item's id_2 and the value 1.
                v.setTag(R.id.newsLiveAttentionBean, newsBean);
                CreateTaskFactory.createTask(this, v,
                        CreateTaskFactory.createService(NewsCommonApi.class)
                                .setLiveReminder(new NewsLiveReminderSetRequest(newsBean.id_2, 1)), 0);
            }
        }
    }

    public void initItemType(int itemType) {

    }

    /**
     * position picks the entry in list_pics. A null list, an empty list or an index past the end
     * gives an empty URL. For example, position 2 on a two-picture list gives "".
     */
    public void bindPics(NewsBean newsBean, int position) {
        String picUrl = "";
        if (!NewsCommonUtils.isListEmpty(newsBean.list_pics) && position < newsBean.list_pics.size())
            picUrl = newsBean.list_pics.get(position);
        displayImg(newsBean, picWithTag, picUrl, true);
        setTypeIcon(playButton, newsBean);

        // The image and the zan view are hidden only when the bean asks for it and the app
        // config's isDJNews check passes. In every other case both are made visible again, which
        // undoes a hide left by an earlier item.
        if (newsBean.isGoneImg && AppBaseConfigUtils.getInstance().isDJNews()) {
            NewsCommonUtils.setVisibility(picWithTag, View.GONE);
            NewsCommonUtils.setVisibility(zanView, View.GONE);
        } else {
            NewsCommonUtils.setVisibility(picWithTag, View.VISIBLE);
            NewsCommonUtils.setVisibility(zanView, View.VISIBLE);
        }
        //空就不显示
        if (tagText != null) {
            if (TextUtils.isEmpty(newsBean.list_tag)) {
                NewsCommonUtils.setVisibility(tagText, View.GONE);
            } else
                NewsCommonUtils.setVisibility(tagText, View.VISIBLE).setText(newsBean.list_tag);
        }
        // videoTag is visible only for list_type 107. The label and icon come from
        // liveStatusLabel; for example, status 1 gives the live-now text and icon.
        NewsCommonUtils.setVisibility(videoTag, isLiveType(newsBean) ? View.VISIBLE : View.GONE);
        if (videoTag != null && isLiveType(newsBean)) {
            String tag = liveStatusLabel(newsBean.live_status, itemView.getContext()).first;
            videoTag.setText(tag);
            Drawable drawable = liveStatusLabel(newsBean.live_status, itemView.getContext()).second;
            videoTag.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 是否直播类型
     */
    private boolean isLiveType(NewsBean newsBean) {
        // Only list_type 107 counts as live. setTypeIcon and bindPics both use this check.
        return newsBean.list_type == 107;
    }

    /**
     * 视频和直播显示播放图标
     */
    private void setTypeIcon(ImageView ivPlayBtn, NewsBean newsBean) {
        if (ivPlayBtn == null) {
            return;
        }
        // Type 108 always shows the video icon. Type 107 shows the live icon only when
        // isShowLiveButton is set. Any other type hides the button.
        if (newsBean.list_type == 108) {
            NewsCommonUtils.setVisibility(ivPlayBtn, View.VISIBLE);
            ivPlayBtn.setImageResource(R.mipmap.app_list_icon_video);
        } else if (newsBean.list_type == 107 && isShowLiveButton) {
            NewsCommonUtils.setVisibility(ivPlayBtn, View.VISIBLE);
            ivPlayBtn.setImageResource(R.mipmap.app_list_icon_live);
        } else
            NewsCommonUtils.setVisibility(ivPlayBtn, View.GONE);
    }

    @Override
    public boolean isShowLl_zanGone(NewsBean newsBean) {
        // Returns true for a di-fang-hao item unless forceNoShowDiFangHao is set, and true for any
        // view type other than layoutSingleTopic. The only case that returns false is a
        // single-topic item that is not a di-fang-hao item.
        if (!forceNoShowDiFangHao && NewsCommonUtils.isDiFangHao(newsBean))
            return true;
        if (getItemViewType() != NewsBeanListAdapter.layoutSingleTopic)
            return true;
        return false;
    }

    @MvpNetResult(isSuccess = false)
    public void onNewsLiveAttentionFail(String message, int showType, View view) {
        // Shows the server message to the user. The reminder state and button stay as they were.
        ToastUtils.showTopToast(view.getContext(), message);
    }

    @MvpNetResult(isSuccess = true)
    public void onNewsLiveAttentionSuccess(BaseResponse data, View view) {
        if (view != null && view.getTag(R.id.newsLiveAttentionBean) instanceof NewsBean) {
            NewsBean newsBean = (NewsBean) view.getTag(R.id.newsLiveAttentionBean);
            // Toggles the state: "2" becomes "1", with the prompt text and theme colour, and any
            // other value becomes "2", with the set text and muted colour. The cast assumes the
            // tagged view is the RoundTextView reminder button.
            boolean isSet = TextUtils.equals(newsBean.live_reminder_set, "2");
            ToastUtils.showTopToast(view.getContext(), isSet ? "已取消提醒设置" : "开播提醒设置成功");
            newsBean.live_reminder_set = isSet ? "1" : "2";
            ((RoundTextView) view).setText(isSet ? "开播提醒" : "已设置提醒");
            if (isSet)
                ((RoundTextView) view).setRoundBg(AppBaseConfigUtils.getInstance().getAppThemeColor());
            else ((RoundTextView) view).setRoundBg(view.getResources().getColor(R.color.news_list_live_has_attentionTextColor));
        }
    }

}

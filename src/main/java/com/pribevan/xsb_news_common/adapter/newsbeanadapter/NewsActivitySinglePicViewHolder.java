/*
 * Binds an activity-type news item: the inherited title and counters, a participant or read count,
 * the first list picture, a time line, and a join button whose text and background follow
 * activity_status. When a not-yet-started activity is less than twelve hours away, a runnable on a
 * main-thread Handler re-posts itself every second to refresh a countdown. Once the start time
 * passes, updateCountdown removes all callbacks and switches to the running text. Each bind and
 * cancelPendingUpdates clear the handler first. Finally the bottom bar is hidden when all of its
 * labels are hidden.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

/**
 * 活动类文章的Holder
 */

public class NewsActivitySinglePicViewHolder extends NewsNoPicViewHolder {
    /**
     * 半日的毫秒数
     */
    private static final int HALF_DAY_MS = 12 * 3600 * 1000;
    private CircleImageView picWithTag;
    private RoundTextView videoTagView;
    private TextView registerView;
    private RoundTextView participateView;//底部标签1：参与按钮
    /**
     * Tied to the main looper so the countdown runnable can touch views.
     * removeCallbacksAndMessages(null) on it clears every pending tick at once.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int registerLayoutWeight;

    NewsActivitySinglePicViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        picWithTag = itemView.findViewById(R.id.civ_pic_with_tag);
        videoTagView = itemView.findViewById(R.id.tv_tag_video);
        registerView = itemView.findViewById(R.id.rtv_activity_register);//底部标签：活动人数
        registerLayoutWeight=resources.getInteger(R.integer.new_news_item_rtv_activity_register_layout_weight);
        participateView = itemView.findViewById(R.id.rtv_participate);//底部标签1：参与按钮

        videoTagView.setVisibility(View.GONE);
        int rightTagInt = resources.getInteger(R.integer.news_list_leftTag_location);
    }



    /**
     * 每秒更新倒计时
     */
    private void updateCountdown(NewsBean newsBean) {
        // Reads the clock on each call, so the shown text tracks real time rather than counting
        // ticks.
        long currentTimeMS = System.currentTimeMillis();
        long activity_start = newsBean.activity_start;
        if (currentTimeMS >= activity_start) {
            setJoinButton(0, "");
            // The runnable re-posts its next tick before calling this method, so removing all
            // callbacks here cancels that pending tick and ends the loop. With the order reversed,
            // the countdown would keep ticking.
            handler.removeCallbacksAndMessages(null);
            //是否是当天，显示 进行中  或  还有{x}天
            if (TextUtils.equals(NewsCommonUtils.displayTimeByMS_YMD(currentTimeMS), NewsCommonUtils.displayTimeByMS_YMD(newsBean.activity_end))) {
                rtv_time.setText(itemView.getContext().getString(R.string.news_activity_finishing));
            } else {
                // Integer division drops the partial day and 1 is added: 2.5 days left gives 2 + 1
                // = 3.
                long leftDays = ((newsBean.activity_end - currentTimeMS) / DateUtils.DAY_IN_MILLIS) + 1;
                rtv_time.setText(String.format(itemView.getContext().getString(R.string.news_activity_running), leftDays));
            }
        } else {
            // 未开始，倒计时
            long totalSeconds = (activity_start - currentTimeMS) / 1000;
            String dateStr = NewsCommonUtils.displayByHHMMSS(totalSeconds);
            // Status 1 in setJoinButton puts the countdown text on the join button.
            setJoinButton(1, String.format(itemView.getContext().getString(R.string.news_activity_countdown), dateStr));
        }
    }

    /**
     * 创建活动状态的文案和图标
     *
     * @param status 对应的展示状态 0:未开始 1：进行中 2：已结束 3：名单公布
     */
    private Pair<String, Drawable> createStatusPair(int status) {
        Pair<String, Drawable> result = null;
        switch (status) {
            case 0:
                result = new Pair<>("未开始", itemView.getContext().getResources()
                        .getDrawable(R.drawable.newslistpage_list_cell_icon_activity_unstart));
                break;
            case 1:
                result = new Pair<>("进行中", itemView.getContext().getResources()
                        .getDrawable(R.drawable.newslistpage_list_cell_icon_activity_playing));
                break;
            case 2:
                result = new Pair<>("已结束", itemView.getContext().getResources()
                        .getDrawable(R.drawable.newslistpage_list_cell_icon_activity_done));
                break;
            case 3:
                result = new Pair<>("名单公布", itemView.getContext().getResources()
                        .getDrawable(R.drawable.newslistpage_list_cell_icon_activity_listname));
                break;
            default:
                result = new Pair<>(null, null);
                break;

        }
        Drawable icon = result.second;
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        return result;
    }

    /**
     * 设置参与按钮
     */
    private void setJoinButton(int status, String countdownTime) {
        //1、加载背景
        Drawable background = itemView.getContext().getResources()
                .getDrawable(R.drawable.bg_news_activity_view_holder_join);

        //2、设置参与按钮文案
        switch (status) {
            // Statuses 0, 1 and 3 keep the default background loaded above. Only status 2 swaps in
            // the gray background and a gray round background.
            case 0:
                participateView.setTextColor(Color.parseColor("#D93F35"));
                participateView.setText("去参加");
                break;
            case 1:
                participateView.setTextColor(Color.parseColor("#D93F35"));
                participateView.setText(countdownTime);
                break;
            case 2:
                participateView.setRoundBg(Color.parseColor("#9A9A9A"), true);
                participateView.setTextColor(Color.parseColor("#9A9A9A"));
                participateView.setText("已结束");
                background = itemView.getContext().getResources()
                        .getDrawable(R.drawable.bg_news_activity_view_holder_join_gray);
                break;
            case 3:
                participateView.setTextColor(Color.parseColor("#D93F35"));
                participateView.setText("名单公布");
                break;
            // An unknown status leaves the text and color as they were, but still resets the
            // background.
            default:
                break;
        }
        //3、设置背景信息
        participateView.setBackground(background);
    }

    @Override
    public void bindData(final int position, final NewsBean newsBean) {

        //1、设置标题和摘要
        setTv_title(newsBean).setRtv_zanNum(newsBean);
        //2、设置地方号信息
        initDiFangHaoLayout(newsBean);
        //5、设置活动人数或阅读量
        NewsCommonUtils.setVisibility(registerView, View.VISIBLE);
        // A participant count is shown only when activity_register_count is non-empty and not "0".
        // Otherwise the real read count is shown as an interest count, and the label is hidden
        // when that count is 0 or less.
        if(TextUtils.isEmpty(newsBean.activity_register_count)||TextUtils.equals("0",newsBean.activity_register_count)) {
            long  real_read_count=newsBean.real_read_count;
           if(real_read_count<=0){
               registerView.setVisibility(View.GONE);
           }else {
               registerView.setVisibility(View.VISIBLE);
               registerView.setText(String.format(itemView.getContext().getResources().getString(R.string.news_interest_count), String.valueOf(real_read_count)));
           }
        }else {
            NewsCommonUtils.setVisibility(registerView, View.VISIBLE)
                    .setText(newsBean.activity_register_count);
            registerView.setText(String.format(itemView.getContext().getString(R.string.news_participate_count), newsBean.activity_register_count));

        }

        //6、设置图片
        if (!NewsCommonUtils.isListEmpty(newsBean.list_pics)) {
           // Only the first picture in list_pics is shown.
           displayImg(newsBean,picWithTag,newsBean.list_pics.get(0));

        }
        //7、设置展示时间
        handler.removeCallbacksAndMessages(null);//移除更新时间
        //8、活动开始和结束时间都为0时隐藏时间
        if (newsBean.activity_start == 0 && newsBean.activity_end == 0) {
            NewsCommonUtils.setVisibility(rtv_time, View.GONE);
        } else {
            NewsCommonUtils.setVisibility(rtv_time, View.VISIBLE);
        }
        // The removal above stops any countdown left from a bean bound earlier to this recycled
        // holder. The branches below share this single clock reading.
        long currentTimeMS = System.currentTimeMillis();

        switch (newsBean.activity_status) {
            //设置参与按钮，在活动未开始时展示
            case 0:
                // A zero start or end timestamp prints as an empty side, so a start of 0 gives " —
                // " followed by the end date.
                String startTimeStr = newsBean.activity_start == 0 ? "" : NewsCommonUtils.displayTimeByMS_YMD(newsBean.activity_start);
                String endTimeStr = newsBean.activity_end == 0 ? "" : NewsCommonUtils.displayTimeByMS_YMD(newsBean.activity_end);
                rtv_time.setText(String.format("%s — %s", startTimeStr, endTimeStr));
                //距离开始超过12小时
                if (currentTimeMS + HALF_DAY_MS < newsBean.activity_start) {
                    setJoinButton(0, "");
                } else {//当前距离开始的时间：小于12小时，需要倒计时
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Re-posting comes before the update so updateCountdown can cancel it
                            // once the start is reached.
                            handler.postDelayed(this, 1 * 1000);
                            updateCountdown(newsBean);
                        }
                    };
                    //设置展示的倒计时时间
                    handler.post(runnable);
                }
                break;
            case 1:
                setJoinButton(0, "");
                //是否是当天，显示 进行中  或  还有{x}天
                if (TextUtils.equals(NewsCommonUtils.displayTimeByMS_YMD(currentTimeMS), NewsCommonUtils.displayTimeByMS_YMD(newsBean.activity_end))) {
                    rtv_time.setText(itemView.getContext().getString(R.string.news_activity_finishing));
                } else {
                    long leftDays = ((newsBean.activity_end - currentTimeMS) / DateUtils.DAY_IN_MILLIS) + 1;
                    rtv_time.setText(String.format(itemView.getContext().getString(R.string.news_activity_running), leftDays));

                }
                break;
            case 2:
            case 3:
            // Statuses 2, 3 and any unknown value show the date range and pass the status to
            // setJoinButton.
            default:
                startTimeStr = newsBean.activity_start == 0 ? "" : NewsCommonUtils.displayTimeByMS_YMD(newsBean.activity_start);
                endTimeStr = newsBean.activity_end == 0 ? "" : NewsCommonUtils.displayTimeByMS_YMD(newsBean.activity_end);
                rtv_time.setText(String.format("%s — %s", startTimeStr, endTimeStr));
                setJoinButton(newsBean.activity_status, "");
                break;
        }
        //10、检查底部布局是否隐藏
        int childCount = ll_zan.getChildCount();
        // The bar is hidden when it has no children, or when every one of these six labels counts
        // as hidden.
        boolean hideAll = isViewHidden(this.registerView)
                && isViewHidden(rtv_readNum)
                && isViewHidden(rtv_commentNum)
                && isViewHidden(rtv_zanNum)
                && isViewHidden(rtv_channel)
                && isViewHidden(this.participateView);
        NewsCommonUtils.setVisibility(ll_zan, (childCount <= 0 || hideAll) ? View.GONE : View.VISIBLE);


    }

    /**
     * A null view counts as hidden, as do GONE and INVISIBLE.
     */
    public boolean isViewHidden(View view) {
        //1、如果是不存在的
        if (view == null) {
            return true;
        } else if (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * Removes every pending callback on this holder's handler, including the self-re-posting
     * countdown, which otherwise keeps firing each second and updating this holder's views.
     */
    public void cancelPendingUpdates() {
        // 取消待处理任务
        handler.removeCallbacksAndMessages(null);
    }



}

/*
 * Handles likes, blocking and network changes for a swipeable community video list.
 * getIntentFilter and getNetChangeReceiver are meant to be used together to register for
 * connectivity changes. The receiver reads the list state from v and passes the current pager
 * position to VideoManager, which plays the video or shows a warning. A like updates the bean, the
 * label and any open CommunityVideoActivity before its request goes out. Block requests go through
 * CreateTaskFactory with v as the handler.
 */
package com.pribevan.community.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.pribevan.application.NewsApplication;
import com.pribevan.community.VideoManager;
import com.pribevan.community.activity.CommunityVideoActivity;
import com.pribevan.community.fragment.CommunityVideoViewPagerFragment;
import com.pribevan.community.request.CommunityZanRequest;
import com.pribevan.community.request.PullBlackRequest;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.utils.AnimUtils;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news_common.bean.CommunityVideoBean;

/**
 * Description:   社区视频Fragment的Presenter
 */
public class CommunityVideoFragmentPresenter extends IBasePresenter<CommunityVideoViewPagerFragment> {

    /**
     * 创建网络变化广播接收器
     */
    public VideoBroadcastReceiver getNetChangeReceiver() {
        return new VideoBroadcastReceiver();
    }

    /**
     * Static, so the filter can be built without a presenter instance. It pairs with the receiver
     * from getNetChangeReceiver.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        return intentFilter;
    }

    /**
     * 视频点赞
     */
    public void getCommunityAndCommentZan(ImgTextLayout rtvTxt, CommunityZanRequest communityZanRequest) {
        // The like shows at once, before the server answers. Nothing here rolls it back if the
        // request fails.
        rtvTxt.setChoose(true);
        AnimUtils.likeAnim(rtvTxt.getCiv_img()).start();
        // The label's tag must hold a CommunityVideoBean, or this cast throws ClassCastException.
        CommunityVideoBean item = (CommunityVideoBean) rtvTxt.getTag();
        // The count is bumped locally, for example 9 becomes 10, and Utils.formatNumber formats
        // the label text.
        long like_count = item.like_count + 1;
        item.like_count = like_count;
        item.is_like = true;
        rtvTxt.setText(Utils.formatNumber(like_count));
        Activity activity = AppManager.getAppManager().currentActivity();
        // The like is passed on only when the foreground activity is a CommunityVideoActivity.
        if (activity instanceof CommunityVideoActivity) {
            ((CommunityVideoActivity) activity).addLike(item);
        }
        // The label goes along with the task and the request uses code 0. The presenter itself is
        // the handler, so the @MvpNetResult method below can receive the response.
        CreateTaskFactory.createTask(this, rtvTxt, NewsApplication.getApi().likeCommunityPost(communityZanRequest), 0);
    }


    /**
     * 屏蔽内容
     */
    public void pull_black(CommunityVideoBean item) {
        PullBlackRequest request = new PullBlackRequest();
        request.thread_id = item.id;
        // Unlike the like request, this task uses v as its handler and code 7, carrying the item
        // along.
        CreateTaskFactory.createTask(v, item, NewsApplication.getApi().pullBlack(request), 7);
    }

    /**
     * 点赞成功
     */
    @MvpNetResult
    public void onCommunityZanSuccess(BaseResponse response) {
        communityTaskToast(response);
    }

    public static void communityTaskToast(BaseResponse response) {
    }


    //网络变化监听广播
    public class VideoBroadcastReceiver extends BroadcastReceiver {
        /**
         * Starts true because CONNECTIVITY_ACTION is a sticky broadcast, so the current state
         * arrives as soon as the receiver is registered and is not a real change.
         */
        boolean skipFirstReceive = true;

        /**
         * Returns this so it can be chained onto getNetChangeReceiver() before registration.
         */
        public VideoBroadcastReceiver setSkipFirstReceive(boolean skipFirstReceive) {
            this.skipFirstReceive = skipFirstReceive;
            return this;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (skipFirstReceive) {//首次接收时直接过滤掉
                skipFirstReceive = false;
                return;
            }
            // Reacts only when the list has data and the screen is resumed, not hidden and still
            // added.
            if (!Utils.isEmpty(v.adapter.dataList) && !v.isOnPause && !v.isHidden() && v.isAdded()) {
                int netWorkState = NetUtils.getNetworkType(context);

                // 判断是否在wifi网络状态下播放视频
                if (netWorkState == 1 && v.isShowingExtraLayout()) {
                    // Type 1 while the extra layout is showing leads to playOrShowWarning with
                    // true for the current pager item.
                    VideoManager.getInstance().playOrShowWarning(v.adapter, v.vvp_video.getCurrentItem(), true);
                } else if ((netWorkState == 2 || netWorkState == 3) && !v.isShowingExtraLayout()) {
                    // Types 2 or 3 while the extra layout is hidden clear isContinuePlayWidthNet
                    // first, then call playOrShowWarning with false.
                    v.isContinuePlayWidthNet = false;
                    VideoManager.getInstance().playOrShowWarning(v.adapter, v.vvp_video.getCurrentItem(), false);
                }
            }
        }
    }
}

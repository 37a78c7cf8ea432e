/*
 * Implements DJChannelPlugin so other modules can get this module's views, fragments, screen
 * navigation and follow operations through one interface. createVideoListView turns a JSON array
 * into a horizontally scrolling list, and a tapped item is handed to VideoUtils for playback.
 * follow and cancelFollow wrap the callback-based FollowUtils calls in an Observable that emits
 * one Boolean and then completes. isFollowed answers synchronously from FollowUtils. The open
 * methods start screens either with an explicit Intent or through JumpUtils with a Bundle.
 */
package com.melnefen.torvitix.djh;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.common.reflect.TypeToken;
import com.melnefen.torvitix.attendance.utils.FollowUtils;
import com.melnefen.torvitix.djh.activity.search.DjhHeadLineSubscribeAddMainActivity;
import com.melnefen.torvitix.djh.activity.video.DjhChannelVideoPlayerFragment;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.djh.databinding.LayoutWenzhengVideoListRecyclerViewBinding;
import com.melnefen.torvitix.djh.databinding.WzVideoListItemLayoutBinding;
import com.melnefen.torvitix.djh.fragment.wz.NewsTabsWenzhengFragment;
import com.melnefen.torvitix.djh.fragment.wz.WzVideoHolder;
import com.melnefen.torvitix.djh.utils.VideoUtils;
import com.lorvivan.base.pugin.imp.DJChannelPlugin;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

import kotlin.Unit;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

/**
 * @function 党建号的插件 和外部模块通信
 */
public class DJChannelPluginImpl implements DJChannelPlugin {
    //根据json数据生成横向视频列表
    @Override
    public View createVideoListView(Context context, String data) {
        try {
            // The anonymous TypeToken subclass keeps the generic type List<ColunmNewsListBean> for
            // Gson; a plain List.class would lose the element type to erasure.
            List<ColunmNewsListBean> newsListBean = GsonUtils.fromJson(data, new TypeToken<List<ColunmNewsListBean>>() {
            }.getType());
            // When parsing gives null, or any step below throws, the method falls through and
            // returns null, so callers must check for null before adding the view.
            if (newsListBean != null) {
                // Inflated without a parent, so the root's XML layout parameters are not applied
                // and the container it is added to decides its size.
                View rooview = LayoutInflater.from(context).inflate(R.layout.layout_wenzheng_video_list_recycler_view, null);
                LayoutWenzhengVideoListRecyclerViewBinding sprecycleviewgBinding = DataBindingUtil.bind(rooview);
                BaseByRecyclerViewAdapter<ColunmNewsListBean, BaseByViewHolder<ColunmNewsListBean>> adapter = new BaseByRecyclerViewAdapter<ColunmNewsListBean, BaseByViewHolder<ColunmNewsListBean>>() {
                    @NonNull
                    @Override
                    public BaseByViewHolder<ColunmNewsListBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        // Each row is a WzVideoHolder bound from WzVideoListItemLayoutBinding,
                        // inflated against the parent without attaching, because RecyclerView adds
                        // the row itself.
                        return new WzVideoHolder(WzVideoListItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    }

                };
                // The click passes the adapter to playItemVideo, so the item is looked up by
                // position rather than read from the tapped view.
                sprecycleviewgBinding.sprecycle.setOnItemClickListener((holder, position) -> {
                    playItemVideo(adapter, context, holder, position);
                });
                sprecycleviewgBinding.sprecycle.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                sprecycleviewgBinding.sprecycle.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // Every item, including the last, gets a DIMEN_6DP gap on its right and no
                        // other spacing.
                        outRect.set(0, 0, context.getResources().getDimensionPixelSize(R.dimen.DIMEN_6DP), 0);
                    }
                });

                sprecycleviewgBinding.sprecycle.setAdapter(adapter);
                adapter.setNewData(newsListBean);
                return rooview;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //播放视频
    private static void playItemVideo(BaseByRecyclerViewAdapter<ColunmNewsListBean, BaseByViewHolder<ColunmNewsListBean>> adapter, Context context, View holder, int position) {
        //视频播放
       VideoUtils.playVideo(adapter.getItemData(position),
                context);
    }

    @Override
    public NewsTabsWenzhengFragment createWenzhengFragment() {

        // A new fragment is made on each call, so nothing is shared between the instances handed
        // out.
        return new NewsTabsWenzhengFragment();

    }
    //进入订阅主页
    @Override
    public void openSubscribeAdd(Context context) {
        // Opens DjhHeadLineSubscribeAddMainActivity directly, with no extras.
        context.startActivity(new Intent(context, DjhHeadLineSubscribeAddMainActivity.class));
    }
    //进入党员信息
    @Override
    public void openPersonalDetail(Context context, int userId) {
        Bundle bundle = new Bundle();
        // The target screen reads the id under the key userId; the route path comes from the
        // personal_detail_path string resource.
        bundle.putInt("userId", userId);
        JumpUtils.activityJump(context, context.getString(R.string.personal_detail_path), bundle);
    }

    /**
     * Cancelling a follow reports true when the request succeeded and false when it failed, as
     * follow does.
     */
    private static Unit onFollowSuccessCancel(ObservableEmitter<Boolean> emitter) {
        // Emits exactly one value and then completes, so the subscriber gets true followed by
        // onComplete.
        emitter.onNext(true);
        emitter.onComplete();
        // Typed as Unit so the lambda matches a Kotlin function returning Unit.
        return null;
    }

    private static Unit onFollowFailureCancel(ObservableEmitter<Boolean> emitter, String msg, Integer netError) {
        // msg and netError are dropped, so a failed cancel reaches the subscriber only as false,
        // not as onError.
        emitter.onNext(false);
        emitter.onComplete();
        return null;
    }

    private static void subscribeCancelFollow(int objId, ObservableEmitter<Boolean> emitter) throws Exception {
        // The request is made once per subscription, on the subscribing thread unless the caller
        // adds a scheduler.
        FollowUtils.INSTANCE.cancelFollow(objId, () -> onFollowSuccessCancel(emitter), (msg, netError) -> onFollowFailureCancel(emitter, msg, netError), null);

    }

    @Override
    public Observable<Boolean> cancelFollow(int objId) {
        // Observable.create defers the request until subscribe, and each new subscriber triggers
        // its own cancelFollow request; an exception thrown while starting it is passed to
        // onError.
        return Observable.create(emitter -> subscribeCancelFollow(objId, emitter));
    }


    //订阅成功
    private static Unit onFollowSuccess(ObservableEmitter<Boolean> emitter) {
        emitter.onNext(true);
        emitter.onComplete();
        return null;
    }

    //订阅失败
    private static Unit onFollowFailure(ObservableEmitter<Boolean> emitter, String msg, Integer netError) {
        // As with cancelling, the failure detail is discarded and the subscriber sees false.
        emitter.onNext(false);
        emitter.onComplete();
        return null;
    }

    //走订阅逻辑
    private static void subscribeFollow(int objId, ObservableEmitter<Boolean> emitter) throws Exception {
        FollowUtils.INSTANCE.follow(objId, () -> onFollowSuccess(emitter), (msg, netError) -> onFollowFailure(emitter, msg, netError), null);

    }

    @Override
    public Observable<Boolean> follow(int objId) {
        // As with cancelFollow, nothing is sent until subscription, and subscribing twice sends
        // the follow request twice.
        return Observable.create(emitter -> subscribeFollow(objId, emitter));
    }

    //是否已经订阅
    @Override
    public boolean isFollowed(int objId) {
        // Answers at once from FollowUtils.checkFollowCache without waiting for any request.
        return FollowUtils.INSTANCE.checkFollowCache(objId);
    }

    //视频播放页面
    @Override
    public Fragment createVideoPlayerFragment(boolean stopAtFirstIn) {
        DjhChannelVideoPlayerFragment djhVideoPlayerPagerFragment = new DjhChannelVideoPlayerFragment();
        // The flag is set before the fragment is returned, so it is in place before the caller
        // adds the fragment.
        djhVideoPlayerPagerFragment.setStopAtFirstIn(stopAtFirstIn);
        return djhVideoPlayerPagerFragment;
    }

    @Override
    public void openNewsDetail(Context obj, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        // Unlike openPersonalDetail, the route is passed to JumpUtils as the resource id
        // R.string.djh_news_details, and the target reads the article under the key id.
        JumpUtils.activityJump(obj, R.string.djh_news_details, bundle);
    }

    //加载订阅列表
    @Override
    public void loadFollowList() {
        // getFollowList is called only for logged-in users; otherwise this method does nothing.
        if (XSBCoreApplication.getInstance().isLogin()) {//加载关注列表
            FollowUtils.INSTANCE.getFollowList(null, null, null);
        }

    }
}

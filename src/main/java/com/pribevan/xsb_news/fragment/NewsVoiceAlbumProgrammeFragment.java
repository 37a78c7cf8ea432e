/*
 * Shows the programme list of a voice album in a paged recycler view and keeps the item that the
 * shared AudioPlayer is playing highlighted. initView reads the arguments, builds the adapter and
 * request, registers playerCallbacks and starts the first load. loadData, onFlash, loadMore and
 * the sort click all send the same mRequest, after changing its asc flag or start cursor. Results
 * come back to the @MvpNetResult methods, which branch on the LoadType. currentPlayingId is shared
 * by the load results, item clicks and player callbacks, and each of them keeps the adapter's
 * highlight in step with it.
 */
package com.pribevan.xsb_news.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torvavel.news.listen.AbsPlayerCallbacks;
import cn.torvavel.news.listen.AudioPlayer;
import cn.torvavel.news.listen.AudioPlayerCompat;
import cn.torvavel.news.listen.IPlayer;

import com.lorvivan.base.utils.ListenerTaskHelper;
import com.pribevan.application.NewsApplication;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.activity.NewsVoiceAlbumActivity;
import com.pribevan.xsb_news.adapter.NewsVoiceAlbumProgrammeAdapter;
import com.pribevan.xsb_news.bean.NewsVoiceAlbumProgrammeBean;
import com.pribevan.xsb_news.request.GetNewsVideoPlayRequest;
import com.pribevan.xsb_news.request.GetNewsVoiceAlbumProgrammeRequest;
import com.pribevan.xsb_news.response.NewsVoiceAlbumProgrammeListResponse;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 语音专辑节目
 */
public class NewsVoiceAlbumProgrammeFragment extends BaseFragment implements XRecyclerView.XRecyclerViewListener, OnItemClickListener<NewsVoiceAlbumProgrammeBean> {
    /**
     * Argument keys: idKey gives the article id for the list request, audioidKey the item to
     * auto-play, allNumberKey the initial item count and coverImgKey the cover passed to the
     * adapter.
     */
    public static final String idKey = "id";
    public static final String audioidKey = "audioid";
    public static final String allNumberKey = "allNumberKey";
    public static final String coverImgKey = "coverImgKey";
    @BindView(R2.id.xrv_content)
    XRecyclerView xrc_content;
    @BindView(R2.id.loadingView)
    LoadingView loadingView;
    @BindView(R2.id.tv_allNumber)
    TextView tv_allNumber;
    @BindView(R2.id.vg_sort)
    View vg_sort;
    /**
     * Set only by the first sort click, so it stays null until then and getDataSuccess skips the
     * icon swap.
     */
    RoundTextView viewSort;
    NewsVoiceAlbumProgrammeAdapter albumProgrammeAdapter;
    /**
     * One request object is shared by every load: sort clicks flip asc, and refresh, sort and
     * load-more set start before each call.
     */
    GetNewsVoiceAlbumProgrammeRequest mRequest;
    public String currentPlayingId;  //当前播放的音频或视频id
    public String articleId;
    /**
     * Cleared when no audioid argument is given, or during the first successful LOAD, so auto-play
     * is tried at most once.
     */
    boolean isFromUrl = true;
    /**
     * Index of the playing or clicked item within the loaded list.
     */
    int currentPlayPos;
    int allNumber;

    @Override
    public void initView(View v, IBasePresenter presenter) {
        Utils.setVisibilityIfChanged(vg_sort, View.VISIBLE);
        albumProgrammeAdapter = new NewsVoiceAlbumProgrammeAdapter();   //适配器
        allNumber = getAllNumber(getArguments());  //前一页面传过来的总条数
        tv_allNumber.setText(String.valueOf(allNumber));    //赋值
        xrc_content.setAdapter(albumProgrammeAdapter);
        xrc_content.setTag(this);
        // articleId is assigned inline because onItemClick also sends it with the play request.
        mRequest = new GetNewsVoiceAlbumProgrammeRequest(articleId = getId(getArguments(), idKey));  //请求 articleId
        xrc_content.setXRecyclerViewListener(this); //刷新与加载更多监听
        loadingView.setReloadListener(new LoadingView.ReloadListener() { //加载失败重新加载
            @Override
            public boolean reLoad(View v) {
                loadData(LoadType.LOAD);
                return false;
            }
        });

        //当前播放的音频或视频id
        currentPlayingId = getId(getArguments(), audioidKey);
        // With no audio id in the arguments, the player's current item is highlighted instead and
        // URL auto-play is turned off.
        if(TextUtils.isEmpty(currentPlayingId)){
            isFromUrl = false;
            currentPlayingId = getCurrentPlayingId();
        }

        //语音专辑节目当前播放项刷新
        albumProgrammeAdapter.setCurrentAudioId(currentPlayingId);
        albumProgrammeAdapter.setCoverImg(getId(getArguments(), coverImgKey));
        //语音专辑节目点击监听
        albumProgrammeAdapter.setOnItemClickListener(this);
        // Paired with removeCallback in onDestroyView.
        AudioPlayer.getInstance().addCallback(playerCallbacks);
        loadData(LoadType.LOAD);
    }

    /**
     * LOAD and OTHER (sort) show the full loading view; FLASH and MORE use the recycler's own
     * indicators. The loadType passed here is the one the result methods branch on.
     */
    public void loadData(LoadType loadType) {
        //使用loadingView加载的时候才显示
        if (loadType == LoadType.LOAD || loadType == LoadType.OTHER) {
            loadingView.startLoading();
        }
        CreateTaskFactory.createTask(this, loadType, NewsApplication.getApi().getVoiceAlbumList(mRequest), 0);
    }

    /**
     * 请求成功,填充列表
     */
    @MvpNetResult
    public void getDataSuccess(NewsVoiceAlbumProgrammeListResponse data, LoadType loadType) {
        loadingView.stopLoading();
        // The server's related_count replaces the count taken from the arguments.
        tv_allNumber.setText(String.valueOf(data.related_count)); //更新总共几条节目
        // OTHER comes only from a sort click, so the icon changes only after the re-sorted list
        // arrives, and a failed request keeps the old icon.
        if (loadType == LoadType.OTHER && viewSort != null) {  //升序降序 图标切换
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), mRequest.asc ? R.mipmap.news_icon_news_voice_album_ascending : R.mipmap.news_icon_news_voice_album_descending, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                viewSort.setCompoundDrawables(drawable, null, null, null);
            }
        }
        xrc_content.notifyComplete(loadType, data.article_audio_rels, data.has_more);
        if(loadType == LoadType.LOAD){ //首次请求,滚动到播放或暂停的位置
            // The lookup uses a bean built from currentPlayingId, so a match depends on that
            // bean's equals; found at index 3, it scrolls to position 4.
            if(data.article_audio_rels != null && (currentPlayPos = data.article_audio_rels.indexOf(new NewsVoiceAlbumProgrammeBean(currentPlayingId))) != -1) {
                Utils.scrollToItem(xrc_content.getLayoutManager(), currentPlayPos + 1);
            }
        }
        //如果是由url跳转过来的,自动播放指定的节目
        if(!TextUtils.isEmpty(currentPlayingId) && isFromUrl && data.article_audio_rels != null && loadType == LoadType.LOAD){
            isFromUrl = false;
            for (NewsVoiceAlbumProgrammeBean bean : data.article_audio_rels) {
                if(TextUtils.equals(currentPlayingId, bean.audio_video_id)){
                    // Only the first bean with a matching id is played.
                    AudioPlayerCompat.playBean(bean,System.currentTimeMillis() );
                    return;
                }
            }
        }
    }

    @MvpNetResult(isSuccess = false)
    public void getDataFail(String message, int errorCode, LoadType loadType) {
        // For LOAD the loadingView shows the error by itself; refresh, more and sort also need the
        // recycler's indicator stopped.
        if (loadType != LoadType.LOAD) {
            xrc_content.stopFlashOrLoad(loadType, getString(R.string.news_load_more_error));
        }
        Utils.showLoadingError(loadingView, message, errorCode, false);
        // Reverts the flip made in onClick so asc matches the list still on screen. For example,
        // asc false becomes true on click, then false again when the request fails.
        if(loadType == LoadType.OTHER){ //升序降序
            mRequest.asc = !mRequest.asc;
        }
    }

    /**
     * Returns null when the player has no bean at its current index.
     */
    public String getCurrentPlayingId(){
        if(AudioPlayer.getInstance().getBeanAt(AudioPlayer.getInstance().getCurrentIndex()) != null){
            return AudioPlayer.getInstance().getBeanAt(AudioPlayer.getInstance().getCurrentIndex()).getId();
        }
        return null;
    }

    @OnClick({R2.id.tv_sort})
    public void onClick(View v) {
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.tv_sort) {
            mRequest.asc = !mRequest.asc;
            viewSort = (RoundTextView) v;
            // Clearing the cursor restarts paging from the first page in the new order.
            mRequest.start = null;
            loadData(LoadType.OTHER);
        }
    }

    /**
     * Returns 0 when there are no arguments or the key is absent.
     */
    public int getAllNumber(Bundle b) {
        if (b != null) {
            return b.getInt(allNumberKey);
        }
        return 0;
    }

    public String getId(Bundle b, String key) {
        if (b != null) {
            return b.getString(key);
        }
        return null;
    }

    NewsVoiceAlbumActivity getNewsVoiceAlbumActivity(){
        return (NewsVoiceAlbumActivity)getActivity();
    }

    @Override
    public void onItemClick(View v, NewsVoiceAlbumProgrammeBean bean, int position) {
        // Clicks are ignored while the hosting activity's ll_content has isInterceptTouchEvent
        // set.
        if (ClickTracker.isDoubleClick() || getNewsVoiceAlbumActivity().ll_content.isInterceptTouchEvent) {return;}
        // The play request is sent only when a different item is tapped; tapping the current item
        // still restarts the playlist from it.
        if(!TextUtils.equals(currentPlayingId, bean.audio_video_id)) {
            CreateTaskFactory.createTask(this, NewsApplication.getApi().getVideoPlay(new GetNewsVideoPlayRequest(bean.audio_video_id, articleId)), 2);
        }
        //播放
        currentPlayPos = position;
        currentPlayingId = bean.audio_video_id;
        albumProgrammeAdapter.setCurrentAudioId(currentPlayingId);
        albumProgrammeAdapter.notifyDataSetChanged();
        //避免AudioPlayer重复添加音频bean数据
        if(AudioPlayer.getInstance().getPlaylist() != null) {
            // Clearing first keeps the player from holding the old queue plus the new one.
            AudioPlayer.getInstance().getPlaylist().clear();
        }
        // Queues the items from the tapped one to the end, in a new list. With 10 items loaded,
        // tapping position 3 queues items 3 to 9, which is 7 entries.
        AudioPlayerCompat.playList(new ArrayList<>(albumProgrammeAdapter.getData().subList(currentPlayPos, albumProgrammeAdapter.getData().size())));
    }

    @Override
    public void onFlash() {
        mRequest.start = null;
        loadData(LoadType.FLASH);
    }

    @Override
    public void loadMore() {
        if (albumProgrammeAdapter != null && albumProgrammeAdapter.getData() != null && albumProgrammeAdapter.getData().size() > 0) {
            // The cursor is the order value of the last loaded item; with an empty list, start
            // keeps its previous value.
            mRequest.start = albumProgrammeAdapter.getData().get(Utils.sizeOf(albumProgrammeAdapter.getData()) - 1).order;
        }
        loadData(LoadType.MORE);
    }

    /**
     * Play state starts or pauses the listening count, progress ticks follow track changes, and
     * release clears the highlight.
     */
    final IPlayer.PlayerCallbacks playerCallbacks = new AbsPlayerCallbacks() {
        @Override public void onPlayState(boolean isPlaying) {
            if(isPlaying){
                // Each 60000 cycle re-arms itself through doCircleReport for as long as playback
                // continues.
                doCircleReport(60000);
            }else{
                ListenerTaskHelper.INSTANCE.pauseListenerCount();
            }
        }
        @Override
        public void onProgress(long curPosition, long duration) {
            //队列自动切下一首的时候当前播放id变了
            if (!TextUtils.equals(getCurrentPlayingId(), currentPlayingId) ) {
                currentPlayingId = getCurrentPlayingId();
                albumProgrammeAdapter.setCurrentAudioId(currentPlayingId);
                albumProgrammeAdapter.notifyDataSetChanged();
            }
        }

        @Override public void onPlayerRelease() {
            ListenerTaskHelper.INSTANCE.releaseListenerCount();
            currentPlayingId = null;
            albumProgrammeAdapter.setCurrentAudioId(currentPlayingId);
            if(albumProgrammeAdapter != null) {
                albumProgrammeAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Stops the player from calling into this fragment's released views.
        AudioPlayer.getInstance().removeCallback(playerCallbacks);
    }

    /**
     * The callback calls this method again with the same cycle, so the listening count is
     * scheduled again each time it fires.
     */
    private void doCircleReport(int cycle) {
        ListenerTaskHelper.INSTANCE.startListenerCount(cycle, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                doCircleReport(cycle);
                return null;
            }
        });
    }
}

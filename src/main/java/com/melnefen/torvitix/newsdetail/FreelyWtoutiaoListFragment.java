/*
 * Shows the signed-in user's own news items in a RecyclerView, one of five lists picked by the
 * "type" argument, and lets the user play, open, delete, edit, or switch items between release and
 * unrelease. requestData builds the list URL from the type, loads one page through
 * NetHttpKt.getList and hands it to successData; for type 0 it then asks for comment counts and
 * patches the loaded rows. One OrageListIjkVideoView is created lazily and moved into whichever
 * row's player_container was tapped; the row-detach listener, recoverVideo, releaseVideoView and
 * the lifecycle hooks take it down again and keep mCurPos in step. The row's manage button opens
 * EditorOprationDialog, whose choices lead to a delete request, an editor screen, or a release
 * toggle, each removing the row on success. mId remembers the item sent to an editor so
 * sendSucceeCall can drop that row later.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.picture.lib.utils.ToastUtils;
import com.app.utils.kt.KtUtilsKt;
import com.core.network.BaseTask;
import com.core.network.callback.ApiCallback;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.google.gson.reflect.TypeToken;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.activity.editer.NewEditorMainActivity;
import com.melnefen.torvitix.djh.activity.sqpush.FreelySendWToutiaoActivity;
import com.melnefen.torvitix.djh.activity.video.DjhChannelVideoPlayerActivity;
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.djh.bean.comment.CommentCountBean;
import com.melnefen.torvitix.djh.bean.comment.CommentCountRespone;
import com.melnefen.torvitix.djh.bean.user.UserInfo;
import com.melnefen.torvitix.djh.bean.video.CommentUserInfo;
import com.melnefen.torvitix.djh.bean.video.DetailBean;
import com.melnefen.torvitix.djh.bean.video.VideoBean;
import com.melnefen.torvitix.djh.http.NetHttpCallback;
import com.melnefen.torvitix.djh.http.NetHttpKt;
import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.selrovel.passport.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import me.panpf.sketch.SketchImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FreelyWtoutiaoListFragment extends RecyclerViewBaseRefreshFragment<ColunmNewsListBean> implements SuperBaseAdapter.OnRecyclerViewItemChildClickListener {
    //单例模式，只有一个视频在播放
    private OrageListIjkVideoView mOrageListIjkVideoView;
    /**
     * Controller attached to the shared player; startPlay sets its thumbnail, video type and id
     * before each play.
     */
    private OrageStandardVideoController mOrageStandardVideoController;
    /**
     * Kept so startPlay can look up a row's laid-out view by adapter position.
     */
    private LinearLayoutManager mLinearLayoutManager;
    //当前播放位置
    protected int mCurPos = -1;
    //上次播放位置
    protected int mLastPos = -1;
    /**
     * Created on first use and reused; its click listener is replaced each time the dialog is
     * opened for a row.
     */
    private EditorOprationDialog mEditorOprationDialog;
    /**
     * Id of the item last sent to an editor from the dialog, or -1 when there is none;
     * sendSucceeCall reads it and always resets it to -1.
     */
    private int mId = -1;

    /**
     * Stores the list type in the arguments. Every later branch reads
     * getArguments().getInt("type"), so a fragment built without this factory has null arguments
     * and those reads throw.
     */
    public static FreelyWtoutiaoListFragment newInstance(int type) {
        FreelyWtoutiaoListFragment fragment = new FreelyWtoutiaoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the list adapter, passes it the list type and this fragment, installs a vertical
     * LinearLayoutManager that startPlay later queries, and turns pull-to-refresh off so reloads
     * come only from onRefresh calls.
     */
    @Override
    protected void init() {
        mSuperBaseAdapter = new FreelyUserListAdapter(getActivity());
        ((MelneFenColumnAdapter) mSuperBaseAdapter).setType(1);
        super.init();
        ((FreelyUserListAdapter) mSuperBaseAdapter).setDrafts(getArguments().getInt("type"), this);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mSuperBaseAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setRefreshEnabled(false);
        isVisableView(0);
    }

    /**
     * loadData also routes here, so the first load and a tap on the empty layout take the same
     * path: onRefresh, then switching the visible view to state 3.
     */
    @Override
    protected void emptyLayoutClick() {
        onRefresh();
        isVisableView(3);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.freely_user_wtoutiao_page_layout;
    }

    /**
     * Loading is driven by loadData and requestData instead.
     */
    @Override
    protected void initData() {

    }

    /**
     * 初始化播放器和管理器
     */
    protected void initVideoView() {
        // Creates the player only once per fragment; after onDestroy nulls it, a later startPlay
        // would build a new one.
        if (mOrageListIjkVideoView == null && getActivity() != null) {
            mOrageListIjkVideoView = new OrageListIjkVideoView(getActivity());
            mOrageListIjkVideoView.setProgressManager(ProgressManagerImpl.getInstance());
            mOrageListIjkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // When the player reports state 5, the view is taken out of its row and
                    // mCurPos cleared, so the next tap on any row, including the same one, starts
                    // afresh.
                    if (playState == 5) {
                        recoverVideo();
                    }
                }
            });
            mOrageStandardVideoController = new OrageStandardVideoController(getActivity());
            mOrageListIjkVideoView.setVideoController(mOrageStandardVideoController);
            // This runs only when the player is created, so the RecyclerView gets one attach
            // listener.
            addRecycleScroll();
        }
    }

    /**
     * Watches rows leaving the screen so the shared player does not keep playing inside a recycled
     * row.
     */
    private void addRecycleScroll() {
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull @NotNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull @NotNull View view) {
                if (mOrageListIjkVideoView == null) {
                    return;
                }
                // Rows without a player container cannot hold the player, so they are ignored.
                FrameLayout frameLayout = view.findViewById(R.id.player_container);
                if (frameLayout == null) {
                    return;
                }

                // Only the first OrageListIjkVideoView found in the container is checked; the loop
                // stops there either way.
                int childCount = frameLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (frameLayout.getChildAt(i) instanceof OrageListIjkVideoView) {
                        View player = frameLayout.getChildAt(i);
                        if (player == null) {
                            break;
                        }
                        // A full-screen player is left alone even if its row scrolls away;
                        // otherwise it is released, removed from the row and mCurPos reset to -1
                        // so startPlay will not skip this position next time.
                        if (player == mOrageListIjkVideoView && !(mOrageListIjkVideoView.isFullScreen())) {
                            releaseVideoView();
                            removeViewFormParent(mOrageListIjkVideoView);
                            mCurPos = -1;
                        }
                        break;
                    }
                }
            }
        });
    }


    @Override
    protected void initView() {
        init();
    }

    @Override
    protected boolean isNeedReload() {
        return true;
    }

    @Override
    protected void loadData() {
        emptyLayoutClick();
    }

    @Override
    protected void requestData() {
        // Type selects the query: 0 sends examine=1&release=1, 1 sends examine=0, 2 sends
        // examine=-1, 3 sends examine=1&release=0, and 4 uses the drafts path; any other value
        // leaves the bare base URL.
        int type = getArguments().getInt("type");
        String url = "https://app.example/api/fusion" + RxBaseUrl.topics;
        if (type == 0) {
            url = url + "/manage/news?size=20&&examine=1&release=1";
        } else if (type == 1) {
            url = url + "/manage/news?size=20&&examine=0";
        } else if (type == 2) {
            url = url + "/manage/news?size=20&&examine=-1";
        } else if (type == 3) {
            url = url + "/manage/news?size=20&examine=1&release=0";
        } else if (type == 4) {
            url = url + "/manage/news/drafts";
        }

        // The page-less URL is stored here; loaded rows copy it through getUrl() so goVideoDetail
        // can pass it on as news_url.
        setUrl(url);

        String finalUrl;
        // Drafts pass 0 to getCurrentPage1 and the other lists pass 1, so their page suffixes are
        // built differently.
        if (type == 4) {
            finalUrl = url + getCurrentPage1(0);
        } else {
            finalUrl = url + getCurrentPage1(1);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("requestData: ");
        stringBuilder.append(finalUrl);
        NetHttpKt.getList(this,finalUrl, ColunmNewsListBean.class, new NetHttpCallback<List<ColunmNewsListBean>>() {
            @Override
            public void onFailure(@NotNull Throwable t) {
                // A failed load goes to netFailed and leaves the current rows unchanged.
                netFailed();
            }

            @Override
            public void onSuccess(@Nullable List<ColunmNewsListBean> listBeans) {
                onCompleteRefresh();
                StringBuilder sb = new StringBuilder();
                sb.append("run: ");
                sb.append(listBeans);
                // A null body skips the tagging and the comment-count request, but the empty-list
                // check below still runs.
                if (listBeans != null) {
                    for (int i = 0; i < listBeans.size(); i++) {
                        // Each row records its page index and list URL, and gets a new empty
                        // CommentUserInfo so that item.getUser() in goVideoDetail is not null.
                        listBeans.get(i).setUrlPageIndex(pageIndex);
                        listBeans.get(i).setUrl_listpage(getUrl());
                        CommentUserInfo commentUserInfo = new CommentUserInfo();
                        listBeans.get(i).setUser(commentUserInfo);
                    }
                    successData(getUrl(), listBeans);
                    getCommentCount(listBeans);
                }
                // When nothing has loaded at all, the empty layout is given error type 3 while the
                // list view stays visible.
                if (mSuperBaseAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(3);
                    mSuccessView.setVisibility(View.VISIBLE);
                }

            }
        });


    }

    /**
     * Runs only for list type 0; any other type, or missing arguments, returns before any request
     * is made.
     */
    private void getCommentCount(List<ColunmNewsListBean> listUidBeans) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getInt("type") == 0) {
            } else {
                return;
            }
        } else {
            return;
        }
        // The adapter's data list is taken before the request, and the callback updates that same
        // list by index.
        ArrayList<ColunmNewsListBean> allData = ((FreelyUserListAdapter) mSuperBaseAdapter).getAllData();
        if (listUidBeans == null || listUidBeans.isEmpty()) {
            return;
        }
        StringBuilder idBuilder = new StringBuilder();

        // Ids are joined in list order with a comma after each one; for ids 12 and 40 the query
        // ends in ids=12,40, and the request path is appended to the core base URL.
        for (int i = 0; i < listUidBeans.size(); i++) {
            idBuilder.append(listUidBeans.get(i).getId());
            if (i < listUidBeans.size()) {
                idBuilder.append(",");
            }
        }
        StringBuilder comment = new StringBuilder();
        comment.append("comment/batch_query_comment_count?ids=");
        comment.append(idBuilder.toString());
        String url = XSBCoreApplication.getInstance().getBaseUrl();
        url += comment;

        NetHttpKt.get(this, url, new TypeToken<RT<CommentCountRespone>>() {
        }.getType(), new NetHttpCallback<RT<CommentCountRespone>>() {
            // A failed count request changes nothing; rows keep whatever count they already had.
            @Override
            public void onFailure(@NotNull Throwable t) {


            }

            @Override
            public void onSuccess(@Nullable RT<CommentCountRespone> commentCountResponeRT) {
                if (commentCountResponeRT != null && commentCountResponeRT.data != null && commentCountResponeRT.data.getComment_count_list() != null) {
                    // Builds a map from article id to comment count; if the response repeats an
                    // article id, Collectors.toMap throws IllegalStateException.
                    Map<Integer, Integer> collect = commentCountResponeRT.data.getComment_count_list().stream().collect(Collectors.toMap(CommentCountBean::getArticle_id, CommentCountBean::getCount));
                    // Data index i matches adapter row i + 1, so the one-row offset is added when
                    // notifying.
                    for (int i = 0; i < mSuperBaseAdapter.getItemCount(); i++) {
                        if (collect.containsKey(allData.get(i).getId())) {
                            int integer = collect.get(allData.get(i).getId());
                            allData.get(i).setCommentCount(integer);
                            mSuperBaseAdapter.notifyItemChanged(i + 1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Checks the raw data list; used after a delete.
     */
    private void noData() {
        if (mSuperBaseAdapter.mData.size() == 0) {
            isVisableView(1);
        }
    }

    /**
     * Checks the adapter's item count instead; used after a release toggle and after
     * sendSucceeCall.
     */
    private void delNoData() {
        if (mSuperBaseAdapter.getItemCount() == 0) {
            isVisableView(1);
        }
    }


    @Override
    public void onItemClick(View view, ColunmNewsListBean data, int position) {
        goVideoDetail(data, position);
    }

    /**
     * Types 64, 73 and 3 are treated as video and open the video player; every other type opens an
     * article detail screen and is then marked read.
     */
    public void goVideoDetail(ColunmNewsListBean item, int position) {
        if (item.getType() == 64 || item.getType() == 73 || item.getType() == 3) {
            Intent intent = new Intent();
            // A video item with neither a cover (face_2) nor a video address (face_3) opens
            // nothing.
            if (StringUtil.isEmptyString(item.getFace_2()) && StringUtil.isEmptyString(item.getFace_3())) {
                return;
            }
            // Lists 1–4 send one ready-built VideoBean, with isLoad false and the current user's
            // id, face and nick from SharedPreferences as author. List 0 instead sends the list
            // URL, the row's page index and its id.
            if (getArguments().getInt("type") == 1 || getArguments().getInt("type") == 2 || getArguments().getInt("type") == 3 || getArguments().getInt("type") == 4) {
                ArrayList<VideoBean> videoBeans = new ArrayList<>();
                VideoBean videoBean = new VideoBean();
                if (StringUtil.isEmptyString(item.getContent())) {
                    videoBean.setEnable_content(0);
                } else {
                    videoBean.setEnable_content(1);
                }
                DetailBean detailBean = new DetailBean();
                videoBean.setCont(detailBean);
                videoBean.setTitle(item.getTitle());
                videoBean.setFace(item.getFace_2());
                videoBean.setVideo(item.getFace_3());
                videoBean.setId(item.getId());
                videoBean.setCommentCount(item.getCommentCount());
                videoBean.setShare(item.getShare());
                videoBean.setShareCount(item.getShareCount());
                UserInfo user = new UserInfo();
                user.setId(SharedPreferencesUtil.getInstance().getUserId());
                user.setFace(SharedPreferencesUtil.getInstance().getFace());
                user.setNick(SharedPreferencesUtil.getInstance().getNick());
                videoBean.setUser(user);
                videoBean.setExtend(item.getExtend());
                videoBean.setCircle(item.getCircle());
                videoBeans.add(videoBean);
                intent.putExtra("isLoad", false);
                intent.putExtra("_data", videoBeans);
                intent.putExtra("urlType", 1);
                intent.putExtra("isDrarts", true);

            } else {
                intent.putExtra("isuserto", true);
                intent.putExtra("news_url", getUrl());
                intent.putExtra("news_pos", item.getUrlPageIndex());
                intent.putExtra("id", item.getId());
            }
            // Both branches start DjhChannelVideoPlayerActivity.
            if (item.getType() == 73) {
                startMyActivity(intent, DjhChannelVideoPlayerActivity.class);
            } else {
                startMyActivity(intent, DjhChannelVideoPlayerActivity.class);
            }

        } else {
            // Lists 1–4 open HeadLineNewsDetailActivty with the id and the user id from the
            // placeholder user set in requestData. List 0 goes through JumpUtils with the
            // news-details route.
            if (getArguments().getInt("type") != 0) {
                Intent intent = new Intent();
                intent.putExtra("news_type", 1);
                intent.putExtra("id", item.getId());
                intent.putExtra("userId", item.getUser().getId());
                startMyActivity(intent, HeadLineNewsDetailActivty.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                JumpUtils.activityJump(requireActivity(), R.string.djh_news_details, bundle);

            }
            ((BaseAdapter) mSuperBaseAdapter).writeItemRead("_News_Read", item.getId(), position);

        }


    }

    /**
     * Releases the shared player and nulls it so no callback touches a released player, then lets
     * the adapter tear itself down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOrageListIjkVideoView != null) {
            mOrageListIjkVideoView.release();
            mOrageListIjkVideoView = null;
        }
        if (mSuperBaseAdapter != null) {
            ((FreelyUserListAdapter) mSuperBaseAdapter).destory();
        }
    }

    /**
     * Tapping the player area starts inline playback, the manage button opens the operations
     * dialog, and the remark area opens the detail screen like a row tap.
     */
    @Override
    public void onItemChildClick(SuperBaseAdapter parent, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.player_container) {
            startPlay(position);
        } else if (viewId == R.id.manager_root_id) {
            // The adapter reports the row's data index; showEditorOprationDialog rejects one out of range.
            showEditorOprationDialog(position);
        } else if (viewId == R.id.remark_id) {
            ColunmNewsListBean item = ((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(position);
            goVideoDetail(item, position);
        }
    }

    /**
     * Plays the row at data index position in the shared player and records it in mCurPos; any
     * player already running elsewhere is released first.
     */
    protected void startPlay(final int position) {
        if (getActivity() == null) {
            return;
        }
        // Repeated taps on the playing row are ignored; with mCurPos 2, tapping row 2 again does
        // nothing.
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }
        initVideoView();
        final ColunmNewsListBean colunmNewsListBean = mSuperBaseAdapter.mData.get(position);
        // Data index maps to layout position index + header count + 1; a row that is not laid out
        // returns null and nothing plays.
        View itemView = mLinearLayoutManager.findViewByPosition(position + mSuperBaseAdapter.getHeaderViewCount() + 1);
        if (itemView == null) return;
        FrameLayout mContainer = itemView.findViewById(R.id.player_container);
        if (mOrageListIjkVideoView != null) {
            // A View can have only one parent, so the player is detached from its old row first;
            // addView would otherwise throw IllegalStateException.
            ViewParent viewParent = mOrageListIjkVideoView.getParent();
            if (viewParent instanceof FrameLayout) {
                ((FrameLayout) viewParent).removeView(mOrageListIjkVideoView);
            }
        }
        mOrageListIjkVideoView.release();
        // The thumbnail comes from face_2 and the stream from face_3, which is passed through
        // ImageUrl and then urlToHttps.
        KtUtilsKt.display((SketchImageView) mOrageStandardVideoController.getThumb(), colunmNewsListBean.getFace_2());
        mContainer.addView(mOrageListIjkVideoView);
        // Type 72 items are marked "tvideo" on the controller; all other types are marked
        // "ovideo".
        if (colunmNewsListBean.getType() == 72) {
            mOrageStandardVideoController.setVidoeType("tvideo");
        } else {
            mOrageStandardVideoController.setVidoeType("ovideo");
        }
        mOrageStandardVideoController.setId(colunmNewsListBean.getId());
        mOrageStandardVideoController.setIsPlaying(false);
        String urlToHttps = AppconfigBase.urlToHttps(AppconfigBase.ImageUrl(colunmNewsListBean.getFace_3()));
        mOrageListIjkVideoView.setUrl(urlToHttps);
        mOrageListIjkVideoView.start();
        VideoViewManager.b().e(mOrageListIjkVideoView);
        // Set only after a successful start, so the early returns above leave the previous value
        // in place.
        mCurPos = position;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is paused, not released, so onResume can continue it in the same row.
        if (mOrageListIjkVideoView != null) {
            mOrageListIjkVideoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mOrageListIjkVideoView != null) {
            mOrageListIjkVideoView.resume();
        }
    }


    /**
     * 专用于恢复，或者滚动兼容
     */
    private void recoverVideo() {
        // Called when the player reports state 5 and when the page is hidden. The playing position
        // moves to mLastPos and mCurPos becomes -1.
        if (mOrageListIjkVideoView != null) {
            //删除播放容器播放器
            removeViewFormParent(mOrageListIjkVideoView);
            mLastPos = mCurPos;
            mCurPos = -1;
        }
    }

    /**
     * Releases playback, leaves full screen if needed and forces portrait, but leaves the player
     * in its row; callers that also want it out of the row call removeViewFormParent or
     * recoverVideo.
     */
    private void releaseVideoView() {
        if (mOrageListIjkVideoView != null) {
            mOrageListIjkVideoView.release();
            if (mOrageListIjkVideoView.isFullScreen()) {
                mOrageListIjkVideoView.stopFullScreen();
            }
            if (getActivity() != null && getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }


    /**
     * 将视图从其父 FrameLayout 中移除
     *
     * @param view 要移除的视图
     */
    public void removeViewFormParent(View view) {
        // Only a FrameLayout parent is handled; a view under any other parent type stays attached.
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible does nothing here. Hiding the page first detaches the player and clears
        // mCurPos, then releases it and restores portrait.
        if (isVisibleToUser) {
        } else {
            recoverVideo();
            releaseVideoView();
        }

    }

    private void deleteUserVideo(final int id, int type) {


    }

    /**
     * Asks for confirmation before deleting. Confirming starts the delete request for every type
     * except 64, which closes with no request; cancel does nothing.
     */
    private void deleteConfirm(final int id, final int type, final int position) {
        KtUtilsKt.showAlertDialog(getActivity(), "提示", "确定删除吗？", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (type != 64) {
                    editorItemRequest(id, position);
                }
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        }, "确定", "取消");

    }

    /**
     * Shows a progress dialog and sends the delete request. On success the row is removed at the
     * data index captured when the dialog was opened.
     */
    private void editorItemRequest(int id, final int pos) {
        shouCustomProgressDialog();
        BaseTask<Object> editable = NewsApplication.getApi().deleteNews(id + "");
        editable.setCallback(new ApiCallback<Object>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String message, int code) {
                // On error only the progress dialog is closed; the row stays in the list.
                dissmisCustomProgressDialog();

            }

            @Override
            public void onSuccess(Object newsListResponseRT) {
                dissmisCustomProgressDialog();
                mSuperBaseAdapter.mData.remove(pos);
                // Data index pos maps to adapter position pos + header count + 1.
                mSuperBaseAdapter.notifyItemRemoved(pos + mSuperBaseAdapter.getHeaderViewCount() + 1);
                ToastUtils.show(requireActivity(), "删除成功！");
                // Shows the empty state if that was the last item.
                noData();
            }
        });

        // The callback is attached before exe() starts the request.
        editable.exe();
    }

    /**
     * Opens the operations dialog for data index position. An index outside the data list redraws
     * the whole list instead, bringing stale rows back in line with the data.
     */
    private void showEditorOprationDialog(final int position) {
        if (position < 0 || position >= mSuperBaseAdapter.mData.size()) {
            mSuperBaseAdapter.notifyDataSetChanged();
            return;
        }

        if (mEditorOprationDialog == null) {
            mEditorOprationDialog = new EditorOprationDialog();
        }
        mEditorOprationDialog.setDialogClickConfirm(new EditorOprationDialog.EditorDialogClickConfirm() {
            @Override
            public void click(int type) {
                // Choice 1 deletes, 2 edits, 3 and 4 toggle a news item, and 5 and 6 toggle a
                // selfie item. Choices 3 and 5 also ask for confirmation first (see setNewsView).
                switch (type) {
                    case 1:
                        ColunmNewsListBean colunmNewsListBean = mSuperBaseAdapter.mData.get(position);
                        if (colunmNewsListBean != null) {
                            deleteConfirm(colunmNewsListBean.getId(), colunmNewsListBean.getType(), position);
                        }
                        break;
                    case 2:


                        ColunmNewsListBean colunmNewsListBean1 = mSuperBaseAdapter.mData.get(position);
                        // mId is set before the editor opens so sendSucceeCall can find the row
                        // afterwards; an item type with no editor branch resets it to -1.
                        mId = colunmNewsListBean1.getId();
                        // Types 70, 71, 64 and 73 open their editor with type 1, and types 0, 1
                        // and 3 with type 2, each passing the item id. Types 64, 73 and 3 are
                        // started by class name.
                        if (colunmNewsListBean1.getType() == 70) {
                            Intent intent = new Intent();
                            intent.putExtra("id", mSuperBaseAdapter.mData.get(position).getId());
                            intent.putExtra("type", 1);
                            startMyActivity(intent, NewEditorMainActivity.class);
                        } else if (colunmNewsListBean1.getType() == 71) {
                            Intent intent = new Intent();
                            intent.putExtra("type", 1);
                            intent.putExtra("id", mSuperBaseAdapter.mData.get(position).getId());
                            startMyActivity(intent, FreelySendWToutiaoActivity.class);
                        } else if (colunmNewsListBean1.getType() == 72) {
                            Intent intent = new Intent();
                            intent.putExtra("type", 1);
                            intent.putExtra("id", mSuperBaseAdapter.mData.get(position).getId());
                        } else if (colunmNewsListBean1.getType() == 64) {
                            Intent intent = new Intent();
                            intent.setClassName(getActivity(), "com.app.LitePublisherSendActivity");
                            intent.putExtra("change", true);
                            intent.putExtra("type", 1);
                            intent.putExtra("id", mSuperBaseAdapter.mData.get(position).getId());
                            startMyActivity(intent);
                        } else if (colunmNewsListBean1.getType() == 73) {
                            Intent intent = new Intent();
                            intent.setClassName(getActivity(), "com.melnefen.torvitix.djh.activity.sendvideo.SendVideoMainActivity");
                            intent.putExtra("change", true);
                            intent.putExtra("type", 1);
                            intent.putExtra("id", mSuperBaseAdapter.mData.get(position).getId());
                            startMyActivity(intent);
                        } else if (colunmNewsListBean1.getType() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("id", mSuperBaseAdapter.mData.get(position).getId());
                            intent.putExtra("type", 2);
                            startMyActivity(intent, NewEditorMainActivity.class);
                        } else if (colunmNewsListBean1.getType() == 1) {
                            Intent intent = new Intent();
                            intent.putExtra("id", mSuperBaseAdapter.mData.get(position).getId());
                            intent.putExtra("type", 2);
                            startMyActivity(intent, FreelySendWToutiaoActivity.class);
                        } else if (colunmNewsListBean1.getType() == 2) {
                            Intent intent = new Intent();
                            intent.putExtra("id", mSuperBaseAdapter.mData.get(position).getId());
                            intent.putExtra("type", 2);
                        } else if (colunmNewsListBean1.getType() == 3) {
                            Intent intent = new Intent();
                            intent.setClassName(getActivity(), "com.melnefen.torvitix.djh.activity.sendvideo.SendVideoMainActivity");
                            intent.putExtra("id", mSuperBaseAdapter.mData.get(position).getId());
                            intent.putExtra("type", 2);
                            startMyActivity(intent);
                        } else {
                            mId = -1;
                        }
                        break;
                    case 3:
                    case 4:
                        setNewsView(type, mSuperBaseAdapter.mData.get(position).getId(), position, false);
                        break;
                    case 5:
                    case 6:
                        setNewsView(type, mSuperBaseAdapter.mData.get(position).getId(), position, true);
                        break;
                }
            }
        });
        // The dialog receives both the list type and the item type before it is shown.
        mEditorOprationDialog.setPosition(getArguments().getInt("type"));
        mEditorOprationDialog.setType(mSuperBaseAdapter.mData.get(position).getType());
        // Showing is skipped while the reused dialog is already visible, so it is not added to the
        // fragment manager twice.
        if (!mEditorOprationDialog.isVisible()) {
            mEditorOprationDialog.show(getChildFragmentManager(), "opration");
        }
    }

    /**
     * Actions 3 and 5 show the "only visible to me" warning and send the request only after the
     * user confirms; actions 4 and 6 send it at once.
     */
    private void setNewsView(final int action, final int id, final int pos, final boolean isSelfie) {
        if (action == 3 || action == 5) {
            KtUtilsKt.showAlertDialog(getActivity(), "提示", "设为仅我可见后，该内容将不对外展示，且不会在个人主页展示", new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    requestReleaseOrUnRelease(action, id, pos, isSelfie);
                    return null;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    return null;
                }
            }, "确定", "取消");

        } else {
            requestReleaseOrUnRelease(action, id, pos, isSelfie);
        }

    }

    /**
     * Builds the release or unrelease URL and sends it as a GET. Selfie items use the SELFIE base
     * with /selfies/{id}, news items use MTOPIC with /news/{id}. Actions 3 and 5 append /unrelease
     * and every other action appends /release; for action 4 on news id 88 the URL ends in
     * /news/88/release.
     */
    private void requestReleaseOrUnRelease(final int action, final int id, final int pos, boolean isSelfie) {
        String urlString;
        if (isSelfie) {
            urlString = RxBaseUrl.SELFIE + "/selfies" + "/" + id;
        } else {
            urlString = RxBaseUrl.MTOPIC + "/news" + "/" + id;
        }

        if (action != 3 && action != 5) {
            urlString += "/" + "release";
        } else {
            urlString += "/" + "unrelease";
        }
        NetHttpKt.get(requireActivity(), urlString, String.class, new NetHttpCallback<String>() {
            @Override
            public void onFailure(@NotNull Throwable t) {
                // A failure only shows a toast; the row stays in place.
                ToastUtils.show(requireActivity(), "操作失败，请重试");
            }

            @Override
            public void onSuccess(@Nullable String s) {
                if (action == 3 || action == 5) {
                    ToastUtils.show(requireActivity(), "设为仅我可见成功");
                } else {
                    ToastUtils.show(requireActivity(), "设为公开成功");
                }
                // On success the row is taken out of this list with the same
                // index-plus-header-plus-one mapping as a delete, and the empty state is checked.
                mSuperBaseAdapter.mData.remove(pos);
                mSuperBaseAdapter.notifyItemRemoved(pos + mSuperBaseAdapter.getHeaderViewCount() + 1);
                delNoData();

            }
        });
    }


    /**
     * Removes the row whose id equals mId, using a linear search over the adapter data. If mId is
     * 57 and sits at index 3, index 3 is removed and adapter row 4 is notified. With no match, or
     * with mId already -1, nothing is removed; mId is reset in every case.
     */
    public void sendSucceeCall() {
        if (mId >= 0) {
            if (mSuperBaseAdapter != null) {
                List<ColunmNewsListBean> allData = ((MelneFenColumnAdapter) mSuperBaseAdapter).getAllData();
                int i;
                for (i = 0; i < allData.size(); i++) {
                    if (allData.get(i).getId() == mId) {
                        break;
                    }
                }
                if (i >= allData.size()) {
                    i = -1;
                }
                if (i >= 0) {
                    ((MelneFenColumnAdapter) mSuperBaseAdapter).getAllData().remove(i);
                    mSuperBaseAdapter.notifyItemRemoved(i + 1);
                    delNoData();
                }
            }

        }
        mId = -1;
    }
}

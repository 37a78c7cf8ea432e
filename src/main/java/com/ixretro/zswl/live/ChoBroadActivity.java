/*
 * Plays one video from intent extras on a full-screen screen, with a blurred backdrop and cover
 * image, a seek bar, play/pause, previous/next, favourite, comment, list and share controls.
 * onCreate, and onNewIntent when the activity is reused, read the extras, load the images with
 * Glide, start IjkVideoView and ask the server whether the content is a favourite. Once
 * PlayerManager reports onPlay, a 10 ms TimerTask posts to mHandler, which updates the
 * elapsed-time label, and pushes the position into the seek bar unless the user is dragging it
 * (isChanging). Previous/next move pos within 1..total and fetch a one-item page from the contents
 * list endpoint to swap the video in place. The favourite requests reconcile the checkbox with
 * server status codes; a 404 clears preferences and opens the login screen.
 */
package com.ixretro.zswl.live;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.activity.Comment_Activity;
import com.ixretro.zswl.activity.ZSNCApplication;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.bean.CheckCodeEntity;
import com.ixretro.zswl.bean.ContentsAboutBean;
import com.ixretro.zswl.media.IjkVideoView;
import com.ixretro.zswl.media.PlayerManager;
import com.ixretro.zswl.utils.CommentShare;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.TimeUtils;
import com.ixretro.zswl.utils.ToastUtil;
import com.ixretro.zswl.utils.UrlUtils;
import com.ixretro.zswl.view.GsdFastBlur;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@ContentView(R.layout.activity_cho_broad)
public class ChoBroadActivity extends BaseActivity {

    @ViewInject(R.id.video_content)
    IjkVideoView ijkPlayer;
    @ViewInject(R.id.table_layout)
    TableLayout mTableLayout;
    @ViewInject(R.id.tv_content)
    TextView mTvContent;
    @ViewInject(R.id.tv_title)
    TextView mTvTitle;
    @ViewInject(R.id.cb_collection)
    CheckBox mCbCollection;
    @ViewInject(R.id.tv_time)
    TextView mTvTime;
    @ViewInject(R.id.tv_endtime)
    TextView mTvEndTime;
    @ViewInject(R.id.seek_bar)
    SeekBar mSeekBar;
    @ViewInject(R.id.iv_start)
    CheckBox mCbStart;
    @ViewInject(R.id.iv_bg)
    ImageView mIvBg;
    @ViewInject(R.id.iv_content)
    ImageView mIvContent;
    @ViewInject(R.id.rl_content)
    RelativeLayout mRlContent;
    @ViewInject(R.id.white_bar)
    ImageView white_bar;
    /**
     * Configured in live mode; its state callbacks set the seek bar range and start the timer, and
     * MyTask reads its position.
     */
    private PlayerManager player;
    /**
     * Last progress the seek bar reported; because the bar's max is the duration from getDuration,
     * this is the millisecond target passed to seekTo when the drag ends.
     */
    private int path;
    /**
     * True while the user drags the seek bar, so MyTask does not overwrite the thumb position
     * mid-drag.
     */
    private boolean isChanging = false;
    /**
     * True until the first onLoading after a video is set, so the seek bar max and end time are
     * taken once per video; onNewIntent sets it back to true.
     */
    private boolean isReload = true;
    private Timer mTimer;
    private String video_url;
    private String image_url;
    /**
     * Page index of the current item in the list request; getInfo treats 1 as the first item and
     * total as the last; both are -1 when the extras are absent.
     */
    private int pos;
    /**
     * Sent as the content id to the favourite, comment and share requests, while id is sent as
     * category_id to the list request and to the list screen.
     */
    private int cate_id;
    private int total;
    private int id;
    /**
     * Direction of the last previous/next tap; the async callbacks in getInfo read it to undo the
     * pos change on failure.
     */
    private boolean isNext;
    /**
     * Static handle returned by getInstance; onDestroy clears it only if it still points to this
     * activity, so a newer instance is not cleared.
     */
    private static ChoBroadActivity instance;
    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        instance = this;
        // On Lollipop and later, content is laid out under a transparent status bar, and white_bar
        // is resized to the status bar height to fill that strip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // Uses the system status_bar_height dimension; if it is not found (resourceId 0), 10
            // dp converted by MyUtils.dp2px is used instead.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height=0;
            if (resourceId > 0) {
                height = getResources().getDimensionPixelSize(resourceId);
            }else{
                height= MyUtils.dp2px(10, this);
            }
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)white_bar.getLayoutParams();
            lp.height = height;
            white_bar.setLayoutParams(lp);
        }
        mTimer = new Timer();
        video_url = getIntent().getStringExtra("video_url");
        // Spaces are removed before the URL is parsed; callers must supply video_url, since the
        // replace call needs a non-null string.
        video_url = video_url.replace(" ","");
        image_url = getIntent().getStringExtra("image_url");
        String time = getIntent().getStringExtra("time");
        // Integer extras that are absent default to -1.
        id = getIntent().getIntExtra("id", -1);
        cate_id = getIntent().getIntExtra("cate_id", -1);
        total = getIntent().getIntExtra("total", -1);
        pos = getIntent().getIntExtra("pos", -1);
        // Shows the caller's time string until onLoading replaces it with the formatted real
        // duration.
        mTvEndTime.setText(time);
        mTvContent.setText(getIntent().getStringExtra("subtitle"));
        mTvTitle.setText(getIntent().getStringExtra("title"));
        // The cover is loaded twice: as a bitmap blurred with radius 30 for the background, and
        // directly into the foreground image.
        Glide.with(this).asBitmap().load(UrlUtils.addHomeUrl(image_url)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                mIvBg.setImageBitmap(GsdFastBlur.fastblur(resource, 30));
            }
        });
        Glide.with(this).load(UrlUtils.addHomeUrl(image_url)).into(mIvContent);
        initIjk();
        cheacksave();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        if (ijkPlayer != null) {
            ijkPlayer.release(true);
            ijkPlayer = null;
            player = null;
        }
                if (mTimer != null) {
                    mTimer.cancel();
                }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (ijkPlayer != null) {
                    mTvTime.setText(TimeUtils.formatTime(Long.valueOf(ijkPlayer.getCurrentPosition())));
                }
            }
        }
    };

    /**
     * 设置视频
     */
    private void initIjk() {
        ijkPlayer.setAspectRatio(0);
        ijkPlayer.setHudView(mTableLayout);
        // The video URL is prefixed by UrlUtils.addHomeUrl and playback starts at once; the error
        // listener only shows a toast.
        ijkPlayer.setVideoURI(Uri.parse(UrlUtils.addHomeUrl(video_url)));
        ijkPlayer.start();
        ijkPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                ToastUtil.showToast("ERROR");
                return false;
            }
        });
        // PlayerManager is a separate object from the IjkVideoView; its listener supplies the
        // completion, error, loading and play events used below.
        player = new PlayerManager(this);
        player.live(true);
        player.setScaleType("fitParent");
        player.setPlayerStateListener(new PlayerManager.PlayerStateListener() {
            @Override
            public void onComplete() {
                ToastUtil.showToast("播放完成");
            }

            @Override
            public void onError() {
                ToastUtil.showToast("播放异常请重试");
            }

            // Only the first call after a video is set takes effect; for a duration of 125000 ms
            // the seek bar max becomes 125000, so progress and seekTo share millisecond units.
            @Override
            public void onLoading() {
                if (isReload) {
                    Log.d("CHO_BROAD","---onPlay"+ijkPlayer.getDuration());
                    mSeekBar.setMax((int) ijkPlayer.getDuration());
                    mTvEndTime.setText(TimeUtils.formatTime(Long.valueOf(ijkPlayer.getDuration())));
                }
                isReload = false;
            }

            // Starts MyTask immediately and repeats it every 10 ms on the shared Timer.
            @Override
            public void onPlay() {
                mTimer.schedule(new MyTask(), 0, 10);
            }
        });
        // A drag pauses playback and raises isChanging; on release the player seeks to the last
        // stored progress first and then resumes, then MyTask resumes moving the thumb.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                path = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ijkPlayer.pause();
                isChanging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ijkPlayer.seekTo(path);
                isChanging = false;
                ijkPlayer.start();
            }
        });
    }
    /**
     * xUtils calls this method with the tapped view for each listed id.
     */
    @Event(value = {R.id.iv_previous,R.id.iv_share, R.id.iv_back, R.id.iv_list, R.id.tv_comment, R.id.iv_start, R.id.iv_next, R.id.cb_collection})
    private void setClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The list screen receives img_bg and content from the launching intent, plus the
            // current id and title.
            case R.id.iv_list:
                Intent intent = new Intent(this, BroadCastListActivity2.class);
                intent.putExtra("isHaveAnimation","1");
                intent.putExtra("img_url",getIntent().getStringExtra("img_bg"));
                intent.putExtra("id", id);
                intent.putExtra("title", mTvTitle.getText().toString());
                intent.putExtra("subtitle", getIntent().getStringExtra("content"));
                startActivity(intent);
                break;
            case R.id.tv_comment:
                Intent intent1 = new Intent(this, Comment_Activity.class);
                intent1.putExtra("ID", cate_id);
                intent1.putExtra("type", "video");
                startActivity(intent1);
                break;
            // The click has already toggled the checkbox, so checked means the user just chose
            // pause; onResume relies on the same meaning.
            case R.id.iv_start:
                if (mCbStart.isChecked()) {
                    ijkPlayer.pause();
                } else {
                    ijkPlayer.start();
                }
                break;
            // isNext must be set before getInfo, which reads it both synchronously and in its
            // callbacks.
            case R.id.iv_next:
                isNext = true;
                getInfo();
                break;
            case R.id.iv_previous:
                isNext = false;
                getInfo();
                break;
            // The checkbox's new state chooses create or delete; the server reply then confirms or
            // reverts it.
            case R.id.cb_collection:
                if (mCbCollection.isChecked()) {
                    toCollect();
                } else {
                    cancleCollect();
                }
                break;
            case R.id.iv_share:
                setShareMessage();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        video_url = intent.getStringExtra("video_url");
        // 去除空格
        video_url =video_url.replace(" ","");
        image_url = intent.getStringExtra("image_url");
        String time = intent.getStringExtra("time");
        id = intent.getIntExtra("id", -1);
        cate_id = intent.getIntExtra("cate_id", -1);
        total = intent.getIntExtra("total", -1);
        pos = intent.getIntExtra("pos", -1);
        mTvEndTime.setText(time);
        isReload = true;
        mTvContent.setText(intent.getStringExtra("subtitle"));
        mTvTitle.setText(intent.getStringExtra("title"));
        ijkPlayer.setVideoURI(Uri.parse(UrlUtils.addHomeUrl(video_url)));
        ijkPlayer.start();
        Glide.with(this).asBitmap().load(UrlUtils.addHomeUrl(image_url)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                mIvBg.setImageBitmap(GsdFastBlur.fastblur(resource, 30));
            }
        });
        Glide.with(this).load(UrlUtils.addHomeUrl(image_url)).into(mIvContent);
        cheacksave();

    }
    /**
     * Runs on the Timer thread every 10 ms; the label update goes through mHandler, while the seek
     * bar takes the PlayerManager position unless dragging or after onDestroy.
     */
    private class MyTask extends TimerTask {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
            if (player != null && !isChanging) {
                mSeekBar.setProgress((int) player.getCurrentPosition());
            }
        }
    }

    /**
     * 根据接口获得上一个或下一个视频
     */
    private void getInfo() {
        if (isNext) {
            if (pos < total) {
                pos++;
            }else{
                ToastUtil.showToast("已无更多");
                return;
            }
        }else{
            if (pos != 1) {
                pos--;
            }else{
                ToastUtil.showToast("已无更多");
                return;
            }
        }
        // With page_size=1 the page number equals the item position, so one request yields exactly
        // the adjacent item.
        RequestParams params = new RequestParams("http://media.example/api/contents/list?category_id=" + id + "&page_size=1&page=" + pos);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // On status 200 with data, the favourite state is re-queried for cate_id, the
                // subtitle shows the item's title, and the new video and cover replace the old
                // ones.
                ContentsAboutBean broadCastRoomBeen = new Gson().fromJson(result, ContentsAboutBean.class);
                if (broadCastRoomBeen.getStatus_code() == 200) {
                    Log.d("CHO_BROAD",pos+"----"+result);
                    if (!broadCastRoomBeen.getData().isEmpty()) {
                        cheacksave();
                        mTvContent.setText(broadCastRoomBeen.getData().get(0).getTitle());
                        video_url = broadCastRoomBeen.getData().get(0).getVideo_url();
                        image_url = broadCastRoomBeen.getData().get(0).getImage_url();
                        ijkPlayer.setVideoURI(Uri.parse(UrlUtils.addHomeUrl(video_url)));
                        ijkPlayer.start();
                        Glide.with(ChoBroadActivity.this).asBitmap().load(UrlUtils.addHomeUrl(image_url)).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                mIvBg.setImageBitmap(GsdFastBlur.fastblur(resource, 30));
                            }
                        });
                        Glide.with(ChoBroadActivity.this).load(UrlUtils.addHomeUrl(image_url)).into(mIvContent);
                    }
                    // An empty page, or any status other than 200 below, steps pos back the other
                    // way within the same bounds; next from 4 to 5 with no data returns pos to 4.
                    if (broadCastRoomBeen.getData().isEmpty()) {
                        if (isNext) {
                            if (pos != 1) {
                                pos--;
                            }else {
                                ToastUtil.showToast("已无更多");
                            }
                        }else{
                            if (pos < total) {
                                pos++;
                            }else{
                                ToastUtil.showToast("已无更多");
                            }
                        }
                    }
                }else {
                    if (isNext) {
                        if (pos != 1) {
                            pos--;
                        }else{
                            ToastUtil.showToast("已无更多");
                        }
                    }else{
                        if (pos < total) {
                            pos++;
                        }else {
                            ToastUtil.showToast("已无更多");
                        }
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure undoes the pos step without bounds checks, then shows a toast.
                if (isNext) {
                    pos--;
                }else{
                    pos++;
                }
                showToast("网络连接失败，请重试");
            }
            @Override
            public void onCancelled(CancelledException cex) {

            }
            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The share link is built from cate_id; CommentShare also receives the title, the subtitle
     * text and the prefixed cover URL.
     */
    public void setShareMessage() {
        String share = "http://media.example/api/contents/share?id=" + cate_id + "&header=0";
        CommentShare commentShare = new CommentShare(this, share, mTvTitle.getText().toString(),
                mTvContent.getText().toString(), UrlUtils.addHomeUrl(image_url));
        commentShare.shareMessage();
    }

    /**
     * 200 keeps the box checked; 404 unchecks, clears all preferences and opens login; 405
     * unchecks with a limit toast; other codes leave the box as tapped, and a network error
     * unchecks it.
     */
    private void toCollect() {
        String url = "http://media.example/api/favorites/create?content_id=" + cate_id + "&token=" + PreferencesUtil.getToken(this);
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                CheckCodeEntity codeEntity = new Gson().fromJson(s, CheckCodeEntity.class);
                if (codeEntity != null) {
                    switch (codeEntity.getStatus_code()){
                        case 200:
                            mCbCollection.setChecked(true);
                            ToastUtil.showToast("收藏成功");
                            break;
                        case 404:
                            mCbCollection.setChecked(false);
                            PreferencesUtil.clearall(ZSNCApplication.getContext());
                            ToastUtil.showToast("登录超时,请重新登录");
                            startActivity(new Intent(ChoBroadActivity.this, LoginOrRegisterActivity.class));
                            break;
                        case 405:
                            mCbCollection.setChecked(false);
                            ToastUtil.showToast("收藏数量过多，请删除后再收藏");
                            break;
                    }
                }
            }
            @Override
            public void onError(Throwable throwable, boolean b) {
                mCbCollection.setChecked(false);
            }
            @Override
            public void onCancelled(CancelledException e) {

            }
            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Called from onCreate, onNewIntent and successful previous/next: 200 checks the box, 401
     * unchecks it, and 404 takes the same logout path; request errors are ignored, so the box
     * keeps its state.
     */
    private void cheacksave() {
        String urlSave = "http://media.example/api/favorites/exist?content_id=" + cate_id + "&token=" + PreferencesUtil.getToken(this);
        RequestParams saveParams = new RequestParams(urlSave);
        x.http().get(saveParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                CheckCodeEntity codeEntity = new Gson().fromJson(s, CheckCodeEntity.class);
                if (codeEntity != null) {
                    switch (codeEntity.getStatus_code()) {
                        case 200:
                            mCbCollection.setChecked(true);
                            break;
                        case 401:
                            mCbCollection.setChecked(false);
                            break;
                        case 404:
                            mCbCollection.setChecked(false);
                            ToastUtil.showToast("登录超时,请重新登录");
                            PreferencesUtil.clearall(ZSNCApplication.getContext());
                            startActivity(new Intent(ChoBroadActivity.this, LoginOrRegisterActivity.class));
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * 200 confirms the unchecked state; 404 takes the logout path without touching the box; a
     * network error re-checks the box to match the server.
     */
    private void cancleCollect() {
        String cancleUrl = "http://media.example/api/favorites/delete?content_id=" + cate_id + "&token=" + PreferencesUtil.getToken(this);
        RequestParams cancelParams = new RequestParams(cancleUrl);
        x.http().get(cancelParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                CheckCodeEntity checkCode = new Gson().fromJson(s, CheckCodeEntity.class);
                if (checkCode != null) {
                    switch (checkCode.getStatus_code()){
                        case 200:
                            mCbCollection.setChecked(false);
                            ToastUtil.showToast("取消收藏");
                            break;
                        case 404:
                            ToastUtil.showToast("登录超时,请重新登录");
                            PreferencesUtil.clearall(ZSNCApplication.getContext());
                            startActivity(new Intent(ChoBroadActivity.this, LoginOrRegisterActivity.class));
                            break;
                    }
                }
            }
            @Override
            public void onError(Throwable throwable, boolean b) {
                mCbCollection.setChecked(true);
            }
            @Override
            public void onCancelled(CancelledException e) {

            }
            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mCbStart.isChecked()) {
            ijkPlayer.pause();
        }
    }
    /**
     * Returns null before the first onCreate and after the current instance is destroyed.
     */
    public static ChoBroadActivity getInstance(){
        return instance;
    }
}

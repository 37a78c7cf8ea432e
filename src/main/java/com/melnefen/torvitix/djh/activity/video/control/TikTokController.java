/*
 * Overlay controller for one video in a vertical feed. setCurrentData binds a VideoBean into the
 * author, like, comment, title, topic and circle views. Player-state and screen-mode callbacks
 * then switch between the portrait info overlay and the fullscreen top bar. The slider serves both
 * as the progress bar, fed by setProgress, and as the seek control. A watch record is sent through
 * addIntegral once per prepared video, and it can show a reward toast. Every method relies on the
 * views looked up in initView. The record logic shares isGoType, isRecordStarted and mHandler
 * across setPlayState, the delayed runnable and onDetachedFromWindow.
 */
package com.melnefen.torvitix.djh.activity.video.control;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.graphics.ColorUtils;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.core.network.BaseTask;
import com.core.network.callback.ApiCallback;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.melnefen.torvitix.attendance.utils.AppUtils;
import com.melnefen.torvitix.attendance.utils.FollowUtils;
import com.melnefen.torvitix.attendance.utils.KtFlowKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.LiteTopicBean;
import com.melnefen.torvitix.djh.bean.StatsBean;
import com.melnefen.torvitix.djh.bean.user.UserInfo;
import com.melnefen.torvitix.djh.bean.video.VideoBean;
import com.melnefen.torvitix.view.EllipsizeTextView;
import com.melnefen.torvitix.view.alltextview.MyCheckClickTextView;
import com.melnefen.torvitix.view.alltextview.ShowAllSpan;
import com.tornevan.slider.NiftySlider;
import com.tornevan.slider.effect.AnimationEffect;
import com.pribevan.commone.api.Api;
import com.pribevan.community.response.CommunityVideoListResponse;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.video.LineProgressBar;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.config.MyDeviceInfo;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.request.NewsDetailVideoReadRequest;

import java.util.List;

/**
 * Acts as its own click listener for the back, orientation, play and detail views, and as the
 * slider's touch and value listener.
 */
public class TikTokController extends TikTokGestureVideoController implements View.OnClickListener, NiftySlider.OnSliderTouchListener, NiftySlider.OnValueChangeListener, ShowAllSpan.OnAllSpanClickListener {

    /**
     * Cover image; shown while idle and hidden once playback starts.
     */
    private ImageView thumb;
    /**
     * Loading indicator; shown when idle or buffering, hidden when playing or buffered.
     */
    private LineProgressBar loading;
    /**
     * Created lazily on the first play of a video longer than 9 seconds; cleared on PREPARING and
     * nulled on detach.
     */
    private Handler mHandler;
    /**
     * Position label, visible only while the user drags the slider.
     */
    private TextView time;
    @Override
    protected int getLayoutId() {
        return R.layout.video_player_item_layout;
    }

    public ImageView getThumb() {
        return thumb;
    }


    /**
     * Posted 2000 ms after a drag ends; hideSeekBar only acts in fullscreen.
     */
    protected final Runnable mseekBarOut=new Runnable() {
        @Override
        public void run() {
            hideSeekBar();
        }
    };

    /**
     * Listener notified when playback completes outside fullscreen; in fullscreen the video
     * replays instead.
     */
    public interface playComplete {
        void complete();
    }

    private playComplete mplayComplete;

    /**
     * True for videos of 9 seconds or less, which skip the timer and send the record on the next
     * BUFFERED or PLAYBACK_COMPLETED state. addIntegral clears it, so the record goes out once.
     */
    private boolean isGoType;

    /**
     * Set on the first PLAYING after PREPARING, so resuming from pause or buffering does not
     * schedule a second record. PREPARING resets it for the next video.
     */
    private boolean isRecordStarted;

    /**
     * Posted 9000 ms after playback of a longer video starts.
     */
    private Runnable run=()->{
        addIntegral();
    };
    /**
     * Clears isGoType before anything else so the buffered or completed states cannot send the
     * same record again. It then rewrites mAdType: "2" becomes "video" and any other value becomes
     * "tvideo".
     */
    private void addIntegral() {
        isGoType=false;
        if(getContext()==null){
            return;
        }

        if(getContext()!=null){
            if(mAdType.equals("2")){
                mAdType="video";
            }else{
                mAdType="tvideo";
            }
        }

        // The request carries the account id, tenant id, the fixed values "44" and "1", mId (set
        // through setId), the session id and the device id.
        NewsDetailVideoReadRequest request=new NewsDetailVideoReadRequest(((Account)
                XSBCoreApplication.getInstance().getAccount()).id,
                XSBCoreApplication.getInstance().
                        getTENANT_ID(), "44", "1",
                String.valueOf(mId), XSBCoreApplication.getInstance().getSessionId().id, MyDeviceInfo.getDeviceId());
        // The callback has to be attached before exe() is called, so that the response reaches it.
        final BaseTask<RT<CommunityVideoListResponse>> task=CreateTaskFactory.createService(Api.class).syncDoTask(request);
        task.setCallback(new ApiCallback<RT<CommunityVideoListResponse>>() {
            @Override
            public void onSuccess(RT<CommunityVideoListResponse> response) {
                // A toast appears only when notify_list has entries, and it reads the experience
                // and integral values of the first entry.
                if(response.data.notify_list!=null&&!response.data.notify_list.isEmpty()){
                    ToastUtils.createWhiteToastView(XSBCoreApplication.getInstance().getApplicationContext(),"完成看视频","经验+"+response.
                            data.notify_list.get(0).experience+" 积分+"+response.
                            data.notify_list.get(0).integral);
                }
            }

            // Errors and cancellation are ignored, so a failed record is neither retried nor
            // reported.
            @Override
            public void onError(String errorMsg, int status_code) {

            }

            @Override
            public void onCancel() {

            }
        });
        task.exe();

    }

    /**
     * Holds a single listener; each call replaces the previous one.
     */
    public void playComplete(playComplete mplayComplete) {
        this.mplayComplete = mplayComplete;
    }

    private ImageView mStartPlayButton;
    private TextView clickDetail;

    protected LinearLayout mTopContainer;
    protected LinearLayout mUserRoot;
    protected ImageView mBackButton;

    private LinearLayout mCircleRoot;
    private EllipsizeTextView mContent;
    protected NiftySlider mVideoProgress;

    private ImageView mChangeHsp;

    public TikTokController(@NonNull Context context) {
        super(context);
    }



    public TikTokController(@NonNull Context context, boolean flag) {
        super(context);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Looks up every child view. setVideoProgressStyle has to run after mVideoProgress is found,
     * because it styles the slider and registers this as its listener.
     */
    @Override
    protected void initView() {
        super.initView();
        loading = findViewById(R.id.loading);
        clickDetail = findViewById(R.id.click_detail);
        thumb = findViewById(R.id.play_thumn);
        time = findViewById(R.id.time);
        mTopContainer = findViewById(R.id.top_container);
        mUserRoot = findViewById(R.id.bottom_root_id);
        mBackButton = findViewById(R.id.back);
        mBackButton.setOnClickListener(this);
        mCircleRoot = findViewById(R.id.detail_circle_root_id);
        mContent = findViewById(R.id.play_item_title_id);
        mVideoProgress = findViewById(R.id.seekBar);
        setVideoProgressStyle();
        mChangeHsp = findViewById(R.id.change_hsp_click_id);
        mStartPlayButton = findViewById(R.id.start_play);
        mChangeHsp.setOnClickListener(this);
        mStartPlayButton.setOnClickListener(this);
        clickDetail.setOnClickListener(this);
        initInfoView();
        initRecycle();
    }
    /**
     * Last bound item. setCurrentData compares ids against it to skip rebinding, and the
     * visibility helpers check its user and circle.
     */
    private VideoBean mVideoBean;

    /**
     * NORMAL restores the match-parent layout, hides the back button and top bar, and shows the
     * info overlay unless setAllVisable(true) hid it. FULL_SCREEN shows the top bar, back button
     * and slider and hides the overlay. While locked, both cases return before changing anything.
     */
    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:
                L.b("PLAYER_NORMAL");
                //竖屏普通播放状态
                if (mIsLocked) return;
                setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                mBackButton.setVisibility(GONE);
                if (mVideoBean != null && mVideoBean.getCircle() != null) {
                    mCircleRoot.setVisibility(VISIBLE);
                }
                mTopContainer.setVisibility(GONE);
                // Passing !isGoneAll keeps items hidden by setAllVisable hidden after leaving
                // fullscreen.
                fullVisable(!isGoneAll);
                mChangeHsp.setBackgroundResource(R.mipmap.video_change_hp);
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                L.b("PLAYER_FULL_SCREEN");
                //横屏全屏播放状态
                if (mIsLocked) return;
                show();
                mBackButton.setVisibility(VISIBLE);
                fullVisable(false);
                mChangeHsp.setBackgroundResource(R.mipmap.video_change_sp);
                mVideoProgress.setVisibility(VISIBLE);
                mTopContainer.setVisibility(VISIBLE);
                break;
        }
    }
    /**
     * Default type; setCurrentData overwrites it with the item's type as a string.
     */
    private String mAdType="tvideo";

    public void setAdType(String mAdType) {
        this.mAdType = mAdType;
    }

    /**
     * When locked, the press is consumed and the lock tip is shown. In fullscreen, the press
     * forces portrait and leaves fullscreen. Otherwise the superclass decides.
     */
    @Override
    public boolean onBackPressed() {
        if (mIsLocked) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }

        //在全屏时才监听返回事件
        Activity activity = PlayerUtils.l(getContext());
        if (activity != null && mMediaPlayer.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mMediaPlayer.stopFullScreen();
            return true;
        } else {
            return super.onBackPressed();
        }

    }

    /**
     * Only the top container fades; the visibility is set first and the fade animation runs on top
     * of it.
     */
    private void hideAllViews() {
        mTopContainer.setVisibility(View.GONE);
        mTopContainer.startAnimation(mHideAnim);
    }

    private void showAllViews() {
        mTopContainer.setVisibility(View.VISIBLE);
        mTopContainer.startAnimation(mShowAnim);
    }

    private void hideSeekBar() {
        if (mMediaPlayer.isFullScreen()) {

        }
    }

    private void showSeekBar() {
        if (mMediaPlayer.isFullScreen()) {
        }
    }

    /**
     * Each case sets the overlay pieces for that state; the record logic lives in PLAYING,
     * PREPARING, BUFFERED and PLAYBACK_COMPLETED.
     */
    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case VideoView.STATE_IDLE:
                L.b("STATE_IDLE");
                thumb.setVisibility(VISIBLE);
                loading.setVisibility(VISIBLE);
                // hide() returns at once unless in fullscreen, so in portrait this changes
                // nothing.
                hide();
                mVideoProgress.setValue(0, false);
                break;
            case VideoView.STATE_PLAYING:
                if (mMediaPlayer.isFullScreen()) show();
                setHspVisable();
                // Starts the inherited mShowProgress updates, which are removed again on
                // completion or while dragging.
                post(mShowProgress);
                L.b("STATE_PLAYING");
                hide();
                if(isRecordStarted){
                    // The record for this playback is already handled, so a resume does not
                    // schedule it again.
                }else if(mMediaPlayer.getDuration()/1000<=9){
                    isGoType=true;
                }else{
                    if (mHandler == null) mHandler = new Handler();
                    mHandler.postDelayed(run, 9000);
                }
                // Set on every branch, so the next PLAYING for the same video, after a pause or
                // rebuffer, takes the first branch.
                isRecordStarted=true;
                mStartPlayButton.setAlpha(0f);
                thumb.setVisibility(GONE);
                loading.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:


                // removeCallbacksAndMessages(null) drops any pending record timer of the previous
                // video before the new one starts.
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }

                isGoType=false;
                isRecordStarted=false;
                break;
            case VideoView.STATE_PREPARED:
                L.b("STATE_PREPARED");
                mStartPlayButton.setAlpha(0f);
                break;
            case VideoView.STATE_ERROR:
                L.b("STATE_ERROR");
                mStartPlayButton.setAlpha(0f);
                mTopContainer.setVisibility(GONE);
                break;
            case VideoView.STATE_BUFFERING:
                mStartPlayButton.setAlpha(0f);
                loading.setVisibility(VISIBLE);
                mVideoProgress.setVisibility(INVISIBLE);
                break;
            case VideoView.STATE_BUFFERED:
                // A short video sends its record on the first buffered state after it starts
                // playing.
                if(isGoType){
                    addIntegral();
                }

                L.b("STATE_PREPARED");
                mStartPlayButton.setAlpha(0f);
                loading.setVisibility(GONE);
                mVideoProgress.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PAUSED:
                L.b("STATE_PAUSED");
                mStartPlayButton.setAlpha(1f);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                L.b("STATE_PLAYBACK_COMPLETED");
                // Sends the record if a short video never reached the buffered state.
                if(isGoType){
                    addIntegral();
                }
                hide();
                // Stops progress updates so the slider stays at the end value set just below.
                removeCallbacks(mShowProgress);
                //解锁
                mIsLocked = false;
                mStartPlayButton.setAlpha(0f);
                mVideoProgress.setValue(mVideoProgress.getValueTo(), false);
                // Outside fullscreen the listener is told about the completion. In fullscreen the
                // video replays, which moves through the play states again.
                if (!mMediaPlayer.isFullScreen()) {

                    if(mplayComplete!=null){
                        mplayComplete.complete();
                    }
                } else {
                    mMediaPlayer.replay(true);
                }
                break;
        }
    }

    @Override
    protected int setProgress() {
        if (mMediaPlayer == null || mIsDragging) {
            return 0;
        }
        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();
        if (mVideoProgress != null) {
            if (duration > 0) {
                mVideoProgress.setEnabled(true);
                // 1.0f forces float division. Position 30000 and duration 60000 with valueTo 1000
                // give 0.5 × 1000 = 500, where integer division would give 0.
                int pos = (int) (1.0f * position / duration * mVideoProgress.getValueTo());
                mVideoProgress.setValue(pos, false);
            } else {
                mVideoProgress.setEnabled(false);
            }
            // Below 95, the buffered percent is multiplied by 10, so 40 becomes 400. At 95 or more
            // the secondary track is filled to getValueTo().
            int percent = mMediaPlayer.getBufferedPercentage();
            if (percent >= 95) { //解决缓冲进度不能100%问题
                mVideoProgress.setSecondaryValue(mVideoProgress.getValueTo());
            } else {
                mVideoProgress.setSecondaryValue(percent * 10);
            }

        }
        return position;
    }

    /**
     * The back button and the orientation button both toggle fullscreen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            doStartStopFullScreen();
        } else if (id == R.id.change_hsp_click_id) {
            doStartStopFullScreen();
        } else if (id == R.id.start_play) {
            // The alpha is chosen from the state before toggling: playing shows the button because
            // the next call pauses, paused hides it because the next call resumes.
            if (mMediaPlayer.isPlaying()) {
                mStartPlayButton.setAlpha(1f);
                showSeekBar();
            } else {
                mStartPlayButton.setAlpha(0f);
                hideSeekBar();
            }
            doPauseResume();
        } else if (id == R.id.click_detail) {
            // The detail screen gets the item id, plus the author id when a user is present; a
            // bound mVideoBean is required here.
            Bundle bundle = new Bundle();
            bundle.putInt("id", mVideoBean.getId());
            if (mVideoBean.getUser() != null) bundle.putInt("userId", mVideoBean.getUser().getId());
            JumpUtils.activityJump(v.getContext(), R.string.djh_news_details, bundle);
        }
    }

    /**
     * The listener is not set on the controller itself. It goes to the like, follow, avatar,
     * share, comment, name and circle views, and the caller tells them apart by view id.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        findViewById(R.id.play_like_click_root_id).setOnClickListener(mOnClickListener);
        findViewById(R.id.item_view_pager_add_id).setOnClickListener(mOnClickListener);
        findViewById(R.id.item_view_pager_user_id).setOnClickListener(mOnClickListener);
        findViewById(R.id.play_like_click_shared_num_root_id).setOnClickListener(mOnClickListener);
        findViewById(R.id.play_like_click_comment_root_id).setOnClickListener(mOnClickListener);
        findViewById(R.id.play_item_user_name_id).setOnClickListener(mOnClickListener);
        findViewById(R.id.detail_circle_root_id).setOnClickListener(mOnClickListener);
    }

    private ImageView mAddUser;
    private TextView mUserName;
    private ImageView mUserFace;
    private EllipsizeTextView mTitle;
    private EllipsizeTextView mSpacisRecycle;
    private TextView mCircieTxt;
    private ImageView mLikeImage;
    private OnClickListener mOnClickListener;
    private int mId;
    private int mUid;

    private boolean isOldVideo;

    private void initInfoView() {
        mAddUser = findViewById(R.id.item_view_pager_add_id);
        mUserName = findViewById(R.id.play_item_user_name_id);
        mUserFace = findViewById(R.id.item_view_pager_user_id);
        mTitle = findViewById(R.id.play_item_title_id);
        mCircieTxt = findViewById(R.id.detail_circle_txt_id);
        mLikeImage = findViewById(R.id.play_like_click_img_id);
        // Starts at 0, so the own-video check in setCurrentData compares against 0 until setUid is
        // called.
        mUid = 0;
    }

    private void initRecycle() {
        mSpacisRecycle = findViewById(R.id.spacallist);
    }

    private boolean isGoneAll;

    /**
     * Only hides. Passing false just clears the flag, and the views return through fullVisable
     * when portrait state is set again.
     */
    public void setAllVisable(boolean isGoneAll) {
        this.isGoneAll = isGoneAll;
        if (isGoneAll) {
            findViewById(R.id.play_item_title_id).setVisibility(View.GONE);
            findViewById(R.id.bottom_root_id).setVisibility(View.GONE);
            Group group = findViewById(R.id.groupid1);
            group.setVisibility(View.GONE);
            findViewById(R.id.play_like_click_root_id).setVisibility(View.INVISIBLE);
            findViewById(R.id.play_like_click_comment_root_id).setVisibility(View.INVISIBLE);
            findViewById(R.id.play_like_click_shared_num_root_id).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The user row changes only when the item has a user. The circle row follows whether a circle
     * exists, whatever b is. The action buttons go INVISIBLE rather than GONE, so they keep their
     * layout space.
     */
    private void fullVisable(boolean b) {
        if (mVideoBean != null && mVideoBean.getUser() != null) {
            mUserRoot.setVisibility(b ? View.VISIBLE : GONE);
        }
        mContent.setVisibility(b ? View.VISIBLE : GONE);
        if (mVideoBean != null && mVideoBean.getCircle() != null) {
            mCircleRoot.setVisibility(VISIBLE);
        } else {
            mCircleRoot.setVisibility(GONE);
        }
        findViewById(R.id.play_like_click_root_id).setVisibility(b ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.play_like_click_comment_root_id).setVisibility(b ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.play_like_click_shared_num_root_id).setVisibility(b ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The orientation toggle is shown only for landscape video. 1920x1080 shows it. 1080x1920, a
     * square size or a null size hides it.
     */
    private void setHspVisable() {
        int[] size = mMediaPlayer.getVideoSize();
        if (size != null) {
            if (size[0] > size[1]) {
                mChangeHsp.setVisibility(View.VISIBLE);
            } else {
                mChangeHsp.setVisibility(GONE);
            }
        } else {
            mChangeHsp.setVisibility(GONE);
        }
    }

    /**
     * The first part runs on every call: error and loading views, follow button, like icon and
     * like count. For the same id as the bound item it then returns. Avatar, name, detail link,
     * title, topics and circle are set only for a new item. mVideoBean is assigned last so the id
     * check sees the previous item.
     */
    public void setCurrentData(VideoBean currentData) {
        if (currentData == null) return;
        mAdType = "" + currentData.getType();
        if (TextUtils.isEmpty(currentData.getVideo())) {
            findViewById(R.id.errorUrl).setVisibility(VISIBLE);
            findViewById(R.id.loading).setVisibility(GONE);
        } else {
            if (!mMediaPlayer.isPlaying())
                findViewById(R.id.loading).setVisibility(VISIBLE);
            findViewById(R.id.errorUrl).setVisibility(GONE);
        }
        setHspVisable();
        if (currentData.getUser() != null) {
            findViewById(R.id.bottom_root_id).setVisibility(View.VISIBLE);
            // The follow button is hidden on the viewer's own video, which is known from the id
            // given to setUid.
            if (mUid == currentData.getUser().getId()) {
                mAddUser.setVisibility(View.INVISIBLE);
            } else {
                mAddUser.setVisibility(View.VISIBLE);
                // An author found in the follow cache gets the followed icon; anyone else gets the
                // follow icon.
                if (FollowUtils.INSTANCE.checkFollowCache(currentData.getUser().getId())) {
                    mAddUser.setBackgroundResource(R.mipmap.video_add_user_not);
                } else {
                    mAddUser.setBackgroundResource(R.mipmap.video_add_user);
                }
            }

            // The badge view appears only when ident equals 1.
            findViewById(R.id.freely_user_v_id).setVisibility(currentData.getUser().getIdent() == 1 ? View.VISIBLE : GONE);
        } else {
            findViewById(R.id.bottom_root_id).setVisibility(GONE);
        }
        if (currentData.getLiked() == 1) {
            mLikeImage.setBackgroundResource(R.mipmap.video_dz_yes);
        } else {
            mLikeImage.setBackgroundResource(R.mipmap.video_dz_not);
        }

        currentData.getCommentCount();
        // Zero likes show the placeholder label; any other count goes through
        // AppUtils.formatCountWithDecimals.
        int mLikeCountNumber = currentData.getLikes();
        ((TextView) findViewById(R.id.play_like_click_txt_id)).setText(mLikeCountNumber == 0 ? "点赞" : AppUtils.formatCountWithDecimals("" + mLikeCountNumber, false, 1));


        if (mVideoBean != null && mVideoBean.getId() == currentData.getId()) {
            return;
        }

        UserInfo userInfo = currentData.getUser();
        if (userInfo != null) {
            KtFlowKt.display(mUserFace, userInfo.getFace(), R.mipmap.skin_user_center_face);
            mUserName.setText(userInfo.getName());
        }

        if (currentData.getEnable_content() == 1) {
            clickDetail.setVisibility(VISIBLE);
        } else {
            clickDetail.setVisibility(GONE);
        }

        // Old videos allow 3 title lines, others 4.
        if (isOldVideo) {
            mTitle.setMaxShowLines(3);
        } else {
            mTitle.setMaxShowLines(4);
        }
        // Topic tags are removed from the title and shown in mSpacisRecycle instead. Each title is
        // removed first in the form followed by a space, then without it. For the title "Fun day
        // #Travel #Food", "#Travel " goes first, then "#Food", which leaves "Fun day ".
        if (currentData.getExtend() != null && currentData.getExtend().getTopicials() != null && !currentData.getExtend().getTopicials().isEmpty()) {
            String clickTxt=currentData.getTitle();
            for(int i=0;i<currentData.getExtend().getTopicials().size();i++){
                clickTxt =  clickTxt.replace("#"+currentData.getExtend().getTopicials().get(i).getTitle()+" ","");
                clickTxt =  clickTxt.replace("#"+currentData.getExtend().getTopicials().get(i).getTitle(),"");
            }

            mTitle.setMyText(clickTxt);
            mSpacisRecycle.setVisibility(View.VISIBLE);
            mSpacisRecycle.setMyText(SpannableTopicText("", currentData.getExtend().getTopicials()));
        } else {
            mTitle.setMyText(currentData.getTitle());
            mSpacisRecycle.setVisibility(View.GONE);
        }


        if (currentData.getCircle() != null) {
            mCircieTxt.setText(currentData.getCircle().getTitle());
            mCircleRoot.setVisibility(View.VISIBLE);
        } else {
            mCircleRoot.setVisibility(GONE);
        }
        mVideoBean = currentData;
    }

    /**
     * Does nothing in portrait, where the top bar stays hidden.
     */
    @Override
    public void show() {
        if (mMediaPlayer.isFullScreen()) {
            show(mDefaultTimeout);
        }
    }

    /**
     * The top bar is shown only on the hidden-to-shown change, but the fade timer restarts on
     * every call. A timeout of 0 keeps it shown with no fade.
     */
    private void show(int timeout) {
        if (!mShowing) {
            if (mMediaPlayer.isFullScreen() && !mIsLocked) {
                showAllViews();
            }
            mShowing = true;
        }
        removeCallbacks(mFadeOut);
        if (timeout != 0) {
            postDelayed(mFadeOut, timeout);
        }
    }

    /**
     * Only the fullscreen state toggles mShowing; portrait calls return early.
     */
    @Override
    public void hide() {
        if (!mMediaPlayer.isFullScreen()) return;
        if (mShowing) {
            if (mMediaPlayer.isFullScreen() && !mIsLocked) {
                hideAllViews();
            }
            mShowing = false;
        }
    }

    private boolean mIsDragging;

    /**
     * Progress updates and the fade-out stop so the dragged value holds while the finger is down.
     */
    @Override
    public void onStartTrackingTouch(@NonNull NiftySlider slider) {
        mIsDragging = true;
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
        time.setVisibility(VISIBLE);
    }


    /**
     * Maps the slider back to milliseconds. With duration 120000, value 250 and valueTo 1000, it
     * seeks to 30000. Playback starts afterwards even if it was paused before the drag.
     */
    @Override
    public void onStopTrackingTouch(@NonNull NiftySlider slider) {
        long duration = mMediaPlayer.getDuration();
        float newPosition = (duration * slider.getValue()) / mVideoProgress.getValueTo();
        mMediaPlayer.seekTo((int) newPosition);
        mIsDragging = false;
        post(mShowProgress);
        show();

        postDelayed(mseekBarOut,2000);

        mMediaPlayer.start();
        time.setVisibility(GONE);
    }

    /**
     * Programmatic updates from setProgress pass fromUser as false and are skipped, so the label
     * changes only during a drag.
     */
    @Override
    public void onValueChange(@NonNull NiftySlider slider, float value, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        long duration = mMediaPlayer.getDuration();
        float newPosition = (duration * slider.getValue()) / mVideoProgress.getValueTo();
        if (time != null) {
            time.setText(String.format("%s / %s",
                    stringForTime((int) newPosition),
                    stringForTime((int) duration)));
        }
    }

    private Animation mShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dkplayer_anim_alpha_in);
    private Animation mHideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dkplayer_anim_alpha_out);

    /**
     * The effect goes from a space_1 track height with a zero-size thumb to a space_12 track
     * height. The active track uses the highlight colour at alpha 0x88 and the inactive track uses
     * white at 0x33.
     */
    private void setVideoProgressStyle() {
        int colorTrack = ColorUtils.setAlphaComponent(getResources().getColor(R.color.hot_onttype_txt_select_color), 0x88);
        int colorDisableTrack = ColorUtils.setAlphaComponent(getResources().getColor(R.color.color_white), 0x33);
        int colorThumb = R.color.transparent;
        int dimenOut = getResources().getDimensionPixelOffset(R.dimen.space_12);
        AnimationEffect effect = new AnimationEffect(mVideoProgress);
        int dp1 = getResources().getDimensionPixelOffset(R.dimen.space_1);
        int dp6 = getResources().getDimensionPixelOffset(R.dimen.space_6);
        effect.setSrcTrackHeight(dp1);
        effect.setSrcThumbHeight(0);
        effect.setSrcThumbWidth(0);
        effect.setSrcThumbRadius(0);
        effect.setSrcThumbColor(colorThumb);
        effect.setSrcTrackColor(colorTrack);
        effect.setSrcInactiveTrackColor(colorDisableTrack);
        effect.setTargetTrackHeight(dimenOut);
        effect.setTargetThumbColor(colorThumb);
        effect.setTargetTrackColor(colorTrack);
        effect.setAnimationListener(slider -> {
        });
        effect.setInterpolator(new FastOutLinearInInterpolator());
        mVideoProgress.setEffect(effect);
        mVideoProgress.hideThumb(false, 0);
        mVideoProgress.setTrackTintList(ColorStateList.valueOf(colorTrack));
        mVideoProgress.setTrackInactiveTintList(ColorStateList.valueOf(colorDisableTrack));
        // Without these registrations, drags would not reach onStartTrackingTouch,
        // onStopTrackingTouch or onValueChange.
        mVideoProgress.setOnSliderTouchListener(this);
        mVideoProgress.setOnValueChangeListener(this);
    }

    public void setOldVideo(boolean oldVideo) {
        isOldVideo = oldVideo;
    }

    /**
     * Drops a pending record timer when the view leaves the window and nulls the handler. The next
     * long play then creates a new one.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * The hot count is stored as the item's likes, so a later setCurrentData on the same bean
     * shows the new value.
     */
    public void updateCount(StatsBean statsBean) {
        int mLikeCountNumber = statsBean.getHots();
        if (mVideoBean != null) {
            mVideoBean.setLikes(mLikeCountNumber);
        }
        ((TextView) findViewById(R.id.play_like_click_txt_id)).setText(mLikeCountNumber == 0 ? "点赞" : AppUtils.formatCountWithDecimals("" + mLikeCountNumber, false, 1));

    }

    /**
     * Builds the topic text "#A# #B# " and then appends content. Each clickable span covers title
     * length + 2 characters, and the start advances by title length + 3 to skip the trailing
     * space. For the topics "Go" and "Run" the text is "#Go# #Run# " with spans [0,4) and [5,10).
     */
    private SpannableString SpannableTopicText(String content, List<LiteTopicBean> listTopicBean) {
        String topicTitle = "";
        for (int i = 0; i < listTopicBean.size(); i++) {
            String topic = "#" + listTopicBean.get(i).getTitle() + "# ";
            topicTitle += topic;
        }
        SpannableString spannableString = new SpannableString(topicTitle + content);
        int locationNumber = 0;
        for (int i = 0; i < listTopicBean.size(); i++) {
            spannableString.setSpan(new MyCheckClickTextView(getContext(),
                    listTopicBean.get(i).getId(), R.color.color_white, 1, true), locationNumber, listTopicBean.get(i).getTitle().length() + locationNumber + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            locationNumber = locationNumber + listTopicBean.get(i).getTitle().length() + 3;
        }
        return spannableString;
    }

    /**
     * Comment-count version of updateCount; zero shows the placeholder label.
     */
    public void updateCount(int count) {
        if (mVideoBean != null) {
            mVideoBean.setCommentCount(count);
        }
        ((TextView) findViewById(R.id.play_like_click_comment_txt_id)).setText(count == 0 ? "评论" : "" + AppUtils.formatCountWithDecimals("" + count, false, 1));
    }

    /**
     * View.setId is not called, so the view's own id is unchanged; the value is only the item id
     * sent by addIntegral.
     */
    @Override
    public void setId(int id) {
        this.mId = id;
    }

    // Sizes the cover image from the "w" and "h" values carried in the given string.
    public void setThumbSize(String size) {
        // A landscape size of w=1280 and h=720 on a 1080-pixel screen gives a scale of 0.84375 and
        // a height of 607. Portrait sizes, and strings whose values are missing or not numeric
        // (caught below), use -1 (MATCH_PARENT) for both sides.
        String width = AppUtils.getQueryParameter2("w", size);
        String height = AppUtils.getQueryParameter2("h", size);
        try {
            int widthValue = Integer.valueOf(width);
            int heightValue = Integer.valueOf(height);
            float scale = (float) AppUtils.getScreenWidth() / widthValue;
            if (widthValue >= heightValue) {
                getThumb().getLayoutParams().width = AppUtils.getScreenWidth();
                getThumb().getLayoutParams().height = (int) (heightValue * scale);
            } else {
                getThumb().getLayoutParams().width = -1;
                getThumb().getLayoutParams().height = -1;
            }
        } catch (Exception e) {
            getThumb().getLayoutParams().width = -1;
            getThumb().getLayoutParams().height = -1;
        }
    }

    /**
     * Must be called before setCurrentData for the own-video check to hide the follow button.
     */
    public void setUid(int uid) {
        this.mUid = uid;
    }
}

/*
 * Shows one content item chosen by an id taken from the launching Intent. By default it plays the
 * item's video on a SurfaceView through the media player, with a seek bar, a play/pause button and
 * a fullscreen mode. When the Intent carries a non-empty CONTENT extra it hides the player and
 * loads an HTML detail page into a WebView that sits as a list header. Below the item it lists
 * related items fetched from the server, with a footer for comments, a favorite toggle and
 * sharing. mHandler redraws the seek bar once a second and hides the control panel three seconds
 * after the last interaction, reading flags that the player listeners, touch code and lifecycle
 * methods all change. A JavaScript bridge on the page can start QR scanning or login, and their
 * results come back through onActivityResult.
 */
package com.ixretro.zswl.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.adapter.NewsFootListAdapter;
import com.ixretro.zswl.bean.CheckCodeEntity;
import com.ixretro.zswl.bean.CommentEntity;
import com.ixretro.zswl.bean.FirstNewsListBean;
import com.ixretro.zswl.bean.NewsDetailInfo;
import com.ixretro.zswl.utils.ActivityUtils;
import com.ixretro.zswl.utils.CommentShare;
import com.ixretro.zswl.utils.EmojiChange;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.StatusBarUtil;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.Strings;
import com.ixretro.zswl.utils.ToastUtil;
import com.ixretro.zswl.utils.Utils;
import com.ixretro.zswl.utils.WebViewUtils;
import com.squareup.picasso.Picasso;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The layout comes from the ContentView annotation when x.view().inject(this) runs in onCreate,
 * and each ViewInject field is filled from that layout at that moment. The second inject call, on
 * the inflated head view, fills the annotated fields from the head layout instead.
 */
@ContentView(R.layout.video_detail_layout)
public class VideoDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * What mHandler does for message code 0. The value 0 is also passed to setVideoProgress, which
     * takes any value that is not positive to mean "read the player's current position".
     */
    public static final int UPDATE_SEEKBAR = 0;
    /**
     * mHandler message code that hides the control panel, and the player title too while in
     * fullscreen.
     */
    public static final int HIDDEN_SEEKBAR = 1;

    /**
     * Head layout inflated in onCreate. initView adds it as a list header in both modes.
     */
    private View view;
    /**
     * Header holding the WebView. getData adds it to the list only in content mode, and before
     * initView adds view, so in that mode the list has two headers with this one first.
     */
    private View headView;
    /**
     * The ID extra has "" appended, so the value is never null. A missing extra becomes the text
     * "null" inside every request URL.
     */
    private String mId;
    /**
     * Starts as the COMMENTS extra, which may be null. getNewsDetialInfo later replaces it with
     * the server's count turned into a string.
     */
    private String mComments;
    private String mImg;
    private String mTitle;
    private String mVideoUrl;
    private String mSubTitle;
    private String mClick;
    private String mTime;
    /**
     * 1 once the server has confirmed the item is a favorite, 0 otherwise. The favorite checkbox
     * click uses it to choose between toCollect and cancleCollect.
     */
    private int savetype = 0;
    /**
     * Backing list for the related-items adapter. onItemClick indexes into it after subtracting
     * the header count.
     */
    private List<FirstNewsListBean.DataBean> mLists = new ArrayList<>();
    private NewsFootListAdapter videoFootListAdapter;
    @ViewInject(R.id.video_listView)
    private ListView mListView;
    @ViewInject(R.id.video_play)
    private ImageView video_play;
    @ViewInject(R.id.video_title)
    private TextView mVideoTitle;
    @ViewInject(R.id.del_bt_1)
    private ImageView del_bt_1;
    @ViewInject(R.id.del_bt_2)
    private CheckBox del_bt_2;
    @ViewInject(R.id.del_bt_3)
    private Button del_bt_3;
    @ViewInject(R.id.del_num)
    private TextView del_num;
    @ViewInject(R.id.myedt_pinglun)
    private EditText myedt_pinglun;
    @ViewInject(R.id.myRL_xiepinglun)
    private RelativeLayout mRelativeLayout_xiepinglun;
    @ViewInject(R.id.myedt_xiepinglun)
    private EditText mEditText_xiepinglun;
    @ViewInject(R.id.myRl_detail_footer)
    private RelativeLayout mLinearLayout_footer;
    @ViewInject(R.id.myTextView_pinglun_cancel)
    private TextView mTextView_cancel;
    @ViewInject(R.id.myTextView_pinglun_go)
    private TextView mTextView_go;
    @ViewInject(R.id.video_time)
    private TextView mVideoTime;
    @ViewInject(R.id.video_click)
    private TextView mVideoClicks;
    @ViewInject(R.id.video_detail)
    private TextView mVideoDetail;
    /**
     * Detail page URL, set only in content mode.
     */
    private String url;
    private WebView mWebView;
    /**
     * Comment text captured by setcomment and read by docomment.
     */
    private String comment_contents;
    private CommentEntity commentEntity;
    private Context mContext;
    @ViewInject(R.id.title_back)
    private TextView title_back;
    private RelativeLayout rl;
    @ViewInject(R.id.video_rl)
    private RelativeLayout video_rl;
    private RelativeLayout relativeLayout_video_tou;
    @ViewInject(R.id.video_sfv)
    private SurfaceView video_sfv;
    @ViewInject(R.id.now_time)
    private TextView now_time;
    @ViewInject(R.id.total_time)
    private TextView total_time;
    @ViewInject(R.id.video_back)
    private View video_back;
    @ViewInject(R.id.player_scale)
    private ImageView player_scale;
    @ViewInject(R.id.player_head)
    private View player_head;
    private RelativeLayout relativeLayout_video_detail_rl;
    @ViewInject(R.id.video_hide_img)
    private View mVideoHideImg;
    @ViewInject(R.id.video_detail_rl)
    private View mVideoDetialLayout;
    @ViewInject(R.id.video_tiao)
    private RelativeLayout mRelativeLayout_video_tiao;
    @ViewInject(R.id.video_detail_video_iv)
    private ImageView live_video_iv;
    @ViewInject(R.id.loadingView)
    private View mLoadingView;
    @ViewInject(R.id.player_start)
    private ImageView mPlayerStartBtn;
    @ViewInject(R.id.player_time)
    private TextView mPlayerPosition;
    @ViewInject(R.id.player_seekbar)
    private SeekBar mPlayerSeekbar;
    @ViewInject(R.id.player_panel)
    private View mPlayerPanel;
    @ViewInject(R.id.player_title)
    private TextView player_title;
    /**
     * Built once in onCreate. It is released on back, on the finish(View) handler and on a
     * related-item tap, and it is released and set to null in onDestroy.
     */
    private KSYMediaPlayer ksyMediaPlayer;
    /**
     * Whether the control panel is visible. Each touch on the video surface flips it.
     */
    private boolean mPlayerPanelShow = false;
    /**
     * True until startVideo runs and again once playback ends or fails. While it is true, touches
     * on the surface do not toggle the panel.
     */
    private boolean isEnd = true;
    /**
     * Flipped by the play/pause button. onPause also sets it to true, so the next tap on the
     * button resumes playback.
     */
    private boolean mPause = false;
    /**
     * True only while in fullscreen. It decides whether player_head shows and hides together with
     * the control panel.
     */
    private boolean showPlayerTitle = false;
    /**
     * i is a buffered percentage and the seek bar's max is the duration in milliseconds. For
     * example, duration 200000 with i = 25 gives 200000 * 25 / 100 = 50000 as the secondary
     * progress. Multiplying before dividing keeps the precision that integer division would
     * otherwise lose.
     */
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
            long duration = ksyMediaPlayer.getDuration();
            long progress = duration * i / 100;
            mPlayerSeekbar.setSecondaryProgress((int) progress);
        }
    };
    /**
     * A finished video takes the same path as an error: the poster and the play button come back.
     */
    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            videoPlayEnd();
        }
    };
    /**
     * Runs after prepareAsync in startVideo. Passing 0 (UPDATE_SEEKBAR) starts the self-posting
     * refresh loop in setVideoProgress, which reads the live position.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            if (ksyMediaPlayer != null) {
                ksyMediaPlayer.setVideoScalingMode(1);
                ksyMediaPlayer.start();
                setVideoProgress(UPDATE_SEEKBAR);
            }
        }
    };
    /**
     * A playback error restores the poster and play button, so the user can try again.
     */
    private IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
            videoPlayEnd();
            return false;
        }
    };
    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompletedListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer iMediaPlayer) {

        }
    };
    /**
     * Set by videoPlayEnd when a player exists. startVideo then calls start() again instead of
     * setting the data source and preparing a second time.
     */
    private boolean isReStart = false;
    /**
     * Returns false, so the touch is not consumed. The toggle only runs once playback has started.
     */
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (!isEnd) {
                dealTouchEvent(view, motionEvent);
            }
            return false;
        }
    };

    /**
     * Every tap removes any pending hide message before posting a new one. Only one hide is
     * pending at a time, and the panel stays visible three seconds after the last tap.
     */
    private View.OnClickListener mStartBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mPause = !mPause;
            mHandler.removeMessages(HIDDEN_SEEKBAR);
            Message msg = new Message();
            msg.what = HIDDEN_SEEKBAR;
            mHandler.sendMessageDelayed(msg, 3000);
            if (mPause) {
                ksyMediaPlayer.pause();
                mPlayerStartBtn.setImageResource(R.drawable.button_video_player);
            } else {
                ksyMediaPlayer.start();
                mPlayerStartBtn.setImageResource(R.drawable.button_video_pause);
            }
        }
    };
    /**
     * Holder of video_sfv, registered with mSurfaceCallback in onCreate.
     */
    private SurfaceHolder mSurfaceHolder;
    /**
     * Attaches the player's output when the surface exists and detaches it when the surface goes
     * away, so the player never draws to a surface that has been released. The player can be null
     * here after onDestroy, hence the checks.
     */
    private final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            if (ksyMediaPlayer != null) {
                ksyMediaPlayer.setDisplay(surfaceHolder);
                ksyMediaPlayer.setScreenOnWhilePlaying(true);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            if (ksyMediaPlayer != null) {
                ksyMediaPlayer.setDisplay(null);
            }
        }
    };
    /**
     * Assigned in onCreate only after the listeners are set up. Code that may run earlier checks
     * it for null before posting.
     */
    private Handler mHandler;
    /**
     * Receives arg1 = 1 from downLoadList when the related list is empty, and then hides the
     * related-items bar.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                mRelativeLayout_video_tiao.setVisibility(View.GONE);
            }
            return false;
        }
    });
    /**
     * Whether the description text is hidden. hideDetailLayout flips it.
     */
    private boolean isHideLyout = false;
    /**
     * Last position the user dragged to, in milliseconds, since the seek bar's max is the
     * duration.
     */
    private int mVideoProgress = 0;
    /**
     * Only changes made by the user (b true) are recorded. setVideoProgress moves the bar in code
     * with fromUser false, so the refresh loop neither seeks nor restarts the hide timer.
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            if (b) {
                mVideoProgress = progress;
                mHandler.removeMessages(HIDDEN_SEEKBAR);
                Message msg = new Message();
                msg.what = HIDDEN_SEEKBAR;
                mHandler.sendMessageDelayed(msg, 3000);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks to the dragged position. Passing it on redraws the bar and labels right away,
            // instead of waiting for the next refresh. A value of 0 makes setVideoProgress read
            // the player's position instead.
            ksyMediaPlayer.seekTo(mVideoProgress);
            setVideoProgress(mVideoProgress);
        }
    };
    /**
     * Set in onPause only when a WebView exists, so onResume resumes only a WebView that was
     * actually paused.
     */
    private boolean isOnPause = false;
    /**
     * True between changeToDa and changeToXiao. Back presses and the end of playback check it.
     */
    private boolean fullscreen = false;
    /**
     * CONTENT extra. When it is non-empty, the screen switches to web-page mode and the list gains
     * a second header.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the ContentView layout and its ViewInject fields. Every later use of those views
        // depends on this call coming first.
        x.view().inject(this);
        mContext = this;

        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);

        // Inflates the head layout and fills the annotated fields found in it.
        view = View.inflate(mContext, R.layout.video_detail_head_layout, null);
        x.view().inject(this, view);
        relativeLayout_video_tou = (RelativeLayout) view.findViewById(R.id.video_tou);
        relativeLayout_video_detail_rl = (RelativeLayout) view.findViewById(R.id.video_detail_rl);
        // The WebView header is always inflated, but getData adds it to the list only in content
        // mode.
        headView = View.inflate(this, R.layout.videodetailactivity1_headl, null);
        mWebView = (WebView) headView.findViewById(R.id.news_webView);
        // rl, mWebView and the two head containers must be assigned before getData, which changes
        // their visibility and loads the page.
        rl = (RelativeLayout) findViewById(R.id.menu_title_main);
        title_back.setOnClickListener(this);
        // getData must run before initView. initView shows the values getData read, and the order
        // of the addHeaderView calls fixes the offset of 2 used in onItemClick.
        getData();
        initView();
        if (ksyMediaPlayer == null) {
            ksyMediaPlayer = new KSYMediaPlayer.Builder(getApplicationContext()).build();
        }
        mSurfaceHolder = video_sfv.getHolder();
        mSurfaceHolder.addCallback(mSurfaceCallback);
        //添加屏幕touch事件，切换播放控制栏的显示
        video_sfv.setOnTouchListener(mTouchListener);
        // Keeps the display awake while this surface is shown, in addition to the player's own
        // screen-on setting in surfaceCreated.
        video_sfv.setKeepScreenOn(true);
        ksyMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        ksyMediaPlayer.setOnCompletionListener(mOnCompletionListener);
        ksyMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        ksyMediaPlayer.setOnErrorListener(mOnErrorListener);
        ksyMediaPlayer.setOnSeekCompleteListener(mOnSeekCompletedListener);
        // The big play button is the only entry point into startVideo.
        video_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVideo();
            }
        });

        // Handles three codes. 0 redraws the seek bar and schedules the next redraw, 1 hides the
        // control panel, and 222 shows the comment count that getNewsDetialInfo fetched.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case UPDATE_SEEKBAR:
                        setVideoProgress(UPDATE_SEEKBAR);
                        break;
                    case HIDDEN_SEEKBAR:
                        mPlayerPanelShow = false;
                        mPlayerPanel.setVisibility(View.GONE);
                        if (showPlayerTitle) {
                            player_head.setVisibility(View.GONE);
                        }
                        break;
                    case 222:
                        // mComments is the server's integer turned into a string, so parseInt
                        // succeeds. Counts below 10 are padded with spaces: "7" becomes " 7 "
                        // while "12" stays "12". A count of zero hides the badge.
                        if (mComments.isEmpty() || mComments.equals("0")) {
                            del_num.setVisibility(View.GONE);
                        } else {
                            del_num.setVisibility(View.VISIBLE);
                            if (Integer.parseInt(mComments) < 10) {
                                del_num.setText(" " + mComments + " ");
                            } else {
                                del_num.setText(mComments);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // These four GET requests run at the same time, and their callbacks may arrive in any
        // order.
        downLoadList();
        cheacksave(mId);
        getNewsDetialInfo();
        addVideoClicks();
    }

    /**
     * Setting isEnd to false first lets surface touches toggle the panel at once. On the first
     * play the source is set and prepareAsync is called, and playback itself starts in onPrepared.
     * After an end, isReStart makes this simply resume.
     */
    private void startVideo() {
        isEnd = false;
        video_play.setVisibility(View.GONE);
        live_video_iv.setVisibility(View.GONE);
        video_sfv.setVisibility(View.VISIBLE);
        if (isReStart) {
            ksyMediaPlayer.start();
        } else {
            if (mVideoUrl != null) {
                try {
                    ksyMediaPlayer.setDataSource(mVideoUrl);
                    ksyMediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    isEnd = true;
                    video_play.setVisibility(View.VISIBLE);
                    live_video_iv.setVisibility(View.VISIBLE);
                    ToastUtil.showToast("播放地址错误");
                }
            } else {
                ToastUtil.showToast("播放地址错误");
            }
        }
        // The play/pause button gets its listener here rather than in initView.
        mPlayerStartBtn.setOnClickListener(mStartBtnListener);
    }

    /**
     * Showing the panel schedules its hide in three seconds. Hiding it by touch cancels the
     * pending hide, so a later show starts with a fresh timer.
     */
    private void dealTouchEvent(View view, MotionEvent motionEvent) {
        mPlayerPanelShow = !mPlayerPanelShow;
        if (mPlayerPanelShow) {
            mPlayerPanel.setVisibility(View.VISIBLE);
            if (showPlayerTitle) {
                player_head.setVisibility(View.VISIBLE);
            }
            Message msg = new Message();
            msg.what = HIDDEN_SEEKBAR;
            mHandler.sendMessageDelayed(msg, 3000);
        } else {
            mPlayerPanel.setVisibility(View.GONE);
            if (showPlayerTitle) {
                player_head.setVisibility(View.GONE);
            }
            mHandler.removeMessages(HIDDEN_SEEKBAR);
        }
    }

    /**
     * Pauses instead of stopping, so the prepared source can be resumed. setVideoProgress(0) reads
     * the current position, because 0 is not greater than 0, so the bar is not reset to zero. In
     * fullscreen the title bar is shown again.
     */
    private void videoPlayEnd() {
        isEnd = true;
        video_play.setVisibility(View.VISIBLE);
        live_video_iv.setVisibility(View.VISIBLE);
        if (ksyMediaPlayer != null) {
            ksyMediaPlayer.pause();
            setVideoProgress(0);
            isReStart = true;
        }
        if (fullscreen) {
            player_head.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reads the item fields from the Intent. ID, TITLE and Clicks have "" appended, so they are
     * never null; the other fields may be null.
     */
    private void getData() {
        Intent intent = getIntent();
        mId = intent.getStringExtra("ID") + "";
        mComments = intent.getStringExtra("COMMENTS");
        mImg = intent.getStringExtra("IMAGEURL");
        mTitle = intent.getStringExtra("TITLE") + "";

        mVideoUrl = intent.getStringExtra("VideoUrl");
        mSubTitle = intent.getStringExtra("SUBTITLE");
        mClick = intent.getStringExtra("Clicks") + "";
        mTime = intent.getStringExtra("Time");
        content = intent.getStringExtra("CONTENT");
        // Content mode hides every video view and shows the title bar rl. It loads the detail page
        // with header=0 into the WebView, with JavaScript enabled and the bridge exposed to the
        // page as JSInterface.
        if (content != null && !"".equals(content)) {
            rl.setVisibility(View.VISIBLE);
            video_rl.setVisibility(View.GONE);
            relativeLayout_video_tou.setVisibility(View.GONE);
            relativeLayout_video_detail_rl.setVisibility(View.GONE);
            url = "http://news-api.example/api/contents/detail?id=" + mId + "&header=0";
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.addJavascriptInterface(new JavascriptInterface(), "JSInterface");
            WebViewUtils.webloadUrl(mWebView, url, mContext);
            // Added before initView adds view, so headView sits at list position 0.
            mListView.addHeaderView(headView);
        }
    }

    /**
     * Captures the text before the caller clears the field. docomment reads this copy, so clearing
     * the EditText afterwards does not empty the request.
     */
    public void setcomment() {
        comment_contents = mEditText_xiepinglun.getText().toString();
        docomment();
    }

    /**
     * Rejects empty text; otherwise it hides the keyboard and sends the comment as a GET. The
     * comment count badge is not refreshed here.
     */
    public void docomment() {
        if (comment_contents.length() == 0) {
            ToastUtil.showToast("评论内容不能为空");
        } else {
            String emoji = comment_contents.trim();
            String backup = null;
            boolean isEmoji = EmojiChange.containsEmoji(emoji);
            try {
                // UTF-8 URL encoding turns spaces into '+' and percent-encodes non-ASCII
                // characters, so the text fits in a query parameter.
                backup = URLEncoder.encode(comment_contents.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            InputMethodManager imm = (InputMethodManager) mTextView_go.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mTextView_go.getApplicationWindowToken(), 0); //强制隐藏键盘

            // Sends the item id, the encoded text and the stored login token as query parameters.
            String url = "http://news-api.example/api/comments/create?content_id=" + mId
                    + "&content=" + backup + "&token=" + PreferencesUtil.getToken(mContext);
            RequestParams paramsGET = new RequestParams(url);
            x.http().get(paramsGET, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (StringUtil.isEmpty(result)) {
                        Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Gson gson = new Gson();
                    commentEntity = gson.fromJson(result, CommentEntity.class);

                    if (commentEntity == null) {
                        return;
                    }

                    // On status 200 the field is cleared. For any other status the server's
                    // message is shown. In both cases the writing panel closes and the footer
                    // returns.
                    if (commentEntity.getStatus_code() == 200) {
                        Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show();
                        mEditText_xiepinglun.setText("");
                        mLinearLayout_footer.setVisibility(View.VISIBLE);
                        mRelativeLayout_xiepinglun.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(mContext, commentEntity.getMessage() + "", Toast.LENGTH_SHORT).show();
                        mLinearLayout_footer.setVisibility(View.VISIBLE);
                        mRelativeLayout_xiepinglun.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Toast.makeText(mContext, "错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    Toast.makeText(mContext, "取消", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinished() {

                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Resumes the WebView only if onPause paused it, then clears the flag.
            if (isOnPause) {
                if (mWebView != null) mWebView.onResume();
                isOnPause = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server whether the item is already a favorite and sets savetype and the checkbox to
     * match.
     */
    private void cheacksave(String mId) {
        String url = "http://news-api.example/api/favorites/exist?content_id=" + mId
                + "&token=" + PreferencesUtil.getToken(mContext);

        RequestParams paramsGet = new RequestParams(url);
        org.xutils.x.http().get(paramsGet, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                CheckCodeEntity entity = gson.fromJson(result, CheckCodeEntity.class);
                if (entity != null) {
                    // 200 means it is a favorite and 404 means it is not. 401 means not logged in:
                    // the box is unchecked and savetype is left as it was. Any other code changes
                    // nothing.
                    switch (entity.getStatus_code()) {
                        case 200:
                            savetype = 1;
                            del_bt_2.setChecked(true);
                            break;
                        case 404:
                            savetype = 0;
                            del_bt_2.setChecked(false);
                            break;
                        case 401:     //未登录
                            del_bt_2.setChecked(false);
                            break;
                    }
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Fetches up to four related items for this id, with sort_type=1.
     */
    private void downLoadList() {
        // The loading view is hidden in onFinished, which xUtils calls after success, error or
        // cancel alike.
        mLoadingView.setVisibility(View.VISIBLE);
        String url = "http://news-api.example/api/contents/about?id=" + mId + "&limit=4&sort_type=1";
        RequestParams requestParams = new RequestParams(url);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (StringUtil.isEmpty(result)) {
                    Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                Gson gson = new Gson();
                FirstNewsListBean firstNewsListBean = gson.fromJson(result, FirstNewsListBean.class);

                if (firstNewsListBean == null) {
                    return;
                }

                int status_code = firstNewsListBean.getStatus_code();
                if (status_code == 200) {
                    // An empty list still installs an empty adapter, but also tells handler to
                    // hide the related-items bar.
                    if (firstNewsListBean.getData().size() == 0) {
                        Message msg = handler.obtainMessage();
                        msg.arg1 = 1;
                        handler.sendMessage(msg);
                    }
                    // The list is cleared and refilled in place, and a new adapter is set over it.
                    mLists.clear();
                    mLists.addAll(firstNewsListBean.getData());
                    videoFootListAdapter = new NewsFootListAdapter(mContext, mLists);
                    mListView.setAdapter(videoFootListAdapter);

                }

            }

            @Override
            public void onFinished() {
                mLoadingView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }
        });
    }

    /**
     * Shows the Intent values and wires the click listeners. Here the comment badge uses the raw
     * count, without the single-digit padding applied by the 222 message.
     */
    private void initView() {
        mVideoTitle.setText(mTitle);
        mVideoDetail.setText(mSubTitle);
        mVideoClicks.setText(mClick + "次播放");
        mVideoTime.setText(mTime + "发布");

        // Added after any headView from getData, so this is header 0 in video mode and header 1 in
        // content mode.
        mListView.addHeaderView(view);
        mListView.setOnItemClickListener(this);
        del_bt_1.setOnClickListener(this);
        del_bt_2.setOnClickListener(this);
        del_bt_3.setOnClickListener(this);
        myedt_pinglun.setOnClickListener(this);
        mTextView_cancel.setOnClickListener(this);
        mTextView_go.setOnClickListener(this);
        if (mComments != null && !mComments.isEmpty() && !mComments.equals("0")) {
            del_num.setVisibility(View.VISIBLE);
            del_num.setText(mComments);
        } else {
            del_num.setVisibility(View.GONE);
        }
        mPlayerSeekbar.setOnSeekBarChangeListener(mSeekBarListener);
        mPlayerSeekbar.setEnabled(true);
        // The poster is loaded only when an image URL was passed in; otherwise live_video_iv keeps
        // whatever the layout gives it.
        if (StringUtil.isNotEmpty(mImg)) {
            Picasso.with(mContext).load(mImg).fit().into(live_video_iv);
        }
        player_title.setText(mTitle);
    }

    /**
     * Each tap flips isHideLyout, toggling the description text and swapping the arrow image to
     * match.
     */
    @Event(R.id.video_hide_img)
    private void hideDetailLayout(View view) {
        isHideLyout = !isHideLyout;
        if (isHideLyout) {
            mVideoHideImg.setBackgroundResource(R.drawable.button_show_video_jieshao);
            mVideoDetail.setVisibility(View.GONE);
        } else {
            mVideoHideImg.setBackgroundResource(R.drawable.button_hide_video_jieshao);
            mVideoDetail.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Returns -1 without a player. A positive progress is shown as the position in milliseconds;
     * zero or less reads the player's position. Each call posts UPDATE_SEEKBAR one second later,
     * whose handling calls this again, so one call keeps the refresh going until onDestroy clears
     * the queue.
     */
    public int setVideoProgress(int progress) {
        if (ksyMediaPlayer == null) {
            return -1;
        }
        long currentPosition;
        long duration;
        if (progress > 0) {
            currentPosition = progress;
        } else {
            currentPosition = ksyMediaPlayer.getCurrentPosition();
        }
        duration = ksyMediaPlayer.getDuration();
        // With duration 95000 and position 30000, the bar gets max 95000 and progress 30000, and
        // both labels are formatted by Strings.millisToString. The int casts hold for values up to
        // Integer.MAX_VALUE milliseconds, about 24.8 days.
        mPlayerSeekbar.setMax((int) duration);
        mPlayerSeekbar.setProgress((int) currentPosition);
        total_time.setText(Strings.millisToString(duration));
        if (currentPosition >= 0) now_time.setText(Strings.millisToString(currentPosition));
        Message msg = new Message();
        msg.what = UPDATE_SEEKBAR;
        if (mHandler != null)
            mHandler.sendMessageDelayed(msg, 1000);
        return (int) currentPosition;
    }

    /**
     * Pauses the video and sets mPause with the play icon, so the button's next tap resumes. The
     * WebView is paused and isOnPause is set for onResume.
     */
    @Override
    protected void onPause() {
        if (ksyMediaPlayer != null) {
            ksyMediaPlayer.pause();
            mPause = true;
            mPlayerStartBtn.setImageResource(R.drawable.button_video_player);
        }
        super.onPause();
        try {
            if (mWebView != null) {
                mWebView.onPause();
                isOnPause = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * In fullscreen, back returns to the small player instead of leaving. Otherwise the player is
     * released before the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (fullscreen) {
            changeToXiao();
        } else {
            if (ksyMediaPlayer != null) {
                ksyMediaPlayer.release();
            }
            super.onBackPressed();
        }
    }

    /**
     * This private finish(View) overload calls the inherited no-argument finish(), not itself.
     */
    @Event(2131362516)
    private void finish(View view) {
        if (ksyMediaPlayer != null) {
            ksyMediaPlayer.release();
        }
        finish();
    }

    /**
     * Dispatches clicks from the footer, the comment panel and the title back button by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.del_bt_1:
                // Opens the comment list for this id, tagged with type "video".
                Intent intent = new Intent(mContext, Comment_Activity.class);
                intent.putExtra("ID", mId);
                intent.putExtra("type", "video");

                startActivity(intent);
                break;
            case R.id.del_bt_2:
                // A non-empty stored user name counts as logged in. When logged out, the box is
                // unchecked again, since clicking the CheckBox already toggled it.
                if (StringUtil.isNotEmpty(PreferencesUtil.getUserName(mContext))) {
                    if (savetype == 0) {
                        toCollect();
                    } else {
                        cancleCollect();
                    }
                } else {
                    del_bt_2.setChecked(false);
                    Toast.makeText(mContext, "请先登录噢！", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(mContext, LoginOrRegisterActivity.class));
                }
                break;
            case R.id.del_bt_3:
                setShareMessage();
                break;
            case R.id.myTextView_pinglun_cancel:
                mEditText_xiepinglun.setText("");
                mLinearLayout_footer.setVisibility(View.VISIBLE);
                mRelativeLayout_xiepinglun.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) mTextView_cancel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mTextView_cancel.getApplicationWindowToken(), 0); //强制隐藏键盘
                break;
            case R.id.myTextView_pinglun_go:
                setcomment();
                // Safe to clear right away, because setcomment has already copied the text.
                mEditText_xiepinglun.setText("");

                break;
            case R.id.myedt_pinglun:
                String userName = PreferencesUtil.getUserName(mContext);
                // A logged-in user gets the writing panel with focus and the soft keyboard;
                // everyone else is sent to login.
                if (userName != null && !"".equals(userName)) {
                    mLinearLayout_footer.setVisibility(View.GONE);
                    mRelativeLayout_xiepinglun.setVisibility(View.VISIBLE);
                    mEditText_xiepinglun.setFocusable(true);
                    mEditText_xiepinglun.setFocusableInTouchMode(true);
                    mEditText_xiepinglun.requestFocus();
                    InputMethodManager imm1 = (InputMethodManager) mEditText_xiepinglun.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.showSoftInput(mEditText_xiepinglun, 0);
                } else {
                    Toast.makeText(mContext, "请先登录噢！", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(mContext, LoginOrRegisterActivity.class));
                }
                break;
            case R.id.title_back:
                // Hides the keyboard before closing. The player is then released in onDestroy.
                InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(mEditText_xiepinglun.getWindowToken(), 0);
                finish();
                break;
        }
    }

    /**
     * Adds the item to favorites. Only status 200 changes savetype and checks the box; 404 and 405
     * only show a message.
     */
    private void toCollect() {
        String url = "http://news-api.example/api/favorites/create?content_id=" + mId
                + "&token=" + PreferencesUtil.getToken(mContext);

        RequestParams paramsGET = new RequestParams(url);
        x.http().get(paramsGET, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                CheckCodeEntity entity = gson.fromJson(result, CheckCodeEntity.class);
                if (entity != null) {
                    switch (entity.getStatus_code()) {
                        case 200:
                            savetype = 1;
                            del_bt_2.setChecked(true);
                            ToastUtil.showToast("收藏成功");
                            break;
                        case 404:
                            ToastUtil.showToast("收藏失败");
                            break;
                        case 405:
                            ToastUtil.showToast("收藏数量过多，请删除后再收藏");
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
     * Removes the favorite. Only status 200 resets savetype and unchecks the box; any other reply
     * changes nothing.
     */
    private void cancleCollect() {
        String url = "http://news-api.example/api/favorites/delete?content_id=" + mId
                + "&token=" + PreferencesUtil.getToken(mContext);

        RequestParams paramsGET = new RequestParams(url);
        x.http().get(paramsGET, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                CheckCodeEntity entity = gson.fromJson(result, CheckCodeEntity.class);
                if (entity != null && entity.getStatus_code() == 200) {
                    savetype = 0;
                    del_bt_2.setChecked(false);
                    ToastUtil.showToast("取消收藏");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
     * Builds a share entry from the item's share URL, title, subtitle and image, and opens it.
     */
    public void setShareMessage() {
        CommentShare commentShare = new CommentShare(this, "http://news-api.example/api/contents/share?id=" + mId, mTitle, mSubTitle, mImg);
        commentShare.shareMessage();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // 减去列表头部的数量
        if (content != null && !"".equals(content)) {
            // Content mode has two headers, headView and view. Tapping the first related row there
            // arrives as position 2 and maps to index 0; in video mode it arrives as position 1.
            position = position - 2;
        }else {
            position=position-1;
        }

        // A negative index means a header was tapped, so nothing happens.
        if (position >= 0) {
            // Opens the tapped item, then releases the player and closes this screen.
            ActivityUtils.startDetial(mContext, mLists.get(position), 1);
            if (ksyMediaPlayer != null) {
                ksyMediaPlayer.release();
            }
            finish();

        }
    }

    /**
     * Toggles between fullscreen and the small player.
     */
    @Event(2131362230)
    private void changeSrcreen(View view) {
        if (!fullscreen) {
            changeToDa();
        } else {
            changeToXiao();
        }
    }

    /**
     * Always returns to the small player.
     */
    @Event(2131362226)
    private void changeFanHui(View view) {
        changeToXiao();
    }

    /**
     * Switches the window to fullscreen landscape and makes the video area fill its parent. It
     * hides the list and footer, and sets showPlayerTitle so the title bar toggles with the panel.
     */
    private void changeToDa() {

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        video_rl.setLayoutParams(relativeParams);
        mListView.setVisibility(View.GONE);
        mLinearLayout_footer.setVisibility(View.GONE);
        fullscreen = true;
        showPlayerTitle = true;
        player_head.setVisibility(View.VISIBLE);
        player_scale.setBackgroundResource(R.drawable.button_video_play_banping);
        video_back.setVisibility(View.GONE);
    }

    /**
     * Undoes changeToDa: portrait orientation and window flags that force non-fullscreen. The
     * video area keeps its current width and gets a height of 210 dp converted to pixels.
     */
    private void changeToXiao() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) video_rl
                .getLayoutParams();
        relativeParams.height = Utils.dip2px(mContext, 210);
        video_rl.setLayoutParams(relativeParams);
        mListView.setVisibility(View.VISIBLE);
        mLinearLayout_footer.setVisibility(View.VISIBLE);
        fullscreen = false;
        showPlayerTitle = false;
        player_head.setVisibility(View.GONE);
        player_scale.setBackgroundResource(R.drawable.button_video_play_quanping);
        video_back.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the current comment count, which replaces the value passed in the Intent.
     */
    private void getNewsDetialInfo() {
        String url = "http://news-api.example/api/contents/info?id=" + mId;
        RequestParams paramsGET = new RequestParams(url);
        x.http().get(paramsGET, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (StringUtil.isEmpty(result)) {
                    Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                Gson gson = new Gson();
                NewsDetailInfo newsDetailInfo = gson.fromJson(result, NewsDetailInfo.class);

                if (newsDetailInfo == null) {
                    return;
                }

                if (newsDetailInfo.getStatus_code() == 200) {
                    // Appending the count to "" gives a digit string that the 222 message can
                    // parse.
                    mComments = "" + newsDetailInfo.getData().getComments();
                    Message msg = new Message();
                    msg.what = 222;
                    // The badge is redrawn through mHandler half a second later, on the main
                    // thread.
                    if (mHandler != null)
                        mHandler.sendMessageDelayed(msg, 500);

                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }
        });
    }


    /**
     * Pending messages are removed before the release, so the one-second refresh loop stops and no
     * message reaches a player that has been released. Cookies are removed after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (ksyMediaPlayer != null) {
            ksyMediaPlayer.release();
            ksyMediaPlayer = null;
        }
        super.onDestroy();
        WebViewUtils.removeCookie(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //        登录页返回后，已有token才同步cookies
        if (requestCode == 11) {
            // Request code 11 comes from the login started by the bridge. With a token present,
            // cookies are synced to the API host and the page is reloaded to pick up the login.
            if (!PreferencesUtil.getToken(mContext).isEmpty()) {
                WebViewUtils.synCookies(mContext, "http://news-api.example");
                mWebView.reload();
            }
        }
        //        以result状态为-1回来，扫描成功之后的返回值
        if (resultCode == Activity.RESULT_OK) {
            // A scan returns result_type 1 with the text, or 2 when the code could not be read.
            // Successful text goes through nhandler to reach the page.
            if (requestCode == WebViewUtils.CAMERREQUESTCODE) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        if (bundle.getInt("result_type") == 1) {
                            // 扫码成功
                            String result = bundle.getString("result_string");
                            Message msg = nhandler.obtainMessage();
                            msg.obj = result;
                            nhandler.sendMessage(msg);

                        } else if (bundle.getInt("result_type") == 2) {
                            Toast.makeText(mContext, "解析二维码失败", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }

    }

    Handler nhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String obj = (String) msg.obj;
            // 扫码内容作为JS字符串转义后传入，javascript:地址会被解码，故%也需转义
            String quoted = JSONObject.quote(String.valueOf(obj)).replace("%", "\\u0025");
            mWebView.loadUrl("javascript:getQrCode(" + quoted + ")");
        }
    };

    /**
     * Opens the QR scanner with an empty bundle. Its result comes back to onActivityResult under
     * CAMERREQUESTCODE.
     */
    private void toCaptureActivity() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        startActivityForResult(intent, WebViewUtils.CAMERREQUESTCODE);
    }


    /**
     * EasyPermissions handles the result and calls onPermissionsGranted or onPermissionsDenied
     * below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Camera permission granted after the bridge asked for it, so the scanner opens.
        if (requestCode == WebViewUtils.CAMERRESULTCODE) {
            toCaptureActivity();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == WebViewUtils.CAMERRESULTCODE) {
            Toast.makeText(mContext, "请手动打开权限", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Exposed to the detail page as JSInterface. Android calls its methods on a thread owned by
     * the WebView, not on the main thread.
     */
    private class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void businessJudgment(String msg) {

            // "1" opens the scanner, asking for camera permission first if it is missing. "2"
            // starts login with request code 11, which onActivityResult checks. Any other value is
            // ignored.
            switch (msg) {
                case "1":
                    if (EasyPermissions.hasPermissions(mContext, WebViewUtils.perms)) {
                        toCaptureActivity();
                    } else {
                        EasyPermissions.requestPermissions(VideoDetailActivity.this, "需要请求camera权限", WebViewUtils.CAMERRESULTCODE, WebViewUtils.perms);
                    }
                    break;
                case "2":
                    startActivityForResult(new Intent(mContext, LoginOrRegisterActivity.class), 11);
                    break;
            }
        }
    }

    /**
     * Sends a GET for this id's detail URL and ignores every outcome. Only the request itself has
     * an effect here.
     */
    private void addVideoClicks() {
        String url = "http://news-api.example/api/contents/detail?id=" + mId;
        RequestParams requestParams = new RequestParams(url);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}

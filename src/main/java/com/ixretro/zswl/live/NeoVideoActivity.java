/*
 * Plays one content item's video in an IjkVideoView with a danmaku overlay, and below it shows a
 * paged comment list, a comment editor, a like button and share actions, all driven by extras in
 * the launching Intent. onCreate injects the views and then runs a fixed sequence: init reads the
 * extras, fills the header and fetches the first comment page; initIjk sizes and starts the
 * player; findViews builds the DanmakuContext that initDanmaku then hands to the danmaku view;
 * finally the like count is loaded. newsContentBean, read in init, supplies the content id and
 * title used later for statistics, likes and sharing. The page and isRefresh fields control
 * comment paging, and timer2 with mHandler keeps the elapsed-time label current. Orientation
 * changes resize the player between a fixed portrait strip and full screen, and the lifecycle
 * callbacks pause, resume and release the player, the danmaku view and both timers.
 */
package com.ixretro.zswl.live;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenbefen.android.factory.util.statistics.CloudEvent;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.activity.Comment_Activity;
import com.ixretro.zswl.activity.HomeActivity;
import com.ixretro.zswl.activity.ZSNCApplication;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.adapter.VideoCommentListAdapter;
import com.ixretro.zswl.bean.ChartBean;
import com.ixretro.zswl.bean.CommentResp1Bean;
import com.ixretro.zswl.bean.CommonBean;
import com.ixretro.zswl.bean.CommonResponse;
import com.ixretro.zswl.bean.LikeCountRespBean;
import com.ixretro.zswl.bean.LiveInfoBean;
import com.ixretro.zswl.bean.NewsContentBean;
import com.ixretro.zswl.bean.SimpleRespBean;
import com.ixretro.zswl.media.IjkVideoView;
import com.ixretro.zswl.media.PlayerManager;
import com.ixretro.zswl.net.APIConstants;
import com.ixretro.zswl.net.HttpUtils;
import com.ixretro.zswl.userstat.UserStat;
import com.ixretro.zswl.utils.CommentShare;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.SoftKeyBoardListener;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.TimeUtils;
import com.ixretro.zswl.utils.ToastUtil;
import com.ixretro.zswl.utils.UrlUtils;
import com.ixretro.zswl.utils.ViewUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@ContentView(R.layout.activity_video_neo)
public class NeoVideoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The view that decodes and renders the video; play, pause, seek, the duration and the
     * current-position reads for the time label all go through it.
     */
    @ViewInject(R.id.video_content)
    IjkVideoView ijkPlayer;
    @ViewInject(R.id.table_layout)
    TableLayout mTableLayout;
    @ViewInject(R.id.danmaku_content)
    DanmakuView mDanmakuView;
    @ViewInject(R.id.tv_title)
    TextView mTvTitle;
    @ViewInject(R.id.tv_num)
    TextView mTvNum;
    @ViewInject(R.id.tv_content)
    TextView mTvContent;
    @ViewInject(R.id.iv_show)
    ImageView mIvShow;
    @ViewInject(R.id.rl_content)
    RelativeLayout mRlContent;
    @ViewInject(R.id.iv_content)
    ImageView mIvContent;
    @ViewInject(R.id.tv_starttime)
    TextView mTvStartTime;
    @ViewInject(R.id.tv_endtime)
    TextView mTvEndTime;
    @ViewInject(R.id.cb_danmaku)
    CheckBox mCbDanmaku;
    @ViewInject(R.id.cb_pause)
    CheckBox mCbPause;
    @ViewInject(R.id.cb_check)
    CheckBox mCbCheck;
    @ViewInject(R.id.loading_progress)
    ProgressBar mProgress;
    @ViewInject(R.id.seek_bar)
    SeekBar mSeekBar;
    @ViewInject(R.id.tv_loading)
    TextView mTvLoading;
    @ViewInject(R.id.rel_bottom)
    RelativeLayout mRlBottom;

    /**
     * Built in initIjk in live mode with the fitXY scale; its state listener drives the buffering
     * indicator and starts timer2, and changeOrientation switches its scale type.
     */
    private PlayerManager player;
    @ViewInject(R.id.rel_comm)
    RelativeLayout btnComment;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.myTextView_pinglun_cancel:
                // Cancel throws the draft away, brings back the bottom bar, closes the editor
                // overlay and hides the keyboard through the cancel view's window token.
                mEditText_xiepinglun.setText("");
                mRlBottom.setVisibility(View.VISIBLE);
                mRelativeLayout_xiepinglun.setVisibility(View.GONE);//隐藏输入框布局
                InputMethodManager imm1 = (InputMethodManager) mTextView_cancel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); //得到InputMethodManager的实例
                imm1.hideSoftInputFromWindow(mTextView_cancel.getApplicationWindowToken(), 0);//隐藏软键盘
                break;

            case R.id.myTextView_pinglun_go: //提交评论
                // The field is cleared as soon as the request is sent, without waiting for the
                // server reply handled in docomment.
                docomment(mEditText_xiepinglun.getText().toString());
                mEditText_xiepinglun.setText("");

                break;

            case R.id.myedt_pinglun: //点击了编辑框
                //未登录时先跳转登录
                if (StringUtil.isEmpty(PreferencesUtil.getTokenHoge(this))) {
                    Toast.makeText(this, "请先登录噢！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, LoginOrRegisterActivity.class);
                    startActivity(intent);

                } else {
                    // The small bottom bar is swapped for the full editor, which takes focus so
                    // that showSoftInput below has a focused target.
                    mRlBottom.setVisibility(View.GONE);
                    mRelativeLayout_xiepinglun.setVisibility(View.VISIBLE);//显示输入框布局
                    mEditText_xiepinglun.setFocusable(true);
                    mEditText_xiepinglun.setFocusableInTouchMode(true);
                    mEditText_xiepinglun.requestFocus();
                    // Text already typed in the bottom field carries over into the editor;
                    // keyBoardHide in onCreate copies it back the other way, so a draft survives
                    // closing the keyboard.
                    mEditText_xiepinglun.setText("" + myedt_pinglun.getText().toString());

                    InputMethodManager imm = (InputMethodManager) mEditText_xiepinglun.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); //得到InputMethodManager的实例
                    imm.showSoftInput(mEditText_xiepinglun, 0);//显示软键盘

                }
                break;
            case R.id.rel_like:
                on_btn_like();
                break;
            default:
                break;
        }
    }

    /**
     * Full-width comment editor overlay. It is shown only while the user writes, and is hidden
     * again on cancel, when the keyboard closes, on a switch to landscape and once the post
     * finishes.
     */
    @ViewInject(R.id.myRL_xiepinglun)
    private RelativeLayout mRelativeLayout_xiepinglun; //写评论的布局
    @ViewInject(R.id.myTextView_pinglun_cancel)
    private TextView mTextView_cancel; //写评论的关闭
    @ViewInject(R.id.myTextView_pinglun_go)
    private TextView mTextView_go; //写评论的发送
    @ViewInject(R.id.myedt_xiepinglun)
    private EditText mEditText_xiepinglun;
    //底部评论
    @ViewInject(R.id.myedt_pinglun)
    private EditText myedt_pinglun;
    @ViewInject(R.id.rel)
    RelativeLayout rel;
    @ViewInject(R.id.listview_1)
    private PullToRefreshListView listview;
    private String programs;
    private DanmakuContext mContext;
    /**
     * Chooses the playback and back-navigation branch: "live" is the only value for which initIjk
     * passes the URL to the player, and "live" and "broadcast" each have their own branch in
     * setClick and onBackPressed.
     */
    private String type = "";
    /**
     * Sent as cmid when a comment is posted, and passed as "ID" to Comment_Activity.
     */
    private int id = -1;
    /**
     * The content id used as cid for fetching comments and as content_id for posting them.
     */
    private int origin_id = -1;
    private int category_id = -1;
    /**
     * The last position the user dragged the seek bar to, in the same units as
     * ijkPlayer.getDuration(); it is applied only when the drag ends.
     */
    private int seek;
    private int flag = -1;
    private LiveInfoBean liveInfoBean;
    private String url_paht;
    private NewsContentBean newsContentBean;
    /**
     * Scheduled in setTimerCirculation once the danmaku view is prepared; timer2 is scheduled in
     * the player's onPlay. onDestroy cancels both.
     */
    private Timer timer;
    private Timer timer2;
    private String live_url;
    /**
     * init sets this to 3, which makes initIjk show the seek bar and both time labels.
     */
    private int state;
    private String member_name;
    private String avatar_url;
    private String img_url;
    @ViewInject(R.id.tv_content_time)
    TextView tv_content_time;
    @ViewInject(R.id.tv_content_view_num)
    TextView tv_content_view_num;
    @ViewInject(R.id.tv_culmn_num)
    TextView tv_culmn_num;
    private VideoCommentListAdapter adapter;
    private ChartBean liveRoom;
    private ChartBean liveRoom2;
    private String link;
    private String link_type;
    /**
     * handler runs runnable on the main thread to hide the mRlContent overlay five seconds after
     * it was last shown.
     */
    private Handler handler;
    private Runnable runnable;
    @ViewInject(R.id.del_bt_2)
    private CheckBox del_bt_2;
    @ViewInject(R.id.del_bt_3)
    private ImageView del_bt_3;
    @ViewInject(R.id.rel_like)
    private RelativeLayout rel_like;
    @ViewInject(R.id.btn_like)
    private ImageView btn_like;
    @ViewInject(R.id.tv_like_num)
    private TextView tv_like_num;
    private Dialog dialog;
    /**
     * The camera path needs both camera and storage permissions, while picking from the gallery
     * needs only storage access.
     */
    String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String[] perms1 = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * PHOTO_CAMERA and TAKE_CAMERA are the startActivityForResult request codes for the gallery
     * and the camera; PRM_WRITE and PRM_CAMERA are the EasyPermissions request codes.
     */
    private final int PHOTO_CAMERA = 4;
    private final int TAKE_CAMERA = 3;
    private Uri tempUri;
    private final int PRM_WRITE = 7;
    private final int PRM_CAMERA = 6;
    /**
     * Backing list shared by the adapter and downlist: refresh results replace its contents, and
     * load-more results are appended to it.
     */
    List<CommonBean> mLists = new ArrayList<>();

    private boolean isVisible = true;
    /**
     * Zero-based comment page. downlist asks for offset page*20, and page advances only after a
     * non-empty result, so after two loaded pages the next request uses offset 40.
     */
    private int page = 0;
    private int lastId;
    private String video_url;
    private int typeV = -1;
    private int typeSite = -1;
    private boolean isGetNew = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because every line after it touches an injected view.
        x.view().inject(this);
        StatusBarCompat.setStatusBarColor(this, Color.BLACK);
        // Keeps the display awake for as long as this window is in the foreground.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //点击评论
        myedt_pinglun.setOnClickListener(this);
        mTextView_cancel.setOnClickListener(this);
        mTextView_go.setOnClickListener(this);
        rel_like.setOnClickListener(this);

        // String concatenation turns a missing extra into the text "null" rather than a null
        // reference.
        programs = "" + getIntent().getStringExtra("programs");
        type = getIntent().getStringExtra("type");
        timer = new Timer();
        timer2 = new Timer();
        // The order matters: init sets url_paht and type, which initIjk reads, and findViews
        // creates mContext before initDanmaku passes it to prepare.
        init();
        initIjk();
        findViews();

        initDanmaku();
        runnable = new Runnable() {
            @Override
            public void run() {
                mRlContent.setVisibility(View.INVISIBLE);
            }
        };
        handler = new Handler(Looper.getMainLooper());
        // The info overlay hides itself five seconds after launch; tapping one of the video areas
        // in setClick shows it again and restarts this delay.
        handler.postDelayed(runnable, 5000);

        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NeoVideoActivity.this, Comment_Activity.class);
                Log.e("99999999", id + "");
                intent.putExtra("ID", id);
                intent.putExtra("type", "video");
                startActivity(intent);
            }
        });
        // Closing the keyboard in any way, including the back key, collapses the editor and copies
        // its text into the bottom field, so the draft is kept.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // 是竖屏
                if (Configuration.ORIENTATION_PORTRAIT == NeoVideoActivity.this.getResources().getConfiguration().orientation) {
                    mRlBottom.setVisibility(View.VISIBLE);
                }
                mRelativeLayout_xiepinglun.setVisibility(View.GONE);//隐藏输入框布局
                myedt_pinglun.setText("" + mEditText_xiepinglun.getText().toString());
                InputMethodManager imm = (InputMethodManager) mTextView_cancel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); //得到InputMethodManager的实例
                imm.hideSoftInputFromWindow(mTextView_cancel.getApplicationWindowToken(), 0);//隐藏软键盘

            }
        });

        // The count stays hidden until load_like_num receives a positive value, and the icon shows
        // the liked state stored in preferences for this content id.
        tv_like_num.setVisibility(View.GONE);
        if (PreferencesUtil.isLiked(this, newsContentBean.getOrigin_id(), "video")) {
            btn_like.setBackgroundResource(R.drawable.btn_like_on);
        }
        load_like_num();
    }

    /**
     * 相应控件的一些属性值 传过来
     */
    private void init() {
        // The "bundle" extra must contain a NewsContentBean under "content"; init reads it
        // straight away, and the stats, like and share code later in the class read it too.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        newsContentBean = (NewsContentBean) bundle.getSerializable("content");
        typeSite = getIntent().getIntExtra("typeSite",-1);
        id = getIntent().getIntExtra("id", -1);
        origin_id = getIntent().getIntExtra("origin_id", -1);
        category_id = getIntent().getIntExtra("category_id", -1);
        typeV = getIntent().getIntExtra("type1", -1);
        int num = getIntent().getIntExtra("num", 0);
        // A num extra of 0, or one that is missing, hides the column counter; otherwise its value
        // is shown.
        if (num == 0) {
            tv_culmn_num.setVisibility(View.GONE);
        } else {
            tv_culmn_num.setText(num + "");
        }

        state = 3;
        url_paht = getIntent().getStringExtra("url");

        member_name = getIntent().getStringExtra("member_name");
        avatar_url = getIntent().getStringExtra("avatar_url");

        link = getIntent().getStringExtra("link");
        link_type = getIntent().getStringExtra("link_type");

        live_url = getIntent().getStringExtra("live_url");
        String title = getIntent().getStringExtra("title");
        String Source = getIntent().getStringExtra("Source");
        String time = getIntent().getStringExtra("time");

        tv_content_time.setText(time);
        tv_content_view_num.setText(String.format("%d", newsContentBean.getClick_num()));

        mTvTitle.setText(title);
        mTvContent.setText(Source);
        mIvShow.setVisibility(View.GONE);
        mIvContent.setVisibility(View.GONE); //播放里的图片

        // The adapter is created over mLists, so downlist only needs to change that list and call
        // notifyDataSetChanged.
        adapter = new VideoCommentListAdapter(this, mLists);
        listview.setAdapter(adapter);

        // The first page is requested before the pull listener is attached; isRefresh starts as
        // true, so that result replaces the list.
        downlist();
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling from the top resets page to 0 and sets isRefresh so the result replaces
                // the list; pulling from the bottom keeps page and appends the result.
                PullToRefreshBase.Mode refreshingMode = listview.getCurrentMode();
                switch (refreshingMode) {
                    case PULL_FROM_START:
                        isRefresh = true;
                        page = 0;
                        downlist();
                        break;
                    case PULL_FROM_END:
                        isRefresh = false;
                        downlist();
                        break;
                }
            }
        });
        //点击分享
        del_bt_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share popup is anchored to the share icon and uses the content's title,
                // picture, brief, column, publish time and share URL.
                ViewUtils.sharePopWindow(NeoVideoActivity.this,del_bt_3,2,newsContentBean.getTitle(),newsContentBean.getIndex_pic(),
                        newsContentBean.getBrief(),newsContentBean.getColumn_name(),newsContentBean.getPublishTimeString(),
                        NeoVideoActivity.this.getClass().getName(), UserStat.formatContentId(newsContentBean.getOrigin_id(),"2"),
                        newsContentBean.getContent_urls().getShare(),newsContentBean.getOrigin_id());
            }
        });
        // Records the click and the start of the visit; onPause sends the same visit call again
        // with the last argument set to true.
        ZSNCApplication.getInstance().sendContent(this, String.valueOf(CloudEvent.click),
                newsContentBean.getTitle(), newsContentBean.getId(), newsContentBean.getContent_fromid(),
                newsContentBean.getColumn_id(), newsContentBean.getColumn_name(), newsContentBean.getBundle_id(),
                newsContentBean.getPublish_time_stamp(), newsContentBean.getContent_type());
        UserStat.sendVisitContentStat(this.getClass().getName(), newsContentBean.getTitle(),
                UserStat.formatContentId(newsContentBean.getOrigin_id(),"2"),
                newsContentBean.getColumn_name(), newsContentBean.getPublishTimeString(), false);
        UserStat.memberAccess(this, 2,  newsContentBean.getTitle(), url_paht, newsContentBean.getOrigin_id(),0, newsContentBean.getPublishTimeString());
    }

    // 请求评论列表
    public void downlist() {
        // Requests 20 comments for origin_id, starting at offset page*20; for example, page 3
        // gives offset 60.
        final String url = "https://mapi.video-portal.example/api/v1/comment.php?site_id=21&count=20&cid="+origin_id+"&app_uniqueid=video&offset="+page*20;
        Log.e("result",url);
        RequestParams entity = new RequestParams(url);
        x.http().get(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("评论的result",result);
                // An empty body shows a network error toast and returns without touching the list
                // or page.
                if (StringUtil.isEmpty(result)) {
                    Toast.makeText(NeoVideoActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                Gson gson = new Gson();
                // The body is parsed as a JSON array of CommonBean items.
                List<CommonBean> mList = gson.fromJson(result, new TypeToken<List<CommonBean>>() {
                }.getType());
                listview.setVisibility(View.VISIBLE);
                listview.onRefreshComplete();
                // An empty or null list leaves page unchanged, so the next pull asks for the same
                // offset again.
                if (mList != null && mList.size() > 0) {
                    if (isRefresh) {
                        mLists.clear();
                        mLists.addAll(mList);
                        // After a refresh the list has been replaced, so the adapter is set on the
                        // list view again.
                        listview.setAdapter(adapter);
                    } else {
                        mLists.addAll(mList);
                    }
                    page++;
                    adapter.notifyDataSetChanged();
                }
                listview.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // Every outcome ends the pull-to-refresh spinner, and onFinished also stops it.
                listview.onRefreshComplete();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

                listview.onRefreshComplete();
            }

            @Override
            public void onFinished() {

                listview.onRefreshComplete();
            }
        });
    }

    /**
     * When true, the next downlist result replaces mLists; when false, it is appended.
     */
    private boolean isRefresh = true;
    private void initIjk() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ijkPlayer.getLayoutParams();
        layoutParams.width = MyUtils.getScreenWidth(this);
        // The player height keeps a 414:233 ratio to the screen width; for example, a 1080 px wide
        // screen gives 1080*233/414 = 607 px in integer arithmetic.
        layoutParams.height = layoutParams.width * 233/414;
        ijkPlayer.setLayoutParams(layoutParams);
        ijkPlayer.setAspectRatio(0);
        ijkPlayer.setHudView(mTableLayout);
        String url_paht = this.url_paht;
        // The URI is set only for a non-empty URL and type "live"; start is still called below in
        // either case.
        if (url_paht != null && !url_paht.isEmpty() && type.equals("live")) {
            ijkPlayer.setVideoURI(Uri.parse(this.url_paht));
            Log.e("播放地址111", url_paht);
        }
        ijkPlayer.start();

        ijkPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {

                ToastUtil.showToast("ERROR");
                return false;
            }
        });

        // PlayerManager runs in live mode; its callbacks show the buffering text and pause the
        // danmaku while loading, and resume them when playback starts.
        player = new PlayerManager(this);
        player.live(true);
        player.setScaleType("fitXY");
        player.setPlayerStateListener(new PlayerManager.PlayerStateListener() {
            @Override
            public void onComplete() {
                ToastUtil.showToast("播放完成");
            }

            @Override
            public void onError() {
                ToastUtil.showToast("播放异常请重试");
            }

            @Override
            public void onLoading() {
                mProgress.setVisibility(View.VISIBLE);
                mTvLoading.setVisibility(View.VISIBLE);
                mTvLoading.setText("正在缓冲...");
                mDanmakuView.pause();
            }

            @Override
            public void onPlay() {
                mDanmakuView.resume();
                mProgress.setVisibility(View.GONE);
                mTvLoading.setVisibility(View.GONE);
                // The seek bar range is set to the player duration, and the end label shows the
                // same value formatted by TimeUtils.
                mSeekBar.setMax(ijkPlayer.getDuration());
                mTvEndTime.setText(TimeUtils.formatTime(Long.valueOf(ijkPlayer.getDuration())));
                // Each onPlay call adds another MyTask2 to timer2, starting at once and repeating
                // every 10 ms, until onDestroy cancels the timer.
                timer2.schedule(new MyTask2(), 0, 10);
                // Starts integral tracking for this content; onResume calls updateStat and onPause
                // calls endStat on the same object.
                _integralStat.stat(NeoVideoActivity.this, 1, newsContentBean.getTitle(), newsContentBean.getOrigin_id(), 1);
            }
        });

        if (state == 3) {
            mSeekBar.setVisibility(View.VISIBLE);
            mTvEndTime.setVisibility(View.VISIBLE);
            mTvStartTime.setVisibility(View.VISIBLE);
        } else {
            mSeekBar.setVisibility(View.GONE);
            mTvEndTime.setVisibility(View.GONE);
            mTvStartTime.setVisibility(View.GONE);
        }
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags are stored, so progress set by code does not change seek.
                if (b) {
                    seek = i;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek is applied only once the finger lifts, and it moves the player and the
                // danmaku timeline to the same position.
                ijkPlayer.seekTo(seek);
                mDanmakuView.seekTo((long) seek);
            }
        });

    }

    private void initDanmaku() {

        // The danmaku view is prepared with an empty parser and the context from findViews. Once
        // it is ready, the callback starts drawing and sets up the five-second timer, and the view
        // stays hidden until cb_danmaku is checked.
        if (mDanmakuView != null) {
            BaseDanmakuParser parser = getDefaultDanmakuParser();
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    // 准备好后开始播放弹幕并启动定时器
                    mDanmakuView.start();
                    NeoVideoActivity.this.setTimerCirculation();
                }
            });

            mDanmakuView.prepare(parser, mContext);
            mDanmakuView.enableDanmakuDrawingCache(true);
            mDanmakuView.hide();
        }

    }

    /**
     * The parser returns an empty Danmakus collection, so the view starts with no items.
     */
    public static BaseDanmakuParser getDefaultDanmakuParser() {
        return new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    private UserStat.IntegralStat _integralStat = new UserStat.IntegralStat();

    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts here only after an onPause that paused a prepared danmaku view, and
        // only if the user has not paused manually with cb_pause. On the first resume isPause is
        // still false, so nothing restarts here; playback was already started by initIjk.
        if (!mCbPause.isChecked() && isPause) {
            // The danmaku view is prepared here only if it is not prepared yet. The resume below
            // runs only if it is already prepared and paused.
            if (mDanmakuView != null && !mDanmakuView.isPrepared()) {
                initDanmaku();
            }
            if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
                mDanmakuView.resume();
            }
            ijkPlayer.start();
        }

        // Visit and integral statistics resume on every onResume, whatever the playback state.
        UserStat.xhw_sendContentStat(newsContentBean.getOrigin_id(), 2, "", false);
        _integralStat.updateStat();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused unconditionally, but isPause is set only when the danmaku view was
        // prepared, and onResume checks that flag.
        ijkPlayer.pause();
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();

            isPause = true;
        }
        UserStat.sendVisitContentStat(this.getClass().getName(), newsContentBean.getTitle(),
                UserStat.formatContentId(newsContentBean.getOrigin_id(),"2"),
                newsContentBean.getColumn_name(), newsContentBean.getPublishTimeString(), true);
        UserStat.xhw_sendContentStat(newsContentBean.getOrigin_id(), 2, "", true);
        _integralStat.endStat();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled before the release, so no timer task keeps posting to mHandler
        // for views that are being torn down.
        if (timer != null) {
            timer.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
        ReleasePlayer();
    }

    private void findViews() {

        // Right-to-left scrolling items are limited to 8 lines, and overlap prevention is on for
        // scrolling and top-fixed items.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>(16);
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 8); // 滚动弹幕最大显示8行

        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>(16);
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        // mContext has to exist before initDanmaku runs, because prepare receives it there;
        // onCreate calls findViews first for that reason.
        mContext = DanmakuContext.create();
        mContext.setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
        getDefaultDanmakuParser();
    }

    @Event(value = {R.id.iv_back, R.id.iv_full, R.id.cb_danmaku, R.id.cb_pause, R.id.cb_check, R.id.iv_show,
            R.id.rl_content, R.id.rl_loading, R.id.danmaku_content, R.id.iv_share, R.id.iv_add})
    private void setClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // In landscape, back returns to portrait instead of leaving the screen.
                if (Configuration.ORIENTATION_LANDSCAPE == this.getResources().getConfiguration().orientation) {
                    if (isVisible) {
                        mRlBottom.setVisibility(View.VISIBLE);
                    }
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    switch (type) {
                        case "live":
                            finish();
                            break;
                        case "broadcast":
                            // For "broadcast", the screen closes as in the live case.
                            finish();
                            break;
                        default:
                            // When the typeSite extra is 1, HomeActivity is started before this
                            // screen finishes; any other value just finishes.
                            if (typeSite == 1) {
                                startActivity(new Intent(this, HomeActivity.class));
                                finish();
                            } else {
                                finish();
                            }

                            break;
                    }

                }
                break;
            case R.id.iv_full:
                changeOrientation();
                break;

            case R.id.cb_danmaku:
                // The checkbox state directly decides whether the danmaku layer is drawn.
                if (mCbDanmaku.isChecked()) {
                    mDanmakuView.show();
                } else {
                    mDanmakuView.hide();
                }
                break;
            case R.id.cb_pause:
                // Pauses or resumes the player and the danmaku together; the checked state is also
                // read in onResume, so a manual pause lasts through a trip to the background.
                if (mCbPause.isChecked()) {
                    ijkPlayer.pause();
                    mDanmakuView.pause();
                } else {
                    ijkPlayer.start();
                    mDanmakuView.resume();
                }
                break;
            case R.id.cb_check:
                // Checking hides the title and source labels, and unchecking shows them again.
                if (mCbCheck.isChecked()) {
                    mTvContent.setVisibility(View.GONE);
                    mTvTitle.setVisibility(View.GONE);
                } else {
                    mTvContent.setVisibility(View.VISIBLE);
                    mTvTitle.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_show:
                Intent intent_1 = new Intent(this, WebActivity.class);
                intent_1.putExtra("link", link);
                intent_1.putExtra("type", "upload");
                startActivity(intent_1);
                break;
            // The three video areas share one toggle. Showing the overlay removes any pending hide
            // before posting a new one, so it always disappears five seconds after the latest tap
            // and not after an earlier one.
            case R.id.rl_content:
                if (mRlContent.getVisibility() == View.VISIBLE) {
                    mRlContent.setVisibility(View.INVISIBLE);
                } else {
                    mRlContent.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 5000);
                }
                break;

            case R.id.rl_loading:
                if (mRlContent.getVisibility() == View.VISIBLE) {
                    mRlContent.setVisibility(View.INVISIBLE);
                } else {
                    mRlContent.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 5000);
                }
                break;

            case R.id.danmaku_content:
                if (mRlContent.getVisibility() == View.VISIBLE) {
                    mRlContent.setVisibility(View.INVISIBLE);
                } else {
                    mRlContent.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 5000);
                }
                break;
            case R.id.iv_share:
                // Same share data as the share icon in init, but the popup is anchored to rel.
                ViewUtils.sharePopWindow(this,rel,2,newsContentBean.getTitle(),newsContentBean.getIndex_pic(),
                        newsContentBean.getBrief(),newsContentBean.getColumn_name(),newsContentBean.getPublishTimeString(),
                        NeoVideoActivity.this.getClass().getName(), UserStat.formatContentId(newsContentBean.getOrigin_id(),"2"),
                        newsContentBean.getContent_urls().getShare(),newsContentBean.getOrigin_id());

                break;
            case R.id.iv_add:
                gridViewDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Mirrors the iv_back case of setClick. For "broadcast", when liveInfoBean is set, the
        // result code 1 carries the video URL, title and image back to the caller before
        // finishing.
        if (Configuration.ORIENTATION_LANDSCAPE == this.getResources().getConfiguration().orientation) {
            if (isVisible) {
                mRlBottom.setVisibility(View.VISIBLE);
            }
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {

            switch (type) {
                case "live":
                    finish();
                    break;
                case "broadcast":
                    if (liveInfoBean != null) {
                        Intent intent = new Intent();
                        intent.putExtra("url", video_url);
                        intent.putExtra("title", liveInfoBean.getData().getTitle());
                        intent.putExtra("image", liveInfoBean.getData().getImage_url());
                        setResult(1, intent);
                    }
                    finish();
                    break;
                default:
                    if (typeSite == 1) {
                        startActivity(new Intent(this, HomeActivity.class));
                        finish();
                    } else {
                        finish();
                    }
                    break;
            }


        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Uses the display rotation rather than the configuration: 90 and 270 go full screen, 0
        // restores portrait, and 180 matches neither branch, so the layout stays as it was.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) { // 横屏
            // Player and danmaku view share one match-parent params object, so both fill the
            // screen.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            ijkPlayer.setLayoutParams(layoutParams);
            mDanmakuView.setLayoutParams(layoutParams);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mRlBottom.setVisibility(View.GONE);
            mRelativeLayout_xiepinglun.setVisibility(View.GONE);//隐藏输入框布局
            // The editor loses focusability while in landscape; it is made focusable again when
            // the bottom comment field is tapped in portrait.
            mEditText_xiepinglun.setFocusable(false);
            mEditText_xiepinglun.setFocusableInTouchMode(false);
            InputMethodManager imm1 = (InputMethodManager) mTextView_cancel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); //得到InputMethodManager的实例
            imm1.hideSoftInputFromWindow(mTextView_cancel.getApplicationWindowToken(), 0);//隐藏软键盘

        } else if (rotation == Surface.ROTATION_0) { // 竖屏
            // Portrait uses a fixed 203 dp height, not the width-based ratio from initIjk.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ijkPlayer.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = MyUtils.dp2px(203f, this);

            ijkPlayer.setLayoutParams(layoutParams);
            mDanmakuView.setLayoutParams(layoutParams);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mRlBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only requests the opposite orientation. The layout itself is changed in
     * onConfigurationChanged; here the PlayerManager scale is set to fitXY in portrait or 16:9 in
     * landscape.
     */
    public void changeOrientation() {
        if (Configuration.ORIENTATION_LANDSCAPE == this.getResources().getConfiguration().orientation) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (isVisible) {
                //竖屏显示
                mRlBottom.setVisibility(View.VISIBLE);
                player.setScaleType("fitXY");
            }
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mRlBottom.setVisibility(View.GONE);
            mRelativeLayout_xiepinglun.setVisibility(View.GONE);//隐藏输入框布局
            player.setScaleType("16:9");
        }
    }

    private class MyTask extends TimerTask {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    if (ijkPlayer != null) {
                        mTvStartTime.setText(TimeUtils.formatTime(Long.valueOf(ijkPlayer.getCurrentPosition())));
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 定时器方法
     */
    private void setTimerCirculation() {
        // First run after 1 ms, then at a fixed rate of every 5000 ms on timer's background
        // thread.
        timer.scheduleAtFixedRate(new MyTask(), 1, 5000);
    }

    private class MyTask2 extends TimerTask {
        @Override
        public void run() {
            // Runs on timer2's thread, so the label update is posted as message 2 to mHandler on
            // the main thread.
            mHandler.sendEmptyMessage(2);

            if (player != null) {
                mSeekBar.setProgress(player.getCurrentPosition());
            }


        }
    }

    /**
     * 释放某些资源
     */
    private void ReleasePlayer() {
        // The IjkVideoView is stopped and released, then PlayerManager is stopped and the danmaku
        // view released; onDestroy calls this after cancelling the timers.
        if (ijkPlayer != null) {
            ijkPlayer.stopPlayback();
            ijkPlayer.stopBackgroundPlay();
            ijkPlayer.release(true);
        }
        if (player != null) {
            player.stop();
        }
        // 释放弹幕控件
        if (mDanmakuView != null) {
            mDanmakuView.release();
        }
    }

    /**
     * Set in onPause once a prepared danmaku view has been paused; onResume requires it before
     * restarting playback.
     */
    private boolean isPause = false;


    /***
     * 加入分享的信息
     */
    public void setShareMessage() {
        String url = "http://share.video-portal.example/api/contents/share?id=" + id + "&header=0";
        CommentShare commentShare = new CommentShare(NeoVideoActivity.this, url, liveInfoBean.getData().getTitle(),
                liveInfoBean.getData().getSubtitle(), UrlUtils.addHomeUrl(liveInfoBean.getData().getImage_url()));
        commentShare.shareMessage();
    }

    private void addDanmaku(String content, boolean withBorder, long time) {
        BaseDanmaku danmAKu = mContext.mDanmakuFactory.createDanmaku(1);
        if (danmAKu == null || mDanmakuView == null) {
            return;
        }

        danmAKu.text = content;
        danmAKu.padding = 10;
        danmAKu.priority = 0;
        danmAKu.isLive = withBorder;
        danmAKu.setTime(time);
        float textsize = MyUtils.sp2px(this, 12);
        danmAKu.textSize = textsize;
        danmAKu.textColor = Color.WHITE;
        danmAKu.textShadowColor = Color.GRAY;

        mDanmakuView.addDanmaku(danmAKu);

    }

    /**
     * 选择拍照或相册的对话框
     */
    private void gridViewDialog() {
        View view = View.inflate(this, R.layout.theme_ask_pic_dialog, null);
        // The dialog is shown first and its content then replaced by the inflated layout; its
        // window is centred and 250 dp wide.
        dialog = new AlertDialog.Builder(this).show();
        dialog.setTitle("请选择");
        dialog.setContentView(view);

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = MyUtils.dip2px(this, 250);
        dialog.getWindow().setAttributes(attributes);

        Button camera_btn = (Button) view.findViewById(R.id.camera);
        Button photo_btn = (Button) view.findViewById(R.id.photo);
        Button cancel_btn = (Button) view.findViewById(R.id.pic_cancel);
        camera_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // With both permissions granted the camera opens at once; otherwise
                // EasyPermissions asks for them with request code PRM_CAMERA instead.
                if (EasyPermissions.hasPermissions(NeoVideoActivity.this, perms)) {
                    takeCamera();
                } else {
                    //第二个参数是被拒绝后再次申请该权限的解释
                    //第三个参数是请求码
                    //第四个参数是要申请的权限
                    EasyPermissions.requestPermissions(NeoVideoActivity.this, "需要相关手机权限", PRM_CAMERA, perms);
                }

            }
        });
        photo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The gallery opens only when storage access is already granted; otherwise it is
                // requested with PRM_WRITE.
                if (EasyPermissions.hasPermissions(NeoVideoActivity.this, perms1)) {
                    takePhoto();
                } else {
                    //第二个参数是被拒绝后再次申请该权限的解释
                    //第三个参数是请求码
                    //第四个参数是要申请的权限
                    EasyPermissions.requestPermissions(NeoVideoActivity.this, "需要读写权限", PRM_WRITE, perms1);
                }
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void takePhoto() {
        //调用相册
        Intent picture = new Intent();
        // Picks one image from external media storage, and the result comes back with request code
        // PHOTO_CAMERA.
        picture.setType("image/*");
        picture.setAction(Intent.ACTION_PICK);
        picture.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(picture, PHOTO_CAMERA);

    }

    private void takeCamera() {
        //调用相机
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(Environment.getExternalStorageDirectory(), "image.jpg");
        tempUri = Uri.fromFile(file);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
        startActivityForResult(camera, TAKE_CAMERA);
    }

    private String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            cursor.moveToFirst();
            data = cursor.getString(0);
            cursor.close();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        }
        return data;
    }


    /**
     * 评论
     */
    public void docomment(String msg) {
        InputMethodManager imm = (InputMethodManager) myedt_pinglun.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); //得到InputMethodManager的实例
        imm.hideSoftInputFromWindow(myedt_pinglun.getApplicationWindowToken(), 0);//隐藏软键盘

        try {
            // URL-encoding stops the text from breaking the query string; for example, "a b&c"
            // becomes "a+b%26c". If UTF-8 were unavailable the raw text would be used.
            msg = URLEncoder.encode(msg,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The comment statistic receives the text after it has been URL-encoded.
        UserStat.xhw_sendCommentStat( origin_id, 2, "", msg);

             // access_token must stay the last parameter, because the log line below cuts the URL
             // at its position.
             String url = "https://mapi.video-portal.example/api/v1/comment_create.php?" +
                    "site_id=21&app_uniqueid=video&content_id=" +
                    origin_id+"&cmid=" + id + "&content=" + msg +
                    "&access_token=" +
                    PreferencesUtil.getTokenHoge(this);

            RequestParams params = new RequestParams(url);
            // 日志中不输出 access_token
            Log.d(APIConstants.LOG_TAG, url.substring(0, url.indexOf("&access_token=")));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {

                    Log.d(APIConstants.LOG_TAG, "评论结果：" + s);
                    // 关闭输入框,显示底部布局
                    mRlBottom.setVisibility(View.VISIBLE);
                    mRelativeLayout_xiepinglun.setVisibility(View.GONE);//隐藏输入框布局
                    // The bottom bar and overlay are reset before the body is checked, so they
                    // close even when the reply is empty.
                    if (StringUtil.isEmpty(s)) {
                        Toast.makeText(NeoVideoActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The server answers in one of two shapes. A body containing "state" is a JSON
                    // array whose first CommonResponse must have state 0 for success; a body
                    // containing "ErrorCode" is a single CommentResp1Bean.
                    if (s.indexOf("state") >= 0) { //返回了 state
                        Gson gson = new Gson();
                        CommonResponse response = ((List<CommonResponse>) gson.fromJson(s, new TypeToken<List<CommonResponse>>() {
                        }.getType())).get(0);
                        Log.d(APIConstants.LOG_TAG, response.toString());
                        if (response != null && StringUtil.StrTrimInt(response.getState()) == 0) {
                            Toast.makeText(NeoVideoActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                            myedt_pinglun.setText("");
                            // Integral action 4 is used for a comment; a like in on_btn_like uses
                            // 5.
                            UserStat.integralStat(NeoVideoActivity.this, 4, newsContentBean.getTitle(), newsContentBean.getOrigin_id(), 1, 0);
                        } else {
                            Toast.makeText(NeoVideoActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (s.indexOf("ErrorCode") >= 0) { //返回了错误码
                            CommentResp1Bean response = new Gson().fromJson(s, CommentResp1Bean.class);
                            // NO_ACCESS_TOKEN means the stored session is no longer accepted, so
                            // all preferences are cleared and the login screen opens; any other
                            // error code only shows its text.
                            if (response != null && response.getErrorCode().equals("NO_ACCESS_TOKEN")) {
                                Toast.makeText(NeoVideoActivity.this, response.getErrorText(), Toast.LENGTH_SHORT).show();
                                myedt_pinglun.setText("");
                                PreferencesUtil.clearall(NeoVideoActivity.this);
                                Intent intent = new Intent(NeoVideoActivity.this, LoginOrRegisterActivity.class);
                                startActivity(intent);
                            } else {
                                Toast.makeText(NeoVideoActivity.this, response.getErrorText(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(NeoVideoActivity.this, "评论失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    Log.d(APIConstants.LOG_TAG, "onError: " + throwable.toString());
                    Toast.makeText(NeoVideoActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
                    // 关闭输入框,显示底部布局
                    mRlBottom.setVisibility(View.VISIBLE);
                    mRelativeLayout_xiepinglun.setVisibility(View.GONE);//隐藏输入框布局
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {
                    // A cancelled post only shows a toast and leaves the editor layout as it is.
                    Toast.makeText(NeoVideoActivity.this, "取消", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFinished() {
                }
            });


        }

    /**
     * 点赞次数
     */
    private void load_like_num() {
        // Builds the count query from origin_id and the fixed type "video"; for example, id 123
        // appends "&id=123&type=video".
        String url = String.format("%s&id=%d&type=%s", "https://crm.video-portal.example/api/likes/count?site_id=8",
                newsContentBean.getOrigin_id(), "video");
        Log.d(APIConstants.LOG_TAG, url);
        HttpUtils.get(url, new HttpUtils.HttpCallbback() {
            @Override
            public void onSuccess(String json) {
                Log.d(APIConstants.LOG_TAG, json);
                try {
                    LikeCountRespBean r = new Gson().fromJson(json, LikeCountRespBean.class);
                    // The count is shown only when the status is 200 and the liked value is above
                    // 0. A parse error is logged and leaves the label hidden, as onCreate left it.
                    if (r.getStatus_code() == 200) {
                        if (r.getData().getLiked() > 0) {
                            tv_like_num.setText(String.format("%d", r.getData().getLiked()));
                            tv_like_num.setVisibility(View.VISIBLE);
                        } else
                            tv_like_num.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 点赞
     */
    private void on_btn_like() {
        // A content id already marked as liked in preferences sends no request, so each content
        // can be liked once per stored preference state.
        if (PreferencesUtil.isLiked(this, newsContentBean.getOrigin_id(), "video")) {
            return;
        }
        // The like statistic is sent before the request, whatever the server later answers.
        UserStat.xhw_sendLikeStat(newsContentBean.getOrigin_id(), 2, "");

        // The title is URL-encoded before it is inserted into the query.
        String url = String.format("%s&id=%d&type=%s&title=%s", "https://crm.video-portal.example/api/likes/do?site_id=8",
                newsContentBean.getOrigin_id(), "video", Uri.encode(newsContentBean.getTitle()));
        Log.v(APIConstants.LOG_TAG, url);
        // Sent as a POST with an empty body; every parameter travels in the query string.
        HttpUtils.post(url, "", new HttpUtils.HttpCallbback() {
            @Override
            public void onSuccess(String json) {
                Log.d(APIConstants.LOG_TAG, json);
                try {
                    SimpleRespBean r = new Gson().fromJson(json, SimpleRespBean.class);
                    if (r.getStatus_code() == 200) {
                        btn_like.setBackgroundResource(R.drawable.btn_like_on);
                        // The new count is built from the number currently shown in tv_like_num.
                        // When the label is hidden, no count is shown and the new count is 1.
                        int like_cnt = tv_like_num.getVisibility() == View.VISIBLE
                                ? Integer.parseInt(tv_like_num.getText().toString()) + 1 : 1;
                        tv_like_num.setText(String.format("%d", like_cnt));
                        tv_like_num.setVisibility(View.VISIBLE);
                        // Marking the id as liked makes later taps return early and makes onCreate
                        // show the liked icon on the next visit.
                        PreferencesUtil.setLiked(NeoVideoActivity.this, newsContentBean.getOrigin_id(), "video");
                        ToastUtil.showToast("点赞成功！");
                        UserStat.integralStat(NeoVideoActivity.this, 5, newsContentBean.getTitle(), newsContentBean.getOrigin_id(), 1, 0);
                    } else
                        ToastUtil.showToast(r.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("操作失败！");
                }
            }

            @Override
            public void onFailure() {
                ToastUtil.showToast("操作失败！");
            }
        });
    }
}

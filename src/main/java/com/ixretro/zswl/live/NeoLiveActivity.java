/*
 * Plays a live stream, TV channel or radio broadcast in an IjkVideoView with a scrolling danmaku
 * overlay, and hosts tabs for live room, chat, Q&A, topic or programme listings, along with like,
 * favourite, share, text and picture comment actions. onCreate reads id, title and type from the
 * Intent, fixes the per-type like, statistics and share settings, then requests content info
 * (toAskUrl for "live", toTvUrl otherwise). That response reaches init, which builds the tab
 * fragments; for TV and broadcast it also wires playbill callbacks that swap the player URL. Once
 * the danmaku view reports prepared, a Timer posts message 1 to mHandler every 5 s; the first poll
 * loads the whole comment page and later polls ask only for comments newer than lastId. onPlay
 * starts a second timer that refreshes elapsed time and seek position every 10 ms, and onDestroy
 * cancels both timers and releases the players.
 */
package com.ixretro.zswl.live;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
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
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.activity.HomeActivity;
import com.ixretro.zswl.activity.ZSNCApplication;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.adapter.LivePagerAdapter;
import com.ixretro.zswl.bean.BaseBean;
import com.ixretro.zswl.bean.ChartBean;
import com.ixretro.zswl.bean.CheckCodeEntity;
import com.ixretro.zswl.bean.LikeCountRespBean;
import com.ixretro.zswl.bean.LiveInfoBean;
import com.ixretro.zswl.bean.SimpleRespBean;
import com.ixretro.zswl.bean.UploadBean;
import com.ixretro.zswl.bean.UploadBody;
import com.ixretro.zswl.emoji.EmojiBoard;
import com.ixretro.zswl.emoji.EmojiManager;
import com.ixretro.zswl.live.fragment.ChartListFragment;
import com.ixretro.zswl.live.fragment.LiveRoomFragment;
import com.ixretro.zswl.live.fragment.PlaybillFragment;
import com.ixretro.zswl.live.fragment.QuestionFragment;
import com.ixretro.zswl.live.fragment.WebFragment;
import com.ixretro.zswl.media.IjkVideoView;
import com.ixretro.zswl.media.PlayerManager;
import com.ixretro.zswl.net.APIConstants;
import com.ixretro.zswl.net.HttpUtils;
import com.ixretro.zswl.userstat.UserStat;
import com.ixretro.zswl.utils.CommentShare;
import com.ixretro.zswl.utils.ImageUtils;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.SoftKeyBoardListener;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.TimeUtils;
import com.ixretro.zswl.utils.ToastUtil;
import com.ixretro.zswl.utils.UrlUtils;
import com.ixretro.zswl.utils.ViewUtils;
import com.ixretro.zswl.view.PraiseView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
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

@ContentView(R.layout.activity_live_neo)
public class NeoLiveActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The view that actually renders video; URLs are set on it directly, while pause, seek and
     * release also go through it.
     */
    @ViewInject(R.id.video_content)
    IjkVideoView ijkPlayer;


    /**
     * Created in initIjk; its state callbacks drive the buffering indicator, danmaku pause and
     * resume and the seek controls, it starts playback for a user-picked playbill entry, and
     * MyTask2 reads its position to move the seek bar.
     */
    private PlayerManager player;

    /**
     * Comment overlay drawn over the video; it is prepared hidden in initDanmaku and only shown by
     * the comment switch in toAskUrl or the danmaku checkbox.
     */
    @ViewInject(R.id.danmaku_content)
    DanmakuView mDanmakuView;
    /**
     * Overlay of player controls; the delayed runnable hides it 5 s after creation and tapping the
     * video toggles it back, restarting that 5 s countdown.
     */
    @ViewInject(R.id.rl_content)
    RelativeLayout mRlContent;
    /**
     * Target of the floating-icon animation played when the like checkbox is ticked.
     */
    @ViewInject(R.id.praise_content)
    PraiseView mVlike;
    @ViewInject(R.id.iv_content)
    ImageView mIvContent;


    @ViewInject(R.id.tab_title)
    TabLayout mTabTitle;
    @ViewInject(R.id.vp_content)
    ViewPager mVpContent;
    /**
     * Like checkbox for the "live" type; it is disabled once a like is stored, so it cannot be
     * toggled off again.
     */
    @ViewInject(R.id.cb_like)
    CheckBox mCbLike;
    /**
     * Favourite checkbox; a click flips it first, and toCollect, cancleCollect and cheacksave then
     * set it to what the server reports.
     */
    @ViewInject(R.id.iv_collection)
    CheckBox mCbCollection;

    @ViewInject(R.id.tv_title)
    TextView mTvTitle;
    @ViewInject(R.id.tv_num)
    TextView mTvNum;
    @ViewInject(R.id.tv_content)
    TextView mTvContent;
    @ViewInject(R.id.loading_progress)
    ProgressBar mProgress;

    @ViewInject(R.id.tv_loading)
    TextView mTvLoading;
    @ViewInject(R.id.seek_bar)
    SeekBar mSeekBar;
    @ViewInject(R.id.cb_pause)
    CheckBox mCbPause;
    @ViewInject(R.id.tv_starttime)
    TextView mTvStartTime;
    @ViewInject(R.id.tv_endtime)
    TextView mTvEndTime;
    @ViewInject(R.id.cb_danmaku)
    CheckBox mCbDanmaku;
    /**
     * When ticked, hides the title and summary and, for TV and broadcast, the extra button row.
     */
    @ViewInject(R.id.cb_check)
    CheckBox mCbCheck;
    @ViewInject(R.id.iv_show)
    ImageView mIvShow;
    /**
     * Bottom input bar; hidden in landscape, while the comment panel is open and on tabs that have
     * no comment input.
     */
    @ViewInject(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    @ViewInject(R.id.et_content)
    EditText mEtContent;
    @ViewInject(R.id.iv_emoji)
    ImageView mIvEmoji;
    @ViewInject(R.id.iv_add)
    ImageView mIvAdd;
    /**
     * Like count for TV and broadcast; on_btn_like parses its text as an integer to show the
     * incremented count.
     */
    @ViewInject(R.id.tv_like_num)
    TextView tv_like_num;
    @ViewInject(R.id.btn_like)
    ImageView btn_like;

    @ViewInject(R.id.btn_share)
    ImageView btn_share;
    @ViewInject(R.id.rel)
    RelativeLayout rel;
    @ViewInject(R.id.rel_buttons)
    RelativeLayout rel_buttons;

    /**
     * One emoji board shared by both edit boxes; index decides which box receives the picked
     * emoji.
     */
    @ViewInject(R.id.input_emoji_board)
    EmojiBoard emojiBoard;

    @ViewInject(R.id.table_layout)
    TableLayout mTableLayout;

    /**
     * Full comment-writing panel that replaces the bottom bar while a comment is typed.
     */
    @ViewInject(R.id.myRL_xiepinglun)
    private RelativeLayout mRelativeLayout_xiepinglun;
    @ViewInject(R.id.myedt_xiepinglun)
    private EditText mEditText_xiepinglun;
    @ViewInject(R.id.myTextView_pinglun_cancel)
    private TextView mTextView_cancel;
    @ViewInject(R.id.myTextView_pinglun_go)
    private TextView mTextView_go;
    @ViewInject(R.id.iv_emoji1)
    ImageView mIvEmoji1;
    /**
     * Bound to the same view id as mRlBottom, so both fields hide or show the same layout.
     */
    @ViewInject(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    /**
     * Danmaku configuration built in findViews; initDanmaku passes it to prepare and addDanmaku
     * uses its factory, so findViews has to run before either.
     */
    private DanmakuContext mContext;
    /**
     * Latest info response, null until toAskUrl or toTvUrl succeeds; share and back handling check
     * it before reading its data.
     */
    private LiveInfoBean liveInfoBean;
    private String member_name;
    private Runnable runnable;
    private Handler handler;
    private Dialog dialog;
    private LivePagerAdapter adapter;
    /**
     * Set by onPause only when the danmaku view was prepared; onResume restarts video and danmaku
     * only while this is set.
     */
    private boolean isPause = false;
    /**
     * Content state taken from the info response; 3 selects timed danmaku placement from each
     * comment's diff_time and shows the seek controls.
     */
    private int state;
    private ChartBean liveRoom;
    private ChartBean liveRoom2;
    /**
     * Fallback stream from the info data, played when a playbill cannot supply a URL.
     */
    private String live_url;
    /**
     * Live URL for the "live" type; toAskUrl assigns it only while it is still null or empty.
     */
    private String url_paht;
    /**
     * URL most recently handed to the player from a playbill; onBackPressed returns it to the
     * caller for broadcasts.
     */
    private String video_url;
    /**
     * Content type from the Intent: "live", "tv" or "broadcast"; it chooses endpoints, tabs, like
     * handling and back behaviour.
     */
    private String type = "";
    private String typeName = "";
    /**
     * Content id from the Intent, -1 when absent; every request and statistic call carries it.
     */
    private int id = -1;
    private String title = "";
    private int typeV = -1;
    private int category_id = -1;
    /**
     * Last seek bar position dragged by the user, in ms; it is applied only when the drag ends.
     */
    private int seek = 0;
    /**
     * Tab switches from the info data; 0 adds the matching tab in init, and chat_switch 1 disables
     * the comment input.
     */
    private int live_switch = -1;
    private int chat_switch = -1;
    private int question_switch = -1;
    private int topic_switch = -1;
    private int news_switch = -1;
    /**
     * Like direction for setLike: 1 to like, 0 to unlike, set from the checkbox state before the
     * request.
     */
    private int flag = -1;
    private String link;
    private String link_type;
    /**
     * Reset to -1 in init; a value of 1 makes leaving or backing out open HomeActivity before
     * finishing.
     */
    private int typeSite = -1;
    /**
     * Camera plus storage permissions for taking a photo; perms1 holds storage only, for picking
     * from the gallery.
     */
    String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String[] perms1 = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private String img_url;
    private String avatar_url;
    private String image_url;
    /**
     * Id of the first comment in the most recent non-empty list; it is sent as last_id so polling
     * fetches only newer comments.
     */
    private int lastId;
    private String programs;
    /**
     * timer runs MyTask for comment polling and timer2 runs MyTask2 for playback progress;
     * onDestroy cancels both.
     */
    private Timer timer, timer2;

    /**
     * Request codes: PHOTO_CAMERA and TAKE_CAMERA are matched in onActivityResult, and PRM_WRITE
     * and PRM_CAMERA are passed to EasyPermissions.
     */
    private final int PHOTO_CAMERA = 4;
    private final int TAKE_CAMERA = 3;
    private final int PRM_WRITE = 7;  //读写权限
    private final int PRM_CAMERA = 6;   //照相机权限

    /**
     * Whether the selected tab shows the bottom bar, so returning to portrait can restore it only
     * where it belongs.
     */
    private boolean isVisible = true;
    /**
     * Starts at 0 and is only ever set to 1 by iv_emoji1, after which picked emoji go to the
     * comment panel instead of mEtContent.
     */
    private int index = 0;
    /**
     * Per-type settings fixed in onCreate: the like type key, the statistics type, the share
     * address and the integral target type.
     */
    private String _likeType = "";
    private int _us_type = 0;
    private String _us_prefix = "";
    private String _share_url = "";
    private int _targetType = 0;
    /**
     * Shared integral counter; onPlay reports to it with code 7 each time playback starts.
     */
    private UserStat.IntegralStat _integralStat = new UserStat.IntegralStat();


    /**
     * 表情输入键盘监听
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Re-renders the text with emoji spans. The listener is removed during setText because
        // setText would fire afterTextChanged again and recurse, and the selection is saved first
        // and restored afterwards because replacing the text moves the cursor.
        @Override
        public void afterTextChanged(Editable s) {
            int start = mEtContent.getSelectionStart();
            int end = mEtContent.getSelectionEnd();
            mEtContent.removeTextChangedListener(this);
            CharSequence ss = EmojiManager.parse(s.toString(), mEtContent.getTextSize());
            mEtContent.setText(ss, TextView.BufferType.SPANNABLE);
            mEtContent.setSelection(start, end);
            mEtContent.addTextChangedListener(this);
        }
    };

    private boolean isGetNew = false;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (isGetNew) {
                        getChartNewList();
                    } else {
                        getChartList();
                    }
                    break;
                case 2:
                    if (ijkPlayer != null) {
                        mTvStartTime.setText(TimeUtils.formatTime((long) ijkPlayer.getCurrentPosition()));
                    }
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Black status bar, then field injection, then keep-screen-on for the whole time the
        // activity is in front.
        StatusBarCompat.setStatusBarColor(this, Color.BLACK);
        x.view().inject(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A missing id stays -1 and is still sent to every request.
        id = getIntent().getIntExtra("id", -1);
        Log.d(APIConstants.LOG_TAG, "id=" + id);
        title = getIntent().getStringExtra("title");
        if (title == null) title = "";
        type = getIntent().getStringExtra("type");

        // Each type fixes the like key, statistics type, share address and integral target; TV and
        // broadcast hide rl_bottom, while live hides the extra button row.
        if (type.equals("broadcast")) {
            typeName = "广播";
            _likeType = "radio";
            _us_type = 5;
            _share_url = "https://cloud.example/ncrm/tv_share/tv_share.php";
            rl_bottom.setVisibility(View.GONE);
            _targetType = 4;
        } else if (type.equals("tv")) {
            typeName = "电视";
            _likeType = "tv";
            _us_type = 5;
            _share_url = "https://cloud.example/ncrm/tv_share/tv_share.php";
            rl_bottom.setVisibility(View.GONE);
            _targetType = 4;
        } else if (type.equals("live")) {
            typeName = "直播";
            _likeType = "live";
            rel_buttons.setVisibility(View.GONE);
            _us_type = 3;
            _share_url = "http://portal.example/api/contents/share?footer=0";
            _targetType = 2;
        }
        // Appends the content id and a fixed site_id of 8 to whichever share address was chosen.
        _share_url = MyUtils.addGetParams(_share_url, "id", id);
        _share_url = MyUtils.addGetParams(_share_url, "site_id", 8);
        Log.d(APIConstants.LOG_TAG, "share_url=" + _share_url);
        // Decimal string of the statistics type, for example "5" for TV and broadcast or "3" for
        // live.
        _us_prefix = String.format("%d", _us_type);

        Log.d(APIConstants.LOG_TAG, "type=" + type + " name=" + typeName);
        // Both timers exist before any callback can schedule on them; timer is used once danmaku
        // is prepared and timer2 on each onPlay.
        timer = new Timer();
        timer2 = new Timer();
        Log.d(APIConstants.LOG_TAG, "live oncreate: type=" + type);
        // Live content comes from the lives info endpoint, while TV and broadcast come from the
        // contents info endpoint.
        if (type.equals("live")) {
            toAskUrl(id);
        } else {
            toTvUrl(id);
        }

        // Order matters: findViews builds mContext, which initDanmaku passes to prepare, so
        // swapping these two would hand prepare a null context.
        initIjk();
        findViews();
        initDanmaku();

        // Hides the control overlay 5 s after start; tapping the video reuses this runnable to
        // hide it again.
        runnable = new Runnable() {
            @Override
            public void run() {
                mRlContent.setVisibility(View.INVISIBLE);
            }
        };
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, 5000);

        // These four views are handled by onClick(View), while the others are routed through the
        // @Event method setClick.
        mTextView_cancel.setOnClickListener(this);
        mTextView_go.setOnClickListener(this);
        mEtContent.setOnClickListener(this);
        mIvEmoji1.setOnClickListener(this);

        // 设置表情监听
        emojiBoard.setItemClickListener(new EmojiBoard.OnEmojiItemClickListener() {
            // The board sends "/DEL" for backspace, which is replayed as a delete key press; any
            // other value is inserted at the cursor and the board closes.
            @Override
            public void onClick(String url) {
                if (index == 1) {
                    if (url.equals("/DEL")) {
                        mEditText_xiepinglun.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        mEditText_xiepinglun.getText().insert(mEditText_xiepinglun.getSelectionStart(), url);
                        emojiBoard.setVisibility(View.GONE);
                    }
                } else {
                    if (url.equals("/DEL")) {
                        mEtContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        mEtContent.getText().insert(mEtContent.getSelectionStart(), url);
                        emojiBoard.setVisibility(View.GONE);
                    }
                }
            }
        });

        // TV and broadcast use the separate like button and a server-side count, so the count
        // starts hidden until load_like_num answers.
        if (type.equals("tv") || type.equals("broadcast")) {
            tv_like_num.setVisibility(View.GONE);
            if (PreferencesUtil.isLiked(this, id, _likeType))
                btn_like.setBackgroundResource(R.drawable.btn_like_on);
            load_like_num();
        }

        // Restores the stored like; once liked the checkbox is disabled so the same user cannot
        // unlike.
        if (PreferencesUtil.isLiked(this, id, _likeType)) {
            mCbLike.setChecked(true);
            mCbLike.setEnabled(false);
        } else {
            mCbLike.setChecked(false);
        }
        //软件盘的取消监听
        SoftKeyBoardListener.setListener(NeoLiveActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            // When the keyboard closes, the bottom bar returns in portrait only, the panel closes,
            // and the draft is copied into mEtContent so it is not lost.
            @Override
            public void keyBoardHide(int height) {
                if (Configuration.ORIENTATION_PORTRAIT == getResources().getConfiguration().orientation) {
                    mRlBottom.setVisibility(View.VISIBLE);
                }
                mRelativeLayout_xiepinglun.setVisibility(View.GONE);
                mEtContent.setText("" + mEditText_xiepinglun.getText().toString());
                InputMethodManager imm = (InputMethodManager) mTextView_cancel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mTextView_cancel.getApplicationWindowToken(), 0);
            }
        });
    }

    /**
     * 收藏
     */
    private void toCollect() {
        // Adds a favourite with the user token. 200 confirms the box, 404 clears stored login data
        // and opens login, 405 means the favourite limit was reached; other codes leave the box as
        // the user set it, and a network error unticks it.
        String url = "http://portal.example/api/favorites/create?content_id=" + id + "&token=" + PreferencesUtil.getTokenZscn(this);
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CheckCodeEntity fresp = new Gson().fromJson(result, CheckCodeEntity.class);
                if (fresp != null) {
                    switch (fresp.getStatus_code()) {
                        case 200:
                            mCbCollection.setChecked(true);
                            ToastUtil.showToast("收藏成功");
                            break;
                        case 404:
                            mCbCollection.setChecked(false);
                            PreferencesUtil.clearall(ZSNCApplication.getContext());
                            ToastUtil.showToast("登录超时,请重新登录");
                            startActivity(new Intent(NeoLiveActivity.this, LoginOrRegisterActivity.class));
                            break;
                        case 405:
                            mCbCollection.setChecked(false);
                            ToastUtil.showToast("收藏数量过多，请删除后再收藏");
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mCbCollection.setChecked(false);
                ToastUtil.showToast("网络连接失败，请重试");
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
     * 取消收藏
     */
    private void cancleCollect() {
        // Removes the favourite. 200 unticks the box and 404 forces login again; other codes and
        // network errors leave the box unticked as the click left it.
        String url = "http://portal.example/api/favorites/delete?content_id=" + id + "&token=" + PreferencesUtil.getTokenZscn(this);
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CheckCodeEntity fresp = new Gson().fromJson(result, CheckCodeEntity.class);
                if (fresp != null) {
                    switch (fresp.getStatus_code()) {
                        case 200:
                            mCbCollection.setChecked(false);
                            ToastUtil.showToast("取消收藏");
                            break;
                        case 404:
                            ToastUtil.showToast("登录超时,请重新登录");
                            PreferencesUtil.clearall(ZSNCApplication.getContext());
                            startActivity(new Intent(NeoLiveActivity.this, LoginOrRegisterActivity.class));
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
     * Like toggle for the "live" checkbox, skipped once a like is stored. Note the like statistic
     * uses a fixed type 3 here rather than _us_type.
     */
    private void setLike() {
        if (PreferencesUtil.isLiked(this, id, _likeType)) return;

        String url = "http://portal.example/api/contents/ncrm_like?id=" + id + "&flag=" + flag;
        UserStat.xhw_sendLikeStat(id, 3, "");
        Log.d(APIConstants.LOG_TAG, url);

        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CheckCodeEntity fresp = new Gson().fromJson(result, CheckCodeEntity.class);
                if (fresp != null) {
                    switch (fresp.getStatus_code()) {
                        // With flag 1, success locks the box, stores the like and awards integral
                        // code 5; with flag 0 it removes the stored like.
                        case 200:
                            if (flag == 1) {
                                mCbLike.setEnabled(false);
                                ToastUtil.showToast("点赞成功！");
                                PreferencesUtil.setLiked(NeoLiveActivity.this, id, _likeType);

                                UserStat.integralStat(NeoLiveActivity.this, 5, title, id, _targetType, 0);
                            } else {
                                ToastUtil.showToast("取消点赞");
                                PreferencesUtil.removeLike(NeoLiveActivity.this, id, _likeType);
                            }

                            break;
                        case 404:
                            mCbLike.setChecked(false);
                            ToastUtil.showToast("登录超时,请重新登录");
                            PreferencesUtil.clearall(ZSNCApplication.getContext());
                            startActivity(new Intent(NeoLiveActivity.this, LoginOrRegisterActivity.class));
                            break;
                        default:
                            ToastUtil.showToast(fresp.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Restores the pre-click state: a failed like (flag 1) unticks the box and a
                // failed unlike ticks it again.
                mCbLike.setChecked(flag != 1);
                ToastUtil.showToast("操作失败！");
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
     * Builds the tabs from the info response. All switches, the link data and the live URL are
     * copied into fields first, because the playbill callbacks and later taps read them.
     */
    private void init(LiveInfoBean liveInfoBean) {

        LiveInfoBean.Data data = liveInfoBean.getData();
        Log.d(APIConstants.LOG_TAG, liveInfoBean.toString());

        typeSite = -1;
        typeV = -1;
        Log.d(APIConstants.LOG_TAG, "" + typeV);
        live_switch = data.getLive_switch();
        chat_switch = data.getChat_switch();
        question_switch = data.getQuestion_switch();
        topic_switch = data.getTopic_switch();
        news_switch = data.getNews_switch();
        state = data.getState();
        member_name = data.getMember_name();
        avatar_url = data.getAvatar_url();
        image_url = data.getImage_url(); //sharepopwindow需要
        link = data.getLink();
        link_type = data.getLink_type();
        live_url = data.getLive_url();

        // Parallel lists handed to LivePagerAdapter; for TV and broadcast no titles are added,
        // only one playbill fragment.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Starts an asynchronous favourite check; its answer arrives after the tabs are built.
        cheacksave();
        switch (type) {
            case "live":
                mIvShow.setVisibility(View.GONE);
                if (typeV == 1) {
                    fragments.add(getChartListFragment());
                    String[] name = data.getNav_titles().toArray(new String[data.getNav_titles().size()]);
                    if (name.length > 1) {
                        titles.add(name[1]);
                    }
                } else {
                    // Each switch equal to 0 adds a tab, in the order live room, chat, Q&A, topic.
                    // For example, live 0, chat 1, question 0 and topic 1 give the tabs live room
                    // and Q&A, with comment input disabled.
                    if (live_switch == 0) {
                        LiveRoomFragment fragment = new LiveRoomFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", id);
                        bundle.putString("url", avatar_url);
                        bundle.putString("name", member_name);
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                        titles.add("直播室");
                    }
                    if (chat_switch == 0) {
                        fragments.add(getChartListFragment());
                        titles.add("聊天室");
                    }
                    // A chat switch of 1 disables the text box, emoji and picture buttons and
                    // shows a notice in the text box.
                    if (chat_switch == 1) {
                        mEtContent.setText("暂未开启评论功能");
                        mEtContent.setEnabled(false);
                        mIvEmoji.setEnabled(false);
                        mIvAdd.setEnabled(false);
                    }
                    if (question_switch == 0) {
                        QuestionFragment fragment = new QuestionFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", id);
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                        titles.add("问答");
                    }
                    if (topic_switch == 0) {
                        fragments.add(getWebFramgent());
                        titles.add("话题");
                    }

                }
                mIvContent.setVisibility(View.GONE);
                break;
            // Broadcast picks its programme list by looking up the station title and shows the
            // station image in place of video artwork.
            case "broadcast":
                mIvShow.setVisibility(View.GONE);
                mRlBottom.setVisibility(View.GONE);
                img_url = data.getImage_url();
                programs = getProgramsList(data.getTitle());
                PlaybillFragment broadcastPlaybill = getPlaybillFragment("broadcast");
                mTvNum.setVisibility(View.INVISIBLE);
                fragments.add(broadcastPlaybill);
                Glide.with(this).load(UrlUtils.addHomeUrl(img_url)).into(mIvContent);
                mIvContent.setVisibility(View.VISIBLE);
                break;
            case "tv":
                mIvShow.setVisibility(View.GONE);
                mRlBottom.setVisibility(View.GONE);
                // TV passes the info link as the programme list and hides the participant count.
                programs = data.getLink();
                PlaybillFragment tvPlaybill = getPlaybillFragment("tv");
                mTvNum.setVisibility(View.GONE);
                fragments.add(tvPlaybill);
                mIvContent.setVisibility(View.GONE);
                break;
        }
        adapter = new LivePagerAdapter(getSupportFragmentManager(), fragments, type, titles);

        mVpContent.setAdapter(adapter);
        mTabTitle.setupWithViewPager(mVpContent);
        // Keeps the tab strip scrolled so the selected tab stays in view.
        mTabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTabTitle.setScrollPosition(tab.getPosition(), 0, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // TV and broadcast show the input bar only on page 1; live shows it on pages 0 and 1.
            // For example, live tabs live room, chat and Q&A show it on the first two pages and
            // hide it on Q&A. isVisible records the choice for later orientation changes.
            @Override
            public void onPageSelected(int position) {
                if (type.equals("tv") || type.equals("broadcast")) {
                    if (1 == position) {
                        mRlBottom.setVisibility(View.VISIBLE);
                        isVisible = true;
                    } else {
                        isVisible = false;
                        mRlBottom.setVisibility(View.GONE);
                    }
                } else {
                    if (0 == position || 1 == position) {
                        mRlBottom.setVisibility(View.VISIBLE);
                        isVisible = true;
                    } else {
                        isVisible = false;
                        mRlBottom.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Topic tab; it always receives type "live" and the content id.
     */
    private WebFragment getWebFramgent() {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "live");
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Playbill tab with three callbacks: the first URL found starts playback, a lookup failure
     * falls back to live_url without an explicit start, and a user selection starts through
     * player. In both URL callbacks, a full URL longer than 48 characters shows the seek controls
     * and a shorter one hides them.
     */
    private PlaybillFragment getPlaybillFragment(String type) {
        PlaybillFragment fragment = new PlaybillFragment();
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        arguments.putString("programs", programs);
        arguments.putInt("id", id);
        fragment.setArguments(arguments);
        // Runs when the playbill resolves its first entry; the URL is remembered in video_url for
        // the broadcast back result.
        fragment.getFirstUrl(new PlaybillFragment.GetFirstLiveUrl() {
            @Override
            public void getUrl(String url) {
                Log.v(APIConstants.LOG_TAG, "节目单:" + url);
                video_url = url;
                ijkPlayer.setVideoURI(Uri.parse(UrlUtils.addHomeUrl(url)));
                ijkPlayer.start();
                if (Uri.parse(UrlUtils.addHomeUrl(url)).toString().length() > 48) {
                    mSeekBar.setVisibility(View.VISIBLE);
                } else {
                    mSeekBar.setVisibility(View.GONE);
                }
                mDanmakuView.resume();
            }
        });
        // With no playbill URL, plays live_url and keeps the seek bar hidden.
        fragment.getUrlFailed(new PlaybillFragment.GetUrlFailed() {
            @Override
            public void getUrl() {
                video_url = live_url;
                ijkPlayer.setVideoURI(Uri.parse(UrlUtils.addHomeUrl(live_url)));
                mSeekBar.setVisibility(View.GONE);
                mDanmakuView.resume();
            }
        });
        // Runs when the user picks an entry; unlike the first-URL callback it also toggles the
        // start and end time labels.
        fragment.getUrl(new PlaybillFragment.GetSelectLiveUrl() {
            @Override
            public void getUrl(String url) {
                video_url = url;
                ijkPlayer.setVideoURI(Uri.parse(UrlUtils.addHomeUrl(url)));

                player.start();
                if (Uri.parse(UrlUtils.addHomeUrl(url)).toString().length() > 48) {
                    mSeekBar.setVisibility(View.VISIBLE);
                    mTvEndTime.setVisibility(View.VISIBLE);
                    mTvStartTime.setVisibility(View.VISIBLE);
                } else {
                    mSeekBar.setVisibility(View.GONE);
                    mTvEndTime.setVisibility(View.GONE);
                    mTvStartTime.setVisibility(View.GONE);
                }
                mDanmakuView.resume();
                Log.d("PLAY_BILL_CONTENT", "-----Neo-live:" + Uri.parse(UrlUtils.addHomeUrl(url)));
            }
        });
        return fragment;
    }

    private ChartListFragment getChartListFragment() {
        ChartListFragment fragment = new ChartListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化播放器
     */
    private void initIjk() {
        // Sizes the video to the full screen width with height width*233/414; for example a width
        // of 1080 gives 251640/414 = 607 px after integer division.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ijkPlayer.getLayoutParams();
        params.width = MyUtils.getScreenWidth(this);
        params.height = params.width * 233 / 414;
        ijkPlayer.setLayoutParams(params);
        ijkPlayer.setAspectRatio(0);
        ijkPlayer.setHudView(mTableLayout);
        // Plays here only when a live URL is already set; otherwise toAskUrl assigns url_paht and
        // sets the URI when info arrives.
        if (url_paht != null && !url_paht.isEmpty() && type.equals("live"))
            ijkPlayer.setVideoURI(Uri.parse(UrlUtils.addHomeUrl(url_paht)));
        ijkPlayer.start();
        ijkPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                ToastUtil.showToast("ERROR");
                return false;
            }
        });


        // PlayerManager runs in live mode and starts with fitXY scaling; changeOrientation
        // switches it to "16:9" in landscape.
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

            // Buffering shows the loading indicator and pauses danmaku so comments stop scrolling
            // while the video stalls.
            @Override
            public void onLoading() {
                mProgress.setVisibility(View.VISIBLE);
                mTvLoading.setVisibility(View.VISIBLE);
                mTvLoading.setText("正在缓冲...");
                mDanmakuView.pause();
            }

            // On play, the seek bar max becomes the duration in ms. A positive duration shows the
            // seek controls and end time; a duration of 0 or less hides them. Each call schedules
            // another MyTask2 on timer2 with a 10 ms period and reports integral code 7.
            @Override
            public void onPlay() {
                Log.d(APIConstants.LOG_TAG, "onPlay");
                mDanmakuView.resume();
                mProgress.setVisibility(View.GONE);
                mTvLoading.setVisibility(View.GONE);
                mSeekBar.setMax((int) ijkPlayer.getDuration());
                if (ijkPlayer.getDuration() > 0) {
                    mSeekBar.setVisibility(View.VISIBLE);
                    mTvStartTime.setVisibility(View.VISIBLE);
                    mTvEndTime.setVisibility(View.VISIBLE);
                    mTvEndTime.setText(TimeUtils.formatTime((long) ijkPlayer.getDuration()));
                } else {
                    mSeekBar.setVisibility(View.GONE);
                    mTvStartTime.setVisibility(View.GONE);
                    mTvEndTime.setVisibility(View.GONE);
                }
                timer2.schedule(new MyTask2(), 0, 10);

                _integralStat.stat(NeoLiveActivity.this, 7, title, id, _targetType);
            }
        });

        // Initial seek control visibility from state, where 3 shows them; onPlay later overrides
        // this from the real duration.
        if (state == 3) {
            mSeekBar.setVisibility(View.VISIBLE);
            mTvEndTime.setVisibility(View.VISIBLE);
            mTvStartTime.setVisibility(View.VISIBLE);
        } else {
            mSeekBar.setVisibility(View.GONE);
            mTvEndTime.setVisibility(View.GONE);
            mTvStartTime.setVisibility(View.GONE);
        }
        // Only drags by the user update seek, so MyTask2's programmatic progress updates are
        // ignored. On release, video and danmaku are both moved to the same ms position so
        // comments line up with the video.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser)
                    seek = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ijkPlayer.seekTo(seek);
                mDanmakuView.seekTo((long) seek);
            }
        });
    }

    /**
     * 获取播放地址
     */
    private void toAskUrl(int id) {
        // Fetches live info. On 200 it fills title, summary and participant count, builds the
        // tabs, shows danmaku only when comment_switch is 0, and sets the live URL once; without a
        // live URL it hides the loader and shows the poster image.
        RequestParams params = new RequestParams("http://portal.example/api/lives/info?id=" + id);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                liveInfoBean = new Gson().fromJson(result, LiveInfoBean.class);
                if (liveInfoBean.getStatus_code() == 200) {
                    title = liveInfoBean.getData().getTitle();
                    mTvTitle.setText(liveInfoBean.getData().getTitle());
                    mTvContent.setText(liveInfoBean.getData().getSummary());
                    mTvNum.setText(liveInfoBean.getData().getClicks() + "参与");
                    init(liveInfoBean);

                    if (liveInfoBean.getData().getComment_switch() == 0) {
                        mCbDanmaku.setChecked(true);
                        mDanmakuView.show();
                    } else {
                        mDanmakuView.hide();
                    }

                    Log.d(APIConstants.LOG_TAG, "live_url=" + liveInfoBean.getData().getLive_url());
                    Log.d(APIConstants.LOG_TAG, "video_url=" + liveInfoBean.getData().getVideo_url());
                    if (url_paht == null || url_paht.isEmpty()) {
                        if (liveInfoBean.getData().getLive_url() != null && !liveInfoBean.getData().getLive_url().isEmpty()) {
                            url_paht = liveInfoBean.getData().getLive_url();
                            ijkPlayer.setVideoURI(Uri.parse(UrlUtils.addHomeUrl(url_paht)));
                        } else {
                            mProgress.setVisibility(View.GONE);
                            mTvLoading.setVisibility(View.GONE);
                            Glide.with(NeoLiveActivity.this).load(UrlUtils.addHomeUrl(liveInfoBean.getData().getPoster_url())).into(mIvContent);
                            mIvContent.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
     * 获取电视地址
     */
    private void toTvUrl(int id) {
        // Fetches TV or broadcast info; on 200 it fills title and summary and builds the tabs,
        // which then supply the video URL through the playbill callbacks.
        RequestParams params = new RequestParams("http://portal.example/api/contents/info?id=" + id);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                liveInfoBean = new Gson().fromJson(result, LiveInfoBean.class);
                if (liveInfoBean.getStatus_code() == 200) {
                    title = liveInfoBean.getData().getTitle();
                    mTvTitle.setText(liveInfoBean.getData().getTitle());
                    mTvContent.setText(liveInfoBean.getData().getSummary());
                    Log.e("55555555", liveInfoBean.getData().getTitle());
                    init(liveInfoBean);
                    switch (liveInfoBean.getData().getComment_switch()) {
                        case 0:
                            break;
                        case 1:
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("错误信息", ex.toString());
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
     * Maps the three known broadcast station titles to their programme-guide JSON; any other title
     * yields "", which is then passed to the playbill as its programme list.
     */
    private String getProgramsList(String name) {
        switch (name) {
            case "南昌交通广播":
                return "http://media.example/39DVcpv/epg.json";
            case "经济生活频率":
                return "http://media.example/S01iY7g/epg.json";
            case "新闻综合频率":
                return "http://media.example/lj3NRe2/epg.json";
            default:
                return "";
        }
    }


    /**
     * 检查收藏
     */
    private void cheacksave() {
        // Asks whether the content is already a favourite: 200 ticks the box, 401 and 404 untick
        // it, and other codes and errors leave it unchanged.
        String url = "http://portal.example/api/favorites/exist?content_id=" + id + "&token=" + PreferencesUtil.getTokenZscn(NeoLiveActivity.this);
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CheckCodeEntity fresp = new Gson().fromJson(result, CheckCodeEntity.class);
                if (fresp != null) {
                    switch (fresp.getStatus_code()) {
                        case 200:
                            mCbCollection.setChecked(true);
                            break;
                        case 401:
                            mCbCollection.setChecked(false);
                            break;
                        case 404:
                            mCbCollection.setChecked(false);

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
     * Reports leaving the room, then finishes whether the request succeeds or fails, opening
     * HomeActivity first when typeSite is 1.
     */
    private void toLeave() {
        RequestParams params = new RequestParams("http://portal.example/api/lives/leave?id=" + id);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (typeSite == 1) {
                    startActivity(new Intent(NeoLiveActivity.this, HomeActivity.class));
                    finish();
                } else {
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (typeSite == 1) {
                    startActivity(new Intent(NeoLiveActivity.this, HomeActivity.class));
                    finish();
                } else {
                    finish();
                }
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
     * Posts a text comment. The content is URL-encoded as UTF-8, for example "hi 你" becomes
     * "hi+%E4%BD%A0", and sent with the current playback position in ms as review_msec. 200 resets
     * the bar, panel and text and awards integral code 4; 404 forces login; other codes close the
     * panel with a failure toast.
     */
    private void sendComments(String content) {
        InputMethodManager imm = (InputMethodManager) mEtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtContent.getApplicationWindowToken(), 0);

        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            content = URLEncoder.encode(content, "UTF-8"); // 转换内容
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        UserStat.xhw_sendCommentStat(id, _us_type, "", content);
        RequestParams params = new RequestParams("http://portal.example/api/comments/create?site_id=1&content_id=" + id + "&content_type=1&content=" + content + "&review_msec=" + ijkPlayer.getCurrentPosition() + "&token=" + PreferencesUtil.getTokenZscn(this));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                switch (baseBean.getStatus_code()) {
                    case 200:
                        mRlBottom.setVisibility(View.VISIBLE);
                        mRelativeLayout_xiepinglun.setVisibility(View.GONE);
                        ToastUtil.showToast("发送成功");
                        mEtContent.setText("");
                        if (emojiBoard.getVisibility() == View.VISIBLE)
                            emojiBoard.setVisibility(View.GONE);
                        UserStat.integralStat(NeoLiveActivity.this, 4, title, id, _targetType, 0);
                        break;
                    case 404:
                        ToastUtil.showToast("登录超时,请重新登录");
                        PreferencesUtil.clearall(ZSNCApplication.getContext());
                        startActivity(new Intent(NeoLiveActivity.this, LoginOrRegisterActivity.class));
                        break;
                    default:
                        mRlBottom.setVisibility(View.VISIBLE);
                        mRelativeLayout_xiepinglun.setVisibility(View.GONE);
                        ToastUtil.showToast("发送失败请重试");
                        break;

                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * 加载弹幕库
     */
    private void initDanmaku() {
        // Prepares the overlay with an empty parser; every comment arrives later through
        // addDanmaku. Comment polling starts only from prepared(), so no comments are fetched
        // until the danmaku view is ready. The view starts hidden.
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
                    mDanmakuView.start();
                    setTimerCirculation();
                }
            });
            mDanmakuView.prepare(parser, mContext);
            mDanmakuView.enableDanmakuDrawingCache(true);
            mDanmakuView.hide();
        }
    }

    /**
     * Parser that yields an empty collection, so the overlay begins with no comments.
     */
    public static BaseDanmakuParser getDefaultDanmakuParser() {
        return new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    /**
     * Builds a share of the current content from its title, subtitle and image; it needs a loaded
     * liveInfoBean.
     */
    public void setShareMessage() {
        String httpPath = "http://portal.example/api/contents/share?id=" + id + "&header=0";

        CommentShare commentShare = new CommentShare(this, httpPath,
                liveInfoBean.getData().getTitle(),
                liveInfoBean.getData().getSubtitle(),
                UrlUtils.addHomeUrl(liveInfoBean.getData().getImage_url()));
        commentShare.shareMessage();

    }

    /**
     * 创建弹幕
     */
    private void addDanmaku(String text, boolean islive, long time) {
        // Creates a right-to-left scrolling comment from mContext's factory. time is on the
        // danmaku clock in ms, so now+1200 appears about 1.2 s later and a parsed diff_time
        // appears at that point of a timed playback.
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmaku.text = text;
        danmaku.padding = 10;
        danmaku.priority = 0;
        danmaku.isLive = islive;
        danmaku.setTime(time);
        danmaku.textSize = MyUtils.sp2px(this, 12);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.GRAY;
        mDanmakuView.addDanmaku(danmaku);
    }

    /**
     * 初始化弹幕参数
     */
    private void findViews() {
        // Builds the shared danmaku settings: at most 8 scrolling lines, overlap prevention for
        // scrolling and top-fixed comments, no merging of duplicate comments, and scroll speed and
        // text size both scaled by 1.2.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>(16);
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 8); // 滚动弹幕最大显示8行


        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>(16);
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mContext = DanmakuContext.create();  //    弹幕控制器
        mContext.setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
        getDefaultDanmakuParser();

    }

    /**
     * 创建定时任务
     */
    private void setTimerCirculation() {
        // First poll after 1 ms, then every 5000 ms at a fixed rate, so delayed runs are caught up
        // rather than skipped.
        timer.scheduleAtFixedRate(new MyTask(), 1, 5 * 1000);
    }


    /**
     * Click handler for the comment panel buttons, the text box and the second emoji button.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel discards the draft, brings the bottom bar back, and closes the keyboard and
            // the emoji board.
            case R.id.myTextView_pinglun_cancel:
                mEditText_xiepinglun.setText("");
                mRlBottom.setVisibility(View.VISIBLE);
                mRelativeLayout_xiepinglun.setVisibility(View.GONE);

                InputMethodManager imm = (InputMethodManager) mTextView_cancel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow((mTextView_cancel.getApplicationWindowToken()), 0);
                if (emojiBoard.getVisibility() == View.VISIBLE)
                    emojiBoard.setVisibility(View.GONE);

                break;
            case R.id.myTextView_pinglun_go:
                // Sends the draft, then clears the box right away without waiting for the server
                // reply.
                String xiepinglun_content = mEditText_xiepinglun.getText().toString();
                sendComments(xiepinglun_content);
                mEditText_xiepinglun.setText("");
                break;
            // Writing requires a stored token; without one the user is sent to login, otherwise
            // the panel opens with focus and keyboard.
            case R.id.et_content: {
                if (StringUtil.isEmpty(PreferencesUtil.getTokenZscn(this))) {
                    Toast.makeText(this, "请先登录噢！", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, LoginOrRegisterActivity.class));

                } else {

                    mRlBottom.setVisibility(View.GONE);
                    mRelativeLayout_xiepinglun.setVisibility(View.VISIBLE);
                    mEditText_xiepinglun.setFocusable(true);
                    mEditText_xiepinglun.setFocusableInTouchMode(true);
                    mEditText_xiepinglun.requestFocus();
                    imm = (InputMethodManager) mEditText_xiepinglun.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mEditText_xiepinglun, 0);   //显示输入法

                }
                break;
            }
            // Routes later emoji picks to the comment panel and toggles the board.
            case R.id.iv_emoji1: {
                index = 1;
                emojiBoard.setVisibility(emojiBoard.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
            }
            break;
        }
    }

    /**
     * xUtils binds this method as the click handler for every listed view id during injection.
     */
    @Event({R.id.btn_share, R.id.iv_share, R.id.iv_back, R.id.cb_like, R.id.cb_danmaku, R.id.iv_emoji, R.id.iv_add,
            R.id.cb_pause, R.id.cb_check, R.id.iv_show, R.id.rl_content, R.id.iv_full, R.id.iv_collection, R.id.rel_like,
            R.id.danmaku_content, R.id.rl_loading, R.id.iv_emoji1})
    private void setClick(View view) {
        switch (view.getId()) {
            case R.id.rel_like:
                on_btn_like();
                break;
            case R.id.btn_share:
            case R.id.iv_share:
                Log.d(APIConstants.LOG_TAG, "share_url=" + _share_url);
                // Sharing waits until the info response has arrived.
                if (liveInfoBean == null || liveInfoBean.getData() == null) break;
                ViewUtils.sharePopWindow(this, rel, _us_type, liveInfoBean.getData().getTitle().toString(), image_url,
                        liveInfoBean.getData().getSummary(), typeName, liveInfoBean.getData().getTime(),
                        this.getClass().getName(), "", _share_url, liveInfoBean.getData().getId());
                break;
            case R.id.cb_check:
                if (mCbCheck.isChecked()) {
                    mTvContent.setVisibility(View.GONE);
                    mTvTitle.setVisibility(View.GONE);
                    if (type.equals("tv") || type.equals("broadcast")) {
                        rel_buttons.setVisibility(View.GONE);
                    }
                } else {
                    mTvContent.setVisibility(View.VISIBLE);
                    mTvTitle.setVisibility(View.VISIBLE);
                    if (type.equals("tv") || type.equals("broadcast")) {
                        rel_buttons.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // In landscape, back returns to portrait and restores the bar only if the current tab
            // has one; in portrait it finishes.
            case R.id.iv_back:
                if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
                    if (isVisible) mRlBottom.setVisibility(View.VISIBLE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    finish();
                }
                break;
            // Tapping the video toggles the control overlay; when showing it, any pending hide is
            // removed first so only one 5 s hide is queued.
            case R.id.rl_loading:
            case R.id.rl_content:
            case R.id.danmaku_content:
                if (mRlContent.getVisibility() == View.VISIBLE) {
                    mRlContent.setVisibility(View.INVISIBLE);
                } else {
                    mRlContent.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 5000);
                }
                break;

            case R.id.cb_danmaku:
                if (mCbDanmaku.isChecked()) {
                    mDanmakuView.show();
                } else {
                    mDanmakuView.hide();
                }
                break;

            case R.id.iv_collection:
                if (mCbCollection.isChecked()) {
                    toCollect();
                } else {
                    cancleCollect();
                }
                break;
            // Ignored once a like is stored. A tick plays twelve floating icons (indices 1 to 5
            // then 0, twice) and likes; an untick sends an unlike.
            case R.id.cb_like: {
                if (PreferencesUtil.isLiked(this, id, _likeType)) return;

                if (mCbLike.isChecked()) {
                    mVlike.addDrawables(1);
                    mVlike.addDrawables(2);
                    mVlike.addDrawables(3);
                    mVlike.addDrawables(4);
                    mVlike.addDrawables(5);
                    mVlike.addDrawables(0);

                    mVlike.addDrawables(1);
                    mVlike.addDrawables(2);
                    mVlike.addDrawables(3);
                    mVlike.addDrawables(4);
                    mVlike.addDrawables(5);
                    mVlike.addDrawables(0);
                    flag = 1;
                } else {
                    flag = 0;
                }
                setLike();
                break;
            }
            // The checkbox pauses video and danmaku together so comments stay in step with the
            // picture.
            case R.id.cb_pause:
                if (mCbPause.isChecked()) {
                    ijkPlayer.pause();
                    mDanmakuView.pause();
                } else {
                    ijkPlayer.start();
                    mDanmakuView.resume();
                }
                break;
            // Opens the content link in WebActivity with type "upload".
            case R.id.iv_show:
                Intent intent = new Intent(NeoLiveActivity.this, WebActivity.class);
                intent.putExtra("link", link);
                intent.putExtra("type", "upload");
                startActivity(intent);
                break;
            case R.id.iv_full:
                changeOrientation();
                break;
            case R.id.iv_add:
                gridViewDialog();
                break;
            // Same login check and panel opening as tapping the text box.
            case R.id.iv_emoji:
                if (StringUtil.isEmpty(PreferencesUtil.getTokenZscn(this))) {
                    Toast.makeText(this, "请先登录噢！", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, LoginOrRegisterActivity.class));
                } else {

                    mRlBottom.setVisibility(View.GONE);
                    mRelativeLayout_xiepinglun.setVisibility(View.VISIBLE);
                    mEditText_xiepinglun.setFocusable(true);
                    mEditText_xiepinglun.setFocusableInTouchMode(true);
                    mEditText_xiepinglun.requestFocus();
                    InputMethodManager imm = (InputMethodManager) mEditText_xiepinglun.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mEditText_xiepinglun, 0);   //显示输入法


                }

                break;
            case R.id.iv_emoji1: {
                Log.e("22222222222", "11111111111");
                index = 1;
                emojiBoard.setVisibility(emojiBoard.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
            }
            break;
        }
    }

    /**
     * Back closes the emoji board first, then leaves landscape, and only then exits. A broadcast
     * exits with result code 1 carrying the played URL, title and image when info has loaded.
     */
    @Override
    public void onBackPressed() {
        if (emojiBoard.getVisibility() == View.VISIBLE) {
            emojiBoard.setVisibility(View.GONE);
        } else {
            if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
                if (isVisible) mRlBottom.setVisibility(View.VISIBLE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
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
                            finish();
                        } else {
                            finish();
                        }
                        break;
                    default:
                        if (typeSite == 1) {
                            startActivity(new Intent(this, HomeActivity.class));
                            finish();
                        } else {
                            finish();
                        }
                }
            }
        }
    }


    /**
     * Uses the display rotation rather than the configuration. 90 and 270 make video and danmaku
     * fill the screen in fullscreen mode and hide the keyboard and input views; 0 restores a 203
     * dp high player. Other rotations, such as 180, change nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = getWindowManager().getDefaultDisplay().getRotation();
        switch (orientation) {
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:  // 如果系统的方向是
                // 横向，则设置页面方向为横向
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                ijkPlayer.setLayoutParams(params);
                mDanmakuView.setLayoutParams(params);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                InputMethodManager imm = (InputMethodManager) mTextView_cancel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow((mTextView_cancel.getApplicationWindowToken()), 0);
                mRlBottom.setVisibility(View.GONE);
                mRelativeLayout_xiepinglun.setVisibility(View.GONE);
                break;
            case Surface.ROTATION_0:
                params = (RelativeLayout.LayoutParams) ijkPlayer.getLayoutParams();
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.height = MyUtils.dp2px(203, this);
                ijkPlayer.setLayoutParams(params);
                mDanmakuView.setLayoutParams(params);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    /**
     * Toggles orientation. Going landscape hides both input views and uses "16:9" scaling;
     * returning to portrait restores the bar and fitXY only when the current tab shows the bar.
     */
    public void changeOrientation() {
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (isVisible) {
                mRlBottom.setVisibility(View.VISIBLE);
                player.setScaleType("fitXY");
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mRlBottom.setVisibility(View.GONE);
            mRelativeLayout_xiepinglun.setVisibility(View.GONE);
            player.setScaleType("16:9");
        }
    }

    /**
     * Stops and releases the video view, stops the PlayerManager, and releases the danmaku view;
     * each step is skipped when its object is null.
     */
    private void ReleasePlayer(){
        if (ijkPlayer != null){
            ijkPlayer.stopPlayback();
            ijkPlayer.stopBackgroundPlay();
            ijkPlayer.release(true);
        }
        if (player != null){
            player.stop();
        }
        if (mDanmakuView != null){
            mDanmakuView.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only what onPause stopped, and never when the user paused with the checkbox;
        // danmaku is re-prepared if it lost its prepared state.
        if (!mCbPause.isChecked() && isPause) {
            isPause = false;
            if (mDanmakuView != null && !mDanmakuView.isPrepared())
                initDanmaku();
            if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused())
                mDanmakuView.resume();
            ijkPlayer.start();
        }
        // Content statistics report false on resume and true on pause.
        UserStat.xhw_sendContentStat(id, _us_type, "", false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video always pauses, but isPause is set only when the danmaku view was prepared, so
        // onResume restarts playback only in that case.
        ijkPlayer.pause();
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
            isPause = true;
        }

        UserStat.xhw_sendContentStat(id, _us_type, "", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timers are cancelled before release so no polling or progress task runs against released
        // players.
        if (timer != null) timer.cancel();
        if (timer2 != null) timer2.cancel();

        ReleasePlayer();
    }

    /**
     * Runs on the Timer thread and only posts message 1, leaving the network call and view work to
     * mHandler.
     */
    private class MyTask extends TimerTask {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * 获取弹幕信息
     */
    private void getChartList() {
        // Fetches the first 100 comments and replaces everything on the overlay. With state 3 each
        // comment is placed at its diff_time in ms, for example "15000" at 15 s, or 1.2 s ahead
        // when diff_time is blank or "(null)". Otherwise a background thread adds them as live
        // comments with random gaps of 0 to 299 ms. lastId then takes the first item's id and
        // polling switches to incremental mode.
        RequestParams params = new RequestParams("http://portal.example/api/comments/list?content_type=1&content_id=" + id + "&is_admin=0&page_size=100&page=1");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                liveRoom = new Gson().fromJson(result, ChartBean.class);
                if (liveRoom.getStatus_code() == 200 && liveRoom.getData() != null) {
                    mDanmakuView.clear();
                    if (state == 3) {
                        for (int i = 0; i < liveRoom.getData().size(); i++) {

                            if (liveRoom.getData().get(i).getDiff_time() != null && !liveRoom.getData().get(i).getDiff_time().isEmpty() && !liveRoom.getData().get(i).getDiff_time().equals("(null)")) {
                                addDanmaku(liveRoom.getData().get(i).getContent(), false, Long.parseLong(liveRoom.getData().get(i).getDiff_time()));
                            } else {
                                addDanmaku(liveRoom.getData().get(i).getContent(), false, mDanmakuView.getCurrentTime() + 1200);

                            }
                        }
                    } else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < liveRoom.getData().size(); i++) {
                                    Random random = new Random();
                                    int sleep = random.nextInt(300);
                                    addDanmaku(liveRoom.getData().get(i).getContent(), true, mDanmakuView.getCurrentTime() + 1200);
                                    try {
                                        Thread.sleep(sleep);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).start();
                    }
                    lastId = liveRoom.getData().get(0).getId();
                    isGetNew = true;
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

    private void getChartNewList() {
        // Fetches only comments after lastId and adds them without clearing, using the same timed
        // or live placement as getChartList. lastId moves only when the reply is non-empty, so an
        // empty poll repeats the same cursor.
        RequestParams params = new RequestParams("http://portal.example/api/comments/owns?content_id=" + id + "&content_type=1&last_id=" + lastId);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                liveRoom2 = new Gson().fromJson(result, ChartBean.class);
                if (liveRoom2.getStatus_code() == 200 && liveRoom2.getData() != null) {
                    if (state == 3) {
                        for (int i = 0; i < liveRoom2.getData().size(); i++) {

                            if (liveRoom2.getData().get(i).getDiff_time() != null && !liveRoom2.getData().get(i).getDiff_time().isEmpty() && !liveRoom2.getData().get(i).getDiff_time().equals("(null)")) {
                                addDanmaku(liveRoom2.getData().get(i).getContent(), false, Long.parseLong(liveRoom2.getData().get(i).getDiff_time()));
                            } else {
                                addDanmaku(liveRoom2.getData().get(i).getContent(), false, mDanmakuView.getCurrentTime() + 1200);

                            }
                        }
                    } else {
                        // The thread keeps its own reference because the next poll replaces
                        // liveRoom2 while this thread may still be iterating.
                        final ChartBean room = liveRoom2;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < room.getData().size(); i++) {
                                    Random random = new Random();
                                    int sleep = random.nextInt(300);
                                    addDanmaku(room.getData().get(i).getContent(), true, mDanmakuView.getCurrentTime() + 1200);
                                    try {
                                        Thread.sleep(sleep);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).start();
                    }
                    if (!liveRoom2.getData().isEmpty())
                        lastId = liveRoom2.getData().get(0).getId();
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
     * Picture source dialog, centred at 250 dp wide. The dialog is shown before its content is
     * set, so its window exists for the size change. Camera needs camera plus storage permission
     * and gallery needs storage only; a missing permission is requested with the matching request
     * code.
     */
    private void gridViewDialog() {
        View view = View.inflate(this, R.layout.theme_ask_pic_dialog, null);
        dialog = new AlertDialog.Builder(this).show();
        dialog.setTitle("请选择");
        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = MyUtils.dip2px(this, 250);
        dialog.getWindow().setAttributes(params);
        Button camera = (Button) view.findViewById(R.id.camera);
        Button photo = (Button) view.findViewById(R.id.photo);
        Button pic_cancel = (Button) view.findViewById(R.id.pic_cancel);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (EasyPermissions.hasPermissions(NeoLiveActivity.this, perms)) {
                    takeCamera();
                } else {
                    EasyPermissions.requestPermissions(
                            NeoLiveActivity.this, "需要相关手机权限", PRM_CAMERA, perms
                    );
                }
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (EasyPermissions.hasPermissions(NeoLiveActivity.this, perms1)) {
                    //开启浏览图片页面
                    takePhoto();
                } else {
                    EasyPermissions.requestPermissions(
                            NeoLiveActivity.this, "需要读写权限", PRM_WRITE, perms1
                    );
                }
            }
        });
        pic_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Opens the image picker; the result comes back under PHOTO_CAMERA.
     */
    private void takePhoto() {
        Intent intent = new Intent();
        //开启Pictures画面Type设定为image
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PHOTO_CAMERA);
    }

    private Uri tempUri;

    private void takeCamera() {
        //  调用系统的拍照功能
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的存储路径
        File file = new File(Environment.getExternalStorageDirectory(), "image.jpg");
        tempUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
        startActivityForResult(intent, TAKE_CAMERA);

    }

    /**
     * Resolves a URI to a file path: content URIs are queried for the DATA column of the first
     * row, file URIs use their path, and any other scheme or a null URI gives null.
     */
    private String getPath(Uri uri) {
        String path = null;
        if (uri == null) {
            return null;
        }

        String scheme = uri.getScheme();
        if ("content".equals(scheme)) {
            String[] proj = new String[]{MediaStore.MediaColumns.DATA};
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            cursor.moveToFirst();
            path = cursor.getString(0);
            cursor.close();
        } else if ("file".equals(scheme)) {
            path = uri.getPath();
        }

        return path;
    }

    /**
     * Cancelled or failed picks are ignored. A gallery pick reads the returned URI, while a photo
     * taken with the camera uses tempUri because the camera was given an output location.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 如果没有获取到内容，直接退出
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case PHOTO_CAMERA:
                String path = getPath(data.getData());
                uploadImage(path);
                break;
            case TAKE_CAMERA:
                path = getPath(tempUri);
                uploadImage(path);
                break;
            default:
                break;
        }
    }

    /**
     * Compresses the image to image1.jpg (passing 30 to compressImage) and uploads it as the
     * multipart field image_file. On 200 the returned address is wrapped as a single type "1" item
     * in an UploadBody, whose JSON is posted as a picture comment. This request uses getToken, not
     * getTokenZscn.
     */
    private void uploadImage(String path) {
        String uri = "https://cloud.example/api/files/upload" + "?token=" + PreferencesUtil.getToken(this);
        RequestParams params = new RequestParams(uri);
        params.setMultipart(true);
        String imgUrl = Environment.getExternalStorageDirectory().getPath() + "/image1.jpg";
        ImageUtils.compressImage(path, imgUrl, 30);
        File file = new File(imgUrl);
        params.addBodyParameter("image_file", file);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                UploadBean bean = new Gson().fromJson(result, UploadBean.class);
                if (bean.getStatus_code() == 200) {
                    UploadBody body = new UploadBody();
                    List<UploadBody.Items> items = new ArrayList<>();
                    UploadBody.Items entity = new UploadBody.Items();
                    entity.setType("1");
                    entity.setUrl(UrlUtils.addHomeUrl(bean.getData()));
                    items.add(entity);
                    body.setItems(items);
                    Gson gson = new Gson();
                    String content = gson.toJson(body);
                    sendCommentsImage(content);
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("发生错误请重试");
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
     * Posts the JSON item list as the request body, with an empty content parameter in the query;
     * 200 confirms, 404 forces login, and other codes show the server message.
     */
    private void sendCommentsImage(String content) {
        RequestParams params = new RequestParams("http://portal.example/api/comments/create?site_id=1&content_id=" + id + "&content=&content_type=1&token="+ PreferencesUtil.getTokenZscn(this));
        params.setBodyContent(content);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                switch (bean.getStatus_code()) {
                    case 200:
                        ToastUtil.showToast("发送成功");
                        if (emojiBoard.getVisibility() == View.VISIBLE)
                            emojiBoard.setVisibility(View.GONE);
                        break;
                    case 404:
                        ToastUtil.showToast("登录超时,请重新登录");
                        PreferencesUtil.clearall(ZSNCApplication.getContext());
                        startActivity(new Intent(NeoLiveActivity.this, LoginOrRegisterActivity.class));
                        break;
                    default:
                        ToastUtil.showToast(bean.getMessage());
                        break;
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
     * Runs every 10 ms on timer2: posts message 2 for the time label and moves the seek bar to the
     * player's position.
     */
    private class MyTask2 extends TimerTask {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(2);
            if (player != null)
                mSeekBar.setProgress((int) player.getCurrentPosition());
        }
    }

    /**
     * URL-encodes as UTF-8; null stays null, and an encoding failure returns the input unchanged.
     */
    private String encodeParam(String s) {
        try {
            return s == null ? null : URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * 点赞数量
     */
    private void load_like_num() {
        // Builds the count query from a fixed site_id of 8, the content id and the like type; for
        // example id 42 of type "tv" adds id=42 and type=tv.
        String url = String.format("%s&id=%d&type=%s", "https://cloud.example/api/likes/count?site_id=8", id, _likeType);
        Log.d(APIConstants.LOG_TAG, url);

        HttpUtils.get(url, new HttpUtils.HttpCallbback() {
            @Override
            public void onSuccess(String result) {
                Log.d(APIConstants.LOG_TAG, result);

                try {
                    LikeCountRespBean r = new Gson().fromJson(result, LikeCountRespBean.class);
                    if (r.getStatus_code() == 200) {

                        // A count above 0 is shown; 0 or less hides the label. Parse errors are
                        // only logged.
                        if (r.getData().getLiked() > 0) {
                            tv_like_num.setText(String.format("%d", r.getData().getLiked()));
                            tv_like_num.setVisibility(View.VISIBLE);
                        } else {
                            tv_like_num.setVisibility(View.GONE);
                        }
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
        // TV and broadcast like, skipped once stored; the title is URL-encoded into the query so
        // spaces and non-ASCII survive.
        if (PreferencesUtil.isLiked(this, id, _likeType)) return;
        UserStat.xhw_sendLikeStat(id, _us_type, "");
        String url = String.format("%s&id=%d&type=%s&title=%s", "https://cloud.example/api/likes/do?site_id=8", id, _likeType, encodeParam(title));
        Log.v(APIConstants.LOG_TAG, url);

        HttpUtils.post(url, "", new HttpUtils.HttpCallbback() {
            @Override
            public void onSuccess(String result) {
                Log.d(APIConstants.LOG_TAG, result);

                try {
                    SimpleRespBean r = new Gson().fromJson(result, SimpleRespBean.class);
                    // On 200 the icon switches on and the shown count is parsed and increased by
                    // one, for example "7" becomes "8". The like is stored and integral code 5 is
                    // awarded.
                    if (r.getStatus_code() == 200) {
                        btn_like.setBackgroundResource(R.drawable.btn_like_on);

                        int c = Integer.parseInt(tv_like_num.getText().toString());
                        tv_like_num.setText(String.format("%d", ++c));
                        tv_like_num.setVisibility(View.VISIBLE);

                        PreferencesUtil.setLiked(NeoLiveActivity.this, id, _likeType);
                        ToastUtil.showToast("点赞成功！");

                        UserStat.integralStat(NeoLiveActivity.this, 5, title, id, _targetType,0);
                    } else {
                        ToastUtil.showToast(r.getMessage());

                    }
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

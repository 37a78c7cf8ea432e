/*
 * Full-screen live broadcast screen: onCreate reads an id, an image url and an entry flag from the
 * intent, then asks the server for the live's details. Those details either start the stream in
 * the IjkVideoView or show a poster image. A Timer posts message 1 to mHandler every 5000 ms, and
 * each message reloads the whole comment list into dataList, which the FullScreenAdapter shows.
 * Sending a comment, liking and sharing each build a request from the same id; comments and likes
 * also append the stored token, and a 404 status clears preferences and opens the login screen.
 * onDestroy cancels the timer and releases the player.
 */
package com.ixretro.zswl.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.activity.HomeActivity;
import com.ixretro.zswl.activity.ZSNCApplication;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.adapter.FullScreenAdapter;
import com.ixretro.zswl.bean.BaseBean;
import com.ixretro.zswl.bean.ChartBean;
import com.ixretro.zswl.bean.CheckCodeEntity;
import com.ixretro.zswl.bean.LiveInfoBean;
import com.ixretro.zswl.media.IjkVideoView;
import com.ixretro.zswl.media.PlayerManager;
import com.ixretro.zswl.utils.CommentShare;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.ToastUtil;
import com.ixretro.zswl.utils.UrlUtils;
import com.ixretro.zswl.view.CircleImageView;
import com.ixretro.zswl.view.CustomRoundAngleImageView;
import com.ixretro.zswl.view.PraiseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//直播
@ContentView(R.layout.activity_live_fullscreen)
public class LiveFullScreenActivity extends BaseActivity {
    @ViewInject(R.id.video_content)
    IjkVideoView ijkPlayer;
    @ViewInject(R.id.table_layout)
    TableLayout mTableLayout;
    @ViewInject(R.id.loading_progress)
    ProgressBar mProgress;
    @ViewInject(R.id.tv_loading)
    TextView mTvLoading;
    @ViewInject(R.id.iv_content)
    ImageView mIvContent;
    @ViewInject(R.id.iv_like)
    CheckBox mCbLike;
    @ViewInject(R.id.rl_title)
    RelativeLayout mRlTitle;
    @ViewInject(R.id.tv_title)
    TextView mTvTitle;
    @ViewInject(R.id.tv_name)
    TextView mTvName;
    @ViewInject(R.id.tv_num)
    TextView mTvNum;
    @ViewInject(R.id.civ_user)
    CircleImageView mCivUser;
    @ViewInject(R.id.rv_content)
    RecyclerView mRvContent;
    @ViewInject(R.id.et_content)
    EditText mEtContent;
    @ViewInject(R.id.rl_hudong)
    RelativeLayout mRlHudong;
    @ViewInject(R.id.civ_hudong)
    CustomRoundAngleImageView mCivHudong;
    @ViewInject(R.id.praise_content)
    PraiseView mPraiseContent;
    @ViewInject(R.id.iv_comments)
    ImageView mIvComments;
    @ViewInject(R.id.view)
    View mView;
    @ViewInject(R.id.iv_share)
    ImageView mIvShare;
    /**
     * Built in initIjk and switched to live mode with a fit-parent scale.
     */
    private PlayerManager player;
    /**
     * Stays -1 when the intent has no "id" extra; every request url in this class embeds it.
     */
    private int id = -1;
    private String url;
    /**
     * Set only by a successful info response; setShareMessage returns early while it is still
     * null.
     */
    private LiveInfoBean liveInfoBean;
    /**
     * The runnable and handler hide the title bar 5000 ms after start, or after the title is shown
     * again by a tap.
     */
    private Runnable runnable;
    private Handler handler;
    /**
     * 1 means like and 0 means unlike, -1 until the first tap; setLike reads it when building the
     * url and again when its response arrives.
     */
    private int flag = -1;
    /**
     * A value of 1 makes back and leave navigation open HomeActivity before this screen closes.
     */
    private int typeSite = -1;
    private LinearLayoutManager linearLayoutManager;
    private FullScreenAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so getChartList refills it in place and
     * then notifies the adapter.
     */
    private List<ChartBean.Data> dataList;
    private Timer timer;

    /**
     * link and link_type come from the info response and decide what the tv_hudong tap opens.
     */
    private String link;
    private String link_type;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {

                // 1 is the only message sent, by MyTask.
                case 1:
                    getChartList();
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        x.view().inject(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A missing "typeSite" or "id" extra falls back to -1.
        typeSite = getIntent().getIntExtra("typeSite", -1);
        id = getIntent().getIntExtra("id", -1);
        url = getIntent().getStringExtra("url");

        // A null or empty stored value for this id leaves the like box unchecked; any other value
        // checks it, restoring what setLike saved earlier.
        if (PreferencesUtil.getLivesId(LiveFullScreenActivity.this, id) == null || PreferencesUtil.getLivesId(LiveFullScreenActivity.this, id).isEmpty()) {
            mCbLike.setChecked(false);
        } else {
            mCbLike.setChecked(true);
        }

        // The player listener is set up here, before toAskUrl can start the stream.
        initIjk();

        linearLayoutManager = new LinearLayoutManager(this);
        // With reverse layout and stack-from-end, position 0 is drawn at the bottom and later
        // positions stack upward; getChartList scrolls to position 0 after each reload.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);

        dataList = new ArrayList<>();

        mRvContent.setLayoutManager(linearLayoutManager);

        adapter = new FullScreenAdapter(linearLayoutManager);
        mRvContent.setAdapter(adapter);

        adapter.setNewData(dataList);

        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action with non-empty text posts a comment; returning false leaves
                // the action unconsumed, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (v.getText() != null && !v.getText().toString().isEmpty()) {

                        // 发送评论
                        sendComments(v.getText().toString());
                    }
                }
                return false;
            }
        });


        // On every scroll the last visible item, drawn at the top of the reversed list, is faded
        // by setViewAplha, while the last completely visible item is reset to full opacity so it
        // is not left faded.
        mRvContent.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                View view = linearLayoutManager.findViewByPosition(lastPosition);
                setViewAplha(view);

                //获取最后一个完全显示的ItemPosition
                int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();

                View view1 = linearLayoutManager.findViewByPosition(lastCompletelyVisibleItemPosition);

                if (view1 != null) {
                    view1.setAlpha(1.0f);
                }
            }
        });

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Only the screen width in pixels is used, to size the image below.
        int width1 = metrics.widthPixels;

        ViewGroup.LayoutParams params = mCivHudong.getLayoutParams();
        // Example: a 1080 px wide screen with dp2px(30) giving 90 px yields (1080 - 90) * 0.2703 =
        // 267.597, cast down to 267 px.
        params.height = (int) ((width1 - MyUtils.dp2px(30, this)) * 0.2703);
        mCivHudong.setLayoutParams(params);

        RequestOptions options = new RequestOptions();
        options.error(R.drawable.bg2_news_item_default);
        // The intent url is completed by addHomeUrl; if loading fails Glide shows the default
        // drawable.
        Glide.with(this).load(UrlUtils.addHomeUrl(url)).apply(options).into(mCivHudong);

        //隐藏titlebar
        runnable = new Runnable() {
            @Override
            public void run() {
                mRlTitle.setVisibility(View.INVISIBLE);
            }
        };
        // Bound to the main looper so the runnable may change the title bar's visibility.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, 5000);
        // The request is asynchronous; title, avatar and stream fill in when it answers.
        toAskUrl(id);

        //第一次启动定时聊天记录列表
        setTimerCirculation();
    }

    /**
     * beginPercent and endValue shape the fade curve in setViewAplha.
     */
    float beginPercent = 0.2F;
    float endValue = 3.0F;

    /**
     * Alpha comes from the view's top edge relative to its own height, in dp. Example: y 50 dp,
     * height 100 dp gives 0.5; minus 0.2 is 0.3; times 3 is 0.9; alpha 0.1. A ratio of 0.2 or less
     * keeps alpha 1, and above about 0.533 the alpha is 0.
     */
    private void setViewAplha(View view) {
        if (view == null) {
            return;
        }
        // getY is cast to int before Math.abs, so a negative position counts the same as a
        // positive one.
        float y = DensityUtil.px2dip(Math.abs((int) view.getY())) * 1.0f;
        float height = DensityUtil.px2dip(view.getHeight()) * 1.0f;
        float percet = y / height;// 该值表示view的Y坐标系越往下，百分比越大
        float value = 0.0f;
        float blankSpace = percet - beginPercent;

        // A negative blankSpace leaves value at 0, which keeps the view fully opaque.
        if (Float.compare(blankSpace, 0.0f) >= 0) {
            value = percet - beginPercent;
        }
        value = endValue * value;
        // Values above 1 would give a negative alpha, so they are clamped to fully transparent.
        if (Float.compare(1.0f, value) < 0) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(1 - value);
        }
    }


    private void initIjk() {

        // The TableLayout is passed to the video view as its hud view, and aspect ratio 0 is set
        // before any stream starts.
        ijkPlayer.setHudView(mTableLayout);

        ijkPlayer.setAspectRatio(0);
        //设置成直播
        player = new PlayerManager(this);
        player.live(true);
        //填充模式
        player.setScaleType("fitParent");
        // onLoading shows the progress bar and buffering text, and onPlay hides both; complete and
        // error only show a toast.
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
            }

            @Override
            public void onPlay() {
                mProgress.setVisibility(View.GONE);
                mTvLoading.setVisibility(View.GONE);
            }
        });

    }

    // 初始化直播
    private void toAskUrl(int id) {
        // The info is fetched by id alone; the body is parsed with Gson and only status 200
        // updates the views.
        RequestParams p = new RequestParams("http://live-portal.example/api/lives/info?id=" + id);
        x.http().get(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The parsed bean is stored before the status check, so it is non-null after any
                // successful response.
                liveInfoBean = gson.fromJson(result, LiveInfoBean.class);
                if (liveInfoBean.getStatus_code() == 200) {
                    mTvTitle.setText(liveInfoBean.getData().getTitle());
                    RequestOptions options = new RequestOptions();
                    options.error(R.drawable.mine_head);


                    link = liveInfoBean.getData().getLink();
                    link_type=liveInfoBean.getData().getLink_type();

                    mTvName.setText(liveInfoBean.getData().getMember_name());
                    Glide.with(LiveFullScreenActivity.this).load(UrlUtils.addHomeUrl(liveInfoBean.getData().getAvatar_url())).apply(options).into(mCivUser);
                    mTvNum.setText(liveInfoBean.getData().getClicks() + "参与");
                    // A null or empty live url hides the loading views and shows the poster image
                    // in place of the stream.
                    if (liveInfoBean.getData().getLive_url() == null || liveInfoBean.getData().getLive_url().isEmpty()) {
                        mProgress.setVisibility(View.GONE);
                        mTvLoading.setVisibility(View.GONE);
                        Glide.with(LiveFullScreenActivity.this).load(UrlUtils.addHomeUrl(liveInfoBean.getData().getPoster_url())).into(mIvContent);
                        mIvContent.setVisibility(View.VISIBLE);
                    } else {
                        // The relative live url is completed by addHomeUrl and played at once.
                        ijkPlayer.setVideoURI(Uri.parse(UrlUtils.addHomeUrl(liveInfoBean.getData().getLive_url())));
                        ijkPlayer.start();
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

    // 分享
    public void setShareMessage() {
        // Sharing does nothing until the info request has stored liveInfoBean.
        if (liveInfoBean == null) {
            return;
        }
        // The share page is built from the id; title, subtitle and image come from the info
        // response.
        CommentShare commentShare = new CommentShare(LiveFullScreenActivity.this, "http://live-portal.example/api/contents/share?id=" + id + "&header=0",
                liveInfoBean.getData().getTitle(), liveInfoBean.getData().getSubtitle(),
                UrlUtils.addHomeUrl(liveInfoBean.getData().getImage_url()));
        commentShare.shareMessage();
    }

    private void sendComments(String content) {
        // The comment text is passed through Uri.encode into the query string, along with the
        // stored token.
        RequestParams requestParams = new RequestParams("http://live-portal.example/api/comments/create?site_id=1&content_id=" + id + "&content_type=1&content=" + Uri.encode(content) + "&token=" + PreferencesUtil.getToken(this));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                BaseBean bean = gson.fromJson(result, BaseBean.class);
                // On 200 the input is cleared and collapsed back to the comments icon; the list
                // itself is not touched here and changes only on the timer's next reload.
                switch (bean.getStatus_code()) {
                    case 200:
                        ToastUtil.showToast("发送成功");
                        mEtContent.setText("");
                        mIvComments.setVisibility(View.VISIBLE);
                        mEtContent.setVisibility(View.GONE);
                        mView.setVisibility(View.GONE);
                        break;
                    // 404 clears all stored preferences, then opens the login screen on top of
                    // this one.
                    case 404:
                        ToastUtil.showToast("登录超时,请重新登录");
                        PreferencesUtil.clearall(ZSNCApplication.getContext());
                        startActivity(new Intent(LiveFullScreenActivity.this, LoginOrRegisterActivity.class));
                        break;
                    default:
                        ToastUtil.showToast(bean.getMessage());
                        break;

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
     * While the comment input is open (icon gone), back only closes it; otherwise the screen
     * closes, opening HomeActivity first when typeSite is 1.
     */
    @Override
    public void onBackPressed() {
        if (mIvComments.getVisibility() == View.GONE) {
            mEtContent.setVisibility(View.GONE);
            mIvComments.setVisibility(View.VISIBLE);
            mView.setVisibility(View.GONE);
        } else {
            if (typeSite == 1) {
                startActivity(new Intent(this, HomeActivity.class));
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * xUtils binds taps on each listed id to this method during the inject call in onCreate.
     */
    @Event(value = {R.id.iv_back, R.id.iv_interactive, R.id.iv_like, R.id.iv_comments, R.id.tv_hudong,R.id.iv_share, R.id.rl_loading})
    private void setClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_interactive:
                if (mRlHudong.getVisibility() == View.VISIBLE) {
                    mRlHudong.setVisibility(View.GONE);
                } else {
                    mRlHudong.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_like:
                // The CheckBox toggles itself before this handler runs, so isChecked is already
                // the new state. Liking feeds indices 0 to 5 to the praise view twice, then sends
                // the request.
                if (mCbLike.isChecked()) {
                    flag = 1;
                    mPraiseContent.addDrawables(0);
                    mPraiseContent.addDrawables(1);
                    mPraiseContent.addDrawables(2);
                    mPraiseContent.addDrawables(3);
                    mPraiseContent.addDrawables(4);
                    mPraiseContent.addDrawables(5);
                    mPraiseContent.addDrawables(0);
                    mPraiseContent.addDrawables(1);
                    mPraiseContent.addDrawables(2);
                    mPraiseContent.addDrawables(3);
                    mPraiseContent.addDrawables(4);
                    mPraiseContent.addDrawables(5);
                    setLike();
                } else {
                    // Unchecking sends flag 0 with no animation.
                    flag = 0;
                    setLike();
                }
                break;
            case R.id.iv_comments:
                mIvComments.setVisibility(View.GONE);
                mEtContent.setVisibility(View.VISIBLE);
                mView.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_share:
                setShareMessage();
                break;
            // Tapping hides a visible title; showing it again removes the pending hide and reposts
            // it, so the title stays 5000 ms from this tap.
            case R.id.rl_loading:
                if (mRlTitle.getVisibility() == View.VISIBLE) {
                    mRlTitle.setVisibility(View.GONE);
                } else {
                    mRlTitle.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 5000);
                }
                break;
            case R.id.tv_hudong:
                Intent intent = new Intent(LiveFullScreenActivity.this, WebActivity.class);

                // link_type "1" passes the link with type "live_web"; any other value, null
                // included, passes type "live" and no link. Both pass the id and current title.
                if (link_type != null && link_type.equals("1")) {
                    intent.putExtra("id", id);
                    intent.putExtra("type", "live_web");
                    intent.putExtra("link", link);
                    intent.putExtra("title",mTvTitle.getText().toString());

                } else {
                    intent.putExtra("id", id);
                    intent.putExtra("type", "live");

                    intent.putExtra("title",mTvTitle.getText().toString());
                }

                startActivity(intent);

                // The interaction panel is closed once the web screen is launched.
                mRlHudong.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause start and pause the same video view.
        ijkPlayer.start();

    }


    @Override
    protected void onPause() {
        super.onPause();
        ijkPlayer.pause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops MyTask so no more reload messages are posted after the screen is gone.
        timer.cancel();
        ReleasePlayer();

    }


    private void ReleasePlayer() {
        if (ijkPlayer != null) {
            // release(true) is called only when the injected view is present.
            ijkPlayer.release(true);
        }
    }

    /**
     * The url is built from flag at call time; the callbacks read flag again when the response
     * arrives.
     */
    private void setLike() {
        String url = "http://live-portal.example/api/contents/ncrm_like?id=" + id + "&flag=" + flag + "&token=" + PreferencesUtil.getToken(LiveFullScreenActivity.this);
        RequestParams requestParams = new RequestParams(url);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                CheckCodeEntity entity = gson.fromJson(result, CheckCodeEntity.class);
                if (entity != null) {
                    switch (entity.getStatus_code()) {
                        case 200:
                            // On success the box is set to match flag and the like is saved or
                            // removed in preferences, which onCreate reads on the next visit.
                            if (flag == 1) {
                                mCbLike.setChecked(true);
                                ToastUtil.showToast("点赞成功");
                                PreferencesUtil.save_like(LiveFullScreenActivity.this, id);
                            } else {
                                mCbLike.setChecked(false);
                                ToastUtil.showToast("取消点赞");
                                PreferencesUtil.cancel_like(LiveFullScreenActivity.this, id);
                            }
                            break;
                        case 404:
                            ToastUtil.showToast("登录超时,请重新登录");
                            PreferencesUtil.clearall(ZSNCApplication.getContext());
                            startActivity(new Intent(LiveFullScreenActivity.this, LoginOrRegisterActivity.class));
                            break;
                        default:
                            ToastUtil.showToast(entity.getMessage());
                            break;

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error reverts the box: flag 1 leaves it unchecked and flag 0 leaves it
                // checked.
                mCbLike.setChecked(flag != 1);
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
     * Both success and error close the screen, opening HomeActivity first when typeSite is 1; the
     * response body is not read.
     */
    private void toLeave() {
        RequestParams p = new RequestParams("http://live-portal.example/api/lives/leave?id=" + id);
        x.http().get(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                if (typeSite == 1) {
                    startActivity(new Intent(LiveFullScreenActivity.this, HomeActivity.class));
                    finish();
                } else {
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (typeSite == 1) {
                    startActivity(new Intent(LiveFullScreenActivity.this, HomeActivity.class));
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

    private void setTimerCirculation() {
        timer = new Timer();
        // The first run comes after 1 ms and then every 5000 ms; fixed-rate scheduling runs late
        // executions in quick succession to keep that pace.
        timer.scheduleAtFixedRate(new MyTask(), 1, 5000);
    }

    private void getChartList() {
        // Asks for page 1 with page_size 1000 in one request, with is_admin=0.
        RequestParams params = new RequestParams("http://live-portal.example/api/comments/list?content_type=1&content_id=" + id + "&is_admin=0&page_size=" + 1000 + "&page=1");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                ChartBean bean = gson.fromJson(result, ChartBean.class);
                // Only status 200 replaces the list; other statuses and network errors leave the
                // previous comments shown.
                switch (bean.getStatus_code()) {
                    case 200:
                        dataList.clear();
                        List<ChartBean.Data> data = bean.getData();
                        dataList.addAll(data);
                        // Position 0 is scrolled to before notifying, keeping the reversed list
                        // anchored at its bottom.
                        mRvContent.scrollToPosition(0);
                        adapter.notifyDataSetChanged();
                        break;

                    default:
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
     * 子线程定时
     */
    private class MyTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's own thread, so it only posts a message; the request and the list
            // update happen through mHandler.
            mHandler.sendEmptyMessage(1);
        }
    }
}

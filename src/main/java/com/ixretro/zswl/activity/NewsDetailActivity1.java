/*
 * Shows one news item in a WebView and adds native like, comment, share, QR-scan and media-upload
 * features around it. getData unpacks the NewsContentBean and the tracking fields from the
 * launching intent, and onCreate must run it before the WebView is set up and loadUrl adds the
 * token and site id to the content address. The page calls back through the JSInterface bridge,
 * which fills the shared _share* fields, opens login or the scanner, or starts a photo, video or
 * album pick. Picked media return through onActivityResult, are copied under SAVE_REAL_PATH,
 * images are compressed, and doUploadFile posts them with OkHttp. Background results reach the UI
 * through three Handlers keyed by message codes, while the lifecycle callbacks keep the WebView,
 * token cookies and visit statistics in step.
 */
package com.ixretro.zswl.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenbefen.android.factory.util.statistics.CloudEvent;
import com.iceteck.silicompressorr.SiliCompressor;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.bean.CommentEntity;
import com.ixretro.zswl.bean.CommentResp1Bean;
import com.ixretro.zswl.bean.CommonResponse;
import com.ixretro.zswl.bean.GetShareInfoBean;
import com.ixretro.zswl.bean.LikeCountRespBean;
import com.ixretro.zswl.bean.NewsContentBean;
import com.ixretro.zswl.bean.NewsDetailInfo;
import com.ixretro.zswl.bean.SimpleRespBean;
import com.ixretro.zswl.bean.UploadFileBean;
import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.net.APIConstants;
import com.ixretro.zswl.net.HttpUtils;
import com.ixretro.zswl.userstat.UserStat;
import com.ixretro.zswl.utils.CommentShare;
import com.ixretro.zswl.utils.EmojiChange;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.PaxWebChromeClient;
import com.ixretro.zswl.utils.PhotoUtils;
import com.ixretro.zswl.utils.PostUtils;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.SoftKeyBoardListener;
import com.ixretro.zswl.utils.StatusBarUtil;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.ThreadManager;
import com.ixretro.zswl.utils.ToastUtil;
import com.ixretro.zswl.utils.ViewUtils;
import com.ixretro.zswl.utils.WebViewUtils;
import com.ixretro.zswl.view.ActionSheetDialog;
import com.ixretro.zswl.view.ExtendedViewPager;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The xUtils ContentView annotation supplies the layout, and x.view().inject in onCreate fills
 * every ViewInject field below, so none of those views may be used before injection. The
 * AdapterView listener only finishes the screen. The EasyPermissions callbacks resume the scan,
 * photo and video flows once access is granted.
 */
@ContentView(R.layout.news_detail_layout1)
public class NewsDetailActivity1 extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, EasyPermissions.PermissionCallbacks {
    @ViewInject(R.id.title_back)
    private TextView title_back;
    @ViewInject(R.id.title_name)
    private TextView title_name;
    @ViewInject(R.id.share)
    private ImageView moreImageView;
    @ViewInject(R.id.rel_bott)
    RelativeLayout rel_bott;
    @ViewInject(R.id.btn_like)
    private ImageView btn_like;
    @ViewInject(R.id.rel_like)
    private RelativeLayout rel_like;
    @ViewInject(R.id.tv_like_num)
    private TextView tv_like_num;

    @ViewInject(R.id.tv_culmn_num)
    private TextView tv_culmn_num;


    @ViewInject(R.id.news_webView)
    private WebView mWebview;
    @ViewInject(R.id.myRl_detail_footer)
    private RelativeLayout mLinearLayout_footer;
    @ViewInject(R.id.myedt_xiepinglun)
    private EditText mEditText_xiepinglun;
    @ViewInject(R.id.myTextView_pinglun_cancel)
    private TextView mTextView_cancel;
    @ViewInject(R.id.myTextView_pinglun_go)
    private TextView mTextView_go;

    @ViewInject(R.id.myedt_pinglun)
    private EditText myedt_pinglun;

    @ViewInject(R.id.image_position)
    private TextView imageText;

    @ViewInject(R.id.image_rl)
    private RelativeLayout imageRl;
    @ViewInject(R.id.image_viewPager)
    private ExtendedViewPager imageViewpager;

    @ViewInject(R.id.del_bt_1)
    private ImageView del_bt_1;
    @ViewInject(R.id.del_bt_2)
    private CheckBox del_bt_2;

    @ViewInject(R.id.del_bt_3)
    private ImageView del_bt_3;

    @ViewInject(R.id.del_num)
    private TextView del_num;

    /**
     * Set to this activity in onCreate; the anonymous callbacks use it wherever they need a
     * Context.
     */
    private Context mContext;

    /**
     * Created in onCreate and handles only message 1, which redraws the comment badge from
     * mComments. getNewsDetialInfo checks it for null before posting.
     */
    private Handler mHandler;
    /**
     * Deserialized from the intent bundle in getData. Almost every method reads it, so getData has
     * to run before any other setup step.
     */
    private NewsContentBean newsContentBean;

    private String mTitle;
    private String mImg;
    private String mSubTitle;

    @ViewInject(R.id.loadingView)
    private View loadingView;

    /**
     * Pool taken from ThreadManager in onCreate; uploadFile1 runs its blocking multipart post on
     * it.
     */
    public ThreadManager.ThreadPool mThreadPool;

    private String comment_contents;
    private CommentEntity commentEntity;

    @ViewInject(R.id.ping)
    private View _commentBar;
    @ViewInject(R.id.myRL_xiepinglun)
    private RelativeLayout _commentInputBar;

    private PaxWebChromeClient chromeClient;
    /**
     * Share fields start from the bean in getData. The page can replace them through
     * get_share_info or the JSInterface share methods, and doShare reads whatever values they hold
     * at that moment.
     */
    private String _shareTitle;
    private String _shareContent;
    private String _shareUrl;
    private String _shareImage;
    /**
     * _contentUrl is the address the WebView opens, either the H5 URL or the bean's link.
     * _currentUrl follows the latest navigation and gives the cookie domain for an upload result.
     */
    private String _contentUrl;
    private String _currentUrl;

    private int savetype = 0;

    private String _originContentUrl = null;

    /**
     * PHOTO_REQUEST and VIDEO_REQUEST serve both as activity result codes and as EasyPermissions
     * request codes, so onPermissionsGranted can resume the same action. CHOOSE_REQUEST_CODE is
     * used only for the album picker result.
     */
    private static final int PHOTO_REQUEST = 100;
    private static final int VIDEO_REQUEST = 120;
    /**
     * Written by takePhoto before the camera starts, then read when PHOTO_REQUEST returns, because
     * the camera writes to this URI and does not return the image in the result intent.
     */
    private Uri imageUri;

    private static final int CHOOSE_REQUEST_CODE = 130;

    private boolean isByScheme = false;

    /**
     * Tracking values copied from the intent bundle. _us_prefix is _us_type in decimal, for
     * example type 3 gives "3", and UserStat.formatContentId combines it with an id. Type 4 skips
     * the like count and the integral statistics throughout this class.
     */
    private int _us_type = 0;
    private String _us_prefix = "";
    private int _us_id = 0;
    private String _us_title = "";
    private String _us_url = "";
    private String _us_column_name = "";
    private String _us_publish_time = "";

    /**
     * Returned by SoftKeyBoardListener.setListener in onCreate. The fullscreen callbacks mute and
     * unmute it.
     */
    private SoftKeyBoardListener _keyboardListener = null;

    /**
     * Comment count kept as a string: getData fills it from the bean and getNewsDetialInfo from
     * the server, and message 1 of mHandler shows it.
     */
    private String mComments;

    private boolean _bEditEnabled1;
    private boolean _bEditEnabled2;

    /**
     * Timing counter for reading points: stat starts it in onCreate, updateStat resumes it in
     * onResume, endStat stops it in onPause, each skipped for type 4.
     */
    private UserStat.IntegralStat _integralStat = new UserStat.IntegralStat();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(APIConstants.LOG_TAG, "NewsDetailActivity1 onCreate...");
        super.onCreate(savedInstanceState);

        // Fills every ViewInject field. It has to come first because the next lines already use
        // injected views.
        x.view().inject(this);

        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);


        mContext = this;
        mThreadPool = ThreadManager.getThreadPool();

        // Setting a listener, even null, makes the overlay clickable, so while it shows it takes
        // the taps and they do not reach the page or the bars beneath.
        loadingView.setOnClickListener(null);

        moreImageView.setVisibility(View.VISIBLE);
        title_back.setOnClickListener(this);
        // Must run before loadUrl, the like check and userStat, which all read newsContentBean,
        // _contentUrl or the _us_* fields that it sets.
        getData();

        del_bt_1.setOnClickListener(this);
        del_bt_2.setOnClickListener(this);
        del_bt_3.setOnClickListener(this);

        rel_like.setOnClickListener(this);

        myedt_pinglun.setOnClickListener(this);
        mTextView_cancel.setOnClickListener(this);
        mTextView_go.setOnClickListener(this);
        rel_bott.setOnClickListener(this);

        // JavaScript and DOM storage are required by the page scripts this activity calls
        // (get_share_info, getQrCode, getUploadPathInApp) and by the JSInterface bridge.
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.getSettings().setDomStorageEnabled(true);

        mWebview.setWebViewClient(new WebViewClientC());

        // The chrome client gets the loading overlay and the WebView, and reports fullscreen video
        // changes through the callback below.
        chromeClient = new PaxWebChromeClient(this, loadingView);
        chromeClient.webView = mWebview;
        chromeClient.setActivityCallback(new PaxWebChromeClient.WebChromeActivityCallback() {
            @Override
            public void onEnterFullscreen() {
                Log.d(APIConstants.LOG_TAG, "onEnterFullscreen...");
                // While a video is fullscreen, keyboard notifications are muted so the listener
                // does not bring back the comment bars that are hidden next.
                _keyboardListener.setNotifyDisabled();

                _commentbar_visible = _commentBar.getVisibility();
                _commentBar.setVisibility(View.GONE);

                _commentbar1_visible = _commentInputBar.getVisibility();
                _commentInputBar.setVisibility(View.GONE);

                Log.d(APIConstants.LOG_TAG, "set commentbar invisible...");
            }

            @Override
            public void onLeaveFullscreen() {
                Log.d(APIConstants.LOG_TAG, "onLeaveFullscreen...");
                _commentBar.setVisibility(_commentbar_visible);
                _commentInputBar.setVisibility(_commentbar1_visible);

                // Notifications come back 500 ms after leaving fullscreen, which lets the layout
                // settle first so the resize is not taken as a keyboard change.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        _keyboardListener.setNotifyEnable();
                    }
                }, 500);
            }
        });

        // The bridge is added before loadUrl so that the page can already reach JSInterface during
        // its first load.
        mWebview.addJavascriptInterface(new JavascriptInterface(), "JSInterface");
        // Only the share address gets site_id here. loadUrl adds site_id, plus the token, to the
        // address it loads.
        _shareUrl = MyUtils.addGetParams(_shareUrl, "site_id", 8);//添加站点ID
        loadUrl();
        mWebview.setWebChromeClient(chromeClient); // 设置有"alert"对话框
        // Gives the WebView and chrome client to the analytics SDK for page tracking. After this
        // call chromeClient is set on the view a second time.
        StatService.trackWebView(this, mWebview, chromeClient);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebViewUtils.updateUserAgent(this, mWebview);


        // Message 1 arrives from getNewsDetialInfo after a 500 ms delay and updates the comment
        // badge on the main thread.
        mHandler = new Handler() {//更新评论数

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // A count below 10 gets a space on each side so the badge stays wide: "7"
                        // shows as " 7 ", "12" shows as "12". An empty string or "0" hides the
                        // badge.
                        if (!mComments.isEmpty() && !mComments.equals("0")) {
                            del_num.setVisibility(View.VISIBLE);
                            if (Integer.parseInt(mComments) < 10) {
                                del_num.setText(" " + mComments + " ");
                            } else {
                                del_num.setText(mComments);
                            }
                        } else {
                            del_num.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        };

        _keyboardListener = SoftKeyBoardListener.setListener(this, _keyboardChangeListener); //监听键盘变化


        tv_like_num.setVisibility(View.GONE);
        // The like button starts highlighted when the local preferences already record a like for
        // this origin id under type "news". The count stays hidden until load_like_num returns.
        if (PreferencesUtil.isLiked(this, newsContentBean.getOrigin_id(), "news")) {
            btn_like.setBackgroundResource(R.drawable.btn_like_on);
        }
        if (_us_type != 4) {
            load_like_num();
        }

        userStat();

        if (_us_type != 4) {
            _integralStat.stat(this, 0, newsContentBean.getTitle(), newsContentBean.getOrigin_id(), 0);
        }
    }


    /**
     * Adds the stored login token and site id 8 to _contentUrl before loading. onActivityResult
     * calls it again after login (request 11) so the page reloads with the new token.
     */
    private void loadUrl() {
        String url = _contentUrl;
        url = MyUtils.addGetParams(url, "token", PreferencesUtil.getToken(this));
        url = MyUtils.addGetParams(url, "site_id", 8);//添加站点ID
        WebViewUtils.webloadUrl(mWebview, url, mContext);
    }

    /**
     * Sends a visit-start record (last argument false) when the origin id is positive. onPause
     * sends the matching end record with true. A member-access record follows when the bean has
     * content URLs.
     */
    private void userStat() {
        if (newsContentBean.getOrigin_id() > 0) {
            UserStat.sendVisitContentStat(this.getClass().getName(),
                    _us_title,
                    UserStat.formatContentId(_us_id, _us_prefix),
                    _us_column_name,
                    _us_publish_time,
                    false);
        }

        if (newsContentBean.getContent_urls() != null) {
            UserStat.memberAccess(this, 1, newsContentBean.getTitle(), newsContentBean.getContent_urls().getH5(), newsContentBean.getOrigin_id(), 0, newsContentBean.getPublishTimeString());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait clears fullscreen and sets the not-fullscreen flag; landscape does the reverse.
        // This hides the status bar while a video plays sideways.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(0x00000800 /* WindowManager.LayoutParams.FLAG_NOT_FULLSCREEN, hidden in the SDK used here */);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(0x00000800 /* WindowManager.LayoutParams.FLAG_NOT_FULLSCREEN, hidden in the SDK used here */);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }

    }

    @Event(R.id.share)
    private void onNavbarMore(View v) {
        // Asks the page for its share data. evaluateJavascript hands back the result as a JSON
        // string literal, which is unwrapped before parsing.
        mWebview.evaluateJavascript("javascript:get_share_info();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // Removing every backslash and then the first and last character unwraps the
                // literal: "{\"title\":\"A\"}" turns into {"title":"A"}. Each field of the parsed
                // result replaces the stored value only when it is non-empty.
                String jsonString = value.replace("\\", "").substring(1);

                jsonString = jsonString.substring(0, jsonString.length() - 1);

                Log.d(APIConstants.LOG_TAG, "get_share_info=" + jsonString);
                if (jsonString != null && jsonString.length() > 0) {
                    try {
                        GetShareInfoBean gson = new Gson().fromJson(jsonString, GetShareInfoBean.class);

                        if (gson.getTitle().length() > 0) {
                            _shareTitle = gson.getTitle();
                        }
                        if (gson.getContent().length() > 0) {
                            _shareContent = gson.getContent();
                        }
                        if (gson.getLogo_url().length() > 0) {
                            _shareImage = gson.getLogo_url();
                        }
                        if (gson.getUrl().length() > 0) {
                            _shareUrl = gson.getUrl();
                        }
                        Log.v(APIConstants.LOG_TAG, String.format("title=%s, content=%s, url=%s, logo=%s", _shareTitle, _shareContent, _shareUrl, _shareImage));
                    } catch (Exception e) {
                        Log.v(APIConstants.LOG_TAG, e.getMessage());
                        e.printStackTrace();
                    }

                }

                // Sits outside the try, so the share panel opens even when the page has no
                // get_share_info or the result does not parse; the values from getData or an
                // earlier call are used then.
                doShare();
            }
        });
    }

    /**
     * Opens the share panel with the current _share* fields together with the bean's column,
     * publish time and origin id for the share statistics.
     */
    private void doShare() {
        ViewUtils.sharePopWindow(this, mWebview,
                _us_type,
                _shareTitle, _shareImage, _shareContent,
                newsContentBean.getColumn_name(),
                newsContentBean.getPublishTimeString(),
                this.getClass().getName(),
                UserStat.formatContentId(newsContentBean.getOrigin_id(), _us_prefix),
                _shareUrl,
                newsContentBean.getOrigin_id()
        );
    }

    /**
     * Adds the origin id and type to the fixed count address, so origin id 123 gives
     * ...&id=123&type=news, and the count comes back from the GET request.
     */
    private void load_like_num() {
        String url = String.format("%s&id=%d&type=%s", "https://content.example/api/likes/count?site_id=8", newsContentBean.getOrigin_id(), "news");
        Log.d(APIConstants.LOG_TAG, url);
        HttpUtils.get(url, new HttpUtils.HttpCallbback() {
            @Override
            public void onSuccess(String result) {
                Log.d(APIConstants.LOG_TAG, result);
                try {
                    LikeCountRespBean gson = new Gson().fromJson(result, LikeCountRespBean.class);
                    if (gson.getStatus_code() == 200) {
                        // A positive liked count is shown. Zero, or any status other than 200,
                        // leaves the label hidden, and a parse exception is only logged.
                        if (gson.getData().getLiked().intValue() > 0) {
                            tv_like_num.setText(String.format("%d", gson.getData().getLiked()));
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
     * Likes the content once per device. The early return uses the same local flag that onCreate
     * checks, so a repeated tap sends nothing.
     */
    private void on_btn_like() {
        if (PreferencesUtil.isLiked(this, newsContentBean.getOrigin_id(), "news")) {
            return;
        }

        loadingView.setVisibility(View.VISIBLE);
        // The like statistic is sent before the request, so it is recorded even when the request
        // fails. The title is URI-encoded so that spaces and symbols stay inside the title
        // parameter.
        UserStat.xhw_sendLikeStat(newsContentBean.getOrigin_id(), 1, _contentUrl);
        String url = String.format("%s&id=%d&type=%s&title=%s", "https://content.example/api/likes/do?site_id=8", newsContentBean.getOrigin_id(), "news", Uri.encode(newsContentBean.getTitle()));
        Log.v(APIConstants.LOG_TAG, url);
        HttpUtils.post(url, "", new HttpUtils.HttpCallbback() {
            @Override
            public void onSuccess(String result) {
                loadingView.setVisibility(View.GONE);
                Log.d(APIConstants.LOG_TAG, result);
                try {
                    SimpleRespBean gson = new Gson().fromJson(result, SimpleRespBean.class);
                    if (gson.getStatus_code() == 200) {
                        btn_like.setBackgroundResource(R.drawable.btn_like_on);

                        // The visible count is raised locally by parsing the label text, with no
                        // new server read: "3" becomes "4". The local like flag is then set and
                        // integral event 5 is recorded.
                        int count = Integer.parseInt(tv_like_num.getText().toString());
                        tv_like_num.setText(String.format("%d", count + 1));
                        tv_like_num.setVisibility(View.VISIBLE);
                        PreferencesUtil.setLiked(NewsDetailActivity1.this, newsContentBean.getOrigin_id(), "news");
                        ToastUtil.showToast("点赞成功！");

                        //点赞积分统计
                        UserStat.integralStat(NewsDetailActivity1.this, 5,
                                newsContentBean.getTitle(), newsContentBean.getOrigin_id(), 0, 0);

                    } else {
                        ToastUtil.showToast(gson.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("操作失败！");
                }
            }

            @Override
            public void onFailure() {
                loadingView.setVisibility(View.GONE);
                ToastUtil.showToast("操作失败！");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The comment icon and the bottom bar both open Comment_Activity with the origin id
            // and type "article".
            case R.id.del_bt_1:
            case R.id.rel_bott:
                Intent intent = new Intent(mContext, Comment_Activity.class);
                intent.putExtra("ID", newsContentBean.getOrigin_id());
                intent.putExtra("type", "article");
                startActivity(intent);
                break;
            case R.id.del_bt_3:
                // Unlike doShare, this share button always uses the bean's own title, cover and
                // brief, not share data from the page.
                ViewUtils.sharePopWindow(this, mWebview,
                        _us_type,
                        newsContentBean.getTitle(), newsContentBean.getIndex_pic(), newsContentBean.getBrief(),
                        newsContentBean.getColumn_name(), newsContentBean.getPublishTimeString(),
                        this.getClass().getName(),
                        UserStat.formatContentId(newsContentBean.getOrigin_id(), _us_prefix),
                        _shareUrl,
                        newsContentBean.getOrigin_id());
                break;
            case R.id.rel_like:
                on_btn_like();
                break;
            // Cancel clears the draft, brings back the footer in place of the input bar and closes
            // the keyboard.
            case R.id.myTextView_pinglun_cancel:
                mEditText_xiepinglun.setText("");
                mLinearLayout_footer.setVisibility(View.VISIBLE);
                _commentInputBar.setVisibility(View.GONE);
                ((InputMethodManager) mTextView_cancel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mTextView_cancel.getApplicationWindowToken(), 0);
                break;
            case R.id.myTextView_pinglun_go:
                setcomment();
                mEditText_xiepinglun.setText("");
                break;
            case R.id.myedt_pinglun:
                // Writing a comment needs the Hoge token. Without it the user is sent to the login
                // screen and the input bar stays closed.
                if (StringUtil.isEmpty(PreferencesUtil.getTokenHoge(mContext))) {
                    Toast.makeText(mContext, "请先登录噢！", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(mContext, LoginOrRegisterActivity.class));
                } else {
                    mLinearLayout_footer.setVisibility(View.GONE);
                    _commentInputBar.setVisibility(View.VISIBLE);

                    Log.d(APIConstants.LOG_TAG, "commentInputBar visible 2");

                    mEditText_xiepinglun.setFocusable(true);
                    mEditText_xiepinglun.setFocusableInTouchMode(true);
                    mEditText_xiepinglun.requestFocus();
                    ((InputMethodManager) mEditText_xiepinglun.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mEditText_xiepinglun, 0);

                }
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    //重要！监听键盘是否打开关闭


    private int _commentbar_visible;
    /**
     * Hold the visibility of the two comment bars saved when a video enters fullscreen, so that
     * leaving fullscreen restores each bar to the state it had.
     */
    private int _commentbar1_visible;



    /**
     * Swaps the placeholder footer for the real input bar whenever the keyboard opens or closes.
     * Both branches do nothing while comments are closed (is_close_comment 1), as they are for
     * link content.
     */
    SoftKeyBoardListener.OnSoftKeyBoardChangeListener _keyboardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

        @Override
        public void keyBoardShow(int height) {
            if (StringUtil.StrTrimInt(newsContentBean.getIs_close_comment()) != 1) {
                mLinearLayout_footer.setVisibility(View.GONE);
                _commentInputBar.setVisibility(View.VISIBLE);
                Log.d(APIConstants.LOG_TAG, "commentInputBar visible 1");
                mEditText_xiepinglun.setFocusable(true);
                mEditText_xiepinglun.setFocusableInTouchMode(true);
                mEditText_xiepinglun.requestFocus();
                // Copies the placeholder text into the real editor so a draft carries over.
                // keyBoardHide copies it back the other way.
                mEditText_xiepinglun.setText("" + myedt_pinglun.getText().toString());
                ((InputMethodManager) mEditText_xiepinglun.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mEditText_xiepinglun, 0);
            }
        }

        @Override
        public void keyBoardHide(int height) {
            if (StringUtil.StrTrimInt(newsContentBean.getIs_close_comment()) != 1) {
                mLinearLayout_footer.setVisibility(View.VISIBLE);
                _commentInputBar.setVisibility(View.GONE);
                myedt_pinglun.setText("" + mEditText_xiepinglun.getText().toString());
                ((InputMethodManager) mTextView_cancel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mTextView_cancel.getApplicationWindowToken(), 0);
            }
        }
    };

    /**
     * Fetches the comment count, image and title for the origin id. On status 200 it stores them
     * and posts message 1 to mHandler after 500 ms. An empty reply shows a network error; other
     * failures are ignored.
     */
    private void getNewsDetialInfo() {
        String url = "http://portal.example/api/contents/info?id=" + newsContentBean.getOrigin_id();
        RequestParams params = new RequestParams(url);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (StringUtil.isEmpty(result)) {
                    Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                NewsDetailInfo response = new Gson().fromJson(result, NewsDetailInfo.class);
                if (response == null) return;
                if (response.getStatus_code() == 200) {
                    // The count is turned into a string because mHandler compares and parses it as
                    // text.
                    mComments = "" + response.getData().getComments();
                    mImg = response.getData().getImage_url();
                    mTitle = response.getData().getTitle();
                    Message message = new Message();
                    message.what = 1;
                    if (mHandler != null) {
                        mHandler.sendMessageDelayed(message, 500);
                    }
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
     * Set only when onPause actually paused the WebView, so onResume resumes it just in that case.
     */
    private boolean isOnPause = false;

    /**
     * A tap on any list item closes the screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        finish();
    }

    /**
     * Takes the text from the real input bar and sends it through docomment. The onClick handler
     * clears the editor right after this call.
     */
    public void setcomment() {
        comment_contents = mEditText_xiepinglun.getText().toString();

        docomment();
    }

    /**
     * Sends comment_contents to the comment service. The empty-text check comes first, so an empty
     * draft never reaches the network.
     */
    public void docomment() {
        if (comment_contents.length() == 0) {
            ToastUtil.showToast("评论内容不能为空");
            return;
        }
        EmojiChange.containsEmoji(comment_contents.trim());
        String comment_content = null;

        try {
            // The text is URL-encoded twice, once here and once after the keyboard closes: "a b"
            // becomes "a+b" and then "a%2Bb". An encoding error leaves the value from the step
            // before.
            comment_content = URLEncoder.encode(comment_contents.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ((InputMethodManager) myedt_pinglun.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(myedt_pinglun.getApplicationWindowToken(), 0);

        try {
            comment_content = URLEncoder.encode(comment_content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        UserStat.xhw_sendCommentStat(newsContentBean.getOrigin_id(), 1, "", comment_content);
        // The comment is posted with site 21, app id "article", the origin id as content_id and
        // the bean's id as cmid, all as query parameters next to the access token.
        String url = "https://comment.example/api/v1/comment_create.php?site_id=21&app_uniqueid=article&content_id="
                + newsContentBean.getOrigin_id() + "&cmid=" + newsContentBean.getId() + "&content=" + comment_content
                + "&access_token=" + PreferencesUtil.getTokenHoge(this);
        RequestParams params = new RequestParams(url);
        // 日志中不输出 access_token
        Log.e("评论请求", url.substring(0, url.indexOf("&access_token=")));
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("trace", "result:" + result);
                if (StringUtil.isEmpty(result)) {
                    Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The reply comes in one of two shapes. A JSON array whose first element has
                // "state" 0 means success. An object with ErrorCode means a failure, and
                // NO_ACCESS_TOKEN stands for an expired login.
                if (result.indexOf("state") >= 0) {
                    Gson gson = new Gson();
                    List<CommonResponse> list = gson.fromJson(result, new TypeToken<List<CommonResponse>>() {
                    }.getType());

                    // Only the first element of the array is read; a state other than 0 counts as
                    // failure and the footer comes back.
                    CommonResponse response = list.get(0);
                    Log.e("trace", response.toString());
                    if (response == null || StringUtil.StrTrimInt(response.getState()) != 0) {
                        Toast.makeText(mContext, "评论失败", Toast.LENGTH_SHORT).show();
                        mLinearLayout_footer.setVisibility(View.VISIBLE);
                        _commentInputBar.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show();
                        mEditText_xiepinglun.setText("");
                        myedt_pinglun.setText("");

                        mLinearLayout_footer.setVisibility(View.VISIBLE);
                        _commentInputBar.setVisibility(View.GONE);

                        //评论积分统计
                        UserStat.integralStat(NewsDetailActivity1.this, 4,
                                newsContentBean.getTitle(), newsContentBean.getOrigin_id(), 0, 0);
                    }
                } else if (result.indexOf("ErrorCode") >= 0) {
                    CommentResp1Bean bean = new Gson().fromJson(result, CommentResp1Bean.class);
                    // An expired token clears the draft and every stored preference, then opens
                    // login, so the user has to sign in again before the next comment.
                    if (bean != null && bean.getErrorCode().equals("NO_ACCESS_TOKEN")) {
                        Toast.makeText(mContext, bean.getErrorText(), Toast.LENGTH_SHORT).show();
                        mEditText_xiepinglun.setText("");
                        myedt_pinglun.setText("");

                        mLinearLayout_footer.setVisibility(View.VISIBLE);
                        _commentInputBar.setVisibility(View.GONE);

                        PreferencesUtil.clearall(NewsDetailActivity1.this);

                        startActivity(new Intent(mContext, LoginOrRegisterActivity.class));
                    } else {
                        Toast.makeText(mContext, bean.getErrorText(), Toast.LENGTH_SHORT).show();
                        mLinearLayout_footer.setVisibility(View.VISIBLE);
                        _commentInputBar.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(mContext, "评论失败", Toast.LENGTH_SHORT).show();
                    mLinearLayout_footer.setVisibility(View.VISIBLE);
                    _commentInputBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("trace", "onError: " + ex.toString());
                Toast.makeText(mContext, "评论失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Toast.makeText(mContext, "取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads every extra from the "bundle" Bundle of the intent. A missing bundle or "content"
     * entry makes the later calls throw, because nothing here checks for null.
     */
    private void getData() {
        Log.d(APIConstants.LOG_TAG, "get data...");
        Bundle bundle = getIntent().getBundleExtra("bundle");

        _us_type = bundle.getInt("us_type");
        // The prefix is the type in decimal, for example type 2 gives "2", and it becomes part of
        // each formatted content id.
        _us_prefix = String.format("%d", _us_type);
        _us_id = bundle.getInt("us_id");
        _us_title = bundle.getString("us_title");
        _us_column_name = bundle.getString("us_column_name");
        _us_publish_time = bundle.getString("us_publish_time");

        newsContentBean = (NewsContentBean) bundle.getSerializable("content");

        if (newsContentBean.getContent_urls() != null) {
            _contentUrl = newsContentBean.getContent_urls().getH5();
            _us_url = _contentUrl;
            _shareUrl = newsContentBean.getContent_urls().getShare();
        }

        _shareTitle = newsContentBean.getTitle();
        _shareContent = newsContentBean.getBrief();
        _shareImage = newsContentBean.getIndex_pic();

        // Comments are allowed by default. A non-empty link closes them and also replaces the
        // content, tracking and share addresses with that link.
        newsContentBean.setIs_close_comment("0");// 0是允许评论 1是禁止评论
        if (newsContentBean.getLink() != null && newsContentBean.getLink().length() > 0) {
            newsContentBean.setIs_close_comment("1");//禁止评论
            _contentUrl = newsContentBean.getLink();
            _us_url = _shareUrl = _contentUrl;
        }

        // Only items with a positive id go into the history and the cloud click event further
        // down.
        if (newsContentBean.getId() > 0) {
            DataModule.addToHistory(this, newsContentBean);
        }


        Log.e("接收到的bean", newsContentBean.toString());
        // The raw comments value goes through StrTrimInt and then back to text, so mComments holds
        // a digit string for the badge handler.
        mComments = "" + StringUtil.StrTrimInt("" + newsContentBean.getComments());

        // The column count label is shown for a positive comment_num and hidden otherwise.
        if (newsContentBean.getComment_num() > 0) {
            tv_culmn_num.setText("" + newsContentBean.getComment_num());
        } else {
            tv_culmn_num.setVisibility(View.GONE);
        }


        // With comments closed the whole comment bar is hidden, which also blocks the
        // keyboard-driven swap.
        if (StringUtil.StrTrimInt(newsContentBean.getIs_close_comment()) == 1) {
            _commentBar.setVisibility(View.GONE);
        }
        mTitle = newsContentBean.getTitle();

        // Set isByScheme when the intent data is a zsnc URI with host "share".
        Uri uri = this.getIntent().getData();
        if (uri != null) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (scheme.equals("zsnc") && host.equals("share")) {
                isByScheme = true;
            }
        }
        if (newsContentBean.getId() > 0) {
            ZSNCApplication
                    .getInstance()
                    .sendContent(
                            NewsDetailActivity1.this,
                            CloudEvent.click + "",
                            newsContentBean.getTitle(),
                            newsContentBean.getId(),
                            newsContentBean.getContent_fromid(),
                            newsContentBean.getColumn_id(),
                            newsContentBean.getColumn_name(),
                            newsContentBean.getBundle_id(),
                            newsContentBean.getPublish_time_stamp(),
                            newsContentBean.getContent_type());

        }
    }

    /**
     * 分享消息
     */
    public void setShareMessage() {
        // Builds the share page address from the origin id with header=0 and passes it to
        // CommentShare with the stored title, subtitle and image.
        String url = "http://portal.example/api/contents/share?id=" + newsContentBean.getOrigin_id() + "&header=0";
        new CommentShare(NewsDetailActivity1.this, url, mTitle, mSubTitle, mImg).shareMessage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused and the flag set before the statistics calls, so onResume can
        // resume it later.
        try {
            if (mWebview != null) {
                mWebview.onPause();
                isOnPause = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The visit-end record (true) pairs with the start record from userStat. The content
        // statistic also gets its end marker here and its start marker in onResume.
        if (newsContentBean.getId() > 0) {
            UserStat.sendVisitContentStat(this.getClass().getName(),
                    _us_title,
                    UserStat.formatContentId(_us_id, _us_prefix),
                    _us_column_name,
                    _us_publish_time,
                    true);
        }
        UserStat.xhw_sendContentStat(_us_id, _us_type, _us_url, true);

        if (_us_type != 4) {
            _integralStat.endStat();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The WebView is resumed only if onPause paused it, so the first onResume after
            // onCreate skips it.
            if (isOnPause) {
                mWebview.onResume();
                isOnPause = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Token cookies for the content address are refreshed on each resume, which picks up a
        // login done on another screen. Without a token all WebView cookies are removed.
        String token = PreferencesUtil.getToken(this);
        if (token != null && token.length() > 0) {
            WebViewUtils.updateTokenCookies(this, _contentUrl, token);
        } else {
            WebViewUtils.removeCookie(this);
        }

        UserStat.xhw_sendContentStat(_us_id, _us_type, _us_url, false);

        if (_us_type != 4) {
            _integralStat.updateStat();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出时清空浏览器的Cookies
        WebViewUtils.removeCookie(this);
    }

    /**
     * Uses the external storage root when it is mounted, otherwise a fixed fallback path. Copied
     * and compressed media go into the ncrm/data folder under it.
     */
    private String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";// 保存到SD卡
    private String SAVE_REAL_PATH = SAVE_PIC_PATH + "/ncrm/data";

    /**
     * Writes the bitmap as a JPEG at quality 100 into SAVE_REAL_PATH, creating the folder and file
     * as needed, and then asks the media scanner to index it so the gallery shows it.
     */
    private String saveFile(Bitmap bm, String fileName) throws IOException {
        String subForder = SAVE_REAL_PATH;
        File foder = new File(subForder);
        if (!foder.exists()) {
            foder.mkdirs();
        }
        File myCaptureFile = new File(subForder, fileName);

        Log.e("snap", "图片保持。。。。wwww。。。。" + myCaptureFile);

        if (!myCaptureFile.exists()) {
            myCaptureFile.createNewFile();
        }
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();

        // 最后通知图库更新
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(myCaptureFile);
        mediaScanIntent.setData(uri);
        sendBroadcast(mediaScanIntent);

        return myCaptureFile.getPath();
    }


    /**
     * Copies whatever the content URI points to into SAVE_REAL_PATH under a name from the current
     * time in milliseconds. It returns the new path, or null after logging any exception.
     */
    private String saveContentResolverFile(Uri uri, String fileName) {
        try {

            String subForder = SAVE_REAL_PATH;
            File foder = new File(subForder);
            if (!foder.exists()) {
                foder.mkdirs();
            }

            String out;
            // The fileName argument decides only the extension: a name containing "video" gives
            // <millis>.mp4 and anything else <millis>.jpg. isVideo later reads that extension.
            if (fileName.contains("video")) {
                out = String.format("%s/%d.mp4", SAVE_REAL_PATH, System.currentTimeMillis());
            } else {
                out = String.format("%s/%d.jpg", SAVE_REAL_PATH, System.currentTimeMillis());
            }
            Log.d(APIConstants.LOG_TAG, "saveContentResolverFile: out=" + out);


//read 获取文件流
            try (InputStream inputStream = getContentResolver().openInputStream(uri);

//write 写入到新建路径
                 FileOutputStream fileOutputStream = new FileOutputStream(out)) {
            File file = new File(out);
            // A 1 KB buffer is copied until read returns -1. try-with-resources closes both
            // streams even when the copy fails.
            byte[] buffers = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffers)) != -1) {
                fileOutputStream.write(buffers, 0, len);
            }
            }
            Log.d(APIConstants.LOG_TAG, "save file ok");

            return out;
        } catch (Exception e) {
            Log.d(APIConstants.LOG_TAG, "saveContentResolverFile:" + e.getMessage());
        }
        return null;
    }

    /**
     * The three media codes of this activity are handled first and each returns early. Any other
     * result goes to the chrome client, then to the login reload, then to the QR scan handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d(APIConstants.LOG_TAG, "requestCode=" + requestCode + ",resultCode=" + resultCode);
        // The camera result carries no data, so the photo is read back through the imageUri that
        // takePhoto saved.
        if (requestCode == PHOTO_REQUEST) {//拍照返回
            if (resultCode == RESULT_OK) {
                try {

                    String path = saveContentResolverFile(imageUri, "image.jpg");
                    Log.d(APIConstants.LOG_TAG, path);
                    if (path != null) {
                        uploadFile(path, "");
                    } else {
                        ToastUtil.showToast("获取文件失败！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        } else if (requestCode == VIDEO_REQUEST) {
            if (resultCode == RESULT_OK) {
                // A video capture without a data URI is ignored silently. A failed copy shows the
                // file error toast.
                if (intent != null && intent.getData() != null) {
                    String path = saveContentResolverFile(intent.getData(), "video.mp4");
                    if (path != null) {
                        uploadFile(path, "");
                    } else {
                        ToastUtil.showToast("获取文件失败！");
                    }
                }
            }
            return;
        } else if (requestCode == CHOOSE_REQUEST_CODE) {
            // The picked item is classified by its MIME type when the intent has one, otherwise by
            // hints in the path. An item matching neither image nor video is rejected with a
            // toast.
            if (resultCode == RESULT_OK) {
                if (intent != null && intent.getData() != null) {
                    Log.d(APIConstants.LOG_TAG, intent.getData().getPath() + ",type=" + intent.getType());
                    String path = null;
                    if (intent.getType() != null) {
                        if (intent.getType().contains("image")) {
                            path = saveContentResolverFile(intent.getData(), "image.jpg");
                        } else if (intent.getType().contains("video")) {
                            path = saveContentResolverFile(intent.getData(), "video.mp4");
                        } else {
                            ToastUtil.showToast("不支持的文件类型：" + intent.getType());
                            return;
                        }
                    } else {
                        // Path rule example: ".../IMG_20.png" counts as an image and
                        // ".../clip.mov" as a video; both are copied under the .jpg or .mp4 name
                        // that saveContentResolverFile picks.
                        if (intent.getData().getPath().contains("image") || intent.getData().getPath().contains("IMG_")
                                || intent.getData().getPath().endsWith(".jpg") || intent.getData().getPath().endsWith(".png")
                                || intent.getData().getPath().endsWith(".bmp")) {
                            path = saveContentResolverFile(intent.getData(), "image.jpg");
                        } else if (intent.getData().getPath().contains("video") || intent.getData().getPath().contains("VID_")
                                || intent.getData().getPath().endsWith(".mp4") || intent.getData().getPath().endsWith(".mpg")
                                || intent.getData().getPath().endsWith(".mov") || intent.getData().getPath().endsWith(".avi")) {
                            path = saveContentResolverFile(intent.getData(), "video.mp4");
                        } else {
                            ToastUtil.showToast("不支持的文件类型：" + intent.getType());
                            return;
                        }
                    }
                    Log.d(APIConstants.LOG_TAG, "path=" + path);
                    if (path != null) {
                        uploadFile(path, "");
                    } else {
                        ToastUtil.showToast("获取文件失败！");
                    }
                }
            }
            return;
        }


        // Results that are not media, such as a file chooser opened by the page, are passed to the
        // chrome client.
        chromeClient.onActivityResult(requestCode, resultCode, intent);

        // Request 11 is the login screen opened by the JSInterface for "login" or "2". The page is
        // reloaded so the new token goes into the address.
        if (requestCode == 11) {
            loadUrl();
        }

        //扫码
        if (resultCode == -1 && requestCode == WebViewUtils.CAMERREQUESTCODE) {
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // resultCode -1 equals RESULT_OK. result_type 1 carries the decoded text in
                    // result_string and goes through nhandler to the page; result_type 2 shows a
                    // decode failure.
                    if (bundle.getInt("result_type") == 1) {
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

    /**
     * Passes a scan result to the page on the main thread by calling the page's getQrCode
     * function.
     */
    Handler nhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = (String) msg.obj;
            // 转义扫码内容，避免注入脚本
            if (result != null) {
                result = result.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
            }
            // After escaping, an input such as a'b arrives as getQrCode('a\'b'). A null result is
            // joined as the text null.
            mWebview.loadUrl("javascript:getQrCode('" + result + "')");


        }
    };


    /**
     * Starts the scanner with an empty extras bundle and waits for CAMERREQUESTCODE, which
     * onActivityResult checks.
     */
    private void toCaptureActivity() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        startActivityForResult(intent, WebViewUtils.CAMERREQUESTCODE);
    }


    /**
     * Hands the system permission result to EasyPermissions, which answers through
     * onPermissionsGranted or onPermissionsDenied below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Each granted request code resumes the action that asked for it: CAMERRESULTCODE starts the
     * scanner, PHOTO_REQUEST the camera and VIDEO_REQUEST the video recorder.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.d(APIConstants.LOG_TAG, "onPermissionsGranted:requestCode=" + requestCode);
        if (requestCode == WebViewUtils.CAMERRESULTCODE) {
            toCaptureActivity();//权限回调
        } else if (requestCode == PHOTO_REQUEST) {
            takePhoto();
        } else if (requestCode == VIDEO_REQUEST) {
            recordVideo();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A hint to grant access by hand is shown only for the scanner request; a denied photo or
        // video request passes silently.
        if (requestCode == WebViewUtils.CAMERRESULTCODE) {
            Toast.makeText(mContext, "请手动打开权限", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Object exposed to the page as JSInterface. Each annotated method can be called from page
     * script and writes to activity fields or starts activities.
     */
    private class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void share(String url, String title, String cover, String content) {
            _shareTitle = title;
            _shareContent = content;
            _shareImage = cover;
            _shareUrl = url;
            doShare();
        }

        /**
         * The three-argument form uses the title as the share text as well.
         */
        @android.webkit.JavascriptInterface
        public void share(String url, String title, String cover) {
            _shareTitle = title;
            _shareContent = title;
            _shareImage = cover;
            _shareUrl = url;
            doShare();
        }

        /**
         * "1" opens the QR scanner, asking for camera permission first if needed. "login" and "2"
         * open login with request 11, so the page reloads after a login.
         */
        @android.webkit.JavascriptInterface
        public void businessJudgment(String type) {
            switch (type) {
                case "1"://扫一扫
                    if (EasyPermissions.hasPermissions(NewsDetailActivity1.this.mContext, WebViewUtils.perms)) {
                        toCaptureActivity();
                    } else {
                        EasyPermissions.requestPermissions(NewsDetailActivity1.this, "需要请求camera权限", WebViewUtils.CAMERRESULTCODE, WebViewUtils.perms);
                    }
                    break;
                case "login"://执行登录
                case "2":
                    startActivityForResult(new Intent(NewsDetailActivity1.this.mContext, LoginOrRegisterActivity.class), 11);
                    break;
            }
        }

        /**
         * "1" becomes "image" and "2" becomes "video". Any other value goes through as it is and
         * decides which choices the action sheet offers.
         */
        @android.webkit.JavascriptInterface
        public void uploadMaterial(String type)//type:1//图片，2//视频，其他//全部
        {
            Log.d(APIConstants.LOG_TAG, "uploadMaterial: type=" + type);
            if (type.equals("1")) {
                type = "image";
            } else if (type.equals("2")) {
                type = "video";
            }
            showActionSheet(type);
        }

        /**
         *
         * @param type 类型 slide:横竖滚动
         * @param src 图片列表
         * @param imgListNo 图片列表对应的下标
         */
        @android.webkit.JavascriptInterface
        public  void businessJudgment(String type, final String []src, String imgListNo){
            switch (type){
                case "slide"://横竖拖拽滑动模式
                        // In the "slide" mode the full image list and the current index go to
                        // WebImagesActivity; any other type does nothing.
                        Intent intent=new Intent(mContext,WebImagesActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("Position",imgListNo);//当前图片下标
                        bundle.putSerializable("Images",src);//传递图片列表
                        intent.putExtras(bundle);
                        startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Builds the media choice sheet. An image or video type offers the matching capture item; a
     * null or empty type offers both. The album item is added for every type, so an unknown type
     * such as "3" shows only the album.
     */
    private void showActionSheet(final String type) {
        ActionSheetDialog dlg = new ActionSheetDialog(this)
                .builder()
                .setTitle("选择方式")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {

                    }
                });
        if (type == null || type.equals("") || type.equals("image")) {
            dlg.addSheetItem("拍摄照片", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    takePhotoPrepare();
                }
            });
        }
        if (type == null || type.equals("") || type.equals("video")) {
            dlg.addSheetItem("录制视频", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    recordVideo();
                }
            });
        }
        dlg.addSheetItem("本地相册", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                photoalbumChoose(type);
            }
        });
        dlg.show();
    }

    /**
     * Starts the camera right away when permission is held. Otherwise it asks with PHOTO_REQUEST,
     * and onPermissionsGranted calls takePhoto.
     */
    private void takePhotoPrepare() {
        if (EasyPermissions.hasPermissions(mContext, WebViewUtils.perms)) {
            Log.d(APIConstants.LOG_TAG, "takePhotoPrepare");
            takePhoto();
        } else {
            EasyPermissions.requestPermissions(NewsDetailActivity1.this, "需要请求相机权限！", PHOTO_REQUEST, WebViewUtils.perms);
        }
    }

    /*
     *拍照
     **/
    private void takePhoto() {
        // The photo goes to the storage root under a name from the thread time in milliseconds.
        File outputImagePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        Log.d(APIConstants.LOG_TAG, "file path=" + outputImagePath.getAbsolutePath());
        imageUri = Uri.fromFile(outputImagePath);
        Log.d(APIConstants.LOG_TAG, "Uri path=" + imageUri.getPath() + "," + imageUri.getEncodedPath());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(NewsDetailActivity1.this, getPackageName() + ".fileprovider", outputImagePath);
        }

        Log.d(APIConstants.LOG_TAG, "Uri path=" + imageUri.getPath() + "," + imageUri.getEncodedPath());
        PhotoUtils.takePicture(NewsDetailActivity1.this, imageUri, PHOTO_REQUEST);
    }

    private void recordVideo() {
        if (EasyPermissions.hasPermissions(mContext, WebViewUtils.perms)) {
            // Quality 1 asks for high quality. The limits are 60 seconds and 40 * 1024 * 1024 =
            // 41,943,040 bytes, the same size cap that doUploadFile enforces.
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);  //调用android自带的摄像功能
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 40 * 1024 * 1024L);
            startActivityForResult(intent, VIDEO_REQUEST);
        } else {
            EasyPermissions.requestPermissions(NewsDetailActivity1.this, "需要请求相机权限！", VIDEO_REQUEST, WebViewUtils.perms);
        }
    }

    /*
     *相册选择
     **/
    private void photoalbumChoose(String type) {
        // ACTION_PICK with a MIME filter for images, videos, or the combined type when neither is
        // asked for. The choice returns as CHOOSE_REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        if (type != null && type.equals("image")) {
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        } else if (type != null && type.equals("video")) {
            intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        } else {
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*;image/*;");
        }
        startActivityForResult(intent, CHOOSE_REQUEST_CODE);
    }


    /**
     * Another upload path: a blocking multipart post through PostUtils on mThreadPool, with the
     * form field image_file or video_file chosen by the file suffix. The result goes to handler
     * with the same codes 1, 2 and 3 as doUploadFile.
     */
    private void uploadFile1(final String path, final String duField) {
        loadingView.setVisibility(View.VISIBLE);
        int index = 0;
        String type = "";
        if (path.endsWith("mp4") || path.endsWith("mpg") || path.endsWith("avi")) {
            type = "video/mp4";
            index = 2;
        } else {
            type = "image/jpg";
            index = 1;
        }
        Log.d(APIConstants.LOG_TAG, "uploadFile: type=" + type + ", " + path);
        String url = "https://content.example/api/files/upload?token=" + PreferencesUtil.getToken(this);
        // 日志中不输出 token
        Log.d(APIConstants.LOG_TAG, url.substring(0, url.indexOf("?token=")));


        final int idx = index;
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);

                Map<String, String> params = new HashMap<String, String>();
                Map<String, File> files = new HashMap<String, File>();
                if (idx == 1) {
                    params.put("Description", "图片文件");
                    params.put("Parameter Type", "formData");
                    params.put("Data Type", "file");
                    files.put("image_file", file);
                } else {
                    params.put("Description", "视频文件");
                    params.put("Parameter Type", "formData");
                    params.put("Data Type", "file");
                    files.put("video_file", file);
                }


                try {
                    String result = PostUtils.post(url, params, files);
                    Log.e("trace", "上传结果：" + result);

                    UploadFileBean bean = new Gson().fromJson(result, UploadFileBean.class);

                    if (bean != null && bean.getStatus_code() == 200) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = bean.getData();
                        handler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = 2;
                        message.obj = bean.getMessage();
                        handler.sendMessage(message);

                    }
                } catch (IOException e) {
                    Log.e(APIConstants.LOG_TAG, "爆r料上传异常:" + e.getMessage());
                    Log.d(APIConstants.LOG_TAG, "onFailure:" + e.getMessage());
                    Message message = new Message();
                    message.what = 3;
                    handler.sendMessage(message);
                }
            }
        });

    }

    /**
     * Gets all upload and compression results on the main thread. Codes 1 to 3 are upload success,
     * server message and network failure; 100 and 101 are video compression done and failed.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String image_url = (String) msg.obj;

                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    // The returned path is also stored as an upload_path cookie on the domain of
                    // the page showing right now, so the page can read it.
                    String domain = MyUtils.getDomain(_currentUrl);
                    Log.d(APIConstants.LOG_TAG, "domain=" + domain);
                    cookieManager.setCookie(domain, "upload_path=" + image_url);
                    CookieSyncManager.getInstance().sync();

                    // Hands the uploaded path to the page's getUploadPathInApp function and then
                    // hides the loading overlay.
                    mWebview.loadUrl(String.format("javascript:getUploadPathInApp('%s');", image_url));
                    showToast("上传成功！");
                    loadingView.setVisibility(View.GONE);
                    break;

                case 2:
                    Log.d(APIConstants.LOG_TAG, (String) msg.obj);
                    showToast((String) msg.obj);
                    loadingView.setVisibility(View.GONE);
                    break;

                case 3:
                    showToast("上传失败！");
                    loadingView.setVisibility(View.GONE);
                    break;

                // Uploads the compressed file whose path compressVideo stored in pathVideo.
                case 100://压缩完成
                    doUploadFile(pathVideo, "");
                    break;
                case 101://压缩失败
                    showToast("压缩失败！");
                    loadingView.setVisibility(View.GONE);
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Entry point after a capture or pick; every upload passes through prepareFile.
     */
    private void uploadFile(String path, String duField) {
        prepareFile(path, duField);
    }

    /**
     * Images are compressed into a new file before upload and the source copy is deleted; videos
     * go straight to doUploadFile.
     */
    private void prepareFile(String path, String duField) {
        if (!isVideo(path)) {//压缩拍照图片
            if (MyUtils.createPath(SAVE_REAL_PATH)) {
                String out;
                try {
                    out = SAVE_REAL_PATH;
                    // The compressed name adds -1 to a millisecond time, for example
                    // 1700000000000-1.jpg, so it stays apart from the copied source named
                    // <millis>.jpg.
                    out = String.format("%s/%d-1.jpg", SAVE_REAL_PATH, System.currentTimeMillis());

                    // On failure the source and any partial output are both deleted and nothing is
                    // uploaded. On success the source is deleted and the compressed file is
                    // uploaded.
                    if (!MyUtils.compressImage(path, out, 80, 1024)) {
                        MyUtils.deleteFile(path);
                        MyUtils.deleteFile(out);
                        showToast("压缩图像失败！");
                        return;
                    } else {
                        MyUtils.deleteFile(path);
                        path = out;
                    }
                } catch (Exception e) {
                    // After this toast execution goes on, so doUploadFile receives the path as it
                    // was when the exception was thrown.
                    showToast("压缩图像异常！");
                }
            } else {
                ToastUtil.showToast("创建输出目录失败！");
                return;
            }
        }
        doUploadFile(path, duField);
    }

    /**
     * Only the suffix counts: mp4, mpg and avi are video and anything else is sent as an image.
     */
    private boolean isVideo(String filename) {
        return filename.endsWith("mp4") || filename.endsWith("mpg") || filename.endsWith("avi");
    }

    /**
     * Compares hosts without regard to case, so token cookies go only to pages on the same host as
     * the content address. A null URL or host gives false.
     */
    private boolean isContentHost(String url) {
        if (url == null || _contentUrl == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(_contentUrl).getHost());
    }

    /**
     * Checks the size, builds a multipart body and posts it to the upload address asynchronously.
     * OkHttp runs the callbacks off the main thread, so results go to handler, and the local file
     * is deleted on both outcomes.
     */
    private void doUploadFile(String path, String duField) {
        File file;
        try {

            file = new File(path);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("上传数据文件异常！");
            return;
        }

        // Whole-number division counts full megabytes: 5,767,168 bytes gives 5.00MB, while 700,000
        // bytes gives 0 and so is logged as 683.00KB.
        float size = file.length() / (1024 * 1024);
        String msg = String.format("文件大小：%.2fMB", size);
        if (size == 0) {
            msg = String.format("文件大小：%.2fKB", (float) (file.length() / 1024));
        }
        Log.d(APIConstants.LOG_TAG, "upload file size: " + msg);
        // Files of 41,943,040 bytes or more are deleted and refused before any network work
        // starts.
        if (file.length() >= 40 * 1024 * 1024) {
            MyUtils.deleteFile(path);
            showToast("文件大小不能超过40M");
            return;
        }

        loadingView.setVisibility(View.VISIBLE);

        String type = "";
        String fileName = "";
        String fieldName = "";

        if (isVideo(path)) {
            type = "video/mp4";
            fileName = "video_file.mp4";
            fieldName = "video_file";
        } else {
            type = "image/jpg";
            fileName = "image_file.jpg";
            fieldName = "image_file";
        }

        Log.d(APIConstants.LOG_TAG, "uploadFile: type=" + type + ", " + path);
        String url = "https://content.example/api/files/upload?token=" + PreferencesUtil.getToken(this);
        // 日志中不输出 token
        Log.d(APIConstants.LOG_TAG, url.substring(0, url.indexOf("?token=")));

        // The form part name and file name depend on isVideo: video_file with video_file.mp4, or
        // image_file with image_file.jpg.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(fieldName, fileName, RequestBody.create(MediaType.parse(type), new File(path)))
                .build();

        // callTimeout puts a 300-second limit on the whole call, next to the separate connect,
        // write and read limits.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .callTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(900, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build();
        okHttpClient
                .newCall(new Request.Builder()
                        .url(url)
                        .post(requestBody)
                        .build())
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(APIConstants.LOG_TAG, "onFailure:" + e.getMessage());
                        MyUtils.deleteFile(path);
                        Message message = new Message();
                        message.what = 3;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A response with any status reaches here, so the file is deleted and the
                        // body parsed; a body that does not parse as an UploadFileBean makes the
                        // code-2 message "上传失败！".
                        String result = response.body().string();
                        MyUtils.deleteFile(path);

                        Log.e("trace", "result:" + result);
                        UploadFileBean bean = new Gson().fromJson(result, UploadFileBean.class);
                        if (bean != null && bean.getStatus_code() == 200) {
                            Message message = new Message();
                            message.what = 1;
                            message.obj = bean.getData();
                            handler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = 2;
                            message.obj = bean != null ? bean.getMessage() : "上传失败！";
                            handler.sendMessage(message);

                        }
                    }
                });
    }

    /**
     * Written by the compression thread and read by handler case 100, so it holds the latest
     * compressed output.
     */
    private String pathVideo = "";

    /**
     * Compresses the video on a new thread into SAVE_REAL_PATH, logs both sizes in whole
     * megabytes, then posts 100 so handler uploads pathVideo, or 101 on any exception.
     */
    public void compressVideo(final String path) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    File f = new File(path);
                    Log.d(APIConstants.LOG_TAG, String.format("origin size=%.2fMB", (float) (f.length() / (1024 * 1024))));

                    pathVideo = SiliCompressor.with(NewsDetailActivity1.this).compressVideo(path, SAVE_REAL_PATH);
                    Log.d(APIConstants.LOG_TAG, "compressed video path: " + pathVideo);
                    f = new File(pathVideo);
                    Log.d(APIConstants.LOG_TAG, String.format("compress size=%.2fMB", (float) (f.length() / (1024 * 1024))));

                    Message message = new Message();
                    message.what = 100;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    Log.d(APIConstants.LOG_TAG, e.getMessage());
                    e.printStackTrace();

                    Message message = new Message();
                    message.what = 101;
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * Receives byte progress from ProgressRequestBody while a body is written.
     */
    public interface ProgressRequestListener {
        void onRequestProgress(long bytesWrite, long contentLength, boolean done);
    }

    /**
     * Logs each progress step as a percentage, for example 512 of 2,048 bytes shows 25 % done.
     */
    final ProgressRequestListener progressListener = new ProgressRequestListener() {
        @Override
        public void onRequestProgress(long bytesWrite, long contentLength, boolean done) {
            Log.e("trace", "bytesWrite:" + bytesWrite);
            Log.e("trace", "contentLength" + contentLength);
            Log.e("trace", bytesWrite * 100L / contentLength + " % done ");
            Log.e("trace", "done:" + done);
            Log.e("trace", "================================");
        }
    };


    /**
     * Wraps another RequestBody and reports every chunk written to the network, keeping the
     * content type and length of the wrapped body.
     */
    public class ProgressRequestBody extends RequestBody {


        private final RequestBody requestBody;
        private BufferedSink bufferedSink;
        private final ProgressRequestListener progressListener;

        public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressListener) {

            this.requestBody = requestBody;
            this.progressListener = progressListener;
        }


        @Override
        public MediaType contentType() {
            return requestBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return requestBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {


            // The counting sink is built on the first write, and later writeTo calls reuse it.
            if (bufferedSink == null) {
                bufferedSink = Okio.buffer(sink(sink));
            }
            requestBody.writeTo(bufferedSink);

            bufferedSink.flush();

        }

        /**
         * Forwards each write and then reports the running total; done is true once the total
         * equals the length.
         */
        private Sink sink(Sink sink) {
            return new ForwardingSink(sink) {
                long bytesWrite = 0L;

                long contentLength = 0L;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // The length is read lazily on the first write and kept for the later chunks.
                    if (contentLength == 0) {
                        contentLength = contentLength();

                    }

                    bytesWrite += byteCount;

                    progressListener.onRequestProgress(bytesWrite, contentLength, bytesWrite == contentLength);

                }
            };
        }


    }


    // 这个WebViewClientC主要用来处理网页加载时的一些操作，比如加载开始，结束，错误信息等
    private class WebViewClientC extends WebViewClient {
        /**
         * From API 21 on, the request URL string is passed on; both overrides meet in
         * myShouldOverrideUrlLoading.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Log.d(APIConstants.LOG_TAG, "shouldOverrideUrlLoading-1:" + request.getUrl().toString());

            return myShouldOverrideUrlLoading(view, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? request.getUrl().toString() : request.toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return myShouldOverrideUrlLoading(view, url);
        }

        /**
         * Returns true on every path, so the WebView never navigates by itself: the two app
         * schemes are handed to other apps and every other URL is loaded again in the same view.
         */
        private boolean myShouldOverrideUrlLoading(WebView view, String url) {
            Log.d(APIConstants.LOG_TAG, "shouldOverrideUrlLoading:" + url);

            // Recorded before anything else so an upload result started from this page sets its
            // cookie on the right domain.
            _currentUrl = url;


            try {
                // This scheme is opened with a plain VIEW intent; if no app handles it, the
                // exception is caught and logged.
                if (url.startsWith("sinaweibo://")) {//微博支付
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                } else if (url.startsWith("alipays://")) {//支付宝支付
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // The activity is started only when at least one activity resolves the intent,
                    // and the page stays as it is otherwise.
                    PackageManager packageManager = getPackageManager();
                    List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                    boolean isValid = activities.size() > 0;
                    if (isValid) {
                        startActivityIfNeeded(intent, -1);
                    }
                } else {
                    view.loadUrl(url);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d(APIConstants.LOG_TAG, "onPageStarted:" + url);
            String token = PreferencesUtil.getToken(NewsDetailActivity1.this);
            if (token != null && token.length() > 0) {
                // Token cookies are written only for the content host; with no token all cookies
                // are removed before the page loads.
                if (isContentHost(url)) {
                    WebViewUtils.updateTokenCookies(NewsDetailActivity1.this, url, token);
                }
            } else {
                WebViewUtils.removeCookie(NewsDetailActivity1.this);
            }
            _currentUrl = url;

            // The WebView stays disabled and the overlay visible until onPageFinished switches
            // both back.
            mWebview.setEnabled(false);
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWebview.setEnabled(true);
            loadingView.setVisibility(View.GONE);
        }


        /**
         * Cancelling the handler stops the load of any page whose certificate check fails.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

    }

    /**
     * A chrome client whose progress callback does nothing; onCreate installs PaxWebChromeClient
     * instead.
     */
    private class WebChromeClientC extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

    }


    /**
     * Sends OkHttp logging interceptor output to the app log tag.
     */
    public class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            Log.d(APIConstants.LOG_TAG, message);
        }
    }

}

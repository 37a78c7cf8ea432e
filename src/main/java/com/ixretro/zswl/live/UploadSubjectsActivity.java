/*
 * Lets a signed-in user write and publish a post: they pick a topic tag, enter text, attach up to
 * nine images or one video, and set a place from a one-shot location fix or from the centre of a
 * draggable map. The chosen topic is kept as a coloured "#name#" prefix at the start of the text
 * box. listData holds an empty placeholder in slot 0 followed by the chosen media paths, and type
 * records whether those are images (1) or a video (2). Publishing uploads each image, or
 * compresses and uploads the video, then calls commitSubjects with the returned URLs; that posts
 * the form and closes the screen on success. A 404 status from any of these requests clears stored
 * preferences and opens the login screen, and the map view's lifecycle calls are forwarded from
 * the activity's own.
 */
package com.ixretro.zswl.live;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress;
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode;
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.activity.ZSNCApplication;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.adapter.UploadFileAdapter;
import com.ixretro.zswl.bean.BaseBean;
import com.ixretro.zswl.bean.CategoriesListBean;
import com.ixretro.zswl.bean.UploadBean;
import com.ixretro.zswl.utils.GetFileSize;
import com.ixretro.zswl.utils.ImageUtils;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.ToastUtil;
import com.ixretro.zswl.utils.UrlUtils;
import com.ixretro.zswl.utils.VideoPickUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

@ContentView(R.layout.activity_upload_subjects)
public class UploadSubjectsActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, EasyPermissions.PermissionCallbacks {

    /**
     * Stays null when the client constructor throws in initLocation, which is why onDestroy checks
     * it before stopping.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private AMap aMap;
    /**
     * True until the map's camera has settled once; onCameraChangeFinish skips its address lookup
     * on that first settle and then clears this flag.
     */
    private boolean isFirst = true;
    @ViewInject(R.id.loading_progress)
    ProgressBar mProgress;
    @ViewInject(R.id.et_content)
    EditText mEtContent;
    @ViewInject(R.id.iv_push)
    ImageView mIvPush;
    @ViewInject(R.id.rv_content)
    RecyclerView mRvContent;
    @ViewInject(R.id.tag_flow)
    TagFlowLayout mTagFlow;
    @ViewInject(R.id.scroll_content)
    NestedScrollView mScrollContent;
    @ViewInject(R.id.tv_location_)
    TextView mTvLocation_;
    @ViewInject(R.id.tv_location)
    TextView mTvLocation;
    @ViewInject(R.id.tv_name)
    TextView mTvName;
    @ViewInject(R.id.map_content)
    MapView mapView;
    private Dialog dialog;
    private Dialog dialog1;
    /**
     * -1 means no topic has been chosen, and publishing is refused while it holds that value. It
     * is set in the same tag click that sets category_name, so the two are either both unset or
     * both set.
     */
    private int category_id = -1;
    private CategoriesListBean categoriesListBean;
    /**
     * Null until the first tag click. Its length plus 2 is the length of the "#name#" prefix at
     * the start of the text, which the key, click, push and commit code all rely on.
     */
    private String category_name;
    private boolean isDelete = false;
    private UploadFileAdapter adapter;
    /**
     * Slot 0 always holds an empty string, so a size of 1 means nothing is attached. Media paths
     * follow it in the order they were picked, and the adapter displays this same list, so adapter
     * positions equal indexes here.
     */
    private List<String> listData;
    /**
     * Collects the URLs returned by each successful image upload, in the order the responses
     * arrive, until their count reaches sizes.
     */
    private List<String> imagesList;
    private GeocodeSearch geocoderSearch;
    /**
     * "latitude,longitude" text sent as lnglat. It is written by the location fix and then
     * overwritten by each later map-centre lookup.
     */
    private String lnglats;
    private boolean isChange = false;
    /**
     * 0 before any media is added, 1 after an image, 2 after a video. Removing items does not
     * reset it, so the dialog checks also look at listData.size().
     */
    private int type = 0;
    private int picMaxWidth;
    private int picMaxHeight;
    /**
     * Taking a photo needs both the camera and storage permissions; picking from the gallery or
     * picking a video needs storage only (perms1).
     */
    String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String[] perms1 = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Uri tempUri;
    @ViewInject(R.id.white_bar)
    ImageView white_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // Must run before initMap below, which takes the AMap instance from this view.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // From API 21 the layout extends under a transparent status bar, and white_bar is resized
        // to the bar's height so it fills the space the content would otherwise slide into.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // Reads the platform's status_bar_height dimension. If the resource is not found the
            // id is 0, and a 10dp fallback height is used instead.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            } else {
                statusBarHeight = MyUtils.dp2px(10, this);
            }
            ViewGroup.LayoutParams layoutParams = white_bar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            white_bar.setLayoutParams(layoutParams);
        }
        picMaxWidth = MyUtils.dip2px(this, 72);
        picMaxHeight = MyUtils.dip2px(this, 72);
        // Registers this activity so asynchronous reverse-geocode results reach
        // onRegeocodeSearched.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        initLocation();
        initMap();
        // Runs asynchronously; the tag layout has no adapter, and so no tags to click, until the
        // categories response arrives.
        getSubjectsHotList();
        listData = new ArrayList<>();
        // Placeholder entry; every later index check (size 1 means empty, media starting at index
        // 1) depends on it.
        listData.add("");
        imagesList = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new UploadFileAdapter();
        mRvContent.setAdapter(adapter);
        adapter.setNewData(listData);
        // Tags only exist after getSubjectsHotList has set categoriesListBean, so position indexes
        // the same data list the TagAdapter was built from.
        mTagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                category_id = categoriesListBean.getData().get(position).getId();
                String s = mEtContent.getText().toString();
                StringBuilder str = new StringBuilder(s);
                // Strips the previous "#name#" prefix before adding the new one. For example, a
                // text of "#news#hello" with old name "news" loses its first 6 characters, leaving
                // "hello".
                if (category_name != null) {
                    str.replace(0, category_name.length() + 2, "");
                }
                category_name = categoriesListBean.getData().get(position).getName();
                // With name "sport" and body "hello" this builds "#sport#hello", and the span
                // below colours indexes 0 to 7, the whole "#sport#" prefix.
                SpannableString content = new SpannableString("#" + category_name + "#" + str);
                content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink_bg)), 0, category_name.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mEtContent.setText(content);
                // Puts the cursor at the end so typing continues after the prefix and body.
                setEditSelectionLoc(mEtContent.getText().toString().length());
                return true;
            }
        });
        mEtContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Fires when the text length equals the prefix length minus one, which happens
                // when a delete has just removed one character of a bare prefix. For example,
                // "#abc#" becomes "#abc" (4 = 3 + 1), and the whole remaining text is then
                // cleared. category_id and category_name keep their values.
                if (keyCode == KeyEvent.KEYCODE_DEL && category_name != null && mEtContent.getText().length() == category_name.length() + 1) {
                    mEtContent.setText("");
                }
                // Returning false lets the EditText still handle the key itself.
                return false;
            }
        });
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("mEtContent", "---beforeTextChanged" + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("mEtContent", "---onTextChanged" + s.toString()
                        + "--" + start + "--" + before + "--" + count);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("mEtContent", "---afterTextChanged" + editable.toString());
            }
        });
        mEtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that puts the cursor inside the "#name#" prefix moves it to just after the
                // prefix, so typing never splits the tag.
                if (category_name != null && getEditSelection() >= 0 && getEditSelection() < category_name.length() + 2) {
                    setEditSelectionLoc(category_name.length() + 2);
                    Log.d("mEtContent", "---mEtContent onClick" + getEditSelection() + (category_name.length() + 2));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_cancel:
                        // Deletes the tapped item; position matches the listData index because the
                        // adapter shows this list.
                        listData.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.rl_content:
                        // listData includes the placeholder, so a size of 10 means 9 images and a
                        // size of 2 means one video is already attached.
                        if (type == 1 && listData.size() >= 10) {
                            ToastUtil.showToast("图片最多上传9张");
                        } else if (type == 2 && listData.size() >= 2) {
                            ToastUtil.showToast("视频最多长传一部");
                        } else {
                            gridViewDialog();
                        }
                        break;
                }
            }
        });
    }

    /**
     * xUtils routes clicks on these three views to this method.
     */
    @Event({R.id.iv_back, R.id.iv_push, R.id.tv_15})
    private void setClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_push:
                // Stops publishing until a topic tag has been chosen.
                if (category_id == -1) {
                    ToastUtil.showToast("请选择话题");
                    return;
                }
                // category_name is not null here because category_id was set together with it. A
                // text exactly as long as "#name#" has no body after the prefix.
                if (mEtContent.getText() == null || mEtContent.getText().toString().isEmpty()
                        || mEtContent.getText().toString().length() == category_name.length() + 2) {
                    ToastUtil.showToast("请输入爆料内容");
                    return;
                }
                // Only the placeholder is present, so the post is sent straight away with an empty
                // video URL. Disabling the button and showing progress stops a second tap from
                // sending twice.
                if (listData.size() == 1) {
                    mIvPush.setEnabled(false);
                    mProgress.setVisibility(View.VISIBLE);
                    commitSubjects("", new ArrayList<String>());
                } else {
                    mIvPush.setEnabled(false);
                    mProgress.setVisibility(View.VISIBLE);
                    // With media attached, uploads run first, and commitSubjects is called from
                    // their callbacks once they finish.
                    uploadFile(listData);
                }
                break;
            case R.id.tv_15:
                // Opens the posting agreement page in WebActivity.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("type", "upload");
                intent.putExtra("link", "http://news-site.example/api/contents/detail?id=126977&header=0");
                intent.putExtra("title", "《文明发布协议》");
                startActivity(intent);
                break;
        }
    }

    /**
     * Lets the user choose between adding a video or images; the choice is refused if it would mix
     * the two kinds.
     */
    private void gridViewDialog() {
        final View dialogView = View.inflate(this, R.layout.theme_ask_grid_dialog, null);
        // show() creates the dialog's window, so the window attributes set just below (centred,
        // 250dp wide) have a window to apply to.
        dialog = new AlertDialog.Builder(this).show();
        dialog.setTitle("请选择");
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;// 设置控件的位置
        layoutParams.width = MyUtils.dip2px(this, 250);// 设置控件的宽高属性
        dialog.getWindow().setAttributes(layoutParams);
        final Button mBtnVideo = dialogView.findViewById(R.id.video);
        final Button mBtnImages = dialogView.findViewById(R.id.images);
        final Button mBtnCancel = dialogView.findViewById(R.id.cancel);
        mBtnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refuses only when images are already attached (type 1 and more than the
                // placeholder). After every item is removed the size is 1 again, so switching kind
                // is allowed even though type still holds the old value.
                if (type != 2 && type != 0 && listData.size() != 1) {
                    ToastUtil.showToast("图片和视频不能同时上传");
                } else {
                    dialog.dismiss();
                    if (EasyPermissions.hasPermissions(UploadSubjectsActivity.this, perms1)) {
                        takeVideo();
                    } else {
                        // Without storage permission, the request goes out under PRM_WRITE1 and
                        // onPermissionsGranted opens the video picker once it is granted.
                        EasyPermissions.requestPermissions(UploadSubjectsActivity.this, "需要读写权限", PRM_WRITE1, perms1);
                    }
                }
            }
        });
        mBtnImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the video check: refuses when a video is attached and the list holds
                // more than the placeholder.
                if (type != 1 && type != 0 && listData.size() != 1){
                    ToastUtil.showToast("图片和视频不能同时上传");
                } else {
                    dialog.dismiss();
                    photoDialog();
                }
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Second-level dialog that chooses between shooting a new photo and picking one from the
     * gallery.
     */
    private void photoDialog() {
        final View dialogView = View.inflate(this, R.layout.theme_ask_pic_dialog, null);
        dialog1 = new AlertDialog.Builder(this).show();
        dialog1.setTitle("请选择");
        dialog1.setContentView(dialogView);
        WindowManager.LayoutParams layoutParams = dialog1.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;// 设置控件的位置
        layoutParams.width = MyUtils.dip2px(this, 250);// 设置控件的宽高属性
        dialog1.getWindow().setAttributes(layoutParams);
        final Button mBtnCamera = dialogView.findViewById(R.id.camera);
        final Button mBtnPhoto = dialogView.findViewById(R.id.photo);
        final Button mBtnCancel = dialogView.findViewById(R.id.pic_cancel);
        mBtnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                // The camera path needs both permissions in perms; the gallery path below needs
                // only storage.
                if (EasyPermissions.hasPermissions(UploadSubjectsActivity.this, perms)) {
                    takeCamera();
                } else {
                    EasyPermissions.requestPermissions(UploadSubjectsActivity.this, "需要相关手机权限", PRM_CAMERA, perms);
                }
            }
        });
        mBtnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                if (EasyPermissions.hasPermissions(UploadSubjectsActivity.this, perms1)) {
                    takePhoto();
                } else {
                    EasyPermissions.requestPermissions(UploadSubjectsActivity.this, "需要读写权限", PRM_WRITE, perms1);
                }
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Resumes the action that prompted each permission request, keyed by the request code used
        // when asking.
        switch (requestCode) {
            case PRM_CAMERA:
                takeCamera();
                break;
            case PRM_WRITE:
                takePhoto();
                break;
            case PRM_WRITE1:
                takeVideo();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showToast("请允许相关权限");
    }

    /**
     * Re-encodes the chosen video at 15 frames per second with automatic variable bitrate and a
     * scale of 1.0, which keeps the original dimensions. It then attaches the output file to
     * params and uploads it.
     */
    private void compressedVideo(final RequestParams params, String videoPath) {
        LocalMediaConfig config = new LocalMediaConfig.Buidler()
                .setVideoPath(videoPath)
                .captureThumbnailsTime(1)
                .doH264Compress(new AutoVBRMode())
                .setFramerate(15)
                .setScale(1.0f)
                .build();
        // startCompress blocks until the re-encode is done, so it runs on a new thread, and the
        // upload is started from that same thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(config).startCompress();
                // The compressed output, not the original pick, is what gets sent as the
                // "video_file" part.
                File file = new File(onlyCompressOverBean.getVideoPath());
                params.addBodyParameter("video_file", file);
                uploadVideo(params);
            }
        }).start();
    }

    //上传视频
    private void uploadVideo(RequestParams params) {
        // Sends the compressed video. On status 200 the returned data string is the video URL that
        // commitSubjects then posts.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                UploadBean bean = new Gson().fromJson(result, UploadBean.class);
                int status_code = bean.getStatus_code();
                switch (status_code) {
                    case 200:
                        List<String> videoList = new ArrayList<>();
                        // Passing a non-null URL makes commitSubjects send video_url instead of
                        // images; the empty list is not read on that branch.
                        commitSubjects(bean.getData(), videoList);
                        break;
                    case 404:
                        // Status 404 is treated as an expired login: stored preferences are
                        // cleared and the login screen is opened.
                        ToastUtil.showToast("登录超时,请重新登录");
                        PreferencesUtil.clearall(ZSNCApplication.getContext());
                        startActivity(new Intent(UploadSubjectsActivity.this, LoginOrRegisterActivity.class));
                        break;
                    default:
                        ToastUtil.showToast(bean.getMessage());
                        // Any other status, or a transport error, re-enables publishing so the
                        // user can try again.
                        mIvPush.setEnabled(true);
                        mProgress.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("发生错误请重试");
                mIvPush.setEnabled(true);
                mProgress.setVisibility(View.GONE);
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
     * Sets up the map so the user can drag it to choose the post's location, and keeps the drag
     * from scrolling the page.
     */
    private void initMap() {
        aMap = mapView.getMap();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        // Blue marker icon for the user's own position, refreshed every 2000 ms, with the accuracy
        // circle made fully transparent.
        myLocationStyle.interval(2000);
        myLocationStyle.strokeWidth(0);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_blue)));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // Zoom level 17 gives a street-level view.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // While a finger is down on the map, the NestedScrollView is told not to intercept
                // touches, so dragging pans the map instead of scrolling the page. Lifting the
                // finger gives scrolling back.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    mScrollContent.requestDisallowInterceptTouchEvent(true);
                } else {
                    mScrollContent.requestDisallowInterceptTouchEvent(false);
                }
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // After the first settle, each time the camera stops moving, the map centre
                // becomes the new lnglats and is reverse-geocoded to refresh the place labels.
                if (!isFirst) {
                    LatLng pos = getMapCenterPoint();
                    LatLonPoint pt = new LatLonPoint(pos.latitude, pos.longitude);
                    lnglats = pos.latitude + "," + pos.longitude;
                    getAddress(pt);
                }
                isFirst = false;
            }
        });
    }

    /**
     * Requests a single high-accuracy location fix with address details. If the client cannot be
     * created, location is skipped and the place stays as set by later map drags.
     */
    private void initLocation() {
        try { // AMap location 11.x: the constructor throws (e.g. before the privacy consent)
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            return;
        }
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode with the latest result: the client stops after delivering one fix.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(true);
        mLocationOption.setHttpTimeOut(20000);
        // Allows mock locations, waits up to 20000 ms for a network answer and skips the cached
        // position, so a fresh fix is returned.
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Receives the single fix from initLocation and fills the place labels and lnglats from it.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 means a valid fix; any other code is only logged, leaving the
                // labels and lnglats as they were.
                if (amapLocation.getErrorCode() == 0) {
                    amapLocation.getLocationType();// 获取当前定位结果来源，如网络定位结果，详见定位类型表
                    amapLocation.getLatitude();// 获取纬度
                    amapLocation.getLongitude();// 获取经度
                    amapLocation.getProvince();//省
                    amapLocation.getCity();//城市
                    amapLocation.getDistrict();
                    amapLocation.getStreet();//街道
                    amapLocation.getStreetNum();//门牌号
                    amapLocation.getCityCode();//城市编码
                    // The point-of-interest name labels both short place views; the long label
                    // joins district, street and that name.
                    mTvLocation_.setText(amapLocation.getPoiName());
                    mTvName.setText(amapLocation.getPoiName());
                    mTvLocation.setText(amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getPoiName());
                    // Stored as "latitude,longitude", the same order used by the map-centre path.
                    lnglats = amapLocation.getLatitude() + "," + amapLocation.getLongitude();
                } else {
                    Log.d("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };
    private String title = "";

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    /**
     * Fills the place labels from the reverse-geocode result of a map-centre lookup started by
     * getAddress.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is the success code; 27 is reported as a network error and any other code as an
        // unknown error.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String building = result.getRegeocodeAddress().getBuilding();
                List<AoiItem> aois = result.getRegeocodeAddress().getAois();
                // Takes the first area-of-interest name, or "" when the list is null or empty.
                String name = (aois != null && !aois.isEmpty()) ? aois.get(0).getAoiName() : "";
                StreetNumber streetNumber = result.getRegeocodeAddress().getStreetNumber();
                String district = result.getRegeocodeAddress().getDistrict();
                // A non-empty building name wins over the area name. For example, building "Tower
                // A" in district "X" on street "Y" shows "Tower A" and "XYTower A".
                if (building == null || building.isEmpty()) {
                    mTvName.setText(name);
                    mTvLocation_.setText(name);
                    mTvLocation.setText(district + streetNumber.getStreet() + name);
                } else {
                    mTvName.setText(building);
                    mTvLocation_.setText(building);
                    mTvLocation.setText(district + streetNumber.getStreet() + building);
                }
            } else {
                ToastUtil.showToast("没有结果");
            }
        } else if (rCode == 27) {
            ToastUtil.showToast("网络错误");
        } else {
            ToastUtil.showToast("未知错误");
        }
    }

    /**
     * Starts the reverse-geocode lookup for a map point; the answer arrives later in
     * onRegeocodeSearched.
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.GPS);
        query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        // Queries within 200 metres of the point, using map coordinates, without blocking the UI
        // thread.
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * Converts the pixel at the map view's centre into a LatLng using the map's current
     * projection.
     */
    public LatLng getMapCenterPoint() {
        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();
        // Get map center point location
        int centerX = (int) (mapView.getX() + (right - left) / 2);
        int centerY = (int) (mapView.getY() + (bottom - top) / 2);
        LatLng centerPoint = aMap.getProjection().fromScreenLocation(new Point(centerX, centerY));
        return centerPoint;
    }

    /**
     * Sends the post. A non-null videoUrl (an empty string when nothing is attached) is sent as
     * video_url; a null videoUrl sends the images list instead.
     */
    private void commitSubjects(String videoUrl, List<String> images) {
        StringBuilder s = new StringBuilder(mEtContent.getText().toString());
        // Removes the "#name#" prefix so the title is built from the body only; the content sent
        // further down still includes the prefix.
        s.replace(0, category_name.length() + 2, "");
        // The title is the body's first 30 characters, so a 45-character body gives a 30-character
        // title.
        if (s.toString().length() > 30) {
            title = s.substring(0, 30);
        } else {
            title = s.toString();
        }
        RequestParams params = new RequestParams();
        if (videoUrl != null) {
            try {
                // Every free-text value is URL-encoded as UTF-8, while lnglats is appended as
                // plain "lat,lng". UTF-8 is always supported, so the catch is not expected to run.
                params = new RequestParams("http://news-site.example/api/subjects/commit?site_id=1&category_id=" + category_id + "&token=" + PreferencesUtil.getToken(this)
                        + "&title=" + URLEncoder.encode(title, "utf-8") + "&content=" + URLEncoder.encode(mEtContent.getText().toString(), "utf-8")
                        + "&lnglat=" + lnglats + "&address=" + URLEncoder.encode(mTvName.getText().toString(), "utf-8") + "&video_url=" + URLEncoder.encode(videoUrl, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            try {
                StringBuilder strPic = new StringBuilder();
                for (int i = 0; i < images.size(); i++) {
                    // Each URL is encoded and followed by a comma; ["u1", "u2"] becomes "u1,u2,"
                    // with a trailing comma.
                    strPic.append(URLEncoder.encode(images.get(i), "utf-8") + ",");
                }
                params = new RequestParams("http://news-site.example/api/subjects/commit?site_id=1&category_id=" + category_id + "&token=" + PreferencesUtil.getToken(this)
                        + "&title=" + URLEncoder.encode(title, "utf-8") + "&content=" + URLEncoder.encode(mEtContent.getText().toString(), "utf-8")
                        + "&lnglat=" + lnglats + "&address=" + URLEncoder.encode(mTvName.getText().toString(), "utf-8") + "&images=" + strPic.toString());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                int status_code = bean.getStatus_code();
                switch (status_code) {
                    // On success the screen closes, so the button and progress state no longer
                    // matter.
                    case 200:
                        ToastUtil.showToast("发送成功");
                        finish();
                        break;
                    case 404:
                        ToastUtil.showToast("登录超时,请重新登录");
                        PreferencesUtil.clearall(ZSNCApplication.getContext());
                        startActivity(new Intent(UploadSubjectsActivity.this, LoginOrRegisterActivity.class));
                        break;
                    default:
                        ToastUtil.showToast(bean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request re-enables the button and hides the progress so the post can be
                // sent again.
                mIvPush.setEnabled(true);
                mProgress.setVisibility(View.GONE);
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
     * Loads up to 20 topic categories and shows each one as an image tag in the flow layout.
     */
    private void getSubjectsHotList() {
        RequestParams params = new RequestParams("http://news-site.example/api/categories/list?site_id=1&category_id=474&page_size=20&page=1");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("SUBJECTS_FRAGMENT", "---onSuccess:" + result);
                categoriesListBean = new Gson().fromJson(result, CategoriesListBean.class);
                // Only status 200 installs the adapter; otherwise the tag layout stays empty and
                // no topic can be picked.
                if (categoriesListBean.getStatus_code() == 200) {
                    mTagFlow.setAdapter(new TagAdapter<CategoriesListBean.Data>(categoriesListBean.getData()) {
                        @Override
                        public View getView(FlowLayout parent, int position, CategoriesListBean.Data data) {
                            // Inflated without attaching to the layout; TagFlowLayout adds the
                            // returned view itself.
                            View inflate = LayoutInflater.from(UploadSubjectsActivity.this).inflate(R.layout.item_img, mTagFlow, false);
                            final ImageView img = inflate.findViewById(R.id.iv_content);
                            RequestOptions requestOptions = new RequestOptions().error(R.drawable.bg_news_item_default);
                            Glide.with(UploadSubjectsActivity.this).asBitmap().load(UrlUtils.addHomeUrl(UrlUtils.addHomeUrl(data.getImage_url()))).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();
                                    Log.d("SUBJECTS_FRAGMENT", "---width:" + width + "---height:" + height);
                                    ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                                    // Each tag is sized at half the bitmap's pixel dimensions,
                                    // converted as dp. A 200x80 bitmap gives dp2px(100) by
                                    // dp2px(40).
                                    layoutParams.height = MyUtils.dp2px((int) height / 2, UploadSubjectsActivity.this);
                                    layoutParams.width = MyUtils.dp2px((int) width / 2, UploadSubjectsActivity.this);
                                    img.setLayoutParams(layoutParams);
                                    img.setImageBitmap(resource); // 显示图片
                                }
                            });
                            return inflate;
                        }
                    });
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
     * Releases the map view and stops the location client. The null check covers a client that
     * failed to construct.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    // 获取EditText光标所在位置
    public int getEditSelection() {
        return mEtContent.getSelectionStart();
    }

    // 设置光标位置
    public void setEditSelectionLoc(int loc) {
        // setSelection throws for an index beyond the text, so positions past the current length
        // are ignored.
        if (loc <= mEtContent.length()) mEtContent.setSelection(loc);
    }

    /**
     * Activity-result codes (3, 4, 5) and permission request codes (6, 7, 4) are handled by
     * separate callbacks, so the same value 4 in PHOTO_CAMERA and PRM_WRITE1 reaches different
     * handlers.
     */
    private final int PHOTO_CAMERA = 4;
    private final int TAKE_CAMERA = 3;
    private final int PRM_WRITE = 7;
    private final int PRM_CAMERA = 6;
    private final int PRM_WRITE1 = 4;
    private final int VIDEO_CAMERA = 5;
    /**
     * Number of images to upload: listData's size minus the placeholder. uploadFile sets it, and
     * image upload callbacks compare it with imagesList.
     */
    private int sizes;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks add nothing and leave type unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PHOTO_CAMERA:
                    // A gallery pick arrives as a content URI, which getPath turns into a file
                    // path through the media store.
                    listData.add(getPath(data.getData()));
                    adapter.notifyDataSetChanged();
                    type = 1;
                    break;
                case TAKE_CAMERA:
                    // The camera wrote to the file behind tempUri, so the path is read from that
                    // URI rather than from the returned intent.
                    listData.add(getPath(tempUri));
                    adapter.notifyDataSetChanged();
                    type = 1;
                    break;
                case VIDEO_CAMERA:
                    Uri clip = data.getData();
                    long size = 0;
                    GetFileSize gfs = new GetFileSize();
                    File getFile;
                    // The real path is needed to measure the picked video before accepting it.
                    getFile = new File(UrlUtils.getRealPathFromURI(this, clip)); // 根据指定的目录，和文件名创建File对象
                    try {
                        size = gfs.getFileSizes(getFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d("UPLOAD", "-----" + size);
                    // The limit is 20 MiB, 20 * 1024 * 1024 = 20971520 bytes; a larger clip shows
                    // a toast and is not added.
                    if (size > 1024L * 1024 * 20) {
                        ToastUtil.showToast("您选择的视频过大，请不要超过20M.");
                    } else {
                        String path = VideoPickUtils.getPath(this, clip);
                        listData.add(path);
                        adapter.notifyDataSetChanged();
                        type = 2;
                    }
                    break;
            }
        }
    }

    /**
     * Opens the camera to take a photo. The camera gets a FileProvider content URI for writing,
     * while tempUri keeps the plain file URI for reading the path back.
     */
    private void takeCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //步骤一：创建存储照片的文件
        File file = new File(Environment.getExternalStorageDirectory(), "image_" + System.currentTimeMillis() + ".jpg");
        tempUri = Uri.fromFile(file);
        // The authority, package name plus ".fileprovider", must match a provider declared for
        // this app, or getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
        startActivityForResult(intent, TAKE_CAMERA);
    }

    /**
     * Opens the gallery for one image; the result arrives under PHOTO_CAMERA.
     */
    private void takePhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PHOTO_CAMERA);
    }

    /**
     * Opens the video gallery; the result arrives under VIDEO_CAMERA and is size-checked before it
     * is added.
     */
    private void takeVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, VIDEO_CAMERA);
    }

    /**
     * Starts the media uploads that come before commitSubjects, branching on whether images or a
     * video are attached.
     */
    private void uploadFile(final List<String> list) {
        // The count excludes the placeholder in slot 0: ["", a, b, c] gives 3 expected uploads.
        sizes = list.size() - 1;
        String photo_url = "https://media-files.example/api/files/upload?" + "token=" + PreferencesUtil.getToken(this);
        switch (type) {
            case 1:
                // Starts at index 1 to skip the placeholder and sends one multipart request per
                // image, all running at the same time.
                for (int i = 1; i < list.size(); i++) {
                    RequestParams params1 = new RequestParams(photo_url);
                    params1.setMultipart(true);
                    String name = Environment.getExternalStorageDirectory().getPath() + "/image.jpg";
                    ImageUtils.compressImage(list.get(i), name, 10);
                    // Each image is sent as the "image_file" part of its own request.
                    params1.addBodyParameter("image_file", new File(list.get(i)));

                    Log.d("VIDEO_", "---" + list.get(i));
                    x.http().post(params1, new Callback.CommonCallback<String>() {

                        @Override
                        public void onSuccess(String result) {
                            UploadBean bean = new Gson().fromJson(result, UploadBean.class);
                            int status_code = bean.getStatus_code();
                            switch (status_code) {
                                case 200:
                                    imagesList.add(bean.getData());
                                    // Only the response that brings the collected URL count up to
                                    // sizes triggers the post. With three images, the third
                                    // success calls commitSubjects, and the null video URL selects
                                    // the images branch.
                                    if (imagesList.size() == sizes) {
                                        commitSubjects(null, imagesList);
                                    }
                                    break;
                                case 404:
                                    ToastUtil.showToast("登录超时,请重新登录");
                                    PreferencesUtil.clearall(ZSNCApplication.getContext());
                                    startActivity(new Intent(UploadSubjectsActivity.this, LoginOrRegisterActivity.class));
                                    break;
                                default:
                                    ToastUtil.showToast(bean.getMessage());
                                    mIvPush.setEnabled(true);
                                    mProgress.setVisibility(View.GONE);
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            showToast("发生错误请重试");
                            mIvPush.setEnabled(true);
                            mProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
                break;
            // Only index 1 is used, because at most one video can be attached.
            case 2:
                RequestParams params = new RequestParams(photo_url);
                params.setMultipart(true);
                params.addBodyParameter("video_file", new File(list.get(1)));
                photo_url = "https://media-files.example/api/files/upload?" + "token=" + PreferencesUtil.getToken(this);
                RequestParams params3 = new RequestParams(photo_url);
                params3.setMultipart(true);
                Log.d("VIDEO_", "---" + list.get(1));
                // Compression and upload continue in compressedVideo, and the video URL reaches
                // commitSubjects through uploadVideo.
                compressedVideo(params3, list.get(1));
                break;
        }
    }

    private String getPath(Uri uri) {
        if (null == uri) {
            return null;
        }
        String scheme = uri.getScheme();
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Queries the single path column and reads it from the first row before closing the
            // cursor.
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            cursor.moveToFirst();
            path = cursor.getString(0);
            cursor.close();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        }
        return path;
    }
}

/*
 * Shows and edits the signed-in user's profile: the nickname, the avatar and an area, community
 * and department assignment, all read from values stored through PreferencesUtil. Renaming sends
 * the new nickname as a query parameter. A new avatar comes from the album or the camera, is
 * re-encoded to a local JPEG by saveFile and uploaded by formImage. Area rows open list dialogs.
 * loadAreaList sets _currentListType and fetches or supplies the list, and showAreaList's callback
 * reads that type. It then updates _townBean/_deptBean and calls updateAreaInfo, which writes the
 * accepted choice back to preferences and redraws through refreshAreaInfo.
 */
package com.ixretro.zswl.activity.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alex.utils.DialogUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.activity.WebViewPagerActivity;
import com.ixretro.zswl.bean.AreaBean;
import com.ixretro.zswl.bean.BaseBean;
import com.ixretro.zswl.bean.NewUserBean;
import com.ixretro.zswl.bean.SimpleRespBean;
import com.ixretro.zswl.net.APIConstants;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.StatusBarUtil;
import com.ixretro.zswl.utils.ToastUtil;
import com.ixretro.zswl.utils.YueUtil;
import com.ixretro.zswl.view.CircleImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The layout is bound by the ContentView annotation, and the ViewInject fields are filled by
 * x.view().inject in onCreate. Every row that uses this as its listener is routed through the
 * single onClick switch below.
 */
@ContentView(R.layout.mine_myinfo_layout)
public class MyInfoActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.nameLayout)
    private RelativeLayout nameLayout;

    @ViewInject(R.id.areaLayout)
    private RelativeLayout areaLayout;

    @ViewInject(R.id.commLayout)
    private RelativeLayout commLayout;

    /**
     * The underline views are shown and hidden together with their rows in refreshAreaInfo, so
     * hidden rows leave no stray separator.
     */
    @ViewInject(R.id.commLayoutUnderline)
    private View commLayoutUnderline;

    @ViewInject(R.id.unitLayout)
    private RelativeLayout unitLayout;

    @ViewInject(R.id.unitLayoutUnderline)
    private View unitLayoutUnderline;

    @ViewInject(R.id.statLayout)
    private RelativeLayout statLayout;

    @ViewInject(R.id.areaTextView)
    TextView areaTextView;

    @ViewInject(R.id.commTextView)
    TextView commTextView;

    @ViewInject(R.id.unitTextView)
    TextView unitTextView;

    @ViewInject(R.id.areaLabel)
    TextView areaLabel;

    @ViewInject(R.id.commLabel)
    TextView commLabel;

    @ViewInject(R.id.unitLabel)
    TextView unitLabel;

    @ViewInject(R.id.set_message)
    TextView set_message;

    @ViewInject(R.id.img_photo)
    private CircleImageView img_photo;

    @ViewInject(R.id.title_back)
    private TextView title_back;

    @ViewInject(R.id.title_name)
    private TextView title_name;

    @ViewInject(R.id.rel_photo)
    private RelativeLayout rel_photo;

    @ViewInject(R.id.loadingView)
    private View loadingview;

    @ViewInject(R.id.nameTextView)
    private TextView nameTextView;

    @ViewInject(R.id.mobileTextView)
    private TextView mobileTextView;

    @ViewInject(R.id.wxTextView)
    private TextView wxTextView;

    @ViewInject(R.id.qqTextView)
    private TextView qqTextView;

    /**
     * This holds the extra rows for mobile, area, community and unit. It stays in its layout
     * default unless the site check in onCreate makes it visible.
     */
    @ViewInject(R.id.exLayout)
    private LinearLayout exLayout;

    private static final String TAG = "myinfo";

    private SharedPreferences mPerferences;
    private SharedPreferences.Editor edit;

    /**
     * The permission request codes are matched in onRequestPermissionsResult. The activity request
     * codes below are matched in onActivityResult, so the two sets must stay distinct within each
     * callback.
     */
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 1;

    private static final int TAKE_PHOTO_REQUEST_CODE = 3;
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;
    private static final int CROP_PHOTO_REQUEST_CODE = 5;
    /**
     * startCamera sets this, and the TAKE_PHOTO branch reads the captured image back from it,
     * because the camera writes to EXTRA_OUTPUT rather than returning the image in the result
     * intent.
     */
    private Uri photoUri = null;
    /**
     * cropPhoto sets this fixed file URI, and the CROP branch of onActivityResult decodes from its
     * path.
     */
    private Uri photoOutputUri = null;

    /**
     * This holds the decoded image between onActivityResult and the upload callback, so
     * formImage's onSuccess can show the same picture that was sent.
     */
    private Bitmap bitmap = null;

    /**
     * This is built once in onCreate: the stored country, if it has a name, followed by the
     * catch-all entry with id -1. The area dialog is served from this list without a network call.
     */
    private ArrayList<AreaBean> _areaList = new ArrayList<>();

    /**
     * This is the external storage root when the medium is mounted, otherwise a fixed fallback
     * path. It is evaluated once when the activity instance is created.
     */
    private String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";//保存到SD卡
    /**
     * saveFile writes re-encoded avatar images into this directory and creates it on demand.
     */
    private String SAVE_REAL_PATH = SAVE_PIC_PATH + "/ncrm/data";

    /**
     * These list types are sent as the type query value for towns and departments. LIST_TYPE_AREA
     * is never sent and only selects the local _areaList.
     */
    static final int LIST_TYPE_TOWN = 1;
    static final int LIST_TYPE_DEPARTMENT = 2;
    static final int LIST_TYPE_AREA = 3;

    /**
     * loadAreaList writes this before any dialog is shown. showAreaList's item callback reads it
     * to decide what a selection means.
     */
    private int _currentListType;

    /**
     * This is the list most recently shown in the dialog. The selected index is looked up here, so
     * it must be the same list whose names were displayed.
     */
    private List<AreaBean> _dataList = null;

    /**
     * This is the working town/department selection. refreshAreaInfo reloads it from preferences,
     * a dialog pick changes it, and updateAreaInfo saves it back only after the server accepts the
     * change.
     */
    private AreaBean _townBean = new AreaBean();
    private AreaBean _deptBean = new AreaBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before any ViewInject field is touched. Every field access below
        // would otherwise hit null.
        x.view().inject(this);

        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);

        loadingview.setVisibility(View.GONE);

        title_back.setOnClickListener(this);
        title_name.setText("个人资料");
        set_message.setText(PreferencesUtil.getNickName(this));
        // Glide loads the stored avatar URL asynchronously into the circular view. A freshly
        // uploaded image replaces it in formImage.
        Glide.with(this).load(PreferencesUtil.getUrl_Face(this)).into(img_photo);

        nameLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        commLayout.setOnClickListener(this);
        unitLayout.setOnClickListener(this);
        statLayout.setOnClickListener(this);

        // The extended section is enabled when either site id constant equals 8. The area list and
        // the area rows are prepared only in this case.
        if(APIConstants.SITE_ID_ZSCN == 8 || APIConstants.SITE_ID_ZSQX == 8) {
            exLayout.setVisibility(View.VISIBLE);

            // 手机号
            mobileTextView.setText(PreferencesUtil.getMobile(this));
            // 区域
            int country_id = PreferencesUtil.getCountry_id(this);
            String country_name = PreferencesUtil.getCountry_name(this);
            // The stored country is offered only when it has a non-empty name, and the id -1 entry
            // is always appended. The area dialog therefore lists two choices, or just the
            // catch-all when no country name is stored.
            if(country_name != null && country_name.length() > 0) {
                AreaBean ab = new AreaBean();
                ab.setId(country_id);
                ab.setName(country_name);
                _areaList.add(ab);
            }
            AreaBean ab = new AreaBean();
            ab.setId(-1);
            ab.setName("其它");
            _areaList.add(ab);

            // This paints the area, community and unit rows from preferences and syncs
            // _townBean/_deptBean before any dialog can use them.
            refreshAreaInfo();
        }

        rel_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] data = new String[]{"相册", "拍照"};
                DialogUtil.createListDialog(MyInfoActivity.this, data, new DialogUtil.ListDialogCallback() {
                    @Override
                    public void onItemClick(int which) {
                        // Index 0 is the album and any other index is the camera. The camera path
                        // first needs the CAMERA permission: when it is missing, the request
                        // result comes back in onRequestPermissionsResult, which starts the camera
                        // if access is granted.
                        if (which == 0) {
                            choiceFromAlbum();
                        } else {
                            if (ContextCompat.checkSelfPermission(MyInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(MyInfoActivity.this, new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_PERMISSION_REQUEST_CODE);
                            } else {
                                startCamera();
                            }
                        }
                    }
                }).show();
            }
        });

    }

    /**
     * Redraws the area rows purely from preferences. This makes it the single place that keeps the
     * screen, the other-country flag and the working beans consistent after any change.
     */
    private void refreshAreaInfo() {
        // With the other-country flag set, the community and unit rows and their underlines are
        // hidden, since those choices only apply to the stored country.
        if(PreferencesUtil.isOtherCountry(this)) {
            areaTextView.setText("其它");
            commLayout.setVisibility(View.GONE);
            unitLayout.setVisibility(View.GONE);
            commLayoutUnderline.setVisibility(View.GONE);
            unitLayoutUnderline.setVisibility(View.GONE);
        } else {
            areaTextView.setText(PreferencesUtil.getCountry_name(this));
            commLayout.setVisibility(View.VISIBLE);
            unitLayout.setVisibility(View.VISIBLE);
            commLayoutUnderline.setVisibility(View.VISIBLE);
            unitLayoutUnderline.setVisibility(View.VISIBLE);
        }

        String town_name = PreferencesUtil.getTown_name(this);
        // A missing town shows the placeholder and turns the value and label red to prompt a
        // choice. When a town is set, the colours are copied from the area row to restore the
        // normal look after an earlier red state.
        if(town_name != null && town_name.length() > 0) {
            commTextView.setText(town_name);
            commTextView.setTextColor(areaTextView.getCurrentTextColor());
            commLabel.setTextColor(areaLabel.getCurrentTextColor());
        } else {
            commTextView.setText("请选择");
            commTextView.setTextColor(Color.RED);
            commLabel.setTextColor(Color.RED);
        }
        String department_name = PreferencesUtil.getDepartment_name(this);
        if(department_name != null && department_name.length() > 0) {
            unitTextView.setText(department_name);
            unitTextView.setTextColor(areaTextView.getCurrentTextColor());
            unitLabel.setTextColor(areaLabel.getCurrentTextColor());
        } else {
            unitTextView.setText("请选择");
            unitTextView.setTextColor(Color.RED);
            unitLabel.setTextColor(Color.RED);
        }

        // The working beans are reset from storage here, so any dialog pick the server did not
        // accept is discarded on the next refresh.
        _townBean.setId(PreferencesUtil.getTown_id(this));
        _townBean.setName(PreferencesUtil.getTown_name(this));
        _deptBean.setId(PreferencesUtil.getDepartment_id(this));
        _deptBean.setName(PreferencesUtil.getDepartment_name(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.nameLayout:
                changeName();
                break;
            case R.id.areaLayout:
                // The area list needs no town. Towns are requested with town id 0.
                loadAreaList(LIST_TYPE_AREA, 0);
                break;
            case R.id.commLayout:
                loadAreaList(LIST_TYPE_TOWN, 0);
                break;
            case R.id.unitLayout:
                // Departments are listed per town, so a stored town id of 0 (none chosen) stops
                // the request with a prompt to pick a community first.
                if(PreferencesUtil.getTown_id(this) == 0) {
                    showToast("请先选择乡镇/社区！");
                    return;
                }
                loadAreaList(LIST_TYPE_DEPARTMENT, PreferencesUtil.getTown_id(this));
                break;
            case R.id.statLayout:
                openStat();
                break;
        }
    }

    private void openStat() {
        // The statistics page URL gets site_id 8 and the stored token appended through
        // MyUtils.addGetParams. It is then opened in the in-app web view with a fixed title.
        String url = MyUtils.addGetParams("https://crm.portal.example/ncrm/userstat/stat.php", "site_id", 8);
        url = MyUtils.addGetParams(url, "token", PreferencesUtil.getToken(MyInfoActivity.this));

        Intent intent = new Intent(MyInfoActivity.this, WebViewPagerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "全区统计");
        startActivity(intent);
    }

    //修改name
    private void changeName() {
        // Shows a one-field input dialog for the nickname. The dialog is shown first and its
        // window content is replaced afterwards, because the window is only ready once show has
        // run.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_editext, null);
        TextView cancel = (TextView) view.findViewById(R.id.choosepage_cancel);
        TextView sure = (TextView) view.findViewById(R.id.choosepage_sure);
        final EditText edittext = (EditText) view.findViewById(R.id.choosepage_edittext);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in the custom content view raise the
        // soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The label changes immediately, before the server answers, and mendInfo's onError puts
        // the stored nickname back. Empty input is sent as it is.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改name
                set_message.setText(edittext.getText().toString() + "");
                //向服务器发送 修改信息的 请求
                mendInfo(edittext.getText().toString() + "");
                dialog.dismiss();
            }
        });
    }


    //按类型修改
    private void changeContent(final int stype) {
        // Shows the same input dialog with a prompt chosen by stype: 1 area, 2 community, 3 unit,
        // any other value a generic prompt. Confirming only changes the matching label on screen
        // and sends nothing to the server.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_editext, null);
        TextView tips = (TextView) view.findViewById(R.id.tipsTextView);
        if(stype == 1) {
            tips.setText("请输入区域");
        } else if(stype == 2) {
            tips.setText("请输入乡镇/社区");
        } else if(stype == 3) {
            tips.setText("请输入单位");
        } else {
            tips.setText("请输入");
        }

        TextView cancel = (TextView) view.findViewById(R.id.choosepage_cancel);
        TextView sure = (TextView) view.findViewById(R.id.choosepage_sure);
        final EditText edittext = (EditText) view.findViewById(R.id.choosepage_edittext);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input leaves the label unchanged and just closes the dialog.
                if (edittext.getText().toString().length() > 0) {
                    //修改
                    if (stype == 1) {
                        areaTextView.setText(edittext.getText().toString() + "");
                    } else if (stype == 2) {
                        commTextView.setText(edittext.getText().toString() + "");
                    } else if (stype == 3) {
                        unitTextView.setText(edittext.getText().toString() + "");
                    }
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //根据Uri查询文件路径
    public String getRealPathFromURI(Uri contentUri) {
        // Queries the media DATA column for the URI and returns the first row's value. It returns
        // null when the query yields no rows.
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
        }
        cursor.close();
        return res;
    }

    /**
     * Uploads the file as the avatar_file part of a multipart POST, with the token in the query
     * string. The loading overlay stays visible until onSuccess or onError hides it.
     */
    private void formImage(File file) {
        loadingview.setVisibility(View.VISIBLE);
        String url = "https://crm.portal.example/api/members/avatar?site_id=8&token=" + PreferencesUtil.getToken(MyInfoActivity.this);
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        //设置为application/json
        params.setAsJsonContent(true);
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("avatar_file", file));
        params.setRequestBody(new MultipartBody(list, "UTF-8"));

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                loadingview.setVisibility(View.GONE);
                Log.e("上传成功", s);
                // Gson returns null for an empty body, and then no toast appears. A status of 200
                // means success, and any other status shows the server's message.
                NewUserBean bean = new Gson().fromJson(s, NewUserBean.class);
                if (bean != null) {
                    if (bean.getStatus_code() != 200) {
                        showToast("" + bean.getMessage());
                    } else if (bean.getStatus_code() == 200) {
                        NewUserBean bean1 = new Gson().fromJson(s, NewUserBean.class);
                        // The returned user data is stored through save_usercenter, so other
                        // screens read the new avatar. The in-memory bitmap is shown at once
                        // instead of reloading it from the network.
                        PreferencesUtil.save_usercenter(MyInfoActivity.this, bean1);
                        showToast("上传成功");
                        img_photo.setImageBitmap(bitmap);
                    } else {
                        loadingview.setVisibility(View.GONE);
                        showToast("" + bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                //文件 错误回调
                Log.e("上传失败", "aaaaaaaaaaaaaaaa" + throwable.toString());
                loadingview.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //向服务器发送 修改信息的 请求
    private void mendInfo(String s1) {
        Log.e("上传", s1);
        // The nickname goes into the query string, so it is URL-encoded first: for example "a b"
        // becomes "a+b". If the encoding fails, the raw text is used.
        try {
            //这里要转换编码
            s1 = URLEncoder.encode(s1, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "https://crm.portal.example/api/members/info?site_id=8&nick_name=" + s1
                + "&token=" + PreferencesUtil.getToken(MyInfoActivity.this);
        RequestParams params = new RequestParams(url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                // On status 200 the returned user data replaces the stored profile. Otherwise the
                // server message is shown while the optimistically set label stays as typed.
                NewUserBean bean = new Gson().fromJson(s, NewUserBean.class);
                if (bean != null) {
                    if (bean.getStatus_code() != 200) {
                        showToast("" + bean.getMessage());
                    } else if (bean.getStatus_code() == 200) {
                        NewUserBean bean1 = new Gson().fromJson(s, NewUserBean.class);
                        PreferencesUtil.save_usercenter(MyInfoActivity.this, bean1);
                        showToast("修改成功");
                    } else {
                        showToast("" + bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A network failure restores the label from the stored nickname, undoing the
                // change changeName made before the request.
                set_message.setText(PreferencesUtil.getNickName(MyInfoActivity.this));
                showToast("修改失败！");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    //调用相机
    private void startCamera() {
        // The capture file in the external cache directory is deleted and recreated on every
        // launch, so a stale earlier photo is never read back.
        File captureFile = new File(getExternalCacheDir(), "image.jpg");
        try {
            if (captureFile.exists()) {
                captureFile.delete();
            }
            captureFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // From API 24, file URIs passed to another app raise FileUriExposedException, so a
        // FileProvider content URI under the app's provider authority is used there. Older
        // versions take a plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(MyInfoActivity.this, "com.ixretro.zswl.provider", captureFile);
        } else {
            photoUri = Uri.fromFile(captureFile);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); //设置图片输出
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    //打开相册
    private void choiceFromAlbum() {
        // Opens any app that returns image content. The chosen URI arrives as data.getData() in
        // the CHOICE_FROM_ALBUM branch.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // 如果限制上传到服务器的图片类型时可以直接写如：image/jpeg 、 image/png等的类型，
        // 所有类型则写 image/*
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    //裁剪图片方法实现
    private void cropPhoto(Uri uri) {
        // Requests a square crop (2:2 aspect) scaled to 400 by 400 pixels. The read grant lets the
        // crop app open the source URI, and its output goes to the fixed file that the CROP branch
        // decodes.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 2);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        photoOutputUri = Uri.parse("file:////sdcard/image_output.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }

    //权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {

        // An empty grantResults array, as when the request is interrupted, is treated like a
        // denial. A granted camera permission starts the camera right away, while for the storage
        // code only a denial has an effect, a toast.
        switch (requestCode) {
            case TAKE_PHOTO_PERMISSION_REQUEST_CODE:

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    ToastUtil.showToast("请授予拍照权限");
                }

                break;

            case WRITE_SDCARD_PERMISSION_REQUEST_CODE:

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    ToastUtil.showToast("请授予相册权限");
                }

                break;
        }
    }

    //回调结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a user cancel, are logged and otherwise ignored.
        Log.d(APIConstants.LOG_TAG, "requestCode=" + requestCode + ",resultCode=" + resultCode);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The captured file is decoded by YueUtil, re-encoded by saveFile as photo.jpg and
                // uploaded. An IOException at any step shows the save-failure toast and nothing is
                // sent.
                case TAKE_PHOTO_REQUEST_CODE:
                    try {
                        bitmap = YueUtil.getBitmapFormUri(MyInfoActivity.this, photoUri);
                        String s = saveFile(bitmap, "photo.jpg");
                        Log.e("file", s);
                        formImage(new File(s));
                    } catch (IOException e) {
                        e.printStackTrace();
                        showToast("图片保存失败！");
                    }

                    break;
                // An album pick is decoded from the returned URI. A null bitmap shows a
                // read-failure toast and the break leaves the switch before saving or uploading.
                case CHOICE_FROM_ALBUM_REQUEST_CODE:
                    try {
                        bitmap = YueUtil.getBitmapFormUri(MyInfoActivity.this, data.getData());
                        if (bitmap != null) {
                            Log.d(APIConstants.LOG_TAG, "bitmap != null");
                        } else {
                            Log.d(APIConstants.LOG_TAG, "bitmap == null");
                            showToast("图片读取失败！");
                            break;
                        }
                        String s = saveFile(bitmap, "photo.jpg");
                        formImage(new File(s));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                // A finished crop is only decoded into the bitmap field when the output file
                // exists. This branch does not upload it.
                case CROP_PHOTO_REQUEST_CODE:
                    File fos = new File(photoOutputUri.getPath());
                    if (fos.exists()) {
                        bitmap = BitmapFactory.decodeFile(photoOutputUri.getPath());
                    } else {
                        ToastUtil.showToast("没找到图片");
                    }
                    break;
            }
        }
    }

    /**
     * 保存图片至sd卡
     *
     * @throws IOException
     */
    private String saveFile(Bitmap bm, String fileName) throws IOException {
        // Writes the bitmap into SAVE_REAL_PATH under the given name and creates the directory
        // when absent. The same name overwrites the previous image, so each upload reuses
        // photo.jpg.
        String subForder = SAVE_REAL_PATH;
        File foder = new File(subForder);
        if (!foder.exists()) {
            foder.mkdirs();
        }
        File myCaptureFile = new File(subForder, fileName);
        Log.d(APIConstants.LOG_TAG, "图片另存: " + myCaptureFile);
        if (!myCaptureFile.exists()) {
            myCaptureFile.createNewFile();
        }

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        //压缩bitmap到输出流中
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        //发送通知更新媒体库
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(myCaptureFile);
        intent.setData(uri);

        sendBroadcast(intent);

        File f = new File(myCaptureFile.getPath());
        long l = f.length();
        // Integer division runs before the cast: 150000 bytes gives 150000 / 1024 = 146, logged as
        // "146.00Kb".
        Log.d(APIConstants.LOG_TAG, String.format("file length: %.2fKb", (float) (l / 1024)));
        // The path returned here is what formImage uploads.
        return myCaptureFile.getPath();
    }

    // 加载区域、部门列表
    private void loadAreaList(int nType, int nTownId) {
        // The area list is local, so it is shown at once. _currentListType is still set, because
        // the dialog callback depends on it.
        if(nType == LIST_TYPE_AREA) {
            _currentListType = nType;
            showAreaList(true, _areaList);
            return;
        }
        String url = "https://crm.portal.example/api/area_links/area_lists?site_id=8";
        // The type and town id are appended to the query: a department request for town 15 adds
        // "&type=2&town_id=15".
        String address = String.format("%s&type=%d&town_id=%d", url, nType, nTownId);

        loadingview.setVisibility(View.VISIBLE);
        Log.d(APIConstants.LOG_TAG, address);

        // The type is recorded before the asynchronous request, so the dialog opened in onSuccess
        // interprets selections with it.
        _currentListType = nType;

        RequestParams params = new RequestParams(address);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d(APIConstants.LOG_TAG, s);
                loadingview.setVisibility(View.GONE);
                try {
                    // A TypeToken is needed because the generic List<AreaBean> type would be lost
                    // to erasure with a plain class. A parse error or a non-200 status both show
                    // the load-failure toast.
                    BaseBean<List<AreaBean>> bean = new Gson().fromJson(s, new TypeToken<BaseBean<List<AreaBean>>>() {
                    }.getType());
                    if (bean.getStatus_code() == 200) {
                        showAreaList(true, bean.getData());
                    } else {
                        showToast("加载失败！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("加载失败！");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                loadingview.setVisibility(View.GONE);
                Log.d(APIConstants.LOG_TAG, throwable.getMessage());
                showToast("加载失败！");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 更新区域、部门信息
    private void updateAreaInfo(final int nType, int nTownId, int nDeptId) {
        // Saves the town and department choice to the server: the token goes in the query, and the
        // site, town and department ids are added as request parameters.
        String url = "https://crm.portal.example/api/area_links/edit/member_area";
        String address = String.format("%s?token=%s", url, PreferencesUtil.getToken(this));

        loadingview.setVisibility(View.VISIBLE);
        Log.d(APIConstants.LOG_TAG, url);

        RequestParams params = new RequestParams(address);
        params.addParameter("site_id", 8);
        params.addParameter("town_id", nTownId);
        params.addParameter("department_id", nDeptId);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d(APIConstants.LOG_TAG, s);
                loadingview.setVisibility(View.GONE);
                try {
                    SimpleRespBean bean = new Gson().fromJson(s, SimpleRespBean.class);
                    // Preferences change only after a 200 status, so a failure keeps the previous
                    // assignment, and the next refreshAreaInfo discards the unsaved bean values.
                    if (bean.getStatus_code() == 200) {

                        // 更新本地
                        if(nType == LIST_TYPE_DEPARTMENT) {
                            PreferencesUtil.savePreference(MyInfoActivity.this, "userinfo_types", "department_id", _deptBean.getId());
                            PreferencesUtil.savePreference(MyInfoActivity.this, "userinfo_types", "department_name", _deptBean.getName());
                        } else {
                            PreferencesUtil.savePreference(MyInfoActivity.this, "userinfo_types", "town_id", _townBean.getId());
                            PreferencesUtil.savePreference(MyInfoActivity.this, "userinfo_types", "town_name", _townBean.getName());
                            PreferencesUtil.savePreference(MyInfoActivity.this, "userinfo_types", "department_id", _deptBean.getId());
                            PreferencesUtil.savePreference(MyInfoActivity.this, "userinfo_types", "department_name", _deptBean.getName());
                        }
                        // Refreshing after saving reloads the beans and repaints the rows. After a
                        // town change the unit row falls back to the red placeholder because the
                        // department name is now empty.
                        refreshAreaInfo();

                        showToast("修改成功！");
                    } else {
                        showToast("修改失败！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("修改失败！");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                loadingview.setVisibility(View.GONE);
                Log.d(APIConstants.LOG_TAG, throwable.getMessage());
                showToast("修改失败！");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    // 显示区域、部门列表
    public void showAreaList(boolean bShow, List<AreaBean> bList) {
        // Dialog items are added in list order, so the index the dialog reports is also the index
        // into _dataList and _areaList.
        if (!bShow) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < bList.size(); i++) {
            arrayList.add(bList.get(i).getName());
        }

        _dataList = bList;
        DialogUtil.createListDialog(this, arrayList, new DialogUtil.ListDialogCallback() {
            @Override
            public void onItemClick(int which) {
                Log.d(APIConstants.LOG_TAG, "which=" + which);
                // An area pick only sets or clears the other-country flag, which is true for the
                // id -1 entry, and redraws. No request is sent and the stored country is not
                // changed.
                if(_currentListType == LIST_TYPE_AREA) {
                    if(_areaList.get(which).getId() == -1) {
                        PreferencesUtil.setOtherCountry(MyInfoActivity.this, true);
                    } else {
                        PreferencesUtil.setOtherCountry(MyInfoActivity.this, false);
                    }
                    refreshAreaInfo();
                } else {
                    // A department pick keeps the current town id and sends both ids.
                    if(_currentListType == LIST_TYPE_DEPARTMENT) {
                        _deptBean.setId(_dataList.get(which).getId());
                        _deptBean.setName(_dataList.get(which).getName());
                        updateAreaInfo(_currentListType, _townBean.getId(), _deptBean.getId());
                    } else {
                        // A town pick resets the department to id 0 and an empty name, because
                        // departments are listed per town, and then sends the new town with that
                        // cleared department.
                        _townBean.setId(_dataList.get(which).getId());
                        _townBean.setName(_dataList.get(which).getName());
                        _deptBean.setId(0);
                        _deptBean.setName("");
                        updateAreaInfo(_currentListType, _townBean.getId(), _deptBean.getId());
                    }
                }
            }
        }).show();

    }

}

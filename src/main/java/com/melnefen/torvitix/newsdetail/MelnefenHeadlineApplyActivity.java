/*
 * Collects a headline application (territory, project name and description, applicant name, ID
 * number, phone, province and city, and a hand-held ID photo), checks it locally, uploads a newly
 * picked photo and posts the form as JSON. onActivityCreate reads the "type" extra, starts the
 * territory fetch and loads the province/city tree from the citys.json asset. When type is 1, the
 * form is prefilled from the "_data" extra once the territory list arrives. Each picker dialog
 * writes the chosen name as a label's text and the chosen ID as its tag, and submission reads
 * those tags back. Server validation errors light per-field labels, which focus changes and new
 * picks hide again.
 */
package com.melnefen.torvitix.newsdetail;

import com.melnefen.torvitix.attendance.utils.PhotoUtil;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.utils.kt.KtUtilsKt;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.melnefen.torvitix.attendance.bean.ErrorBeanV3;
import com.melnefen.torvitix.attendance.bean.ErrorItemBean;
import com.melnefen.torvitix.attendance.utils.ToastUtils;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.HeadLineApplyInfoBean;
import com.melnefen.torvitix.djh.bean.HeadLineApplyMaster;
import com.tormenix.xsb_permissions.PermissionsUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_uploader_image.response.UploadFileResponse;
import com.pribevan.xsb_uploader_media.IMediaUploadNewListener;
import com.pribevan.xsb_uploader_media.MediaUploader;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Implements OnFocusChangeListener so the five form EditTexts registered in initEditTextFouce can
 * hide their own error labels. Several methods declare a local EditText named mSfz for the ID
 * number, so this.mSfz is used wherever the photo ImageView is meant.
 */
public class MelnefenHeadlineApplyActivity extends BaseActivity<List<ComplaintParameterBean>>
        implements View.OnFocusChangeListener {

    private final static String TAG = "headlineApply_test";
    /**
     * ImageView for the hand-held ID photo. Its tag holds the local file path after a pick or the
     * stored photo value after prefill, and click refuses to submit while the tag is null.
     */
    private ImageView mSfz;
    /**
     * Created on first use and reused for all three picker kinds (territory, province, city); its
     * confirm listener is attached only once.
     */
    private ComplaintSelectDialog mComplaintSelectDialog;
    /**
     * The "type" intent extra, 0 by default; 1 makes the territory callback prefill the form from
     * "_data".
     */
    private int mType;
    private EditText mName;
    private EditText mDes;
    private EditText mUname;
    private EditText mSfzText;
    private EditText mTel;
    /**
     * Territory list, null until the fetch in getFieldDictory succeeds; once set it acts as a
     * cache, so later taps open the picker without a request.
     */
    private List<ComplaintParameterBean> mComplaintParameterBeen;
    /**
     * Province list parsed from citys.json; an entry's getCity() is its city list, or null when
     * the province has no cities to choose.
     */
    private List<ComplaintParameterBean> mCityData;
    /**
     * Index into mCityData of the chosen province. It starts at 0, so before any pick the first
     * province's city list decides whether a city is required.
     */
    private int mSelectSf;
    /**
     * Created on the first submit and kept; later submits overwrite each field on the same bean
     * and master object.
     */
    private HeadLineApplyInfoBean mHeadLineApplyInfoBean;
    private List<String> pic_list;
    private List<String> mPicCompassList;
    private Uri selectFileUri;
    /**
     * Path of an ID photo picked in this session; clickConfirm uses it to choose between uploading
     * first and posting directly.
     */
    private String selectFilePath;
    /**
     * Set true once a new ID photo has been picked.
     */
    private boolean mSfzEdit = false;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * 0 for the face photo button, 1 for the ID photo button; kept across the permission request
     * so permissionIsGranted knows which request codes and temp file to use.
     */
    private int mclickPositon;

    /**
     * Copies the current view values into the bean and starts submission. It runs only after
     * click's checks, which guarantee a territory tag, a province and a photo tag exist.
     */
    private void clickConfirm() {
        final EditText mName = findView(R.id.apply_headline_name_id);
        final EditText mDes = findView(R.id.apply_headline_jj_id);
        final TextView mLy = findView(R.id.apply_headline_ly_id);
        final EditText mUname = findView(R.id.apply_headline_uname_id);
        final EditText mSfz = findView(R.id.apply_headline_sfz_id);
        final EditText mTel = findView(R.id.apply_headline_tel_id);
        TextView sf = findView(R.id.apply_headline_sf_id);
        TextView cs = findView(R.id.apply_headline_cs_id);

        if (mHeadLineApplyInfoBean == null) {
            mHeadLineApplyInfoBean = new HeadLineApplyInfoBean();
            HeadLineApplyMaster headLineApplyMaster = new HeadLineApplyMaster();
            mHeadLineApplyInfoBean.setMaster(headLineApplyMaster);
        }
        mHeadLineApplyInfoBean.setDescription(mDes.getText().toString());
        mHeadLineApplyInfoBean.setName(mName.getText().toString());
        // The territory ID is read back from the tag the picker or updateData stored; the cast to
        // int assumes a territory was chosen, which click checks through the label text.
        mHeadLineApplyInfoBean.setTerritory_id((int) mLy.getTag());
        // The type field is set to 0 here whatever mType holds.
        mHeadLineApplyInfoBean.setType(0);
        mHeadLineApplyInfoBean.getMaster().setName(mUname.getText().toString());
        mHeadLineApplyInfoBean.getMaster().setIDNumber(mSfz.getText().toString());
        // When the chosen province has no city list, the province ID stands in as the city. For
        // example, a province tagged 110000 with a null city list sends "110000"; otherwise the
        // city label's tag is sent. The + "" turns the tag into a string.
        if (mCityData.get(mSelectSf).getCity() == null)
            mHeadLineApplyInfoBean.getMaster().setCity(sf.getTag() + "");
        else
            mHeadLineApplyInfoBean.getMaster().setCity(cs.getTag() + "");
        mHeadLineApplyInfoBean.getMaster().setTel(mTel.getText().toString());
        if (pic_list == null) {
            pic_list = new ArrayList<>();
            mPicCompassList = new ArrayList<>();
        }
        // Both lists are cleared on each submit, so pic_list holds only the current photo tag.
        pic_list.clear();
        mPicCompassList.clear();
        pic_list.add((String) this.mSfz.getTag());
        // When a new photo is picked, the upload runs first and the form is posted only from its
        // success callback, so the photo URL is in the bean before the bean is serialised.
        shouCustomProgressDialog();
        // selectFilePath is set only when a new ID photo was picked in this session. When the
        // screen was prefilled by updateData and no new photo was picked, the prefilled photo URL
        // is posted as is.
        if (selectFilePath == null) {
            mHeadLineApplyInfoBean.getMaster().setPhoto((String) this.mSfz.getTag());
            upHeadlineApplyInfo(mHeadLineApplyInfoBean);
        } else {
            uploadFace(selectFilePath);
        }
    }
    private void compassSelectBitmap() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0, len = pic_list.size(); i < len; i++) {

                        if (!mSfzEdit && mType == 1) {
                            mPicCompassList.add((String) mSfz.getTag());
                            continue;
                        }
                        if (FileUtils.getFileSize(pic_list.get(i)) < 524288L) {
                            mPicCompassList.add(pic_list.get(i));
                            continue;
                        }
                        FileInputStream fis = new FileInputStream(pic_list.get(i));
                        BitmapFactory.Options op = new BitmapFactory.Options();
                        op.inPreferredConfig = Bitmap.Config.RGB_565;
                        op.inPurgeable = true;
                        op.inInputShareable = true;
                        // 获取资源图片
                        Bitmap bitmap = BitmapFactory.decodeStream(fis, null, op);
                        File file = new File(AppConstant.FILE_SAVEPATH);
                        if (!file.exists())
                            file.mkdirs();
                        File myCaptureFile = new File(file, AppConfig.getFileName(pic_list.get(i)));

                        bitmap.recycle();
                        mPicCompassList.add(myCaptureFile.getPath());
                    }
                    mHandler.sendEmptyMessage(0);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }


    /**
     * The first call only fetches the territory list from PRIMARY_URL_V4 + "/topics/territory" and
     * caches it; it does not open the picker. Once the cache is filled, calls open the picker with
     * type 0. On failure a toast is shown on the UI thread and the cache stays null, so the next
     * tap fetches again.
     */
    private void getFieldDictory() {
        if (mComplaintParameterBeen != null) {
            initCompaintSelectDialog(mComplaintParameterBeen, 0);
            return;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        String url = HttpUrlsBase.PRIMARY_URL_V4 + "/topics/territory";

        Request request = new Request.Builder()
                .url(url).build();
        Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                runOnUiThread(() -> ToastUtils.getInstance().showToast("获取信息领域失败"));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull final Response response)
                    throws IOException {
                // OkHttp calls onResponse on a background thread, so the body is read here and the
                // parsing and view updates are moved to the main looper.
                final String body = response.body().string();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        // Clears the AppConstant.FILE_SAVEPATH directory, the same directory
                        // finish deletes.
                        AppconfigBase.deleteDirectory(AppConstant.FILE_SAVEPATH);
                        mComplaintParameterBeen = new Gson().fromJson(body,
                                new TypeToken<List<ComplaintParameterBean>>() {
                                }.getType());
                        // Prefill waits for this callback because updateData looks up the saved
                        // territory_id in this list. The callback is posted to the main looper, so
                        // it runs after onActivityCreate has loaded mCityData.
                        if (mType == 1)
                            updateData();
                    }
                });
            }
        });
    }

    /**
     * Shows the picker for a list. The listener branches on the type passed to its own click, not
     * on this method's argument, so the single shared listener serves all three kinds. A null list
     * shows nothing, and "SELECT" + type is the fragment tag.
     */
    private void initCompaintSelectDialog(List<ComplaintParameterBean> complaintParameterBeen, final int type) {
        //type 0.业务领域 1.省 2.市
        if (mComplaintSelectDialog == null) {
            mComplaintSelectDialog = new ComplaintSelectDialog();
            mComplaintSelectDialog.setDialogClickConfirm(new ComplaintSelectDialog.DialogClickConfirm() {
                @Override
                public void click(int clickPosition, ComplaintParameterBean complaintParameterBean, int type) {

                    TextView tv;
                    TextView error;
                    if (type == 0) {

                        tv = findView(R.id.apply_headline_ly_id);
                        error = findView(R.id.apply_headline_ly_id_error);
                    } else if (type == 1) {
                        // Picking a province records its index and empties the city label and tag.
                        // A city chosen under the previous province therefore cannot be submitted
                        // with the new one.
                        mSelectSf = clickPosition;
                        tv = findView(R.id.apply_headline_sf_id);
                        error = findView(R.id.apply_headline_tel_cs_error);
                        TextView cs = findView(R.id.apply_headline_cs_id);
                        cs.setText("");
                        cs.setTag(null);
                    } else {
                        tv = findView(R.id.apply_headline_cs_id);
                        error = findView(R.id.apply_headline_tel_cs_error);
                    }
                    // Every pick hides the related error label, then stores the name as text and
                    // the ID as tag for clickConfirm to read.
                    error.setVisibility(View.GONE);
                    tv.setText(complaintParameterBean.getName());
                    tv.setTag(complaintParameterBean.getID());
                }
            });
        }
        if (complaintParameterBeen != null)
            mComplaintSelectDialog.show(getSupportFragmentManager(), "SELECT" + type, complaintParameterBeen, type);

    }

    /**
     * Maps each validator entry to a field error label by substring tests on its param name.
     * Inside the "master" branch the tests run in sequence and a later match overwrites an earlier
     * one. For example, "master.name" lights the applicant name label, while a param containing
     * both "name" and "tel" would end on the phone label. Outside "master", only territory_id is
     * mapped, and params that match nothing are skipped. The base class then gets the error as
     * well.
     */
    @Override
    public void callPostError(ErrorBeanV3 errorBean) {

        if (errorBean.getValidator() != null) {
            List<ErrorItemBean> validator = errorBean.getValidator();
            int validatorLenth = validator.size();
            String param;

            for (int i = 0; i < validatorLenth; i++) {
                param = validator.get(i).getParam();
                TextView errorInfo = null;

                if (param.contains("master")) {
                    if (param.contains("name")) {
                        errorInfo = findView(R.id.apply_headline_uname_id_error);
                    }
                    if (param.contains("IDNumber")) {
                        errorInfo = findView(R.id.apply_headline_sfz_id_error);
                    }
                    if (param.contains("photo")) {
                        errorInfo = findView(R.id.apply_headline_sfz_img_id_error);
                    }
                    if (param.contains("city")) {
                        errorInfo = findView(R.id.apply_headline_tel_cs_error);
                    }
                    if (param.contains("tel")) {
                        errorInfo = findView(R.id.apply_headline_tel_id_error);
                    }
                } else {
                    if (param.contains("territory_id"))
                        errorInfo = findView(R.id.apply_headline_ly_id_error);
                }
                if (errorInfo != null) {
                    errorInfo.setVisibility(View.VISIBLE);
                    errorInfo.setText(validator.get(i).getMsg());
                }
            }
        }
        super.callPostError(errorBean);
    }

    /**
     * Dispatches taps by view ID. For submission, checks run in this order: territory text,
     * applicant name, non-empty ID number, IDValidator.verify, phone, province, city (only when
     * the province has a city list) and photo tag. The first failure shows a toast and returns
     * before clickConfirm.
     */
    @Override
    public void click(View v) {

        int id_view = v.getId();
        if (id_view == R.id.apply_headline_click_id) {

            String text = ((TextView) findView(R.id.apply_headline_ly_id)).getText().toString();

            if (StringUtil.isEmptyString(text)) {
                ToastUtils.getInstance().showToast("请输入" + getResources().getString(R.string.headline_name) + "信息领域");
                return;
            }
            final EditText mUname = findView(R.id.apply_headline_uname_id);
            final EditText mSfz = findView(R.id.apply_headline_sfz_id);
            final EditText mTel = findView(R.id.apply_headline_tel_id);
            TextView sf = findView(R.id.apply_headline_sf_id);
            TextView cs = findView(R.id.apply_headline_cs_id);
            if (StringUtil.isEmptyString(mUname.getText().toString())) {
                ToastUtils.getInstance().showToast("请输入姓名");
                return;
            }
            if (StringUtil.isEmptyString(mSfz.getText().toString())) {
                ToastUtils.getInstance().showToast("请输入身份证号");
                return;
            }
            if (!IDValidator.verify(mSfz.getText().toString())) {
                ToastUtils.getInstance().showToast("请填写正确的身份证号码！");
                return;
            }
            if (StringUtil.isEmptyString(mTel.getText().toString())) {
                ToastUtils.getInstance().showToast("请输入手机号");
                return;
            }
            if (StringUtil.isEmptyString(sf.getText().toString())) {
                ToastUtils.getInstance().showToast("请选择省份");
                return;
            }

            // Relies on mSelectSf, which is 0 until a province is picked or prefilled.
            if (mCityData.get(mSelectSf).getCity() != null) {
                if (StringUtil.isEmptyString(cs.getText().toString())) {
                    ToastUtils.getInstance().showToast("请选择城市");
                    return;
                }
            }
            // this.mSfz is the photo ImageView, not the local ID-number EditText of the same name.
            if (this.mSfz.getTag() == null) {
                ToastUtils.getInstance().showToast("请选择手持身份证照片");
                return;
            }
            clickConfirm();
        } else if (id_view == R.id.app_title_back_root) {
            finish();
        } else if (id_view == R.id.apply_headline_ly_id) {
            // While the territory list is not yet cached, this tap only starts the fetch and the
            // picker opens on a later tap.
            getFieldDictory();
        } else if (id_view == R.id.apply_headline_sf_id) {
            initCompaintSelectDialog(mCityData, 1);
        } else if (id_view == R.id.apply_headline_cs_id) {
            // A province without a city list has nothing to pick, so the city button shows a toast
            // instead of a dialog.
            if (mCityData.get(mSelectSf).getCity() == null) {
                ToastUtils.getInstance().showToast("无需选择城市！");
                return;
            }
            initCompaintSelectDialog(mCityData.get(mSelectSf).getCity(), 2);
        } else if (id_view == R.id.apply_headline_face_id) {
            // The face photo path checks CAMERA and READ_EXTERNAL_STORAGE through PermissionUtils
            // and requests them with code 1000 when either is missing.
            mclickPositon = 0;
            if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA) && PermissionUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionIsGranted("", true);
            } else {
                PermissionUtils.checkAndRequestMorePermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
            }

        } else if (id_view == R.id.apply_headline_sfz_img_id) {
            mclickPositon = 1;
            // The ID photo path also needs WRITE_EXTERNAL_STORAGE and goes through
            // PermissionsUtils: if checkAndRequest returns true it proceeds at once, otherwise it
            // requests with code 118.
            if (PermissionsUtils.checkAndRequest(this,999,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                permissionIsGranted("", true);
            }else{
                PermissionsUtils.requestPermissions(this, "相册权限请求", 118,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    @Override
    public void finish() {
        //删除压缩文件夹
        AppconfigBase.deleteDirectory(AppConstant.FILE_SAVEPATH);
        // Overriding finish clears the folder on every exit that goes through finish, including
        // the back button and an accepted submission.
        super.finish();
    }

    @Override
    protected int getActivitylayout() {
        return R.layout.melnefen_apply_headline_main_layout;
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.headline_name_all);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // mType is read before getFieldDictory so that the fetch callback sees it.
        mType = getIntent().getIntExtra("type", 0);
        mSfz = (ImageView) findView(R.id.apply_headline_sfz_img_id);
        getFieldDictory();
        List<ComplaintParameterBean> cityList;
        try {
            // The city tree is parsed synchronously from assets; if reading fails, mCityData stays
            // null.
            String jsonDate = FileUtils.getFileContext(getAssets().open("citys.json"));
            cityList = GsonUtils.fromJson(jsonDate, new TypeToken<List<ComplaintParameterBean>>() {
            }.getType());
            mCityData = cityList;
        } catch (IOException e) {
            e.printStackTrace();
        }
        initEditTextFouce();
    }

    /**
     * Results other than RESULT_OK are ignored. Codes 1001 (gallery) and 1002 (camera) belong to
     * the face photo and are handed to PhotoUtil with result code 1003 and the size arguments 360,
     * 360, 360. Codes 1004 (camera) and 1005 (gallery) belong to the ID photo and are handled
     * here. Every other code goes to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        if (1001 == requestCode || 1002 == requestCode) {
            if (1002 == requestCode) {
                PhotoUtil.onPhotoFromCamera(this, 1003, PhotoUtil
                        .getCameraTempFile("heandline_face")
                        .toString(), 360, 360, 360);
            } else {
                PhotoUtil.onPhotoFromPick(this, 1003, FileSelectUtils.getFile(this, data.getData())
                        .toString(), PhotoUtil.getCameraTempFile("heandline_face")
                        .toString(), 360, 360, 360);
            }
        } else if (1004 == requestCode || 1005 == requestCode) {
            File file;
            // The camera case reads the fixed temp file "heandline_sfz", the same file passed to
            // PhotoUtil.getPhoto in permissionIsGranted; the gallery case resolves the returned
            // URI to a file.
            if (1004 == requestCode) {
                file = PhotoUtil.getCameraTempFile("heandline_sfz");
            } else {
                file = FileSelectUtils.getFile(this, data.getData());
            }
            if (file != null) {
                // Setting selectFilePath makes clickConfirm upload this file before posting. The
                // tag is set to the same path so click's photo check passes.
                selectFilePath = file.getPath();
                Glide.with(this)
                        .load(file.toString())
                        .into(mSfz);
                mSfz.setTag(file.toString());
                mSfzEdit = true;
            }
            // The photo error label is hidden even when no file could be resolved.
            TextView error = findView(R.id.apply_headline_sfz_img_id_error);
            error.setVisibility(View.GONE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Looks the five fields up again on every call and hides the error label of the view whose
     * focus changed. Because hasFocus is not read, this happens both when a field gains focus and
     * when it loses it.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id_view = v.getId();
        mName = findView(R.id.apply_headline_name_id);
        mDes = findView(R.id.apply_headline_jj_id);
        mUname = findView(R.id.apply_headline_uname_id);
        mSfzText = findView(R.id.apply_headline_sfz_id);
        mTel = findView(R.id.apply_headline_tel_id);
        TextView error = null;

        if (id_view == R.id.apply_headline_name_id) {
            error = findView(R.id.apply_headline_name_id_error);
        } else if (id_view == R.id.apply_headline_jj_id) {
            error = findView(R.id.apply_headline_jj_error);
        } else if (id_view == R.id.apply_headline_uname_id) {
            error = findView(R.id.apply_headline_uname_id_error);
        } else if (id_view == R.id.apply_headline_sfz_id) {
            error = findView(R.id.apply_headline_sfz_id_error);
        } else if (id_view == R.id.apply_headline_tel_id) {
            error = findView(R.id.apply_headline_tel_id_error);
        }
        error.setVisibility(View.GONE);
    }

    /**
     * Once permission is granted, the remembered button picks the request codes: 1002/1001 with
     * the "heandline_face" temp file, or 1004/1005 with "heandline_sfz". These match the codes
     * onActivityResult handles.
     */
    @Override
    protected void permissionIsGranted(String permission, boolean isGranted) {
        if (isGranted) {
            if (mclickPositon == 0) {
                PhotoUtil.getPhoto(this, 1002, 1001,
                        PhotoUtil.getCameraTempFile("heandline_face"));
            }else{
                PhotoUtil.getPhoto(this, 1004,
                        1005,
                        PhotoUtil.getCameraTempFile("heandline_sfz"));

            }
        }
        super.permissionIsGranted(permission, isGranted);
    }

    /**
     * Registers this activity as the focus listener of the five text fields; it must run after the
     * layout is set, which onActivityCreate does at its end.
     */
    private void initEditTextFouce() {


        mName = findView(R.id.apply_headline_name_id);
        mDes = findView(R.id.apply_headline_jj_id);
        mUname = findView(R.id.apply_headline_uname_id);
        mSfzText = findView(R.id.apply_headline_sfz_id);
        mTel = findView(R.id.apply_headline_tel_id);

        mName.setOnFocusChangeListener(this);
        mDes.setOnFocusChangeListener(this);
        mUname.setOnFocusChangeListener(this);
        mSfzText.setOnFocusChangeListener(this);
        mTel.setOnFocusChangeListener(this);
    }

    /**
     * Serialises the bean with GsonUtils and POSTs it to PRIMARY_URL_V4 + RxBaseUrl.topics +
     * "/apply", with the session and account IDs in headers taken from XSBCoreApplication. A
     * transport failure dismisses the progress dialog and shows a failure toast.
     */
    private void upHeadlineApplyInfo(HeadLineApplyInfoBean bean) {
        if (bean == null)
            return;
        MediaType mediaType = MediaType.get("application/json; charset=utf-8");
        String json = GsonUtils.toJson(bean, HeadLineApplyInfoBean.class);
        RequestBody body = RequestBody.create(json, mediaType);
        OkHttpClient okHttpClient = new OkHttpClient();
        String url = HttpUrlsBase.PRIMARY_URL_V4 + RxBaseUrl.topics + "/apply";
        Request request = new Request.Builder()
                .url(url).addHeader("X-SESSION-ID", XSBCoreApplication.getInstance().getSessionId().id)
                .addHeader("X-ACCOUNT-ID", ((Account) XSBCoreApplication.getInstance().getAccount()).id)
                .post(body).build();
        Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                submitFailed();
            }

            // Shared by the transport failure and by any exception while reading the response, so
            // both paths close the progress dialog on the UI thread.
            private void submitFailed() {
                runOnUiThread(() -> {
                    dissmisCustomProgressDialog();
                    ToastUtils.getInstance().showToast("提交申请失败");
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull final Response response)
                    throws IOException {

                try {
                    // Shown when the response has no body; otherwise the server's message replaces
                    // it. A refused application (an error status) keeps the form open to be
                    // corrected.
                    String finalResult = "提交申请成功，等待审核";
                    boolean accepted = response.isSuccessful();
                    if (response.body() != null){
                         CertificationResponse result = new Gson().fromJson(response.body().string(),
                                CertificationResponse.class);

                        finalResult = result.getMessage();
                        // Acceptance needs both an HTTP success status and a body status of 0. For
                        // example, HTTP 200 with status 1 shows the server's message and dismisses
                        // the dialog, leaving the form open; HTTP 200 with status 0 shows the
                        // message and finishes.
                        accepted = accepted && result.getStatus() == 0;
                    }
                    // Copied into effectively final locals so the posted Runnable can read them.
                    String finalResult1 = finalResult;
                    boolean finalAccepted = accepted;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            ToastUtils.getInstance().showToast(finalResult1);
                            if (finalAccepted) {
                                finish();
                            } else {
                                dissmisCustomProgressDialog();
                            }
                        }
                    });
                } catch (Exception e) {
                    LogUtils.error(e.getMessage());
                    submitFailed();
                }
            }
        });
    }

    /**
     * Fills the form from the "_data" extra. It runs from the territory callback, so
     * mComplaintParameterBeen is set and mCityData has been loaded.
     */
    private void updateData() {
        HeadLineApplyInfoBean data = (HeadLineApplyInfoBean) getIntent().getSerializableExtra("_data");
        EditText mName = findView(R.id.apply_headline_name_id);
        EditText mDes = findView(R.id.apply_headline_jj_id);
        TextView mLy = findView(R.id.apply_headline_ly_id);
        EditText mUname = findView(R.id.apply_headline_uname_id);
        EditText mSfz = findView(R.id.apply_headline_sfz_id);
        EditText mTel = findView(R.id.apply_headline_tel_id);
        TextView sf = findView(R.id.apply_headline_sf_id);
        TextView cs = findView(R.id.apply_headline_cs_id);
        mName.setText(data.getName());
        mDes.setText(data.getDescription());

        int territoryId = data.getTerritory_id();
        // A linear search by ID; when no territory matches, the label keeps no text or tag.
        for (int i = 0; i < mComplaintParameterBeen.size(); i++) {
            if (mComplaintParameterBeen.get(i).getID() == territoryId) {
                mLy.setText(mComplaintParameterBeen.get(i).getName());
                mLy.setTag(mComplaintParameterBeen.get(i).getID());
                break;
            }
        }

        HeadLineApplyMaster master = data.getMaster();
        mUname.setText(master.getName());
        mSfz.setText(master.getIDNumber());
        mTel.setText(master.getTel());
        String localCity = master.getCity();
        // Derives the province ID from the saved city code by keeping the first two digits and
        // appending "0000". For example, "330100" gives 330000; the last province with that ID
        // sets the label, the tag and mSelectSf.
        if (!StringUtil.isEmptyString(localCity) && localCity.length() >= 2) {
            int temp = Integer.valueOf(localCity.substring(0, 2) + "0000");
            for (int i = 0; i < mCityData.size(); i++) {
                if (mCityData.get(i).getID() == temp) {
                    sf.setText(mCityData.get(i).getName());
                    sf.setTag(mCityData.get(i).getID());
                    mSelectSf = i;
                }
            }

            if (mCityData.get(mSelectSf).getCity() != null) {
                // For a province with a city list, the full saved code is matched against its
                // cities to show the city name, and the tag is set to that code. For a province
                // without one, the tag gets the province ID derived above.
                temp = Integer.valueOf(master.getCity());
                for (int i = 0; i < mCityData.get(mSelectSf).getCity().size(); i++) {
                    if (mCityData.get(mSelectSf).getCity().get(i).getID() == temp) {
                        cs.setText(mCityData.get(mSelectSf).getCity().get(i).getName());
                    }
                }
                cs.setTag(temp);
            } else {
                cs.setTag(temp);
            }
        }

        // The stored photo value goes to KtUtilsKt.display and into the ImageView tag. The photo
        // check in click then passes without a new pick, and clickConfirm posts the value as is
        // because selectFilePath stays null.
        KtUtilsKt.display(this.mSfz ,master.getPhoto());
        this.mSfz.setTag(master.getPhoto());
    }

    /**
     * Uploads the single picked photo through MediaUploader.upload_new with an empty video list
     * and the trailing argument 7. Of the listener callbacks, only the image success callback does
     * anything.
     */
    private void uploadFace(String path) {

        List<String> imgs = new ArrayList<>();
        imgs.add(path);
        MediaUploader uploader = new MediaUploader();
        uploader.upload_new(imgs, new ArrayList(), new IMediaUploadNewListener() {
            @Override
            public void successAll() {

            }

            @Override
            public void onUploadImageCanceled(@Nullable String s, int i) {

            }

            @Override
            public void onUploadImageSuccess(@NonNull List<UploadFileResponse> list, @Nullable List<UploadFileResponse> list1) {
                // Exactly one image was queued, so the first response's imgUrl becomes the master
                // photo. The bean is then posted on the UI thread.
                mHeadLineApplyInfoBean.getMaster().setPhoto(list.get(0).imgUrl);
                runOnUiThread(() -> {
                    upHeadlineApplyInfo(mHeadLineApplyInfoBean);
                });
            }

            @Override
            public void onUploadImageSingleResult(@NonNull UploadFileResponse uploadFileResponse, boolean isSuccess, @NonNull String msg, int errorCode) {
            }

            @Override
            public void onUploadVideoProgress(long l, long l1, boolean b, @NonNull String s) {
            }

            @Override
            public void onUploadVideoCanceled(@Nullable String s, int i) {
            }

            @Override
            public void onUploadVideoSuccess(@NonNull List<UploadedVideo> list, @Nullable List<UploadedVideo> list1) {
            }

            @Override
            public void onUploadVideoSingleResult(@NonNull UploadedVideo uploadedVideo, boolean b, @NonNull String s, int i) {
            }


        }, 7 );

    }

}

/*
 * Shows the signed-in user's profile screen (avatar, nickname and signature) and runs the edit
 * flows behind it. Taps reach click, which starts either the avatar picker-then-crop chain, the
 * nickname or signature input dialogs, or the password screen. The crop result comes back through
 * onActivityResult, which queues the output path on mHandler, and the handler then calls
 * UploadFace. A signature edit is sent as a JSON PUT on OkHttp's background thread, and every UI
 * update is moved back with runOnUiThread. Avatar and nickname are reloaded from the launching
 * Intent's extras on each onResume.
 */
package com.melnefen.torvitix.newsdetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.utils.kt.KtUtilsKt;
import com.google.gson.Gson;
import com.melnefen.torvitix.attendance.bean.ErrorBeanV3;
import com.melnefen.torvitix.attendance.utils.KtFlowKt;
import com.melnefen.torvitix.attendance.utils.ToastUtils;
import com.melnefen.torvitix.djh.R;
import com.yalantis.ucrop.UCrop;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.Pair;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录后的用户信息管理页面
 */

public class UserInfoSettingActivity extends BaseActivity<String> {
    /**
     * Bound in onActivityCreate, so they must not be touched before that callback has run.
     */
    private ImageView mUserFace;
    private TextView mUserNick, mAutoGrph;

    /**
     * Built during construction on the main thread, so handleMessage runs there. Only what 0 is
     * acted on, with obj carrying the cropped file path; a null path is dropped.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                String path = (String) msg.obj;
                if (path != null) {
                    UploadFace(new File(path));
                }
            }
            super.handleMessage(msg);
        }
    };

    private void UploadFace(File file) {
        super.requestData();
    }

    protected void requestData(UserChangeInfo requestPar) {
    }

    protected void requestDataChangeNick(String nick) {
        UserChangeInfo requestPar = new UserChangeInfo();
        requestPar.setNick(nick);

    }

    /**
     * The signature dialog allows 50 characters, against 10 for the nickname, and shows the stored
     * signature as both hint and title content. autoDismiss(false) keeps it open after confirm;
     * the success branch of reqeustChangeAutoGraph closes it, so a failed request leaves it open
     * for another try.
     */
    private void changeUserJj() {
        final String me_sum = SharedPreferencesUtil.getInstance().getUserAutograph();
        XChangeNickDialog dialog = new XChangeNickDialog(this);
        dialog.setInputNum(50);
        dialog.setNumType(1);
        dialog.setmHintText(me_sum);
        dialog.setTitleContent("修改简介", null, me_sum);
        dialog.setListener(new OnInputConfirmListener() {
            @Override
            public void onConfirm(String text) {
                reqeustChangeAutoGraph(text);
            }
        }, null);
        XPopup.get(this).asCustom(dialog)
                .autoDismiss(false).show();
    }

    /**
     * Shows the stored nickname only as the hint, not as the title content; confirm passes the
     * text to requestDataChangeNick.
     */
    private void changeUserNick() {
        final String user_nick = SharedPreferencesUtil.getInstance().getUserNick();
        XChangeNickDialog dialog = new XChangeNickDialog(this);
        dialog.setInputNum(10);
        dialog.setNumType(1);
        dialog.setmHintText(user_nick);
        dialog.setTitleContent("修改昵称", null, null);
        dialog.setListener(new OnInputConfirmListener() {
            @Override
            public void onConfirm(String text) {
                requestDataChangeNick(text);
            }
        }, null);
        XPopup.get(this).asCustom(dialog)
                .autoDismiss(false).show();
    }

    // 修改头像
    private void selectPicture() {
        // multipleChoice is capped by selectCount(1), and only the first returned file is cropped;
        // an empty result returns before cropping, and cancel does nothing.
        Album.image(this) // Image selection.
                .multipleChoice()
                .widget(getAppBuilder().build())
                .camera(true)
                .columnCount(3)
                .selectCount(1)
                .checkedList(new ArrayList<>()).onResult(new Action<ArrayList<AlbumFile>>() {
            @Override
            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                if (result == null || result.isEmpty())
                    return;
                cropImage(result.get(0).getPath());
            }
        }).onCancel(new Action<String>() {
            @Override
            public void onAction(@NonNull String result) {
            }
        }).start();

    }

    /**
     * Crops to a 600x600 square written to user_cover.jpg in the cache dir, overwriting any
     * earlier crop; start(this) reports back in onActivityResult under UCrop.REQUEST_CROP.
     */
    private void cropImage(String localPath) {
        UCrop.Options options = new UCrop.Options();
        KtFlowKt.setOption(options);
        options.p(true);//隐藏底部工具栏

        Pair<Integer, Integer> sizes = KtUtilsKt.bitmapHeight(localPath);
        // Either dimension at or below 600 triggers this, e.g. 800x500 qualifies because 500 <=
        // 600; all three gesture arguments are then set to 0.
        if (sizes.getFirst() <= 600 || sizes.getSecond() <= 600) {
            options.setAllowedGestures(0, 0, 0);
        }
        options.g(100);
        UCrop.of(Uri.fromFile(new File(localPath)), Uri.fromFile(new File(getCacheDir(), "user_cover.jpg")))
                .withAspectRatio(600, 600)
                .withMaxResultSize(600, 600)
                .withOptions(options)
                .start(this);
    }

    private void reqeustChangeAutoGraph(final String sts) {
        // The progress dialog opened here is hidden on the UI thread on every outcome: failure,
        // success or parse error.
        shouCustomProgressDialog();
        UserChangAutoGraph userChangAutoGraph = new UserChangAutoGraph();
        userChangAutoGraph.setAutograph(sts);

        String url = HttpUrlsBase.USER_V4 + "/autograph";
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(new Gson().toJson(userChangAutoGraph),
                MediaType.get("application/json; charset=utf-8"));
        // Session and account IDs are read from the application object at send time and travel as
        // headers, not in the JSON body.
        final Request request = new Request.Builder()
                .url(url)
                .put(body)//PUT请求
                .addHeader("X-SESSION-ID", XSBCoreApplication.getInstance().getSessionId().toString())
                .addHeader("X-ACCOUNT-ID", ((Account) XSBCoreApplication.getInstance().getAccount()).id)
                .build();
        Call call = client.newCall(request);
        //异步请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                // OkHttp calls back off the main thread, so dialog and toast work is posted to the
                // UI thread.
                runOnUiThread(() -> {
                    dissmisCustomProgressDialog();
                    rxHttpException(e);
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull final Response response) throws IOException {
                //字符流转字符串
                final boolean ok = response.isSuccessful() && response.body() != null;
                String read = null;
                try {
                    // A read failure leaves read null; Gson returns null for null input, so
                    // o.getMessage() throws and the catch shows the parse-failure toast.
                    if (ok) read = response.body().string();
                } catch (IOException ignored) {
                } finally {
                    response.close();
                }
                final String string = read;
                runOnUiThread(() -> {
                    dissmisCustomProgressDialog();
                    if (ok) {
                        try {
                            // The body is read on the callback thread before this runnable is
                            // posted.
                            ErrorBeanV3 o = new Gson().fromJson(string, ErrorBeanV3.class);
                            ToastUtils.getInstance().showToast(o.getMessage());
                            // On success the new text is shown, the open signature popup is
                            // dismissed and an event of type 9030 is posted.
                            mAutoGrph.setText(sts);
                            XPopup.get(UserInfoSettingActivity.this).dismiss();
                            EventBus.getDefault().q(
                                    new AppConstant().setType(9030));
                        } catch (Exception e) {
                            ToastUtils.getInstance().showToast("数据解析失败");
                            e.printStackTrace();
                        }

                    } else {
                        // Non-2xx or bodiless responses only toast; the entered text is not
                        // applied.
                        ToastUtils.getInstance().showToast("请求失败");
                    }
                });
            }
        });
    }

    @Override
    protected int getActivitylayout() {
        return R.layout.user_info_main_layout;
    }

    @Override
    protected String getTitleText() {
        return "个人资料";
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        mUserFace = findView(R.id.user_center_face_id);
        mUserNick = findView(R.id.user_info_nick_id);
        mAutoGrph = findView(R.id.user_info_jj_id);
        // The signature comes from SharedPreferences, while face and nick come from the Intent
        // extras in setUserFace.
        mAutoGrph.setText(SharedPreferencesUtil.getInstance().getUserAutograph());
        // A boolean resource can hide the signature row entirely.
        if (!getResources().getBoolean(R.bool.app_go_user_manager)) {
            findViewById(R.id.user_center_jj_click_id).setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is handled; RESULT_ERROR toasts, and a cancelled crop is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            String path = resultUri.getPath();
            if (StringUtil.isEmptyString(path)) return;
            Message message = new Message();
            message.obj = path;
            message.what = 0;
            // Sending through the handler queues the upload to run after onActivityResult returns,
            // not inline.
            mHandler.sendMessage(message);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            ToastUtils.getInstance().showToast("裁剪失败");
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so coming back from another screen reloads avatar and nickname
        // from the extras.
        setUserFace();
        super.onResume();
    }

    private void setUserFace() {
        // Requires the launching Intent to carry extras. An empty face falls back to the default
        // drawable, and an empty nick shows the guest label.
        String face = getIntent().getExtras().getString("face");
        String nick = getIntent().getExtras().getString("nick");
        if (StringUtil.isEmptyString(face)) {
            mUserFace.setBackgroundResource(R.drawable.skin_user_center_face);
        } else {
            KtUtilsKt.display(mUserFace, face);
        }
        if (StringUtil.isEmptyString(nick)) {
            mUserNick.setText("游客");
        } else {
            mUserNick.setText(nick);
        }
    }

    @Override
    public void click(View v) {
        int id = v.getId();
        if (id == R.id.user_center_tx_click_id) {//头像
            selectPicture();
        } else if (id == R.id.user_center_pwd_click_id) {//密码
            startMyActivity(UserChangePasswdActivity.class);
        } else if (id == R.id.user_center_nc_click_id) {
            changeUserNick();
        } else if (id == R.id.user_center_bindother_click_id) {
        } else if (id == R.id.user_center_jj_click_id) {
            changeUserJj();
        }
        // The superclass click runs after the local dispatch for every view id, matched or not.
        super.click(v);
    }


    @Override
    public void finish() {
        // Clears the files under AppConstant.FILE_SAVEPATH whenever the screen finishes.
        FileUtils.clearFileWithPath(AppConstant.FILE_SAVEPATH);
        super.finish();
    }

    @Override
    protected void permissionIsGranted(String Permission_type, boolean isall) {
        // When every permission is granted the picker opens; otherwise the permission type string
        // itself is toasted.
        if (isall) {
            selectPicture();
        } else {
            ToastUtils.getInstance().showToast(Permission_type);
        }
    }
}

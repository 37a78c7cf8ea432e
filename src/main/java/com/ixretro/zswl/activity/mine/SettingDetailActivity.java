/*
 * Handles the settings screen: push notifications on or off, clearing the cache, and checking for
 * a new version. onResume shows the stored push preference and the current cache size, and onClick
 * sends each tap to its handler by view id. Tapping the version label fetches app info and
 * compares the server's Android version code with the installed one, offering a download through
 * ClientUpgrade when the server's is higher. Clearing asks for confirmation, then wipes cached
 * files, two in-memory history lists and all Realm data. The push toggle keeps its state in the
 * "need_message" preferences under "checkMessage", which defaults to true.
 */
package com.ixretro.zswl.activity.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.alex.utils.DialogUtil;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.bean.AppInfoBean;
import com.ixretro.zswl.bean.AppInfoResponse;
import com.ixretro.zswl.net.Constants;
import com.ixretro.zswl.net.JpushConstants;
import com.ixretro.zswl.utils.ClientUpgrade;
import com.ixretro.zswl.utils.DataCleanManager;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.StatusBarUtil;

import io.realm.Realm;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 设置界面
 */
@ContentView(R.layout.mine_set_layout)
public class SettingDetailActivity extends BaseActivity implements
        View.OnClickListener {

    private static final String TAG = "Setting";
    @ViewInject(R.id.title_back)
    private TextView title_back;

    @ViewInject(R.id.title_name)
    private TextView title_name;

    @ViewInject(R.id.set_message)
    private CheckBox set_message;

    @ViewInject(R.id.set_clean)
    private View set_clean;
    @ViewInject(R.id.tv_vision)
    TextView tv_vision;


    @ViewInject(R.id.set_clean_size)
    private TextView set_clean_size;

    private SharedPreferences mPerferences;
    /**
     * Set in checkMessage and used later by toMyDialog's callbacks, so toMyDialog must only run
     * after checkMessage has assigned it.
     */
    private SharedPreferences.Editor edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede the listener and text setup below, because the fields are null
        // before it.
        x.view().inject(this);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(SettingDetailActivity.this);
        title_back.setOnClickListener(this);
        title_name.setText("系统设置");
        set_clean.setOnClickListener(this);
        set_message.setOnClickListener(this);
        String version=String.format("%s", MyUtils.getVersionName(this));
        tv_vision.setText(version);
        tv_vision.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.set_clean:
                on_btn_clean();
                break;
            case R.id.set_message:
                checkMessage();
                break;
            case R.id.tv_vision:
                getAppInfo();
                break;
            default:
                break;
        }
    }



    private void getAppInfo() {
        // The progress dialog is shown as not cancelable, so it stays until onError or onFinished
        // dismisses it.
        SYSDiaLogUtils.showProgressDialog(SettingDetailActivity.this, SYSDiaLogUtils.SYSDiaLogType.IosType, "", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });



        String url = "https://apps.example/api/apps/info?app_id=8";

        RequestParams params = new RequestParams(url);
        Log.e("请求","https://columns.example/api/v1/column.php?site_id=21&fid=353");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("输出", result);
                AppInfoResponse response = new Gson().fromJson(result, AppInfoResponse.class);
                if (response.getStatus_code() == 200) {


                    AppInfoBean bean=response.getData();

                    // An update is offered only when the server's code is strictly higher: server
                    // 12 against installed 11 opens the update dialog, while 11 against 11 shows
                    // the up-to-date toast.
                    if(bean.getAndroid_version_code() > MyUtils.getVersionCode(SettingDetailActivity.this)){
                        doClientUpdate(bean);
                    }else {
                        Toast.makeText(SettingDetailActivity.this,"当前是最新版本",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SettingDetailActivity.this,"获取失败",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                SYSDiaLogUtils.dismissProgress();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {

                // Dismissing here covers the success path; onError also dismisses, so a failure
                // closes the dialog too.
                SYSDiaLogUtils.dismissProgress();
            }
        });

    }

    private void do_clean() {
        DataCleanManager.clearAllCache(this);
        // Clears the in-memory history list too, so the running app no longer shows the cleared
        // entries.
        Constants.liShiList.clear();

        Realm realm = Realm.getDefaultInstance();
        // deleteAll must run inside a write transaction, so the transaction opens before the try
        // block and commits after it.
        realm.beginTransaction();
        try {
            realm.deleteAll();
        } catch (Exception e) {
            Log.e(TAG, "Failed delete data");
        }
        realm.commitTransaction();
        // Releases the instance obtained from getDefaultInstance.
        realm.close();
        JpushConstants.liShiList.clear();
        // The label is reset to a fixed text instead of measuring the cache size again.
        set_clean_size.setText("0.0MB");
        showToast("已清除缓存");
    }

    private void on_btn_clean() {
        // Nothing is deleted until the user confirms; cancelling leaves everything as it was.
        DialogUtil.confirmDialog(this, "是否清除缓存？", "确认", "取消", new DialogUtil.ConfirmDialog() {
            @Override
            public void onOKClick(Bundle bundle) {
                do_clean();
            }

            @Override
            public void onCancleClick() {

            }
        }).setButton1TextColor(Color.RED).setButton2TextColor(Color.RED).setMessageGravityIsCenter(true).setTitleBarGravity(Gravity.CENTER).show();
    }

    private void checkNeedMeg() {
        SharedPreferences nm = getSharedPreferences("need_message",
                Context.MODE_PRIVATE);
        // A missing key counts as true, so push shows as on until the user turns it off.
        boolean everCreated = nm.getBoolean("checkMessage", true);
        set_message.setChecked(everCreated);
    }

    private void checkMessage() {
        mPerferences = getSharedPreferences("need_message",
                Context.MODE_PRIVATE);
        edit = mPerferences.edit();
        // The decision uses the stored value, not the CheckBox, whose checked state the tap has
        // already toggled.
        boolean checkMessage = mPerferences.getBoolean("checkMessage", true);
        // Turning push off needs confirmation in toMyDialog, while turning it back on is saved at
        // once.
        if (checkMessage) {
            toMyDialog();
        } else {
            set_message.setChecked(true);
            edit.putBoolean("checkMessage", true);
            edit.apply();
        }
    }

    private void toMyDialog() {

        DialogUtil.confirmDialog(this, "", "关闭消息推送，将不能接收最新的消息", "确认", "取消", new DialogUtil.ConfirmDialog() {
            @Override
            public void onOKClick(Bundle bundle) {
                // Confirming unchecks the box and stores false; cancelling re-checks it and leaves
                // the stored value unchanged.
                set_message.setChecked(false);
                edit.putBoolean("checkMessage", false);
                edit.apply();
            }

            @Override
            public void onCancleClick() {
                set_message.setChecked(true);
            }
        }).setButton1TextColor(Color.RED).setButton2TextColor(Color.RED).setMessageGravityIsCenter(true).setTitleBarGravity(Gravity.CENTER).show();

    }

    private void doClientUpdate( AppInfoBean updateBean) {

        // Captured here so the download callbacks and a retry can use the same address.
        String downloadUrl =updateBean.getAndroid_url();
        DialogUtil.confirmDialog(this, "发现新版本"+updateBean.getAndroid_version(), "立即更新", "下次再说"/*取消的button文本*/, new DialogUtil.ConfirmDialog() {
            @Override
            public void onOKClick(Bundle bundle) {

                ClientUpgrade clientUpgrade = new ClientUpgrade(SettingDetailActivity.this);
                clientUpgrade.downloadApk(downloadUrl, new ClientUpgrade.ClientUpgradeCallback() {
                    @Override
                    public void onSuccess() {
                        // A successful download closes the settings screen.
                        finish();
                    }

                    @Override
                    public void onFailed() {
                        DialogUtil.confirmDialog(SettingDetailActivity.this, "下载失败", "再试一次", "取消"/*取消的button文本*/, new DialogUtil.ConfirmDialog() {
                            @Override
                            public void onOKClick(Bundle bundle) {

                                // Retrying calls this method again, so the update dialog is shown
                                // anew with the same bean.
                                doClientUpdate(updateBean);
                            }

                            @Override
                            public void onCancleClick() {

                            }
                        }).show();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onCancleClick() {

            }
        })
                .setCancelable(false)
                .setTitle("升级").show();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the checkbox reflects the stored preference even after changes
        // made elsewhere.
        checkNeedMeg();
        try {
            set_clean_size
                    .setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}

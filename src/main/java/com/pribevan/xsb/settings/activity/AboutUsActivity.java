package com.pribevan.xsb.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.SPUtil_MMKV;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.dialog.XSBBottomDialog_New;
import com.pribevan.xsb.settings.R;
import com.pribevan.xsb.settings.R2;
import com.pribevan.xsb.settings.presenter.AboutUsPresenter;
import com.pribevan.xsb.settings.response.AboutUsCheckVersionResponse;
import com.pribevan.xsb.settings.response.CopyRightInfoResponse;
import com.pribevan.xsb.settingview.SettingView;
import com.pribevan.xsb.settingview.entity.SettingData;
import com.pribevan.xsb.settingview.entity.SettingViewItemData;
import com.pribevan.xsb.settingview.item.BasicItemViewH;
import com.pribevan.xsb_core_net.Utils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:关于我们
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> {
    /**
     * MMKV keys that the environment dialog writes and its clear button removes; being public,
     * they can be read from outside this class.
     */
    public static final String CurrentEnvironmentTypeKey_ = "CurrentEnvironmentTypeKey_";
    public static final String CurrentEnvironmentKey_ = "CurrentEnvironmentKey_";

    @BindView(R2.id.settingView)
    SettingView     mSettingView;
    @BindView(R2.id.img_app_logo)ImageView mAppIconImage;
    @BindView(R2.id.text_app_name)TextView  mAppNameText;
    @BindView(R2.id.text_app_version)TextView  mAppVersionText;
    @BindView(R2.id.text_copyright)
    TextView mCopyright;

    /**
     * Set once in initView and shared by the four fixed rows and the optional version row that
     * checkData adds later.
     */
    Drawable arrow;
    int titleSize;
    int titleColor;
    /**
     * Set only when checkData finds a newer version; while it is null, a click on row 4 does
     * nothing.
     */
    AboutUsCheckVersionResponse.VersionBean versionBean;
    // 列表数据
    private List<SettingViewItemData> mListData = new ArrayList<>();

    public static void start(Context context){
        context.startActivity(new Intent(context,AboutUsActivity.class));
    }

    /**
     * Compares the installed version code from the presenter with bean.version_code, and acts only
     * when the server's code is strictly higher; an equal or lower code adds nothing and leaves
     * versionBean null. The new row is titled "最新版本" and its subtitle is "v" plus the version
     * name, so version "3.2.0" shows "v3.2.0".
     */
    public void checkData(AboutUsCheckVersionResponse.VersionBean bean){
        if(presenter.getVersionCode(this) < bean.version_code){
            versionBean = bean;
            SettingViewItemData itemData = new SettingViewItemData();
            SettingData settingData = new SettingData();
            settingData.setTitle("最新版本");
            settingData.setTitleSize(titleSize);
            settingData.setTitleColor(titleColor);
            settingData.setRightDrawable(arrow);
            itemData.setSettingData(settingData);
            settingData.setSubTitle("v" + bean.version);
            itemData.setItemView(new BasicItemViewH(this));
            // The insert position is the list size, which is 4 after initView, so the row lands
            // after the licence row and its index matches case 4 in the click listener.
            mSettingView.initItemView(itemData,mListData.size());
            mSettingView.addDivider();
        }
    }

    @Override
    public void initView(AboutUsPresenter mPresenter) {
        // Resolved here, before the network requests below are started, so a later checkData call
        // finds them already set.
        arrow = ContextCompat.getDrawable(this, R.drawable.settings_icon_arrow);
        titleSize = DensityUtil.dip2px(this,15);
        titleColor = ContextCompat.getColor(this, com.pribevan.mvp.R.color.color_text_color_important);
        // TextUtils.equals handles a null tenant id and returns false, so in that case no dialog
        // listener is attached.
        if(TextUtils.equals("6",XSBCoreApplication.getInstance().getTENANT_ID())){
            mAppIconImage.setOnClickListener(v -> showChangeApiDialog());
        }

        mAppNameText.setText(AppBaseConfigUtils.getInstance().getAppName());
        mAppVersionText.setText(getString(R.string.settings_version_name,AppBaseConfigUtils.getInstance().getAppVersion()));
        GlideAppUtils.setImageData(mAppIconImage,AppBaseConfigUtils.getInstance().getAppLogo());

        // Rows are added in a fixed order, and positions 0 to 3 must stay in step with the cases
        // in the click switch below.
        SettingViewItemData itemData = new SettingViewItemData();
        SettingData settingData = new SettingData();
        settingData.setTitle(getString(R.string.settings_user_protocol));
        settingData.setTitleSize(titleSize);
        settingData.setTitleColor(titleColor);
        settingData.setRightDrawable(arrow);
        itemData.setSettingData(settingData);
        itemData.setItemView(new BasicItemViewH(this));
        mListData.add(itemData);


        SettingViewItemData itemData2 = new SettingViewItemData();
        SettingData settingData2 = new SettingData();
        settingData2.setTitle(getString(R.string.settings_user_privacy));
        settingData2.setTitleSize(titleSize);
        settingData2.setTitleColor(titleColor);
        settingData2.setRightDrawable(arrow);
        itemData2.setSettingData(settingData2);
        itemData2.setItemView(new BasicItemViewH(this));

        mListData.add(itemData2);

        SettingViewItemData itemData3 = new SettingViewItemData();
        SettingData settingData3 = new SettingData();
        settingData3.setTitle("版权声明");
        settingData3.setTitleSize(titleSize);
        settingData3.setTitleColor(titleColor);
        settingData3.setRightDrawable(arrow);
        itemData3.setSettingData(settingData3);
        itemData3.setItemView(new BasicItemViewH(this));

        mListData.add(itemData3);

        SettingViewItemData itemData4 = new SettingViewItemData();
        SettingData settingData4 = new SettingData();
        settingData4.setTitle("相关许可证");
        settingData4.setTitleSize(titleSize);
        settingData4.setTitleColor(titleColor);
        settingData4.setRightDrawable(arrow);
        itemData4.setSettingData(settingData4);
        itemData4.setItemView(new BasicItemViewH(this));

        mListData.add(itemData4);

        mSettingView.setAdapter(mListData);
        mSettingView.setOnSettingViewItemClickListener(new SettingView.onSettingViewItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Indexes 0 to 2 pass the same number to SettingWebActivity to choose the page,
                // index 3 opens the licence route, and index 4 exists only after checkData has
                // added the version row.
                switch (index){
                    case 0:
                        SettingWebActivity.start(AboutUsActivity.this, 0);
                        break;
                    case 1:
                        SettingWebActivity.start(AboutUsActivity.this, 1);
                        break;
                    case 2:
                        SettingWebActivity.start(AboutUsActivity.this, 2);
                        break;
                    case 3:
                        // The tenant id comes from manifest meta-data; for a value of "12" the
                        // route becomes "/webFunction/licence?gaze_control=0&tenantId=12", which
                        // is handed to JumpUtils.
                        String url = String.format("/webFunction/licence?gaze_control=0&tenantId=%s",Utils.getMetaDataValue(AboutUsActivity.this, "xsb_core_api_X_TENANT_ID"));
                        JumpUtils.activityJump(AboutUsActivity.this,url);
                        break;
                    case 4:
                        if(versionBean != null) mPresenter.showUpdateDialog(versionBean);
                        break;
                }
            }
        });
        mPresenter.getCopyrightInfo();
        if(XSBCoreApplication.getInstance().isBaseTenant()){
            mPresenter.checkVersion();
        }
    }

    /**
     * netRequestCode 1 routes the version-check results to this pair of methods; a failure changes
     * nothing and the list stays at four rows.
     */
    @MvpNetResult(netRequestCode = 1,isSuccess=false)
    public void getVersionFail(String msg,int code){

    }
    @MvpNetResult(netRequestCode = 1)
    public void getVersionSuccess(AboutUsCheckVersionResponse response){
        checkData(response.latest);
    }

    @MvpNetResult(isSuccess=false)
    public void getCopyrightInfoFailed(String msg,int code){

    }

    @MvpNetResult
    public void getCopyrightInfoSuccess(CopyRightInfoResponse copyRightInfoResponse){
        if (copyRightInfoResponse!=null){
            mCopyright.setText(String.format(getString(com.pribevan.xsb.settings.R.string.settings_copyright),
                    copyRightInfoResponse.time,copyRightInfoResponse.copyrightEnglish
                    ,copyRightInfoResponse.copyrightChinese));
        }
    }

    /**
     * Opens a bottom dialog with its own layout and no recycler view; initOtherView shows the
     * current base URL and wires all six buttons to one shared click handler.
     */
    public void showChangeApiDialog() {
        XSBBottomDialog_New<String> dialog = new XSBBottomDialog_New<String>(this) {
            // Picks the URL and environment type from the clicked view's id: the first two presets
            // keep type 0, the third uses type 5 and the fourth type 10. Confirm reads the typed
            // URL with type 5, and clear removes both stored keys without saving anything. Every
            // branch ends in dismiss() except the two early returns in the confirm branch.
            private void onEnvironmentClick(TextView retUrl, View v) {
                String url = null;
                int environmentType = 0;
                if (v.getId() == R.id.tvKaiFa) {
                    url = "https://cms-dev.example";
                } else if (v.getId() == R.id.tvCeShi) {
                    url = "https://api-test.example";
                } else if (v.getId() == R.id.tvYuFaBu) {
                    environmentType = 5;
                    url = "https://api-pre.example";
                } else if (v.getId() == R.id.tvFaBu) {
                    environmentType = 10;
                    url = "https://api.example";
                } else if (v.getId() == R.id.rtvClear) {
                    url = null;
                    SPUtil_MMKV.get().remove(CurrentEnvironmentTypeKey_);
                    SPUtil_MMKV.get().remove(CurrentEnvironmentKey_);
                } else if (v.getId() == R.id.rtvConfirm) {
                    environmentType = 5;
                    url = retUrl.getText().toString();
                    // Returning before dismiss() keeps the dialog open when the typed URL is empty
                    // or has no host, so it can be corrected.
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Uri uri = Uri.parse(url);
                    String host = uri.getHost();
                    if (TextUtils.isEmpty(host)) {
                        return;
                    }
                }
                // The clear branch leaves url null, so nothing is written and the dialog simply
                // closes.
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    String host = uri.getHost();
                    if (!TextUtils.isEmpty(host)) {
                        // Account and session are cleared every time a new base URL with a host is
                        // stored.
                        XSBCoreApplication.getInstance().clearAccount();
                        XSBCoreApplication.getInstance().clearSessionId();
                        SPUtil_MMKV.get().put(CurrentEnvironmentKey_, url);
                        SPUtil_MMKV.get().put(CurrentEnvironmentTypeKey_, environmentType);
                        ToastUtils.showToast(AboutUsActivity.this, "重启app，效果更佳");
                    }
                }
                dismiss();
            }

            @Override
            public int getLayoutId() {
                return R.layout.setting_dialog_change_api;
            }

            @Override
            public boolean isInitRecyclerView() {
                return false;
            }

            @Override
            public void initOtherView() {
                TextView rtvCurrent = (TextView) findViewById(R.id.rtvCurrent);
                rtvCurrent.setText("当前：" + XSBCoreApplication.getInstance().getBaseUrl());
                TextView kaiFa = (TextView) findViewById(R.id.tvKaiFa);
                TextView ceShi = (TextView) findViewById(R.id.tvCeShi);
                TextView yuFaBu = (TextView) findViewById(R.id.tvYuFaBu);
                TextView fabu = (TextView) findViewById(R.id.tvFaBu);
                TextView rtvConfirm = (TextView) findViewById(R.id.rtvConfirm);
                TextView retUrl = (TextView) findViewById(R.id.retUrl);
                TextView rtvClear = (TextView) findViewById(R.id.rtvClear);
                // One listener closes over retUrl, so the confirm branch can read the text typed
                // into that field.
                View.OnClickListener listener = v -> onEnvironmentClick(retUrl, v);
                rtvClear.setOnClickListener(listener);
                rtvConfirm.setOnClickListener(listener);
                kaiFa.setOnClickListener(listener);
                ceShi.setOnClickListener(listener);
                yuFaBu.setOnClickListener(listener);
                fabu.setOnClickListener(listener);

            }
        };
        dialog.show();
    }
}

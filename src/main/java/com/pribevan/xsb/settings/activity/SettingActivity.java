/*
 * Builds the app's settings screen and handles its actions. initView fills up to three SettingView
 * containers from one reused list. The first holds general options, whose item positions are what
 * the switch and click listeners test. The second is an optional home-position entry, shown only
 * when the stored home config's first tab enables its top navigation. The third is an about entry.
 * Actions go to SettingsPresenter, SettingConfigUtils or other screens, several with analytics
 * reports. The cache and font subtitles are refreshed later through showCacheSize and
 * onActivityResult, and logout ends in onLogoutSuccess or onLogoutFail.
 */
package com.pribevan.xsb.settings.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnefen.chat.socket.AppSocket;
import com.melnefen.chat.socket.BaseSocket;
import com.lorvivan.base.utils.EventBusUtils;
import com.lorvivan.base.utils.SettingConfigUtils;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.bean.KafkaProperties;
import com.pribevan.mvp.bean.KafkaReportAction;
import com.pribevan.mvp.bean.KafkaReportBean;
import com.pribevan.mvp.news_title.MainTabBean;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.mvp.utils.SPUtil_MMKV;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.FontSwitcher;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb.settings.R;
import com.pribevan.xsb.settings.R2;
import com.pribevan.xsb.settings.SettingsConstants;
import com.pribevan.xsb.settings.presenter.SettingsPresenter;
import com.pribevan.xsb.settings.response.LogoutResponse;
import com.pribevan.xsb.settings.view.SettingsView;
import com.pribevan.xsb.settingview.SettingView;
import com.pribevan.xsb.settingview.entity.SettingData;
import com.pribevan.xsb.settingview.entity.SettingViewItemData;
import com.pribevan.xsb.settingview.item.BasicItemViewH;
import com.pribevan.xsb.settingview.item.SwitchItemView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_statistics.SWBuilder;
import com.pribevan.xsb_statistics.SWUtil;
import com.selrovel.passport.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity<SettingsPresenter> implements SettingsView {
    @BindView(R2.id.btn_logout)
    TextView mLogoutBtn;
    /**
     * Items here are addressed by index: 0 auto-play switch, 1 vertical-video switch, 2 push, 3
     * cache, 4 font, 5 care mode, 6 roaming when present.
     */
    @BindView(R2.id.sv_container_1)
    SettingView mSettingView1;
    // 关于我们的容器
    @BindView(R2.id.sv_container_2)
    SettingView mSettingView2;
    // 首页设置
    @BindView(R2.id.sv_container_3)
    SettingView mSettingView3;
    /**
     * Scratch list shared by all three containers. It is filled, handed to setAdapter, then
     * cleared and refilled for the next container.
     */
    private List<SettingViewItemData> mListData = new ArrayList<>();

    /**
     * Joins the current font name, or "系统字体" when none, with a size label. For example, stored
     * size 2 with no font name gives "系统字体 大号". A size outside 0..3 gives the name followed by a
     * single space.
     */
    private String getFontSettings() {
        String fontName = FontSwitcher.getInstance(this).getCurrentFontName();
        if (fontName == null) {
            fontName = "系统字体";
        }
        // The size index is read from SPUtil under "font_size", defaulting to
        // SettingsConstants.DEFAULT_FONT_SIZE when nothing is stored.
        int size = SPUtil.get().getInt("font_size", SettingsConstants.DEFAULT_FONT_SIZE);
        String sizeStr = "";
        switch (size) {
            case 0:
                sizeStr = "小号";
                break;
            case 1:
                sizeStr = "中号";
                break;
            case 2:
                sizeStr = "大号";
                break;
            case 3:
                sizeStr = "特大号";
                break;
            default:
                sizeStr = "";
        }
        return fontName + " " + sizeStr;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is the one passed to presenter.fontSetting for item 4. The font
        // subtitle is re-read whatever resultCode the font screen returned.
        switch (requestCode) {
            case 1000:
                mSettingView1.modifySubTitle(getFontSettings(), 4);
                break;
        }
    }

    @MvpNetResult(isSuccess = false)
    public void onLogoutFail(String message, int messageCode) {
        // Clears the progress indicator before reporting the failure message as an error toast.
        disMissProgress();
        ToastUtils.showError(this, message);
    }

    @MvpNetResult
    public void onLogoutSuccess(LogoutResponse logoutResponse) {
        // The steps after finish() still run in this call: the logout report, the broadcast, the
        // event-bus post and the socket teardown. This is because finish() does not return early.
        KafkaReportBean bean = new KafkaReportBean(KafkaReportAction.LOGOUT.getValue(), new KafkaProperties());
        XSBCoreApplication.getInstance().reportKafka(bean);
        // The account and session returned by the logout response replace the current ones before
        // the push client id is bound again.
        XSBCoreApplication.getInstance().setAccount(logoutResponse.account);
        XSBCoreApplication.getInstance().setSessionId(logoutResponse.session);
        XSBCoreApplication.getInstance().bindPushCliendId();
        disMissProgress();
        ToastUtils.showSuccess(this, "退出登录成功");
        SPUtil_MMKV.get().remove("deviceCode");
        // RESULT_OK tells the activity that started this screen that logout happened.
        setResult(RESULT_OK);
        finish();
        //退出登录成功统计
        SWUtil.reportLogout(logoutResponse.account.id, logoutResponse.account.nick_name);
        Intent intent = new Intent("com.pribevan.xsb.login.success");
        // LocalBroadcastManager delivers only to receivers registered in this process for this
        // action.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        XSBCoreApplication.getInstance().doSomething(1005);
        EventBusUtils.INSTANCE.get("djxw_user_logout_success").post(null);
        //退出聊天服务
        try {
            // Any exception while disconnecting or closing the chat socket is swallowed, so it
            // cannot disturb the completed logout.
            BaseSocket baseSocket = AppSocket.Companion.getInstance();
            baseSocket.disConnnect();
            AppSocket.Companion.getInstance().close();
        } catch (Exception e) {
        }

    }

    @Override
    public void showCacheSize(String cacheSize) {
        // Index 3 is the cache item. This replaces its "正在获取..." placeholder subtitle.
        mSettingView1.modifySubTitle(cacheSize, 3);
    }

    @Override
    public void initView(SettingsPresenter presenter) {
        // Only positions 0 and 1 are switch items. Each toggle is saved through
        // SettingConfigUtils, and only the auto-play one is reported.
        mSettingView1.setOnSettingViewItemSwitchListener(new SettingView.onSettingViewItemSwitchListener() {
            @Override
            public void onItemSwitch(int position, boolean on) {
                switch (position) {
                    case 0:
                        // 非WiFi环境下视频自动播放设置
                        SettingConfigUtils.setNonWifiAutoPlay(on);
                        // elementStatus records the new state as "开" when switched on and "关" when
                        // off.
                        SWUtil.report(SWBuilder.create("“设置”→任性模式", "800002", "WithStatusElementClick", "设置页")
                                .putParam("clickTabName", "非WIFI环境下视频自动播放设置")
                                .putParam("elementStatus", on ? "开" : "关"));
                        break;
                    case 1:
                        // 竖视频连播开关
                        SettingConfigUtils.setVerticalVideoContinuousPlay(on);
                        break;
                }
            }
        });
        // Positions 0 and 1 are switches, so clicks on them fall through without any action.
        mSettingView1.setOnSettingViewItemClickListener(new SettingView.onSettingViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 2:
                        presenter.pushSetting(SettingActivity.this);
                        SWUtil.report(SWBuilder.create("“设置”→点击推送设置", "800005", "AppTabClick", "设置页")
                                .putParam("clickTabName", "推送设置"));
                        break;
                    case 3:
                        // 清理缓存
                        XSBDialog dialog =
                                XSBDialog.showDialog(SettingActivity.this, "确定要清理缓存吗？", null, "取消", "确定");
                        dialog.setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(XSBDialog xsbDialog, boolean isOk) {
                                // The dialog is dismissed on either button; only the confirm
                                // button clears the cache and sends the report.
                                xsbDialog.dismiss();
                                if (isOk) {
                                    presenter.clearCache(getApplicationContext());
                                    SWUtil.report(SWBuilder.create("“设置”→点击清理缓存", "800003", "AppTabClick", "设置页")
                                            .putParam("clickTabName", "清理缓存"));
                                }
                            }
                        });
                        break;
                    case 4:
                        // 字体设置
                        presenter.fontSetting(SettingActivity.this, 1000);
                        break;
                    case 5:
                        // 关怀模式
                        Intent intent = new Intent(SettingActivity.this, OldManUseWebViewActivity.class);
                        startActivity(intent);
                        break;
                    case 6:
                        // 区县漫游
                        String tenant_list_cache = SharedPreferencesUtil.getInstance().getString("tenant_list_cache");
                        if (!TextUtils.isEmpty(tenant_list_cache)) {
                            JumpUtils.activityJump(SettingActivity.this, "/loginregister/switchActivity");
                            // The settings screen closes after opening the tenant switch screen.
                            finish();
                        }
                        break;
                }
            }
        });
        mSettingView2.setOnSettingViewItemClickListener(new SettingView.onSettingViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        presenter.aboutUs(SettingActivity.this);
                        break;
                }
            }
        });
        mSettingView3.setOnSettingViewItemClickListener(new SettingView.onSettingViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // This container only ever holds one item, the home-position entry.
                if (position == 0) {
                    JumpUtils.activityJump(SettingActivity.this,getResources().getString(R.string.DOUBLE_CHANGE_HOME));
                }
            }
        });

        // 参数设置项
        SettingViewItemData settingVideo = new SettingViewItemData();
        SettingData videoData = new SettingData();
        Drawable mipmap = ContextCompat.getDrawable(this, R.drawable.settings_icon_arrow);
        int leftMargin = DensityUtil.dip2px(this, 15f);
        int textColor = ContextCompat.getColor(this, com.pribevan.mvp.R.color.color_text_color_important);
        // settings_subTitleSize is an integer in dp, converted to pixels here. The cache and font
        // items use a dimension resource instead, which getDimension already returns in pixels.
        int subTitleSize = DensityUtil.dip2px(this, getResources().getInteger(R.integer.settings_subTitleSize));
        videoData.setTitle("任性模式");
        videoData.setSubTitle("非Wi-Fi网络下自动播放视频");
        videoData.setSwitchOn(SettingConfigUtils.isNonWifiAutoPlay());
        videoData.setLeftMargin(leftMargin);
        videoData.setTitleColor(textColor);
        videoData.setSubTitleSize(subTitleSize);
        settingVideo.setData(videoData);
        settingVideo.setItemView(new SwitchItemView(this));
        mListData.add(settingVideo);

        SettingViewItemData settingLinking = new SettingViewItemData();
        SettingData linkingData = new SettingData();
        linkingData.setTitle("竖视频连播");
        linkingData.setSwitchOn(SettingConfigUtils.isVerticalVideoContinuousPlay());
        linkingData.setLeftMargin(leftMargin);
        linkingData.setTitleColor(textColor);
        settingLinking.setData(linkingData);
        settingLinking.setItemView(new SwitchItemView(this));
        mListData.add(settingLinking);

        SettingViewItemData settingPush = new SettingViewItemData();
        SettingData pushData = new SettingData();
        pushData.setTitle("推送设置");
        pushData.setRightIcon(mipmap);
        pushData.setLeftMargin(leftMargin);
        pushData.setTitleColor(textColor);
        settingPush.setData(pushData);
        settingPush.setItemView(new BasicItemViewH(this));
        mListData.add(settingPush);

        SettingViewItemData settingCache = new SettingViewItemData();
        SettingData cacheData = new SettingData();
        cacheData.setTitle("清理缓存");
        // The placeholder is shown until showCacheSize replaces it.
        cacheData.setSubTitle("正在获取...");
        cacheData.setLeftMargin(leftMargin);
        cacheData.setSubTitleSize((int) getResources().getDimension(R.dimen.settings_subTitleSize_));
        cacheData.setTitleColor(textColor);
        cacheData.setSubTitleColor(ContextCompat.getColor(this, R.color.color_text_color_support));
        cacheData.setRightIcon(mipmap);
        settingCache.setData(cacheData);
        settingCache.setItemView(new BasicItemViewH(this));
        mListData.add(settingCache);

        SettingViewItemData fontSetting = new SettingViewItemData();
        SettingData fontData = new SettingData();
        fontData.setTitle("字体设置");
        // The initial subtitle comes from getFontSettings, for example "系统字体 中号" for size 1 with
        // no font name.
        fontData.setSubTitle(getFontSettings());
        fontData.setLeftMargin(leftMargin);
        fontData.setTitleColor(textColor);
        fontData.setSubTitleSize((int) getResources().getDimension(R.dimen.settings_subTitleSize_));
        fontData.setSubTitleColor(ContextCompat.getColor(this, R.color.color_text_color_support));
        fontSetting.setData(fontData);
        fontData.setRightIcon(mipmap);
        fontSetting.setItemView(new BasicItemViewH(this));
        mListData.add(fontSetting);

        SettingViewItemData specialMode = new SettingViewItemData();
        SettingData specialModeData = new SettingData();
        specialModeData.setTitle("关怀模式");
        specialModeData.setRightIcon(mipmap);
        specialModeData.setLeftMargin(leftMargin);
        specialModeData.setTitleColor(textColor);
        specialMode.setData(specialModeData);
        specialMode.setItemView(new BasicItemViewH(this));
        mListData.add(specialMode);

        // The roaming item, position 6, exists only when a non-empty tenant list is cached.
        // Without it the list ends at position 5.
        String tenant_list_cache = SharedPreferencesUtil.getInstance().getString("tenant_list_cache");
        if (!TextUtils.isEmpty(tenant_list_cache)) {
            SettingViewItemData super_region_data = new SettingViewItemData();
            SettingData roamingData = new SettingData();
            roamingData.setTitle("区县漫游");
            roamingData.setRightIcon(mipmap);
            roamingData.setLeftMargin(leftMargin);
            roamingData.setTitleColor(textColor);
            super_region_data.setData(roamingData);
            super_region_data.setItemView(new BasicItemViewH(this));
            mListData.add(super_region_data);
        }
        mSettingView1.setAdapter(mListData);

        // A base tenant reads "homeConfigJson". Any other tenant reads that key with its tenant id
        // appended.
        JSONObject configBean = JSON.parseObject(XSBCoreApplication.getInstance().isBaseTenant() ?
                SPUtil.get().getString("homeConfigJson") : SPUtil.get().getString("homeConfigJson" + XSBCoreApplication.getInstance().getTENANT_ID()));
        List<MainTabBean> list = JSON.parseArray(configBean.getString("config_json"), MainTabBean.class);
        // Shows the home-position container only when the parsed tab list is non-empty and its
        // first tab has new_top_nav with getShow() equal to 1. Otherwise mSettingView3's
        // visibility is left as it was.
        if (null != list && !list.isEmpty() && null != list.get(0).new_top_nav && list.get(0).new_top_nav.getShow() == 1) {
            // Clears the general items out of the shared list so this container gets only the
            // home-position entry.
            mListData.clear();
            SettingViewItemData homePositionItem = new SettingViewItemData();
            SettingData homePositionData = new SettingData();
            homePositionData.setTitle("首页位置");
            homePositionData.setRightIcon(mipmap);
            homePositionData.setLeftMargin(leftMargin);
            homePositionData.setTitleColor(textColor);
            homePositionItem.setData(homePositionData);
            homePositionItem.setItemView(new BasicItemViewH(this));
            mListData.add(homePositionItem);
            mSettingView3.setAdapter(mListData);
            mSettingView3.setVisibility(View.VISIBLE);
        }

        // Clears the list unconditionally, whether or not the home-position branch ran, so the
        // about container gets exactly one item.
        mListData.clear();
        SettingViewItemData settingDention = new SettingViewItemData();
        SettingData aboutData = new SettingData();
        aboutData.setTitle("关于我们");
        aboutData.setLeftMargin(leftMargin);
        aboutData.setTitleColor(textColor);
        aboutData.setRightIcon(mipmap);
        settingDention.setData(aboutData);
        settingDention.setItemView(new BasicItemViewH(this));
        mListData.add(settingDention);
        mSettingView2.setAdapter(mListData);

        // 获取缓存
        presenter.getCacheSize(this);

        // The logout button's visibility reflects the login state only at the time initView runs.
        mLogoutBtn.setVisibility(XSBCoreApplication.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        mLogoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XSBDialog dialog =
                        XSBDialog.showDialog(SettingActivity.this, "确定要退出登录吗？", null, "取消", "确定");
                dialog.setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(XSBDialog xsbDialog, boolean isOk) {
                        xsbDialog.dismiss();
                        if (isOk) {
                            // Logout is requested only on confirm; cancelling just closes the
                            // dialog.
                            presenter.logout();
                        }
                    }
                });
            }
        });

        XSBCoreApplication.getInstance().doSomething(9997);
    }
}

/*
 * Shows one channel of tabbed content. It reads the channel id, display name and type from the
 * launching intent, puts the name in the title bar and adds a NewsQuKanTabFragment into
 * fl_content. Sharing needs two steps: a share bean must first arrive through setShareBean, and
 * then the right title button at position 2 opens the share dialog. Permission results go to that
 * dialog while it is showing, and activity results go to UMengTools.
 */
package com.pribevan.xsb_news.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevan.dialog.ShareDialog;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.utils.ShareUtils;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.fragment.NewsQuKanTabFragment;

/**
 * 描述: 趣看频道分类页
 */
public class NewsQuKanChannelActivity extends BaseActivity {

    public static final String ChannelIdKey = "channelId";
    public static final String TypeKey = "type";

    /**
     * Holds the channel id from the intent; it is public so other code can read the current
     * channel.
     */
    public String forumId;
    UMengToolsInit.ShareBean shareBean;
    ShareDialog shareDialog;

    @Override
    public void initView(IBasePresenter mPresenter) {
        forumId = JumpUtils.getString(ChannelIdKey, getIntent());
        // The name and type keys are literals; "type" has the same value as TypeKey.
        String name = JumpUtils.getString("name", getIntent());
        int type = JumpUtils.getInt("type", getIntent());
        if (type == -1) {
            // 没有传类型时使用默认类型
            type = 1;
        }
        if (titleView != null)
            titleView.setTitle(name);
        NewsQuKanTabFragment fragment = NewsQuKanTabFragment.getInstance(forumId, type, true);
        // commitAllowingStateLoss does not throw if the activity state was already saved, at the
        // cost that this add may not survive a state restore.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMengTools.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded only while the dialog is visible; otherwise they are dropped here
        // after the default handling.
        if (shareDialog != null && shareDialog.isShowing())
            shareDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRightClick(View view, int position) {
        // Only the right-side button at position 2 reacts; taps at any other position do nothing.
        if (2 == position) {
            showShare();
        }
    }
    public void setShareBean(UMengToolsInit.ShareBean bean) {
        this.shareBean = bean;
    }

    public void setTitle(String text) {
        if (titleView != null)
            titleView.setTitle(text);
    }

    /**
     * Does nothing until setShareBean has supplied data; the dialog is kept so permission results
     * can reach it.
     */
    public void showShare() {
        if (shareBean != null) {
            shareDialog = ShareUtils.showShareDialog(this, shareBean, null);
        }
    }
}

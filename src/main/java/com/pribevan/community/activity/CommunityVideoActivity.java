/*
 * Hosts the video stream fragment and gathers the videos the user liked or blocked into a result
 * intent for the calling screen. initView passes the launching intent's extras to a
 * CommunityVideoViewPagerFragment, sets its forum id and right-image flag, and adds it to
 * fl_content. addLike and addPullBlack share one lazily created result intent, so both lists
 * travel back together with RESULT_OK. onActivityResult forwards to UMengTools and, for request
 * 10090 with a logged-in user, calls fragment.loginForZan().
 */
package com.pribevan.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pribevan.community.fragment.CommunityVideoViewPagerFragment;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.bean.CommunityVideoBean;

import java.util.ArrayList;

/**
 * 视频流页面
 */
public class CommunityVideoActivity extends BaseActivity {

    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }

    CommunityVideoBean bean;
    Intent intent;
    int titleType;

    /**
     * Both lists grow for the activity's lifetime and are resent in full each time.
     */
    ArrayList<CommunityVideoBean> pullBlackList = new ArrayList<>();
    ArrayList<CommunityVideoBean> addLikeList = new ArrayList<>();
    CommunityVideoViewPagerFragment fragment;
    public static final String forumIdKey = "forumId";
    public static final String addPullBlackKey = "addPullBlackKey";
    public static final String addLikeKey = "addLikeKey";
    public static final String nameKey = "name";

    public void addLike(CommunityVideoBean communityVideoBean) {
        // Duplicates are skipped by equals; liking A, then B, then A again leaves [A, B] in the
        // extra.
        if (!addLikeList.contains(communityVideoBean)) { addLikeList.add(communityVideoBean);}
        if (intent == null) {intent = new Intent();}
        // The extra is rewritten with the whole list, so the caller receives every bean added so
        // far.
        intent.removeExtra(addLikeKey);
        intent.putParcelableArrayListExtra(addLikeKey, addLikeList);
        setResult(Activity.RESULT_OK, intent);
    }

    public void addPullBlack(CommunityVideoBean communityVideoBean) {
        if (!pullBlackList.contains(communityVideoBean)) { pullBlackList.add(communityVideoBean);}
        if (intent == null) { intent = new Intent(); }
        intent.removeExtra(addPullBlackKey);
        intent.putParcelableArrayListExtra(addPullBlackKey, pullBlackList);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void initView(IBasePresenter presenter) {
        String forum_id = JumpUtils.getString(forumIdKey, getIntent());
        // A value of 1 hides the fragment's right image; any other value shows it.
        titleType = JumpUtils.getInt("TITLE_TYPE_KEY", getIntent());
        fragment = new CommunityVideoViewPagerFragment();
        Bundle bundle = getIntent().getExtras();
        fragment.setArguments(bundle);
        fragment.setForum_id(forum_id).setShowRightImage(titleType != 1);
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMengTools.onActivityResult(this, requestCode, resultCode, data);
        // The fragment is told to redo its action only when this request code returns and the user
        // is now logged in.
        if (requestCode == 10090 && XSBCoreApplication.getInstance().isLogin()) {
            if (fragment != null) { fragment.loginForZan(); }
        }
    }
}

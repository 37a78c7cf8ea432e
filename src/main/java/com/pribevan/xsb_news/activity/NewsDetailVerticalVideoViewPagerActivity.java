/*
 * Shows a vertical video pager fragment full-screen and keeps it in step with the activity.
 * initView reads the path of the launching intent's data URI to decide how the fragment is built,
 * then adds it to R.id.fl_VerticalContent. Touch dispatch switches swipe-back on or off for each
 * event. Pause, resume and login results are forwarded to the fragment, and each forward is
 * skipped while the field is still null.
 */
package com.pribevan.xsb_news.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.utils.DensityUtil;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.fragment.NewsDetailVerticalVideoViewPagerFragment;

/**
 * 视频纵向详情页
 */
public class NewsDetailVerticalVideoViewPagerActivity extends BaseActivity<IBasePresenter> {

    /**
     * Set once in initView; every callback below checks it for null before use.
     */
    private NewsDetailVerticalVideoViewPagerFragment fragment;

    /**
     * 仅在屏幕底部 30dp 以上的区域允许 SwipeBack
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Example: on a 2000px-tall screen at density 3, 30dp is 90px, so touches with y below
        // 1910 enable swipe-back and touches in the last 90px disable it.
        setSwipeBack(ev.getY() < DensityUtil.getScreenHeight(this) - DensityUtil.dip2px(this, 30f));
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initView(IBasePresenter presenter) {
        // When the path equals the news_type_webChannelsVideo string, getInstance is given the
        // full data string. Any other path gets a plain fragment with no arguments set here.
        String path = getIntent().getData().getPath();
        if(TextUtils.equals(getResources().getString(R.string.news_type_webChannelsVideo) , path )){
            fragment = NewsDetailVerticalVideoViewPagerFragment.getInstance(null, getIntent().getDataString(), true, false);
        }else{

            fragment = new NewsDetailVerticalVideoViewPagerFragment();
        }
        // Arguments exist only when getInstance created them, so the plain-constructor branch
        // skips the isMainActivity flag.
        if(fragment.getArguments()!=null){
            fragment.getArguments().putBoolean("isMainActivity",false);
        }
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of that transaction not being kept in the saved state.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_VerticalContent, fragment).commitAllowingStateLoss();
    }

    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMengTools.onActivityResult(this, requestCode, resultCode, data);
        // The fragment's like callback runs only when request code 10090 comes back and the user
        // is now logged in. UMengTools sees every result first.
        if(XSBCoreApplication.getInstance().isLogin() && requestCode == 10090){
            if(fragment!=null)
                fragment.loginForLikeCallback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(fragment!=null) fragment.onTabPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(fragment!=null) fragment.onTabResume();
    }

}

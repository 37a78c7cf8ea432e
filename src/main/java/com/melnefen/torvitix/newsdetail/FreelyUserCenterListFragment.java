/*
 * Shows a user's article list on top of the main item fragment base, with pull-to-refresh turned
 * off. The banner, news-flash, floating advert and skeleton hooks are all replaced by empty
 * methods. The request URL is built from the hosting activity's intent. An inline list video
 * player kept by the base class is resumed, paused and released in step with the fragment's
 * lifecycle and visibility.
 */
package com.melnefen.torvitix.newsdetail;

import android.os.Bundle;

public class FreelyUserCenterListFragment extends MelneFenMainItemFragment {

    @Override
    protected int initLayoutRes() {
        return com.melnefen.torvitix.djh.R.layout.freely_user_center_list_page_layout;
    }

    @Override
    protected void init() {
        super.init();
        mRecyclerView.setRefreshEnabled(false);
    }

    @Override
    protected boolean isClearBlack() {
        return false;
    }

    @Override
    protected void getTopBanner() {
    }

    @Override
    protected void getBigBanner() {
    }

    @Override
    protected void getNewsFlash() {
    }

    @Override
    protected void getFloatAdvert() {
    }

    @Override
    protected void showSkelton() {
    }


    @Override
    public String getUrl() {
        // Reads the user id from the activity's intent extra id, which falls back to 0 when
        // absent; for example, id 42 gives USER_V4/42/articles. getActivity() must be non-null
        // when this runs.
        return HttpUrlsBase.USER_V4 + "/" + getActivity().getIntent().getIntExtra("id", 0) + "/articles";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOrageListIjkVideoView != null) {
            mOrageListIjkVideoView.release();
            // Nulled after release so the null checks in the other lifecycle methods treat the
            // player as gone.
            mOrageListIjkVideoView = null;
        }
    }

    public static FreelyUserCenterListFragment newInstance(int ident) {
        FreelyUserCenterListFragment fragment = new FreelyUserCenterListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("_ident", ident);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mOrageListIjkVideoView != null) {
            mOrageListIjkVideoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mOrageListIjkVideoView != null) {
            mOrageListIjkVideoView.pause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to hidden triggers the video cleanup; becoming visible runs just the
        // base behaviour.
        if (!isVisibleToUser){
            recoverVideo();
            releaseVideoView();
        }
    }

    @Override
    public void onRefresh() {
        // Old items are cleared and the view state is set to 3 before the base refresh starts
        // loading.
        if (mSuperBaseAdapter != null) {
            mSuperBaseAdapter.clearAll();
        }
        isVisableView(3);
        super.onRefresh();
    }
}

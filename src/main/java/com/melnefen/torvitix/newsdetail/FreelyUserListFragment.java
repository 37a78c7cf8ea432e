/*
 * Specialises the user article list for a profile page, where the _ident argument selects the
 * feed. 600 shows all articles, 601 and 602 show two typed article lists, and other values fall
 * back to the parent's URLs. The user id and search flag also come from the arguments, set by one
 * of three newInstance overloads. search stores a keyword, which getPage appends, and restarts
 * loading through emptyLayoutClick.
 */
package com.melnefen.torvitix.newsdetail;

import android.net.Uri;
import android.os.Bundle;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;

//个人主页 动态
public class FreelyUserListFragment extends FreelyUserCenterListFragment {
    private static final String TAG = "freelyUserList_frag";
    /**
     * Null until search is called; read back by getSearchKey and getPage.
     */
    private String mKeyWord;
    private boolean mIsSearch = false;

    @Override
    protected int initLayoutRes() {
        return com.melnefen.torvitix.djh.R.layout.freely_user_center_list_page_layout;
    }

    @Override
    protected void init() {
        super.init();
        mRecyclerView.setRefreshEnabled(false);
        // Absent when the search overload was not used, in which case getBoolean returns false.
        mIsSearch = getArguments().getBoolean("search");
        int ident =getArguments().getInt("_ident");
        // Every ident from 600 up gets the divider, and 603 also switches the view state to 0.
        if (ident >= 600) {
            mRecyclerView.addItemDecoration(new RecycleViewApi21ItemDivider(XSBCoreApplication.getInstance().getColor(com.melnefen.torvitix.djh.R.color.list_big_fg_color)));
        }
        if (ident ==603) {
            isVisableView(0);
        }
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
        // Subtracting 600 maps 601 to type 0 and 602 to type 1; for example, 602 with user 5 gives
        // USER_V4/5/articles/1. 600 and every other value use the untyped path.
        int i = getArguments().getInt("_ident") - 600;
        if (i > 0 && i < 3) {
            return HttpUrlsBase.USER_V4 + "/" + getArguments().getInt("userId") + "/articles/" + (i - 1);
        } else {
            return HttpUrlsBase.USER_V4 + "/" + getArguments().getInt("userId") + "/articles";
        }

    }

    @Override
    protected String getThisUrl() {
        int i = getArguments().getInt("_ident");

        if (i == 600) {//全部动态
            // The page size and index are appended here, so size 20 on page 2 ends in
            // articles/20-2. The typed feeds put their type segment before the size and index.
            return "https://api.newsportal.example/api/fusion/users/" + getArguments().getInt("userId") + "/articles/" + pageSize + "-" + pageIndex;
        } else if (i == 601) {//图文动态
            return "https://api.newsportal.example/api/fusion/users/" + getArguments().getInt("userId") + "/articles/0/" + pageSize + "-" + pageIndex;
        } else if (i == 602) {//视频动态
            return "https://api.newsportal.example/api/fusion/users/" + getArguments().getInt("userId") + "/articles/1/" + pageSize + "-" + pageIndex;
        } else {
            return super.getThisUrl();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOrageListIjkVideoView != null) {
            mOrageListIjkVideoView.release();
            mOrageListIjkVideoView = null;
        }
    }


    /**
     * This overload sets no userId, so the URL builders read it as 0.
     */
    public static FreelyUserListFragment newInstance(int ident) {
        FreelyUserListFragment fragment = new FreelyUserListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("_ident", ident);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static FreelyUserListFragment newInstance(int ident, int userId) {
        FreelyUserListFragment fragment = new FreelyUserListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("_ident", ident);
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static FreelyUserListFragment newInstance(int ident, boolean isSearch) {
        FreelyUserListFragment fragment = new FreelyUserListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("_ident", ident);
        bundle.putBoolean("search", isSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPage() {
        // The keyword is URL encoded and appended only when it is non-empty.
        return super.getPage() + (StringUtil.isEmptyString(mKeyWord) ? "" : "?keyword=" + Uri.encode(mKeyWord));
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
    protected String getSearchKey() {
        return mKeyWord;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser){
            recoverVideo();
            releaseVideoView();
        }
    }

    @Override
    public void onRefresh() {
        if (mSuperBaseAdapter != null) {
            mSuperBaseAdapter.clearAll();
        }
        isVisableView(3);
        super.onRefresh();
    }

    @Override
    public void search(String keyword) {
        // Paging restarts at 1 and the refresh flag is set before the reload, so the keyword
        // applies from the first page.
        pageIndex = 1;
        isRefresh = true;
        mKeyWord = keyword;
        emptyLayoutClick();
    }
}

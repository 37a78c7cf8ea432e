// Stand-in for ByRecyclerView (com.github.youlookwhat:ByRecyclerView, not served): the refresh header contract.
package me.jingbin.library;

import android.view.View;

public interface BaseRefreshHeader {
    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    void onMove(float delta);

    boolean releaseAction();

    void refreshComplete();

    View getHeaderView();

    void setState(int state);

    int getState();

    int getVisibleHeight();
}

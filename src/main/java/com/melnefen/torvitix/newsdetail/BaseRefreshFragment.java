/*
 * Adds paging state to the lazy-loading fragment and builds page query strings from it.
 * `requestData` shows the loading state on refresh instead of deferring to the superclass.
 */
package com.melnefen.torvitix.newsdetail;

import java.util.List;

/**
 *
 * Function:继承fragment列表懒加载类
 */
public abstract class BaseRefreshFragment<T> extends LazyLoadFragment<List<T>> {

    protected int pageIndex = 1;
    protected int pageSize = 20;
    protected int loadSize = 20;
    protected boolean isRefresh = true;

    /**
     * A nonzero `c1` means a query string already exists, so "&" is used to join; zero starts a
     * new query with "?". Example: `pageIndex` 2 with `c1` 0 gives "?pageSize=20&pageIndex=2".
     */
    protected String getCurrentPage(int c1) {
        if (c1 != 0)
            return "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        else
            return "?pageSize=" + pageSize + "&pageIndex=" + pageIndex;
    }

    protected String getCurrentPage1(int c1) {
        if (c1 != 0)
            return "&size=" + pageSize + "&page=" + pageIndex;
        else
            return "?size=" + pageSize + "&page=" + pageIndex;
    }

    protected String getPage() {
        // Uses a literal 20, not `pageSize`; for example, `pageIndex` 3 gives "/20-3".
        return "/" + 20 + "-" + pageIndex;
    }

    protected String getPageNoSpace() {
        return String.valueOf(pageIndex);
    }

    @Override
    protected void requestData() {
        // A refresh with an error layout shows the loading state, and a refresh without one does
        // nothing here. Non-refresh loads defer to the superclass.
        if (isRefresh)
        {
            if (mEmptyLayout!=null)
                isVisableView(3);
        }
        else
            super.requestData();
    }




}

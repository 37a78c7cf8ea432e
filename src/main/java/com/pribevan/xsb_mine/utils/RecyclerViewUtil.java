/*
 * List helpers for the mine screens. showErrorLayout puts a LoadingView into its empty or error
 * state, hasMoreData decides paging, and getItemDecoration spaces grid cells. isDataSame
 * remembers, per host object, the JSON of the last data it was given, so a page can skip redrawing
 * unchanged results.
 */
package com.pribevan.xsb_mine.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pribevan.view.LoadingView;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 列表小工具: 空/错误页, 是否还有下一页, 网格间距, 页面数据是否与上次相同
 */
public class RecyclerViewUtil {
    /**
     * Keyed weakly by host, so a finished page's entry goes away with it. It is guarded by its own
     * lock because WeakHashMap is not thread-safe.
     */
    private static final Map<Object, String> lastData = new WeakHashMap<>();

    /**
     * 列表为空或出错时的提示: code 为 0 是空数据, 其余为错误; reloadText 与 listener 都有时显示重新加载
     */
    public static void showErrorLayout(LoadingView loadingView, int code, int icon, String msg, String reloadText, LoadingView.ReloadListener listener) {
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setReloadListener(listener);
        if (reloadText != null) {
            loadingView.setReloadText(reloadText);
        }
        if (code == 0) {
            loadingView.showEmptyErrorWithImage(msg, icon, listener != null && reloadText != null);
        } else {
            loadingView.stopLoadingError(icon, msg, listener != null);
        }
    }

    /**
     * 这一页取到了数据就可能还有下一页 (取到空页为止)
     */
    public static boolean hasMoreData(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * 宽 totalWidth 的网格放 spanCount 个宽 itemWidth 的格子: 剩余宽度均分到列之间, 行间距 rowSpace, 首行上边距 top
     */
    public static RecyclerView.ItemDecoration getItemDecoration(int totalWidth, int itemWidth, int spanCount, int top, int rowSpace, boolean includeEdge) {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // NO_POSITION (-1) for a view being removed, or a span count of zero or less,
                // leaves every offset at zero.
                if (position < 0 || spanCount <= 0) {
                    return;
                }
                int column = position % spanCount;
                int gaps = includeEdge ? spanCount + 1 : spanCount - 1;
                // Example with includeEdge false, width 1000 and 3 items of 300: the leftover 100
                // over 2 gaps gives space 50. The columns get left/right 0/34, 16/17 and 33/0, so
                // each gap between neighbours adds up to 50 and the outer edges stay 0.
                int space = gaps <= 0 ? 0 : Math.max(0, totalWidth - itemWidth * spanCount) / gaps;
                if (includeEdge) {
                    outRect.left = space - column * space / spanCount;
                    outRect.right = (column + 1) * space / spanCount;
                } else {
                    outRect.left = column * space / spanCount;
                    outRect.right = space - (column + 1) * space / spanCount;
                }
                outRect.top = position < spanCount ? top : rowSpace;
            }
        };
    }

    /**
     * 与该页面上次收到的数据比较, 记下这次的; 相同返回 true
     */
    public static boolean isDataSame(Object host, Object data) {
        // Null data stores null and never counts as the same. The first call for a host also
        // returns false, because nothing was stored before it.
        String json = data == null ? null : JSON.toJSONString(data);
        synchronized (lastData) {
            String last = lastData.put(host, json);
            return json != null && json.equals(last);
        }
    }
}

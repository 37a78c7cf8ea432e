/*
 * Scans the rows a RecyclerView shows and picks the one video or banner holder that should play:
 * the candidate whose visible height is largest and above 300, or null if none qualifies. While
 * scanning, each method also stops playback on candidates with under 100 visible. A single-picture
 * video that does not need to play releases the shared VideoPlayerViewManager player and clears
 * the adapter's playingVideoHolder. A banner that cannot play releases the banner holder stored on
 * the adapter.
 */
package com.pribevan.xsb_news_common.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.utils.LogUtils;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBannerViewPager2ViewHolder;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsRecommendNewsVerticalViewHolder;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsVideoSinglePicViewHolder;

public class AdapterUtils {


    public static NewsVideoSinglePicViewHolder findVisibleVideoHolder(LinearLayoutManager layoutManager, RecyclerView recyclerView, NewsBeanListAdapter adapter) {
        int startPosition = layoutManager.findFirstVisibleItemPosition();
        int endPosition = layoutManager.findLastVisibleItemPosition();
        NewsVideoSinglePicViewHolder videoHolder = null;

        // The loop count is the number of visible adapter positions, while getChildAt indexes the
        // layout manager's attached children from 0. A missing child ends the whole search with
        // null rather than being skipped.
        for (int i = 0; i < endPosition - startPosition + 1; i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) {
                return null;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            NewsVideoSinglePicViewHolder targetHolder = null;
            if (holder instanceof NewsVideoSinglePicViewHolder) {
                targetHolder = (NewsVideoSinglePicViewHolder) holder;
            } else if (holder instanceof NewsRecommendNewsVerticalViewHolder) {
                // A vertical recommend row can wrap a single-picture video holder, which is then
                // weighed like a top-level one.
                targetHolder = ((NewsRecommendNewsVerticalViewHolder) holder).findSinglePicViewHolder();
            }

            if (targetHolder != null && !targetHolder.isNeedPlayVideo() && targetHolder.getVisibleHeight(recyclerView) < 100) {
                LogUtils.logCallback("-----------findVideoItem---------->");
                VideoPlayerViewManager.getInstance().releasePlayer();
                adapter.playingVideoHolder = null;
            }

            if (targetHolder != null && targetHolder.isNeedPlayVideo()) {
                int visibleHeight = targetHolder.getVisibleHeight(recyclerView);
                // Strict greater-than keeps the earlier holder on ties. Example: heights 250, 400
                // and 350 are handled this way: 250 is rejected for not exceeding 300, 400 is
                // taken over 0, and 350 loses to 400, so the 400 holder is returned.
                if (visibleHeight > (videoHolder == null ? 0 : videoHolder.getVisibleHeight(recyclerView)) && visibleHeight > 300) {
                    // 找到显示Item最多的那个播放
                    videoHolder = targetHolder;
                }
            }
        }
        return videoHolder;
    }


    public static NewsBannerViewPager2ViewHolder findVisibleBannerHolder(LinearLayoutManager layoutManager, RecyclerView recyclerView, NewsBeanListAdapter adapter) {
        int startPosition = layoutManager.findFirstVisibleItemPosition();
        int endPosition = layoutManager.findLastVisibleItemPosition();
        NewsBannerViewPager2ViewHolder videoHolder = null;

        for (int i = 0; i < endPosition - startPosition + 1; i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) {
                return null;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            NewsBannerViewPager2ViewHolder targetHolder = null;
            if (holder instanceof NewsBannerViewPager2ViewHolder) {
                targetHolder = (NewsBannerViewPager2ViewHolder) holder;
            }

            if (targetHolder != null && !targetHolder.canPlay() && targetHolder.getVisibleHeight(recyclerView) < 100) {
                // The release goes to the banner holder stored on the adapter, not to
                // targetHolder. The adapter field is then cleared whether or not it was set.
                if(adapter.bannerHolder !=null) {
                    adapter.bannerHolder.releaseCurrentVideo();
                }
                adapter.bannerHolder = null;
            }

            // A banner qualifies only when both canPlay and canPlayCurrent hold; the same 300
            // threshold and tallest-wins rule then apply.
            if (targetHolder != null && targetHolder.canPlay() && targetHolder.canPlayCurrent()) {
                int visibleHeight = targetHolder.getVisibleHeight(recyclerView);
                if (visibleHeight > (videoHolder == null ? 0 : videoHolder.getVisibleHeight(recyclerView)) && visibleHeight > 300) {
                    // 找到显示Item最多的那个播放
                    videoHolder = targetHolder;
                }
            }
        }
        return videoHolder;
    }

}

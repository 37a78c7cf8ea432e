/*
 * Feeds a looping banner pager whose pages show either an image or, when video_url is set, an
 * embedded video player. initViewData binds one page, tags its view with the position, and then
 * checks the page the pager shows now. If that page has a video, it plays it, hides the dots and
 * stops the auto-loop, and the loop resumes when playback ends or fails. Otherwise it pauses the
 * last started player and shows the dots. That player is kept in videoPlayerView so a later bind
 * can stop it. getCount reports a very large count for more than one item, so the pager can keep
 * scrolling.
 */
package com.pribevan.xsb_news.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.pribevan.adapter.BasePagerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.Utils;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.MyViewPager;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsBeanBanner;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news_common.bean.NewsTab;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;

import java.util.List;

/**
 * 首页 频道列表头条轮播
 */
public class NewsTabBannerAdapter extends BasePagerAdapter<NewsBeanBanner> {
	/**
	 * Player of the page most recently started by initViewData; public so the host can reach it.
	 */
	public VideoPlayerView videoPlayerView;
	/**
	 * Sent along with click events; set through setTab.
	 */
	NewsTab tab;
	public interface OnBannerClickListener<T> {
		void onBannerClick(View v, T info);
	}
	MyViewPager viewPager;
	public NewsTabBannerAdapter(List<NewsBeanBanner> data, int layoutId,MyViewPager viewPager) {
		super(data, layoutId);
		this.viewPager=viewPager;
	}

	VideoPlayerView.VideoInfoListener videoInfoListener;

	@Override
	protected void initViewData(View cvView, final NewsBeanBanner info, int position) {
		// The tag lets the check below find a page view by index through findViewWithTag.
		cvView.setTag(position);
		ImageView imgBackground=cvView.findViewById(R.id.img_banner);
		// Video items show their cover as the background, and image items show image_url.
		GlideAppUtils.disPlay(cvView.getContext(),TextUtils.isEmpty(info.video_url)?info.image_url:info.cover_url,imgBackground);
		VideoPlayerView videoPlayerView=cvView.findViewById(R.id.video_banner);
		ImageView imgCover=videoPlayerView.getCiv_cover();
		if(!TextUtils.isEmpty(info.video_url)){
			Utils.setVisibilityIfChanged(videoPlayerView,View.VISIBLE);
			Utils.setVisibilityIfChanged(imgBackground,View.GONE);
			GlideAppUtils.disPlay(cvView.getContext(),info.cover_url,imgCover);
		}else{
			Utils.setVisibilityIfChanged(videoPlayerView,View.GONE);
			Utils.setVisibilityIfChanged(imgBackground,View.VISIBLE);
		}
		Utils.setVisibilityIfChanged(cvView.findViewById(R.id.ninb_bottom_shader),info.show_border?View.VISIBLE:View.GONE);
		//点击
		cvView.findViewById(R.id.view_ClickView).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the link first, then reports the click with the tab, which is null if
				// setTab was never called.
				JumpUtils.activityJump(v.getContext(),info.url);
				NewsFragmentPresenter.bannerClickEvent(tab, info);
			}
		});

		// The dots row is looked up by id in the pager's parent, not inside the page.
		View dotsLayout=((ViewGroup)viewPager.getParent()).findViewById(R.id.ll_dots);
		//当前展示的页面
		int currentIndex=viewPager.getCurrentItem()%data.size();
		NewsBeanBanner currentInfo=currentIndex<data.size()?data.get(currentIndex):null;
		// Null when the current page's view has not been created or tagged yet, which leads to the
		// pausing branch.
		View mView=viewPager.findViewWithTag(currentIndex);
		if(mView!=null&&currentInfo!=null) {
			if (!TextUtils.isEmpty(currentInfo.video_url)) {
				//播放视频
				this.videoPlayerView = mView.findViewById(R.id.video_banner);
				Utils.setVisibilityIfChanged((ImageView) mView.findViewById(R.id.img_banner), View.GONE);
				Utils.setVisibilityIfChanged(this.videoPlayerView, View.VISIBLE);
				this.videoPlayerView.play(currentInfo.video_url);
				Utils.setVisibilityIfChanged(dotsLayout, View.GONE);
				// The auto-loop is stopped so the pager does not move away while the video plays.
				viewPager.stopLoop();
				// Removes the control bar height and hides the controls for good, so the banner
				// shows only the video.
				this.videoPlayerView.setBottomControlHeight(0);
				this.videoPlayerView.setNeverShowControl(true);
				//监听 播放完成继续轮播
				videoInfoListener=new VideoPlayerView.VideoInfoListener() {
					@Override
					public void onRenderedFirstFrame(VideoPlayerView videoPlayerView) {

					}

					@Override
					public void onPlayStateChange(int state, VideoPlayerView videoPlayerView) {
						if(state==VideoPlayerView.STATE_END){
							// On end the loop restarts through startLoopNow(0). On error,
							// startLoop restarts it.
							viewPager.startLoopNow(0);
						}
					}

					@Override
					public void onPlayerError(ExoPlaybackException error, VideoPlayerView videoPlayerView) {
						viewPager.startLoop();
					}
				};
				this.videoPlayerView.setVideoInfoListener(videoInfoListener);
			}else{
				if(this.videoPlayerView!=null){
					// The listener is cleared before pausing, so an older player's end or error
					// events can no longer restart the loop.
					this.videoPlayerView.setVideoInfoListener(null);
					this.videoPlayerView.pause();
				}
				Utils.setVisibilityIfChanged(dotsLayout, View.VISIBLE);
			}
		}else{
			if(this.videoPlayerView!=null){
				// The same stop applies when the current page view is not found.
				this.videoPlayerView.setVideoInfoListener(null);
				this.videoPlayerView.pause();
			}
		}
	}

	public void setTab(NewsTab tab) {
		this.tab=tab;
	}

	private OnBannerClickListener<NewsBeanBanner> bannerClickListener;
	/**
	 * Returns the adapter so calls can be chained.
	 */
	public NewsTabBannerAdapter setOnBannerClickListener(OnBannerClickListener<NewsBeanBanner> listener){
		bannerClickListener=listener;
		return this;
	}

	@Override
	public int getCount() {
		int realCount=data==null?0:data.size();
		// Gives 0 for no data and 1 for a single banner, so one banner never scrolls. Two or more
		// give 1,000,000 pages to allow near-endless scrolling.
		return realCount==0?0:(realCount==1?1:1000000);
	}

}

/*
 * Shows a news article in a web view above a recycler list of comments and recommended articles,
 * and reads the article aloud through a bound text-to-speech service. When the page finishes
 * loading, pageOnFinish makes images fit the width, starts the integral request and queues a
 * message that copies the web view height onto a side scroll view. Comments are fetched in
 * batches, wrapped as gtype 2 rows and inserted at loadMorePosition, while recommended articles
 * are requested through onLoadMore. Clicks, EventBus events and service callbacks share
 * mPlayTtsServices, isband and ttsText, so playback starts only once bindServices has connected.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.view.VoisePlayingIcon;
import com.core.network.BaseTask;
import com.core.network.callback.ApiCallback;
import com.google.gson.reflect.TypeToken;
import com.melnefen.torvitix.attendance.view.AppToolbar;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.djh.bean.HeadLineDetailBean;
import com.melnefen.torvitix.djh.bean.NewsListExtendBean;
import com.melnefen.torvitix.djh.bean.comment.CommentListNewBean;
import com.melnefen.torvitix.djh.bean.comment.DjhCommentRespone;
import com.melnefen.torvitix.djh.http.NetHttpCallback;
import com.melnefen.torvitix.djh.http.NetHttpKt;
import com.melnefen.torvitix.view.goodview.GoodView;
import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_news.request.NewsListRequest;
import com.pribevan.xsb_news.request.SubmitCommentRequest;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.bean.NewsBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public abstract class DetailBaseNewsActivity<T> extends WebViewBaseActivity<T> implements IWebCallToUi, SuperRecyclerView.LoadingListener, SuperBaseAdapter.OnItemClickListener,
		View.OnClickListener, SuperRecyclerView.scrollSpeed, SuperBaseAdapter.OnRecyclerViewItemChildClickListener
{
	/**
	 * isComment and isRecoomend come from extendCommentAndRecomment; isFastScroll is set by speed
	 * or goCommentTop only while isScrollButtom is false.
	 */
	protected boolean isComment, isAddIntegal, isWaitTime = false, isFastScroll, isScrollButtom, isGood, isRecoomend;
	/**
	 * Number of comments not yet shown; it is taken from the server on the first batch and then
	 * reduced by each batch in countComment.
	 */
	protected int CommentCount;
	protected GoodView mGoodView;
	protected View mWebRoot;
	View mIconHead;
	VoisePlayingIcon mVoisePlayingIcon;
	protected String mCommentType;
	protected String reply;
	/**
	 * Data index of the load-more row; new comments are inserted here and the index moves forward
	 * by the batch size.
	 */
	protected int loadMorePosition;
	protected NewsDetaillRecommentAdapter mNewsDetaillRecommentAdapter;
	protected LinearLayoutManager mLinearLayoutManager;
	protected SuperRecyclerView mSuperRecyclerView;
	/**
	 * Becomes true once the load-more row is removed, which blocks any further comment requests
	 * from onItemClick.
	 */
	protected boolean isloadMore;
	protected boolean isIsloadMore;
	private NestedScrollView mNestedScrollViewRight;
	protected String mNewsType = "news", mIntegralType = "news";
	/**
	 * The handler keeps the activity only through a weak reference, so a queued delayed message
	 * does not hold a closed screen.
	 */
	protected Handler mHandler = new InternalHandler(this);
	/**
	 * isband is true once bindService succeeds or the connection arrives, and it guards every
	 * unbindService call.
	 */
	private boolean mStatsCall, isband;
	/**
	 * Incremented by getComment when a batch of five or more comments arrives.
	 */
	protected int pageindex = 2;
	/**
	 * Gates onLoadMore: a recommend request is sent only at 1, it moves to 2, and only a request
	 * error sets it back to 1.
	 */
	protected int pageIndex = 1;
	protected int pageSize = 10;
	protected boolean isRefresh = true;
	private AppToolbar mToolbar;
	PlayTtsServices mPlayTtsServices;
	private String ttsText;

	private static class InternalHandler extends Handler
	{
		private WeakReference<DetailBaseNewsActivity> weakRefActivity;

		public InternalHandler(DetailBaseNewsActivity activity)
		{
			weakRefActivity = new WeakReference<DetailBaseNewsActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg)
		{
			// Messages that arrive after the activity is collected or finishing are dropped.
			DetailBaseNewsActivity activity = weakRefActivity.get();
			if (activity == null || activity.isFinishing())
			{
				return;
			}
			switch (msg.what)
			{

				// Sent by pageOnFinish one second after the page loads, so the web view has its
				// laid-out height.
				case -2:
					activity.delayedWenHight();
					break;
			}
		}
	}

	private void addTopHeadIcon()
	{
	}

	protected void addIntegalTime()
	{
		initCountDownHandler();
	}

	/**
	 * 获取分页参数
	 *
	 * @param type //0是?拼接 1是&拼接
	 */
	protected String getCurrentPage(int type)
	{
		// Example with pageSize 10 and pageIndex 1: type 0 gives "?pageSize=10&pageIndex=1" to
		// start a query, and any other type gives "&pageSize=10&pageIndex=1" to append to one.
		if (type != 0)
			return "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
		else
			return "?pageSize=" + pageSize + "&pageIndex=" + pageIndex;
	}


	@Override
	public void click(View v)
	{
		if (v.getId() == R.id.news_detail_read_mp3_root_click_id)
		{
			// Each tap starts and binds the service, but mPlayTtsServices stays null until
			// onServiceConnected runs, so the first tap takes the else branch.
			bindServices();
			if (mPlayTtsServices != null)
			{
				// The same article is already playing, so the tap pauses it.
				if (mPlayTtsServices.isPlay() && mPlayTtsServices.getId() == getIntent().getIntExtra("id", 0))
				{
					stopPlay();
				} else if (mPlayTtsServices.getId() != getIntent().getIntExtra("id", 0) && StringUtil.isEmptyString(ttsText))
				{
					// A headline bean of type 1 sends its content through callToUI, which stores
					// it as ttsText and plays it once bound.
					if (webView.getTag() != null)
					{
						Object t = webView.getTag();
						if (t instanceof HeadLineDetailBean)
						{
							HeadLineDetailBean headLineDetailBean = (HeadLineDetailBean) t;
							if (headLineDetailBean.getType() == 1)
							{
								callToUI(0, headLineDetailBean.getContent());
								return;
							}
						}
					}
					// Otherwise the headline content has its HTML stripped and is played directly;
					// without a headline tag, playText takes the text from the page.
					if (webView.getTag() instanceof HeadLineDetailBean)
						mPlayTtsServices.playMusic(2, AppconfigBase.deleteStringHtml(((HeadLineDetailBean) webView.getTag()).getContent()), getIntent().getIntExtra("id", 0), ((HeadLineDetailBean) webView.getTag()).getTitle());
					else
						playText();
				} else if (!mPlayTtsServices.isPlay())
				{
					// The service already holds this article but is paused, so playback resumes.
					startPlay();
				}
				// Returning here keeps the read button from also reaching the parent click
				// handler.
				return;
			} else
			{
				// With no service yet, startPlay only starts the animation; the content then goes
				// through callToUI or playText, which bind and play.
				startPlay();
				if (webView.getTag() != null)
				{
					Object t = webView.getTag();
					if (t instanceof HeadLineDetailBean)
					{
						HeadLineDetailBean headLineDetailBean = (HeadLineDetailBean) t;
						if (headLineDetailBean.getType() == 1)
						{
							callToUI(0, headLineDetailBean.getContent());
							return;
						}
					}
				}
				playText();
			}
		}
		// Any view other than the read button is handled by the parent.
		super.click(v);
	}

	/**
	 * 获取排除评论数量
	 */
	protected void countComment(int size)
	{
		// Example: CommentCount 23 and a batch of 5 with tempRepliesSize 0 leaves 18.
		CommentCount = CommentCount - size - tempRepliesSize;
	}

	/**
	 * Reset to zero by addRecommentData before each batch is wrapped.
	 */
	private int tempRepliesSize;

	/**
	 * 将评论包装成列表项
	 */
	protected List<ColunmNewsListBean> addRecommentData(List<CommentListNewBean> data)
	{
		// Each comment becomes a row with gtype 2, the comment type handled by onItemClick; null
		// or empty input returns an empty list.
		List<ColunmNewsListBean> mNewsBeans = new ArrayList<>();
		tempRepliesSize = 0;
		if (data != null && data.size() > 0)
			for (int i = 0; i < data.size(); i++)
			{
				ColunmNewsListBean b = new ColunmNewsListBean();
				b.setComment(data.get(i));
				b.setGtype(2);
				mNewsBeans.add(b);
			}
		return mNewsBeans;
	}

	/**
	 * 外层item被点击
	 */
	@Override
	public void onItemClick(View view, Object t, int position)
	{
		// Checks run in order: rows with an article id open that article, gtype 3 loads more
		// comments, gtype 1, 4 and 2 need a login, ads are ignored, and any other row is marked as
		// read.
		ColunmNewsListBean item = (ColunmNewsListBean) t;
		if (item.getArticle_id() != null)
		{
			NewsBean bean = new NewsBean();
			bean.forumId = item.getArticle_id();
			bean.mlf_id = item.getMlfId();
			bean.url = item.getArticle_url();
			NewsJumpUtils.jumpToNewsFromContext(bean, this);
			return;
		} else if (item.getGtype() == 3)
		{
			if (!XSBCoreApplication.getInstance().isLogin(true))
				return;
			if (isloadMore)
				return;
			// Saved so that initComment and notMoreComment know where the load-more row sits.
			loadMorePosition = position;
			getComment();
			return;

		} else if (item.getGtype() == 1 || item.getGtype() == 4 || item.getGtype() == 2)
		{
			if (!XSBCoreApplication.getInstance().isLogin(true))
				return;
			if (item.getGtype() == 2)
			{
				if (item.getComment() != null)
				{
					goCommentDialog(t);
				}
			}
			return;

		} else if (item.isAd())
			return;
		else
		{
			mNewsDetaillRecommentAdapter.writeItemRead("_News_Read", item.getId(), position);
			return;
		}
	}

	/**
	 * 获取更多评论
	 */
	protected void getComment()
	{
		String sortNumber = "";
		// The loop overwrites sortNumber each time, so the sort_number of the last comment row
		// becomes the paging cursor.
		for (ColunmNewsListBean colunmNewsListBean : mNewsDetaillRecommentAdapter.getAllData())
		{
			if (colunmNewsListBean.getComment() != null)
				sortNumber = colunmNewsListBean.getComment().sort_number;
		}
		String url = String.format(XSBCoreApplication.getInstance().getBaseUrl() + "comment/list?channel_article_id=%d&sort_type=0&is_normal=1",
				getIntent().getIntExtra("id", 0));
		// With no comment rows the start parameter is left out and the first batch is requested.
		if (!TextUtils.isEmpty(sortNumber))
			url += "&start=" + sortNumber;
		NetHttpKt.get(this, url, new TypeToken<RT<DjhCommentRespone>>()
		{
		}.getType(), new NetHttpCallback<RT<DjhCommentRespone>>()
		{
			@Override
			public void onSuccess(RT<DjhCommentRespone> t)
			{
				// A non-zero response code is shown the same way as an article with no comments.
				if (t.code != 0)
				{
					initCommentRecomment(Collections.emptyList(), 0);
				} else if (CommentCount == 0)
				{
					if (t.getData() != null && t.getData().comment_count != 0)
						initCommentRecomment(t.getData().comment_list, (int) t.getData().comment_count);
					else
						initCommentRecomment(Collections.emptyList(), 0);
				} else
				{
					List<CommentListNewBean> data = t.data.comment_list;
					if (data != null && data.size() > 0)
					{
						// A batch of five or more suggests more may follow.
						if (data.size() >= 5) pageindex++;
						initComment(data, (int) t.data.comment_count);
					} else
					{
						// An empty later batch removes the load-more row.
						notMoreComment();
					}
				}
			}

			@Override
			public void onFailure(@NotNull Throwable t)
			{
			}
		});
	}

	protected void notMoreComment()
	{
		mNewsDetaillRecommentAdapter.mData.remove(loadMorePosition);
		// A data index becomes a list position by adding the header view count plus one, the same
		// mapping used by every notify call in this class.
		mNewsDetaillRecommentAdapter.notifyItemRemoved(loadMorePosition + 1 + mNewsDetaillRecommentAdapter.getHeaderViewCount());
		isloadMore = true;
	}

	@Override
	protected void dissmissCommentDialog()
	{
		super.dissmissCommentDialog();
		// Clearing reply makes the next submitted comment a top-level one.
		reply = "";
	}

	@Override
	protected void callCommentRequest(String content)
	{
		SubmitCommentRequest request = new SubmitCommentRequest();
		request.is_normal = 1;
		request.content = content;
		// parent_id is sent only when replying to a comment.
		if (!TextUtils.isEmpty(reply))
			request.parent_id = reply;
		request.channel_article_id = String.valueOf(getIntent().getIntExtra("id", 0));
		// The request is sent before the parent's handling of the same content.
		sendCommentNew(request);
		super.callCommentRequest(content);
	}

	/**
	 * 子item中按钮点击
	 */
	@Override
	public void onItemChildClick(SuperBaseAdapter adapter, View view, int position)
	{
		if (view.getId() == R.id.two_line_view || view.getId() == R.id.app_comment_id)
		{
			// The data index is position minus one, floored at zero: position 3 opens item 2, and
			// positions 0 and 1 both open item 0.
			goCommentRplies(mNewsDetaillRecommentAdapter.getAllData().get(position - 1 > 0 ? position - 1 : 0));
		} else if (view.getId() == R.id.comment_user_face_id || view.getId() == R.id.comment_user_name_id)
		{
			if (mNewsDetaillRecommentAdapter.getItem(position).getComment() != null)
			{
				Bundle mBundle = new Bundle();
				// Opens the profile of the comment's account_id.
				mBundle.putString("id", mNewsDetaillRecommentAdapter.getItem(position).getComment().account_id);
				JumpUtils.activityJump(this, R.string.personal_detail_path, mBundle);
			}
		}
	}

	/**
	 * 跳轉到評論列表，
	 */
	protected void goCommentTop()
	{
		// A jump made while not at the bottom counts as a fast scroll.
		if (!isScrollButtom)
			isFastScroll = true;
		// List position 2 is scrolled to with zero offset so it sits at the top, and
		// setStackFromEnd(false) keeps the layout anchored to the top.
		mSuperRecyclerView.scrollToPosition(2);
		mLinearLayoutManager.scrollToPositionWithOffset(2, 0);
		mLinearLayoutManager.setStackFromEnd(false);
	}

	protected void goCommentDialog(Object t)
	{

	}

	protected void goCommentRplies(Object t)
	{

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Set before super.onCreate so the parent sees it while it creates the screen.
		isToolbarTextColorWrite = false;
		super.onCreate(savedInstanceState);
		changeDyncToolbarTran();
	}

	@Override
	protected int getXToastYoffset()
	{
		return XSBCoreApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.space_40);
	}

	@Override
	public void onRefresh()
	{

	}

	@Override
	public void onLoadMore()
	{
		// Repeated load-more callbacks are ignored while pageIndex is not 1.
		if (pageIndex != 1)
			return;
		mSuperRecyclerView.loadVisable();
		requestRecommend();
		pageIndex++;
	}

	private void setImgLoadScale()
	{
		ImageView img = findView(R.id.error_layout_img_id);
		ViewGroup.LayoutParams params = img.getLayoutParams();
		// Height follows a 375 by 812 design: a 750 px wide screen gives scale 2 and height 1624;
		// the existing params object is changed in place.
		float scale = AppConfig.getScreenWidth() / 375F;
		params.height = (int) (scale * 812);
	}

	@Override
	protected void onActivityCreate(Bundle mSavedInstanceState)
	{
		// addWebView dereferences mWebRoot, so mWebRoot must be assigned before this method runs.
		addWebView();
		// Unregistered again in both finish and onDestroy.
		EventBus.getDefault().register(this);
		mVoisePlayingIcon = findView(R.id.news_detail_read_mp3_anim_id);
		super.onActivityCreate(mSavedInstanceState);
		mToolbar = findView(R.id.toolbar);
		// Lets the page's JavaScript text callbacks reach callToUI.
		mImageClickInterface.setIWebCallToUi(this);
		mSuperRecyclerView = findView(R.id.detail_recycle_id);
		mNestedScrollViewRight = findView(R.id.scrollview_id);
		mNewsDetaillRecommentAdapter = new NewsDetaillRecommentAdapter(this);
		mSuperRecyclerView.setAdapter(mNewsDetaillRecommentAdapter);

		mLinearLayoutManager = new LinearLayoutManager(this);
		mSuperRecyclerView.setLayoutManager(mLinearLayoutManager);
		mSuperRecyclerView.setLoadingListener(this);
		// Pull to refresh is off; only load-more is used, for recommended articles.
		mSuperRecyclerView.setRefreshEnabled(false);
		mSuperRecyclerView.setLoadingMoreProgressStyle(0);
		mNewsDetaillRecommentAdapter.setOnItemClickListener(this);
		mNewsDetaillRecommentAdapter.setOnItemChildClickListener(this);
		mSuperRecyclerView.setScrollSpeed(this);
		if (mNewsType.equals("120"))
		{

		} else if (mNewsType.equals("2"))
		{

		}
		setImgLoadScale();
		setBottum(findViewById(R.id.scroll_root_id), getResources().getDimensionPixelOffset(R.dimen.space_80));
		changTheme();
	}

	/**
	 * 根据扩展配置禁用评论、推荐、点赞和广告
	 */
	protected void extendCommentAndRecomment(NewsDetailExtend data)
	{
		// Views are not touched once the activity is finishing.
		if (data != null && !isFinishing())
		{
			// A flag value of 1 disables comments, recommendations or likes, and the comment
			// button is tagged true when comments are disabled; ads are fetched only when
			// disable_ad is 0.
			if (data.getDisable_comment() == 1)
				findViewById(R.id.comment_click_id).setTag(true);
			isRecoomend = data.getDisable_recommend() == 1;
			isComment = data.getDisable_comment() == 1;
			if (data.getDisable_like() == 1)
				mWebRoot.findViewById(R.id.comment_zan_id).setVisibility(View.GONE);
			if (data.getDisable_ad() == 0)
				getAdsBanner();
		}
	}

	protected void getAdsBanner()
	{

	}

	@Override
	@JavascriptInterface
	public void broadcast(String message)
	{

		super.broadcast(message);
	}

	@Override
	public void finish()
	{
		// Queued messages are removed so the delayed height copy cannot run after finish.
		EventBus.getDefault().unregister(this);
		if (mHandler != null)
			mHandler.removeCallbacksAndMessages(null);
		super.finish();
	}

	@Override
	public void pageOnFinish()
	{
		setWebViewImageWidth();
		addIntegalTime();
		isVisableView(0);
		// The height copy runs one second after the page loads.
		mHandler.sendEmptyMessageDelayed(-2, 1000);
		int error_layout_img_id = R.id.error_layout_img_id;
		if (findViewById(error_layout_img_id) != null)
			findViewById(error_layout_img_id).setVisibility(View.GONE);
	}

	private void setScroll()
	{
		mSuperRecyclerView.getViewTreeObserver().addOnScrollChangedListener(() -> {
			// Only while list position 1 is the first visible item does the toolbar fade; example:
			// a threshold of 200 px and a scroll of 100 px give alpha 127, and anything past the
			// threshold is plain white.
			if (mLinearLayoutManager.findFirstVisibleItemPosition() == 1)
			{
				mDistanceY = -mSuperRecyclerView.getChildAt(0).getTop();
				int height = (int) AppConfig.dp2px(getResources(), 40) + TDevice.getStatuBarHeight();
				if (mDistanceY <= height)
				{
					mToolbar.setBackgroundColor(Color.argb((int) ((float) mDistanceY / height * 255), 255, 255, 255));
				} else
				{
					mToolbar.setBackgroundColor(getResources().getColor(R.color.color_white));
				}
			} else
			{
				mToolbar.setBackgroundColor(getResources().getColor(R.color.color_white));
			}
		});
	}

	int mDistanceY;

	@SuppressWarnings("NewApi")
	private void setWebViewImageWidth()
	{
		// Injected script sets each img to max-width 100% and automatic height, so images fit the
		// web view width.
		webView.loadUrl("javascript:(function(){" +
				"var objs = document.getElementsByTagName(" + "'img'" + "); " +
				"for(var i=0;i<objs.length;i++)  " +
				"{" +
				"var img = objs[i];" +
				"       img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
				"}" +
				"})()");
	}


	/**
	 * 初始化评论推荐
	 */
	protected void initCommentRecomment(List<CommentListNewBean> listNewBeans, int comment_count)
	{

	}


	/**
	 * 初始化评论数量和评论数据
	 */
	protected void initComment(List<CommentListNewBean> listNewBeans, int comment_count)
	{
		// The server total is taken only on the first batch, so later counts do not reset the
		// running tally.
		if (CommentCount == 0)
			CommentCount = comment_count;
		List<ColunmNewsListBean> addRecommentData = addRecommentData(listNewBeans);
		mNewsDetaillRecommentAdapter.addCommentData(addRecommentData, loadMorePosition);
		// The marker moves past the new rows so it points at the load-more row again.
		loadMorePosition += addRecommentData.size();
		countComment(addRecommentData.size());
		// Example: 12 comments left after a batch of 5 retitles the row "(12)"; a batch under 5,
		// or none left, removes the row.
		if (CommentCount > 0 && addRecommentData.size() >= 5)
		{
			mNewsDetaillRecommentAdapter.getItem(loadMorePosition).setTitle(String.format("点击查看更多评论(%d)", CommentCount));
			mNewsDetaillRecommentAdapter.notifyItemChanged(loadMorePosition + 1 + mNewsDetaillRecommentAdapter.getHeaderViewCount());
		} else
			notMoreComment();
		// The current play state is replayed so the new rows show which item is playing.
		if (mPlayTtsServices != null && mPlayTtsServices.isPlay())
		{
			onEventMainThread(new AppConstant().setType(9046).setObj1(mPlayTtsServices.getId()).setObj(true));
		}
	}

	protected void delayedWenHight()
	{
		if (webView == null || mNestedScrollViewRight == null)
			return;
		// The sc_txt_id view in the side scroll view gets the same height as the web view.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, webView.getHeight());
		mNestedScrollViewRight.findViewById(R.id.sc_txt_id).setLayoutParams(params);
	}

	protected void delayedComment()
	{
	}

	@Override
	@JavascriptInterface
	public void text(String text)
	{
		// Page text returned by the script is sent straight to read-aloud.
		callToUI(0, text);
		super.text(text);
	}

	@Override
	public void callToUI(int second, String text)
	{
		// Not yet bound means playback waits for onServiceConnected; when bound, JavaScript
		// interface calls come on a non-UI thread, so playTTS is posted to the UI thread.
		this.ttsText = text;
		if (!isband)
			bindServices();
		else runOnUiThread(this::playTTS);
		requestPermissionForAlertWindow();
	}


	ServiceConnection comm = new ServiceConnection()
	{
		@Override
		public void onServiceDisconnected(ComponentName name)
		{
			mPlayTtsServices = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service)
		{
			PlayTtsServices.LocalBinder binder = (PlayTtsServices.LocalBinder) service;
			mPlayTtsServices = binder.getService();
			int id = getIntent().getIntExtra("id", 0);
			// For the same article, playback continues if already playing, otherwise the stored
			// text is played; for another article the stored text replaces it.
			if (mPlayTtsServices.getId() == id)
			{
				if (!StringUtil.isEmptyString(DetailBaseNewsActivity.this.ttsText))
					if (mPlayTtsServices.isPlay())
						startAnimation();
					else playTTS();
			} else
			{
				if (!StringUtil.isEmptyString(DetailBaseNewsActivity.this.ttsText))
				{
					playTTS();
					startAnimation();
				}
			}
			isband = true;
		}
	};

	private void bindServices()
	{
		Intent i = new Intent(this, PlayTtsServices.class);
		// Starting the service as well as binding it keeps it running after this screen unbinds;
		// Android O and later require a foreground start.
		i.putExtra("operation", 10002);
		i.putExtra("isUpdate", true);
		i.putExtra("type", 1);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			startForegroundService(i);
		else
			startService(i);
		// isband is set only when bindService reports success.
		if (bindService(i, comm, BIND_AUTO_CREATE))
			isband = true;
	}

	private void changePlayType()
	{
		if (mPlayTtsServices.isPlay())
			mPlayTtsServices.pauseMusic();
		else
			mPlayTtsServices.resumeMusic();
	}

	private int mPlayPostion = -1;

	protected void playTTS(String text)
	{
		if (mPlayTtsServices != null)
		{
			// The text is played under the type, id and title of the list item at mPlayPostion.
			mPlayTtsServices.playMusic(mNewsDetaillRecommentAdapter.getItem(mPlayPostion).getType(), text, mNewsDetaillRecommentAdapter.getItem(mPlayPostion).getId(), mNewsDetaillRecommentAdapter.getItem(mPlayPostion).getTitle());
			requestPermissionForAlertWindow();
		}
	}

	protected void playTTS()
	{
		if (mPlayTtsServices != null)
		{
			startAnimation();
			int id = getIntent().getIntExtra("id", 0);
			String title = ((TextView) mWebRoot.findViewById(R.id.news_detail_tth_title_id)).getText().toString();
			// type defaults to 2 when the intent lacks it.
			int type = getIntent().getIntExtra("type", 2);
			// Text containing ".mp3" is treated as an audio URL and wrapped in a one-item list;
			// any other text has its HTML stripped and is read aloud.
			if (ttsText.contains(".mp3"))
			{
				Mp3PlayBean mp3PlayBean = new Mp3PlayBean();
				mp3PlayBean.setUrl(ttsText);
				mp3PlayBean.setId(id);
				mp3PlayBean.setTitle(title);
				mp3PlayBean.setType(type);
				List<Mp3PlayBean> mData = new ArrayList<>();
				mData.add(mp3PlayBean);
				mPlayTtsServices.setIsDetail(true);
				mPlayTtsServices.setMp3Data(mData);
				mPlayTtsServices.startMp3(id);
			} else
			{
				mPlayTtsServices.setCurrentid(id);
				mPlayTtsServices.playMusic(type, AppconfigBase.deleteStringHtml(ttsText), getIntent().getIntExtra("id", 0), title);
				mPlayTtsServices.setCurrentid(id);
			}
		}
	}

	protected void startPlay()
	{
		startAnimation();
		if (mPlayTtsServices != null)
			mPlayTtsServices.resumeMusic();
	}

	protected void stopPlay()
	{
		stopAnimation();
		if (mPlayTtsServices != null)
			mPlayTtsServices.pauseMusic();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(AppConstant collect)
	{
		switch (collect.type)
		{
			// 新增评论
			case 9003:
				CommentListNewBean t = (CommentListNewBean) collect.getObj();
				if (t == null) return;
				// Integer.parseInt throws NumberFormatException when channel_article_id is not
				// numeric.
				if (Integer.parseInt(t.channel_article_id) == getIntent().getIntExtra("id", 0))
				{
					int count = mNewsDetaillRecommentAdapter.getItem(0).getCommentCount();
					// The count on the first row is raised only from zero to one.
					if (count == 0)
					{
						mNewsDetaillRecommentAdapter.getItem(0).setCommentCount(count + 1);
						mNewsDetaillRecommentAdapter.notifyItemChanged(mNewsDetaillRecommentAdapter.getHeaderViewCount() + 1);
					}
					ColunmNewsListBean newItem = new ColunmNewsListBean();
					newItem.setGtype(2);
					newItem.setComment(t);
					// The new comment goes in at data index 1, which is list position header count
					// plus two, and the view then jumps to the comments.
					mNewsDetaillRecommentAdapter.mData.add(1, newItem);
					mNewsDetaillRecommentAdapter.notifyItemInserted(mNewsDetaillRecommentAdapter.getHeaderViewCount() + 1 + 1);
					goCommentTop();
				}
				break;
			// 播放状态变化
			case 9046:
				if (mPlayTtsServices != null)
				{
					// obj1 holds the playing article id and obj the play state; playback of any
					// other article resets this page's read icon.
					int id = (int) collect.getObj1();
					boolean isPlay = (boolean) collect.getObj();
					if (id == getIntent().getIntExtra("id", 0))
					{
						if (isPlay) startAnimation();
						else stopAnimation();
					} else
					{
						((ImageView) findView(R.id.news_detail_read_mp3_click_id)).setVisibility(View.VISIBLE);
						mVoisePlayingIcon.setVisibility(View.GONE);
						mVoisePlayingIcon.stop();
					}
					changeRecommendType(id, isPlay, false);
				}
				break;
			// 朗读结束
			case 9047:
				// When reading ends, the service is unbound and the icon is reset.
				if (isband)
				{
					unbindService(comm);
					mPlayTtsServices = null;
					isband = false;
				}
				((ImageView) findView(R.id.news_detail_read_mp3_click_id)).setVisibility(View.VISIBLE);
				mVoisePlayingIcon.setVisibility(View.GONE);
				mVoisePlayingIcon.stop();
				break;
			// 评论点赞
			case 9069:
				if (collect.getObj() != null)
				{
					// The first row whose id matches gets one more like and the liked flag,
					// refreshed with the "comment" payload.
					int mid = (int) collect.getObj();
					for (int i = 0; i < mNewsDetaillRecommentAdapter.getItemCount(); i++)
					{
						if (mid == mNewsDetaillRecommentAdapter.getItem(i).getId())
						{
							mNewsDetaillRecommentAdapter.getItem(i).setLikeCount(mNewsDetaillRecommentAdapter.getItem(i).getLikeCount() + 1);
							mNewsDetaillRecommentAdapter.getItem(i).setCommentLike(true);
							mNewsDetaillRecommentAdapter.notifyItemChanged(i + mNewsDetaillRecommentAdapter.getHeaderViewCount() + 1, "comment");
							break;
						}
					}
				}
				break;
			// 刷新可见范围内该用户的评论
			case 9077:
				int temData = (int) collect.getObj();
				int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
				int LastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
				int offset = mNewsDetaillRecommentAdapter.getHeaderViewCount() + 1;
				// Visible list positions become data indices; example: one header gives offset 2,
				// and positions 3 to 8 give indices 1 to 5, since the upper bound is exclusive.
				for (int i = Math.max(firstVisibleItemPosition - offset, 0); i < Math.min(LastVisibleItemPosition - offset, mNewsDetaillRecommentAdapter.getAllData().size()); i++)
				{
					ColunmNewsListBean item = mNewsDetaillRecommentAdapter.getItem(i);
					if (item.getGtype() == 2)
					{
						if (item.getUser() != null)
						{
							if (item.getUser().getId() == temData)
								mNewsDetaillRecommentAdapter.notifyItemChanged(mNewsDetaillRecommentAdapter.getHeaderViewCount() + i + 1);
						}
					}
				}
				break;
		}
	}

	protected void setPlayInitType(int publishType)
	{
		// Only publishType 1 shows the read button.
		if (publishType == 1)
		{
			findViewById(R.id.news_detail_read_mp3_root_click_id).setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void changTheme()
	{
	}

	protected void addWebView()
	{
		// Both views route through onClick into click.
		mWebRoot.findViewById(R.id.detail_center_top_shape_id).setOnClickListener(this);
		mWebRoot.findViewById(R.id.comment_zan_id).setOnClickListener(this);
	}

	protected void initLikeCount()
	{
		final TextView likeCountTextView = mWebRoot.findViewById(R.id.like_count_id);
		if (webView != null && webView.getTag() != null)
		{
			final ColumnListBean bean = (ColumnListBean) webView.getTag();
			// A like count of zero or less leaves the count view in its current visibility and
			// shows the "点赞" label.
			if (bean.getLikeCount() > 0)
			{
				likeCountTextView.setVisibility(View.VISIBLE);
				likeCountTextView.setText(bean.getLikeCount() + "");
			} else
			{
				likeCountTextView.setText("点赞");
			}
		}
	}

	@Override
	protected void likeAndDeleteCall(int type, boolean isLikeOrDelete)
	{
		// Type 0 swaps the favorite icon and stores the state as the "delete" extra; type 1 raises
		// the shown like count, and text that is not an integer, such as the label, becomes "1".
		if (type == 0)
		{
			setRightIcon(!isLikeOrDelete ? R.drawable.atals_fave_no : R.drawable.atals_fave_yes, "R.drawable.skin_like_bg", findViewById(R.id.comment_sc_icon_id));
			getIntent().putExtra("delete", isLikeOrDelete);
		} else if (type == 1)
		{
			TextView likeCountTextView = mWebRoot.findViewById(R.id.like_count_id);
			likeCountTextView.setVisibility(View.VISIBLE);
			String count = likeCountTextView.getText().toString();
			if (AppconfigBase.isInteger(count))
				likeCountTextView.setText(String.valueOf(Integer.valueOf(count) + 1));
			else
				likeCountTextView.setText("1");
			isGood = true;
			((ImageView) mWebRoot.findViewById(R.id.comment_zan_img_id)).setImageResource(R.mipmap.freely_zan_yes);
		}
		super.likeAndDeleteCall(type, isLikeOrDelete);
	}

	private void requestRearSeeding(int type, int data_id)
	{
	}

	private void playText()
	{
		if (!StringUtil.isEmptyString(ttsText))
			callToUI(-1, ttsText);
		else
			webView.loadUrl("javascript:window.ttnews.text($('.cont').text() || $('.container').text() || $('body').text())");
	}

	private void startAnimation()
	{
		((ImageView) findView(R.id.news_detail_read_mp3_click_id)).setVisibility(View.GONE);
		mVoisePlayingIcon.setVisibility(View.VISIBLE);
		mVoisePlayingIcon.start();
	}

	private void stopAnimation()
	{
		((ImageView) findView(R.id.news_detail_read_mp3_click_id)).setVisibility(View.VISIBLE);
		mVoisePlayingIcon.setVisibility(View.GONE);
		mVoisePlayingIcon.stop();
	}

	@Override
	protected void onDestroy()
	{
		if (mPlayTtsServices != null)
		{
			// Resetting the current id tells the service that no detail page holds it.
			mPlayTtsServices.setCurrentid(-1);
		}
		if (isband)
		{
			unbindService(comm);
			isband = false;
		}
		if (mCountDownHandler != null)
		{
			// Pending countdown posts are cleared before the handler is dropped.
			mCountDownHandler.removeCallbacksAndMessages(null);
			mCountDownHandler = null;
		}
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	protected void setVideoTime(int time)
	{
		if (time > 0 && findViewById(R.id.video_time_root_id) != null)
		{
			findViewById(R.id.video_time_root_id).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.video_time_id)).setText(AppconfigBase.stringForTime(time));
		}
	}

	private Handler mCountDownHandler;
	/**
	 * countRun runs the same integal request that initCountDownHandler makes directly.
	 */
	Runnable countRun = () -> addUserIntegal(getIntent().getIntExtra("id", 0), mNewsType);

	private void initCountDownHandler()
	{
		if (mCountDownHandler == null)
			mCountDownHandler = new Handler();
		addUserIntegal(getIntent().getIntExtra("id", 0), mNewsType);
	}

	@Override
	public void onClick(View v)
	{
		click(v);
	}

	@Override
	public void speed(float velocity)
	{
		// A velocity magnitude above 2000 counts as a fast scroll, but only while not at the
		// bottom.
		if (Math.abs(velocity) > 2000 && !isScrollButtom)
			isFastScroll = true;
	}

	private void changeRecommendType(int currentId, boolean isPlay, boolean data_change)
	{
		// The row whose id matches takes the play state and every other row is cleared; the last
		// row that was playing becomes oldIndex so both rows can be refreshed.
		ArrayList<ColunmNewsListBean> mData = mNewsDetaillRecommentAdapter.getAllData();
		if (mData != null && mData.size() > 0)
		{
			int oldIndex = -1, newIndex = -1;
			boolean flag;
			int size = mData.size();
			for (int i = 0; i < size; i++)
			{
				flag = mData.get(i).isPlayRear();
				if (mData.get(i).getId() == currentId)
				{
					mData.get(i).setPlayRear(isPlay);
					newIndex = i;
				} else
				{
					//原先播放的
					if (flag)
					{
						oldIndex = i;
					}
					mData.get(i).setPlayRear(false);
				}
			}
			// With data_change true, only the flags change and no notify call is made.
			if (data_change)
				return;
			mNewsDetaillRecommentAdapter.setPlayRear(oldIndex, newIndex);
			mNewsDetaillRecommentAdapter.notifyItemChanged(oldIndex + mNewsDetaillRecommentAdapter.getHeaderViewCount() + 1, "melnefen");
			mNewsDetaillRecommentAdapter.notifyItemChanged(newIndex + mNewsDetaillRecommentAdapter.getHeaderViewCount() + 1, "melnefen");
		}
	}

	/**
	 * 请求推荐阅读列表
	 */
	private void requestRecommend()
	{
		// Load-more stays off while the request is in flight.
		mSuperRecyclerView.setLoadMoreEnabled(false);

		// The request uses one fixed identifier string, so the same list is asked for each time.
		BaseTask<RT<NewsListResponse>> task = NewsApplication.getApi().getNewsList(new NewsListRequest("686f8d239ad6120019896374"));
		task.setCallback(new ApiCallback<RT<NewsListResponse>>()
		{
			@Override
			public void onCancel()
			{
			}

			@Override
			public void onError(String message, int code)
			{
				// Callbacks are posted to the main looper because they touch views; an error
				// resets pageIndex so a later load-more can retry.
				new Handler(Looper.getMainLooper()).post(() -> {
					mSuperRecyclerView.completeLoadMore();
					pageIndex = 1;
					mSuperRecyclerView.setLoadMoreEnabled(true);
				});
			}

			@Override
			public void onSuccess(RT<NewsListResponse> data)
			{
				// A null article list returns here and leaves the list unchanged.
				if (data.data.article_list == null)
				{
					return;
				}
				new Handler(Looper.getMainLooper()).post(new Runnable()
				{
					@Override
					public void run()
					{

						List<ColunmNewsListBean> newsList = new ArrayList<>();
						if (data != null && !data.data.article_list.isEmpty())
						{
							for (int i = 0; i < data.data.article_list.size(); i++)
							{
								ColunmNewsListBean bean = new ColunmNewsListBean();
								bean.setType(2);
								if (!data.data.article_list.isEmpty())
								{
									bean.setArticle_id(data.data.article_list.get(i).forumId);
									bean.setMlfId(data.data.article_list.get(i).mlf_id);
									bean.setDescription(data.data.article_list.get(i).doc_title);
									bean.setView((int) data.data.article_list.get(i).read_count);
									bean.setLikeCount((int) data.data.article_list.get(i).like_count);
									String like_count_general = data.data.article_list.get(i).like_count_general;
									// published_at is divided by 1000 and cast to long; example
									// 12345 gives 12.
									bean.setReleaseTime((long) data.data.article_list.get(i).published_at / 1000);
									bean.setTitle(data.data.article_list.get(i).list_title);
									bean.setArticle_url(data.data.article_list.get(i).url);
								}
								// Only the first picture becomes the row image.
								if (!data.data.article_list.get(i).list_pics.isEmpty())
								{
									bean.setFace_1(data.data.article_list.get(i).list_pics.get(0));
								}
								bean.setCommentCount(0);
								bean.setExtend(new NewsListExtendBean());
								newsList.add(bean);
							}
						}
						mSuperRecyclerView.completeLoadMore();
						// A batch smaller than pageSize (10) turns load-more off; a full batch
						// clears the no-more state.
						if (newsList.size() < pageSize)
						{
							mSuperRecyclerView.setLoadMoreEnabled(false);
						} else
						{
							mSuperRecyclerView.setNoMore(false);
						}
						mNewsDetaillRecommentAdapter.addData(newsList);
						// Only the flags of the new rows are updated to show what is playing.
						if (mPlayTtsServices != null && mPlayTtsServices.isPlay())
							changeRecommendType(mPlayTtsServices.getId(), true, true);
						isIsloadMore = false;
						isRefresh = false;
					}
				});
			}
		});
		task.exe();
	}
}

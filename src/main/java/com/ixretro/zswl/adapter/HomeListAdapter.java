/*
 * Binds a list of news items, with native ad objects that can be inserted among them, to rows of
 * one shared layout inside a list view. Each row holds four alternative blocks. getView picks one
 * block from the item's type, top flag and css_id, hides the other three, then fills in titles,
 * source and date, tags and images. Images load through Glide, or through a gray loader when the
 * app-wide gray mode is on. Ad insert positions are kept in mADSet, which getItemViewType and isAd
 * read and which setList clears when it replaces the list.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.NewsContentBean;
import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.StringUtil;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

public class HomeListAdapter extends BaseAdapter {
	/**
	 * getItemViewType returns this for any position recorded in mADSet and TYPE_DATA for the rest.
	 */
	public static final int TYPE_AD = 1;
	static final int TYPE_DATA = 0;
	private Context mContext;
	private List<Object> mList;
	/**
	 * Holds the indexes at which addADToPosition inserted ads, as they were at insertion time;
	 * indexes already in the set are not shifted when a later insert moves items.
	 */
	private TreeSet mADSet;
	static final int TYPE_COUNT = TYPE_AD + 1;
	private int width;
	/**
	 * Shows the default news picture while a non-gray Glide load is in progress.
	 */
	RequestOptions options1;
	RoundedCorners roundedCorners1;

	/**
	 * Keeps the caller's list object itself, so later changes to it show up here; ad positions
	 * start empty.
	 */
	public HomeListAdapter(Context mContext, List mlist) {
		this.mContext = mContext;
		mList=mlist;
		mADSet = new TreeSet();


		options1 = new RequestOptions()
				.placeholder(R.drawable.bg2_news_item_default);

	}

	/**
	 * Swaps in a new list and forgets every recorded ad position; the list view redraws only after
	 * notifyDataSetChanged is called.
	 */
	public void setList(List mlist) {
		this.mList = mlist;
		mADSet = new TreeSet();
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	/**
	 * Inserts the ad at position, shifting later items down by one, and records position in
	 * mADSet. A position equal to the size appends; a negative position or one past the size is
	 * ignored and nothing is recorded. Example: with 5 items, position 2 puts the ad at index 2
	 * and moves the former index 2 item to index 3, while position 7 does nothing.
	 */
	public void addADToPosition(int position, NativeADDataRef data) {
		Log.d("HOME_TEST", ">>addADToPosition----" + position + "----");
		int j = mList.size();
		if (position >= 0 && position < j) {
			mList.add(position, data);
			mADSet.add(position);
		} else {
			if (position == j) {
				mList.add(data);
				mADSet.add(position);

			}
		}
	}

	/**
	 * True only for indexes recorded by addADToPosition since the last setList or construction.
	 */
	public boolean isAd(int position) {
		return mADSet.contains(position);
	}

	@Override
	public int getItemViewType(int position) {
		if (mADSet.contains(position)) {
			return TYPE_AD;
		}
		return TYPE_DATA;
	}

	/**
	 * Hands out the adapter's own list object, so edits made through it change what the adapter
	 * shows.
	 */
	public List<Object> getAdapterData() {
		return mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when an ad is inserted before
		// it.
		return position;
	}
	@Override
	public int getViewTypeCount() {
		// Two view types, TYPE_DATA and TYPE_AD, matching TYPE_COUNT; both types are inflated from
		// the same layout below.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		int type = getItemViewType(position);
		ViewHolder holder;
		// A new holder is built when there is no view to reuse, or when the reused view carries no
		// holder tag. Otherwise the holder saved in the tag is reused, so each view lookup below
		// runs once per inflated view.
		if (convertView == null || convertView.getTag() == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.first_news_item, null);
			holder.item1 = (RelativeLayout) convertView.findViewById(R.id.item1);
			holder.item2 = (RelativeLayout) convertView.findViewById(R.id.item2);
			holder.item3 = (RelativeLayout) convertView.findViewById(R.id.item3);
			holder.item4 = (RelativeLayout) convertView.findViewById(R.id.item4);

			holder.item1_img1 = (ImageView) convertView.findViewById(R.id.item1_img1);
			holder.item1_img2 = (ImageView) convertView.findViewById(R.id.item1_img2);
			holder.item1_img3 = (ImageView) convertView.findViewById(R.id.item1_img3);
			holder.item2_img = (ImageView) convertView.findViewById(R.id.item2_imgView);
			holder.item3_img = (ImageView) convertView.findViewById(R.id.item3_imgView);
			holder.item3_video_play = (ImageView) convertView.findViewById(R.id.item3_video_play);

			holder.item1_title = (TextView) convertView.findViewById(R.id.item1_title);
			holder.item2_title = (TextView) convertView.findViewById(R.id.item2_title);
			holder.item3_title = (TextView) convertView.findViewById(R.id.item3_title);

			holder.item1_time = (TextView) convertView.findViewById(R.id.item1_time);
			holder.item2_time = (TextView) convertView.findViewById(R.id.item2_time);
			holder.item2_video_time = (TextView) convertView.findViewById(R.id.item2_video_time);
			holder.item3_time = (TextView) convertView.findViewById(R.id.item3_time);
			holder.item3_video_time = (TextView) convertView.findViewById(R.id.item3_video_time);

			holder.item1_tag1 = (TextView) convertView.findViewById(R.id.item1_tag1);
			holder.item1_tag2 = (TextView) convertView.findViewById(R.id.item1_tag2);
			holder.item2_tag1 = (TextView) convertView.findViewById(R.id.item2_tag1);
			holder.item2_tag2 = (TextView) convertView.findViewById(R.id.item2_tag2);
			holder.item3_tag1 = (TextView) convertView.findViewById(R.id.item3_tag1);
			holder.item3_tag2 = (TextView) convertView.findViewById(R.id.item3_tag2);

			// Gray-mode tag styling is set only here, when the view is created, so a recycled view
			// keeps the styling it got at creation.
			if (DataModule.appSetting.grayMode) {
				// 灰色模式下的标签样式
				holder.item1_tag1.setBackgroundResource(R.drawable.tag_news_item_gray_bg);
				holder.item1_tag1.setTextColor(mContext.getResources().getColor(R.color.newsItemTagRed_Gray));

				holder.item1_tag2.setBackgroundResource(R.drawable.tag_news_item_gray_bg);
				holder.item1_tag2.setTextColor(mContext.getResources().getColor(R.color.newsItemTagRed_Gray));


				holder.item2_tag1.setBackgroundResource(R.drawable.tag_news_item_gray_bg);
				holder.item2_tag1.setTextColor(mContext.getResources().getColor(R.color.newsItemTagRed_Gray));

				holder.item2_tag2.setBackgroundResource(R.drawable.tag_news_item_gray_bg);
				holder.item2_tag2.setTextColor(mContext.getResources().getColor(R.color.newsItemTagRed_Gray));

				holder.item3_tag1.setBackgroundResource(R.drawable.tag_news_item_gray_bg);
				holder.item3_tag1.setTextColor(mContext.getResources().getColor(R.color.newsItemTagRed_Gray));

				holder.item3_tag2.setBackgroundResource(R.drawable.tag_news_item_gray_bg);
				holder.item3_tag2.setTextColor(mContext.getResources().getColor(R.color.newsItemTagRed_Gray));
			}

			holder.item1_clicks = (TextView) convertView.findViewById(R.id.item1_clicks);
			holder.item2_clicks = (TextView) convertView.findViewById(R.id.item2_clicks);
			holder.item3_clicks = (TextView) convertView.findViewById(R.id.item3_clicks);

			holder.img_zhuan = (ImageView) convertView.findViewById(R.id.img_zhuan);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The item3 image is resized on every bind to the full display width, with height at
		// 557/984 of it; for a 1080 pixel display that is 1080 * 557 / 984 = 611 pixels after
		// integer division.
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		int W = wm.getDefaultDisplay().getWidth();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.item3_img.getLayoutParams();
		params.width = W;
		params.height = W * 557 / 984;
		holder.item3_img.setLayoutParams(params);
		// The font is loaded from the app assets on each bind and applied to all three title
		// views.
		Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/fzssjw.ttf");
		holder.item1_title.setTypeface(typeFace);
		holder.item2_title.setTypeface(typeFace);
		holder.item3_title.setTypeface(typeFace);


		// Items that are not NewsContentBean, such as ads inserted by addADToPosition, throw
		// ClassCastException at the cast; the catch returns the view without binding it. A publish
		// time that is not numeric throws NumberFormatException from Long.valueOf, which this
		// catch does not handle.
		try {
			NewsContentBean newsListBean = (NewsContentBean) mList.get(position);

			Log.e("时间9999", "" + newsListBean.getPublish_time());

			// Items of type topic get 7 when the top flag is 1 and 6 otherwise; any other type
			// uses css_id. A topic with is_top 1 picks the banner block, and a non-topic with
			// css_id 3 picks the three-picture block. A value with no matching case leaves the row
			// as it was last bound.
			int istyle = StringUtil.StrTrim(newsListBean.getType()).equals("topic") ? (StringUtil.StrTrimInt(newsListBean.getIs_top()) == 1 ? 7 : 6) : newsListBean.getCss_id();
			switch (istyle) {
				// Style 0 shows a single picture beside the text, in block item2.
				case 0:
					holder.item1.setVisibility(View.GONE);
					holder.item2.setVisibility(View.VISIBLE);
					holder.item3.setVisibility(View.GONE);
					holder.item4.setVisibility(View.GONE);

					if (DataModule.appSetting.grayMode) {
						MyUtils.glideLoadGrayImage(mContext, holder.item2_img, newsListBean.getIndex_pic(), R.drawable.bg2_news_item_default);
					} else {
						Glide.with(mContext).load(newsListBean.getIndex_pic()).apply(options1).into(holder.item2_img);

					}
					holder.item2_img.setVisibility(View.VISIBLE);
					holder.item2_title.setText(newsListBean.getTitle());
					// Appending the text 000 to the seconds value turns it into milliseconds for
					// timeStamp2Date; the year-month-day date follows the trimmed source and two
					// spaces.
					holder.item2_time.setText(StringUtil.StrTrim(newsListBean.getSource()) + "  " + timeStamp2Date(Long.valueOf(newsListBean.getPublish_time() + "000"), "yyyy-MM-dd"));
					RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) holder.item2_img.getLayoutParams();
					imageParams.width = MyUtils.dip2px(mContext, 125);
					// The picture is 125 dp wide with height at 84/125 of the width; at a width of
					// 375 pixels the height is 375 * 84 / 125 = 252.
					imageParams.height = (imageParams.width * 84) / 125;           // 保持一定比例
					holder.item2_img.setLayoutParams(imageParams);
					holder.item2_clicks.setVisibility(View.GONE);
					// Tag1 marks top items and tag2 marks hot items. Each is set in both
					// directions because a recycled row may carry the previous item's visibility.
					if (StringUtil.StrTrimInt(newsListBean.getIs_top()) == 1) {
						holder.item2_tag1.setVisibility(View.VISIBLE);
					} else {
						holder.item2_tag1.setVisibility(View.GONE);
					}

					if (StringUtil.StrTrimInt(newsListBean.getIs_hot()) == 1) {
						holder.item2_tag2.setVisibility(View.VISIBLE);
					} else {
						holder.item2_tag2.setVisibility(View.GONE);
					}
					break;
				// Style 3 shows up to three pictures in block item1.
				case 3:
					holder.item1.setVisibility(View.VISIBLE);
					holder.item2.setVisibility(View.GONE);
					holder.item3.setVisibility(View.GONE);
					holder.item4.setVisibility(View.GONE);
					// Fills only as many image views as there are pictures. All three are
					// cleared first, so with 0, 1 or 2 pictures the image views not filled
					// stay empty. Pictures past the third are ignored.
					Glide.with(mContext).clear(holder.item1_img1);
					Glide.with(mContext).clear(holder.item1_img2);
					Glide.with(mContext).clear(holder.item1_img3);
					// Each picture URL is the picture's host followed directly by its filename,
					// with nothing inserted between them.
					if (newsListBean.getIndex_pics().size() == 1) {
						String url1 = newsListBean.getIndex_pics().get(0).getHost() + newsListBean.getIndex_pics().get(0).getFilename();
						if (DataModule.appSetting.grayMode) {
							MyUtils.glideLoadGrayImage(mContext, holder.item1_img1, url1, R.drawable.bg2_news_item_default);
						} else {
							Glide.with(mContext).load(url1).into(holder.item1_img1);
						}

					}
					if (newsListBean.getIndex_pics().size() == 2) {
						String url1 = newsListBean.getIndex_pics().get(0).getHost() + newsListBean.getIndex_pics().get(0).getFilename();
						if (DataModule.appSetting.grayMode) {
							MyUtils.glideLoadGrayImage(mContext, holder.item1_img1, url1, R.drawable.bg2_news_item_default);
						} else {
							Glide.with(mContext).load(url1).into(holder.item1_img1);
						}
						String url2 = newsListBean.getIndex_pics().get(1).getHost() + newsListBean.getIndex_pics().get(1).getFilename();
						if (DataModule.appSetting.grayMode) {
							MyUtils.glideLoadGrayImage(mContext, holder.item1_img2, url2, R.drawable.bg2_news_item_default);
						} else {
							Glide.with(mContext).load(url2).into(holder.item1_img2);
						}
					}
					if (newsListBean.getIndex_pics().size() == 3 || newsListBean.getIndex_pics().size() > 3) {
						String url1 = newsListBean.getIndex_pics().get(0).getHost() + newsListBean.getIndex_pics().get(0).getFilename();
						if (DataModule.appSetting.grayMode) {
							MyUtils.glideLoadGrayImage(mContext, holder.item1_img1, url1, R.drawable.bg2_news_item_default);
						} else {
							Glide.with(mContext).load(url1).into(holder.item1_img1);
						}
						String url2 = newsListBean.getIndex_pics().get(1).getHost() + newsListBean.getIndex_pics().get(1).getFilename();
						if (DataModule.appSetting.grayMode) {
							MyUtils.glideLoadGrayImage(mContext, holder.item1_img2, url2, R.drawable.bg2_news_item_default);
						} else {
							Glide.with(mContext).load(url2).into(holder.item1_img2);
						}
						String url3 = newsListBean.getIndex_pics().get(2).getHost() + newsListBean.getIndex_pics().get(2).getFilename();
						if (DataModule.appSetting.grayMode) {
							MyUtils.glideLoadGrayImage(mContext, holder.item1_img3, url3, R.drawable.bg2_news_item_default);
						} else {
							Glide.with(mContext).load(url3).into(holder.item1_img3);
						}
					}


					if (StringUtil.StrTrimInt(newsListBean.getIs_top()) == 1) {
						holder.item1_tag1.setVisibility(View.VISIBLE);
					} else {
						holder.item1_tag1.setVisibility(View.GONE);
					}

					if (StringUtil.StrTrimInt(newsListBean.getIs_hot()) == 1) {
						holder.item1_tag2.setVisibility(View.VISIBLE);
					} else {
						holder.item1_tag2.setVisibility(View.GONE);
					}
					int screeWidth = MyUtils.getScreenWidth(mContext);
					int mode = MyUtils.dp2px(12, mContext);
					int interval = MyUtils.dp2px(2, mContext);
					// The three pictures share the screen width minus 12 dp on each side and two 2
					// dp gaps. If dp2px gives 36 and 6 on a 1080 pixel screen, each is (1080 - 72
					// - 12) / 3 = 332 wide and 332 * 84 / 125 = 223 high.
					int itemWidth = (screeWidth - mode * 2 - interval * 2) / 3;
					int itemHeight = itemWidth * 84 / 125;
					LinearLayout.LayoutParams img1Params = (LinearLayout.LayoutParams) holder.item1_img1.getLayoutParams();
					img1Params.width = itemWidth;
					img1Params.height = itemHeight;
					holder.item1_img1.setLayoutParams(img1Params);


					LinearLayout.LayoutParams img2Params = (LinearLayout.LayoutParams) holder.item1_img2.getLayoutParams();
					img2Params.width = itemWidth;
					img2Params.height = itemHeight;
					// Only the second and third pictures get the left gap, so three pictures plus
					// two gaps fill the row.
					img2Params.leftMargin = interval;
					holder.item1_img2.setLayoutParams(img2Params);


					LinearLayout.LayoutParams img3Params = (LinearLayout.LayoutParams) holder.item1_img3.getLayoutParams();
					img3Params.width = itemWidth;
					img3Params.height = itemHeight;
					img3Params.leftMargin = interval;
					holder.item1_img3.setLayoutParams(img3Params);

					Log.e("99999999", newsListBean.toString());
					holder.item1_title.setText(newsListBean.getTitle());

					holder.item1_time.setText(StringUtil.StrTrim(newsListBean.getSource()) + "  " + timeStamp2Date(Long.valueOf(newsListBean.getPublish_time() + "000"), "yyyy-MM-dd"));
					break;
				// Style 1 is a text-only row in block item3 with its image hidden.
				case 1:
					holder.item1.setVisibility(View.GONE);
					holder.item2.setVisibility(View.GONE);
					holder.item3.setVisibility(View.VISIBLE);
					holder.item4.setVisibility(View.GONE);
					holder.item3_img.setVisibility(View.GONE);
					holder.item3_title.setText(newsListBean.getTitle());
					holder.item3_time.setText(StringUtil.StrTrim(newsListBean.getSource()) + "  " + timeStamp2Date(Long.valueOf(newsListBean.getPublish_time() + "000"), "yyyy-MM-dd"));
					if (StringUtil.StrTrimInt(newsListBean.getIs_top()) == 1) {
						holder.item3_tag1.setVisibility(View.VISIBLE);
					} else {
						holder.item3_tag1.setVisibility(View.GONE);
					}

					if (StringUtil.StrTrimInt(newsListBean.getIs_hot()) == 1) {
						holder.item3_tag2.setVisibility(View.VISIBLE);
					} else {
						holder.item3_tag2.setVisibility(View.GONE);
					}
					break;
				// Style 6, chosen for topics that are not on top, uses block item3 with its
				// full-width image shown.
				case 6:
					holder.item1.setVisibility(View.GONE);
					holder.item2.setVisibility(View.GONE);
					holder.item3.setVisibility(View.VISIBLE);
					holder.item4.setVisibility(View.GONE);
					holder.item3_img.setVisibility(View.VISIBLE);
					Log.e("333333333", "istop" + newsListBean.toString());
					if (DataModule.appSetting.grayMode) {
						MyUtils.glideLoadGrayImage(mContext, holder.item3_img, newsListBean.getIndex_pic(), R.drawable.bg2_news_item_default);
					} else {
						Glide.with(mContext).load(newsListBean.getIndex_pic()).apply(options1).into(holder.item3_img);
					}

					holder.item3_title.setText(newsListBean.getTitle());
					holder.item3_time.setText(StringUtil.StrTrim(newsListBean.getSource()) + "  " + timeStamp2Date(Long.valueOf(newsListBean.getPublish_time() + "000"), "yyyy-MM-dd"));
					if (StringUtil.StrTrimInt(newsListBean.getIs_top()) == 1) {
						holder.item3_tag1.setVisibility(View.VISIBLE);
					} else {
						holder.item3_tag1.setVisibility(View.GONE);
					}

					if (StringUtil.StrTrimInt(newsListBean.getIs_hot()) == 1) {
						holder.item3_tag2.setVisibility(View.VISIBLE);
					} else {
						holder.item3_tag2.setVisibility(View.GONE);
					}
					break;
				// Style 7, chosen for topics on top, is a banner image alone in block item4; no
				// title, date or tags are set.
				case 7:
					holder.item1.setVisibility(View.GONE);
					holder.item2.setVisibility(View.GONE);
					holder.item3.setVisibility(View.GONE);
					holder.item4.setVisibility(View.VISIBLE);
					RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) holder.img_zhuan.getLayoutParams();
					int pading = MyUtils.dip2px(mContext, 16);
					int extraBottomPadding = MyUtils.dip2px(mContext, 5);
					bannerParams.width = W - 2 * pading;
					// The banner is the display width minus 16 dp on both sides, with height at
					// 115/380 of that width; margins are 16 dp all round plus 5 dp extra at the
					// bottom. With 48 and 15 pixels on a 1080 pixel display this gives width 984,
					// height 984 * 115 / 380 = 297 and bottom margin 63.
					bannerParams.height = bannerParams.width * 115 / 380;
					bannerParams.setMargins(pading, pading, pading, pading + extraBottomPadding);
					holder.img_zhuan.setLayoutParams(bannerParams);
					if (DataModule.appSetting.grayMode) {
						MyUtils.glideLoadGrayImage(mContext, holder.img_zhuan, newsListBean.getIndex_pic(), R.drawable.bg2_news_item_default);
					} else {
						Glide.with(mContext).load(newsListBean.getIndex_pic()).apply(options1).into(holder.img_zhuan);
					}

					break;
			}


		} catch (ClassCastException e) {

		}

		// The same view is returned whether binding finished or stopped at the cast.
		return convertView;
	}

	/**
	 *
	 * @param timestamp
	 *            传入的时间戳
	 * @param format
	 *            要转换的时间格式如：
	 *            <ul>
	 *            <li>yyyy-MM-dd HH:mm:ss 年-月-日 时-分-秒</li>
	 *            <li>yyyy-MM-dd HH:mm 年-月-日 时-分</li>
	 *            <li>yyyy-MM-dd HH 年-月-日 时</li>
	 *            <li>yyyy-MM-dd 年-月-日</li>
	 *            <li>yyyy-MM 年-月</li>
	 *            <li>yyyy 年</li>
	 *            </ul>
	 * @return 返回时间字符串
	 */
	public static String timeStamp2Date(long timestamp, String format) {
		// A null or empty format falls back to the full date-and-time pattern.
		if (format == null || format.isEmpty()) {
			format = "yyyy-MM-dd HH:mm:ss";
		}
		// A new SimpleDateFormat is made per call and formats in the device's default time zone
		// and locale.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date timedate = new Date(timestamp);
		return sdf.format(timedate);
	}
	/**
	 * Holds the views found once per inflated row so getView can rebind without searching the
	 * layout again. The four RelativeLayouts are the alternative blocks, of which one is shown at
	 * a time.
	 */
	private class ViewHolder {
		RelativeLayout item1;
		RelativeLayout item2;
		RelativeLayout item3;
		RelativeLayout item4;
		ImageView item1_img1;
		ImageView item1_img2;
		ImageView item1_img3;
		ImageView item2_img;
		ImageView item3_img;
		ImageView img_zhuan;
		ImageView item3_video_play;
		TextView item1_title;
		TextView item2_title;
		TextView item3_title;

		TextView item1_time;
		TextView item2_time;
		TextView item2_video_time;
		TextView item3_time;
		TextView item3_video_time;

		TextView item1_tag1;
		TextView item1_tag2;
		TextView item2_tag1;
		TextView item2_tag2;
		TextView item3_tag1;
		TextView item3_tag2;

		TextView item1_clicks;
		TextView item2_clicks;
		TextView item3_clicks;
	}
}

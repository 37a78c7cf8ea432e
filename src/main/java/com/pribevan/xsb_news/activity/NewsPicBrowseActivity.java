/*
 * Full-screen image browser with save and share buttons. initIntent reads the image list, the
 * starting path and the button flags. initView turns the images into pages, opens the starting
 * page and sets a result holding two lists: the paths viewed (checkedList) and the paths saved
 * (savedList). onPageSelected and hasSaved add to those lists without duplicates. The share button
 * opens NewPicShareDialog for the current page's path.
 */
package com.pribevan.xsb_news.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevan.adapter.BasePagerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.databinding.NewPicShareLayoutBinding;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//图片浏览器
public class NewsPicBrowseActivity extends NewsDetailPhotoActivity<NewsDetailPresenter> {
	@BindView(R2.id.img_save)
	ImageView img_save;
	@BindView(R2.id.img_shared)
	ImageView img_shared;
	List<String> data;

	/**
	 * -1, the value before the intent is read, shows the save button. Any other value from
	 * STRING_SAVE_IMG_KEY hides it.
	 */
	int isShowSave = -1;
	boolean isShowShare = true;

	private String pos;
	/**
	 * Result-intent key for the paths the user paged through, the starting path included.
	 */
	public static final String checkedListKey = "checkedList";//选中列表Key
	/**
	 * Result-intent key for the paths reported through hasSaved.
	 */
	public static final String savedListKey = "savedList";//已保存列表key
	ArrayList<String> checkedList;
	ArrayList<String> savedList;

	@Override
	protected boolean useNewStyle() {
		return false;
	}

	private String allImg;

	@Override
	public boolean isUploadReadTime() {
		return false;
	}

	@Override
	public boolean needUploadReadTime() {
		return false;
	}

	@Override
	public boolean isisNewsPhotoStatusDark() {
		return false;
	}

	@Override
	public void initView(NewsDetailPresenter presenter) {
		// Both lists must exist before initIntent, which adds the starting path to checkedList.
		checkedList = new ArrayList<>();
		savedList = new ArrayList<>();
		isNewsPhotoStatusDark = isisNewsPhotoStatusDark();
		StatusBarUtils.setScreenFull(this, true);
		initIntent();

		if (allImg != null) {
			// Removes every "HEADER:" marker, then splits on "@:@". For example,
			// "HEADER:a.jpg@:@b.jpg" becomes ["a.jpg", "b.jpg"], a fixed-size list.
			allImg = allImg.replaceAll("HEADER:", "");
			data = Arrays.asList(allImg.split("@:@"));
		} else data = (List<String>) getIntent().getStringArrayListExtra("STRING_ARRAY_LIST_KEY");

		if (mvp_photo != null) {
			mvp_photo.setAdapter(new BasePagerAdapter<String>(data, R.layout.news_item_news_detail_photo) {
				@Override
				protected void initViewData(View convertView, String o, int pos) {
					//设置背景颜色
					if (!isisNewsPhotoStatusDark())
						convertView.setBackgroundColor(getResources().getColor(R.color.color_img_bg_line));

					initAdapterImageView(convertView, o);
				}
			});
			// The listener is told the page count so it can track the current position.
			addOnPageChangeListener(null, data.size());
			setOnDragListener();
			if (mvp_photo != null)
				mvp_photo.setCurrentItem(data.indexOf(pos));
			Intent i = new Intent();
			i.putStringArrayListExtra(checkedListKey, checkedList);
			i.putStringArrayListExtra(savedListKey, savedList);
			// -1 is Activity.RESULT_OK. The result carries both tracking lists.
			setResult(-1, i);
		}

		if (img_save != null) {
			Utils.setVisibilityIfChanged(img_save, isShowSave == -1 ? View.VISIBLE : View.GONE);
			img_save.setImageResource(isNewsPhotoStatusDark ? R.drawable.app_navigation_icon_save_white : R.drawable.app_navigation_icon_save_dark);
			img_save.setOnClickListener(this);
		}
		if (img_shared != null) {
			Utils.setVisibilityIfChanged(img_shared, !isShowShare ? View.GONE : View.VISIBLE);
			img_shared.setImageResource(isNewsPhotoStatusDark ? R.drawable.app_navigation_icon_share_white : R.drawable.app_navigation_icon_share_newsphoto);
			img_shared.setOnClickListener(this);
		}
	}

	/**
	 * Reads the launch extras. A missing STRING_SAVE_SHARE_IMG_KEY defaults to showing share.
	 */
	private void initIntent() {
		allImg = JumpUtils.getString("STRING_ARRAY_KEY", getIntent());
		pos = JumpUtils.getString("STRING_KEY", getIntent());
		if (!checkedList.contains(pos)) checkedList.add(pos);
		color_8 = getResources().getColor(R.color.white);
		isShowSave = JumpUtils.getInt("STRING_SAVE_IMG_KEY", getIntent());
		isShowShare = getIntent().getBooleanExtra("STRING_SAVE_SHARE_IMG_KEY", true);
		initTitleAndBottom(1.0f);
	}

	@Override
	public void disMissTitle() {
		// Dismissing the title bar closes the browser.
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_save) {
			// Save goes through the parent's right-click handling with action code 3.
			onRightClick(v, 3);
		} else if (v.getId() == R.id.img_shared) {
			new NewPicShareDialog(getCurrentSavePath()).show();
		}

	}

	/**
	 * Returns the path on the visible page, or null when the pager or its adapter is missing.
	 */
	@Override
	public String getCurrentSavePath() {
		if (mvp_photo == null) return null;
		BasePagerAdapter adapter = (BasePagerAdapter) mvp_photo.getAdapter();

		return adapter != null ? (String) adapter.getData().get(mvp_photo.getCurrentItem()) : null;
	}

	@Override
	public void hasSaved(String savePath) {
		// Keeps savedList free of duplicates.
		if (!savedList.contains(savePath))
			savedList.add(savePath);
	}

	@Override
	public void onPageSelected(int position) {
		// Out-of-range positions are ignored. Each path is counted as viewed only once.
		if (position >= 0 && position < Utils.sizeOf(data)) {
			String path = data.get(position);
			if (!checkedList.contains(path)) checkedList.add(path);
		}
	}

	/**
	 * 分享当前图片：底部弹出平台列表（new_pic_share_layout），点选后把图片分享到该平台
	 */
	class NewPicShareDialog extends Dialog {
		/**
		 * Share targets in display order. Their count also sets the grid's column count, so all
		 * five fit on one row.
		 */
		private final PlatformType[] platforms = {PlatformType.WEIXIN, PlatformType.WEIXIN_CIRCLE, PlatformType.QQ, PlatformType.QZONE, PlatformType.SINA};

		NewPicShareDialog(final String imagePath) {
			super(NewsPicBrowseActivity.this);
			NewPicShareLayoutBinding binding = NewPicShareLayoutBinding.inflate(getLayoutInflater());
			setContentView(binding.getRoot());
			binding.cancelBtn.setOnClickListener(v -> dismiss());
			binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), platforms.length));
			binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
				@NonNull
				@Override
				public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
					TextView item = new TextView(parent.getContext());
					item.setGravity(Gravity.CENTER);
					// 24 px of vertical padding per item, with the text centered.
					item.setPadding(0, 24, 0, 24);
					return new RecyclerView.ViewHolder(item) {
					};
				}

				@Override
				public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
					final PlatformType platform = platforms[position];
					((TextView) holder.itemView).setText(platform.getName());
					holder.itemView.setOnClickListener(v -> {
						dismiss();
						// The dialog always closes. A share starts only when a path exists.
						if (imagePath != null)
							UMengToolsInit.shareImagePlatformType(NewsPicBrowseActivity.this, platform, imagePath, null, null);
					});
				}

				@Override
				public int getItemCount() {
					return platforms.length;
				}
			});
			// Places the dialog at the bottom, at full width and with its height set by its
			// content.
			Window window = getWindow();
			if (window != null) {
				window.setGravity(Gravity.BOTTOM);
				window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
		}
	}
}

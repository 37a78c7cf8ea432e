/*
 * Builds the service tab: a header banner, a grid of service links and a stack of category
 * sections, each with its own grid. initView finds the views and sizes the banner. initData then
 * reads childView and mContext, so it relies on initView having run first. It starts three
 * separate GET requests whose callbacks fill the banner, the top grid and the sections, and it
 * also applies the optional remote logo, the navbar background and gray mode. A tapped cell's URL
 * goes first to gotoSpecialSchema, and only unhandled URLs open WebViewPagerActivity. The
 * remaining callbacks handle the login result, camera permission and QR scan results.
 */
package com.ixretro.zswl.fagment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.WebViewPagerActivity;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.bean.AttenModel;
import com.ixretro.zswl.bean.BaseBean;
import com.ixretro.zswl.bean.LifeModel;
import com.ixretro.zswl.bean.ServiceCategoryBean;
import com.ixretro.zswl.bean.ServiceItemBean;
import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.net.APIConstants;
import com.ixretro.zswl.userstat.UserStat;
import com.ixretro.zswl.utils.CircleTransform;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.Utils;
import com.ixretro.zswl.utils.WebViewUtils;
import com.squareup.picasso.Picasso;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

public class ServiceFragment extends BaseFragment implements AdapterView.OnItemClickListener, EasyPermissions.PermissionCallbacks {

	/**
	 * Auto-play is toggled in onResume and onPause, but images are only set once getLifeImages
	 * succeeds.
	 */
	private Banner banner;
	private GridView mLifeGv;
	private List<String> headImges;
	private LifeModel firstNewsListBean;
	/**
	 * Backs the top grid and is also indexed by onItemClick, so both see the same positions;
	 * getLifeGv appends to it rather than replacing it.
	 */
	private List<ServiceItemBean> mLists = new ArrayList<>();
	/**
	 * Set to the hosting activity in initView; request callbacks, adapters and toasts all use it.
	 */
	private Context mContext;
	mGvAdapter adapter;
	/**
	 * Root view kept from initView so initData and setViewStyles can look up the logo and navbar
	 * views later.
	 */
	private View childView;
	/**
	 * Receives one inflated section per category from setupCategoryList, in response order.
	 */
	private LinearLayout ll_item_list;
	private ImageView white_bar;
	private Typeface _typeface;

	@Override
	protected int getContentLayoutRes() {
		return R.layout.fragment_life;
	}

	@Override
	protected void initData() {
		Log.v(APIConstants.LOG_TAG, "initData");
		getLifeImages();
		getLifeGv();
		loadCategoryList();
		// With a remote logo the view stays invisible until Glide delivers the bitmap, so it
		// appears only once the image is ready.
		if(DataModule.appSetting.logoUrl.length() > 0){
			final ImageView imgView = childView.findViewById(R.id.logo);
			if(imgView != null) {
				imgView.setVisibility(View.INVISIBLE);
			}
			Glide.with(getActivity()).asBitmap().load(DataModule.appSetting.logoUrl).into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
					//bitmap是Glide加载出来的图片,直接setImageBitmap即可
					imgView.setImageBitmap(resource);
					imgView.setVisibility(View.VISIBLE);
				}
			});
		}else if(DataModule.appSetting.grayMode){
			ImageView imgView = childView.findViewById(R.id.logo);
			if(imgView != null) {
				imgView.setImageBitmap(MyUtils.bitmap2GrayWithAlpha(BitmapFactory.decodeResource(getResources(),R.drawable.navbar_logo)));
			}
		}
		// This touches only an iv_section_logo in the fragment's own layout; icons in inflated
		// sections get gray mode in setupCategoryList.
		if(DataModule.appSetting.grayMode){
			ImageView imgView = childView.findViewById(R.id.iv_section_logo);
			if(imgView != null) {
				imgView.setImageBitmap(MyUtils.bitmap2GrayWithAlpha(BitmapFactory.decodeResource(getResources(),R.drawable.service_icon)));
			}
		}
		// The navbar background is swapped for the downloaded bitmap; setViewStyles sizes
		// navbar_bg under the same non-empty check.
		if(DataModule.appSetting.navbarBgUrl.length() > 0){
			final View navbar_bg = childView.findViewById(R.id.navbar_bg);
			if(navbar_bg != null) {
				Glide.with(getActivity()).asBitmap().load(DataModule.appSetting.navbarBgUrl).into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
						//把加载出来的图片设为导航栏背景
						if(resource != null) {
							navbar_bg.setBackground(new BitmapDrawable(resource));
						}
					}
				});
			}
		}
	}

	@Override
	protected void initView(View view) {
		Log.v(APIConstants.LOG_TAG, "initView");
		mContext = getActivity();
		this.childView = view;
		this.white_bar = (ImageView) childView.findViewById(R.id.white_bar);
		TextView title_name = (TextView) view.findViewById(R.id.title_name);
		title_name.setText("服务");
		view.findViewById(R.id.title_back).setVisibility(View.GONE);
		banner = (Banner) view.findViewById(R.id.life_arl);
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) banner.getLayoutParams(); //取控件banner当前的布局参数
		linearParams.width = width;// 控件的宽强制设成屏幕宽度
		// Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 400 px,
		// and 720 px gives 288000 / 1080 = 266 px.
		linearParams.height = width * 400 / 1080;// 控件的高按400:1080的比例设置
		banner.setLayoutParams(linearParams); //使设置好的布局参数应用到控件banner

		mLifeGv = (GridView) view.findViewById(R.id.life_gridView);
		TextView tv_service = view.findViewById(R.id.tv_service);
		// The top grid uses this fragment's onItemClick; the section grids get their own listener
		// in setupCategoryList.
		mLifeGv.setOnItemClickListener(this);
		ll_item_list = (LinearLayout) view.findViewById(R.id.layout_item_list);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause so the banner does not keep cycling while the tab is off screen.
		banner.startAutoPlay();
		Log.v(APIConstants.LOG_TAG, "onResume");
	}

	@Override
	public void onPause() {
		super.onPause();
		banner.stopAutoPlay();
		Log.v(APIConstants.LOG_TAG, "onPause");
	}

	/**
	 * Called from the loadCategoryList callback. Each category is inflated into a section with a
	 * title, an icon and a grid of its links, and the section is appended to ll_item_list without
	 * clearing what is already there.
	 */
	protected void setupCategoryList(List<ServiceCategoryBean> list){
		for(int i = 0; i < list.size(); i++) {
			ServiceCategoryBean item = list.get(i);
			Log.d(APIConstants.LOG_TAG, item.getName());
			View layoutView = LayoutInflater.from(mContext).inflate(R.layout.layout_service_section, null);
			GridView gv = layoutView.findViewById(R.id.service_item_gridview);
			// The tag holds the same list given to the adapter below, so the clicked position i
			// indexes the same bean the cell shows.
			gv.setTag(item.getLinks());
			gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					List<ServiceItemBean> mLists ;
					if(adapterView.getTag() != null){
						mLists = (List<ServiceItemBean>) adapterView.getTag();
						Log.d(APIConstants.LOG_TAG, "cont="+mLists.size());
						String url = mLists.get(i).getUrl();
						// Sinaweibo and alipays links end here and are not counted by UserStat;
						// only web view openings are.
						if(gotoSpecialSchema(url) == true){
							return;
						}
						Intent it = new Intent(mContext, WebViewPagerActivity.class);
						it.putExtra("url", url);
						it.putExtra("title", mLists.get(i).getTitle());
						startActivity(it);
						UserStat.sendEventStat(mLists.get(i).getTitle());
					}
					else{
						Log.d(APIConstants.LOG_TAG, "null");
					}

				}
			});
			gv.setAdapter(new mGvAdapter(item.getLinks()));
			TextView tvTitle = layoutView.findViewById(R.id.tv_service_title);
			ImageView ivLogo = layoutView.findViewById(R.id.iv_section_logo);
			tvTitle.setText(item.getName());
			Log.v(APIConstants.LOG_TAG, "*****" + item.getImage_url());
			// Section icons follow gray mode the same way banner images do.
			if(DataModule.appSetting.grayMode) {
				MyUtils.glideLoadGrayImage(getActivity(),ivLogo,item.getImage_url());
			}else{
				Glide.with(getActivity()).load(item.getImage_url()).into(ivLogo);
			}
			ll_item_list.addView(layoutView);
		}
	}

	/**
	 * Unlike getLifeGv, this request always carries the token key, even when the stored token is
	 * empty.
	 */
	protected void loadCategoryList(){

		String url = "https://cms-api.example/api/links/categories?site_id=8&parent_id=49&page_size=30&page=1&token=";

		Log.d(APIConstants.LOG_TAG, url);
		// The token is appended after the log line, so the logged URL never contains it.
		url += PreferencesUtil.getToken(mContext);
		RequestParams params = new RequestParams(url);
		x.http().get(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				if (StringUtil.isEmpty(result)) {
					Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
					return;
				}
				Log.d(APIConstants.LOG_TAG,result);
				BaseBean<List<ServiceCategoryBean>> resultBean = new Gson().fromJson(result, new TypeToken<BaseBean<List<ServiceCategoryBean>>>() {
				}.getType());
				// The getActivity check skips building sections when the fragment has detached
				// before the response arrived; non-200 codes leave the list empty.
				if (resultBean.getStatus_code() == 200 && getActivity() != null) {
					Log.d(APIConstants.LOG_TAG,"data count="+resultBean.getData().size());
					setupCategoryList(resultBean.getData());
				}
			}

			// Failures and cancellations are ignored, so the screen just shows no sections.
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});


	}

	private void getLifeGv() {

		String url;
		String token = PreferencesUtil.getToken(mContext);
		String requestPath = "https://cms-api.example" + "/api/links?site_id=8&category_id=49&page_size=20&page=1";
		// The token parameter is added only for a non-empty token; for example, an empty token
		// yields a URL ending in page=1.
		if(token.length() > 0){
			requestPath += ("&token=" + token);
		}
		url = requestPath;
		RequestParams params = new RequestParams(url);
		x.http().get(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				if (StringUtil.isEmpty(result)) {
					Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
					return;
				}
				BaseBean<List<ServiceItemBean>> resultBean = new Gson().fromJson(result, new TypeToken<BaseBean<List<ServiceItemBean>>>() {
				}.getType());
				// Nothing is shown when parsing yields no object.
				if(resultBean == null){
					return;
				}
				if (resultBean.getStatus_code() == 200) {
					// The new adapter wraps mLists itself, so the grid cells and onItemClick index
					// the same list.
					mLists.addAll(resultBean.getData());
					adapter = new mGvAdapter(mLists);
					mLifeGv.setAdapter(adapter);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	/**
	 * The banner is fed a single image: the category's cover URL.
	 */
	private void getLifeImages() {
		//请求服务滚动图
		String url = "https://cms-api.example/api/categories/info?id=49";
		RequestParams params = new RequestParams(url);
		x.http().get(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				if (StringUtil.isEmpty(result)) {
					Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
					return;
				}
				AttenModel gsonModel = new Gson().fromJson(result, AttenModel.class);

				if (gsonModel.getStatus_code() == 200) {
					headImges = new ArrayList<>();
					String img = gsonModel.getData().getCover_url();
					headImges.add(img);
					banner.setBannerStyle(1);
					// The banner calls GlideImageLoader for each entry in headImges.
					banner.setImageLoader(new GlideImageLoader());
					banner.setImages(headImges);
					banner.setGrayMode(DataModule.appSetting.grayMode);
					banner.isAutoPlay(true);
					// 3000 ms between pages while auto-play is on.
					banner.setDelayTime(3000);
					banner.setIndicatorGravity(7);
					//滚动图设置内容后开始播放
					banner.start();
				}

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});

	}

	/**
	 * The path is cast to String in gray mode, which holds because headImges only ever contains
	 * strings.
	 */
	public class GlideImageLoader extends ImageLoader {

		@Override
		public void displayImage(Context context, Object path, ImageView imageView) {


			if(DataModule.appSetting.grayMode) {
				MyUtils.glideLoadGrayImage(context,imageView,(String)path);
			}else{
				Glide.with(context).load(path).into(imageView);
			}

		}
	}

	private boolean gotoSpecialSchema(String url){
		// 微博、支付宝链接交给对应的应用打开
		Log.d(APIConstants.LOG_TAG,"url="+url);
		// Weibo links are started directly; with no installed app to handle the scheme they are
		// dropped silently.
		if (url.startsWith("sinaweibo://")) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setData(Uri.parse(url));
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
			}
			return true;
		}
		else if (url.startsWith("alipays://")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Alipay links are launched only if at least one activity resolves the intent;
			// otherwise they are consumed without any feedback.
			List<ResolveInfo> acs = getActivity().getPackageManager().queryIntentActivities(intent, 0);
			if(acs.size() > 0) {
				// A negative request code means no result is expected back from the launched
				// activity.
				getActivity().startActivityIfNeeded(intent, -1);
			}
			return true;
		}

		return false;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Positions past the end of mLists are ignored instead of throwing.
		if (i >= mLists.size()) {
			return;
		}
		String url = mLists.get(i).getUrl();
		if(gotoSpecialSchema(url) == true){
			return;
		}
		// Ordinary links open in WebViewPagerActivity with url and title extras, and a stat event
		// named after the title is sent afterwards.
		Intent it = new Intent(mContext, WebViewPagerActivity.class);
		it.putExtra("url", url);
		it.putExtra("title", mLists.get(i).getTitle());
		startActivity(it);
		UserStat.sendEventStat(mLists.get(i).getTitle());
	}



	/**
	 * Renders a list of ServiceItemBean as icon-plus-title cells. It keeps the list it is given by
	 * reference, so it always reads the caller's current contents.
	 */
	private class mGvAdapter extends BaseAdapter {
		private List<ServiceItemBean> _list=null;

		public mGvAdapter(List<ServiceItemBean>  list) {
			_list=list;
		}
		@Override
		public int getCount() {
			return _list.size();
		}

		@Override
		public Object getItem(int i) {
			return i;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View contentview, ViewGroup viewGroup) {
			ViewHolder holder;
			// Rows are recycled, and only a fresh row inflates the layout and caches its two child
			// views in a ViewHolder tag.
			if(null == contentview) {
				contentview = LayoutInflater.from(mContext).inflate(R.layout.life_gv_item, null);
				holder = new ViewHolder();
				holder.gvImage = (ImageView) contentview.findViewById(R.id.gv_item_iv);
				holder.gvTitle = (TextView) contentview.findViewById(R.id.gv_item_tv);
				contentview.setTag(holder);
			}else
				holder = (ViewHolder) contentview.getTag();
			// 设置资源
			String imgUrl = _list.get(i).getImage_url();

			// With an empty URL the recycled row's icon is cleared.
			if (StringUtil.isNotEmpty(imgUrl)) {
				if(DataModule.appSetting.grayMode) {
					// Gray mode goes through the Glide helper; otherwise Picasso loads the icon
					// with CircleTransform.
					MyUtils.glideLoadGrayImage(mContext,holder.gvImage,imgUrl,true);
				}else {
					Picasso.with(mContext).load(imgUrl).transform(new CircleTransform()).into(holder.gvImage);
				}
			} else {
				// A recycled row may still have a pending request from either library for its
				// previous item, so both are cancelled before clearing. Otherwise a late result
				// could land on this row.
				Picasso.with(mContext).cancelRequest(holder.gvImage);
				Glide.with(mContext).clear(holder.gvImage);
				holder.gvImage.setImageDrawable(null);
			}

			holder.gvTitle.setText(""+_list.get(i).getTitle());
			return contentview;
		}

		private class ViewHolder {
			ImageView gvImage;
			TextView gvTitle;
		}

	}

	@Override
	protected void setViewStyles() {
		Log.v(APIConstants.LOG_TAG, "setViewStyles");
		if (Build.VERSION.SDK_INT >= 21) {
			int statusBarHeight = 0;
			int resourceID = getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (resourceID > 0) {
				// Reads the system status_bar_height dimension when it exists.
				statusBarHeight = getResources().getDimensionPixelSize(resourceID);
			} else { //如果没有获取到状态栏高度，则直接给10dp
				statusBarHeight = Utils.dip2px(childView.getContext(), 10);
			}

			LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) white_bar.getLayoutParams(); //取控件white_bar当前的布局参数
			linearParams.height = statusBarHeight;// 控件的高强制设成状态栏高度
			white_bar.setLayoutParams(linearParams); //使设置好的布局参数应用到控件white_bar

			if(DataModule.appSetting.navbarBgUrl.length() > 0) {
				// The navbar background spans the status bar plus dip2px(50). For example, a 72 px
				// status bar plus a dip2px result of 150 gives 222 px.
				int height = statusBarHeight + Utils.dip2px(childView.getContext(), 50);
				View nBg = childView.findViewById(R.id.navbar_bg);
				linearParams = (LinearLayout.LayoutParams) nBg.getLayoutParams(); //取控件navbar_bg当前的布局参数
				linearParams.height = height;// 控件的高设成状态栏高度加50dp
				nBg.setLayoutParams(linearParams);
			}

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cookies set through WebViewUtils are removed when the fragment is destroyed.
		WebViewUtils.removeCookie(mContext);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// Request code 11 is the login screen started from JavascriptInterface. Whatever the
		// result code, a stored token triggers a cookie sync afterwards.
		if(requestCode == 11 && !PreferencesUtil.getToken(mContext).isEmpty()){
			WebViewUtils.synCookies(mContext,"http://portal.example");
		}
		// Scan results arrive here. A successful decode posts the text to nhandler, and a failed
		// decode shows a toast.
		if (resultCode == Activity.RESULT_OK && requestCode ==  WebViewUtils.CAMERREQUESTCODE) {
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle == null) {
					return;
				}
				if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
					String result = bundle.getString(CodeUtils.RESULT_STRING);
					Message msg = nhandler.obtainMessage();
					msg.obj = result;
					nhandler.sendMessage(msg);
				} else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
					Toast.makeText(mContext, "解析二维码失败", Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	private void toCaptureActivity() {
		// Starts the scanner with an empty bundle; its result comes back to onActivityResult under
		// CAMERREQUESTCODE.
		Intent intent = new Intent(mContext, CaptureActivity.class);
		Bundle bundle = new Bundle();
		intent.putExtras(bundle);
		startActivityForResult(intent, WebViewUtils.CAMERREQUESTCODE);
	}

	/**
	 * Receives the decoded scan text posted by onActivityResult, on the looper of the thread that
	 * created the fragment.
	 */
	Handler nhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			String result = (String)msg.obj;
		}
	};

	@Override

	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){

		// EasyPermissions sorts the outcome into onPermissionsGranted or onPermissionsDenied
		// below.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

	}

	@Override

	public void onPermissionsGranted(int requestCode, List<String> list) {

		// CAMERRESULTCODE is the request code used by businessJudgment, so a grant resumes the
		// scan it asked for.
		if (requestCode == WebViewUtils.CAMERRESULTCODE) {

			toCaptureActivity();

		}

	}

	@Override

	public void onPermissionsDenied(int requestCode, List<String> list) {

		// A denial only tells the user to enable the permission by hand; no new request is made.
		if (requestCode == WebViewUtils.CAMERRESULTCODE) {

			Toast.makeText(mContext, "请手动打开权限", Toast.LENGTH_LONG).show();

		}

	}

	/**
	 * Methods marked with the webkit JavascriptInterface annotation can be called from page
	 * script. Type "1" starts a QR scan and asks for permissions first if needed, so the scanner
	 * opens from onPermissionsGranted. Type "2" opens login for request code 11. Other values do
	 * nothing.
	 */
	private class JavascriptInterface{
		@android.webkit.JavascriptInterface
		public void businessJudgment(String type){
			switch (type){
				case "1":
					if (!EasyPermissions.hasPermissions(mContext, WebViewUtils.perms)) {
						ServiceFragment.this.requestPermissions(WebViewUtils.perms, WebViewUtils.CAMERRESULTCODE);
						return;
					}
					toCaptureActivity();
					break;
				case "2":
					Intent loginOrRegister=new Intent(mContext, LoginOrRegisterActivity.class);
					startActivityForResult(loginOrRegister,11);
					break;
			}
		}
	}
}

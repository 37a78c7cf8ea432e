/*
 * Shows a banner image above a grid of link entries; tapping an entry opens it in the in-app web
 * view or, for some URL schemes, in an external app. BaseFragment.onCreateView calls initView,
 * setViewStyles and initData in that order, so the views found in initView exist when the
 * status-bar sizing and the two network requests run. getLifeGv fills mLists, and both the grid
 * adapter and onItemClick read from it. getLifeImages builds the banner from a single cover image,
 * and DataModule.appSetting supplies the downloaded logo, the navbar background and gray mode. The
 * other methods carry camera-permission results, QR-scan results and the login result back through
 * onActivityResult.
 */
package com.ixretro.zswl.fagment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.WebViewPagerActivity;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.bean.AttenModel;
import com.ixretro.zswl.bean.LifeModel;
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
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The fragment is its own grid click listener, set in initView. The EasyPermissions callbacks
 * handle the camera permissions that the JavaScript bridge asks for.
 */
public class AttentionFragment extends BaseFragment implements AdapterView.OnItemClickListener, EasyPermissions.PermissionCallbacks {

    private Typeface _typeface;
    private GridView attention_gridView;
    private Context mContext;
    /**
     * Holds the grid's data, shared by AttenAdapter and onItemClick; each successful getLifeGv
     * response replaces its contents in place.
     */
    private List<LifeModel.DataBean> mLists = new ArrayList();
    private AttenAdapter adapter;
    private Banner banner;
    /**
     * Rebuilt on each successful getLifeGetImages response to hold exactly one cover URL.
     */
    private List<String> headImges;
    private LifeModel firstNewsListBean;
    private ImageView white_bar;
    /**
     * childView is the content root saved by initView so later setup steps can look up views;
     * loadingView is only looked up.
     */
    private View childView,loadingView;


    /**
     * Layout that BaseFragment inflates into its child container.
     */
    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_attention;
    }

    /**
     * Runs after initView, so white_bar and childView are already set; on versions before Lollipop
     * nothing is resized.
     */
    @Override
    protected void setViewStyles() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


            // Looks up the platform status bar height by resource name; an id of 0 means it was
            // not found, and a 10dp height is used instead.
            final int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");

            int height = 0;
            if (resourceId > 0) {
                // 根据资源ID获取响应的尺寸值
                height = getResources().getDimensionPixelSize(resourceId);
            } else {
                height = Utils.dip2px(childView.getContext(), 10);
            }


            // The white bar serves as a spacer the height of the status bar; its parent must be a
            // LinearLayout or this cast fails.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) white_bar.getLayoutParams();
            layoutParams.height = height;
            white_bar.setLayoutParams(layoutParams);


            // When a navbar background image is set, the background view is made tall enough to
            // cover the status bar plus a 50dp bar beneath it.
            if (DataModule.appSetting.navbarBgUrl.length() > 0) {

                int totalH = height + Utils.dip2px(childView.getContext(), 50);
                View navbar_bg = childView.findViewById(R.id.navbar_bg);
                layoutParams = (LinearLayout.LayoutParams) navbar_bg.getLayoutParams();
                layoutParams.height = totalH;
                navbar_bg.setLayoutParams(layoutParams);


            }
        }
    }

    /**
     * Called first during view creation; setViewStyles and initData depend on the childView and
     * white_bar fields set here.
     */
    @Override
    protected void initView(View childView) {


        mContext = getActivity();
        this.childView = childView;
        white_bar = childView.findViewById(R.id.white_bar);
        TextView title_name = childView.findViewById(R.id.title_name);
        title_name.setText("关注");


        childView.findViewById(R.id.title_back).setVisibility(View.GONE);
        banner = childView.findViewById(R.id.life_arl);
        attention_gridView = childView.findViewById(R.id.attention_gridView);

        // banner按屏幕宽度、1080:400的比例显示
        WindowManager wm = (WindowManager) mContext
            .getSystemService(Context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.width = width;
        // Multiplying before dividing keeps integer precision: a 1080px-wide screen gives 400px,
        // and 720px gives 288000/1080 = 266px.
        layoutParams.height = 400 * width / 1080;
        banner.setLayoutParams(layoutParams);


        loadingView = childView.findViewById(R.id.loadingView);
        final TextView textView = childView.findViewById(R.id.tv_guan);

        attention_gridView.setOnItemClickListener(this);


    }


    /**
     * Receives the QR-scan text posted from onActivityResult, on the looper of the thread that
     * builds the fragment.
     */
    Handler nhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = (String) msg.obj;
        }
    };

    /**
     * Both requests start without waiting on each other, and their callbacks fill the grid and the
     * banner independently, in whatever order the responses arrive.
     */
    @Override
    protected void initData() {
        //网络数据
        getLifeGv();
        getLifeImages();


        // A configured logo URL takes precedence over gray mode: the logo stays invisible until
        // its download arrives, and the bundled logo is grayed only when no URL is set.
        if (DataModule.appSetting.logoUrl.length() > 0) {
            final ImageView  imgView = childView.findViewById(R.id.logo);
            if (null != imgView) {
                imgView.setVisibility(View.INVISIBLE);
            }

            // If the download fails, onResourceReady never runs and the logo stays invisible.
            Glide.with(this.getActivity()).asBitmap().load(DataModule.appSetting.logoUrl).into(new SimpleTarget <Bitmap> () {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition <? super Bitmap> transition) {

                    imgView.setImageBitmap(resource);
                    imgView.setVisibility(View.VISIBLE);
                }
            });

        } else if (DataModule.appSetting.grayMode) {
            ImageView imgView = childView.findViewById(R.id.logo);
            if (null != imgView) {
                imgView.setImageBitmap(MyUtils.bitmap2GrayWithAlpha(BitmapFactory.decodeResource(getResources(),
                    R.drawable.navbar_logo)));
            }
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to the icon's own minimum size first.
        if (DataModule.appSetting.grayMode) {
            final TextView textView = childView.findViewById(R.id.tv_guan);
            if(null != textView){
                Drawable nav_up=mContext.getResources().getDrawable(R.drawable.focus_icon_gray);
                nav_up.setBounds( 0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                textView.setCompoundDrawables(nav_up, null,null, null);
            }


        }

        if (DataModule.appSetting.navbarBgUrl.length() > 0) {
            final View navbar_bg = childView.findViewById(R.id.navbar_bg);
            if(null != navbar_bg){

                // The background is replaced only once the bitmap arrives; until then the layout's
                // own background shows.
                Glide.with(this.getActivity()).asBitmap().load(DataModule.appSetting.navbarBgUrl).into(new SimpleTarget <Bitmap> () {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition <? super Bitmap> transition) {

                        if(null != resource){
                            navbar_bg.setBackground(new BitmapDrawable(resource));
                        }
                    }
                });

            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play runs only while the fragment is resumed, and onPause stops it again.
        banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    /**
     * Asks for the first page of up to 20 link entries, adding the saved token to the query only
     * when one is stored.
     */
    private void getLifeGv() {
        RequestParams requestParams;
        String token = PreferencesUtil.getToken(mContext);
        if(token.length() > 0){
            requestParams = new RequestParams("https://ncrm.ixretro.com/api/links?site_id=8&category_id=33&page_size=20&page=1&token=" + token);
        }
        else{
            requestParams = new RequestParams("https://ncrm.ixretro.com/api/links?site_id=8&category_id=33&page_size=20&page=1");
        }

        x.http().get(requestParams, new Callback.CommonCallback <String> () {
            @Override
            public void onSuccess(String result) {


                if (StringUtil.isEmpty(result)) {
                    Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    return;
                }

                Gson gson = new Gson();
                // fromJson returns null for a body that holds no JSON value; that case is dropped
                // without a message.
                LifeModel bean = gson.fromJson(result, LifeModel.class);
                if (bean == null) {
                    return;
                }
                if (bean.getStatus_code() == 200) {

                    // The list is cleared before new entries are added, so running this again does
                    // not duplicate them. A non-200 status or a null body from the
                    // server leaves the grid empty. Request errors show a network error message.
                    mLists.clear();
                    mLists.addAll(bean.getData());
                    // A fresh adapter is set on each success, which makes the grid rebuild from
                    // the refreshed list.
                    adapter = new AttenAdapter();
                    attention_gridView.setAdapter(adapter);


                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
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
     * Fetches the category's info and shows its cover URL as the banner's only image. Errors and
     * non-200 statuses leave the banner unstarted and show no message.
     */
    private void getLifeImages() {
        RequestParams requestParams = new RequestParams("https://ncrm.ixretro.com/api/categories/info?id=33");
        x.http().get(requestParams, new Callback.CommonCallback <String> () {
            @Override
            public void onSuccess(String result) {


                if (StringUtil.isEmpty(result)) {
                    Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.d(APIConstants.LOG_TAG, result);
                Gson gson = new Gson();
                AttenModel bean = gson.fromJson(result, AttenModel.class);
                if (bean == null) {
                    Log.d(APIConstants.LOG_TAG, result);
                    return;
                }
                if (bean.getStatus_code() == 200) {
                    // Every banner setting is applied before start() is called; gray mode is
                    // passed to the banner and is also checked again in GlideImageLoader.
                    headImges = new ArrayList<>();
                    String imgUrl = bean.getData().getCover_url();
                    Log.d(APIConstants.LOG_TAG, imgUrl);
                    headImges.add(imgUrl);
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    banner.setImageLoader(new GlideImageLoader());
                    banner.setImages(headImges);
                    banner.setGrayMode(DataModule.appSetting.grayMode);
                    banner.isAutoPlay(true);
                    banner.setDelayTime(3000);

                    banner.setIndicatorGravity(BannerConfig.RIGHT);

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
     * The banner calls this for each image; path is a URL string taken from headImges, which is
     * why the gray branch casts it back to String.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (DataModule.appSetting.grayMode) {
                MyUtils.glideLoadGrayImage(context, imageView, (String) path);
            } else {
                Glide.with(context).load(path).into(imageView);
            }
        }
    }

    /**
     * Returns true when the URL belongs to an external app scheme, so the caller skips the web
     * view. A weibo link is launched directly. An alipays link is launched only if some activity
     * resolves it, but true is returned either way.
     */
    private boolean gotoSpecialSchema(String raurl) {
        if (raurl.startsWith("sinaweibo://")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse(raurl));
            startActivity(intent);
            return true;
        } else if (raurl.startsWith("alipays://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(raurl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (getActivity().getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                // A negative request code means the launched activity sends no result back.
                getActivity().startActivityIfNeeded(intent, -1);
                return true;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * Ignores positions at or past the list size: the adapter pads an odd-length list with one
     * blank cell, so with 5 entries a tap on cell 5 does nothing.
     */
    @Override
    public void onItemClick(AdapterView <?> parent, View view, int position, long id) {
        if (position >= mLists.size()) {
            return;
        }
        String raurl = mLists.get(position).getUrl();

        if (gotoSpecialSchema(raurl)) {
            return;
        }
        // Other URLs open in WebViewPagerActivity with the entry's title, and the same title is
        // sent as a usage event after the launch.
        Intent intent = new Intent(mContext, WebViewPagerActivity.class);
        intent.putExtra("url", raurl);
        intent.putExtra("title", mLists.get(position).getTitle());
        startActivity(intent);
        UserStat.sendEventStat(mLists.get(position).getTitle());

    }

    @Override

    public void onDestroy() {
        super.onDestroy();
        // Clears web view cookies when the fragment is destroyed; onActivityResult syncs them
        // again after a login.
        WebViewUtils.removeCookie(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 11 is the request code the JavaScript bridge uses to open the login screen. Cookies are
        // synced whenever a token is saved, whatever resultCode the login returned.
        if (requestCode == 11) {
            // 同步cookie
            if (!PreferencesUtil.getToken(mContext).isEmpty()) {
                WebViewUtils.synCookies(mContext, "http://zsnc.nctv.net.cn");
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == WebViewUtils.CAMERREQUESTCODE) {
            if (data != null) {

                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }

                // RESULT_TYPE separates a decoded code, whose text is posted to nhandler, from a
                // failed decode, which shows a toast; any other value does nothing.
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

    /**
     * Opens the scanner with an empty extras bundle; its result comes back to onActivityResult
     * under CAMERREQUESTCODE.
     */
    private void toCaptureActivity() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        Bundle bundle = new Bundle();

        intent.putExtras(bundle);


        startActivityForResult(intent, WebViewUtils.CAMERREQUESTCODE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List <String> perms) {

        // CAMERRESULTCODE is the request code the bridge uses when asking for WebViewUtils.perms,
        // so granting them continues straight on to the scanner.
        if (requestCode == WebViewUtils.CAMERRESULTCODE) {
            toCaptureActivity();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List <String> perms) {
        if (requestCode == WebViewUtils.CAMERRESULTCODE) {

            Toast.makeText(mContext, "请手动打开权限", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * 供js调用Android native
     */
    private class JavascriptInterface {
        /**
         * Type "1" opens the QR scanner, first asking for any missing permissions, and type "2"
         * opens login with request code 11; other values are ignored. A null type throws, since a
         * switch on a String dereferences it.
         */
        @android.webkit.JavascriptInterface
        public void businessJudgment(String type) {

            switch (type) {
                case "1":
                    if (EasyPermissions.hasPermissions(mContext, WebViewUtils.perms)) {
                        toCaptureActivity();
                    } else {
                        AttentionFragment.this.requestPermissions(WebViewUtils.perms, WebViewUtils.CAMERRESULTCODE);
                    }
                    break;

                case "2":
                    Intent intent = new Intent(mContext, LoginOrRegisterActivity.class);
                    startActivityForResult(intent, 11);
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Grid adapter over mLists: item and id are just the position, and each cell's views are
     * cached in an AttenHolder stored as its tag.
     */
    private class AttenAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Pads an odd-length list to an even cell count so the last row is filled, e.g. 5
            // entries report 6 cells.
            if (mLists.size() % 2 != 0) {
                return mLists.size() + 1;
            } else {
                return mLists.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AttenHolder attenHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.life_atten_item, null);
                attenHolder = new AttenHolder();
                attenHolder.gvImage = convertView.findViewById(R.id.image);
                attenHolder.gvTitle = convertView.findViewById(R.id.tv_bo);
                attenHolder.view = convertView.findViewById(R.id.line);
                convertView.setTag(attenHolder);
            } else {
                attenHolder = (AttenHolder) convertView.getTag();
            }
            // position2 is the data index. For the padding cell (position == size) it points at
            // the last entry, so the lookups below stay in range while that cell's image and title
            // are hidden.
            int position2 = position;
            if (position == mLists.size()) {
                position2 = position - 1;
                attenHolder.gvImage.setVisibility(View.INVISIBLE);
                attenHolder.gvTitle.setVisibility(View.INVISIBLE);
            } else {
                attenHolder.gvImage.setVisibility(View.VISIBLE);
                attenHolder.gvTitle.setVisibility(View.VISIBLE);
            }
            String url = mLists.get(position2).getImage_url();


            // The divider line is hidden on even positions and shown on odd ones, which in a
            // two-column grid means only the right-hand cells have it.
            if (position % 2 == 0) {
                attenHolder.view.setVisibility(View.GONE);
            } else {
                attenHolder.view.setVisibility(View.VISIBLE);
            }

            // A recycled view with an empty URL has its previous image cleared.
            if (StringUtil.isNotEmpty(url)) {
                if (DataModule.appSetting.grayMode) {
                    // Gray mode loads through the project's gray Glide helper; otherwise Picasso
                    // loads the image cropped to a circle.
                    MyUtils.glideLoadGrayImage(mContext, attenHolder.gvImage, url, true);
                } else {


                    Picasso.with(mContext).load(url).transform(new CircleTransform())
                        .into(attenHolder.gvImage);
                }

            } else {
                Picasso.with(mContext).cancelRequest(attenHolder.gvImage);
                Glide.with(mContext).clear(attenHolder.gvImage);
                attenHolder.gvImage.setImageDrawable(null);
            }

            attenHolder.gvTitle.setText(mLists.get(position2).getTitle() + "");
            return convertView;
        }

    }

    /**
     * Cached views for one mGvAdapter cell, stored as the cell's tag.
     */
    private class ViewHolder {
        ImageView gvImage;
        TextView gvTitle;

    }

    /**
     * A simpler grid adapter using the life_gv_item layout: one cell per entry, with no padding
     * cell, divider or gray mode.
     */
    private class mGvAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mLists.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.life_gv_item, null);
                mHolder = new ViewHolder();
                mHolder.gvImage = convertView.findViewById(R.id.gv_item_iv);
                mHolder.gvTitle = convertView.findViewById(R.id.gv_item_tv);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }

            String url = mLists.get(position).getImage_url();
            if (StringUtil.isNotEmpty(url)) {
                // Loads the entry's image cropped to a circle; an empty URL starts no request.
                Picasso.with(mContext).load(url).transform(new CircleTransform())
                    .into(mHolder.gvImage);
            }

            mHolder.gvTitle.setText(mLists.get(position).getTitle() + "");
            return convertView;
        }

    }

    /**
     * Cached views for one AttenAdapter cell; view is the divider line whose visibility depends on
     * the column.
     */
    private class AttenHolder {
        ImageView gvImage;
        View view;
        TextView gvTitle;

    }


}

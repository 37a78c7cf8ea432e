/*
 * Builds the video section's tab pager after two network calls that run in a fixed order. initView
 * sets up the title bar, logo and navbar background from DataModule.appSetting, then calls
 * loadVideoColumnInfo. That call picks the first tab's column, and its success and error paths
 * both go on to loadLocalLiveProfile. The profile's title decides whether a city-live tab is
 * added, and both outcomes of that call reach initUI. initUI builds the fragment list and
 * titleList in matching order, binds the adapter and indicator, and sets _columnLoadFinished so a
 * jumpColumn request held until then is applied.
 */
package com.ixretro.zswl.live.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.adapter.LiveViewPagerAdapter;
import com.ixretro.zswl.bean.ClummBean;
import com.ixretro.zswl.bean.HomeNewsListBean;
import com.ixretro.zswl.bean.LocalLiveProfileRespBean;
import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.fagment.BaseFragment;
import com.ixretro.zswl.net.APIConstants;
import com.ixretro.zswl.net.HttpUtils;
import com.ixretro.zswl.pager.NewsPager;
import com.ixretro.zswl.userstat.UserStat;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.Utils;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LiveMainFragment extends BaseFragment {

    @ViewInject(R.id.vp_content)
    private ViewPager mViewPager;

    @ViewInject(R.id.first_tpd)
    private TabPageIndicator mFirstTpd;
    /**
     * Only initUI fills this list; it clears it first, so each initUI call rebuilds the titles.
     */
    public List<String> titleList = new ArrayList<>();
    private LiveViewPagerAdapter adapter;
    private int pos = 0;
    private TitleSelectListener listener;
    private int poss = -1;

    @ViewInject(R.id.white_bar)
    private ImageView white_bar;

    /**
     * Column for the first tab: initView sets a default named 视频 with is_link 0, a non-empty
     * server list replaces it with its first entry, and initUI reads its name, is_link and link.
     */
    private ClummBean _videoColumnBean = null;

    public void getSelectListener(TitleSelectListener listener) {
        this.listener = listener;
    }

    public interface TitleSelectListener {
        void setClick(int pos);
    }

    private ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        NewsPager showPager;

        @Override
        public void onPageSelected(int i) {
            // pos tracks the selected index; onActivityResult can also overwrite it without
            // changing the visible tab.
            pos = i;
            String str = titleList.get(i);
            mViewPager.setOffscreenPageLimit(pos);
            UserStat.sendEventStat(str);
        }
    };

    Map<ClummBean, NewsPager> pagers = new HashMap<>();
    private boolean isFirst = false;
    private HomeNewsListBean homeNewsListBean;

    private View childView;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_main_live;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView(View view) {
        // Injection must run first, because the @ViewInject fields such as mFirstTpd and
        // loadingView are used below and in loadVideoColumnInfo.
        x.view().inject(this, view);
        isFirst = false;
        // Resets the load flag on every view creation, so jumps wait for the new tabs;
        // _jumpColumnIndex is not reset, so a pending request survives to the rebuilt tabs.
        _columnLoadFinished = false;
        childView = view;
        white_bar = view.findViewById(R.id.white_bar);
        TextView titleView = view.findViewById(R.id.title_name);
        titleView.setText("视频");

        View backView = view.findViewById(R.id.title_back);
        backView.setVisibility(View.GONE);

        // The indicator stays hidden until initUI has tabs to show.
        mFirstTpd.setVisibility(View.GONE);
        mFirstTpd.setGrayMode(DataModule.appSetting.grayMode);


        _videoColumnBean = new ClummBean();
        _videoColumnBean.setName("视频");
        _videoColumnBean.setIs_link(0);

        loadVideoColumnInfo();


        // The logo stays invisible until Glide delivers the remote bitmap, and stays invisible if
        // that load never completes.
        if (DataModule.appSetting.logoUrl.length() > 0) {
            final ImageView imgView = (ImageView) view.findViewById(R.id.logo);
            if (imgView != null)
                imgView.setVisibility(View.INVISIBLE);
            Glide.with(getActivity())
                    .asBitmap()
                    .load(DataModule.appSetting.logoUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            imgView.setImageBitmap(resource);
                            imgView.setVisibility(View.VISIBLE);
                        }
                    });
        } else {
            // With no remote logo, gray mode replaces the logo with a gray copy of the bundled
            // navbar_logo drawable.
            if (DataModule.appSetting.grayMode) {
                ImageView logoView = (ImageView) view.findViewById(R.id.logo);
                if (logoView != null) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.navbar_logo);
                    logoView.setImageBitmap(MyUtils.bitmap2GrayWithAlpha(bitmap));
                }
            }
        }

        if (DataModule.appSetting.navbarBgUrl.length() > 0) {
            final View navbar_bg = view.findViewById(R.id.navbar_bg);
            if (navbar_bg != null) {
                Glide.with(getActivity())
                        .asBitmap()
                        .load(DataModule.appSetting.navbarBgUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (resource != null) {
                                    navbar_bg.setBackground(new BitmapDrawable(resource));
                                }
                            }
                        });
            }
        }

    }

    @ViewInject(R.id.loadingView)
    private View loadingView;



    @ViewInject(R.id.loadingFailedView)
    private View loadingFailedView;

    private BroadCastFragment broadCastFragment;

    /**
     * loadingView is shown here and hidden only in loadLocalLiveProfile's callbacks, so it covers
     * both requests.
     */
    private void loadVideoColumnInfo() {
        loadingView.setVisibility(View.VISIBLE);

        String url = "https://api.media-one.example/api/v1/column.php?site_id=21&fid=355";
        RequestParams params = new RequestParams(url);
        Log.v(APIConstants.LOG_TAG, url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v(APIConstants.LOG_TAG, result);

                // An empty body keeps the default column from initView and still continues the
                // chain.
                if (StringUtil.isEmpty(result)) {
                    loadLocalLiveProfile();
                    return;
                }

                TypeToken type = new TypeToken<List<ClummBean>>() {
                };

                List<ClummBean> lists = new Gson().fromJson(result, type.getType());
                // Only the first entry is used; an empty or null list keeps the current column.
                if (lists != null && lists.size() > 0) {
                    _videoColumnBean = lists.get(0);
                }

                loadLocalLiveProfile();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed column request still builds the tabs, with the default column.
                Log.v(APIConstants.LOG_TAG, "错误" + ex.toString());
                loadLocalLiveProfile();
            }

            // Cancellation ends the chain here: loadLocalLiveProfile and initUI are not called.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Gets the local-live settings, whose title decides whether initUI adds a city-live tab.
     */
    private void loadLocalLiveProfile() {
        String url = "https://crm.media-one.example/api/lives/setting?site_id=8";
        Log.d(APIConstants.LOG_TAG, url);
        HttpUtils.get(url, new HttpUtils.HttpCallbback() {
            @Override
            public void onSuccess(String result) {
                Log.d(APIConstants.LOG_TAG, result);
                loadingView.setVisibility(View.GONE);
                String cityLiveTitle = "";
                try {
                    Gson gson = new Gson();
                    LocalLiveProfileRespBean localLiveProfileBean = gson.fromJson(result, LocalLiveProfileRespBean.class);
                    // Both checks must pass. Any parse failure, or a null data object, is caught
                    // below and leaves the title empty, so no city tab is added.
                    if (localLiveProfileBean.getStatus_code() == 200 && localLiveProfileBean.getData().getStatus() == 1) {
                        cityLiveTitle = localLiveProfileBean.getData().getTitle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                initUI(cityLiveTitle);
            }

            @Override
            public void onFailure() {
                loadingView.setVisibility(View.GONE);
                initUI("");
            }
        });
    }

    private void initUI(String cityLiveTitle) {
        // The fragment may be detached by the time a callback arrives; then no tabs are built.
        if (getActivity() == null)
            return;

        broadCastFragment = new BroadCastFragment();
        List<Fragment> data = new ArrayList<>();

        titleList.clear();
        titleList.add(_videoColumnBean.getName());
        // is_link 1 turns the first tab into a WebFragment that opens the column's link; any other
        // value gives a VideoFragment.
        if (_videoColumnBean.getIs_link() == 1) {
            WebFragment webFragment = new WebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "link");
            bundle.putString("link", _videoColumnBean.getLink());
            webFragment.setArguments(bundle);
            data.add(webFragment);
        } else {
            VideoFragment videoFragment = new VideoFragment();
            data.add(videoFragment);
        }

        // A non-empty title inserts the city tab at index 1. With title "Local" the tabs are
        // [column, Local, 直播, 电视, 广播]; with "" there are four, and index 1 is 直播.
        if (cityLiveTitle.length() > 0) {
            CityLiveFragment cityLiveFragment = new CityLiveFragment();
            data.add(cityLiveFragment);
            Log.d(APIConstants.LOG_TAG, "add city live fragment...");
            titleList.add(cityLiveTitle);
        }


        // data and titleList are filled in the same order because the adapter pairs fragments and
        // titles by index.
        VideoLiveFragment videoLiveFragment = new VideoLiveFragment();
        TvFragment tvFragment = new TvFragment();
        data.add(videoLiveFragment);
        data.add(tvFragment);
        data.add(broadCastFragment);


        titleList.add("直播");
        titleList.add("电视");
        titleList.add("广播");



        // The host activity must be a BaseActivity; its fragment manager owns the page fragments.
        BaseActivity activity = (BaseActivity) getActivity();
        mFirstTpd.setOnPageChangeListener(pageListener);
        adapter = new LiveViewPagerAdapter(activity.getSupportFragmentManager(), data, titleList);
        mViewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
        mFirstTpd.setViewPager(mViewPager);
        mFirstTpd.setVisibility(View.VISIBLE);

        // Setting the first page does not deliver a selection event, so it is called directly to
        // record pos and send the stat for tab 0.
        pageListener.onPageSelected(0);
        mFirstTpd.setCurrentItem(0);
        // From here on, jumpColumn can switch tabs at once; an index stored before this point is
        // applied now.
        _columnLoadFinished = true;
        doJumpColumn();

    }

    @Event(value = R.id.tv_tips_msg, type = View.OnClickListener.class)
    private void setClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_tips_msg:
                loadingFailedView.setVisibility(View.GONE);
                // The retry restarts from the profile step, not the column step, and initUI
                // rebuilds titleList.
                loadLocalLiveProfile();
                break;
        }
    }

    private void updateUi() {
        mFirstTpd.notifyDataSetChanged();

    }


    @Override
    protected void setViewStyles() {
        // The white bar is given the status bar height, from the system dimen or a 10 dp fallback.
        // With a remote navbar background, that view is sized to the status bar height plus 50 dp
        // so it also covers the bar.
        if (Build.VERSION.SDK_INT >= 21) {
            int statusBarHeight = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            } else {
                statusBarHeight = MyUtils.dp2px(10, childView.getContext());
            }


            LinearLayout.LayoutParams gpParam = (LinearLayout.LayoutParams) white_bar.getLayoutParams();
            gpParam.height = statusBarHeight;
            white_bar.setLayoutParams(gpParam);

            if (DataModule.appSetting.navbarBgUrl.length() > 0) {
                int realHeight = statusBarHeight + Utils.dip2px(childView.getContext(), 50);
                View gpView = childView.findViewById(R.id.navbar_bg);
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) gpView.getLayoutParams();
                param.height = realHeight;
                gpView.setLayoutParams(param);
            }
        }
    }

    /**
     * False until initUI finishes; initView sets it back to false.
     */
    private boolean _columnLoadFinished = false;

    @Override
    public void onResume() {
        super.onResume();
        // Applies any pending jump once the tabs exist.
        Log.v(APIConstants.LOG_TAG, "video jump:" + _jumpColumnIndex);
        // Applies a jump requested while the fragment was not resumed.
        doJumpColumn();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request and result code pair is handled; the POSITION extra defaults to 0.
        if (requestCode == 7 && resultCode == 9) {
            pos = data.getIntExtra("POSITION", 0);

        }
    }

    /**
     * -1 means no pending jump.
     */
    private int _jumpColumnIndex = -1;

    /**
     * A request made before the tabs load is kept and applied when they load.
     */
    public void jumpColumn(int index) {
        _jumpColumnIndex = index;
        if (_columnLoadFinished)
            doJumpColumn();
    }

    /**
     * Does nothing until the tabs load. Indexes outside the tab range are ignored. Once the tabs
     * exist the request is cleared afterward, so each request is applied at most once.
     */
    private void doJumpColumn() {
        if (!_columnLoadFinished)
            return;
        // With four tabs (no city tab), a request for index 4 is dropped here and then cleared
        // below.
        if (_jumpColumnIndex >= 0 && _jumpColumnIndex < titleList.size()) {
            // If the index is already current, setCurrentItem produces no selection event, so
            // onPageSelected is called directly to still update pos and send the stat.
            if (_jumpColumnIndex == mViewPager.getCurrentItem())
                pageListener.onPageSelected(_jumpColumnIndex);
            mFirstTpd.setCurrentItem(_jumpColumnIndex);
        }
        _jumpColumnIndex = -1;
    }
}

/*
 * Builds a tabbed home screen from a column list fetched from a fixed URL into showCategories. The
 * PagerAdapter creates one pager per column: a WebViewPager when is_link is 1, otherwise a
 * NewsPager. Pagers are cached in the pagers map keyed by ClummBean, so a column reuses its pager
 * when shown again. The TabPageIndicator is bound to the ViewPager. The page listener pauses the
 * previously shown pager, resumes the selected one and sends a stat event. pos holds the selected
 * index; the page listener, setItemPos and the column-change activity result all update it, and
 * onResume and onPause reapply it.
 */
package com.ixretro.zswl.fagment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.FirstColumnChangeActivity;
import com.ixretro.zswl.activity.SearchActivity;
import com.ixretro.zswl.bean.ClummBean;
import com.ixretro.zswl.bean.HomeNewsListBean;
import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.pager.BasePager;
import com.ixretro.zswl.pager.NewsPager;
import com.ixretro.zswl.pager.WebViewPager;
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

public class RongFragment extends BaseFragment {
    /**
     * Callback type for tab selection, registered through getSelectListener.
     */
    public interface TitleSelectListener {
        public void setClick(int poision);
    }

    public interface NavigationSelectListener {
        public void setToLive();
    }

    private TitleSelectListener listener;
    private NavigationSelectListener navigationSelectListener;

    /**
     * Bound to the first_more view by xUtils event injection. It passes the current showCategories
     * to the column-change screen under request code 7, which onActivityResult matches.
     */
    @Event(R.id.first_more)
    private void startActivity(View view) {
        Intent intent = new Intent(getActivity(), FirstColumnChangeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", showCategories);

        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, 7);
    }

    @Event(R.id.hotsearch)
    private void startSearchActivity(View view) {

        Intent intent = new Intent(getActivity(), SearchActivity.class);
        startActivity(intent);

    }

    public void getSelectListener(TitleSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Index of the selected column, written by the page listener, setItemPos and the activity
     * result.
     */
    private int pos = 0;

    @Override
    protected void initData() {
        getHomeNewsList();
    }

    @ViewInject(R.id.first_tpd)
    private TabPageIndicator mFirstTpd;
    @ViewInject(R.id.first_vp)
    private ViewPager mFirstVp;
    @ViewInject(R.id.first_more)
    private ImageView mFirstMore;

    @ViewInject(R.id.loadingView)
    private View loadingView;

    @ViewInject(R.id.white_bar)
    private ImageView white_bar;

    private ProgressDialog pd;

    private View childView;

    @ViewInject(R.id.hotsearch)
    private ImageView hotSearchImageView;

    private HomeNewsListBean homeNewsListBean;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_first;
    }


    @Override
    protected void initView(View contentView) {
        // Injection has to run first, because every @ViewInject field used below is only assigned
        // by this call.
        x.view().inject(this, contentView);
        childView = contentView;
        mFirstVp.setAdapter(pageAdapter);
        mFirstTpd.setGrayMode(DataModule.appSetting.grayMode);
        mFirstTpd.setViewPager(mFirstVp);
        mFirstTpd.setOnPageChangeListener(pageListener);

        hotSearchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the loaded column ids with commas. For example, ids 3, 5 and 8 give
                // "3,5,8", and no loaded categories give "".
                StringBuffer ids = new StringBuffer();
                for (int i = 0; showCategories != null && i < showCategories.size(); i++) {
                    ids.append(showCategories.get(i).getId());
                    if (i != showCategories.size() - 1) {
                        ids.append(",");
                    }
                }
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("ids", ids.toString());
                startActivity(intent);
            }
        });

        // With a remote logo URL, the bundled logo is hidden until the downloaded bitmap arrives.
        // Without one, gray mode replaces the bundled logo with a grayscale copy.
        if (DataModule.appSetting.logoUrl.length() > 0) {
            final ImageView imgView = contentView.findViewById(R.id.logo);
            if(imgView!=null) imgView.setVisibility(View.INVISIBLE);
            Glide.with(getActivity()).asBitmap().load(DataModule.appSetting.logoUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        imgView.setImageBitmap(resource);
                        imgView.setVisibility(View.VISIBLE);
                    }

                }
            });
        } else if (DataModule.appSetting.grayMode) {
            final ImageView imgView = contentView.findViewById(R.id.logo);
            if(imgView!=null) imgView.setImageBitmap(MyUtils.bitmap2GrayWithAlpha(BitmapFactory.decodeResource(getResources(), R.drawable.navbar_logo)));
        }
        if (DataModule.appSetting.grayMode) {
            final ImageView imgView = contentView.findViewById(R.id.hotsearch);
            if(imgView!=null) imgView.setImageBitmap(MyUtils.bitmap2GrayWithAlpha(BitmapFactory.decodeResource(getResources(), R.drawable.hotsearch_bar)));
        }

        // A non-empty navbar background URL replaces navbar_bg's background once Glide delivers
        // the bitmap. setViewStyles also resizes that view in the same case.
        if (DataModule.appSetting.navbarBgUrl.length() > 0) {
            final View navbar_bg = contentView.findViewById(R.id.navbar_bg);
            if(navbar_bg!=null) {
                Glide.with(getActivity()).asBitmap().load(DataModule.appSetting.navbarBgUrl).into(new SimpleTarget<Bitmap>() {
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

    /**
     * Shows the loading view, then GETs the column list and parses the JSON array into ClummBean
     * objects. An empty body or null parse result leaves the current state untouched.
     */
    private void getHomeNewsList() {

        loadingView.setVisibility(View.VISIBLE);
        String url = "https://mapi.news.example/api/v1/column.php?site_id=21&fid=353";
        RequestParams requestParams = new RequestParams(url);
        Log.e("请求", url);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                loadingView.setVisibility(View.GONE);
                Log.e("输出", result);
                if (StringUtil.isEmpty(result)) {
                    return;
                }
                List<ClummBean> categories = new Gson().fromJson(result, new TypeToken<List<ClummBean>>() {
                }.getType());
                if (categories == null) {
                    return;
                }
                // An empty list keeps the previous showCategories. Only a non-empty list replaces
                // it with a new copy.
                if (categories.size() > 0) {
                    showCategories = new ArrayList<>();
                    showCategories.clear();
                    showCategories.addAll(categories);
                }
                Log.e("输出", result);
                // Refreshes both the pager and the indicator so their page count matches
                // showCategories.
                updateUi();
                if (showCategories == null) {
                    return;
                }
                // Calling the listener directly resumes the first column's pager and records its
                // stat, without relying on a page-change event.
                pageListener.onPageSelected(0);
                mFirstTpd.setCurrentItem(0);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                loadingView.setVisibility(View.GONE);
                Log.e("输出", "错误" + ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    private void updateUi() {
        pageAdapter.notifyDataSetChanged();
        mFirstTpd.notifyDataSetChanged();
    }

    /**
     * Pager cache that outlives destroyItem, which only detaches views. A returning column gets
     * the same pager object back.
     */
    Map<ClummBean, BasePager> pagers = new HashMap<>();

    public ArrayList<ClummBean> showCategories;
    PagerAdapter pageAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // Shows zero pages until the first successful column fetch.
            return null == showCategories ? 0 : showCategories.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ClummBean clummBean = showCategories.get(position);

            BasePager pager;
            // is_link 1 selects a web page; any other value selects a news list. Either way the
            // pager's root view is both added to the container and returned as the page key.
            if (clummBean.getIs_link() == 1) {
                pager = pagers.get(clummBean);
                if (pager == null) {
                    pager = new WebViewPager(getActivity(), clummBean);
                    pagers.put(clummBean, pager);
                }

                WebViewPager webViewPager = (WebViewPager) pagers.get(clummBean);
                container.addView(webViewPager.getRootView());
                return webViewPager.getRootView();
            } else {
                pager = pagers.get(clummBean);
                if (pager == null) {
                    pager = new NewsPager(container.getContext(), clummBean);
                    pagers.put(clummBean, pager);
                }
                NewsPager newsPager = (NewsPager) pagers.get(clummBean);
                container.addView(newsPager.getRootView());
                return newsPager.getRootView();
            }

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the view; the pager stays cached in pagers.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The page key returned by instantiateItem is the root view itself, so identity
            // comparison is enough here.
            return arg0 == arg1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return showCategories.get(position).getName();
        }
    };
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        BasePager showPager;

        // Pauses the pager shown before, then looks up the new one from the cache and resumes it,
        // so at most one pager is resumed by this listener.
        @Override
        public void onPageSelected(int position) {
            pos = position;
            isFirst = false;
            if (null != showPager) showPager.onPause();
            ClummBean clummBean = showCategories.get(position);
            showPager = pagers.get(clummBean);
            showPager.onResume();
            UserStat.sendEventStat(clummBean.getName());
        }
    };

    @Override
    protected void setViewStyles() {
        // Height of the status bar comes from the system "status_bar_height" dimen, or dip2px of
        // 10 when that is missing. The white bar takes that height, and with a navbar background
        // the nav bar gets the status height plus dip2px of 50. For example, a 72 px status bar
        // with dip2px(50) at 150 px gives a 222 px nav bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarH;
            if (resourceId > 0) {
                statusBarH = getResources().getDimensionPixelSize(resourceId);
            } else {
                statusBarH = Utils.dip2px(childView.getContext(), 10);
            }

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) white_bar.getLayoutParams();
            lp.height = statusBarH;
            white_bar.setLayoutParams(lp);

            if (DataModule.appSetting.navbarBgUrl.length() > 0) {
                int navBarH = statusBarH + Utils.dip2px(childView.getContext(), 50);
                View navbar_bg = childView.findViewById(R.id.navbar_bg);
                lp = (RelativeLayout.LayoutParams) navbar_bg.getLayoutParams();
                lp.height = navBarH;
                navbar_bg.setLayoutParams(lp);
            }
        }
    }

    public void getNavigationListener(NavigationSelectListener navigationSelectListener) {
        this.navigationSelectListener = navigationSelectListener;
    }

    private boolean isFirst = true;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 7 with result code 9 is handled. A missing POSITION extra falls back to
        // index 0.
        if (requestCode == 7 && resultCode == 9) {
            pos = data.getIntExtra("POSITION", 0);
            setItemPos(pos);
        }
    }

    /**
     * 切换到指定位置
     *
     * @param position
     */
    public void setItemPos(int position) {
        // Updates pos even before the views are injected, so onResume can apply it later.
        isFirst = true;
        pos = position;

        if (mFirstTpd != null && mFirstVp != null) {
            mFirstTpd.setCurrentItem(position);
            mFirstVp.setCurrentItem(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-selects pos on both views, then resumes whichever pager is cached for the current
        // item.
        mFirstTpd.setCurrentItem(pos);
        mFirstVp.setCurrentItem(pos);
        BasePager showPager = getCurrentPager();
        if (null != showPager) showPager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Re-applies pos, then pauses the current pager so it stops while the fragment is hidden.
        mFirstTpd.setCurrentItem(pos);
        mFirstVp.setCurrentItem(pos);
        BasePager showPager = getCurrentPager();
        if (null != showPager) showPager.onPause();
    }

    /**
     * Returns null before any categories are loaded, or when the current column has no cached
     * pager yet.
     */
    private BasePager getCurrentPager() {
        if (null == showCategories) return null;
        int position = mFirstVp.getCurrentItem();
        ClummBean clummBean = showCategories.get(position);
        BasePager pager = pagers.get(clummBean);
        return pager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

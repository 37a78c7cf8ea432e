/*
 * Hosts a ViewPager of link tabs under a shared title bar, with a background image whose height
 * and alpha follow the selected page. initTitleTab, reached through
 * getNewsTitleViewInitTitleTabLayout, must supply the ViewPagerTabLayout and tab list before
 * initView, which dereferences both. initView converts each NewsTitleTabBean to a NewsTab and
 * moves a per-tenant saved home tab to the front, or asks the user to choose one. It then wires
 * the tab and page listeners. A page counts as home when its nav_parameter is empty, and alpha and
 * title-mode changes apply only there.
 */
package com.pribevan.xsb_news.fragment;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.dialog.SelectionDialogFragment;
import com.pribevan.mvp.BaseTitleFragment;
import com.pribevan.mvp.news_title.MainTabBean;
import com.pribevan.mvp.news_title.NewsTitleTabBean;
import com.pribevan.mvp.news_title.NewsTitleView;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.adapter.NewsTabDoublePagerAdapter;
import com.pribevan.xsb_news.bean.NewsBeanBanner;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news_common.bean.NewsTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示新闻列表相关fragment的父页面,只作为ViewPager的容器
 * <br/>属性传递发起方，监听TabLayout相关的滑动改变事件。
 */
public class DoubleHomepageFragment extends BaseTitleFragment<NewsFragmentPresenter> implements NewsTitleView.InitTitleTabLayout {

  /**
   * Also read through getFragment, getCurrentFragment and getTabs to decide sizing and whether the
   * current page is home.
   */
  private NewsTabDoublePagerAdapter mNewsTabDoublePagerAdapter;
  private ViewPagerTabLayout mViewPagerTabLayout;
  private ImageView              civ_titleBg;
  private List<NewsTitleTabBean> mTabs;
  /**
   * Extra height added to the title background on NewsFragment pages. It stays 0 until set by
   * setChildNewsTabHeight or by the title_contain_nav fallback in changeTopHeight.
   */
  private int childNewsTabHeight;
  private ViewPager vpHomeRoot;

  @Override public boolean isParentHasNewsTitie() {
    /*子viewpager不在添加NewsTitleView*/
    return true;
  }

  @Override public void initView(View view, NewsFragmentPresenter presenter) {

    vpHomeRoot = (ViewPager) view.findViewById(R.id.vp_home_root);
    civ_titleBg = view.findViewById(R.id.civ_titleBg);
    MainTabBean tabBean = getMainTabBean();

    if (tabBean != null && !TextUtils.isEmpty(tabBean.title_bg)) {
      Glide.with(XSBCoreApplication.getInstance()).load(getMainTabBean().title_bg).override(Target.SIZE_ORIGINAL).
              placeholder(com.pribevan.mvp.R.drawable.news_title_bg_default).error(com.pribevan.mvp.R.drawable.news_title_bg_default).
              into(civ_titleBg);
    }


    /*添加viewpgaer*/
    mNewsTabDoublePagerAdapter = new NewsTabDoublePagerAdapter(getChildFragmentManager(), getMainTabBean(), titleHeight);

    // The key includes the tenant id, so each tenant keeps its own chosen home tab index.
    int position = SPUtil.get().getInt("double_home"+XSBCoreApplication.getInstance().getTENANT_ID());
    if (-1==position){//-1 表示没有设置主頁
      SelectionDialogFragment dialogFragment = new SelectionDialogFragment();
      dialogFragment.setData(getMainTabBean().new_top_nav.getList());
      // The chosen index is saved first and then moved to position 0. For example, with tabs
      // [A,B,C], choosing 2 gives [C,A,B] with C selected.
      dialogFragment.setOnItemSelected((bean, integer) -> {
        SPUtil.get().put("double_home"+XSBCoreApplication.getInstance().getTENANT_ID(),integer);
        changePositionAndReload(integer,0);
        return null;
      });
      dialogFragment.show(getChildFragmentManager(),"selection");
    } else if (mTabs != null && position < mTabs.size()) {
      // Moves the saved home tab to the front so the pager opens on it, only when mTabs is already
      // set by initTitleTab and the index is within range.
      NewsTitleTabBean newsTitleTabBean = mTabs.remove(position);
      mTabs.add(0, newsTitleTabBean);

    }
    // Each title bean becomes a link tab whose nav_parameter is the bean's link. A missing
    // name_type defaults to 1. If mTabs is null, the adapter gets an empty list.
    List<NewsTab> newsTabList = new ArrayList<>();
    if (null != mTabs) {
      for (NewsTitleTabBean titleTabBean : mTabs) {
        NewsTab newsTab = new NewsTab();
        newsTab.name = titleTabBean.getName();
        newsTab.name_type = (titleTabBean.getName_type() != null) ? titleTabBean.getName_type() : 1;
        newsTab.nav_type = "link";
        newsTab.nav_parameter = titleTabBean.getLink();
        newsTabList.add(newsTab);
      }
    }
    mNewsTabDoublePagerAdapter.setTabs(newsTabList,false);
    vpHomeRoot.setAdapter(mNewsTabDoublePagerAdapter);
    // The gradient indicator background is created lazily, once per tab. The newly selected tab's
    // indicator is then set to GONE and the previously selected one to VISIBLE.
    mViewPagerTabLayout.setOnTabViewPagerChangeListener((selectedPos, unSelectedPos) -> {
      if (selectedPos != null) {
        if (((ViewGroup) selectedPos.getParent()).findViewById(R.id.tab_indicator).getBackground() == null) {
          ((ViewGroup) selectedPos.getParent()).findViewById(R.id.tab_indicator).setBackground(getDynamicGradientDrawable());
        }
        ((ViewGroup) selectedPos.getParent()).findViewById(R.id.tab_indicator).setVisibility(View.GONE);
      }
      if (unSelectedPos != null) {
        if (((ViewGroup) unSelectedPos.getParent()).findViewById(R.id.tab_indicator).getBackground() == null) {
          ((ViewGroup) unSelectedPos.getParent()).findViewById(R.id.tab_indicator).setBackground(getDynamicGradientDrawable());
        }
        ((ViewGroup) unSelectedPos.getParent()).findViewById(R.id.tab_indicator).setVisibility(View.VISIBLE);
      }
    });

    mViewPagerTabLayout.setOnTabChangeListener((oldPosition, index) -> {
      LogUtils.logDebugLong("");

    });
    vpHomeRoot.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {

        // Lets a DouobleOtTherFragment page start its one-time data load when it is swiped to, not
        // only on resume.
        if (mNewsTabDoublePagerAdapter.getCurrentFragment() != null && mNewsTabDoublePagerAdapter.getCurrentFragment() instanceof DouobleOtTherFragment){
          ((DouobleOtTherFragment)mNewsTabDoublePagerAdapter.getCurrentFragment()).tabSelect();
        }

        //子View在选择的时候，改变顶部透明状态和高度
        if (!isHome())getCiv_titleBg().setAlpha(1);
        changeTopHeight(position);

      }
    });
    // The tab layout is attached after the adapter and listeners are in place, and doSelect(0)
    // then selects the first tab. After a saved-home reorder, that is the home tab.
    mViewPagerTabLayout.setupWithViewPager(vpHomeRoot);
    doSelect(0);

  }

  /**
   * NewsFragment pages need room for their own tab strip below the title. Example: with
   * titleHeight 100px, title_contain_nav true and no reported height, childNewsTabHeight becomes
   * DIMEN_37DP in pixels and the background becomes 100px plus that. Other pages get titleHeight
   * alone.
   */
  private void changeTopHeight(int position) {

    if (mNewsTabDoublePagerAdapter.getFragment(position) instanceof NewsFragment){
      if (getMainTabBean().title_contain_nav&&childNewsTabHeight==0){
        childNewsTabHeight = getResources().getDimensionPixelSize(R.dimen.DIMEN_37DP) ;
      }
       getCiv_titleBg().getLayoutParams().height = titleHeight+childNewsTabHeight;
    }else{
      getCiv_titleBg().getLayoutParams().height = titleHeight;
    }
  }

  /**
   * A child NewsFragment reports its tab strip height. The background is resized at once only when
   * the current page is a NewsFragment. Otherwise the value waits for the next changeTopHeight.
   */
  public void setChildNewsTabHeight(int childNewsTabHeight) {
    this.childNewsTabHeight = childNewsTabHeight;
    if (mNewsTabDoublePagerAdapter.getCurrentFragment() instanceof NewsFragment){
      changeTopHeight(vpHomeRoot.getCurrentItem());
    }

  }

  /**
   * Selects the tab visually and applies the matching background height, because defaultSelect
   * alone does not resize the background.
   */
  private void doSelect(int i) {
    mViewPagerTabLayout.defaultSelect(i);
    changeTopHeight(i);
  }

  /**
   * Returns false when the adapter is empty. Otherwise it checks the current item's tab: an empty
   * nav_parameter, meaning a bean with no link, marks home.
   */
  private boolean isHome(){
    boolean isHome = false;
    int currentItem = vpHomeRoot.getCurrentItem();
    if (mNewsTabDoublePagerAdapter.getCount()>0){
      NewsTab newsTab = (NewsTab) mNewsTabDoublePagerAdapter.getTabs().get(currentItem);
      isHome = TextUtils.isEmpty(newsTab.nav_parameter);//是否首页
    }
    return isHome;
  }
/**
 * 动态获取下划线图片
 *
 */
  public GradientDrawable getDynamicGradientDrawable() {
    int mStartLineColor = 0x00FFFFFF;//从透明白渐变到主题色
    int mEndLineColor = AppBaseConfigUtils.getInstance().getAppThemeColor();
    int[] colors = new int[]{mStartLineColor, mEndLineColor};
    GradientDrawable mNormalDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
    mNormalDrawable.setShape(GradientDrawable.RECTANGLE);
    // A 100dp corner radius on a 4dp-high bar makes both ends fully round. The width passed to
    // setSize is MATCH_PARENT, which is -1.
    mNormalDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics()));
    mNormalDrawable.setSize(LinearLayout.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
    return mNormalDrawable;
  }

  /**
   * 仅在首页时，按传入的alpha值改变顶部背景透明度
   */
  public void changeImg_headerBg(float tabAlpha,NewsBeanBanner newsBeanBanner, NewsTabFragment newsTabFragment) {
    LogUtils.logDebugLong("changeImg_headerBg==="+tabAlpha);
    if (isHome())getCiv_titleBg().setAlpha(tabAlpha);
  }


  /**
   * 对TabList的数据进行重排
   */
  public void changePositionAndReload(int oldPos, int newPos) {
    if (oldPos == newPos) {
      return;
    }
    if (mTabs != null && oldPos < mTabs.size() && newPos < mTabs.size()) {
      NewsTitleTabBean newsTitleTabBean = mTabs.remove(oldPos);
      mTabs.add(newPos, newsTitleTabBean);
      List<NewsTab> newsTabList = new ArrayList<>();
      for (NewsTitleTabBean titleTabBean : mTabs) {
        NewsTab newsTab = new NewsTab();
        newsTab.name = titleTabBean.getName();
        newsTab.name_type = (titleTabBean.getName_type() != null) ? titleTabBean.getName_type() : 1;
        newsTab.nav_type = "link";
        newsTab.nav_parameter = titleTabBean.getLink();
        newsTabList.add(newsTab);
      }
      mNewsTabDoublePagerAdapter.setTabs(newsTabList,false);
      mNewsTabDoublePagerAdapter.notifyDataSetChanged();
      mViewPagerTabLayout.setupWithViewPager(vpHomeRoot);
      vpHomeRoot.setCurrentItem(newPos, false);
      doSelect(newPos);
    }

  }

  /**
   * tabAlpha is read on a 0 to 100 scale and turned into opacity. For example, 50 gives 0.5, 95
   * gives 0.05 and hides the title view because 0.05 is at most 0.1, and 100 or more clamps to 0.
   * A non-positive value restores the title view but leaves the background alpha as it was.
   */
  public void changeTitleBarAlpha(float tabAlpha) {
    if (tabAlpha > 0) {
      float alpha = Math.max(0, 1 - tabAlpha / 100);
      View titleviewOver = newsTitleView.findViewById(R.id.titleviewOver);
      if (titleviewOver != null){
        titleviewOver.setVisibility(View.GONE);
        titleviewOver.setAlpha(alpha);
      }

      //顶部背影跟着改变
      getCiv_titleBg().setAlpha(alpha);
      newsTitleView.setVisibility(alpha <= 0.1f ? View.GONE : View.VISIBLE);
    } else {
      newsTitleView.setAlpha(1f);
      newsTitleView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Restores the bottom padding saved by openUnderFloorView. If called before any open,
   * oldPaddingBottom is still its default of 0.
   */
  public void closeUnderFloorView(){
    if (newsTitleView!=null){
      newsTitleView.setVisibility(View.VISIBLE);
      newsTitleView.setAlpha(1);
    }
    View view = getView();
    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),oldPaddingBottom);
    view.requestLayout();

  }

  @Override
  public ImageView getCiv_titleBg() {
    return civ_titleBg;
  }

  private int oldPaddingBottom;
  /**
   * 打开拉升模式
   */
  public void openUnderFloorView() {
    View view = getView();
    oldPaddingBottom = view.getPaddingBottom();
    view.setPadding(view.getPaddingLeft(), view.getPaddingTop() , view.getPaddingRight(),0);
    view.requestLayout();
  }

  /**
   * Title mode changes pass through only on the home page, so other pages keep the default title.
   */
  @Override public void setTitle_mode(int title_mode, boolean come_back) {
     if (isHome())super.setTitle_mode(title_mode, come_back);
  }

    @Override
    public NewsTitleView.InitTitleTabLayout getNewsTitleViewInitTitleTabLayout() {
        return this;
    }

  /**
   * The list reference itself is kept, so the reorders in initView and changePositionAndReload
   * also change the caller's list. The tab layout is taken only when it is a ViewPagerTabLayout.
   */
  @Override
  public void initTitleTab(ViewGroup layout, List<NewsTitleTabBean> mTabs) {
    if (layout instanceof ViewPagerTabLayout) {
      mViewPagerTabLayout = (ViewPagerTabLayout) layout;
    }
    this.mTabs = mTabs;
  }
}

/*
 * Pager page that shows one NewsTabFragment made by NewsTabFragmentFactory from the "tab"
 * argument. When "tabHeight" is positive, the page is pushed down by that height. tabSelect,
 * called from onResume and from the host's page-selected listener, starts the inner fragment's
 * FLASH load at most once.
 */
package com.pribevan.xsb_news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribevan.mvp.BaseTitleFragment;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_news.NewsTabFragmentFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news_common.bean.NewsTab;

public class DouobleOtTherFragment extends BaseTitleFragment<NewsFragmentPresenter>   {

  private NewsTabFragment mNewsTabFragment;
  private boolean isLoad;

  /**
   * 实例化方法
   *
   * @param newsTab 要展示的栏目
   * @param heigth 内容区域的顶部偏移高度
   * @return a new DouobleOtTherFragment instance
   */
  public static DouobleOtTherFragment newInstance(NewsTab newsTab, int heigth) {
    // The keys "tab" and "tabHeight" must match the ones initView reads.
    Bundle bundle = new Bundle();
    bundle.putParcelable("tab", newsTab);
    bundle.putInt("tabHeight",heigth);
    DouobleOtTherFragment douobleOtTherFragment = new DouobleOtTherFragment();
    douobleOtTherFragment.setArguments(bundle);
    return douobleOtTherFragment;
  }

  @Override
  public void onResume() {
    super.onResume();
    tabSelect();

  }

  /**
   * 选中时通知内部的fragment加载数据，只加载一次
   */
  public void tabSelect() {
    // The isLoad guard makes repeated resumes and selections trigger a single load. If no inner
    // fragment was created, the flag stays false and nothing loads.
    if(mNewsTabFragment!=null&&!isLoad){//默认加载一次
      mNewsTabFragment.loadData(LoadType.FLASH);
      isLoad = true;
    }

  }

  @Override
  public void initView(View view, NewsFragmentPresenter presenter) {
    // A height of 0 or less keeps the container's margin from the layout.
    int tabHeight = getArguments().getInt("tabHeight");
    if (tabHeight>0){
      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.findViewById(R.id.otherfragment).getLayoutParams();
      layoutParams.topMargin = tabHeight;
    }
    Bundle bundle = getArguments();
    if (bundle == null) return;
    NewsTab newsTab = bundle.getParcelable("tab");
    if (newsTab != null) {
      mNewsTabFragment = NewsTabFragmentFactory.createFragment(newsTab);
      // commitAllowingStateLoss lets the replace go ahead even after state has been saved, at the
      // cost of the transaction possibly not being restored.
      getChildFragmentManager().beginTransaction().replace(R.id.otherfragment, mNewsTabFragment).commitAllowingStateLoss();
    }
  }
}

/*
 * Pages through a fixed list of ImageViews, using each view itself as its page object, so the page
 * count is the list size.
 */
package com.ixretro.zswl.adapter;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImagesAdapter extends PagerAdapter {
  private List<ImageView> views;

  public ImagesAdapter(List<ImageView> views) {
    this.views = views;
  }

  @Override
  public int getCount() {
    return views.size();
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
    return view == o;
  }

  /**
   * The view must be removed on destroy because the same ImageView is added again when the page
   * returns, and adding a view that still has a parent throws.
   */
  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    ((ViewPager)container).removeView(views.get(position));
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    container.addView(views.get(position),ViewPager.LayoutParams.MATCH_PARENT,ViewPager.LayoutParams.MATCH_PARENT);
    return views.get(position);
  }
}

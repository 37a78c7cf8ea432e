/*
 * Supplies prebuilt fragments to a tabbed pager and picks tab titles from the type string given at
 * construction.
 */
package com.ixretro.zswl.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class LivePagerAdapter extends FragmentPagerAdapter {

  private List<Fragment> fragmentList;
  private List<String> list;
  private String type;

  public LivePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String type, List<String> list) {
    super(fm);
    this.type = type;
    this.fragmentList = fragmentList;
    this.list = list;
  }

  @Override
  public Fragment getItem(int position) {
    return fragmentList.get(position);
  }

  @Override
  public int getCount() {
    return fragmentList.size();
  }

  @Nullable
  @Override
  public CharSequence getPageTitle(int position) {
    // Type must not be null, since a switch on a null String throws NullPointerException. "tv"
    // names four tabs and "broadcast" three; positions past those break out to the empty title.
    switch (type) {
      case "tv":
        if (position == 0) {
          return "节目单";
        } else if (position == 1) {
          return "聊天室";
        } else if (position == 2) {
          return "往期回顾";
        } else if (position == 3) {
          return "公告";
        }
        break;
      case "broadcast":
        if (position == 0) {
          return "节目单";
        } else if (position == 1) {
          return "聊天室";
        } else if (position == 2) {
          return "公告";
        }
        break;
      case "live":
        // Only the live type reads the title list, which then needs an entry for every fragment
        // position.
        return list.get(position);
      default:
        return "";
    }
    return "";
  }
}

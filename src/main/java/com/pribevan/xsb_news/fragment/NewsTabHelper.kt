/*
 * Styles a ViewPagerTabLayout according to the sub_style of the first app_nav entry in a
 * NewsListResponse. There are three styles, for sub_style values 2, 3 and 4. Nothing changes when
 * app_nav is null or empty, or when the value is not one of those three. Each branch sets the item
 * layout, colours, indicator or strip, and the normal and selected text sizes, then calls
 * refreshTabs last so the tabs are rebuilt with the new settings. Styles 3 and 4 also change the
 * tab layout's own height and set its top and bottom margins to zero.
 */
package com.pribevan.xsb_news.fragment

import android.graphics.Color
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.pribevan.view.tablayout.ViewPagerTabLayout
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.response.NewsListResponse

class NewsTabHelper {
    companion object {
        /**
         * Only app_nav[0] decides the style; later entries are never read.
         */
        fun setTabStyle(tabLayout: ViewPagerTabLayout, response: NewsListResponse) {
            if (response.app_nav != null && response.app_nav.isNotEmpty()) {
                when (response.app_nav[0].sub_style) {
                    2 -> {//变成方格模式
                        @ColorInt
                        val defaultTextColor = Color.parseColor("#000000")
                        tabLayout.setItemLayout(R.layout.news_list_item_tab_layout_dj)
                        tabLayout.setTextSelectBold(true)
                        tabLayout.setSelectRoundBgColor(Color.parseColor("#1271BB"))
                        tabLayout.setSelectColor(Color.WHITE)
                        tabLayout.setRoundBgColor(Color.parseColor("#D1E6F7"))
                        tabLayout.setTextColor(defaultTextColor)
                        tabLayout.setTabLayoutStripColor(Color.parseColor("#1271BB"))
                        tabLayout.setTabIndicatorStyle(ViewPagerTabLayout.TabIndicatorStyle.Triangle)
                        // The same pixel size goes to both normal and selected text, so selecting
                        // a tab changes its weight and colour but not its size.
                        val tabTextSize = tabLayout.resources.getDimensionPixelSize(R.dimen.sp_14).toFloat()
                        tabLayout.setText_normal_size(tabTextSize)
                        tabLayout.setText_select_size(tabTextSize)
                        // Branches 2 and 4 call requestTabsLayout before refreshTabs; branch 3
                        // calls only refreshTabs.
                        tabLayout.requestTabsLayout()
                        tabLayout.refreshTabs()
                    }
                    3 -> {
                        // Needs the view to already have layout params of a MarginLayoutParams
                        // type; otherwise the casts below throw.
                        tabLayout.layoutParams.height =
                            tabLayout.resources.getDimensionPixelSize(R.dimen.DIMEN_37DP)
                        (tabLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
                        (tabLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0;
                        //第二个tabLayout中间推荐，按钮特殊化
                        tabLayout.setItemLayout(R.layout.xsb_view_item_tab_layout_center)
                        // The round background, the selected background and the bar background are
                        // the same colour, and both text colours are white. Only the bold text and
                        // the white strip mark the selected tab.
                        tabLayout.setRoundBgColor(Color.parseColor("#0061B2"))
                        tabLayout.setSelectRoundBgColor(Color.parseColor("#0061B2"))
                        tabLayout.setBackgroundColor(Color.parseColor("#0061B2"))
                        tabLayout.setTextColor(Color.parseColor("#ffffff"))
                        tabLayout.setSelectColor(Color.parseColor("#ffffff"))
                        tabLayout.setHasStrip(true)
                        tabLayout.setTabLayoutStripColor(Color.parseColor("#ffffff"))
                        tabLayout.setTextSelectBold(true)
                        val secondTabTextSize =
                            tabLayout.resources.getDimensionPixelSize(R.dimen.news_list_item_newstitletab_tab_layout_secondtab_textSize)
                                .toFloat()
                        tabLayout.setText_normal_size(secondTabTextSize)
                        tabLayout.setText_select_size(secondTabTextSize)
                        tabLayout.refreshTabs()
                    }
                    4 -> {
                        // Read once and used twice: as the bar background and as the selected text
                        // colour, which sits on a white selected background.
                        val colot48A6EE = ContextCompat.getColor(tabLayout.context, R.color.color_48A2EE);
                        tabLayout.layoutParams.height = tabLayout.resources.getDimensionPixelSize(R.dimen.DIMEN_56DP)
                        (tabLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
                        (tabLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
                        tabLayout.setBackgroundColor(colot48A6EE)
                        tabLayout.setItemLayout(R.layout.news_list_item_tab_layout_dj_hot_list)
                        // This is the only style that also sets an image item layout.
                        tabLayout.setItemImgLayout(R.layout.news_list_item_tab_img_layout_dj_hot_list)
                        tabLayout.setTextSelectBold(true)
                        tabLayout.setSelectRoundBgColor(ContextCompat.getColor(tabLayout.context, R.color.color_ffffff))
                        tabLayout.setSelectColor(colot48A6EE)
                        tabLayout.setRoundBgColor(ContextCompat.getColor(tabLayout.context, R.color.color_6EB5F1))
                        tabLayout.setTextColor(ContextCompat.getColor(tabLayout.context, R.color.color_ffffff))
                        tabLayout.setTabLayoutStripColor(
                            ContextCompat.getColor(
                                tabLayout.context,
                                R.color.color_ffffff
                            )
                        )
                        tabLayout.setHasStrip(true)
                        tabLayout.setTabIndicatorStyle(ViewPagerTabLayout.TabIndicatorStyle.Triangle_HOT_LIST)
                        val secondTabTextSize = tabLayout.resources.getDimensionPixelSize(R.dimen.sp_12).toFloat()
                        tabLayout.setText_normal_size(secondTabTextSize)
                        tabLayout.setText_select_size(secondTabTextSize)
                        tabLayout.requestTabsLayout();
                        tabLayout.refreshTabs();
                    }
                }
            }
        }
    }
}

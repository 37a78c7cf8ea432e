/*
 * Holds the under-floor settings on top of MainTabBean. Two setters copy their values into
 * inherited fields, and NewsUnderFloorResponse derives its type from style.
 */
package com.pribevan.widget.underFloor

import com.pribevan.mvp.news_title.MainTabBean

class NewsUnderFloorConfig : MainTabBean() {
    var style: Int = 0
    /**
     * Setting this also sets isStatusBarDark, which is true only for 1; null gives false.
     */
    var is_status_bar_dark:Int? = 1
        set(value) {
            field = value
            isStatusBarDark = value==1
        }
    var open:Boolean = false
    var display_navigation_bar: Boolean = true
    var text_color: String? = null
        set(value) {
            field = value
            textColor = value
        }
    var external_link: String? = null
    var title_bg_list: List<NewsUnderFloorTitleBg>? = null
    var replace_home_page: Boolean = false
    var display_homepage_btn: Boolean = true
    var jump_link_bg: String? = null
    /**
     * The header view treats 2 as an image banner, 3 as no big background, and any other value as
     * title-bar mode.
     */
    var background_type: Int? = 1
    var recommendsSpanCount: Int = 4
    var function_entrance_list: List<NewsUnderFloorRecommend>? = null
    var content_type: Int? = null

    var float_position: Int? = 1
    var float_open: Boolean? = false
    var float_show_close: Int? = 0
    /**
     * Compared with System.currentTimeMillis, so both bounds are epoch milliseconds; the 0
     * defaults keep the float window hidden.
     */
    var float_start: Long? = 0 //漂浮配置的起始时间
    var float_end: Long? = 0//漂浮配置的结束时间
    var float_list: List<FloatItemBean>? = null//漂浮数据

    var enter_words: String? = null


}
